package app.main.viewmodel

import app.badge.item.BadgeItem
import app.main.MainActivity
import app.main.tabs.ChatMenuItem
import ui.tab.badge.Badgeable

/** Finds the badge of the chat tab. */
class ChatBadgeProvider(val activity: MainActivity) : BadgeItem.Provider {
    override fun findBadge(): Badgeable? =
        activity.tabsManager.findTab(ChatMenuItem().getType())?.customView as? Badgeable
}
