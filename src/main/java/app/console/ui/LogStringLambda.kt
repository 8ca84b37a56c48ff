/*
 * Returns its argument unchanged; StateSummaryFormatter uses it to join path entries exactly as
 * stored.
 */
package app.console.ui

object LogStringLambda : Function1<String, String> {
    override fun invoke(value: String): String = value
}
