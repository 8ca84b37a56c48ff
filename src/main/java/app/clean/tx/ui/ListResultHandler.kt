/*
 * DocumentDeleter listener whose onResult ignores the id and entries it receives.
 */
package app.clean.tx.ui

import app.functional.MediaEntry
import app.junk.clean.DocumentDeleter

class ListResultHandler : DocumentDeleter.Listener {

    override fun onResult(id: Long, list: List<MediaEntry>) {
    }
}
