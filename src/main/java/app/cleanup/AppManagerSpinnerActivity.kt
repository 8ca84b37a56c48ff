/*
 * Builds a screen with one drop-down list whose five entries come from TextDecoder.decode, then
 * wires three listeners to it. Touching the spinner hides it but still lets the touch through. Any
 * later focus change shows it again. Selection events are received and ignored.
 */
package app.cleanup

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.text.TextDecoder

class AppManagerSpinnerActivity : Activity() {

    /**
     * Both stay null until onCreate assigns them, so every `!!` below depends on that assignment
     * coming first.
     */
    var spinner: Spinner? = null
    var adapter: ArrayAdapter<String>? = null
    /**
     * The adapter is built over this same list, which is filled before the adapter is created.
     */
    val items: MutableList<String> = ArrayList<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)

        /* 準備選單用的資料 */
        items.add(TextDecoder.decode(byteArrayOf(), 169))
        items.add(TextDecoder.decode(byteArrayOf(), 105))
        items.add(TextDecoder.decode(byteArrayOf(), 134))
        items.add(TextDecoder.decode(byteArrayOf(), 10))
        items.add(TextDecoder.decode(byteArrayOf(), 164))
        // The `as` cast throws if spinner1 is missing or is not a Spinner.
        spinner =
            findViewById<View>(R.id.spinner1) as Spinner //獲取Spinner物件
        adapter = ArrayAdapter<String>(
            this,
            R.layout.simple_spinner_item,
            items
        ) //设置下拉列表选项的数据来源
        /* 设置下拉选项的样式 */
        adapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        /* 设置选单用的Adapter */
        spinner!!.setAdapter(adapter)

        /* 侦测选单的变化 */
        spinner!!.setOnItemSelectedListener(SpinnerItemListener())
        /* 点选事件 */
        spinner!!.setOnTouchListener(TouchHideListener)
        spinner!!.onFocusChangeListener =
            FocusVisibilityListener // 控制 spinner 拿到焦点的显示
    }

    /**
     * 点选选项的事件类别
     */

    class SpinnerItemListener : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(p0: AdapterView<*>?) {
        }

        /**
         * Both callbacks are empty, so picking an entry only changes what the spinner itself
         * displays.
         */
        override fun onItemSelected(
            arg0: AdapterView<*>?, view: View?,
            arg2: Int, arg3: Long
        ) {
        }
    }

    /**
     * 点选事件
     */

    object TouchHideListener : View.OnTouchListener {

        /**
         * 点选时事件
         * @arg view - View
         * @arg event - MotionEvent
         */
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // Returning false leaves the event unconsumed, so the spinner still handles the touch
            // after being hidden; a null view throws here.
            view!!.setVisibility(View.INVISIBLE)
            return false
        }

    }

    object FocusVisibilityListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Sets VISIBLE whether focus was gained or lost, undoing the hide done by
            // TouchHideListener.
            view!!.setVisibility(View.VISIBLE)
        }
    }
}
