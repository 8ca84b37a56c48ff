/*
 * Builds typed ReportData and routes it to EventDispatcher, either through dispatch or through an
 * asynchronous availability check in the dispatcher's scope.
 */
package app.ads.guard

import kotlinx.coroutines.launch

// 上报处理器基类：按类型构造上报数据，并交给事件分发器处理
abstract class BaseReporter : Probe {
    /**
     * Non-direct reports go straight to dispatch, and direct ones take the sendReport path.
     */
    fun report(report: ReportData, direct: Boolean = false) {
        if (!direct) {
            EventDispatcher.getInstance().dispatch(report)
            return
        }
        sendReport(report)
    }

    /**
     * A null payload leaves the report's payload at its default null.
     */
    open fun createReport(payload: Any?): ReportData {
        val report = ReportData(type)
        payload?.let {
            report.payload = it
        }
        return report
    }

    // 在分发器的协程作用域中检查上报是否可用，可用时交给分发器处理
    fun sendReport(report: ReportData): Boolean {
        // The check runs later in the launched coroutine, so the returned true does not reflect
        // isAvailable.
        EventDispatcher.getInstance().scope.launch {
            if (isAvailable(report)) {
                EventDispatcher.getInstance().dispatchSuspend(report, this@BaseReporter)
            }
        }

        return true
    }

    // 按事件类型判断事件是否属于当前处理器
    fun matchesType(report: ReportData) = report.type == type

    abstract override val type: String

    companion object {
        const val DEFAULT_CODE = 0
    }
}
