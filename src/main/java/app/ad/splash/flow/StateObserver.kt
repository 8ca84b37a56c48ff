/*
 * Casts each value to AdSlot, attaches a new SimpleNativeRenderer and tags it from the owner's
 * store; any other type throws.
 */
package app.ad.splash.flow

import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

class StateObserver<T>(private val owner: AuthViewModel) : ValueConsumer<T> {
    override fun accept(value: T) {
        val ad = value as AdSlot
        ad.group = ads.view.template.SimpleNativeRenderer()
        ad.putExtra(owner.store.from, owner.store.flowKey)
    }
}
