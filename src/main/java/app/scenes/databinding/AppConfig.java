package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.scenes.R;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

/**
 * DataBinding of layout dust_fragment.
 */
public class AppConfig extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.background_view, 2);
        VIEW_IDS.put(R.id.background_lottie, 3);
        VIEW_IDS.put(R.id.first_mode_text, 4);
        VIEW_IDS.put(R.id.second_mode_text, 5);
        VIEW_IDS.put(R.id.dust_lottie, 6);
        VIEW_IDS.put(R.id.idle_animation_view, 7);
        VIEW_IDS.put(R.id.scan_animation_view, 8);
        VIEW_IDS.put(R.id.progress_layout, 9);
        VIEW_IDS.put(R.id.progress_animation_view, 10);
        VIEW_IDS.put(R.id.progress_text, 11);
        VIEW_IDS.put(R.id.status_text, 12);
        VIEW_IDS.put(R.id.tip_text, 13);
        VIEW_IDS.put(R.id.start_lottie, 14);
        VIEW_IDS.put(R.id.action_button, 15);
        VIEW_IDS.put(R.id.selected_indicator, 16);
    }

    public final NewTitleBar titleBar;

    public final View backgroundView;

    public final LottieAnimationView backgroundLottie;

    public final TextView firstModeText;

    public final TextView secondModeText;

    public final LottieAnimationView dustLottie;

    public final LottieAnimationView idleAnimationView;

    public final LottieAnimationView scanAnimationView;

    public final LinearLayout progressLayout;

    public final LottieAnimationView progressAnimationView;

    public final TextView progressText;

    public final TextView statusText;

    public final TextView tipText;

    public final LottieAnimationView startLottie;

    public final TextView actionButton;

    public final View selectedIndicator;

    public AppConfig(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private AppConfig(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (NewTitleBar) bindings[1];
        this.backgroundView = (View) bindings[2];
        this.backgroundLottie = (LottieAnimationView) bindings[3];
        this.firstModeText = (TextView) bindings[4];
        this.secondModeText = (TextView) bindings[5];
        this.dustLottie = (LottieAnimationView) bindings[6];
        this.idleAnimationView = (LottieAnimationView) bindings[7];
        this.scanAnimationView = (LottieAnimationView) bindings[8];
        this.progressLayout = (LinearLayout) bindings[9];
        this.progressAnimationView = (LottieAnimationView) bindings[10];
        this.progressText = (TextView) bindings[11];
        this.statusText = (TextView) bindings[12];
        this.tipText = (TextView) bindings[13];
        this.startLottie = (LottieAnimationView) bindings[14];
        this.actionButton = (TextView) bindings[15];
        this.selectedIndicator = (View) bindings[16];
        root.setTag(this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
