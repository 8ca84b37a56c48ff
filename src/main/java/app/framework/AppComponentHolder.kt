package app.framework

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Holds the app component, plus the activity and fragment bases the screens build on. */
object AppComponentHolder {

    private var component: BaseAppComponent? = null

    /** Called by the Application as it starts. */
    @JvmStatic
    fun init(application: Application) {
        component = BaseAppComponent(application)
    }

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = component!!

    /** Activity base: the bundle is handed on first, then the content is built. */
    abstract class BaseActivity : AppCompatActivity() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            onInitBundle(savedInstanceState)
            onCreate()
        }

        abstract fun onInitBundle(savedInstanceState: Bundle?)

        abstract fun onCreate()
    }

    /**
     * Fragment base: builds its root view from [getLayoutRes] (or [onCreateRootView]), calls [initLayout]
     * once the view exists and [onFirstVisible] the first time the page is resumed while not hidden.
     */
    abstract class NavigationService : Fragment() {

        private var firstVisibleDone = false

        /** Runs [onFirstVisible] once, when the page is resumed, shown and its view is ready. */
        val onFirstVisibleRunner = Runnable {
            if (!firstVisibleDone && isResumed && !isHidden && view != null) {
                firstVisibleDone = true
                onFirstVisible()
            }
        }

        val scope: CoroutineScope get() = lifecycleScope

        @LayoutRes
        open fun getLayoutRes(): Int = 0

        open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
            return inflater.inflate(getLayoutRes(), container, false)
        }

        abstract fun initLayout()

        abstract fun onFirstVisible()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return onCreateRootView(inflater, container)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initLayout()
        }

        override fun onResume() {
            super.onResume()
            onFirstVisibleRunner.run()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            firstVisibleDone = false
        }
    }
}
