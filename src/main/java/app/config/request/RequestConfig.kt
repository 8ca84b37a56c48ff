package app.config.request

import app.api.clean.CleanDbItem

/**
 * 请求配置
 */
data class RequestConfig(
	var label: String = "",
	var enabled: Boolean = false,
	var extra: CleanDbItem? = null,
	var silent: Boolean = false
)
