package app.scenes.landing.header

import androidx.fragment.app.Fragment

/** 落地页头部（样式序号 0）。 */
class CoolAlphaFragment : Fragment()
