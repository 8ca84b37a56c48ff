// Stands in for RxPermissions' per-permission result (its `Permission`, obfuscated here as ResultEvent; the library is
// served only by JitPack): granted; else `denied` while the app may still ask (the rationale shows); else denied for good.
package app.request.result

class ResultEvent(val name: String, val granted: Boolean, val denied: Boolean)
