/*
 * Formats a Route2 into a one-line summary: title, a colon, urlValue, a decoded separator and
 * closeButton. Routes without a path end with "]". Otherwise ByteTextSource.closeWith appends the
 * path entries joined by a decoded separator and closes with ')'.
 */
package app.console.ui

import ad.sdk.config.AppSettings.Route2
import app.util.format.text.ByteTextSource
import app.util.text.codec.cipher.StringDecoder
import common.text.TextCodec

object StateSummaryFormatter : Function1<Route2, String> {
    override fun invoke(route: Route2): String {
        // isNullOrEmpty treats a null list and an empty list alike, so the else branch only runs
        // with at least one entry.
        return if (route.path.isNullOrEmpty()) {
            route.title + ":" + route.urlValue + StringDecoder.decode(byteArrayOf(), 247) + route.closeButton + "]"
        } else {
            // The null check above guarantees that the `!!` on route.path cannot throw here.
            ByteTextSource.closeWith(
                StringBuilder()
                    .append(route.title)
                    .append(':')
                    .append(route.urlValue)
                    .append(StringDecoder.decode(byteArrayOf(), 142)).append(route.closeButton)
                    .append(TextCodec.decode(byteArrayOf(), 17)),
                route.path!!.joinToString(
                    separator = StringDecoder.decode(byteArrayOf(), 227),
                    transform = LogStringLambda
                ),
                ')'
            )
        }
    }
}
