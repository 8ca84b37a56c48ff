/*
 * Declares no methods; LiveEntranceController.setListener accepts an implementation of it.
 */
package app.live.widget;

public interface LiveStateListener {
}
