package app.phrase.award

import android.util.Log
import android.widget.Toast
import app.framework.AppComponentHolder
import app.game.client.common.base.BaseViewModel
import dialog.AwardDialogController
import dialog.PhraseRepository
import app.index.detail.Group2
import app.index.detail.Note
import app.index.detail.Tag
import app.index.detail.ValuePair
import app.util.strings.codec.runtime.StringCodec
import app.util.text.builder.TextBuilderUtil
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import oooooOo.ooOO00OO.o00Oo
import app.dispatch.O00O0_2

internal class PhraseViewModel : BaseViewModel(), AwardDialogController.AwardListener {

    companion object {
        const val INITIAL_INDEX = 0b0

        init {
            o00Oo.o0o00oO0(byteArrayOf(), 149)
        }
    }

    internal var isLoading = false

    internal val stateHolder by lazy { PhraseRepository() }

    internal val phraseGroupLiveData = O00O0_2<Group2>()

    internal val selectedPhraseLiveData = O00O0_2<ValuePair>()

    internal val phraseSelectionLiveData = O00O0_2<Note>()

    internal val stateLiveData = O00O0_2<Int>()

    internal val clickCountLiveData = O00O0_2<Int>(INITIAL_INDEX)

    internal val repository by lazy { AwardDialogController().apply { listener = this@PhraseViewModel } }

    fun showToast(msg: String) = Toast.makeText(AppComponentHolder.baseAppComponent.context, msg, Toast.LENGTH_SHORT).show()

    override fun onAward(amount: Float, index: Int, type: GameAwardType) {
        val tag = StringCodec.decode(byteArrayOf(), 199)
        val builder = StringBuilder()
        builder.append(o00Oo.o0o00oO0(byteArrayOf(), 85))
        builder.append(amount)
        TextBuilderUtil.appendDecoded(byteArrayOf(), 163, builder, index)
        Log.i(tag, builder.append(StringCodec.decode(byteArrayOf(), 31)).append(type).toString())
    }

    @Volatile
    private var isCompleted = false

    override fun finish(amount: Float) {
        Log.i(
            StringCodec.decode(byteArrayOf(), 11),
            o00Oo.o0o00oO0(byteArrayOf(), 254) + isCompleted + StringCodec.decode(byteArrayOf(), 168) + amount
        )
        launch {
            if (amount > INITIAL_INDEX) {
                stateLiveData.oOO0Oo00(if (isCompleted) 1 else 2)
                delay(300)
            }
            if (isCompleted) {
                launch { loadOnlineConfig() }
                clickCountLiveData.oOO0Oo00((clickCountLiveData.oO0Ooo() ?: INITIAL_INDEX) + 1)
            }
        }
    }

    init {
        launch { loadContainerItem() }
        launch { loadOnlineConfig() }
    }

    internal fun findSelectedPhrase(): Tag? {
        val group = phraseGroupLiveData.oO0Ooo()
            ?: return null.also { Log.i(StringCodec.decode(byteArrayOf(), 226), StringCodec.decode(byteArrayOf(), 8)) }
        return group.members.firstOrNull { it.label == group.name }
    }
}
