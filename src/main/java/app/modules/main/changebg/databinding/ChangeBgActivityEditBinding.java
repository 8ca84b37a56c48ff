package app.modules.main.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.sticker.StickerView;

import app.modules.main.changebg.R;

/**
 * DataBinding of the change-background editor (layout change_bg_activity_edit), with its toolbar,
 * tab bar, thumbnail strip, bottom bar and ad bar includes.
 */
public class ChangeBgActivityEditBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ce_preview_image, 1);
        VIEW_IDS.put(R.id.ce_sticker_view, 2);
        VIEW_IDS.put(R.id.ce_layout_preview, 3);
        VIEW_IDS.put(R.id.ce_back_button, 4);
        VIEW_IDS.put(R.id.ce_title, 5);
        VIEW_IDS.put(R.id.ce_confirm_button, 7);
        VIEW_IDS.put(R.id.ce_edit_button, 8);
        VIEW_IDS.put(R.id.ce_layout_edit, 9);
        VIEW_IDS.put(R.id.ce_tab_layout, 10);
        VIEW_IDS.put(R.id.ce_thumbnails, 11);
        VIEW_IDS.put(R.id.ce_layout_tool, 12);
        VIEW_IDS.put(R.id.ce_ad_container, 13);
        VIEW_IDS.put(R.id.ce_cancel_button, 14);
        VIEW_IDS.put(R.id.ce_save_button, 15);
    }

    public final ImageView previewImage;
    public final StickerView stickerView;
    public final View layoutPreview;
    public final ImageView backButton;
    public final Toolbar toolbar;
    public final View layoutEdit;
    public final TabBar tabBar;
    public final Thumbnails thumbnails;
    public final View layoutTool;
    public final AdBar includeBar;
    public final BottomBar bottomBar;

    public ChangeBgActivityEditBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private ChangeBgActivityEditBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.previewImage = (ImageView) bindings[1];
        this.stickerView = (StickerView) bindings[2];
        this.layoutPreview = (View) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.toolbar = new Toolbar((TextView) bindings[5], (View) bindings[7], (View) bindings[8]);
        this.layoutEdit = (View) bindings[9];
        this.tabBar = new TabBar((TabLayout) bindings[10]);
        this.thumbnails = new Thumbnails((RecyclerView) bindings[11]);
        this.layoutTool = (View) bindings[12];
        this.includeBar = new AdBar((FrameLayout) bindings[13]);
        this.bottomBar = new BottomBar((View) bindings[14], (View) bindings[15]);
        root.setTag(this);
    }

    /** Toolbar include: title, pick-photo and save buttons. */
    public static class Toolbar {
        public final TextView titleView;
        public final View confirmButton;
        public final View editButton;

        Toolbar(TextView titleView, View confirmButton, View editButton) {
            this.titleView = titleView;
            this.confirmButton = confirmButton;
            this.editButton = editButton;
        }
    }

    /** Tab bar include: one tab per background type. */
    public static class TabBar {
        public final TabLayout tabLayout;

        TabBar(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }
    }

    /** Thumbnail strip include. */
    public static class Thumbnails {
        public final RecyclerView list;

        Thumbnails(RecyclerView list) {
            this.list = list;
        }
    }

    /** Ad bar include. */
    public static class AdBar {
        public final FrameLayout flContainer;

        AdBar(FrameLayout flContainer) {
            this.flContainer = flContainer;
        }
    }

    /** Bottom bar include: edit again and share. */
    public static class BottomBar {
        public final View cancelButton;
        public final View saveButton;

        BottomBar(View cancelButton, View saveButton) {
            this.cancelButton = cancelButton;
            this.saveButton = saveButton;
        }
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
