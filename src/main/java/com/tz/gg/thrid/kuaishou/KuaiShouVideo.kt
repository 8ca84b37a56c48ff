/*
 * Declares a routable service that opens a video from three string arguments and returns a
 * fragment factory or null.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.routing.core.model.StringTriple
import app.routing.core.factory.FragmentFactory
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {

    fun openVideo(context: Context, args: StringTriple): FragmentFactory?
}
