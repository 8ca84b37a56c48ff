/*
 * Closes the edit screen whenever an activity result is anything other than RESULT_OK (-1).
 */
package app.changebg.edit.handler

import app.background.edit.BackgroundEditActivity

internal class ActivityResultFinisher(
    private val activity: BackgroundEditActivity,
) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        if (resultCode != -1) {
            activity.finish()
        }
    }
}
