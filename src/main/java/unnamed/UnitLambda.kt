/*
 * Zero-argument function object chosen by an index; the companion keeps the instances for 0 and 1,
 * and any other index makes invoke throw NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UnitLambda(@JvmField val index: Int) : Lambda<Unit>(0), () -> Unit {
  // Both known instances simply return Unit
  override fun invoke(): Unit = when (index) {
    0 -> Unit
    1 -> Unit
    else -> throw NullPointerException()
  }

  companion object {
    @JvmField
    val ZERO_ARITY = UnitLambda(0)
    @JvmField
    val ONE_ARITY = UnitLambda(1)
  }
}
