/*
 * Binds the photo preview layout and wires its back and close buttons to ActionClickListener
 * instances with actions 1 and 2, which read this binding's item. The id table covers slots 3–5,
 * and slots 0–2 are read as the root layout and the two buttons. dirtyFlags uses bit 1 for a new
 * item and bit 2 for full invalidation, and executeBindings attaches the listeners only when bit 2
 * is set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wuzy.photoviewex.PhotoView;

import ui.photo.PictureActivity;
import app.ui.ViewIds;
import app.ui.listener.ActionClickListener;
import androidx.databinding.DataBindingComponent;
import support.binding.R;

public class PhotoPreviewItemBinding extends PhotoPreviewBinding implements ActionClickListener.ClickTarget {
	public static final SparseIntArray viewIds = new SparseIntArray();

	public final ConstraintLayout rootLayout;

	public final View.OnClickListener backButtonClickListener;
	public final View.OnClickListener closeButtonClickListener;

	/**
	 * -1 sets both flag bits, so the binding is dirty until the first executeBindings.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIds.put(ViewIds.title, 3);
		viewIds.put(ViewIds.image_show, 4);
		viewIds.put(ViewIds.bg2, 5);
	}

	public PhotoPreviewItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private PhotoPreviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[5], (AppCompatImageButton) bindings[1], (ImageButton) bindings[2], (PhotoView) bindings[4], (TextView) bindings[3]);
		this.backButton.setTag((Object) null);
		this.closeButton.setTag((Object) null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag((Object) null);
		root.setTag(R.id.dataBinding, this);
		// Created once and kept, so every rebind attaches the same listener objects.
		this.backButtonClickListener = new ActionClickListener(this, 1);
		this.closeButtonClickListener = new ActionClickListener(this, 2);
		this.invalidateAll();
	}

	@Override
	public void setItem(PictureActivity.ClickHandler item) {
		this.item = item;
		synchronized (this) {
			// Only bit 1 is set, and executeBindings never checks it. A new item needs no rebind
			// because the listeners read item when clicked.
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(6);
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing drops a pending item bit, which has no effect because
			// only bit 2 drives executeBindings.
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L);
		}
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		if ((flags & 2L) != 0L) {
			this.backButton.setOnClickListener(this.backButtonClickListener);
			this.closeButton.setOnClickListener(this.closeButtonClickListener);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
