/*
 * Singleton object that declares no members.
 */
package app.util2

object AppConstants
