/*
 * Links the layouts of a cleanup feature module to their generated data binding classes, and lists
 * other modules' mappers to consult as well. The static block fills layoutIdsByCode with a local
 * code from 1 to 7 for each of seven layout ids. The single-view getDataBinder turns a layout id
 * into that code, checks the root view's tag against the string expected for it, then builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a layout id, through
 * LayoutIdLookup. Both tables are filled in static initializers, so they are complete before any
 * lookup runs.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.cleanup.main.LayoutIds;
import app.feature.cleanup.main.databinding.ContentSourceWrapper;
import app.feature.cleanup.main.databinding.ActivityLayoutUtils;
import app.feature.cleanup.main.databinding.EsContentAdViewBinding;
import app.feature.cleanup.main.databinding.ContainerItem;
import app.feature.cleanup.main.databinding.CameraThread;
import app.feature.cleanup.main.databinding.LscLayoutBatChaKlContainerBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * Mapper for this module's seven bound layouts, plus a list of dependency mappers for every other
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local code from 1 to 7. SparseIntArray.get returns 0 for an id
   * that was never put, and every method here reads 0 as "not this module's layout".
   */
  public static final SparseIntArray layoutIdsByCode =
      new SparseIntArray(7);

  static {
    // Each code must match a case in the single-view getDataBinder and have a tag entry in
    // LayoutIdLookup. A new layout needs all three, or its lookup falls through to null or throws.
    layoutIdsByCode.put(LayoutIds.cleanup_fragment_app_manager_main, 1);
    layoutIdsByCode.put(LayoutIds.cleanup_fragment_point, 2);
    layoutIdsByCode.put(LayoutIds.cleanup_fragment_point_tool, 3);
    layoutIdsByCode.put(LayoutIds.cleanup_item_app_manager_page_app_size, 4);
    layoutIdsByCode.put(LayoutIds.cleanup_item_app_manager_page_install_time, 5);
    layoutIdsByCode.put(LayoutIds.cleanup_item_app_manager_page_use_frequency, 6);
    layoutIdsByCode.put(LayoutIds.cleanup_item_point, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 28 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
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
   * Multi-root variant. It builds no binding; it either throws or returns null. For example, a
   * layout id not in layoutIdsByCode gets 0 from get, so the test fails and null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root views get no binding here; only a missing tag on a known layout is reported.
    if (views != null && views.length != 0 && layoutIdsByCode.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException(app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 108));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly when it is null would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: LayoutIds.cleanup_fragment_point gets code 2, so case 2 compares the tag and
    // returns a FragmentPointBinding. An unknown id gets 0 and skips straight to the final null.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout known to this mapper must have a tag on its root view; without one, the
      // RuntimeException below is thrown before any case is tried.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(shared.StringDecoder.StringDecoder.decode(new byte[]{}, 198));
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the expected string, not on the tag. A tag of another type or
          // value is not matched and reaches the IllegalArgumentException, whose message is built
          // from that tag.
          if (app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 9).equals(tag)) {
            return new CameraThread(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.joinWithTag(new byte[]{}, 198, new StringBuilder(), tag));
        }
        case  2: {
          if (app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 230).equals(tag)) {
            // Unlike the other cases, this binding class is referred to by its fully qualified
            // name.
            return new app.feature.cleanup.main.databinding.FragmentPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.appendTag(new byte[]{}, 139, new StringBuilder(), tag));
        }
        case  3: {
          if (app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 216).equals(tag)) {
            return new ActivityLayoutUtils(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.appendTag(new byte[]{}, 225, new StringBuilder(), tag));
        }
        case  4: {
          if (shared.StringDecoder.StringDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new EsContentAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.appendTag(new byte[]{}, 229, new StringBuilder(), tag));
        }
        case  5: {
          if (app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 222).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.appendTag(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  6: {
          if (shared.StringDecoder.StringDecoder.decode(new byte[]{}, 26).equals(tag)) {
            return new ContainerItem(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.joinWithTag(new byte[]{}, 243, new StringBuilder(), tag));
        }
        case  7: {
          if (shared.StringDecoder.StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new ContentSourceWrapper(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.strings.format.internal.MessageBuilder.appendTag(new byte[]{}, 40, new StringBuilder(), tag));
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Reverse table from a root-view tag string to a layout resource id, read only by getLayoutId.
   */
  public static class LayoutIdLookup {

    /**
     * Seven entries, one for each layout in layoutIdsByCode. Two identical tag strings would share
     * one key, and the later put would replace the earlier one.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      tagToLayoutId.put(app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 33), LayoutIds.cleanup_fragment_app_manager_main);
      tagToLayoutId.put(shared.StringDecoder.StringDecoder.decode(new byte[]{}, 238), LayoutIds.cleanup_fragment_point);
      tagToLayoutId.put(app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 87), LayoutIds.cleanup_fragment_point_tool);
      tagToLayoutId.put(shared.StringDecoder.StringDecoder.decode(new byte[]{}, 215), LayoutIds.cleanup_item_app_manager_page_app_size);
      tagToLayoutId.put(shared.StringDecoder.StringDecoder.decode(new byte[]{}, 241), LayoutIds.cleanup_item_app_manager_page_install_time);
      tagToLayoutId.put(shared.StringDecoder.StringDecoder.decode(new byte[]{}, 243), LayoutIds.cleanup_item_app_manager_page_use_frequency);
      tagToLayoutId.put(app.strings.decode.internal.bytes.ByteStringDecoder.decode(new byte[]{}, 16), LayoutIds.cleanup_item_point);
    }
  }
}
