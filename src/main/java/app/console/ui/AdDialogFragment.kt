package app.console.ui

/**
 * The console dialog that the password gate opens: the online-config console [ConsoleFragment2]
 * (ad settings and the ad switch), the one console of this package with a control.
 */
typealias AdDialogFragment = ConsoleFragment2
