package app.feed.fragment

import ad.sdk.config.AdSlotConfig
import base.common.core.app.NfAdTmplMediaVBinding

class FragmentParams(
    val session: NfAdTmplMediaVBinding,
    val pageConfig: AdSlotConfig.SdkSlot?
)
