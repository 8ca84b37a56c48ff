/*
 * Builds pairs of toggle options, wraps a titled group of toggles in a dropdown view, exposes two
 * fixed size lists, and shows a confirmation dialog. Toggle labels, dialog texts and colours come
 * from decoder calls. Each toggle list marks its first entry as selected. The dialog composes a
 * message from a prefix, a coloured count-plus-path segment and a second coloured segment, then
 * hands both callbacks to the dialog fragment.
 */
package app.ui.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.framework.AppComponentHolder
import app.functional.MediaEntry
import dialog.options.NamedToggle
import app.cleanup.popup.TabDropdownView
import app.security.crypto.text.codec.StringDecoder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import lib.strings.StringCipher

class TabDialogHelper {
    // 获取另一组选项卡，第一项默认选中
    fun createPrimaryTabItems(onFirstSelected: () -> Unit, onSecondSelected: () -> Unit): List<NamedToggle> {
        return ArrayList<NamedToggle>().apply {
            // The first toggle is created with true as its selected flag and the second with
            // false. Each receives its own callback, so the caller chooses the action per option.
            add(NamedToggle(StringDecoder.decode(byteArrayOf(), 210), true, onFirstSelected))
            add(NamedToggle(StringDecoder.decode(byteArrayOf(), 236), false, onSecondSelected))
        }
    }

    // 获取默认选项卡
    fun createDefaultTabItems(onLargeSelected: () -> Unit, onSmallSelected: () -> Unit): List<NamedToggle> {
        return ArrayList<NamedToggle>().apply {
            // This list follows the same pattern as the primary list: the first option is
            // preselected and each option carries its own callback.
            add(NamedToggle(StringDecoder.decode(byteArrayOf(), 137), true, onLargeSelected))
            add(NamedToggle(StringDecoder.decode(byteArrayOf(), 248), false, onSmallSelected))
        }
    }

    fun buildTabView(title: String, tabItems: List<NamedToggle>): TabDropdownView {
        // The view is built with the application object from AppComponentHolder rather than an
        // activity, so it does not depend on the caller's activity.
        return TabDropdownView(AppComponentHolder.baseAppComponent.application).apply {
            setupWithTabLayout(TabDropdownView.TabGroup(title, tabItems))
        }
    }

    /**
     * The getter builds a new list on every access, so changes a caller makes to the returned list
     * are not kept.
     */
    val largeSizes: ArrayList<Int>
        get() = ArrayList<Int>().apply {
            add(4)
            add(8)
        }

    /**
     * Like largeSizes, this getter returns a fresh two-element list on each read.
     */
    val smallSizes: ArrayList<Int>
        get() = ArrayList<Int>().apply {
            add(1)
            add(2)
        }

    // 显示带彩色提示文本的对话框
    fun showTabDialog(
        activity: FragmentActivity,
        list: List<MediaEntry>,
        agreeCallback: () -> Unit,
        cancelCallback: () -> Unit,
        zipPath: String
    ) {
        val dialogFragment = NormalDialogFragment.create(
            NormalDialogFragment.DialogBean(
                StringDecoder.decode(byteArrayOf(), 141),
                SpannableStringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), 65))
                    // The count and zipPath are joined with no separator between them. For
                    // example, three entries and "/a.zip" render as "3/a.zip" in the first colour.
                    append(createColoredText(
                        "${list.size}${zipPath}",
                        Color.parseColor(StringCipher.decode(byteArrayOf(), 146))
                    ))
                    append(createColoredText(
                        StringCipher.decode(byteArrayOf(), 3),
                        Color.parseColor(StringCipher.decode(byteArrayOf(), 52))
                    ))
                },
                StringDecoder.decode(byteArrayOf(), 96),
                StringDecoder.decode(byteArrayOf(), 33),
                agreeCallback,
                cancelCallback
            )
        )
        // The fragment is shown through the activity's support fragment manager under a decoded
        // tag. The two callbacks were passed into DialogBean after the two decoded texts that
        // follow the message.
        dialogFragment.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 191))
    }

}
