package dialog

import app.index.detail.ValuePair

class GridSnapshotLoader(private val repository: PhraseRepository) {

    fun load(): ValuePair =
        ValuePair(
            config = repository.gridDao.loadConfig(),
            state  = repository.gridDao.loadState()
        )
}
