/*
 * Holds exactly one MediaItem in a mutable property, with no other behavior.
 */
package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem

class ItemHolder(var item : MediaItem)
