package app.notify.state

import com.google.gson.Gson

/** The Gson of the notification cleaner. */
object GsonHolder {
    val gson: Gson by lazy { Gson() }
}
