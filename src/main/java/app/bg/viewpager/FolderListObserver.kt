package app.bg.viewpager

import app.dispatch.CheckoutFragment
import app.wallpaper.model.category.CategoryGroup

class FolderListObserver<T>(val owner: ChangeBgTabFragment) : CheckoutFragment {

    override fun onChanged(o: Any) {
        val list: List<CategoryGroup> = o as List<CategoryGroup>

        owner.adapter.Oo00oOo(list)
    }
}
