/*
 * Swaps everything in the hosting activity's content area for a new EmptyScreenFragment when run,
 * with custom enter and exit animations.
 */
package app.lockscreen.dialog

import app.ads.dialog.EmptyScreenFragment
import app.cache.disk.AnimIds
import app.text.cipher.StringDecoder
import app.widget.fragments.FragmentTransactionRecord
import my.ep.uf.Asud

/**
 * Replaces the content root of the hosting [Asud] with an [EmptyScreenFragment], using the
 * fragment replace animations.
 */
internal class ReplaceFragmentRunnable(private val activity: Asud) : Runnable {
    override fun run() {
        val fragmentManager = activity.supportFragmentManager
        val transaction = FragmentTransactionRecord(fragmentManager)
        transaction.setCustomAnimations(
            AnimIds.fragment_replace_in_anim,
            AnimIds.fragment_replace_out_anim,
        )
        // android.R.id.content is the root container of the activity's views, so the new fragment
        // takes the place of whatever fragment sits there; the decoded string is passed as its
        // tag.
        transaction.replace(android.R.id.content, EmptyScreenFragment.newInstance(),
            StringDecoder.decode(byteArrayOf(), 36))
        transaction.commit()
    }
}
