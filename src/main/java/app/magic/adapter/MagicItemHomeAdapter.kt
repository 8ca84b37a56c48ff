/*
 * Binds each FaceTarget row of the home list to a looping Lottie animation picked by its type, and
 * forwards taps on that animation view to the adapter's child-click listener.
 */
package app.magic.adapter

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.camera.model.FaceTarget
import app.magic.R

// 主页的item适配器
class MagicItemHomeAdapter(data: MutableList<FaceTarget>) :
    BaseQuickAdapter<FaceTarget, BaseViewHolder>(R.layout.magic_item_home, data) {
    init {
        addChildClickViewIds(R.id.itemLottieView)
    }

    override fun convert(holder: BaseViewHolder, item: FaceTarget) {
        val view = holder.getView<LottieAnimationView>(R.id.itemLottieView)
        // The branch uses the ordinal, so the mapping follows the declaration order of the type's
        // enum, and reordering that enum changes which animation each item shows. Ordinals outside
        // 0–3 set no new animation or folder.
        when (item.type.ordinal) {
            0 -> {
                view.setAnimation(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 64))
                view.setImageAssetsFolder(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 232))
            }

            1 -> {
                view.setAnimation(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 57))
                view.setImageAssetsFolder(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 3))
            }

            2 -> {
                view.setAnimation(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 147))
                view.setImageAssetsFolder(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 18))
            }

            3 -> {
                view.setAnimation(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 18))
                view.setImageAssetsFolder(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 44))
            }
        }
        // This is set before playing so the animation loops without end instead of stopping after
        // one pass.
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }
}
