/*
 * Shows a permission guide screen from a layout resource and closes it through a debounced click
 * on its empty view.
 */
package app.permission.guide

import android.os.Bundle
import android.view.View
import app.clicks.setOnDebouncedClick
import app.splash2.CameraThread
import app.splash2.ViewIds
import app.ui.base.BaseActivity

class PermissionGuideActivity : BaseActivity() {

    /**
     * Set only in initViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var guideEmptyView: View

    override fun getLayoutId(): Int {
        return CameraThread.data_activity_permission_guide
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
    }

    override fun initViews() {
        // The !! makes a layout without this view fail here with a NullPointerException.
        guideEmptyView = findViewById(ViewIds.permission_guide_empty_view)!!
        // Tapping the empty view closes the guide
        guideEmptyView.setOnDebouncedClick {
            finish()
        }
    }
}
