/*
 * Works out which generated binding class to build for each layout of this module, and lists the
 * binding mappers of the modules it depends on. A layout resource id is first turned into an index
 * from 1 to 11 through layoutIdToIndex. getDataBinder then switches on that index and compares the
 * root view's tag with a decoded expected string before building the matching binding.
 * LayoutIdLookup goes the other way, from a tag string to a resource id, for getLayoutId. Both
 * tables are filled in static initializers when their classes load, and the methods here only read
 * them.
 */
package com.mc.cpyr.molule_change_background;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.status.background.R;
import app.ad.status.background.databinding.NfAdTmplMediaVBinding;
import app.ad.status.background.databinding.ContentSourceWrapper;
import app.ad.status.background.databinding.ActivityLayoutUtils;
import app.ad.status.background.databinding.EsContentAdViewBinding;
import app.ad.status.background.databinding.ContainerItem;
import app.ad.status.background.databinding.NfAdTmplMediaPBinding;
import app.ad.status.background.databinding.CameraThread;
import app.ad.status.background.databinding.LscLayoutBatChaKlContainerBinding;
import app.ad.status.background.databinding.NavigationService;
import app.ad.status.background.databinding.NfFragmentScenesBatrryPreBinding;

import app.util.format.text.builder.TextBuilderUtil;
import app.util.text.codec.bytes.ByteDecoder;

import support.binding.CloseClickListener;
import support.binding.AdSettings;

/**
 * Takes the place of the base AdSettings mapper, so a caller can ask this module for a binding by
 * layout id or for its tag-to-id mapping.
 */
public class DataBinderMapperImpl extends AdSettings {

  // Maps layout resource ids to the index used by the binding switch below.
  public static final SparseIntArray layoutIdToIndex =
          new SparseIntArray(11);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as "not one of this module's layouts".
    layoutIdToIndex.put(R.change_bg_activity_edit, 1);
    layoutIdToIndex.put(R.change_bg_activity_main, 2);
    layoutIdToIndex.put(R.change_bg_dialog_share, 3);
    layoutIdToIndex.put(R.change_bg_fragment_gallery, 4);
    layoutIdToIndex.put(R.change_bg_fragment_model_show, 5);
    layoutIdToIndex.put(R.change_bg_fragment_tab, 6);
    layoutIdToIndex.put(R.change_bg_gallery_render_banner_native, 7);
    layoutIdToIndex.put(R.change_bg_layout_edit_image_part1, 8);
    layoutIdToIndex.put(R.change_bg_layout_edit_image_part2, 9);
    layoutIdToIndex.put(R.change_bg_layout_edit_image_part3, 10);
    layoutIdToIndex.put(R.change_bg_thumbnail_fragment, 11);
  }

  /**
   * Builds a binding for a single root view, or returns null when the layout belongs to no layout
   * in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(CloseClickListener component, View view, int layoutId) {
    // A layout id from another module is not in the table and reads as 0, so the method skips
    // straight to returning null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view decides which layout variant was inflated, so it must be present
      // before any binding is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched, so this stops with an error
        // instead of returning null.
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 145));
      }
      // Each case accepts exactly one decoded tag value; any other tag throws, so a layout id
      // paired with an unexpected tag never yields a binding.
      switch(localizedLayoutId) {
        case  1: {
          // The decoded string is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw below.
          if(support.strings.StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
            return new CameraThread(component, view);
          }
          // The error message is built with the actual tag appended, which helps find the layout
          // that does not match.
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  2: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new app.ad.status.background.databinding.ChangeBgActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  3: {
          if(ByteDecoder.decode(new byte[]{}, 134).equals(tag)) {
            return new ActivityLayoutUtils(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildDetailMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  4: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildDetailMessage(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  5: {
          if(ByteDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildDetailMessage(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  6: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 165).equals(tag)) {
            return new ContainerItem(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 64, new StringBuilder(), tag));
        }
        case  7: {
          if(ByteDecoder.decode(new byte[]{}, 179).equals(tag)) {
            return new ContentSourceWrapper(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  8: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new NfAdTmplMediaPBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildDetailMessage(new byte[]{}, 216, new StringBuilder(), tag));
        }
        case  9: {
          if(ByteDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return new NfAdTmplMediaVBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 227, new StringBuilder(), tag));
        }
        case  10: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 161).equals(tag)) {
            return new NavigationService(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildDetailMessage(new byte[]{}, 105, new StringBuilder(), tag));
        }
        case  11: {
          if(support.strings.StringDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 148, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layouts this module does not own, which lets the caller go on to another
    // mapper.
    return null;
  }

  /**
   * The overload for layouts that inflate to several root views; only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(CloseClickListener component, View[] view, int layoutId) {
    // A null or empty array has no first view to read, so the method returns null rather than
    // indexing into it.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // view[0] stands for the whole group; the tags of the other roots are not checked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged root stops with an
        // exception.
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 37));
      }
    }
    return null;
  }

  /**
   * Turns a layout tag name back into a resource id, using 0 as the "unknown" result in the same
   * way layoutIdToIndex does.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but returning 0 early keeps a null tag from ever matching
    // an entry.
    if (tag == null) {
      return 0;
    }
    // The ids held here are the same R constants used as keys in layoutIdToIndex, so an id found
    // here also resolves to an index in getDataBinder.
    Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list of 17 mappers on each call, one for each dependent module, so that layouts
   * defined outside this module can also be resolved.
   */
  @Override
  public List<AdSettings> getMapperList() {
    // The capacity of 17 matches the number of add calls below, so the list never has to grow.
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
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

  // Maps layout tag names to layout resource ids.
  public static class LayoutIdLookup {

    /**
     * Holds 11 entries, one for each layout in layoutIdToIndex; adding a layout means updating
     * both tables so lookups in either direction stay consistent.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(11);

    static {
      // Each key is decoded when the class loads, so the tag strings exist only at runtime and are
      // not written out in the source.
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 7), R.change_bg_activity_edit);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 28), R.change_bg_activity_main);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 54), R.change_bg_dialog_share);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 112), R.change_bg_fragment_gallery);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 177), R.change_bg_fragment_model_show);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 224), R.change_bg_fragment_tab);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 72), R.change_bg_gallery_render_banner_native);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 84), R.change_bg_layout_edit_image_part1);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 158), R.change_bg_layout_edit_image_part2);
      layoutNameToId.put(support.strings.StringDecoder.decode(new byte[]{}, 147), R.change_bg_layout_edit_image_part3);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 34), R.change_bg_thumbnail_fragment);
    }
  }
}
