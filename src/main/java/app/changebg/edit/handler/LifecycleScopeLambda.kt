/*
 * When invoked, runs StickerSaveContinuation in the owner's host lifecycleScope, which cancels it
 * once that lifecycle is destroyed.
 */
package app.changebg.edit.handler

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LifecycleScopeLambda(val owner: OpenDialogLambda) : () -> Unit {
    override fun invoke() {
        val provider = owner.host
        val scope = provider.lifecycleScope
        val block = StickerSaveContinuation(this)
        scope.launch { block(this) }
    }
}
