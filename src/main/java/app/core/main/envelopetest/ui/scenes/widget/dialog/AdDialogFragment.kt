/*
 * Builds a cancelable dialog from an inflated layout, shows it, and wires the layout's button to
 * cancel that dialog.
 */
package app.core.main.envelopetest.ui.scenes.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.core.main.R

object AdDialogFragment {

    @JvmStatic
    fun showAdDialog(context: Context) {
        val itemAdView = View.inflate(
            context,
            R.layout.cleanupx_open_tools_failure, null
        )
        val findViewById: View? =
            itemAdView.findViewById(R.id.button)
        // Throws if the layout has no view with this id, or if that view is not a Button.
        val button: Button = findViewById as Button
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setView(itemAdView)
        // Lets the back key cancel the dialog as well as the button.
        builder.setCancelable(true)
        val show: AlertDialog = builder.create()
        show.show()

        button.setOnClickListener {
            show?.cancel()

        }
    }
}
