/*
 * Single-method interface for work taking no arguments and returning nothing.
 */
package app.listener

interface Task {
    fun run()
}
