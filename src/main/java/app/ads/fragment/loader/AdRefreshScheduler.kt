package app.ads.fragment.loader

/** An ad handler that reloads its ad; [failureCount] counts its failed loads (the phone-slow tip shows it). */
class AdRefreshScheduler {
    var failureCount: Int = 0
}
