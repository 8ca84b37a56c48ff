/*
 * Maps data-binding layout resource ids to binding objects for seven layouts. The static
 * layoutTypes table turns a layout id into a local case number from 1 to 7. The single-view method
 * uses that number to pick a case, checks the view's tag against an expected string and builds the
 * matching binding class, throwing when the tag is missing or does not match. A reverse lookup
 * turns a tag string into a layout id through InnerLayoutIdLookup.sKeys, and o00Oo lists mapper
 * instances from other packages.
 */
package com.vellafen.vest.blue33Cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.module.main.CameraPresenter;
import app.cleanup.module.main.databinding.CameraThread;

import oooooOo.oOO0Oo00.o0o0O0oo;
import oooooOo.oOO0Oo00.oO0Ooo;

/**
 * Extends oO0Ooo, and o00Oo returns a list of other instances of that same base type.
 */
public class DataBinderMapperImpl extends oO0Ooo {

    /**
     * The layout type numbers start at 1 on purpose, because SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout is not handled here and every "> 0" check below depends
     * on it.
     */
    private static final int LAYOUT_CLEANUPFRAGMENTHOME = 1;

    private static final int LAYOUT_CLEANUPFRAGMENTHOMEHEADER = 2;

    private static final int LAYOUT_CLEANUPITEMMENUCHARA = 3;

    private static final int LAYOUT_CLEANUPITEMMENUHEADER = 4;

    private static final int LAYOUT_CLEANUPITEMMENUHOME = 5;

    private static final int LAYOUT_CLEANUPITEMMENUHOMEPLUS = 6;

    private static final int LAYOUT_WIFIITEMMENUTITLE = 7;

    // Maps layout resource ids to the internal layout types above
    public static final SparseIntArray layoutTypes = new SparseIntArray(7);

