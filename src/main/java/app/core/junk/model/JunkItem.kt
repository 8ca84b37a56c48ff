package app.core.junk.model

import app.functional.MediaEntry

/** One junk file the home header's scan found: the tree scanner's entry. */
class JunkItem(val entry: MediaEntry)
