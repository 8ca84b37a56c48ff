/*
 * Accepts an Int and ignores it, serving as a no-op callback.
 */
package app.magic.observer

internal object IntToUnitLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
