package app.flow.fragment

import com.tz.gg.appproxy.config.bean.FlowPath

/** The request for one flow step's page: the flow path it belongs to. */
class PathRequest(private val flowPath: FlowPath) {
    fun toFlowPath(): FlowPath = flowPath
}
