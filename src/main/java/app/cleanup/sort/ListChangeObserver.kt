/*
 * On every change, reloads the owner's items from the SortViewModel selection entries. It then
 * switches between the empty-state views and the list. Finally it refreshes using the first
 * selected id.
 */
package app.cleanup.sort

import android.view.View
import app.common.util.text.codec.StringCodec
import app.common.view.ext.ViewHelper
import app.resources.databinding.FragmentBinding
import app.analytics.EventLogger
import app.cleanup.viewmodel.SortViewModel
import app.dispatch.ValueObserver
import support.text.StringDecoder

class ListChangeObserver<T>(private val owner: DocumentSortFragment) : ValueObserver {
    override fun onChanged(value: Any?) {
        owner.items = (owner.mModel as SortViewModel).selection?.entries
        // A null selection and an empty entry list both take this branch. It logs a select event
        // tagged by sort mode, shows the select button and empty text, and hides the list.
        if (owner.items.isNullOrEmpty()){
            EventLogger.logSelect(StringCodec.decode(byteArrayOf(), 166),
                when ((owner.mModel as SortViewModel).sortMode){
                    2->StringDecoder.decode(byteArrayOf(), 197)
                    4->StringCodec.decode(byteArrayOf(), 196)
                    else->StringCodec.decode(byteArrayOf(), 118) }
            )
            (owner.mBinding as FragmentBinding).btnSelectDoc.visibility = View.VISIBLE
            (owner.mBinding as FragmentBinding).tvEmpty.visibility = View.VISIBLE
            // Hides the list
            ViewHelper.setVisibilityChecked(byteArrayOf(), 127, (owner.mBinding as FragmentBinding).rvSort, View.GONE)
        }
        else{
            (owner.mBinding as FragmentBinding).btnSelectDoc.visibility = View.GONE
            (owner.mBinding as FragmentBinding).tvEmpty.visibility = View.GONE
            // Shows the list
            ViewHelper.setVisibilityChecked(byteArrayOf(), 232, (owner.mBinding as FragmentBinding).rvSort, View.VISIBLE)
        }
        // Runs after either branch, and needs selectedIds to hold at least one element.
        owner.refreshItems(owner.selectedIds[0])
    }
}
