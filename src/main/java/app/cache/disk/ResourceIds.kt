package app.cache.disk

/** View ids of the news feed rows. */
object ResourceIds {
    @JvmField val title = R.id.title
    @JvmField val from = R.id.from
    @JvmField val date = R.id.date
    @JvmField val image1 = R.id.image1
}
