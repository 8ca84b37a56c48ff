/*
 * Advances the guide fragment's step by one and saves the new step to MmkvStore.
 */
package app.album.guide

import android.view.View
import app.storage4.MmkvStore

class NextPageClickListener(val fragment: AlbumGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ++fragment.step
        MmkvStore.instance.storedInt = fragment.step
    }
}
