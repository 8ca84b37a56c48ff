/*
 * Shows the app's own launcher icon in a shaped image view, or hides the view, depending on a
 * ConfigStore string. The choice is made once in init, so a later config change does not affect a
 * view that already exists.
 */
package com.tz.scenes.impl.ui.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.google.android.material.imageview.ShapeableImageView

import base.scenes.common.status.config.ConfigStore

class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        val value = ConfigStore.getString(
            oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 150)
        )
        // The view is hidden only when the stored string is non-empty and differs from a second
        // fixed string; an empty or matching value shows the icon.
        if (value.isNotEmpty() && value != oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 123)) {
            setVisibility(View.GONE)
        } else {
            setVisibility(View.VISIBLE)
            // If the lookup returns null, the view stays visible with whatever drawable its
            // attributes gave it.
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        return try {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
