/*
 * Holds the Application; reading it before assignment throws UninitializedPropertyAccessException.
 */
package app.storage.util

import android.app.Application
import android.content.Context

object AppHolder {

    lateinit var application: Application

    fun getContext(): Context = application
}
