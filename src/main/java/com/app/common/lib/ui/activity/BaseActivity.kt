package com.app.common.lib.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the container screens: reads the intent extras, asks the screen to create its
 * content ([createFragment]) and then lets it prepare the content.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Whether [createFragment] found the content to show. */
    var isContentReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras(savedInstanceState)
        isContentReady = createFragment()
        onPrepareContent()
    }

    open fun readIntentExtras(savedInstanceState: Bundle?) {
    }

    open fun createFragment(): Boolean = true

    abstract fun onPrepareContent()

    /** The screen has nothing to show: it closes. */
    open fun onContentMissing() {
        finish()
    }
}
