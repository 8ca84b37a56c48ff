/*
 * At startup, registers the shared ActivityTracker for activity lifecycle callbacks on the
 * application and installs a new AdSdkImpl as the splash controller's ad SDK.
 */
package com.vellafen.apiimpl.ad

import app.ad.impl.ActivityTracker
import app.ad.impl.AdSdkImpl
import ads.splash.SplashAdController
import app.startup2.StartupInitializer
import app.storage.util.AppHolder

internal class AdInitializer : StartupInitializer() {
    override fun init() {
        AppHolder.application.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        SplashAdController.sdk.adSdk = AdSdkImpl()
    }
}
