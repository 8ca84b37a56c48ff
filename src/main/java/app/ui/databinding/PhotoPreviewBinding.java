/*
 * Abstract base for the photo preview layout. It stores the back button, close button, photo view
 * and title as final fields and declares setItem, through which a subclass receives the click
 * handler that the buttons use.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.wuzy.photoviewex.PhotoView;

import ui.photo.PictureActivity;

public abstract class PhotoPreviewBinding extends ViewDataBinding {
	public final AppCompatImageButton backButton;
	public final ImageButton closeButton;
	public final PhotoView photoView;
	public final TextView titleView;

	/**
	 * The button listeners read this when a click happens; while it is null, their clicks do
	 * nothing.
	 */
	public PictureActivity.ClickHandler item;

	public PhotoPreviewBinding(Object bindingComponent, final View root, final int localFieldId, final View bg2,
	final AppCompatImageButton backButton, final ImageButton closeButton, final PhotoView photoView, final TextView titleView) {
		super(bindingComponent, root, localFieldId);
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.photoView = photoView;
		this.titleView = titleView;
	}

	public abstract void setItem(PictureActivity.ClickHandler item);
}
