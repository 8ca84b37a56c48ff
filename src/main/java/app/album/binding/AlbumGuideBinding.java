package app.album.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout cleanupx_dialog_album_guide.
 */
public class AlbumGuideBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.group_final, 1);
        VIEW_IDS.put(R.id.group_intro, 2);
        VIEW_IDS.put(R.id.tv_hint, 3);
        VIEW_IDS.put(R.id.btn_next, 4);
        VIEW_IDS.put(R.id.btn_finish, 5);
        VIEW_IDS.put(R.id.btn_navigate, 6);
        VIEW_IDS.put(R.id.tv_title, 7);
        VIEW_IDS.put(R.id.animation_view, 8);
    }

    public final Group groupFinal;

    public final Group groupIntro;

    public final TextView tvHint;

    public final TextView btnNext;

    public final TextView btnFinish;

    public final TextView btnNavigate;

    public final TextView tvTitle;

    public final LottieAnimationView animationView;

    public AlbumGuideBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private AlbumGuideBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.groupFinal = (Group) bindings[1];
        this.groupIntro = (Group) bindings[2];
        this.tvHint = (TextView) bindings[3];
        this.btnNext = (TextView) bindings[4];
        this.btnFinish = (TextView) bindings[5];
        this.btnNavigate = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[7];
        this.animationView = (LottieAnimationView) bindings[8];
        root.setTag(this);
    }

    public static AlbumGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_dialog_album_guide, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AlbumGuideBinding(null, root);
    }

    public static AlbumGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
