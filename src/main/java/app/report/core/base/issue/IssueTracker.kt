package app.report.core.base.issue

/** Logs an issue event under its key, with the run's other recorded events. */
object IssueTracker {

    fun logIssue(key: String) {
        app.data.record.EventRecorder.store().add(key)
    }
}
