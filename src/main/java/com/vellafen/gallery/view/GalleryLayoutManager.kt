package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Horizontal one-photo-per-page layout of the photo viewer; the page in view is the selected one. */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    val currentSelectedPosition: Int
        get() = findFirstVisibleItemPosition()

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, v: View?, position: Int)
    }
}
