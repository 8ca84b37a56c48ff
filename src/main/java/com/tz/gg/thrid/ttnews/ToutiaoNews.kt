/*
 * Declares a routable news service that opens one article by its ids, wraps an existing fragment,
 * or builds a feed provider from six labels.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import app.routing.core.fragment.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {

    /**
     * This returns nothing, so any result is shown by the implementation through the given
     * context.
     */
    fun openNewsArticle(context: Context, groupId: String, itemId: String, adId: String, fromRadar: Boolean)

    fun wrapNewsFragment(fragment: Fragment): Fragment

    fun buildNewsFeed(railsLabel: String, taskMode: String, segNudge: String, segZone: String, cellPrime: String, cellAlt: String): FragmentProvider
}
