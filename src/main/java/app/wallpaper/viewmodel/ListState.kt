package app.wallpaper.viewmodel

import app.common.base.BaseViewModel
import app.dispatch.MutableValue

class ListState : BaseViewModel() {
    @JvmField
    val items = MutableValue<List<Any?>>()

}
