package com.tz.gg.zz.utils

// No-op default fallback used by checkAndroidVer.
internal val checkAndroidVerDefaultFallback: () -> Unit = {}
