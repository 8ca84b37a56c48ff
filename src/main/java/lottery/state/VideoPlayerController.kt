/*
 * Plays a video URL in a caller-supplied FrameLayout and publishes playback progress as PlayState
 * values through LiveData. The constructor builds the VideoEngine and a controller-less
 * PlayerSurfaceView, registers a size listener and a state listener, and ties the controller to
 * the lifecycle owner. playUrl must run before playback reaches state 3, because the state
 * listener adds the view to the container that only playUrl sets. playUrl detaches the view,
 * replaces the engine's playlist with one progressive source, applies default audio attributes,
 * prepares playback and then hands the LiveData to the caller.
 */
package lottery.state

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.text.StringCodec
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.AmazingVideoPlayerLifecycleObserver
import com.mc.cpyr.module_player.PlayState
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import lottery.common.Checks
import lottery.media.engine.EngineCore
import lottery.media.engine.EngineInternal
import lottery.media.engine.MediaEntry
import lottery.media.engine.PlaybackEngine
import lottery.media.engine.SourceList
import lottery.media.engine.SourceListTimeline
import lottery.media.engine.TimeUtil
import lottery.media.engine.VideoEngine
import lottery.media.engine.analytics.AttributesChangedEvent
import lottery.media.engine.audio.SoundAttributes
import lottery.media.engine.extractor.ParserFactory
import lottery.media.engine.source.StreamSource
import lottery.media.engine.ui.PlayerSurfaceView
import lottery.media.engine.upstream.ContentReaderFactory
import lottery.media.engine.upstream.LoadPolicy
import lottery.media.engine.util.EngineUtil
import lottery.media.engine.video.MediaBinding
import lottery.stats.EventRecorder
import lottery.text.codec.TextCodec
import lottery.text.format.LogText

