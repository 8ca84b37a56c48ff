/*
 * Callbacks through which a pager reports page selection, release and settling.
 */
package app.wallpaper.popup

interface PageListener {
    fun onPageSelected(position: Int, isNextPage: Boolean)
    fun onPageReleased()
    fun onPageSettled(height: Boolean, position: Int)
}
