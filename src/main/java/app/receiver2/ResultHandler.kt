/*
 * Handles an Intent in a Context, each method returning an Int.
 */
package app.receiver2

import android.content.Context
import android.content.Intent

interface ResultHandler {
    fun dispatch(context: Context, intent: Intent): Int
    fun resolve(context: Context, intent: Intent): Int
}
