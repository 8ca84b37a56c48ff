/*
 * Combines the grid DAO's loaded config and state into one ValuePair snapshot, reading config
 * first.
 */
package dialog

import app.index.detail.CameraThread as ValuePair

class GridSnapshotLoader(private val repository: PhraseRepository) {

    fun load(): ValuePair =
        ValuePair(
            counters   = repository.gridDao.loadConfig(),
            checkpoint = repository.gridDao.loadState()
        )
}
