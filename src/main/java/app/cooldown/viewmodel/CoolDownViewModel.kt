/*
 * Holds a progress value picked at random and builds an ItemGroup of three actions; each action
 * waits 700 ms and then lowers progress to a set fraction of the value read when the group was
 * built.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.MutableLiveData
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.support.strings.StringDecoder
import app.text.TextDecoder
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.delay
import kotlin.random.Random

class CoolDownViewModel : BaseViewModel2() {

    val progress: MutableLiveData<Int> = MutableLiveData()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 14)
        }
    }

    init {
        // The value falls between 24 and 48 inclusive, so observers have a value as soon as the
        // model is created.
        progress.value = (24..48).random(Random)
    }

    fun getTaskData(): ItemGroup {
        // This snapshot is taken once, so every action scales it rather than the latest value, and
        // repeated taps never compound.
        val currentProgress = progress.value ?: 0

        val actions = ArrayList<ActionHandler>()
        System.currentTimeMillis()

        actions.add(
            ActionHandler(TextDecoder.decode(byteArrayOf(), 142)) {
                delay(700)
                // For example, 40 becomes 38; toInt drops any fraction.
                progress.value = (currentProgress * 0.95F).toInt()
                true
            }
        )

        actions.add(
            ActionHandler(TextDecoder.decode(byteArrayOf(), 95)) {
                delay(700)
                progress.value = (currentProgress * 0.90F).toInt()
                true
            }
        )

        actions.add(
            ActionHandler(StringDecoder.decode(byteArrayOf(), 198)) {
                delay(700)
                // With the same 40, this gives 34.
                progress.value = (currentProgress * 0.85F).toInt()
                true
            }
        )

        return ItemGroup(
            TextDecoder.decode(byteArrayOf(), 73),
            "", actions
        )
    }

}
