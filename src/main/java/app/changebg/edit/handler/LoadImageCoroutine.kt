/*
 * Uses Glide to load the image at path into the preview view of the activity reached through its
 * owner.
 */
package app.changebg.edit.handler

import app.changebg.R
import com.bumptech.glide.Glide

class LoadImageCoroutine(private val owner: ImageLoadObserver, private val path: String?) {

    /**
     * dontAnimate swaps straight from the old picture to the new one with no transition.
     */
    fun load() {
        // 加载时以当前图片占位，失败时显示默认图
        Glide.with(owner.activity).load(path).dontAnimate()
            .placeholder(owner.activity.binding.previewImage.drawable).error(R.drawable.change_bg_img_fail_mid)
            .into(owner.activity.binding.previewImage)

    }
}
