/*
 * Gives items whose categoryId is 2 a width of three grid spans in the gallery dialog's grid, and
 * every other item one span.
 */
package app.background.dialog

import androidx.recyclerview.widget.GridLayoutManager

import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

import app.wallpaper.model.category.CategoryItem

class GallerySpanSizeLookup(val fragment: GalleryDialogFragment) : GridLayoutManager.SpanSizeLookup(){
    override fun getSpanSize(position: Int): Int {
        val list = fragment.adapter?.data
        // A missing adapter or an out-of-range position gives null here, so that cell falls
        // through to one span.
        val item = list?.getOrNull(position)
        return if (item?.categoryId == 2){
            3
        }else {
            1
        }
    }

}
