/*
 * Gives a fragment's host activity's ViewModelStore, so fragments share activity-scoped view
 * models.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val f: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = f.requireActivity().viewModelStore
}
