/*
 * On each ImageList update, makes the header's first child scroll with the content and hands the
 * list to the fragment's view model to collect its types.
 */
package app.magic.observer

import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

import app.cache.LogProvider
import app.data.model.ImageList
import app.magic.databinding.CameraBinding
import app.dispatch.ValueObserver

//分类订阅
class LayoutScrollObserver<T>(private val fragment: MagicCameraFragment) : ValueObserver {
    override fun onChanged(data: Any?) {

        val image = data as ImageList?
        LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 173))
        //控制layout显示
        val binding = fragment.getBinding<CameraBinding>()
        // 获取当前布局的LayoutParams
        val layoutParams = binding.headerLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        // 设置滚动标志
        layoutParams.scrollFlags = 1
        // Flag 1 is AppBarLayout's scroll flag. A null update throws on this assertion after that
        // flag has already been set.
        fragment.viewModel.collectTypes(image!!)
    }
}
