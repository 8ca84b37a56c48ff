package app.web2

import android.webkit.ValueCallback
import app.lib.common.base.util.log.AppLog

/**
 * 结果回调
 *
 * 通过 [ValueCallback] 接收结果，并记录日志。
 *
 * @param owner 所属的 [WebPageController] 实例
 */
class ResultCallback(val owner: WebPageController) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        AppLog.create().info(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 176) + owner.urlState)
    }
}
