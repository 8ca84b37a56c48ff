package dialog

import app.index.detail.ValuePair

class GridSnapshotLoader(private val repository: PhraseRepository) {

    fun load(): ValuePair =
        ValuePair(
            window   = repository.gridDao.loadConfig(),
            callback = repository.gridDao.loadState()
        )
}
