// Stand-in for the VIMedia social SDK (WeChat login and share through the vendor's agent).
// No sign-in service can be had here: no social agent is supported, so login and user-info
// requests answer with a failure, and share does nothing.
package com.vimedia.social

import app.social.login.ResultCallback
import app.social.login.SocialResult

class SocialManager private constructor() {

    fun isSupportSocialAgent(type: Int): Boolean = false

    fun login(type: Int, callback: ResultCallback?) {
        callback?.onResult(SocialResult(0, "social agent $type not available"))
    }

    fun updateUserInfo(type: Int, callback: ResultCallback?) {
        callback?.onResult(SocialResult(0, "social agent $type not available"))
    }

    fun share(params: HashMap<String, String>) {}

    companion object {
        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
