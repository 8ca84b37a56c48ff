package app.changebg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.config.R
import app.card.model.CardItem
import app.feature.ui.anim.DimenConverter
import o0o00.OO0OOO0.o00Oo.ooooO0O0.ooooO0O0.o0Ooo000.oO00o_2

class BigImageAdapter : o0o00.oooooOo.o00Oo.o0Ooo000() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.change_bg_item_show_big_image, viewGroup, false)
        return ImageViewHolder2(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any) {
        val imageViewHolder2 = viewHolder as ImageViewHolder2
        val cardItem = data as CardItem
        o0o00.OO0OOO0.o00Oo.o0Ooo000.o0o00(imageViewHolder2.bigImage)
                .o0O0Oo0o(cardItem.imageUrl)
                .o00oooo0_3(o0o00.OO0OOO0.o00Oo.oOOoO0Oo.o0o0O0oo.ooOO00OO(oO00o_2(DimenConverter.pxToDp(12f))))
                .o0000o(imageViewHolder2.bigImage)

        if (cardItem.cardId == oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 224)) {
            o0o00.OO0OOO0.o00Oo.o0Ooo000.o0o00(imageViewHolder2.modelImage)
                    .ooooO0O0(R.drawable.change_bg_model_man)
                    .o0000o(imageViewHolder2.modelImage)
        } else {
            o0o00.OO0OOO0.o00Oo.o0Ooo000.o0o00(imageViewHolder2.modelImage)
                    .ooooO0O0(R.drawable.change_bg_model_woman)
                    .o0000o(imageViewHolder2.modelImage)
        }
    }
}
