package app.config.online

import o0O000O.o00Oo.o00Oo.oO0Ooo.o00Oo

object CacheClearTask : o00Oo {
    override fun run() {
        OnlineConfig.refreshJob = null
    }
}
