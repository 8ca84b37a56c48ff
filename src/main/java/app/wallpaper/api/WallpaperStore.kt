/*
 * Contract for loading and saving a Checkpoint and TimedCounters, plus one clearing operation.
 */
package app.wallpaper.api

import app.index.detail.Checkpoint
import app.index.detail.TimedCounters

interface WallpaperStore {
    fun loadState(): Checkpoint

    fun loadConfig(): TimedCounters

    fun saveConfig(config: TimedCounters)

    fun saveState(state: Checkpoint)

    fun clear()
}
