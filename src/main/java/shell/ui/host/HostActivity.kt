package shell.ui.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.common.nav.route.store.RouterHolder
import app.launch2.ExtraKeys

/** Full-screen host that shows the fragment LaunchBuilder left in RouterHolder, with the title it set. */
class HostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = RouterHolder.instance
        val content = holder?.get(ExtraKeys.fragmentKey) as? Fragment
        if (content == null) {
            finish()
            return
        }
        (holder.get(ExtraKeys.titleKey) as? String)?.let { title = it }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, content, FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "host_content"
    }
}
