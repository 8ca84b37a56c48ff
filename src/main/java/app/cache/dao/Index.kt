/*
 * Declares a search contract with no implementation here: key-and-field lookups each yield one
 * Posting, while prefix listings yield strings capped by a limit.
 */
package app.cache.dao

import app.index.model.Posting

interface Index {
    /**
     * The return type is non-null, so an implementation must produce a Posting or throw when
     * nothing matches.
     */
    fun lookupExact(
        key: String, 
        field: String
    ): Posting
    
    fun lookupFuzzy(
        key: String, 
        field: String
    ): Posting
    
    fun lookupAlias(
        key: String, 
        field: String
    ): Posting
    
    fun lookupPosting(
        key: String, 
        field: String
    ): Posting
    
    fun listMatches(
        prefix: String, 
        limit: Int
    ): List<String>

    fun listSuggestions(
        prefix: String, 
        limit: Int
    ): List<String>
    
    fun listPrefixed(
        prefix: String, 
        limit: Int
    ): List<String>
    
    fun listRelated(
        prefix: String, 
        limit: Int
    ): List<String>
    
    val root: Posting?
}
