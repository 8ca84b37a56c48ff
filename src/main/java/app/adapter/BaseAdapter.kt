package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** A [DataAdapter] over untyped items and holders. */
typealias BaseAdapter = DataAdapter<Any, RecyclerView.ViewHolder>
