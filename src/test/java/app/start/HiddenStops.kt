package app.start

import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertThrows

/**
 * Checks that [error] is the stop of a hidden string at its named call: exactly of [type] and thrown by
 * [className].[method] (its first frame outside the JDK), so that another fault on the way fails the test.
 */
fun <T : Throwable> checkStop(error: Throwable?, type: Class<T>, className: String, method: String): T {
    val origin = error?.stackTrace?.firstOrNull { !it.className.startsWith("java.") && !it.className.startsWith("jdk.") }
    if (error?.javaClass != type || origin?.className != className || origin.methodName != method) {
        throw AssertionError("expected ${type.simpleName} from $className.$method, got $error at $origin", error)
    }
    return type.cast(error)
}

/** Runs [block], which must stop at [className].[method] with [type] (see [checkStop]). */
fun <T : Throwable> assertStop(type: Class<T>, className: String, method: String, block: () -> Unit): T =
    checkStop(assertThrows(Throwable::class.java, block), type, className, method)

/** A hidden colour: `Color.parseColor("")` reads the first character of the empty string. */
fun checkColourStop(error: Throwable?): StringIndexOutOfBoundsException =
    checkStop(error, StringIndexOutOfBoundsException::class.java, "android.graphics.Color", "parseColor").also {
        // charAt(0) fails only on an empty string
        if (it.message?.let { m -> m.endsWith("range: 0") || m.endsWith("length 0") } != true) throw AssertionError("parseColor of a non-empty string", it)
    }

/** Runs [block], which must stop at a hidden colour (see [checkColourStop]). */
fun assertColourStop(block: () -> Unit): StringIndexOutOfBoundsException =
    checkColourStop(assertThrows(Throwable::class.java, block))

/** Runs [block], which must stop at a hidden route path: ARouter's `build("")` refuses an empty path. */
fun assertRouteStop(block: () -> Unit): HandlerException =
    assertStop(HandlerException::class.java, "com.alibaba.android.arouter.launcher._ARouter", "build", block)
