package app.core.base.common.ui.activity

import android.os.Bundle
import base.ui.activity.ProxyActivity

/** Activity base that sets up its views once it is created. */
abstract class BaseActivity : ProxyActivity() {

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
