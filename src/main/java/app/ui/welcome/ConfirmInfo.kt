/*
 * Holds an integer type plus title, message and action text, compared by value.
 */
package app.ui.welcome

data class ConfirmInfo(val type:Int, val title:String, val message:String, val action:String){

}
