package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator
import o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo

class ItemComparator2<T> : Comparator<T> {
	// Descending by offset: the second entry's offset is compared against the first.
	override fun compare(o: T, o1: T): Int {
		return o00Oo.o0oOoooo((o1 as MediaEntry).offset, (o as MediaEntry).offset)
	}
}
