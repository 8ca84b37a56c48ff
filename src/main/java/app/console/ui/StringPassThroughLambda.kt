/*
 * Identity mapping that returns the given string unchanged, the same as LogStringLambda.
 */
package app.console.ui

object StringPassThroughLambda : Function1<String, String> {
    override fun invoke(value: String): String = value
}
