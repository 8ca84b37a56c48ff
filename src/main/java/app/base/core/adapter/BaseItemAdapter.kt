package app.base.core.adapter

/** The list adapter over items that the console pages name so: [BaseRecyclerAdapter]. */
typealias BaseItemAdapter<VH, T> = BaseRecyclerAdapter<VH, T>
