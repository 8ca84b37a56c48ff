/*
 * Holds one face target: its FaceType, index, label and tag.
 */
package app.camera.model

import com.mc.cpyr.lib_camera.FaceType

data class FaceTarget(val type: FaceType, val index: Int, val label: String, val tag: String)
