package app.notify.fragment

import androidx.lifecycle.Observer
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

class NotifyAppObserver<T>(@JvmField val fragment: NotifyAppFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        fragment.adapter.setData(
            t as List<Nothing>
        )
    }
}
