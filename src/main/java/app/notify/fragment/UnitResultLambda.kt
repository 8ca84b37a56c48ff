package app.notify.fragment

internal object UnitResultLambda : () -> Unit {
    override fun invoke() = Unit
}
