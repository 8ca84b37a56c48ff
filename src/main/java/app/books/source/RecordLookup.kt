/*
 * Declares one lookup from a nullable key to a BookSummary, which may itself be null.
 */
package app.books.source

import app.books.model.BookSummary

interface RecordLookup {
    fun findByKey(key: String?): BookSummary?
}
