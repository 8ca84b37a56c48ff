package app.ui.webpage

import app.base3.ApiViewModel

/**
 * ViewModel
 */
class CameraPresenter : ApiViewModel() {

}
