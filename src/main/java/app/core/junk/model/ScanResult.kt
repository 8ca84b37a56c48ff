package app.core.junk.model

import app.functional.Section

/** The home header's scan result: the total junk size and its groups. */
class ScanResult(val totalSize: Long, val groups: List<JunkGroup>?) {

    companion object {
        /** Made from the tree scanner's result (its pages and their entries). */
        @JvmStatic
        fun of(section: Section?): ScanResult {
            val groups = section?.items?.map { page -> JunkGroup(page.size, page.entries?.map { JunkItem(it) }) }
            return ScanResult(section?.offset ?: 0L, groups)
        }
    }
}
