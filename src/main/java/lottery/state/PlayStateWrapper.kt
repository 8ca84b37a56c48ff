/*
 * Makes two wrappers equal, and hash alike, exactly when their PlayState values are equal, so
 * wrappers can key maps or sets by state.
 */
package lottery.state

import app.text.builder.core.StringBuilderCipher
import com.mc.cpyr.module_player.PlayState

class PlayStateWrapper(val playState: PlayState) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStateWrapper) return false
        if (playState != other.playState) return false
        return true
    }

    /**
     * Must stay consistent with equals: equal PlayState values give equal wrapper hashes.
     */
    override fun hashCode(): Int {
        return playState.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180)).append(playState)
        return StringBuilderCipher.appendAndBuild(byteArrayOf(-112), 185, builder)
    }
}
