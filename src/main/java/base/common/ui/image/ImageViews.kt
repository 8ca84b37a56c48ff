package base.common.ui.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable [res] in this image view. */
fun ImageView.setIconRes(@DrawableRes res: Int) = setImageResource(res)
