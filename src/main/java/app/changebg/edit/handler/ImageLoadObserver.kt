/*
 * Observer that casts each value to a nullable String and launches LoadImageCoroutine with it in a
 * new main-thread scope.
 */
package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ImageLoadObserver(val activity: BackgroundEditActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val text = t as String?
        MainScope().launch { LoadImageCoroutine(this@ImageLoadObserver, text).load() }
    }

}
