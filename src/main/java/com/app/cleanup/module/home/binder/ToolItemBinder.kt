package com.app.cleanup.module.home.binder

import com.app.cleanup.module.R

/** The home page's tool tiles. */
class ToolItemBinder : HomeItemBinder(R.layout.home_item_tile)
