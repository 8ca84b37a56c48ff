package app.lottery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.phrase.adapter.AnswerListAdapter
import app.game.phrase.adapter.PhraseListAdapter
import app.game.phrase.core.R
import app.index.detail.Note
import app.index.detail.Tag
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import app.cache.model.PageConfig
import app.index.detail.Group2
import app.lottery.sdk.feature.R as LotteryR
import app.lottery.ui.adapter.LotteryAwardAdapter
import app.index.model.Posting
import app.reward.dialog.AwardDialogFragment
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.start.startWorkManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhraseGridTest {
    /** Errors that reach the app's crash handler (which ends the process) are kept here instead. */
    private val uncaught = mutableListOf<Throwable>()
    private var crashHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        startWorkManager()
        crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }
    }

    @After
    fun tearDown() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    /** The list laid out on a screen-sized area, as the game page shows it. */
    private fun <VH : RecyclerView.ViewHolder> show(adapter: RecyclerView.Adapter<VH>): List<VH> {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        @Suppress("UNCHECKED_CAST")
        return (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it) as VH }
    }

    private fun iconOf(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    /** A grid cell shows its character, a filled cell the idiom's owner, an empty cell nothing. */
    @Test
    fun phraseGridShowsEachCellByItsState() {
        val notes = listOf(Note("天"), Note("地", pinned = true, owner = "天地"), Note("人", pinned = true), Note(""))
        val adapter = PhraseListAdapter(notes)
        val cells = show(adapter)
        assertEquals("天", cells[0].text.text.toString())
        assertEquals(R.drawable.phrase_icon_text_nor, iconOf(cells[0].icon))
        assertEquals("天地", cells[1].text.text.toString())
        assertEquals(R.drawable.phrase_icon_text_sel, iconOf(cells[1].icon))
        assertEquals(View.GONE, cells[2].text.visibility)
        assertEquals(View.VISIBLE, cells[2].icon.visibility)
        assertEquals(View.GONE, cells[3].icon.visibility)
        assertEquals(View.GONE, cells[3].text.visibility)
        assertEquals(listOf(0, 1, 2, 3), notes.map { it.priority })
    }

    /** An answer shows its word and state; a tap hands the answer and its position to the listener. */
    @Test
    fun answerTapReachesListener() {
        val answers = listOf(Tag(label = "天"), Tag(label = "地", active = true))
        val adapter = AnswerListAdapter(answers)
        var picked: Pair<Int, Tag?>? = null
        adapter.listener = object : AnswerListAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int, tag: Tag?) {
                picked = position to tag
            }
        }
        val rows = show(adapter)
        assertEquals("地", rows[1].text.text.toString())
        assertEquals(R.drawable.phrase_icon_answer_sel, iconOf(rows[1].icon))
        assertEquals(R.drawable.phrase_icon_answer_nor, iconOf(rows[0].icon))
        rows[1].itemView.performClick()
        assertEquals(1, picked!!.first)
        assertSame(answers[1], picked!!.second)
    }

    /**
     * Runs the main looper until [done] holds (the page's loads and checks run on a background thread); what stops
     * it on the way is kept in [uncaught] (the award dialog's Lottie overlay names a hidden animation, which Lottie
     * can't parse).
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { uncaught += it }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; uncaught: $uncaught")
    }

    /**
     * The game page in its host, given a grid: its database is named by hidden strings, so the page's own load
     * ends in Room's refusal (kept in [uncaught]) and the test hands the page the grid it would load. The grid's
     * open cell is "心", four answers are offered.
     */
    private fun openGame(): Pair<FragmentActivity, PhraseFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PhraseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val viewModel = page.getViewModel()
        waitFor { viewModel.selectedPhraseLiveData.value != null }
        val card = Posting(1L, "p1", "一心一意", "", "", "", null)
        val notes = (0 until 16).map { if (it == 5) Note("心", pinned = true) else Note(if (it % 4 == 1 || it / 4 == 1) "字" else null) }
        val answers = listOf("手", "心", "口", "目").map { Tag(label = it) }
        viewModel.phraseGroupLiveData.value = Group2(1, 1, card, card, "心", notes, answers)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to page
    }

    private fun tapAnswer(page: PhraseFragment, position: Int) {
        page.requireBinding().answerList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * A wrong answer fills the open cell and counts a try only, with no award; the right one then counts the solved
     * question and brings the award dialog, and closing it ends the round. The counters' text stops on a hidden
     * colour (`Color.parseColor("")`), so the counters are read from the page's view model.
     */
    @Test
    fun answersAreCheckedCountedAndAwarded() {
        val (activity, page) = openGame()
        val viewModel = page.getViewModel()
        val binding = page.requireBinding()
        assertEquals(16, binding.phraseList.adapter!!.itemCount)
        assertEquals(4, binding.answerList.adapter!!.itemCount)
        val progress = viewModel.selectedPhraseLiveData.value!!
        val (tries, level, solved) = Triple(progress.counters.bonus, progress.counters.level, progress.checkpoint.minor)
        fun cell() = (binding.phraseList.findViewHolderForAdapterPosition(5) as PhraseListAdapter.PhraseViewHolder).text.text.toString()

        tapAnswer(page, 0)
        waitFor { !viewModel.isLoading }
        assertEquals("手", cell())
        assertEquals(tries + 1, progress.counters.bonus)
        assertEquals(level, progress.counters.level)
        assertEquals(solved, progress.checkpoint.minor)
        assertTrue("uncaught: $uncaught", activity.supportFragmentManager.fragments.none { it is AwardDialogFragment })

        tapAnswer(page, 1)
        waitFor { activity.supportFragmentManager.fragments.any { it is AwardDialogFragment } }
        assertEquals("心", cell())
        assertEquals(tries + 2, progress.counters.bonus)
        assertEquals(level + 1, progress.counters.level)
        assertEquals(solved + 1, progress.checkpoint.minor)
        val dialog = activity.supportFragmentManager.fragments.first { it is AwardDialogFragment } as AwardDialogFragment
        dialog.dismissAllowingStateLoss()
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) }.exceptionOrNull()?.let { uncaught += it }
        waitFor { viewModel.clickCountLiveData.value == 1 }
        assertFalse(viewModel.isLoading)
    }

    /** The red-packet list: a reached step shows its progress in the done colour and a closed button, a claimable one an open button, the first step the small packet. */
    @Test
    fun awardListShowsEachStep() {
        val rules = mutableListOf(
            PageConfig.PageRule(1, 2, 5, false),
            PageConfig.PageRule(5, 10, 10, false),
            PageConfig.PageRule(10, 15, 15, true)
        )
        val rows = show(LotteryAwardAdapter(rules))
        fun button(row: Int) = rows[row].getView<TextView>(LotteryR.id.lottery_small_red_packet_btn)
        fun icon(row: Int) = shadowOf(rows[row].getView<android.widget.ImageView>(LotteryR.id.lottery_small_red_packet_iv).drawable).createdFromResId
        assertEquals("12/5", rows[0].getView<TextView>(LotteryR.id.lottery_small_red_packet_title).text.toString())
        assertFalse(button(0).isEnabled)
        assertEquals(LotteryR.drawable.lottery_small_red_packet_icon, icon(0))
        assertFalse(button(1).isEnabled)
        assertEquals(LotteryR.drawable.lottery_list_btn_dis_bg, shadowOf(button(1).background).createdFromResId)
        assertEquals(LotteryR.drawable.lottery_big_red_packet_icon, icon(1))
        assertTrue(button(2).isEnabled)
        assertEquals(LotteryR.drawable.lottery_list_btn_bg, shadowOf(button(2).background).createdFromResId)
    }
}
