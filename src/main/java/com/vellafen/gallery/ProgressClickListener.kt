/*
 * Click handler for a RecycledActivity that acts on its selected items. It shows a loading dialog
 * that ignores outside touches. It then runs DrainStepsJob and DismissAndCollectJob in order
 * through a StepRunner.
 */
package com.vellafen.gallery

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.recycled.RecycledActivity
import app.ui.base.DialogBackKeyListener
import app.foundation.android.base.common.helper.StepRunner
import app.gallery.recycled.RecycledActivity.Companion.getSelectedItems
import kotlinx.coroutines.launch
import com.strings.guard.core.util.codec.StringDecoder

class ProgressClickListener(host: RecycledActivity) : View.OnClickListener {

    /**
     * Kept public so both steps can reach the activity's dialog, fragment manager and lifecycle
     * scope.
     */
    val host = host

    override fun onClick(view: View?) {
        val imageSet = host.getSelectedItems()
        host.loadingDialog.setMessage(StringDecoder.decode(byteArrayOf(), 165))
        if (!host.loadingDialog.isShowing) {
            host.loadingDialog.show()
        }
        host.loadingDialog.setOnKeyListener(DialogBackKeyListener)
        host.loadingDialog.setCanceledOnTouchOutside(false)
        val runner = StepRunner(null)
        // The order matters: items are queued before the next step hides the loading dialog and
        // shows the confirmation.
        runner.addStep(DrainStepsJob(this@ProgressClickListener, imageSet))
        runner.addStep(DismissAndCollectJob(this@ProgressClickListener, imageSet))
        // Running in lifecycleScope cancels the steps if the activity is destroyed.
        host.lifecycleScope.launch { runner.run() }
    }

}
