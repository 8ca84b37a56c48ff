package app.core.junk.model

/** One kind of junk the home header's scan found (one page of the tree scanner): its size and files. */
class JunkGroup(val size: Long, val items: List<JunkItem>?)
