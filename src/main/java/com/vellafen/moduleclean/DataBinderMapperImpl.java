/*
 * Maps layout resource ids to binding objects for this module's layouts. getSingleViewBinding
 * translates a layout id into a local case number through layoutTypes, checks the root view's tag
 * against the string expected for that case, and builds the matching binding class. getLayoutId
 * works the other way, turning a tag string into a layout resource id through the nested
 * LayoutIdMap. getMapperList returns a fixed list of mapper instances from other packages. Both
 * lookup tables are static, filled once in static initializers, and shared by every instance;
 * unknown ids and tags yield null or 0 rather than an exception.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.module.databinding.NfFragmentScenesPreBinding;
import app.cleanup.module.databinding.NfFragmentScenesResultBinding;
import app.cleanup.module.databinding.AppContext;
import app.cleanup.module.databinding.NfFragmentScenesPreAppInstallBinding;
import app.cleanup.module.databinding.NfAdTmplMediaVBinding;
import app.cleanup.module.databinding.ContentSourceWrapper;
import app.cleanup.module.databinding.NfFragmentScenesTaskBinding;
import app.cleanup.module.databinding.ActivityLayoutUtils;
import app.cleanup.module.databinding.NfLayoutTabNewsFeedListBinding;
import app.cleanup.module.databinding.EsContentAdViewBinding;
import app.cleanup.module.databinding.NfFragmentScenesBinding;
import app.cleanup.module.databinding.CheckoutFragment;
import app.cleanup.module.databinding.ContainerItem;
import app.cleanup.module.databinding.NfIncNewsFeedListBinding;
import app.cleanup.module.databinding.NfAdTmplMediaPBinding;
import app.cleanup.module.databinding.CameraThread;
import app.cleanup.module.databinding.LscLayoutBatChaKlContainerBinding;
import app.cleanup.module.databinding.NavigationService;
import app.cleanup.module.databinding.EmbedAdGate;
import app.cleanup.module.databinding.NfFragmentScenesBatrryPreBinding;

import lib.binding.CloseClickListener;
import lib.binding.AdSettings;

/**
 * Overrides the lookup methods of AdSettings; every method here answers from the two static tables
 * below and keeps no per-instance state.
 */
public class DataBinderMapperImpl extends AdSettings {

