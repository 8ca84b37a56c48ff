/*
 * Supplies a ResultHandler to callers that need one.
 */
package app.receiver2

interface HandlerProvider {
    fun getHandler(): ResultHandler
}
