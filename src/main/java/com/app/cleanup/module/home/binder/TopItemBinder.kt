package com.app.cleanup.module.home.binder

import com.app.cleanup.module.R

/** The home page's top tiles. */
class TopItemBinder : HomeItemBinder(R.layout.home_item_top)
