/*
 * Keeps three LiveData labels for time, date and weekday, plus the shared Calendar, in step with
 * the system clock. Construction refreshes the labels once and then registers timeReceiver through
 * onComplete. After that, each matching broadcast calls refreshTime again. The receiverRegistered
 * flag pairs onComplete with unregister so that the receiver is registered at most once and
 * unregistered only after it was registered. refreshTime uses setValue, so it must run on the main
 * thread.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.codec.StringDecoder
import androidx.lifecycle.MutableLiveData
import app.routing.core.nav.CompletionListener
import base.controller.BaseController
import base.log.Logger
import util.codec.ByteDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 时钟控制器，管理时间显示和更新
 */
class ClockController : BaseController(), CompletionListener {

    val analytics = Logger.forTag(ByteDecoder.decode(byteArrayOf(), 7))

    val patterns = TimePatterns()

    /**
     * 时间字符串
     */
    val timeLabel = MutableLiveData<CharSequence>()

    /**
     * 日期字符串
     */
    val dateLabel = MutableLiveData<CharSequence>()

    /**
     * 星期字符串
     */
    val dayLabel = MutableLiveData<CharSequence>()

    /**
     * The same Calendar instance is mutated and set again on every refresh, so observers always
     * get one shared reference and see later changes through it.
     */
    val calendarLive = MutableLiveData<Calendar>()

    /**
     * The first access creates the Calendar and also posts it asynchronously. calendarLive can
     * therefore get this instance once more, after the setValue in the first refreshTime.
     */
    val calendarHolder = lazy {
        Calendar.getInstance()
            .also { calendarLive.postValue(it) }
    }

    /**
     * Any read forces the lazy holder, so the first refreshTime both creates and posts the
     * Calendar.
     */
    val calendar get() = calendarHolder.value

    /**
     * 原子布尔值，标记接收器是否已注册
     * 使用原子操作确保线程安全的注册/注销状态管理
     */
    val receiverRegistered = AtomicBoolean()

    /**
     * 时间广播接收器，用于接收系统时间变化广播
     */
    val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        /**
         * 当接收到系统广播时调用
         * 对于两种已注册的广播，调用refreshTime()方法刷新时间显示
         */
        override fun onReceive(context: Context, data: Intent) {
            // Actions other than these two are ignored, so unrelated intents leave the labels
            // unchanged.
            if (StringDecoder.decode(byteArrayOf(), 117) == data.action ||
                ByteDecoder.decode(byteArrayOf(), 29) == data.action
            ) {
                refreshTime()
            }
        }
    }

    /**
     * This block must stay below the property declarations. Kotlin initialises members in order,
     * and refreshTime reads patterns, the calendar holder and the labels, which would still be
     * null here if declared later.
     */
    init {
        // 初始化时先刷新一次时间，再注册接收器
        refreshTime()
        onComplete()
    }

    /**
     * compareAndSet makes this a no-op when nothing is registered. Repeated calls therefore never
     * reach unregisterReceiver with a receiver that is not registered.
     */
    override fun unregister() {
        // 尝试将receiverRegistered从true设置为false
        if (receiverRegistered.compareAndSet(true, false)) {
            // 注销BroadcastReceiver timeReceiver
            appContext().unregisterReceiver(timeReceiver)
            // 记录注销日志
            analytics.log(StringDecoder.decode(byteArrayOf(), 15))
        }
    }

    /**
     * 刷新时间显示
     * 获取当前系统时间并更新日历对象、时间标签、日期标签和星期标签
     */
    fun refreshTime() {
        // 使用系统当前时间更新日历
        calendar.timeInMillis = System.currentTimeMillis()
        // 更新日历
        calendarLive.setValue(calendar)
        // 格式化时间显示
        timeLabel.setValue(DateFormat.format(patterns.timePattern, calendar))
        // 格式化日期显示
        dateLabel.setValue(DateFormat.format(patterns.datePattern, calendar))
        // 格式化星期显示
        dayLabel.setValue(DateFormat.format(patterns.weekdayPattern, calendar))
    }

    /**
     * A second call while registered fails compareAndSet and does nothing, so the receiver is
     * never registered twice.
     */
    override fun onComplete() {
        // 尝试将receiverRegistered从false设置为true
        if (receiverRegistered.compareAndSet(false, true)) {
            // 创建过滤器
            val filter = IntentFilter().apply {
                addAction(ByteDecoder.decode(byteArrayOf(), 188))
                addAction(ByteDecoder.decode(byteArrayOf(), 227))
            }
            // 注册接收器
            appContext().registerReceiver(timeReceiver, filter)
            // 记录注册日志
            analytics.log(ByteDecoder.decode(byteArrayOf(), 178))
        }
    }

    /**
     * These fields are mutable, but a change shows up only at the next refreshTime call.
     */
    class TimePatterns {
        /**
         * 时间显示格式模式
         */
        var timePattern = ByteDecoder.decode(byteArrayOf(), 225)

        /**
         * 日期显示格式模式
         */
        var datePattern = StringDecoder.decode(byteArrayOf(), 8)

        /**
         * 星期显示格式模式
         */
        var weekdayPattern = ByteDecoder.decode(byteArrayOf(), 35)
    }
}
