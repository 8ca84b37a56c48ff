package app.proxy.cache

import kotlin.random.Random

/** Picks one of its entries at random, each as likely as its weight. */
class WeightedPicker<T> {

    class Entry<T>(val value: T) {
        /** The weight the entry was added with. */
        var weight = 0
    }

    private val entries = ArrayList<Pair<Entry<T>, Int>>()

    fun addEntry(entry: Entry<T>, weight: Int) {
        entry.weight = weight
        entries.add(entry to weight)
    }

    fun pickEntry(): Entry<T> {
        var roll = Random.nextInt(entries.sumOf { it.second })
        for ((entry, weight) in entries) {
            if (roll < weight) return entry
            roll -= weight
        }
        return entries.last().first
    }

    fun pickValue(): T = pickEntry().value
}