class VideoPlayerController(private val context: Context, private var lifecycleOwner: LifecycleOwner) {
    lateinit var player: VideoEngine
    lateinit var playerView: PlayerSurfaceView
    private lateinit var container: FrameLayout
    /**
     * True once playerView sits in the current container; set on the first state 3, cleared when
     * playUrl detaches the view.
     */
    private var viewAdded = false
    /**
     * Receives every published state; setValue must run on the main thread.
     */
    val state = MutableLiveData<PlayStateWrapper>()
    /**
     * Logs the reported video size and the screen size, then picks the resize mode.
     */
    private val videoSizeListener = object : MediaBinding {
        override fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) {
            val videoRatio = width / height
            // Log tags and labels are built by the codec helpers and affect only the log output.
            val sizeTag = TextCodec.decode(byteArrayOf(), 193)
            val image1 = StringBuilder()
            LogText.appendLabeled(byteArrayOf(), 215, image1, width)
            LogText.appendLabeled(byteArrayOf(), 69, image1, height)
            Log.i(sizeTag, image1.append(TextCodec.decode(byteArrayOf(), 100)).append(videoRatio).toString())
            val screenTag = TextCodec.decode(byteArrayOf(), 39)
            val image2 = StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 27))
                .append(context.resources.displayMetrics.widthPixels)
                .append(StringCodec.decode(byteArrayOf(), 249))
            LogText.logAppended(
                image2,
                LogText.displayMetricsOf(byteArrayOf(), 132, context.resources).heightPixels,
                screenTag
            )

            // The resize mode follows the video's orientation
            if (width > height) {
                // Landscape video, for example 1920x1080, uses mode 1; portrait or square video,
                // such as 1080x1920 or 720x720, uses mode 2.
                playerView.setResizeMode(1)
            } else {
                playerView.setResizeMode(2)
            }
        }
    }
    private val playerListener = object : PlaybackEngine.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(TextCodec.decode(byteArrayOf(), 112), StringCodec.decode(byteArrayOf(), 144) + playbackState)
            // Engine states map as 3 READY, 2 BUFFERING, 4 COMPLETE and 1 ERROR; any other value
            // publishes nothing.
            when (playbackState) {
                3 -> {
                    // The view is attached only when playback first becomes ready after each
                    // playUrl; the flag stops a second addView, which Android rejects for a view
                    // that already has a parent.
                    if (!viewAdded) {
                        EventRecorder.getInstance().record(TextCodec.decode(byteArrayOf(), 220))
                        container.addView(playerView)
                        viewAdded = true
                    }
                    safeEvent(PlayState.READY)
                }

                2 -> {
                    safeEvent(PlayState.BUFFERING)
                }

                4 -> {
                    safeEvent(PlayState.COMPLETE)
                }

                1 -> {
                    safeEvent(PlayState.ERROR)
                }
            }
        }

        // Only logs; pause and play states are published by pause() and the listener above.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            Log.i(StringCodec.decode(byteArrayOf(), 180), TextCodec.decode(byteArrayOf(), 239) + playWhenReady)
        }
    }

    /**
     * Each call wraps the state in a new PlayStateWrapper before publishing it.
     */
    private fun safeEvent(state: PlayState) {
        this.state.setValue(PlayStateWrapper(state))
    }

    /**
     * The view is created first so the engine can be attached to it, and both listeners are
     * registered before any media is loaded.
     */
    init {
        playerView = PlayerSurfaceView(context).apply {
            setUseController(false)
        }

        // The built flag lets a builder produce at most one engine; a fresh builder passes the
        // check.
        player = VideoEngine.Builder(context).let { builder ->
            Checks.checkState(!builder.built)
            builder.built = true
            VideoEngine(builder)
        }.also {
            playerView.setPlayer(it)
            it.addVideoListener(videoSizeListener)
            it.addListener(playerListener)
        }
        lifecycleOwner.lifecycle.addObserver(AmazingVideoPlayerLifecycleObserver(this))
    }

    fun playUrl(
        container: FrameLayout,
        url: String,
        stateObserver: (MutableLiveData<PlayStateWrapper>) -> Unit
    ) {
        // Kept so the state listener can add playerView here once playback is ready.
        this.container = container
        EventRecorder.getInstance().record(TextCodec.decode(byteArrayOf(), 163))
        // Removes the view from any earlier parent so it can be added to the new container;
        // clearing viewAdded lets the next state 3 add it again.
        playerView.apply {
            val parent = parent
            if (parent != null) {
                val viewGroup: ViewGroup = parent as ViewGroup
                val viewIndex: Int = viewGroup.indexOfChild(this)
                if (viewIndex >= 0) {
                    viewGroup.removeViewAt(viewIndex)
                    viewAdded = false
                }
            }
        }
        playerView.setPlayer(player)

        // Build a progressive source for the url
        val dataSourceFactory = ContentReaderFactory(context)
        val parserFactory = ParserFactory()
        val loadPolicy = LoadPolicy()
        val uri = Uri.parse(url)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        val streamKeys = Collections.emptyList<Any>()
        val subtitles = Collections.emptyList<Any>()
        Checks.checkState(true)
        // When uri is null both values stay null, and requireNonNull throws NullPointerException
        // before any engine state changes.
        val properties: MediaEntry.Properties?
        val uriString: String?
        if (uri != null) {
            properties = MediaEntry.Properties(uri, null, null, null, streamKeys, null, subtitles, null, null)
            uriString = uri.toString()
        } else {
            uriString = null
            properties = null
        }
        Objects.requireNonNull(uriString)
        Objects.requireNonNull(properties)
        // The source reads the parsed uri through the content reader and parser factories under
        // the given load policy.
        val mediaSource = StreamSource(
            properties!!.uri,
            dataSourceFactory,
            parserFactory,
            loadPolicy,
            null,
            1048576,
            properties.tag,
            null
        )

        // Replace the current playlist with the new source
        player.verifyApplicationThread()
        Objects.requireNonNull(player.analyticsCollector)
        val core = player.core
        Objects.requireNonNull(core)
        val sources = Collections.singletonList(mediaSource)
        core.resolveCurrentWindowIndex()
        core.currentPosition
        core.pendingOperationAcks++
        if (!core.mediaSourceHolders.isEmpty()) {
            core.removeMediaSourceHolders(0, core.mediaSourceHolders.size)
        }
        val holders = ArrayList<SourceList.Holder>()
        // Each source gets a holder, and a snapshot of its uid and masking timeline goes into
        // mediaSourceHolders at the same index, keeping both lists aligned.
        for (i in sources.indices) {
            val holder = SourceList.Holder(sources[i], core.useLazyPreparation)
            holders.add(holder)
            core.mediaSourceHolders.add(i, EngineCore.HolderSnapshot(holder.uid, holder.maskingSource.timeline))
        }
        // With one source this inserts one entry at position 0 of the shuffle order.
        val shuffleOrder = core.shuffleOrder.withInserted(0, holders.size)
        core.shuffleOrder = shuffleOrder
        val timeline = SourceListTimeline(core.mediaSourceHolders, shuffleOrder)
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        // The start window is the timeline's first window under the current shuffle mode.
        val startWindowIndex = timeline.firstWindowIndex(core.shuffleModeEnabled)
        // The masked info shows the new timeline and start position before the internal player has
        // processed the change.
        val maskedInfo = core.maskTimelineAndPosition(
            core.playbackInfo,
            timeline,
            core.periodPositionOrMaskWindowPosition(timeline, startWindowIndex, -9223372036854775807L)
        )
        var maskedState = maskedInfo.playbackState
        // With one source the timeline has one window and startWindowIndex is 0, so the state
        // becomes 2; a state of 1, or a start index of -1, keeps the masked state.
        if (startWindowIndex != -1 && maskedState != 1) {
            maskedState = if (!timeline.isEmpty() && startWindowIndex < timeline.windowCount) 2 else 4
        }
        val newInfo = maskedInfo.withPlaybackState(maskedState)
        val internalPlayer = core.internalPlayer
        val startPositionUs = TimeUtil.millisToMicros(-9223372036854775807L)
        // The holders, shuffle order, start window and start position go to the internal player's
        // handler and are handled there asynchronously.
        internalPlayer.handler.obtainMessage(
            17,
            EngineInternal.SourceListUpdate(holders, core.shuffleOrder, startWindowIndex, startPositionUs, null)
        ).sendToTarget()
        // Publishes the masked info to listeners, so state 2 reaches playerListener as BUFFERING.
        core.updatePlaybackInfo(newInfo, false, 4, 0, 1, false)

        // Apply the default audio attributes
        val attributes = SoundAttributes.DEFAULT
        player.verifyApplicationThread()
        // A released engine skips all attribute and focus work.
        if (!player.released) {
            // Only changed attributes are stored, sent to renderers, used for the stream type,
            // recorded as analytics event 1016 and announced to audio listeners.
            if (!EngineUtil.areEqual(player.audioAttributes, attributes)) {
                player.audioAttributes = attributes
                player.sendRendererMessage(1, 3, attributes)
                player.streamVolumeManager.setStreamType(EngineUtil.streamTypeForUsage(1))
                val collector = player.analyticsCollector
                val eventTime = collector.readingEventTime()
                val event = AttributesChangedEvent(eventTime, attributes)
                collector.eventTimes.put(1016, eventTime)
                val listenerQueue = collector.listenerQueue
                listenerQueue.queueEvent(1016, event)
                listenerQueue.flushEvents()
                for (listener in player.audioListeners) {
                    listener.onSoundAttributesChanged()
                }
            }
            // Audio focus is recomputed even when the attributes did not change, and playWhenReady
            // is reapplied with the resulting focus state.
            player.audioFocusManager.setAudioAttributes(attributes)
            val playWhenReady = player.getPlayWhenReady()
            val focusState = player.audioFocusManager.updateAudioFocus(playWhenReady, player.playbackState)
            player.updatePlayWhenReady(
                playWhenReady,
                focusState,
                VideoEngine.getPlayWhenReadyChangeReason(playWhenReady, focusState)
            )
        }

        // Playback starts as soon as preparation allows, with repeat mode 1 set on the core.
        player.setPlayWhenReady(true)
        player.verifyApplicationThread()
        player.core.setRepeatMode(1)
        player.prepare()
        // The caller gets the LiveData only after prepare; because LiveData keeps its latest
        // value, an observer added now still sees the masked BUFFERING state.
        stateObserver.invoke(state)
    }

    /**
     * Publishes no state itself; later states arrive through playerListener.
     */
    fun play() {
        player.setPlayWhenReady(true)
    }

    /**
     * PAUSE is published here directly because the state listener has no case for a pause.
     */
    fun pause() {
        player.setPlayWhenReady(false)
        safeEvent(PlayState.PAUSE)
    }
}
