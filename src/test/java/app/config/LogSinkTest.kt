package app.config

import app.i18n.override.StringOverrides
import app.start.startWorkManager
import log.LogPrinter
import logging.LogSink
import logging.LogUtil
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogSinkTest {
    @Before
    fun setUp() = startWorkManager()

    /** The start sets the mars printer as the log sink; lines go to the sink set, and none while switched off. */
    @Test
    fun logLinesGoToTheSinkSetUnlessSwitchedOff() {
        val logger = Logger.instance()
        assertTrue(logger.loggerPrinter is LogPrinter)
        val lines = mutableListOf<String>()
        val started = logger.loggerPrinter
        logger.loggerPrinter = object : LogSink {
            override fun println(priority: Int, tag: String, message: String, throwable: Throwable?) {
                lines.add(message)
            }
        }
        try {
            val log = object : LogUtil() {
                override val tag: String get() = "T"
            }
            log.warn("n", "m")
            logger.enabled = false
            log.warn("n", "off")
            assertEquals(listOf("n,m"), lines)
        } finally {
            logger.enabled = true
            logger.loggerPrinter = started
        }
    }
}
