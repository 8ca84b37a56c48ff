package com.app.common.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base of the game screens: builds its content ([initContent]) once it is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent()
    }

    abstract fun initContent()
}
