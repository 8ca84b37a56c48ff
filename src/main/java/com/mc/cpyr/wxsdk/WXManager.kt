/*
 * Wraps WeChat login and sharing through SocialManager, keeps a login flag in MMKV, and saves
 * bitmaps as PNG files. Construction stores the owner, loads the saved flag into the companion's
 * loginState and registers the manager as a lifecycle observer. On ON_DESTROY it removes itself
 * from AppActivityContainer and drops shareListener. loginState lives in the companion, so every
 * instance shares it.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.base.framework.core.di.agent.WxAgent
import app.framework.AppComponentHolder
import app.base.framework.core.tools.log.Logger
import app.wx.callback.ToastResultCallback
import app.wechat.auth.model.WxAccessToken
import app.shared.common.wechat.observer.AppActivityContainer
import app.strings.codec.bytes.impl.ByteDecoder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.HashMap
import support.text.StringDecoder

/**
 * <pre>
 * desc   : 微信管理类
 *
 * </pre>
 */
class WXManager(context: Context, owner: LifecycleOwner) :
    LifecycleObserver {

    private val componentProvider = lazy {
        AppComponentHolder.baseAppComponent
    }

    //微信代理初始化
    val agent: WxAgent by lazy {
        // Created on first read from owner, which init assigns first.
        WxAgent(this.owner)
    }
    /**
     * The weak reference keeps this manager from holding the context alive.
     */
    var contextRef: WeakReference<Context> = WeakReference(context)
    private val kvStore: MMKV = MMKV.defaultMMKV()

    val gson = Gson()

    lateinit var owner: LifecycleOwner

    //分享回调接口定义
    var shareListener: ShareCallback? = null

    /**
     * Setting loginState.value in this block requires construction on the main thread, as
     * LiveData.setValue checks it.
     */
    init {
        this.owner = owner
        //读取保存的登录状态
        loginState.value = kvStore.decodeBool(ByteDecoder.decode(byteArrayOf(), 190), false)
        //WX生命周期监听
        owner.lifecycle.addObserver(this)
    }

    companion object {

        val loginState = MutableLiveData<Boolean>()

        init {
            ByteDecoder.decode(byteArrayOf(), 229)
            StringDecoder.decode(byteArrayOf(), 184)
        }

        /**
         * Each read builds a fresh tagged printer.
         */
        val logger: Logger.Printer
            get() = Logger.tag(StringDecoder.decode(byteArrayOf(), 125))

        /**
         * 微信登录授权
         */
        @JvmStatic
        fun login2(manager: WXManager) {
            // The result goes to ToastResultCallback, which receives this manager.
            SocialManager.getInstance().login(1, ToastResultCallback(manager))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this, shareListener is null, so no share result can reach the old listener.
        logger.log(StringDecoder.decode(byteArrayOf(), 231))
        AppActivityContainer.instance.removeObserver(this)
        shareListener = null
    }

    /**
     * 持久化微信授权登录状态
     */
    fun saveLoginState(state: Boolean) {
        // Only MMKV is written; loginState keeps its current value.
        kvStore.encode(ByteDecoder.decode(byteArrayOf(), 177), state)
    }


    /**
     * 分享
     */
    fun share2(i: Int, map: java.util.HashMap<String, String>): Boolean =
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            val toast =
                Toast.makeText(
                    AppComponentHolder.baseAppComponent.context(),
                    ByteDecoder.decode(byteArrayOf(), 26),
                    Toast.LENGTH_SHORT
                )
            toast.show()
            false
        } else {
            val params = HashMap<String, String>()
            params.put(
                ByteDecoder.decode(byteArrayOf(), 254),
                ByteDecoder.decode(byteArrayOf(), 123)
            )
            params.put(ByteDecoder.decode(byteArrayOf(), 187), i.toString())
            // Caller entries go in last, so any key matching a fixed entry replaces it.
            params.putAll(map)
            SocialManager.getInstance().share(params)
            true
        }

    /**
     * The file is written on the IO scheduler and the path is delivered on the main thread. Only
     * onNext is emitted, with no completion.
     */
    fun saveBitmap(bitmap: Bitmap, path: String): Observable<String> =
        Observable.create(BitmapSaver(path, bitmap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 将 bitmap 以 PNG 写入 path，并发出该路径
     */
    private class BitmapSaver(private val path: String, private val bitmap: Bitmap) :
        ObservableOnSubscribe<String> {

        override fun subscribe(emitter: ObservableEmitter<String>) {
            val file = File(path)

            // Deleting first means the new PNG replaces any file already at this path.
            if (file.exists()) {
                file.delete()
            }
            val out = FileOutputStream(file)
            // The quality value has no effect for PNG. The stream is closed and the bitmap
            // recycled only when compress succeeds, so callers must not reuse the bitmap
            // afterwards.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush()
                out.close()
                bitmap.recycle()
            }
            // The path is emitted even when compress returned false.
            emitter.onNext(path)
        }
    }


    /**
     * 分享的回调定义接口
     */
    interface ShareCallback {

        /**
         * 分享结果
         * @param code 分享码
         */
        fun onResult(code: Int, result: WxAccessToken?)
    }
}
