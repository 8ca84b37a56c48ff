package app.wallpaper.detail.ui

import app.proxy.cache.Logger
import app.card.model.TrackInfo

class MarkPlayedLambda(val owner: ChildFragmentLambda) : Function0<Unit> {

    override fun invoke() {
        Logger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 152))
        owner.fragment.binding.playerView.setTipText(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83))
        owner.fragment.binding.playerView.setPlayImgVisible(false)
        (owner.fragment.wallpapers.get(owner.fragment.currentPosition) as TrackInfo).explicit = true
    }
}
