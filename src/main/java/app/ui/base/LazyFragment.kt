/*
 * Fragment base that defers data and view setup until the fragment is first visible. It also owns
 * a lazily built loading dialog with show, hide and cancel-setting helpers.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.framework.AppComponentHolder
import app.ui.dialog2.LoadingDialog

abstract class LazyFragment : AppComponentHolder.NavigationService() {

    private val mLoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun initLayout() {}

    /**
     * initData runs before initView, so views can use what the data step prepared.
     */
    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on every hide and show toggle, not only the first one.
        onFirstVisibleRunner.run()
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Installing the back-key listener here means calling this also stops the back key from
        // closing the dialog, whatever value is passed.
        mLoadingDialog.setOnKeyListener(LoadingBackKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(cancel)
    }

    /**
     * While the dialog is already showing, a repeated call only replaces its message.
     */
    fun showLoading(msg: String = "") {
        mLoadingDialog.setMessage(msg)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    fun hideLoading() {
        // Does nothing when the dialog isn't showing.
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }


    /**
     * Same back-key rule as DialogBackKeyListener, kept as a nested object.
     */
    object LoadingBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                event!!.repeatCount == 0
            } else {
                false
            }
        }
    }

    abstract fun initData()

    abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
