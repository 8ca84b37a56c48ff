package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base: [setupWindow] sets the window up before the content is built. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
    }

    open fun setupWindow() {}
}
