package app.base.common.android.ui.page

import androidx.appcompat.app.AppCompatActivity

/** Activity that hosts a page; [dismiss] closes it. */
abstract class BaseActivity : AppCompatActivity() {
    open fun dismiss() {
        finish()
    }
}
