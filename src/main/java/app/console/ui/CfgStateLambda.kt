/*
 * Maps a Route2 to a "title:urlValue" label. The three shared instances differ only in their kind
 * code, and all three produce the same text.
 */
package app.console.ui

import ad.sdk.config.AppSettings.Route2

/**
 * Kinds 0, 1 and 2 build the identical string, and any other kind throws NullPointerException when
 * invoked.
 */
class CfgStateLambda(private val kind: Int) : Function1<Route2, String> {
    override fun invoke(route: Route2): String {
        return when (kind) {
            0 -> route.title + ":" + route.urlValue
            1 -> route.title + ":" + route.urlValue
            2 -> route.title + ":" + route.urlValue
            else -> throw NullPointerException()
        }
    }

    /**
     * These are the only instances created here, so every call goes through a valid kind.
     */
    companion object {
        val first = CfgStateLambda(0)
        val second = CfgStateLambda(1)
        val third = CfgStateLambda(2)
    }
}
