/*
 * A tab item view that inflates its layout when attached, styles its label from the shared tab
 * style, and shows either a numeric badge or a dot badge. Setters store values in the public
 * fields and touch views only once the binding exists, and attaching replays the stored values. A
 * nested notification center passes badge numbers to whichever view a provider finds.
 */
package ui.tab.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.badge.item.BadgeItem
import app.kits.ui.tab.R
import app.ui.tab.item.TabStyle
import app.databinding.TabItemBindingBase
import androidx.databinding.DataBindingUtil

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Badgeable {

    /**
     * Set only in onAttachedToWindow, so every setter checks that it is initialized before
     * touching views.
     */
    private lateinit var binding: TabItemBindingBase

    var mBadgeNumber: Int = 0

    var mBadgeShow: Boolean = false

    var mResId: Int = 0

    var mName: CharSequence = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.kits_item_tab, this, true)

        val settings = TabStyle
        // A negative text size keeps the layout's own size, and a zero resource id keeps its text
        // color.
        if (settings.textSize >= 0) {
            binding.tabTextView.textSize = settings.textSize
        }

        if (settings.bottomTextRes != 0) {
            val select = ContextCompat.getColorStateList(context, settings.bottomTextRes)
            binding.tabTextView.setTextColor(select)
        }

        binding.tabTextView.typeface = Typeface.DEFAULT

        setImageResource(mResId)

        setText(mName)

        binding.root.isSelected = isSelected
        // The dot flag wins. With mBadgeShow false and mBadgeNumber 3, the number path runs,
        // showing "3" and hiding the dot.
        if (mBadgeShow) setBadge(mBadgeShow) else setBadge(mBadgeNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    override fun setBadge(badgeNumber: Int) {
        this.mBadgeNumber = badgeNumber
        // Before attach, the number is only stored for onAttachedToWindow to apply.
        if (!this::binding.isInitialized) return

        binding.badgeView.visibility = View.GONE
        // Counts of zero or below hide the number, and the dot is hidden either way, so the two
        // badges never show together.
        if (badgeNumber > 0) {
            binding.badgeTextView.visibility = View.VISIBLE
            binding.badgeTextView.text = badgeNumber.toString()
        } else {
            binding.badgeTextView.visibility = View.GONE
        }
    }

    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!this::binding.isInitialized) return
        binding.tabIconView.setImageResource(resId)
    }

    fun setText(name: CharSequence) {
        this.mName = name
        if (!this::binding.isInitialized) return
        binding.tabTextView.text = name
    }

    override fun setBadge(badgeShow: Boolean) {
        this.mBadgeShow = badgeShow
        if (!this::binding.isInitialized) return

        binding.badgeTextView.visibility = View.GONE
        if (badgeShow) {
            binding.badgeView.visibility = View.VISIBLE
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }

    /** Hands badge numbers to the tab views their providers find. */
    class NotificationCenter {
        fun setNumbers(item: BadgeItem) {
            // When the provider finds no view, the number is dropped.
            item.provider.findBadge()?.setBadge(item.number)
        }
    }

    companion object {
        private val notificationCenter = NotificationCenter()

        @JvmStatic
        fun getNotificationCenter(): NotificationCenter = notificationCenter
    }
}
