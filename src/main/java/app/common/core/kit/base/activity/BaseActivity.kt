package app.common.core.kit.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the deep-link screen: routes the link it was opened with as it starts. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeDeepLink()
    }

    abstract fun routeDeepLink()
}
