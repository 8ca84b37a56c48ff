package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.base.state.ErrorState
import app.base.state.ViewState
import app.cache.LogProvider
import app.dialog.tips.ChangeBgImageErrorDialog
import app.text.StringDecoder
import base.dialog.ext.onDialogResult
import support.text.TextDecoder

class DialogEventObserver<T>(
    val activity: BackgroundEditActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        when (val state = t as ViewState?) {
            is ErrorState -> {
                LogProvider.instance.logError(StringDecoder.decode(byteArrayOf(), 85) + state.message)
                activity.adapterProvider.value.dismiss()
                ChangeBgImageErrorDialog().showDialog(
                    activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 166)
                ).onDialogResult(initSure = GalleryPickLambda(this@DialogEventObserver))
            }
        }
    }
}
