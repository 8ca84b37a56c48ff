package app.flow.fragment

import com.tz.gg.appproxy.config.bean.FlowPath

/** The request for one flow step's page: the flow path it belongs to, and whether the step's page may be kept. */
class PathRequest(private val flowPath: FlowPath, val cacheable: Boolean = false) {
    fun toFlowPath(): FlowPath = flowPath
}
