package app.data.model

import kotlin.LazyThreadSafetyMode
import app.common.text.codec.bytedecoder.StringDecoder
import app.lottery.sdk.service.LotteryManager
import app.core.sdk.lottery.binding.NfAdTmplMediaPBinding
import app.core.sdk.lottery.channel.ConfiguredChannel
import app.core.sdk.lottery.config.ManagerConfig
import app.core.sdk.lottery.module.ConfiguredModule
import app.net.HttpClientFactory
import network.retrofit.adapter.call.CallAdapterFactories
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import strings.decoding.ByteStringDecoder
import support.runtime.core.defaults.CallAdapterDefaults

class ApiHolder {
    // 单例持有者（懒加载）
    companion object {
        val holderLazy: Lazy<ApiHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiHolder()
        }
    }

    // Sets up the manager's configuration and the components built from it
    init {
        val manager = LotteryManager.init()
        manager.config = ManagerConfig(
            ByteStringDecoder.decode(byteArrayOf(), 49),
            ByteStringDecoder.decode(byteArrayOf(), 49)
        )
        manager.module = ConfiguredModule(manager.config, StringDecoder.decode(byteArrayOf(), 25))
        // the created instance is not kept
        NfAdTmplMediaPBinding(manager.config, StringDecoder.decode(byteArrayOf(), 219))
        manager.channel = ConfiguredChannel(manager.config, StringDecoder.decode(byteArrayOf(), 151))
    }

    val api: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 242))
            .client(HttpClientFactory.create(true, false))
            .addCallAdapterFactory(CallAdapterFactories.create(CallAdapterDefaults.DEFAULT))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
