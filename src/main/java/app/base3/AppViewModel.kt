/*
 * Concrete ApiViewModel that adds nothing, for screens needing only its launch helper.
 */
package app.base3

class AppViewModel : ApiViewModel()
