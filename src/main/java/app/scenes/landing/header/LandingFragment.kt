package app.scenes.landing.header

import androidx.fragment.app.Fragment

/** 红包场景的落地页头部（RedPacketScene.showStyledLanding）。 */
class LandingFragment : Fragment()
