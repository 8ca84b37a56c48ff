/*
 * Pairs a set of timed counters with a checkpoint as one value.
 */
package app.index.detail

data class CameraThread(
    val counters: TimedCounters,
    val checkpoint: Checkpoint
)
