/*
 * Empty class with no members, constants or companion object.
 */
package app.cache.disk

class NewsConstants
