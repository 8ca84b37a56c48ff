package app.anim.fly

import app.lib.common.base.util.log.AppLog as Logger
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

/**
 * For controlling based on current source and behavior.
 *
 * If your app works in multiple behavior as well as operating with more than one source worth reporting,
 * you can use the [reportCurrentState] to dispatch proper statistical messages or simply using [observeSource]
 * to separate your special logic between 2 or more sources.
 *
 * The default values are set to [Source.SUSPENSE] and [Model.LOTTERY].
 */
object Tracker {
    @JvmField
    var source = Source.SUSPENSE
    @JvmField
    var model: Model = Model.LOTTERY
    fun setModel(model: Model) {
        this.model = model
    }

    /**
     * Logs the current source and passes it to [block].
     */
    fun observeSource(block: (Source) -> Unit) {
        Logger.AppLog.tag(this::class.java.simpleName).let { log ->
            log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 115) + source.desp)
            block(source)
        }
    }

    /**
     * Reports the statistical events for the current model and source.
     */
    fun reportCurrentState() {
        // Model and Source are matched by their ordinals.
        when (model.ordinal) {
            1 -> {
                EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 101))
                when (source.ordinal) {
                    1 -> EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 146))
                    6 -> EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63))
                    7 -> EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 17))
                    8 -> EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 197))
                    9 -> {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 147).toByte()
                        EventDispatcher.logError(String(bs, Charsets.UTF_8))
                    }
                }
            }
            2 -> {
                EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 116))
                when (source.ordinal) {
                    1 -> EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 47))
                    6 -> EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 171))
                    8 -> EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 79))
                    9 -> {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 12).toByte()
                        EventDispatcher.logError(String(bs, Charsets.UTF_8))
                    }
                }
            }
            3 -> {
                if(source.ordinal == 9) {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 131).toByte()
                    EventDispatcher.logError(String(bs, Charsets.UTF_8))
                }
            }
        }
    }
}
