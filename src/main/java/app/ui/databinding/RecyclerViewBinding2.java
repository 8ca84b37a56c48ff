package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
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
}
