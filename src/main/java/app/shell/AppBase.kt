/*
 * Declares the application class as a plain BaseApplication subclass with no behaviour of its own.
 */
package app.shell

import my.app.core.BaseApplication

class AppBase : BaseApplication()
