package app.scenes

import android.content.Context

/**
 * The scene strategy the tools grid consults when a tool of the system's own kind is tapped (types 111-811:
 * weather, calendar, traffic, phone parameters, font, alarm, album by their icons). What each check looks at
 * is in no file of the tree, so every check answers false (nothing to do); the grid only logs the answer.
 */
class SceneStrategy private constructor() {

    private val checker = Checker()

    fun getChecker(): Checker = checker

    class Checker {
        fun checkPermission(context: Context): Boolean = false
        fun checkBattery(context: Context): Boolean = false
        fun checkType311(context: Context): Boolean = false
        fun checkType411(context: Context): Boolean = false
        fun checkType611(context: Context): Boolean = false
        fun checkType711(context: Context): Boolean = false
        fun checkType811(context: Context): Boolean = false
    }

    companion object {
        private val strategy by lazy { SceneStrategy() }

        @JvmStatic
        fun getInstance(): SceneStrategy = strategy
    }
}
