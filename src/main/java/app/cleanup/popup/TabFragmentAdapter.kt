package app.cleanup.popup

import androidx.fragment.app.Fragment
import vendor.pager.fragment.NfFragmentScenesPreAppInstallBinding
import vendor.pager.fragment.PagerFragmentManager

class TabFragmentAdapter(
    @JvmField val fragments: List<Fragment>,
    fragmentManager: PagerFragmentManager
) : NfFragmentScenesPreAppInstallBinding(fragmentManager, 1) {

    override fun getItem(index: Int): Fragment {
        return fragments[index]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
