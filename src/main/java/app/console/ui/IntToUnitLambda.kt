/*
 * Converts the given number to an int and discards it, so the call only returns Unit.
 */
package app.console.ui

object IntToUnitLambda : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        value.toInt()
    }
}
