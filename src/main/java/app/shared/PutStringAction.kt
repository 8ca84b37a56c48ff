/*
 * Puts one fixed string pair into a given editor; the caller must apply or commit.
 */
package app.shared

import android.content.SharedPreferences

class PutStringAction(
    val key: String,
    val value: String
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }

}
