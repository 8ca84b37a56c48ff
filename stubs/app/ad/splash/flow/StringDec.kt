// Stand-in for the app's string decoder (hidden strings): the decoder returns the text it is given and decodes nothing.
package app.ad.splash.flow

internal fun String.dec(): String = this
