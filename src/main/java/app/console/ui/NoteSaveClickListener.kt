/*
 * Handles the confirm button of a code-entry dialog. It reads the typed text, then closes and
 * clears the dialog. It then builds the expected code from a fixed prefix, the current date and
 * time formatted with a decoded pattern, and a fixed suffix. Only an exact match writes true under
 * owner.flagKey in owner.storage and then calls owner.showFragment().
 */
package app.console.ui

import android.content.DialogInterface
import android.widget.EditText
import app.util.text.codec.cipher.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class NoteSaveClickListener(
    private val owner: PasswordDialogTask,
    private val input: EditText,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val inputText = input.text.toString()

        dialog.dismiss()
        input.setText("")

        // The time is formatted with the default locale, so the expected code changes with the
        // clock and with the device locale.
        val timestamp =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 19), Locale.getDefault()).format(Date())
        // The expected input is built from the current date
        val expected = buildString {
            val prefixBytes = byteArrayOf()
            // The loop walks from the last index down to 1, so each byte is combined with its
            // still-unchanged predecessor; walking forwards would give different bytes.
            for (index in prefixBytes.size - 1 downTo 1) {
                prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
            }
            if (prefixBytes.isNotEmpty()) prefixBytes[0] = (214 xor prefixBytes[0].toInt()).toByte()
            append(String(prefixBytes))
            append(timestamp)
            val suffixBytes = byteArrayOf(23)
            suffixBytes[0] = (33 xor suffixBytes[0].toInt()).toByte()
            append(String(suffixBytes))
        }

        // The comparison is exact and case-sensitive. On a mismatch nothing is stored and the
        // dialog stays closed.
        if (inputText == expected) {
            owner.storage.encode(owner.flagKey, true)
            owner.showFragment()
        }
    }
}
