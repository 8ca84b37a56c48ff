package com.common.frame.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base: [initWindow] sets the window and the content up as the activity is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
    }

    abstract fun initWindow()
}
