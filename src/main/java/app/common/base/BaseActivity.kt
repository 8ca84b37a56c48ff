package app.common.base

import androidx.appcompat.app.AppCompatActivity

/** Activity base of the app.base3 screens. */
abstract class BaseActivity : AppCompatActivity()
