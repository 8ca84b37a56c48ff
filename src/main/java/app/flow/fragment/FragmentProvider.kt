package app.flow.fragment

import androidx.fragment.app.Fragment
import ad.sdk.config.AppSettings.Route2
import app.launch2.LaunchBuilder
import app.listener.Task

/** Makes the page of one flow step and sets how it is launched; [Task] runs when the step is over. */
interface FragmentProvider {
    fun bind(launch: LaunchBuilder)

    fun createFragment(route: Route2, task: Task): Fragment?
}
