/*
 * Empty abstract class that declares no members to override.
 */
package app.cache.disk

abstract class NewsBase
