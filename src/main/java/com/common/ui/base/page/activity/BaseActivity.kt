package com.common.ui.base.page.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base: [initView] runs once the activity is created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
