package com.app.cleanup.module.home.binder

import com.app.cleanup.module.R

/** The home page's extra tiles. */
class ExtraItemBinder : HomeItemBinder(R.layout.home_item_tile)
