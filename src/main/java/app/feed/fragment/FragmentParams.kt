/*
 * Pairs the hosting BaseActivity with an optional SDK slot config, passed along when a fragment is
 * created.
 */
package app.feed.fragment

import ad.sdk.config.AdSlotConfig
import app.ui.base.BaseActivity

class FragmentParams(
    val session: BaseActivity,
    val pageConfig: AdSlotConfig.SdkSlot?
)
