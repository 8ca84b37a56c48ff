package app.routing.core.nav

interface EventSink {

	/**
	 * 记录事件
	 * @param event 事件
	 * @param params 描述性参数
	 */
	fun logEvent(event: String, params: Map<String, String>)

	/**
	 * 记录错误
	 * @param errorMessage 错误消息
	 */
	fun logError(errorMessage: String)
}
