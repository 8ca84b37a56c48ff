/*
 * A callback object that turns a selected index into navigation. Index -2 opens one route
 * directly. Any other index is logged, mapped to a FaceType in FaceConfig, and then opens a second
 * route.
 */
package app.magic.observer

import com.mc.cpyr.lib_camera.FaceType

import app.cache.LogProvider
import app.camera.config.FaceConfig
import com.alibaba.android.arouter.launcher.ARouter

// 根据选中的序号设置人脸类型并跳转
object FaceTypeSelector : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == -2) {
            ARouter
                .getInstance()
                .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2))
                .navigation()

        } else {
            LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 245) + which)
            // Only 0–3 change FaceConfig.type: 2 sets CARTOON, while an index like 5 keeps the
            // previous type and still navigates.
            when (which) {
                0 -> FaceConfig.type = FaceType.AGE_CHANGE
                1 -> FaceConfig.type = FaceType.BACK_CHILDHOOD
                2 -> FaceConfig.type = FaceType.CARTOON
                3 -> FaceConfig.type = FaceType.SWAP_GENDER
            }


            ARouter.getInstance()
                .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112)).navigation()

        }

    }


}
