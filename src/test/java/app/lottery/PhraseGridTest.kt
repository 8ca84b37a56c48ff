package app.lottery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.phrase.adapter.AnswerListAdapter
import app.game.phrase.adapter.PhraseListAdapter
import app.game.phrase.core.R
import app.index.detail.Note
import app.index.detail.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhraseGridTest {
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
}
