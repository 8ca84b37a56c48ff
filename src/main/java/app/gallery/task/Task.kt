/*
 * A unit of work run through execute, with Holder boxing any value for a task.
 */
package app.gallery.task

interface Task {
    fun execute():Boolean

    class Holder(var value : Any)
}
