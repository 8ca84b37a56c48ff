/*
 * Dialog button listener with an empty body, so clicks do nothing else.
 */
package app.ads.dialog

object NoOpClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) { }
}
