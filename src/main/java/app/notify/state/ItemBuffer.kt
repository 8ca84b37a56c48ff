package app.notify.state

/** The chosen rows of a list ([items]) and the list they are chosen from ([source]). */
class ItemBuffer<T>(@JvmField val source: ItemSource<T>) {

    val items: MutableList<T> = ArrayList()

    /** The list the rows are chosen from; it redraws itself when the choice changes. */
    interface ItemSource<T> {
        fun getItems(): MutableList<T>
        fun clear()
        fun removeAt(index: Int)
        fun size(): Int
    }
}
