/*
 * Abstract base type that adds no members of its own beyond implementing FragmentCallback.
 */
package app.cache.disk

abstract class BaseListItem : FragmentCallback {
}
