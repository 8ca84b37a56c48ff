/*
 * Sets the task page title once the observed ready flag becomes true. The value arrives as a
 * TaggedValue whose payload is read as a nullable Boolean, so null or false leaves the title
 * unchanged. The title joins three parts: a head and a tail byte array, each restored in place,
 * with a StringDecoder result between them.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer
import app.cache.disk.databinding.SceneTaskBinding
import app.functional.TaggedValue
import app.text.codec.StringDecoder

internal class PageStatusObserver(val fragment: SceneTaskFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val status = (value as TaggedValue<*>)._value as Boolean?
        if (status == true) {
            val binding = fragment.rootBinding as SceneTaskBinding
            // 逐字节链式异或还原字符串
            val headBytes = byteArrayOf()
            // Runs from the last index down so each byte is XORed with its still-encoded
            // predecessor; index 0 is then XORed with a fixed key.
            for (i in headBytes.size - 1 downTo 1) {
                headBytes[i] = (headBytes[i].toInt() xor headBytes[i - 1].toInt()).toByte()
            }
            if (headBytes.isNotEmpty()) headBytes[0] = (headBytes[0].toInt() xor 114).toByte()
            val builder = StringBuilder()
                .append(String(headBytes, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 128))
            val tailBytes = byteArrayOf()
            for (i in tailBytes.size - 1 downTo 1) {
                tailBytes[i] = (tailBytes[i].toInt() xor tailBytes[i - 1].toInt()).toByte()
            }
            if (tailBytes.isNotEmpty()) tailBytes[0] = (tailBytes[0].toInt() xor 98).toByte()
            binding.titleView.text = builder
                .append(String(tailBytes, Charsets.UTF_8))
                .toString()
        }
    } }
