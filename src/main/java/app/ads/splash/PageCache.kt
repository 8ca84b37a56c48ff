package app.ads.splash

import androidx.fragment.app.Fragment

/** The page kept for the ad flow's next step; [takePage] hands it on once (nothing in this version keeps one). */
object PageCache {
    private var page: Fragment? = null

    fun takePage(): Fragment? = page.also { page = null }
}
