/*
 * Casts its input to FragmentFactory and returns what that factory's create produces.
 */
package app.feed.fragment

import app.routing.core.factory.FragmentFactory
import io.reactivex.rxjava3.functions.Function

object RequestMapper : Function<Any, Any> {
    override fun apply(factory: Any): Any {
        return (factory as FragmentFactory).create()
    }
}
