/*
 * Holds typed references to the views of the camera preview layout and inflates that layout
 * through the data binding library. The static inflate method goes through DataBindingUtil, which
 * builds the concrete binding subclass and passes the views it found into the constructor. The
 * constructor stores them as final fields. Callers then reach the buttons, zoom slider, measuring
 * frame and title through these fields instead of looking views up by id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;

public abstract class CameraFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton albumButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final AppCompatImageButton switchButton;
    @NonNull
    public final CameraMeasureFrameLayout measureFrame;
    @NonNull
    public final ImageButton flipCameraButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final SeekBar zoomSeekBar;
    @NonNull
    public final TextView titleText;

    /**
     * Subclasses call this with the views in exactly this parameter order, so any reordering here
     * must be matched in every subclass call.
     */
    public CameraFragmentBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount 
            , @NonNull SeekBar zoomSeekBar
            , @NonNull AppCompatImageButton switchButton
            , @NonNull ImageButton captureButton
            , @NonNull ImageButton albumButton
            , @NonNull ImageButton backButton
            , @NonNull ImageView settings
            , @NonNull ImageButton settingsButton
            , @NonNull CameraMeasureFrameLayout measureFrame
            , @NonNull RelativeLayout settingsLayout
            , @NonNull RelativeLayout cameraLayout
            , @NonNull ImageButton flipCameraButton
            , @NonNull TextView titleText
            ) {
        // localFieldCount is the number of observable fields the base class tracks for change
        // callbacks.
        super(_bindingComponent, root, localFieldCount);
        this.zoomSeekBar = zoomSeekBar;
        this.switchButton = switchButton;
        this.captureButton = captureButton;
        this.albumButton = albumButton;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.measureFrame = measureFrame;
        this.flipCameraButton = flipCameraButton;
        this.titleText = titleText;
    }
    public static final int DEFAULT_VALUE = 0;

    /**
     * attachToParent is passed straight through; with false the root comes back unattached, and
     * parent only supplies layout params. The generic result is cast to this type at runtime, so
     * the layout must produce a CameraFragmentBinding subclass or a ClassCastException follows.
     */
    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, cn.wvandroidutq.hdyctsalloy.R.layout.photo_fragment_camera_preview, parent, attachToParent);
    }

}
