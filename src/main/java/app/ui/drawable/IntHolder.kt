/*
 * A mutable Int box that lets createBackground increment a count its caller reads.
 */
package app.ui.drawable

class IntHolder(@JvmField var i: Int)
