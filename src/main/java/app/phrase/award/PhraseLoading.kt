package app.phrase.award

import app.anim.fly.ActivityLayoutUtils
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import dialog.GridSnapshotLoader
import dialog.PhraseDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Loads the stored counters and checkpoint, after the day's reset. */
internal suspend fun PhraseViewModel.loadContainerItem() {
    val pair = withContext(Dispatchers.IO) {
        stateHolder.gridDao.clear()
        GridSnapshotLoader(stateHolder).load()
    }
    selectPhraseAction(pair)
}

/** Loads a new idiom grid with its answer options from the phrase database. */
internal suspend fun PhraseViewModel.loadOnlineConfig() {
    val group = withContext(Dispatchers.IO) { PhraseDataLoader(stateHolder).load() }
    phraseGroupLiveData.value = group
}

/** After a while on a new grid, a guide points at the right answer. */
internal suspend fun updateRewardState(fragment: PhraseFragment) {
    delay(GUIDE_DELAY_MILLIS)
    val target = fragment.findSelectedView() ?: return
    fragment.overlayView = ActivityLayoutUtils().addLottieOverlay(fragment.requireBinding().flyContainer, target)
}

private const val GUIDE_DELAY_MILLIS = 3000L
