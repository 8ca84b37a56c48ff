/*
 * Takes the result of the cutout-failure dialog. Any value other than -1 opens a gallery dialog
 * fragment for picking another image; -1 does nothing.
 */
package app.changebg.edit.handler

import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import support.text.TextDecoder

/**
 * 抠图失败，是否要重新选择图片
 */
class GalleryPickLambda(
    private val owner: DialogEventObserver<*>,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 != -1) {
            val fragment =
                GalleryDialogFragment.newInstance(TextDecoder.decode(byteArrayOf(), 53))
            fragment.showNowAndReturnResult(owner.activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 26))
                .subscribe(NoopIntConsumer)
        }
    }
}
