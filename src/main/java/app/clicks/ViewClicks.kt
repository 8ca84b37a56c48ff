/*
 * Two View extensions subscribe to click streams and drop clicks arriving within 500 ms after an
 * accepted one, one taking a lambda and one an OnClickListener.
 */
package app.clicks

import android.view.View
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

/** 点击事件经 500ms 时间窗口过滤后回调 */
fun View.setOnDebouncedClick(listener: (View) -> Unit) {
    clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { listener(this) }
}

fun View.setOnDebouncedClick(listener: View.OnClickListener) {
    clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { listener.onClick(this) }
}
