package app.common.base.ui.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base: [setupImmersiveWindow] lays the window out before the activity builds its content. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImmersiveWindow()
    }

    open fun setupImmersiveWindow() {}
}
