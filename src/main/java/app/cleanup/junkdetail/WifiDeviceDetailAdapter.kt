/*
 * Shows each ScenePair as a single row, inflated from scenes_item_wifi_device_detail, with the
 * pair's secondValue as the title text.
 */
package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.main.R
import app.cleaner.main.databinding.ScenesItemWifiDeviceDetailBinding
import app.scenes.model.ScenePair
import app.ui.base2.BaseBindingAdapter

class WifiDeviceDetailAdapter : BaseBindingAdapter<ScenePair>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return WifiDeviceDetailHolder(inflater.inflate(R.layout.scenes_item_wifi_device_detail, parent, false))
    }

    inner class WifiDeviceDetailHolder(itemView: View) :
        BindingViewHolder(itemView) {

        /**
         * This holder sets no click listener and keeps no reference to the item, so its rows only
         * display text. The binding cast throws ClassCastException if the layout yields another
         * binding type.
         */
        override fun bindData(obj: Any) {
            val bean = obj as ScenePair
            (binding as ScenesItemWifiDeviceDetailBinding).tvTitle.setText(bean.secondValue)
        }
    }


}
