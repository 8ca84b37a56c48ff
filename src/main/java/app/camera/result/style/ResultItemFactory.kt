/*
 * Builds the list of result entries for a captured face sample, with the set chosen by the
 * sample's FaceType. Each of the four handled types puts the sample's own bitmap first, wrapped
 * with a BitmapFlag. Effect previews decoded from bundled drawables follow it, and one preview in
 * each set passes hit = true. A null sample, or any type outside the four handled cases, yields an
 * empty list. Drawables are decoded again on every call, so each call produces fresh bitmaps
 * rather than reusing earlier ones.
 */
package app.camera.result.style

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.framework.AppComponentHolder
import app.card.model.FaceSample
import com.mc.cpyr.lib_camera.FaceType
import app.magic.R.drawable as ResultResourceIds
import app.camera.model.CachedBitmap
import app.security.strings.codec.decoder.StringDecoder
import protect.strings.StringCipher

object ResultItemFactory {
    /**
     * Resources are looked up through the app component on each access rather than stored, so the
     * object keeps no Context reference of its own.
     */
    private val resources: Resources
        get() = AppComponentHolder.baseAppComponent.context().resources

    /**
     * A new mutable list is returned every time, so callers may add or remove entries without
     * affecting later calls. The element type is nullable, but every entry built here is a
     * CachedBitmap instance.
     */
    fun createItems(faceSample: FaceSample?): MutableList<CachedBitmap?> {
        // A missing sample gives an empty list instead of throwing.
        if (faceSample == null) {
            return mutableListOf()
        }

        return when (faceSample.type) {
            FaceType.AGE_CHANGE -> {
                // When the sample carries no bitmap, the bundled placeholder drawable stands in as
                // the original. decodeResource returns null if the drawable cannot be decoded.
                val originBitmap = faceSample.bitmap ?: BitmapFactory.decodeResource(
                    resources, ResultResourceIds.magic_camera_result_iv_nor_bg
                )
                // The same bitmap object serves as both the entry's image and the flag's payload,
                // so the two refer to one instance.
                val originInfo = CachedBitmap.BitmapFlag(true, originBitmap)
                val items = mutableListOf<CachedBitmap?>()
                // The first entry carries the unmodified picture
                items += CachedBitmap(
                    originBitmap,
                    StringCipher.decrypt(byteArrayOf(), 21),
                    0,
                    false,
                    false,
                    originInfo
                )
                // In the AGE_CHANGE set only this preview passes hit = true. Its number matches
                // the drawable name's suffix, 80 for magic_camera_result_age_80.
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_80),
                    StringCipher.decrypt(byteArrayOf(), 68),
                    80,
                    hit = true
                )
                // The remaining previews follow in descending order of that number, 70, 60 and
                // then 50, and keep the constructor's default for hit.
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_70),
                    StringCipher.decrypt(byteArrayOf(), 74),
                    70
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_60),
                    StringDecoder.decode(byteArrayOf(), 169),
                    60
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_50),
                    StringDecoder.decode(byteArrayOf(), 254),
                    50
                )
                // The AGE_CHANGE list holds five entries: the original plus four previews.
                items
            }

            FaceType.BACK_CHILDHOOD -> {
                // This branch is built the same way as AGE_CHANGE, but its previews ascend, 10,
                // 20, 30.
                val originBitmap = faceSample.bitmap ?: BitmapFactory.decodeResource(
                    resources, ResultResourceIds.magic_camera_result_iv_nor_bg
                )
                val originInfo = CachedBitmap.BitmapFlag(true, originBitmap)
                val items = mutableListOf<CachedBitmap?>()
                // Unlike the other types, the original here is given 10, the same number as the
                // first preview, rather than 0 or -1.
                items += CachedBitmap(
                    originBitmap,
                    StringDecoder.decode(byteArrayOf(), 218),
                    10,
                    false,
                    false,
                    originInfo
                )
                // The marked preview for this type is the age_10 drawable, and the list ends with
                // four entries.
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_10),
                    StringCipher.decrypt(byteArrayOf(), 204),
                    10,
                    hit = true
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_20),
                    StringDecoder.decode(byteArrayOf(), 131),
                    20
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_age_30),
                    StringCipher.decrypt(byteArrayOf(), 119),
                    30
                )
                items
            }

            FaceType.CARTOON -> {
                // The cartoon set has just two entries: the original with 0, and one preview with
                // 50 that carries hit = true.
                val originBitmap = faceSample.bitmap ?: BitmapFactory.decodeResource(
                    resources, ResultResourceIds.magic_camera_result_iv_nor_bg
                )
                val originInfo = CachedBitmap.BitmapFlag(true, originBitmap)
                val items = mutableListOf<CachedBitmap?>()
                items += CachedBitmap(
                    originBitmap,
                    StringDecoder.decode(byteArrayOf(), 61),
                    0,
                    false,
                    false,
                    originInfo
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_cartoon),
                    StringDecoder.decode(byteArrayOf(), 98),
                    50,
                    hit = true
                )
                items
            }

            FaceType.SWAP_GENDER -> {
                val originBitmap = faceSample.bitmap ?: BitmapFactory.decodeResource(
                    resources, ResultResourceIds.magic_camera_result_iv_nor_bg
                )
                val originInfo = CachedBitmap.BitmapFlag(true, originBitmap)
                val items = mutableListOf<CachedBitmap?>()
                // The original is given -1 here, apart from the 1 and 0 of the two previews that
                // follow.
                items += CachedBitmap(
                    originBitmap,
                    StringDecoder.decode(byteArrayOf(), 154),
                    -1,
                    false,
                    false,
                    originInfo
                )
                // The man drawable is given 1 and is the marked entry; the woman drawable after it
                // is given 0.
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_gender_man),
                    StringDecoder.decode(byteArrayOf(), 245),
                    1,
                    hit = true
                )
                items += CachedBitmap(
                    BitmapFactory.decodeResource(resources, ResultResourceIds.magic_camera_result_gender_woman),
                    StringDecoder.decode(byteArrayOf(), 120),
                    0
                )

                // The SWAP_GENDER list holds three entries: the original, then the two previews.
                items
            }

            else -> mutableListOf()
        }
    }
}
