/*
 * Binds SearchQuery items into SearchKeysBinding rows of a list and hands a tapped row's query to
 * the ValueConsumer given at construction. Each row is inflated into a KeyViewHolder. Binding,
 * whether it comes through onBindViewHolder or the holder's own onBind, stores the query on the
 * binding, registers the holder as the keyItem click listener and flushes pending bindings.
 */
package app.search.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchKeysBinding
import app.functional.ValueConsumer
import app.ui.adapter.BindingHolder
import app.ui.adapter.ItemBinder

class SearchKeyAdapter(@JvmField val consumer: ValueConsumer<SearchQuery>): ItemBinder() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return KeyViewHolder(SearchKeysBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val keyHolder = holder as KeyViewHolder
        val query = item as SearchQuery
        getPosition(keyHolder)
        keyHolder.bind(query)
    }

    inner class KeyViewHolder(binding: SearchKeysBinding): BindingHolder(binding), View.OnClickListener {
        override fun onBind(item: Any, position: Int) {
            bind(item as SearchQuery)
        }

        fun bind(query: SearchQuery) {
            (binding as SearchKeysBinding).query = query
            (binding as SearchKeysBinding).keyItem.setOnClickListener(this)
            (binding as SearchKeysBinding).executePendingBindings()
        }

        /**
         * If the row's binding holds no query yet, the tap is ignored and the consumer is not
         * called.
         */
        override fun onClick(view: View) {
            (binding as SearchKeysBinding).query?.let {
                consumer.accept(it)
            }
        }
    }
}
