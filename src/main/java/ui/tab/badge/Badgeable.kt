/*
 * The contract for views showing either a numeric badge or a dot badge.
 */
package ui.tab.badge

interface Badgeable {

    fun setBadge(badgeNumber: Int)

    fun setBadge(badgeShow: Boolean)
}
