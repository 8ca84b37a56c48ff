/*
 * Shows one of three media-cleanup screens, picked by numbers in the launch intent. initViews
 * reads a sort mode and a child-type number from the intent. It stores them, with a PageItem taken
 * from RouterHolder, in the activity's SortViewModel. It then sets the toolbar title and
 * action-button visibility and puts the chosen fragment in the container. currentFragment is kept
 * so that onActivityResult can pass results to the image adapter or the video loading dialog.
 * Destroying the activity clears SelectionRepository.
 */
package app.media.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.arch.viewmodel.IViewModelProvider
import app.base.common.nav.route.store.RouterHolder
import app.cleanup.sort.CleanDocumentFragment
import app.cleanup.sort.ImageCleanFragment
import app.cleanup.viewmodel.SortViewModel
import app.functional.PageItem
import app.media.R
import app.media.databinding.CleanupActivityMediaCleanBinding
import app.ui.base2.BaseBindingActivity
import app.ui.base2.BaseViewModel2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.mediaClean.VideoCleanFragment
import app.selection.SelectionRepository
import common.text.TextCodec

/**
 * ARouter opens this activity by this path string instead of by class.
 */
@Route(path = "/mc/activity/mediaClean")
class MediaCleanActivity : BaseBindingActivity(), IViewModelProvider<BaseViewModel2?> {

    /**
     * Set only in initViews, and stays null when the child type matches no branch; then nothing is
     * committed and onActivityResult forwards nothing.
     */
    private var currentFragment: Fragment? = null

    /**
     * Starts as IMG, so it remains IMG when the child type matches no branch.
     */
    private var childType = ChildFragment.IMG

    override fun getLayoutId(): Int = R.layout.cleanup_activity_media_clean

    /**
     * Built on first access, so the first cast to SortViewModel in initViews creates it.
     */
    override val viewModel: BaseViewModel2? by lazy { createViewModel() }

    fun createViewModel(): BaseViewModel2? {
        // Scoped to this activity's viewModelStore, so the same SortViewModel is returned for the
        // life of that store.
        return ViewModelProvider(viewModelStore, SortViewModel.Factory()).get(SortViewModel::class.java)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) { }

    override fun initViews() {
        // A transparent status bar plus LAYOUT_FULLSCREEN lets content draw behind it;
        // LAYOUT_STABLE keeps the insets fixed.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The cutout mode field exists only from API 28, so the check guards older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // With a null intent, no sort mode, selection or fragment is set, but the click listeners
        // below are still attached.
        intent?.let {
            (viewModel as SortViewModel).sortMode = it.getIntExtra(TextCodec.decode(byteArrayOf(), 228), 0)
            // A missing extra gives 0, which matches no branch, so the container stays empty.
            val childFragment = it.getIntExtra(TextCodec.decode(byteArrayOf(), 13), 0)
            (viewModel as SortViewModel).selection = RouterHolder.instance
                ?.get(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 207)) as? PageItem
            // 2 shows images, 3 videos, 4 documents; any other value shows nothing
            when (childFragment) {
                2 -> {
                    childType = ChildFragment.IMG
                    with(mBinding as CleanupActivityMediaCleanBinding) {
                        toolbarLayout.toolbar.title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 30)
                        // The action button shows for images and videos and is hidden for
                        // documents.
                        actionView.visibility = View.VISIBLE
                    }

                    currentFragment = ImageCleanFragment()
                }
                3 -> {
                    childType = ChildFragment.VIDEO
                    with(mBinding as CleanupActivityMediaCleanBinding) {
                        toolbarLayout.toolbar.title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 61)
                        actionView.visibility = View.VISIBLE
                    }

                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    childType = ChildFragment.DOCUMENT
                    with(mBinding as CleanupActivityMediaCleanBinding) {
                        toolbarLayout.toolbar.title = TextCodec.decode(byteArrayOf(), 67)
                        actionView.visibility = View.GONE
                    }
                    currentFragment = CleanDocumentFragment()
                }
            }

            currentFragment?.let { fragment ->
                // Put the selected child fragment into the container
                val transaction = supportFragmentManager.beginTransaction()
                // replace removes whatever fragment the container already holds, so running this
                // again does not stack fragments.
                transaction.replace(R.id.container, fragment)
                // commit schedules the transaction, so the fragment is attached after initViews
                // returns, not during it.
                transaction.commit()
            }
        }

        (mBinding as CleanupActivityMediaCleanBinding).actionView.setOnClickListener(NavClickListener)

        (mBinding as CleanupActivityMediaCleanBinding).toolbarLayout.toolbar.setNavigationOnClickListener {
            // Closing leads to onDestroy, which clears the shared selection.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both targets are nullable helpers, so nothing is forwarded until the fragment has
        // created them; the document fragment receives nothing here.
        currentFragment?.let { fragment ->
            when (fragment) {
                is ImageCleanFragment -> fragment.imageAdapter?.onActivityResult(requestCode, resultCode)
                is VideoCleanFragment -> fragment.loadingDialog?.onActivityResult(requestCode, resultCode)
                else -> {}
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so a selection never outlives this activity instance.
        SelectionRepository.instance.clear()
    }

    /**
     * Holds no state, so one object serves every click; each click builds a new route request for
     * a fixed path and navigates.
     */
    object NavClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance()
                .build(TextCodec.decode(byteArrayOf(), 157))
                .navigation()
        }
    }
}
