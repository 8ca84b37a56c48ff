package app.background.viewmodel

import app.background.base.viewmodel.BaseViewModel

class ImageObserver : BaseViewModel()
