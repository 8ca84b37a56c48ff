package app.ads.core.ui.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.ClockController;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the lock-screen card (layout ec__layout_empty_screen); the time, date and weekday follow the clock.
 */
public class EmptyScreenBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.animation_view, 1);
        VIEW_IDS.put(R.id.image_toggle, 2);
        VIEW_IDS.put(R.id.title_text, 3);
        VIEW_IDS.put(R.id.progress_text, 4);
        VIEW_IDS.put(R.id.progress_animation, 5);
        VIEW_IDS.put(R.id.ad_container, 6);
        VIEW_IDS.put(R.id.time_text, 7);
        VIEW_IDS.put(R.id.date_text, 8);
        VIEW_IDS.put(R.id.day_text, 9);
    }

    public final LottieAnimationView animationView;
    public final ImageView imageToggle;
    public final TextView titleText;
    public final TextView progressText;
    public final LottieAnimationView progressAnimation;
    public final FrameLayout adContainer;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView dayText;

    private ClockController viewModel;

    private final Observer<CharSequence> labelObserver = label -> requestRebind();

    public EmptyScreenBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private EmptyScreenBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.animationView = (LottieAnimationView) bindings[1];
        this.imageToggle = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.progressText = (TextView) bindings[4];
        this.progressAnimation = (LottieAnimationView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        this.timeText = (TextView) bindings[7];
        this.dateText = (TextView) bindings[8];
        this.dayText = (TextView) bindings[9];
        root.setTag(this);
    }

    public static EmptyScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ec__layout_empty_screen, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EmptyScreenBinding(null, root);
    }

    public static EmptyScreenBinding bind(View view) {
        return new EmptyScreenBinding(null, view);
    }

    public void setViewModel(ClockController viewModel) {
        if (this.viewModel != null) {
            this.viewModel.getTimeLabel().removeObserver(labelObserver);
            this.viewModel.getDateLabel().removeObserver(labelObserver);
            this.viewModel.getDayLabel().removeObserver(labelObserver);
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.getTimeLabel().observeForever(labelObserver);
            viewModel.getDateLabel().observeForever(labelObserver);
            viewModel.getDayLabel().observeForever(labelObserver);
        }
        requestRebind();
    }

    public ClockController getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof ClockController) {
            setViewModel((ClockController) value);
            return true;
        }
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
        if (viewModel == null) {
            return;
        }
        timeText.setText(viewModel.getTimeLabel().getValue());
        dateText.setText(viewModel.getDateLabel().getValue());
        dayText.setText(viewModel.getDayLabel().getValue());
    }
}
