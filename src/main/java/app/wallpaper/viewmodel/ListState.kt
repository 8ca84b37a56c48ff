package app.wallpaper.viewmodel

import app.common.base.BaseViewModel
import app.dispatch.MutableValue as O00O0_2

class ListState : BaseViewModel() {
    @JvmField
    val items = O00O0_2<List<Any?>>()

}