  /**
   * Keys are layout resource ids and values are the local case numbers 1 to 21 used by the switch
   * in getSingleViewBinding; the capacity of 21 matches the number of entries put below.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(21);

  static {
    // Each put pairs one layout constant with the next case number, so the order of these lines
    // must stay in step with the case labels; if two constants shared a value, the later put would
    // overwrite the earlier one and leave a case unreachable.
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_activity_media_clean, 1);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_dialog_normal, 2);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_document_clean, 3);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_document_sort_clean, 4);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_img_clean, 5);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_media_clean, 6);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_tencent_clean, 7);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_fragment_video_clean, 8);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_child_document, 9);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_junk_classify, 10);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_media_catogry, 11);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_media_child, 12);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_media_clean, 13);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_item_menu, 14);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_recommend_item, 15);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_sort_item, 16);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_sort_pop_window, 17);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_tabs, 18);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_tencent_clean_header, 19);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_tx_junk_container, 20);
    layoutTypes.put(app.cleanup.module.Layouts.cleanup_tx_reconmend, 21);
  }

  /**
   * Builds a new list on every call, so callers each get their own list object rather than a
   * shared one.
   */
  @Override
  public List<AdSettings> getMapperList() {
    // The initial capacity of 27 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(27);
    // The first entry comes from the androidx data binding base adapters package; the rest follow
    // in a fixed order that the returned list keeps.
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
   * For a layout made of several root views, only the first view's tag is checked, and the method
   * returns null whether or not the layout id is known.
   */
  @Override
  public ViewDataBinding getMultiViewBinding(CloseClickListener bindingComponent, View[] views, int layoutId) {
    // A null or empty array skips every check and falls straight through to return null, so no
    // index is read from it.
    if(views != null && views.length != 0) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not registered in layoutTypes
    // gives 0 and fails the test on the next line.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a null first element would make this call throw a
      // NullPointerException.
      Object tag = views[0].getTag();
      // A missing tag on a known layout is treated as an error and ends the call with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(lib.strings.StringDecoder.decode(new byte[]{}, 198));
      }
    }
    }
    // Reached for null or empty arrays, unknown layout ids, and known ids whose first view has a
    // tag; none of these paths builds a binding.
    return null;
  }

  /**
   * Looks up the layout resource id registered for a tag string, returning 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // The tag must match one of the 21 keys put in LayoutIdMap exactly, since HashMap compares
    // keys with equals.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives a null Integer, which becomes 0 here so it is never unboxed; a known
    // tag returns the stored layout constant.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for one root view: layout id to case number, then a tag check, then a
   * constructor call; anything not registered returns null.
   */
  @Override
  public ViewDataBinding getSingleViewBinding(CloseClickListener bindingComponent, View view, int layoutId) {
    // As with the multi-view path, an unregistered layout id maps to 0 here; in that case the view
    // is never touched, so even a null view returns null without an exception.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout the view must be non-null, because getTag is called on it
      // directly.
      Object tag = view.getTag();
      // An untagged root view on a known layout ends with a RuntimeException whose message comes
      // from the decoder call below, before any case is tried.
      if(tag == null) {
        String str = app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 3);
        throw new RuntimeException(str);
      }
      // Each case first compares the view's tag to one expected string, then constructs one
      // binding class with the same two arguments; the case number is the value stored for the
      // layout id in layoutTypes.
      switch(localizedLayoutId) {
        // Case 1 is reached for cleanup_activity_media_clean, the first layout put in layoutTypes.
        case  1: {
          // The comparison is expected.equals(tag), so a tag of another type, or a string with
          // different content, fails the check and never throws a NullPointerException here.
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            // The failure message is built from the decoder arguments, a new StringBuilder and the
            // actual tag, so the exception can carry the tag that did not match.
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 21, sb, tag);
            throw new IllegalArgumentException(message);
          }
          // The binding is built from the same bindingComponent passed in and the checked view;
          // its own constructor logic is not part of this method.
          return new CameraThread(bindingComponent, view);
        }
        // Case 2 follows the same check-then-construct pattern for cleanup_dialog_normal,
        // referring to its binding class by its fully qualified name.
        case  2: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 197).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 124, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new app.cleanup.module.databinding.CleanupDialogNormalBinding(bindingComponent, view);
        }
        case  3: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 214).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            // Some cases call buildTagMessage and others formatTagMessage; both receive the same
            // kind of arguments, a fresh StringBuilder and the tag.
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 54, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new ActivityLayoutUtils(bindingComponent, view);
        }
        case  4: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 203).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 97, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new EsContentAdViewBinding(bindingComponent, view);
        }
        case  5: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 40, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new LscLayoutBatChaKlContainerBinding(bindingComponent, view);
        }
        case  6: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 33).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 109, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new ContainerItem(bindingComponent, view);
        }
        case  7: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 220).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 13, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new ContentSourceWrapper(bindingComponent, view);
        }
        case  8: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 238).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 85, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfAdTmplMediaPBinding(bindingComponent, view);
        }
        case  9: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 166, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfAdTmplMediaVBinding(bindingComponent, view);
        }
        case  10: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 68, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NavigationService(bindingComponent, view);
        }
        case  11: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 186).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 45, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesBatrryPreBinding(bindingComponent, view);
        }
        case  12: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 10, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesBinding(bindingComponent, view);
        }
        case  13: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 49, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new CheckoutFragment(bindingComponent, view);
        }
        case  14: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 16, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new EmbedAdGate(bindingComponent, view);
        }
        case  15: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 61).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 64, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesPreAppInstallBinding(bindingComponent, view);
        }
        case  16: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 164, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesPreBinding(bindingComponent, view);
        }
        case  17: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 230).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 227, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesResultBinding(bindingComponent, view);
        }
        case  18: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 243, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfFragmentScenesTaskBinding(bindingComponent, view);
        }
        case  19: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 19, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfIncNewsFeedListBinding(bindingComponent, view);
        }
        // Case 20 compares the tag using the same decoder call and number as case 19.
        case  20: {
          if(!lib.strings.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.buildTagMessage(new byte[]{}, 187, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new NfLayoutTabNewsFeedListBinding(bindingComponent, view);
        }
        // Case 21 is the last value put in layoutTypes; a case number above 21 would match no
        // label and fall through to the final return.
        case  21: {
          if(!app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            StringBuilder sb =new StringBuilder();
            String message = app.text.format.messages.MessageFormatter.formatTagMessage(new byte[]{}, 4, sb, tag);
            throw new IllegalArgumentException(message);
          }
          return new AppContext(bindingComponent, view);
        }
      }
    }
    // Reached when the layout id is not in layoutTypes, or when the case number matches no switch
    // label; a tag mismatch never gets here because it throws.
    return null;
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId; as a static nested class its initializer
   * runs the first time layoutIds is read.
   */
  public static class LayoutIdMap {

    /**
     * Keys are strings produced by the decoder calls below and values are layout resource
     * constants; 21 entries are put, one for each layout in layoutTypes.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(21);

    static {
      // Each key is decoded once, while the class initializes, so later lookups cost only a hash
      // and equals check; if two calls produced the same string, the later put would replace the
      // earlier layout.
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 137), app.cleanup.module.Layouts.cleanup_activity_media_clean);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 124), app.cleanup.module.Layouts.cleanup_dialog_normal);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 154), app.cleanup.module.Layouts.cleanup_fragment_document_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 217), app.cleanup.module.Layouts.cleanup_fragment_document_sort_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 126), app.cleanup.module.Layouts.cleanup_fragment_img_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 122), app.cleanup.module.Layouts.cleanup_fragment_media_clean);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 146), app.cleanup.module.Layouts.cleanup_fragment_tencent_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 61), app.cleanup.module.Layouts.cleanup_fragment_video_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 209), app.cleanup.module.Layouts.cleanup_item_child_document);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 224), app.cleanup.module.Layouts.cleanup_item_junk_classify);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 254), app.cleanup.module.Layouts.cleanup_item_media_catogry);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 114), app.cleanup.module.Layouts.cleanup_item_media_child);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 175), app.cleanup.module.Layouts.cleanup_item_media_clean);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 108), app.cleanup.module.Layouts.cleanup_item_menu);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 95), app.cleanup.module.Layouts.cleanup_recommend_item);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 111), app.cleanup.module.Layouts.cleanup_sort_item);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 108), app.cleanup.module.Layouts.cleanup_sort_pop_window);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 159), app.cleanup.module.Layouts.cleanup_tabs);
      layoutIds.put(app.text.codec.bytes.impl.ByteStringDecoder.decode(new byte[]{}, 127), app.cleanup.module.Layouts.cleanup_tencent_clean_header);
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 208), app.cleanup.module.Layouts.cleanup_tx_junk_container);
      // This last put completes the map; getLayoutId returns 0 for any tag not added here.
      layoutIds.put(lib.strings.StringDecoder.decode(new byte[]{}, 200), app.cleanup.module.Layouts.cleanup_tx_reconmend);
    }
  }
}
