package app.magic.observer

import com.mc.cpyr.lib_camera.FaceType

import app.cache.LogProvider
import app.camera.config.FaceConfig

// 根据选中的序号设置人脸类型并跳转
object FaceTypeSelector : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == -2) {
            o0o00.oooOoO0o.o00Oo.o00Oo.oOoOoOo.o00Oo
                .oOoOoOo()
                .o00Oo(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2))
                .navigation()

        } else {
            LogProvider.getInstance().log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 245) + which)
            when (which) {
                0 -> FaceConfig.setType(FaceType.AGE_CHANGE)
                1 -> FaceConfig.setType(FaceType.BACK_CHILDHOOD)
                2 -> FaceConfig.setType(FaceType.CARTOON)
                3 -> FaceConfig.setType(FaceType.SWAP_GENDER)
            }


            o0o00.oooOoO0o.o00Oo.o00Oo.oOoOoOo.o00Oo.oOoOoOo()
                .o00Oo(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112)).navigation()

        }

    }


}
