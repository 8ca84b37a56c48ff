/*
 * Declares an empty view model whose behaviour comes entirely from BaseViewModel.
 */
package app.background.viewmodel

import app.ui.base2.BaseViewModel

class ImageObserver : BaseViewModel()
