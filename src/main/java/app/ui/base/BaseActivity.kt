/*
 * Base screen that, on creation, sets its content view from the subclass's layout id and then
 * calls initViews. Saved-state bundles are passed straight to the subclass's initWithBundle hook.
 */
package app.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.framework.AppComponentHolder
import app.ui.dialog2.LoadingDialog

abstract class BaseActivity : AppComponentHolder.BaseActivity() {

    /**
     * Built on first access only, so screens that never show loading never create the dialog.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate() {
        setupLayout()
        initViews()
    }

    override fun onInitBundle(savedInstanceState: Bundle?) {
        initWithBundle(savedInstanceState)
    }


    open fun setupLayout() {
        setContentView(getLayoutId())
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * view初始化
     */
    abstract fun initViews()

    /**
     * bundle 部分的初始化
     */
    abstract fun initWithBundle(savedInstanceState: Bundle?)

}
