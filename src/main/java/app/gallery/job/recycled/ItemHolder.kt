package app.gallery.job.recycled

import app.gallery.core.data.entity.MediaItem

class ItemHolder(var item : MediaItem)
