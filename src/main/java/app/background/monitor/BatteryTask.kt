package app.background.monitor

/**
 * 电池任务
 * 挂起任务，注册电池监听器
 */
val batteryTask: suspend (Any?) -> Unit = {
    BatteryMonitor.listeners.register(BatteryMonitor.listener)
}
