package app.notify.fragment

import androidx.lifecycle.Observer
import app.menu.model.MenuEntry
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

class NotifyAppObserver<T>(@JvmField val fragment: NotifyAppFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        fragment.adapter.setList(
            t as List<MenuEntry>
        )
    }
}