    static {
        // For example, layoutTypes.get(CameraPresenter.cleanup_fragment_home) yields 1, which
        // selects the first switch case in oOoOoOo; any id not put here yields 0 and falls through
        // to the final null return.
        layoutTypes.put(CameraPresenter.cleanup_fragment_home, LAYOUT_CLEANUPFRAGMENTHOME);
        layoutTypes.put(CameraPresenter.cleanup_fragment_home_header, LAYOUT_CLEANUPFRAGMENTHOMEHEADER);
        layoutTypes.put(CameraPresenter.cleanup_item_menu_chara, LAYOUT_CLEANUPITEMMENUCHARA);
        layoutTypes.put(CameraPresenter.cleanup_item_menu_header, LAYOUT_CLEANUPITEMMENUHEADER);
        layoutTypes.put(CameraPresenter.cleanup_item_menu_home, LAYOUT_CLEANUPITEMMENUHOME);
        layoutTypes.put(CameraPresenter.cleanup_item_menu_home_plus, LAYOUT_CLEANUPITEMMENUHOMEPLUS);
        layoutTypes.put(CameraPresenter.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
    }

    /**
     * Builds a new list on each call with 29 entries, added in the order shown; the initial
     * capacity of 29 equals that count, so the list never grows while it is filled.
     */
    @Override
    public List<oO0Ooo> o00Oo() {
        ArrayList<oO0Ooo> result = new ArrayList<oO0Ooo>(29);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.gallery.DataBinderMapperImpl());
        result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    /**
     * Multi-view variant: it looks up the layout type and inspects only the first view's tag,
     * throwing when that tag is null; every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding o0Ooo000(o0o0O0oo component, View[] views,
            int layoutId) {
        // 获取
        int localizedLayoutId = layoutTypes.get(layoutId);
        // The null and length checks come first so that views[0] is never read from a null or
        // empty array; unknown layout ids skip the tag check entirely.
        if (views != null && views.length != 0 && localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // 缺少tag
            if (tag == null) {
                throw new RuntimeException(oooooOo.strings.StringDecoder.decode(new byte[]{}, 133));
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id, returning 0 both for a null tag
     * and for a tag absent from sKeys.
     */
    @Override
    public int oO0Ooo(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The conditional avoids unboxing a null Integer, which would throw NullPointerException
        // for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Single-view variant that actually constructs a binding: a known layout id leads either to a
     * new binding object or to an exception, and an unknown id returns null.
     */
    @Override
    public ViewDataBinding oOoOoOo(o0o0O0oo component, View view,
            int layoutId) {
        // 获取
        int localizedLayoutId = layoutTypes.get(layoutId);
        // view is dereferenced only for known layout ids, so a null view with an unknown id still
        // returns null without failing.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // 缺少tag
            if (tag == null) {
                throw new RuntimeException(app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 15));
            }
            // The switch has a case for each of the seven values stored in layoutTypes, so a
            // positive type always reaches a case that returns or throws.
            switch(localizedLayoutId) {
            // Trace: cleanup_fragment_home maps to 1, and if the view's tag equals the expected
            // string, a CameraThread is built from the component and view; any other tag throws
            // IllegalArgumentException.
            case LAYOUT_CLEANUPFRAGMENTHOME: {
                if ((app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 239)).equals(tag)) {
                    return new CameraThread(component, view);
                }
                // The exception message is built by passing the offending tag to the formatter
                // together with a new StringBuilder.
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.decodeWithTag(new byte[]{}, 139, new StringBuilder(), tag));
            }
            case LAYOUT_CLEANUPFRAGMENTHOMEHEADER: {
                if ((oooooOo.strings.StringDecoder.decode(new byte[]{}, 246)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.AppState(component, view);
                }
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.decodeWithTag(new byte[]{}, 152, new StringBuilder(), tag));
            }
            case LAYOUT_CLEANUPITEMMENUCHARA: {
                if ((oooooOo.strings.StringDecoder.decode(new byte[]{}, 209)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.ActivityLayoutUtils(component, view);
                }
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.decodeWithTag(new byte[]{}, 9, new StringBuilder(), tag));
            }
            case LAYOUT_CLEANUPITEMMENUHEADER: {
                if ((oooooOo.strings.StringDecoder.decode(new byte[]{}, 139)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.EsContentAdViewBinding(component, view);
                }
                // This case and the home-plus case build their message with appendTagMessage
                // instead of decodeWithTag; both receive the mismatched tag.
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.appendTagMessage(new byte[]{}, 89, new StringBuilder(), tag));
            }
            case LAYOUT_CLEANUPITEMMENUHOME: {
                if ((app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 21)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.LscLayoutBatChaKlContainerBinding(component, view);
                }
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.decodeWithTag(new byte[]{}, 72, new StringBuilder(), tag));
            }
            case LAYOUT_CLEANUPITEMMENUHOMEPLUS: {
                if ((oooooOo.strings.StringDecoder.decode(new byte[]{}, 148)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.ContainerItem(component, view);
                }
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.appendTagMessage(new byte[]{}, 184, new StringBuilder(), tag));
            }
            case LAYOUT_WIFIITEMMENUTITLE: {
                if ((app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 0)).equals(tag)) {
                    return new app.cleanup.module.main.databinding.ContentSourceWrapper(component, view);
                }
                throw new IllegalArgumentException(app.support.format.message.MessageFormatter.decodeWithTag(new byte[]{}, 59, new StringBuilder(), tag));
            }
            }
        }
        // Reached only when layoutTypes has no entry for layoutId, since every known type returns
        // or throws inside the switch.
        return null;
    }

    /**
     * Holds the tag-to-layout-id table read by oO0Ooo; being a nested static class, it fills sKeys
     * on first access rather than when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            // Each key is a string computed at class initialization; if two calls produced the
            // same string, the later put would replace the earlier layout id.
            sKeys.put(oooooOo.strings.StringDecoder.decode(new byte[]{}, 122), CameraPresenter.cleanup_fragment_home);
            sKeys.put(oooooOo.strings.StringDecoder.decode(new byte[]{}, 216), CameraPresenter.cleanup_fragment_home_header);
            sKeys.put(app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 41), CameraPresenter.cleanup_item_menu_chara);
            sKeys.put(app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 99), CameraPresenter.cleanup_item_menu_header);
            sKeys.put(oooooOo.strings.StringDecoder.decode(new byte[]{}, 221), CameraPresenter.cleanup_item_menu_home);
            sKeys.put(oooooOo.strings.StringDecoder.decode(new byte[]{}, 140), CameraPresenter.cleanup_item_menu_home_plus);
            sKeys.put(app.support.text.codec.bytes.ByteStringDecoder.decode(new byte[]{}, 200), CameraPresenter.wifi_item_menu_title);
        }
    }
}
