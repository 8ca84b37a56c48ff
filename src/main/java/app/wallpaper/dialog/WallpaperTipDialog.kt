/*
 * Shows a bottom-anchored sheet, as tall as the screen, that applies a bitmap as the home-screen
 * or lock-screen wallpaper or opens a preview dialog. The bitmap comes from a BitmapState view
 * model scoped to the host activity, so it is shared with other screens of that activity. The
 * three action rows get click handlers only after the observer receives a bitmap. Touching outside
 * does not cancel the sheet; it closes through the Cancel button or through
 * BackKeyDismissListener.
 */
package app.wallpaper.dialog

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.impl.StringCodec
import base.common.util.display.ScreenUtils as DisplayUtil
import app.core.ui.base.dialog.BaseDialogFragment
import app.lib.common.base.util.log.AppLog as Logger
import app.modules.media.wallpaper.databinding.LockScreenTipBinding
import app.wallpaper.viewmodel.BitmapState
import app.clicks.setOnDebouncedClick

class WallpaperTipDialog : BaseDialogFragment<LockScreenTipBinding>() {

    private lateinit var binding: LockScreenTipBinding
    /**
     * Created on first Preview tap and reused for later taps.
     */
    private val helper by lazy { WallpaperPreviewDialog() }
    /**
     * Activity scope makes every fragment of the activity get the same BitmapState;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Kept in a field because the click handlers and the observer read views from it later.
        binding = LockScreenTipBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getLayoutHeight(): Int {
        return DisplayUtil.getScreenHeight()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.log(StringCodec.decode(byteArrayOf(), 113))

        // With cancel disabled, the key listener and the Cancel button are the only ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyDismissListener())

        binding.btnCancel.setOnClickListener {
            Logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 57))
            // Reports -1 before closing; the state-loss variant does not throw if the host state
            // is already saved.
            setResultCode(-1)
            dismissAllowingStateLoss()
        }

        viewModel.bitmap.observe(this, object : Observer<Bitmap?> {
            override fun onChanged(bitmap: Bitmap?) {
                // A null bitmap throws NullPointerException here.
                val value = bitmap!!
                // 应用为桌面壁纸
                binding.tvHomeScreen.setOnDebouncedClick { setHomeScreenWallpaper(value) }
                // 应用为锁屏壁纸
                binding.tvLockScreen.setOnDebouncedClick { setLockScreenWallpaper(value) }
                // Each new bitmap replaces all three handlers, so taps use the latest bitmap.
                binding.tvPreview.setOnDebouncedClick { showTipDialog() }
            }
        })
    }

    private fun setHomeScreenWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        val version = Build.VERSION.SDK_INT
        // From API 24, FLAG_SYSTEM targets only the home screen; the null crop uses the whole
        // bitmap and true allows backup. Older versions have no flag, so the plain call sets the
        // system wallpaper.
        if (version >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    private fun setLockScreenWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        val version = Build.VERSION.SDK_INT
        // FLAG_LOCK targets only the lock screen; before API 24 the fallback sets the system
        // wallpaper instead.
        if (version >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    private fun showTipDialog() {
        // 逐字节异或还原字符串
        val bs = byteArrayOf()
        // Walks from the last byte back so each byte is combined with its predecessor before that
        // predecessor changes.
        var index = bs.size - 1
        while (index >= 1) {
            val previous = index - 1
            bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
            index = previous
        }
        // The guard keeps index 0 from being read when the array is empty.
        if (bs.isNotEmpty()) bs[0] = (7 xor bs[0].toInt()).toByte()
        // The restored bytes are read as UTF-8 and passed to the preview dialog.
        helper.showDialog(parentFragmentManager, String(bs, Charsets.UTF_8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
