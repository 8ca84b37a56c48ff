/*
 * Single-method callback that receives a NewsFeedListFragment through onReady.
 */
package app.cache.disk

interface FragmentCallback {
    fun onReady(fragment: NewsFeedListFragment)
}
