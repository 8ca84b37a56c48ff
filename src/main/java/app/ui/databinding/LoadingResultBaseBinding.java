/*
 * Abstract base that holds the loading-result screen's views as final public fields. A concrete
 * subclass supplies them from its mapped view array. The constructor keeps seven of its view
 * arguments and ignores others, such as banner, scanProgressStateText and rootLayout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widgets.RotateLoading;

public abstract class LoadingResultBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView firstScanImage;
    public final AppCompatImageView twoScanImage;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final AppCompatTextView scanProgressText;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The fields are final, so they are set only here. Several arguments share a type, so a
     * swapped argument would still compile; keep callers in the declared order.
     */
    public LoadingResultBaseBinding(Object bindingComponent, View root, int localFieldId, FrameLayout frameLayout, AppCompatImageButton backButton, RotateLoading banner, AppCompatImageView firstScanImage, AppCompatImageView faceImage, ProgressBar progressBar, AppCompatTextView scanProgressStateText, AppCompatTextView titleView, AppCompatTextView scanProgressText, ConstraintLayout rootLayout, RotateLoading twoScanImage) {
        super(bindingComponent, root, localFieldId);
        this.frameLayout = frameLayout;
        this.backButton = backButton;
        this.firstScanImage = firstScanImage;
        this.twoScanImage = faceImage;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.scanProgressText = scanProgressText;
    }


}
