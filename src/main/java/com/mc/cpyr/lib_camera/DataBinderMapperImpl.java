/*
 * Maps the camera module's layout resource ids to view-binding classes and does the reverse lookup
 * from a view tag to a layout id. A layout id first goes through LAYOUT_ID_MAP to a small index
 * from 1 to 14. getSingleViewBinding then uses that index to check the root view's tag and build
 * the matching binding object. LayoutIdLookup.TAG_MAP maps decoded tag strings back to the same
 * layout ids for getLayoutId. getMapperList returns the mappers of the other modules alongside
 * this one. Both static tables are filled once, when the class is initialised, and are only read
 * after that.
 */
package com.mc.cpyr.lib_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.camera.core.config.CloseClickListener;
import app.camera.core.config.databinding.ActivityLayoutUtils;
import app.camera.core.config.databinding.AppState;
import app.camera.core.config.databinding.CameraThread;
import app.camera.core.config.databinding.CheckoutFragment;
import app.camera.core.config.databinding.ContainerItem;
import app.camera.core.config.databinding.ContentSourceWrapper;
import app.camera.core.config.databinding.EmbedAdGate;
import app.camera.core.config.databinding.EsContentAdViewBinding;
import app.camera.core.config.databinding.LscLayoutBatChaKlContainerBinding;
import app.camera.core.config.databinding.NavigationService;
import app.camera.core.config.databinding.NfAdTmplMediaPBinding;
import app.camera.core.config.databinding.NfAdTmplMediaVBinding;
import app.camera.core.config.databinding.NfFragmentScenesBatrryPreBinding;
import app.camera.core.config.databinding.NfFragmentScenesBinding;
import app.codec.bytes.core.impl.ByteDecoder;
import app.codec.message.core.ByteTextSource;
import support.binding.AdSettings;
import support.binding.DataBinderComponent;
import support.text.StringDecoder;

/**
 * Extends AdSettings so that it can be handed out through the same getMapperList, getLayoutId and
 * binding methods as the module mappers it lists.
 */
public class DataBinderMapperImpl extends AdSettings {

    // Maps layout resource ids to the binding index used in getSingleViewBinding.
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(14);

    static {
        // Each index must stay above zero, because SparseIntArray.get returns 0 for a missing key
        // and the methods below treat 0 or less as an unknown layout. The indices must also match
        // the case labels in getSingleViewBinding.
        LAYOUT_ID_MAP.put(CloseClickListener.camera_ad_style, 1);
        LAYOUT_ID_MAP.put(CloseClickListener.camera_ad_style2, 2);
        LAYOUT_ID_MAP.put(CloseClickListener.camera_ad_style3, 3);
        LAYOUT_ID_MAP.put(CloseClickListener.camera_ad_waterfall_style, 4);
        LAYOUT_ID_MAP.put(CloseClickListener.camera_home_ad_dialog, 5);
        LAYOUT_ID_MAP.put(CloseClickListener.change_bg_dialog_image_error, 6);
        LAYOUT_ID_MAP.put(CloseClickListener.change_bg_dialog_tips, 7);
        LAYOUT_ID_MAP.put(CloseClickListener.change_bg_handle_image_ani_dialog, 8);
        LAYOUT_ID_MAP.put(CloseClickListener.change_bg_layout_network_error, 9);
        LAYOUT_ID_MAP.put(CloseClickListener.magic_dialog_tips, 10);
        LAYOUT_ID_MAP.put(CloseClickListener.preview_view_progress_btn, 11);
        LAYOUT_ID_MAP.put(CloseClickListener.view_finger_up_down_component, 12);
        LAYOUT_ID_MAP.put(CloseClickListener.wallpaper_ad_setting_success_dialog, 13);
        LAYOUT_ID_MAP.put(CloseClickListener.wallpaper_setting_with_btn_dialog, 14);
    }


