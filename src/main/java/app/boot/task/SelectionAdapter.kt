package app.boot.task

import android.app.Application
import app.routing.core.nav.CompletionListener

/** The feed provider's page-loading config, bound to the application. */
class SelectionAdapter(val application: Application) : CompletionListener {
    override fun onComplete() {
    }
}
