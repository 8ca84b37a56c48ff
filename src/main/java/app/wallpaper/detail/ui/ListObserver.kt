package app.wallpaper.detail.ui

import androidx.lifecycle.Observer

class ListObserver<T>(private val mine: WallpaperTabFragment) : Observer<List<T>> {

    override fun onChanged(value: List<T>) {
        mine.pageLoader.adapter!!.oOoOoOo(value)
    }

}
