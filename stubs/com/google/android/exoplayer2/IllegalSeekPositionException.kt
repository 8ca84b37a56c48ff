// Stand-in for the media-player library's exception (not served on Maven Central): a seek to a window
// that the timeline doesn't hold.
package com.google.android.exoplayer2

import lottery.media.engine.SourceListTimeline

class IllegalSeekPositionException(
    val timeline: SourceListTimeline,
    val windowIndex: Int,
    val positionMs: Long
) : IllegalStateException()
