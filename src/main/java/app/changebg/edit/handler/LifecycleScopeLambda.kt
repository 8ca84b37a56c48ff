package app.changebg.edit.handler

import base.functions.Callback2
import lib.common.util.Closeables
import support.lifecycle.LifecycleScopes

class LifecycleScopeLambda(val owner: OpenDialogLambda) : Callback2<Unit> {
    override fun invoke() {
        val provider = owner.host
        val scope = LifecycleScopes.scopeOf(provider)
        val block = StickerSaveContinuation(this, null)
        Closeables.launch(
            scope, null, null, block, 3, null as Any?
        )
    }
}
