package app.index.detail

/** The idiom game's stored progress: the day's counters and the level checkpoint. */
data class ValuePair(
    val window: TimedCounters,
    val callback: Checkpoint
)
