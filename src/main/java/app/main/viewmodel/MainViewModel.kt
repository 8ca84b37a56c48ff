package app.main.viewmodel

import app.ui.base2.BaseViewModel2

/** View model of the main screen. */
class MainViewModel : BaseViewModel2()
