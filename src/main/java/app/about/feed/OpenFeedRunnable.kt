/*
 * When run, this clears the foreground tracker's finish flag and then, in a coroutine in the
 * fragment's scope, builds a key=value string from three AppProxy values. It encodes that string
 * as base64url, puts the result into a URL and opens the URL with WebRouter. Both the plain string
 * and the encoded string are logged only when level 1 is loggable.
 */
package app.about.feed

import app.base2.AppForegroundTracker
import app.common.log.LogUtils
import app.proxy.cache.AppProxy
import app.web2.WebRouter
import app.lib.common.base.util.log.AppLog
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class OpenFeedRunnable(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // The flag is cleared on the calling thread before the coroutine is launched, so it is
        // already false when the web screen opens.
        AppForegroundTracker.instance.shouldFinishActivities = false
        fragment.scope.launch {
            // The app's identifiers are joined into a query string, base64url-encoded and handed to the web page.
            val queryStrings = listOf(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 178) to AppProxy.getAppId(),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 92) to AppProxy.getProjectId(),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 4) to AppProxy.getLsn(),
            )
            // Each pair becomes "key=value" through a string template, so a null value would show
            // up as the text null. Values are not escaped before joining.
            val queryString =
                queryStrings.joinToString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 3)) {
                    "${it.first}=${it.second}"
                }
            if (LogUtils.isLoggable(1)) {
                AppLog.DebugLogger.debug(
                    o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0o0(
                        byteArrayOf(),
                        25,
                        StringBuilder(),
                        queryString
                    )
                )
            }
            // The string is encoded as UTF-8 bytes, so the same text always gives the same base64
            // output.
            val queryBytes = queryString.toByteArray(Charsets.UTF_8)

            // Okio's URL-safe alphabet uses '-' and '_' and pads with '='. For example, 3 bytes
            // become 4 characters, while 4 bytes become 8 characters ending in "==".
            val base64Url = queryBytes.toByteString().base64Url()
            if (LogUtils.isLoggable(1)) {
                AppLog.DebugLogger.debug(
                    o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0o0(
                        byteArrayOf(),
                        50,
                        StringBuilder(),
                        base64Url
                    )
                )
            }
            val url = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00oOoOO(
                byteArrayOf(),
                173,
                StringBuilder(),
                base64Url
            )
            // The title and mimeType travel with the built URL in a single RouteParams.
            WebRouter.launch(
                fragment.context,
                WebRouter.RouteParams(
                    url = url,
                    title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 162),
                    mimeType = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                        byteArrayOf(),
                        128
                    )
                )
            )
        }
    }

}
