/*
 * Declares three queries that return BookRecord lists: by id strings, by ISBN strings, or all
 * records.
 */
package app.books.source

import app.books.model.BookRecord

interface RecordSource {
    fun findByIds(ids: List<String>): List<BookRecord>
    fun findByIsbns(isbns: List<String>): List<BookRecord>
    fun findAll(): List<BookRecord>
}
