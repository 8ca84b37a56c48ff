package app.changebg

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
