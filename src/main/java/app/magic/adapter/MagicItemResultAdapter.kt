package app.magic.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.base.component.AppComponentFactory
import app.camera.model.CachedBitmap
import app.magic.R
import app.util.dp2px

import o0o00.OO0OOO0.o00Oo.o0Ooo000
import o0o00.OO0OOO0.o00Oo.oOOoO0Oo.o0o0O0oo
import o0o00.OO0OOO0.o00Oo.ooooO0O0.ooooO0O0.o0Ooo000.oO00o_2
import o0o00.OO0OOO0.o00Oo.ooooO0O0.ooooO0O0.o0Ooo000.oOOOO0O0

class MagicItemResultAdapter(data: MutableList<CachedBitmap>) :
    BaseQuickAdapter<CachedBitmap, BaseViewHolder>(R.layout.magic_item_result, data) {
    init {
        oooOoO0o(R.id.itemImg)
    }


    override fun convert(holder: BaseViewHolder, item: CachedBitmap) {
        val imageView = holder.getView<AppCompatImageView>(R.id.itemImg)
        if (item.hit) {
            imageView.setBackgroundResource(R.drawable.magic_camera_result_iv_sel_bg)
        } else {
            imageView.setBackgroundResource(R.drawable.magic_camera_result_iv_nor_bg)
        }
        o0Ooo000.o0o00(imageView)
            .oOO0Oo00(item.bitmap)
            .o00oooo0_3(o0o0O0oo().oo00oOoO(
                oOOOO0O0(),
                oO00o_2(dp2px(AppComponentFactory.baseAppComponent.generateContext(), 12))
            ))
            .o0000o(imageView)
        holder.setText(R.id.itemTv, item.key)
    }

}
