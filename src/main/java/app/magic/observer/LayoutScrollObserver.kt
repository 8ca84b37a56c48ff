package app.magic.observer

import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

import app.cache.LogProvider
import app.data.model.ImageList
import app.magic.databinding.CameraBinding
import app.dispatch.oO0O0O0_2

//分类订阅
class LayoutScrollObserver<T>(private val fragment: MagicCameraFragment) : oO0O0O0_2<Any?> {
    override fun onChanged(data: Any?) {

        val image = data as ImageList?
        LogProvider.getInstance().log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 173))
        //控制layout显示
        val binding = fragment.getBinding<CameraBinding>()
        // 获取当前布局的LayoutParams
        val layoutParams = binding.headerLayout.layoutParams as AppBarLayout.oOoOoOo
        // 设置滚动标志
        layoutParams.o00Oo = 1
        fragment.viewModel.collectTypes(image!!)
    }
}
