/*
 * Shows a list of MediaEntry items as rows with the path, a formatted size, a type icon and a
 * selection box. The box's look comes from the shared SelectionRepository, not from the adapter,
 * so a row shows a changed selection only after it is bound again. onCreateViewHolder inflates the
 * row and bindData fills it. bindData also attaches two listeners: the check area toggles
 * selection through DocumentSelectListener, and the rest of the row passes the item's path to
 * onItemSelected through DocumentClickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.functional.MediaEntry
import app.base.format.SizeFormatter
import app.selection.SelectionRepository
import app.storage.util.FileManager
import app.ui.base2.BaseBindingAdapter
import app.resources.R
import app.resources.databinding.AppConfig

/**
 * onItemSelected is a nullable var; while it is null, row clicks do nothing.
 */
class CleanupDocumentAdapter(
    var onItemSelected: ((String) -> Unit)?
) : BaseBindingAdapter<MediaEntry>() {
    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_child_document, parent, false)
        return DocumentViewHolder(view)
    }

    /**
     * outer lets the separate listener classes read onItemSelected when a click happens, so a
     * callback assigned later is used without rebinding.
     */
    inner class DocumentViewHolder(view: View) : BindingViewHolder(view) {
        // Gives the click listeners access to the owning adapter
        val outer: CleanupDocumentAdapter
            get() = this@CleanupDocumentAdapter

        public override fun bindData(obj: Any) {
            val item = obj as MediaEntry
            val binding = this.binding as AppConfig

            binding.tvName.text = item.path

            // The check uses contains, so it depends on how MediaEntry defines equality.
            if (SelectionRepository.instance.selectedItems.contains(item)) {
                binding.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                binding.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }

            // New listeners are set on every bind, so a recycled row acts on its current item.
            binding.checkArea.setOnClickListener(DocumentSelectListener(this, item))
            itemView.setOnClickListener(DocumentClickListener(this, item))

            val mime = item.mimeType
            // With a null mimeType no icon is set here, and the view keeps the background it
            // already had.
            if (mime != null) {
                val fileManager = FileManager
                // The checks run in order and the first match picks the icon.
                if (fileManager.isMediaFile(mime)) {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                } else if (fileManager.isDocument(mime)) {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                } else if (fileManager.isAudio(mime)) {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                } else if (fileManager.isApk(mime)) {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                } else if (fileManager.isZip(mime)) {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                } else {
                    binding.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }

            // The value and unit both come from item.offset and are joined with no separator.
            binding.tvSize.text = SizeFormatter.getSizeValue(item.offset) + SizeFormatter.getSizeUnit(item.offset)
        }
    }
}
