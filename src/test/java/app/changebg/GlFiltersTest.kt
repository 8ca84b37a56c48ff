package app.changebg

import app.gl.filter.shader.FramebufferFilter
import opengl.util.GlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlFiltersTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A filter whose shader sources are missing (the default ones are named by hidden strings) stays
     * unlinked over the full-screen quad and makes no frame buffer.
     */
    @Test
    fun filterWithoutShadersStaysUnlinked() {
        val filter = FramebufferFilter(context)
        assertFalse(filter.initialized)
        assertEquals(4, filter.vertexCount)
        assertEquals(-1, filter.positionLocation)
        assertEquals(-1, filter.uniformLocation)

        filter.initFramebuffers(64, 32)
        assertNull(filter.framebuffers)
        assertEquals(-1, filter.bufferWidth)
    }

    /** A uniform change is queued until the next draw, in order. */
    @Test
    fun uniformChangesWaitForTheDraw() {
        val filter = FramebufferFilter(context, null, null)
        filter.setUniformFloat(3, 0.25f)
        filter.setUniformFloat(4, 1f)
        assertEquals(2, filter.pendingTasks.size)
        filter.setOutputSize(320, 240)
        assertEquals(320, filter.outputWidth)
        assertEquals(240, filter.outputHeight)
    }

    /** Shader sources are read from the assets line by line; a missing file gives null. */
    @Test
    fun shaderSourcesComeFromAssets() {
        assertNull(GlUtils.readAssetText(context, "missing/shader.glsl"))
    }
}
