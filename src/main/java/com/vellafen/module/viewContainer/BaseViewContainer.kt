/*
 * Base for view containers that build their root view once, in the constructor, by calling the
 * subclass's createView.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>(val context: Context) {

    private lateinit var rootView: View

    /**
     * This runs before any subclass property initializers, so createView must not depend on them.
     */
    init {
        setRootView(createView(context))
    }

    abstract fun createView(context: Context):View

    open fun setRootView(view: View) {
        this.rootView = view
    }
}
