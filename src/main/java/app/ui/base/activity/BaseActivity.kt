package app.ui.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the route container: sets the window up, then shows the screen's fragment.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        showFragment()
    }

    open fun setupWindow(savedInstanceState: Bundle?) {
    }

    abstract fun showFragment()
}
