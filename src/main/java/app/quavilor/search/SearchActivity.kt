/*
 * Shows a single search fragment inside a container activity with a white window background, and
 * closes itself when there is nothing new to show.
 */
package app.quavilor.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.container.FragmentContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/quavilor/page/searching")
class SearchActivity : FragmentContainerActivity() {
    fun setupFragment() {
        val supportFragmentManager = supportFragmentManager
        val fragment = contentFragment
        // Finishes when contentFragment is null or is already the fragment in the container.
        if (fragment != null && supportFragmentManager.findFragmentById(containerId) != fragment) {
            contentFragment?.let { showFragment(it) }
        } else {
            finish()
        }
    }

    fun showFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever was in the container; the class name serves as the tag, and
        // commit applies the change asynchronously.
        beginTransaction.replace(containerId, fragment, fragment.javaClass.name)
        beginTransaction.commit()
    }

    override fun createFragment(): Boolean {
        // The background is set before the base class creates the fragment.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.createFragment()
    }
}
