package com.app.cleanup.module.home.binder

import com.app.cleanup.module.R

/** The home page's more tiles. */
class MoreItemBinder : HomeItemBinder(R.layout.home_item_tile)
