package app.changebg

import app.gl.filter.shader.FramebufferFilter
import opengl.util.GlUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChangeBgTest {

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

    /**
     * The change-background compress step hands the picked photo on as a face sample (compressed file,
     * bitmap and Base64 text) through the editor's EditLiveData.resultData, on the main thread.
     */
    @Test
    fun pickedPhotoIsCompressedIntoTheEditor() {
        app.start.startWorkManager()
        val photo = java.io.File(context.cacheDir, "pick.png")
        photo.outputStream().use {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val liveData = app.background.viewmodel.EditLiveData()
        app.background.viewmodel.CompressTask(liveData, context, photo.path, 0, -1).compress()
        val deadline = System.currentTimeMillis() + 5000
        while (liveData.resultData.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val sample = (liveData.resultData.value as app.base.core.lib.data.result.ListResult.Success).data
        assertEquals(30, sample.bitmap!!.width)
        assertTrue(java.io.File(sample.sampleId!!).exists())
        assertFalse(sample.filePath.isNullOrEmpty())
    }
}
