package app.badge.item

import ui.tab.badge.Badgeable

/** A badge number for the tab view that [provider] finds. */
class BadgeItem(val number: Int, val provider: Provider) {

    interface Provider {
        fun findBadge(): Badgeable?
    }
}
