package app.phrase.award

import app.index.detail.ValuePair

internal suspend fun PhraseViewModel.selectPhraseAction(phrase: ValuePair) {
    stateHolder.gridDao.save(phrase.window)
    selectedPhraseLiveData.oOO0Oo00(phrase)
}
