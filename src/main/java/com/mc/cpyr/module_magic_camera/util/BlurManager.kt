package com.mc.cpyr.module_magic_camera.util

import android.graphics.Bitmap

/** Blurs a copy of [source] (the photo shown while its effect is not ready). */
class BlurManager(private val source: Bitmap) {

    /** A copy of the photo blurred over about [radius] pixels (box blur on a scaled-down copy, scaled back up). */
    fun process(radius: Float): Bitmap {
        val factor = (radius / 4f).coerceAtLeast(1f)
        val width = (source.width / factor).toInt().coerceAtLeast(1)
        val height = (source.height / factor).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        val blurred = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (dy in -2..2) for (dx in -2..2) {
                    val px = (x + dx).coerceIn(0, width - 1)
                    val py = (y + dy).coerceIn(0, height - 1)
                    val c = pixels[py * width + px]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                blurred[y * width + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        out.setPixels(blurred, 0, width, 0, 0, width, height)
        return Bitmap.createScaledBitmap(out, source.width, source.height, true)
    }
}
