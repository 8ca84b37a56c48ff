/*
 * Hosts one fragment inside a routed activity. createFragment looks the fragment up first in the
 * shared RouterHolder under the "Contain:Fragment" key. If that gives nothing, it reads the same
 * key from this activity's manifest meta-data, builds the named class by reflection and logs the
 * elapsed time. onCreate then routes both toolbar navigation and back presses through
 * popBackOrFinish, and adds the fragment to containerId only on a fresh start.
 */
package app.container

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.common.lib.ui.R
import com.app.common.lib.ui.activity.BaseActivity
import app.base.common.nav.route.store.RouterHolder
import app.lib.common.base.util.log.AppLog

@Route(path = "/base/page/container")
open class FragmentContainerActivity: BaseActivity() {
    companion object {
        /**
         * Pops one back-stack entry when any exist, otherwise finishes. With one pushed fragment,
         * the first back press pops it and the second finishes the activity.
         */
        private fun popBackOrFinish(closeBtn: FragmentContainerActivity) {
            val fragmentManager = closeBtn.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                closeBtn.supportFragmentManager.popBackStack()
            } else {
                closeBtn.finish()
            }
        }
    }

    @JvmField
    var containerId = android.R.id.content
    @JvmField
    var contentFragment: Fragment? = null

    override fun createFragment() : Boolean {
        // Creates the holder lazily so the lookup below always has an instance to query.
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        // A stored value that is not a Fragment becomes null here and falls through to the
        // meta-data path.
        contentFragment = RouterHolder.instance?.get("Contain:Fragment") as? Fragment
        if (contentFragment == null) {
            var ts = System.currentTimeMillis()
            var ai: ActivityInfo? = null
            try {
                // Any exception leaves ai null, so the meta-data lookup below yields null and
                // nothing is built.
                ai = packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
            } catch (e: Exception) {
            }

            // Fall back to the fragment class named in the activity's meta-data
            val fname = ai?.metaData?.getString("Contain:Fragment")
            if (!fname.isNullOrEmpty()) {
                var fragment: Fragment? = null
                try {
                    // Needs a public no-argument constructor; a missing class, a throwing
                    // constructor or a non-Fragment type all leave contentFragment null.
                    fragment = Class.forName(fname).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                }
                contentFragment = fragment
            }
            AppLog.getLogger("timeUsage").info("[CreateFragment] cost: ${System.currentTimeMillis()-ts}")
        }

        // True exactly when either path produced a fragment.
        return if (contentFragment == null) false else true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.action_bar)
        toolbar?.setNavigationOnClickListener {
            popBackOrFinish(this)
        }

        // Registered as enabled, so the dispatcher sends back presses here instead of its default
        // finish.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackOrFinish(this@FragmentContainerActivity)
            }
        }

        onBackPressedDispatcher.addCallback(callback)

        if (!isContentReady) {
            onContentMissing()
        } else if (savedInstanceState == null) {
            contentFragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(containerId, it, it::class.java.name)
                transaction.commit()
            }
        }
    }

    override fun onPrepareContent() {
    }
}
