package app.clean.landing

import androidx.fragment.app.Fragment

/** 场景落地页（layoutType 202：可推荐场景少于 3 个时使用）。 */
class CleanLandingFragment : Fragment()
