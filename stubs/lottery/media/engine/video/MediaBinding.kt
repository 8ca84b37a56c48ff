// Stand-in for the bundled video player engine's video listener (see ../PlaybackEngine.kt).
package lottery.media.engine.video

interface MediaBinding {
    fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) {}
}
