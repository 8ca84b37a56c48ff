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
class TextOverridesTest {
    @Before
    fun setUp() = startWorkManager()

    /** The start-up callback puts its override; a key takes the first override whose prefix it has, an empty one stops the search. */
    @Test
    fun overridesMatchByPrefixAndEmptyMeansNone() {
        assertTrue(StringOverrides.instance.overrides.containsKey(""))

        val overrides = StringOverrides()
        overrides.putOverride("ab", "X")
        var found: String? = null
        overrides.lookupOverride("abc") { found = it }
        assertEquals("X", found)
        overrides.lookupOverride("q") { found = it }
        assertEquals("", found)

        // the start's override is empty and matches every key: it stops the search
        StringOverrides.instance.lookupOverride("abc") { found = it }
        assertEquals("", found)
    }
}