    @Override
    public List<AdSettings> getMapperList() {
        // The capacity of 16 equals the number of mappers added below, so the list does not need
        // to grow.
        ArrayList<AdSettings> result = new ArrayList<AdSettings>(16);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getMultiViewBinding(DataBinderComponent component, View[] views, int layoutId) {
        // A known layout whose first view carries no tag is rejected.
        if (views == null || views.length == 0 || LAYOUT_ID_MAP.get(layoutId) <= 0 || views[0].getTag() != null) {
            // A layout missing from LAYOUT_ID_MAP gives 0 from the lookup, so it lands here along
            // with the empty-input cases.
            return null;
        }
        // Reached only when the layout is known and views[0] has a null tag; the exception message
        // is a decoded string.
        throw new RuntimeException(ByteDecoder.decode(new byte[]{},12));
    }

    @Override
    public int getLayoutId(String tag) {
        // Checked before the HashMap lookup so that a null tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.TAG_MAP.get(tag);
        // Unboxing happens only after the null check, so an unknown tag yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getSingleViewBinding(DataBinderComponent component, View view, int layoutId) {
        // A SparseIntArray lookup with no default argument, so an unmapped id becomes 0 and skips
        // the whole block.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is required before any comparison, so a known layout whose root view has no
            // tag fails here with a RuntimeException instead of an IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 106));
            }
            // Every case either returns a binding or throws, so falling through to the final
            // return happens only for an index outside 1 to 14, which LAYOUT_ID_MAP never stores.
            switch(localizedLayoutId) {
                case  1: {
                    // The comparison calls equals on the decoded string with the tag as argument,
                    // so a tag that is not a String simply fails the match.
                    if(ByteDecoder.decode(new byte[]{}, 181).equals(tag)) {
                        return new ActivityLayoutUtils(component, view);
                    }
                    // The mismatch message is built from a decoded prefix and the actual tag,
                    // which shows which tag was found on the view.
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 51, new StringBuilder(), tag));
                }
                case  2: {
                    if(ByteDecoder.decode(new byte[]{}, 210).equals(tag)) {
                        return new CameraThread(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 163, new StringBuilder(), tag));
                }
                case  3: {
                    // Cases 3 to 7, 13 and 14 decode their expected tag with StringDecoder, and
                    // the rest use ByteDecoder; each case's decoder and key must stay paired with
                    // its binding class.
                    if(StringDecoder.decode(new byte[]{}, 181 ).equals(tag)) {
                        return new AppState(component, view);
                    }
                    // Here the message goes through appendDecoded rather than concatDecoded; both
                    // receive a fresh StringBuilder and the tag.
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 18, new StringBuilder(), tag));
                }
                case  4: {
                    if( StringDecoder.decode(new byte[]{}, 240).equals(tag)) {
                        return new EsContentAdViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 224, new StringBuilder(), tag));
                }
                case  5: {
                    if( StringDecoder.decode(new byte[]{}, 199 ).equals(tag)) {
                        return new LscLayoutBatChaKlContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 36, new StringBuilder(), tag));
                }
                case  6: {
                    if( StringDecoder.decode(new byte[]{}, 118 ).equals(tag)) {
                        return new ContainerItem(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 31, new StringBuilder(), tag));
                }
                case  7: {
                    if( StringDecoder.decode(new byte[]{}, 22 ).equals(tag)) {
                        return new ContentSourceWrapper(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 173, new StringBuilder(), tag));
                }
                case  8: {
                    if( ByteDecoder.decode(new byte[]{}, 232 ).equals(tag)) {
                        return new NfAdTmplMediaPBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 99, new StringBuilder(), tag));
                }
                case  9: {
                    if( ByteDecoder.decode(new byte[]{}, 156 ).equals(tag)) {
                        return new NfAdTmplMediaVBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 41, new StringBuilder(), tag));
                }
                case  10: {
                    if( ByteDecoder.decode(new byte[]{}, 36 ).equals(tag)) {
                        return new NavigationService(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 244, new StringBuilder(), tag));
                }
                case  11: {
                    if( ByteDecoder.decode(new byte[]{}, 8).equals(tag)) {
                        return new NfFragmentScenesBatrryPreBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 72, new StringBuilder(), tag));
                }
                case  12: {
                    if( ByteDecoder.decode(new byte[]{}, 191 ).equals(tag)) {
                        return new NfFragmentScenesBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 205, new StringBuilder(), tag));
                }
                case  13: {
                    if(StringDecoder.decode(new byte[]{}, 87 ).equals(tag)) {
                        return new CheckoutFragment(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.concatDecoded(new byte[]{}, 170, new StringBuilder(), tag));
                }
                case  14: {
                    if( StringDecoder.decode(new byte[]{}, 186 ).equals(tag)) {
                        return new EmbedAdGate(component, view);
                    }
                    throw new IllegalArgumentException(ByteTextSource.appendDecoded(new byte[]{}, 142, new StringBuilder(), tag));
                }
            }
        }
        // Also reached when LAYOUT_ID_MAP holds no entry for the id, which lets the caller try
        // another mapper.
        return null;
    }

    /**
     * Kept in a nested static class, so its table is built on first use by getLayoutId rather than
     * when the outer class loads.
     */
    public static class LayoutIdLookup {

        /**
         * Holds 14 entries, one for each layout id in LAYOUT_ID_MAP. If two decoded tags were
         * equal, the later put would replace the earlier one.
         */
        public static final HashMap<String, Integer> TAG_MAP = new HashMap<String, Integer>(14);

        static {
            // Each key is decoded once during class initialisation, and getLayoutId then needs
            // only a hash lookup per call.
            TAG_MAP.put(ByteDecoder.decode(new byte[]{}, 30 ), CloseClickListener.camera_ad_style);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 230 ), CloseClickListener.camera_ad_style2);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 208 ), CloseClickListener.camera_ad_style3);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 25), CloseClickListener.camera_ad_waterfall_style);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 222), CloseClickListener.camera_home_ad_dialog);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 254 ), CloseClickListener.change_bg_dialog_image_error);
            TAG_MAP.put( ByteDecoder.decode(new byte[]{}, 105 ), CloseClickListener.change_bg_dialog_tips);
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 156 ), CloseClickListener.change_bg_handle_image_ani_dialog);
            TAG_MAP.put(ByteDecoder.decode(new byte[]{}, 115 ), CloseClickListener.change_bg_layout_network_error);
            TAG_MAP.put( ByteDecoder.decode(new byte[]{}, 181 ), CloseClickListener.magic_dialog_tips);
            TAG_MAP.put(ByteDecoder.decode(new byte[]{}, 26 ), CloseClickListener.preview_view_progress_btn);
            TAG_MAP.put(ByteDecoder.decode(new byte[]{}, 99 ), CloseClickListener.view_finger_up_down_component);
            TAG_MAP.put(ByteDecoder.decode(new byte[]{}, 114 ), CloseClickListener.wallpaper_ad_setting_success_dialog);
            // The last of the 14 entries; a layout added to LAYOUT_ID_MAP needs a matching entry
            // here and a case in getSingleViewBinding for both lookup directions to agree.
            TAG_MAP.put( StringDecoder.decode(new byte[]{}, 167 ), CloseClickListener.wallpaper_setting_with_btn_dialog);
        }
    }
}
