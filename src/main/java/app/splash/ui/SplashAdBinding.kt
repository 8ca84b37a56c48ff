/*
 * Declares a binding type that adds nothing to BaseBinding.
 */
package app.splash.ui

import app.base.scaffold.core.ui.binding.base.BaseBinding

class SplashAdBinding : BaseBinding()
