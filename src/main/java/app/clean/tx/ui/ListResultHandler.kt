package app.clean.tx.ui

import app.functional.MediaEntry
import com.clean.junk.task.callback.DeleteListener

class ListResultHandler : DeleteListener {

    override fun onResult(id: Long, list: List<MediaEntry>) {
    }
}
