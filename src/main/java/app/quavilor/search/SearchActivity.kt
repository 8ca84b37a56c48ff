package app.quavilor.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.container.FragmentContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import oooooOo.Oo00oOo.oO0Ooo.o00Oo

@Route(path = "/quavilor/page/searching")
class SearchActivity : FragmentContainerActivity() {
    override fun setupFragment() {
        val supportFragmentManager = supportFragmentManager
        val fragment = contentFragment
        if (fragment != null && supportFragmentManager.o00oooo0(containerId) != fragment) {
            contentFragment?.let { showFragment(it) }
        } else {
            finish()
        }
    }

    fun showFragment(fragment: Fragment) {
        val beginTransaction = o00Oo(supportFragmentManager)
        beginTransaction.oOO0Oo00(containerId, fragment, fragment.javaClass.name)
        beginTransaction.o0o0O0oo()
    }

    override fun createFragment(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.createFragment()
    }
}
