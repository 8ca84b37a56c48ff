package app.phrase.award

import app.index.detail.ValuePair

internal suspend fun PhraseViewModel.selectPhraseAction(phrase: ValuePair) {
    stateHolder.gridDao.saveConfig(phrase.window)
    selectedPhraseLiveData.value = phrase
}
