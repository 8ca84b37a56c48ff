package com.app.scenes.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.permission.ResultParser
import app.permission.ShellExecutor
import app.scenes.model.PrioritizedEntry
import app.text.concat.bytes.ConcatDecoder
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The red-envelope test: pings each app's host (the speed test's ping command) and keeps the delays;
 * [progress] reaches 100 once the [count] checks started last have all answered.
 */
class EnvelopeTestViewModel : BaseViewModel2() {

    val sceneItemsLiveData = MutableLiveData<MutableList<PrioritizedEntry>>()

    val progress = MutableLiveData<Int>()

    /** Whether the device is on a network; a failed row is checked again only then. */
    var connected = false

    /** The checks still to answer. */
    var count = 0

    var startTime = 0L

    /** The loading text has been shown. */
    var textShown = false

    fun runTask(items: MutableList<PrioritizedEntry>, index: Int) {
        val entry = items[index]
        entry.state = 1
        viewModelScope.launch {
            val commandLine = ConcatDecoder.appendDecoded(byteArrayOf(), 77, StringBuilder(), entry.host)
            val output = withContext(Dispatchers.IO) { ShellExecutor.runCommand(commandLine) }.stdout
            entry.priority = if (output.isNullOrEmpty()) -1 else ResultParser.parseRange(entry.host, output).endIndex
            entry.state = 2
            count--
            sceneItemsLiveData.value = items
            progress.value = (items.size - count.coerceAtLeast(0)) * 100 / items.size
        }
    }
}
