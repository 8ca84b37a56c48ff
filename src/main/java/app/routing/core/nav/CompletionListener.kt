/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package app.routing.core.nav

interface CompletionListener {

	fun onComplete()

}
