package com.mc.cpyr.module_lottery.mvvm.bean

/** The lucky wheel's state: spins left of the day's total, auto-spin, and the spin-count tasks. */
class LotteryBean(
    var residueNum: Int = 30,
    var totalNum: Int = 30,
    var autoLottery: Boolean = false,
    var tasks: List<Task> = ArrayList()
) {
    /** A task counts spins ([progress]) until it is [completed]. */
    class Task(var progress: Int = 0, var completed: Boolean = false)
}
