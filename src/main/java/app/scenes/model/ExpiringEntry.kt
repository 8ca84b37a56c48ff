package app.scenes.model

import android.annotation.SuppressLint

/** A home function entry (a scene type) as the home lists keep and save it; [isCustomTool] goes in [iac]. */
@SuppressLint("ParcelCreator")
class ExpiringEntry(id: Int = 0, isCustomTool: Boolean = false) : UpdateInfo(type = id, iac = isCustomTool)
