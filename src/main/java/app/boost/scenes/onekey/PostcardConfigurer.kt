package app.boost.scenes.onekey

import app.util.string.codec.core.StringDecoder
import com.alibaba.android.arouter.facade.Postcard

/**
 * [Postcard]配置函数
 */
val PostcardConfigurer: (Postcard) -> Unit = {
    it.withInt(StringDecoder.decode(byteArrayOf(), 34), 4)
}
