/*
 * Converts the number to an int and discards it, so invoking it only returns Unit.
 */
package app.console.ui

object UnitLambda : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        value.toInt()
    }
}
