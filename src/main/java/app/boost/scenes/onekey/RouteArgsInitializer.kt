/*
 * Acts as a Postcard callback that puts the integer 2 under a decoded key before routing.
 */
package app.boost.scenes.onekey

import app.common.util.text.codec.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1

object RouteArgsInitializer : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(StringDecoder.decode(byteArrayOf(), 169), 2)
    }
}
