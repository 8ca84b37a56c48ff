/*
 * Persists the phrase's counters first, then publishes that phrase as the selected one.
 */
package app.phrase.award

import app.index.detail.CameraThread as ValuePair

internal suspend fun PhraseViewModel.selectPhraseAction(phrase: ValuePair) {
    stateHolder.gridDao.saveConfig(phrase.counters)
    selectedPhraseLiveData.value = phrase
}
