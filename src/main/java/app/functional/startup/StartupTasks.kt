package app.functional.startup

/**
 * The work the main screen starts once it is created: [task], which does nothing unless the app sets one.
 */
object StartupTasks {

    /** One piece of startup work. */
    interface Task {
        suspend fun execute()
    }

    @JvmStatic
    var task: Task = object : Task {
        override suspend fun execute() {}
    }
}
