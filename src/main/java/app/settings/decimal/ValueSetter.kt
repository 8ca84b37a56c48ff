/*
 * Lets a float callback write straight into a presenter's subject.
 */
package app.settings.decimal

class ValueSetter(
    private val target: WagerPresenter
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        target.getSubject().value = value
    }
}
