package app.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainActivity
import app.splash.ui.SplashAdFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver

/**
 * The launcher: shows the splash page, then the main screen once the splash ends (by its result or its close).
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.setFragmentResultListener(BtnInterfaceObserver.RESULT_KEY, this) { _, _ -> openMain() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
                if (fragment is SplashAdFragment) {
                    openMain()
                }
            }
        }, false)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashAdFragment())
                .commit()
        }
    }

    private fun openMain() {
        if (!isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
