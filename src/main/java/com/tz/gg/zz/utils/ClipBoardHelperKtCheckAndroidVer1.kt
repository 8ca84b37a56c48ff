package com.tz.gg.zz.utils

// No-op default action used by checkAndroidVer.
internal val checkAndroidVerDefaultAction: () -> Unit = {}
