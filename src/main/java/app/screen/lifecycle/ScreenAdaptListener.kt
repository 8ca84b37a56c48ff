/*
 * Before AutoSize adapts a screen, refreshes its stored screen size from the activity and sets the
 * design size for the current orientation; nothing runs after adaptation.
 */
package app.screen.lifecycle

import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class ScreenAdaptListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // Index 0 of the returned size is stored as the width and index 1 as the height.
        AutoSizeConfig.getInstance().screenWidth= ScreenUtils.getScreenSize(
            activity
        )[0]
        AutoSizeConfig.getInstance().screenHeight= ScreenUtils.getScreenSize(
            activity
        )[1]
        // 设计尺寸随屏幕方向交换宽高
        if ((activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE)) {
            // Landscape uses 640x360 dp and portrait 360x640, so the longer design side follows
            // the longer screen side.
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity) {
    }

}
