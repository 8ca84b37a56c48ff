package app.game.core.phrase.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

import app.game.core.phrase.R;

/**
 * DataBinding of the idiom game page (layout game_phrase_fragment_phrase).
 */
public class GamePhraseFragmentPhraseBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.phrase_toolbar, 1);
        VIEW_IDS.put(R.id.phrase_question_text, 2);
        VIEW_IDS.put(R.id.phrase_times_text, 3);
        VIEW_IDS.put(R.id.phrase_list, 4);
        VIEW_IDS.put(R.id.phrase_answer_list, 5);
        VIEW_IDS.put(R.id.phrase_action_button, 6);
        VIEW_IDS.put(R.id.phrase_fly_start, 7);
        VIEW_IDS.put(R.id.phrase_remaining_text, 8);
        VIEW_IDS.put(R.id.phrase_ad_container, 9);
        VIEW_IDS.put(R.id.phrase_fly_container, 10);
        VIEW_IDS.put(R.id.toolbar_wallet_view, 11);
    }

    public final CommonHeaderToolbar toolbar;
    public final TextView questionText;
    public final TextView timesText;
    public final RecyclerView phraseList;
    public final RecyclerView answerList;
    public final View actionButton;
    public final View flyStart;
    public final TextView remainingText;
    public final FrameLayout adContainer;
    public final FrameLayout flyContainer;
    public final CommonUserWalletView flyEnd;

    public GamePhraseFragmentPhraseBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private GamePhraseFragmentPhraseBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (CommonHeaderToolbar) bindings[1];
        this.questionText = (TextView) bindings[2];
        this.timesText = (TextView) bindings[3];
        this.phraseList = (RecyclerView) bindings[4];
        this.answerList = (RecyclerView) bindings[5];
        this.actionButton = (View) bindings[6];
        this.flyStart = (View) bindings[7];
        this.remainingText = (TextView) bindings[8];
        this.adContainer = (FrameLayout) bindings[9];
        this.flyContainer = (FrameLayout) bindings[10];
        this.flyEnd = (CommonUserWalletView) bindings[11];
        root.setTag(this);
    }

    public static GamePhraseFragmentPhraseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_phrase_fragment_phrase, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GamePhraseFragmentPhraseBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
