package app.main.viewmodel

import app.badge.item.BadgeItem
import app.main.MainActivity
import app.main.tabs.ServiceMenuItem
import ui.tab.badge.Badgeable

/** Finds the badge of the service tab. */
class ServiceBadgeProvider(val activity: MainActivity) : BadgeItem.Provider {
    override fun findBadge(): Badgeable? =
        activity.tabsManager.findTab(ServiceMenuItem().getType())?.customView as? Badgeable
}
