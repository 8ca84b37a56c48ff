package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

class ItemComparator2<T> : Comparator<T> {
	// Descending by offset: the second entry's offset is compared against the first.
	override fun compare(o: T, o1: T): Int {
		return compareValues((o1 as MediaEntry).offset, (o as MediaEntry).offset)
	}
}
