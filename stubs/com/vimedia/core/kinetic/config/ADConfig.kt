// Stand-in for the VIMedia SDK's ad configuration: a blank one, with no positions.
package com.vimedia.core.kinetic.config

class ADConfig {
    var positions: List<Position>? = null

    class Position(var sourceName: String?, private val type: String?, var name: String?) {
        fun getType(): String? = type
    }
}
