package app.sdk.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.storage.util.FragmentHelper

/** Adds a page to a container, as the app's [FragmentHelper] does. */
object FragmentUtil {
    @JvmStatic
    fun add(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        FragmentHelper.showFragment(manager, fragment, containerId, tag)
}
