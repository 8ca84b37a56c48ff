package app.clean.landing

import androidx.fragment.app.Fragment

/** 场景落地页（layoutType 201：可推荐场景不少于 3 个时使用）。 */
class ActivityLayoutUtils : Fragment()
