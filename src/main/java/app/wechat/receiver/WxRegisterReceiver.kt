package app.wechat.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lib.common.base.util.log.AppLog
import app.network.SettingsReader
import com.support.text.codec.core.ByteDecoder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import oooooOo.ooOO00OO.o00Oo

class WxRegisterReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLog.getLogger(WxRegisterReceiver::class.java.simpleName).info(ByteDecoder.decode(byteArrayOf(), 62))
        context?.let {
            // The stored app id is used both to create the API and to register the app
            val appId = SettingsReader.getString(context.applicationContext, o00Oo.o0o00oO0(byteArrayOf(), 132), "")
            WXAPIFactory.createWXAPI(context, appId).registerApp(appId)
        }
    }
}
