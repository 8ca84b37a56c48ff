/*
 * Passes each list of CardItem it receives to the owner fragment's adapter, replacing what it
 * shows.
 */
package app.bg.viewpager

import app.card.model.CardItem
import app.dispatch.ValueObserver

class FolderListObserver<T>(val owner: ChangeBgTabFragment) : ValueObserver {

    override fun onChanged(o: Any?) {
        val list: List<CardItem> = o as List<CardItem>

        owner.adapter.setList(list)
    }
}
