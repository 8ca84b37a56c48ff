package app.framework.base.lib.ui.activity

import android.os.Bundle
import app.framework.AppComponentHolder

/** Activity base: reads the intent's extras (where the page also sets its content), then sets up the views. */
abstract class BaseActivity : AppComponentHolder.BaseActivity() {

    override fun onInitBundle(savedInstanceState: Bundle?) {
        readExtras(intent.extras)
    }

    override fun onCreate() {
        initViews()
    }

    abstract fun readExtras(extras: Bundle?)

    abstract fun initViews()
}
