package app.game.core.phrase.ui

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** The idiom page's toolbar: back and the wallet both leave the game. */
class PhraseToolbarListener(private val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {

    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }
}
