/*
 * Base binding for the model picture layout. It exposes the layout's RecyclerView as the final
 * photoList field and inflates the layout via DataBindingUtil; ModelPictureListBinding extends it
 * and supplies the list.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerViewBinding2(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount 
            , @NonNull RecyclerView photoList
            ) {
        super(_bindingComponent, root, localFieldCount);
        this.photoList = photoList;
    }

    @NonNull
    public final  RecyclerView photoList;

    /**
     * DataBindingUtil builds the layout's concrete binding, and the result is cast to this type at
     * runtime.
     */
    public static RecyclerViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, cn.wvandroidutq.hdyctsalloy.R.layout.photo_fragment_model_picture, parent, attachToParent);
    }
}
