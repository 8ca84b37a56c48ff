/*
 * Supplies a new ScenesManager on each call.
 */
package com.vellafen.sceneslib.manager.scenes

public object ScenesManagerFactory : () -> ScenesManager {
    public override fun invoke(): ScenesManager {
        return ScenesManager()
    }
}
