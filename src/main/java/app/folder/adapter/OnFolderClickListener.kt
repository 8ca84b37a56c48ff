package app.folder.adapter

import app.wallpaper.model.category.CategoryGroup

/** Told which photo folder was picked in the folder list. */
interface OnFolderClickListener {
    fun onFolderSelected(folder: CategoryGroup)
}
