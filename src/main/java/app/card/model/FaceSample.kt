/*
 * One face capture: optional id, bitmap, file path and its FaceType.
 */
package app.card.model

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

data class FaceSample(
    val sampleId: String?,
    val bitmap: Bitmap?,
    val filePath: String?,
    val type: FaceType
)
