package com.app.scenes.ui.binder

import com.app.cleanup.module.R
import com.app.cleanup.module.home.binder.HomeItemBinder

/** A row of the home page's function list. */
class ScenesInfoBinder : HomeItemBinder(R.layout.home_item_info)
