// Stand-in for the bundled video player engine (see PlaybackEngine.kt): the playlist's holders and timeline.
package lottery.media.engine

import lottery.media.engine.source.StreamSource

class SourceList {
    /** Timeline of one source before it is loaded: one window. */
    class PlaceholderTimeline {
        val windowCount: Int = 1
    }

    class MaskingSource(val source: StreamSource) {
        val timeline = PlaceholderTimeline()
    }

    class Holder(source: StreamSource, val useLazyPreparation: Boolean) {
        val uid = Any()
        val maskingSource = MaskingSource(source)
    }
}

/** The order in which the playlist's windows play when shuffled; here the playlist's own order. */
class ShuffleOrder(val length: Int) {
    fun withInserted(insertionIndex: Int, insertionCount: Int) = ShuffleOrder(length + insertionCount)
}

/** The playlist as one timeline: a window per source. */
class SourceListTimeline(holders: List<EngineCore.HolderSnapshot>, val shuffleOrder: ShuffleOrder) {
    val windowCount: Int = holders.sumOf { it.timeline.windowCount }

    fun isEmpty() = windowCount == 0

    fun firstWindowIndex(shuffleModeEnabled: Boolean): Int = if (isEmpty()) -1 else 0
}
