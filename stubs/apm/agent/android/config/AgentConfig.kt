// Stand-in for the APM agent SDK (not served): whether the agent watches the app.
package apm.agent.android.config

object AgentConfig {
    @JvmField
    var enabled = true
}
