package app.viewmodel

import androidx.lifecycle.ViewModel

/** Gives a view model's shared view-model handle; the model itself serves. */
object ViewModelSupport {
    fun <T : ViewModel> obtain(model: T): T = model
}
