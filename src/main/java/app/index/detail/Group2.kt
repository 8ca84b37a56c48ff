/*
 * An immutable record that ties a ranked, sized group to its start and end Postings, notes and
 * member tags.
 */
package app.index.detail

import app.index.model.Posting

data class Group2(val rank: Int,
                 val size: Int,
                 val start: Posting,
                 val end: Posting,
                 val name: String,
                 val notes: List<Note>,
                 val members: List<Tag>
)
