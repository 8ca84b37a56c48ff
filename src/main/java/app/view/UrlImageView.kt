/*
 * Image view that waits until layout before loading a URL, so the loader receives a real size.
 * setImageUrl stores a new URL, clears the request flag and asks for a relayout. The next onLayout
 * claims the flag once and requests a square image whose side is the larger laid-out side. If both
 * sides are zero, it falls back to 360 by 640 dp.
 */
package app.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoaderProxy
import java.util.concurrent.atomic.AtomicBoolean

class UrlImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var imageUrl: String = ""
    val loadRequested = AtomicBoolean(false)

    /**
     * 在布局完成后才真正发起图片加载
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 获取已布局后的确定尺寸
        val width = right - left
        val height = bottom - top

        // 如果有 URL 并且尚未请求过加载，现在发起加载请求
        if (imageUrl.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            if (width > 0 || height > 0) {
                // 使用布局后的实际尺寸进行加载
                val size = maxOf(width, height)
                buildImageRequest(size, size)
            } else {
                // 使用默认尺寸作为后备方案
                buildImageRequest(getDefaultWidth(), getDefaultHeight())
            }
        }
    }

    /**
     * 设置图片 URL
     * 注意：这里不直接触发加载，而是在 onLayout 回调后才真正加载
     */
    fun setImageUrl(url: String) {
        // Setting the same URL again is ignored, so it never triggers a reload.
        if (url != imageUrl) {
            imageUrl = url
            loadRequested.set(false)
            // 请求重新布局以触发图片加载
            requestLayout()
        }
    }

    private fun buildImageRequest(width: Int, height: Int) {
        ImageLoaderProxy.instance.loadSized(
            view = this,
            model = imageUrl,
            placeholder = 0,
            width = width,
            height = height
        );
    }

    private fun getDefaultWidth(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Converts dp to pixels using the system display density and rounds to the nearest pixel;
        // at density 3.0, 360 gives 1080.
        val dimension = (360 * displayMetrics.density + 0.5f).toInt()
        return dimension
    }

    private fun getDefaultHeight(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        val dimension = (640 * displayMetrics.density + 0.5f).toInt()
        return dimension
    }
}
