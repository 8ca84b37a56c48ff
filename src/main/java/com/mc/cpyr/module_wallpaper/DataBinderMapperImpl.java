/*
 * Data-binding lookup for six wallpaper layouts. A layout resource id goes through the layoutIds
 * table to a local index from 1 to 6, and the single-view getDataBinder switches on that index to
 * build the matching generated binding. Before it builds one, it checks the root view's tag.
 * getLayoutId runs the other way, from a tag string to a layout resource id, using the
 * LayoutIdLookup table. collectDependencies lists the mappers of other modules, so layouts not in
 * these tables can be looked up through them.
 */
package com.mc.cpyr.module_wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.wallpaper.module.WallpaperR;
import app.main.wallpaper.module.databinding.WallpaperDialogAniBinding;
import app.main.wallpaper.module.databinding.WallpaperDialogLockScreenTipBinding;
import app.main.wallpaper.module.databinding.WallpaperFragmentDetailBinding;
import app.main.wallpaper.module.databinding.WallpaperFragmentMainBinding;
import app.main.wallpaper.module.databinding.WallpaperFragmentTabBinding;
import app.main.wallpaper.module.databinding.WallpaperLayoutNetworkErrorBinding;
import app.util.codec.bytes.ByteDecoder;
import app.util.text.format.TagMessageBuilder;

import lib.text.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_WALLPAPERDIALOGANI = 1;

  private static final int LAYOUT_WALLPAPERDIALOGLOCKSCREENTIP = 2;

  private static final int LAYOUT_WALLPAPERFRAGMENTDETAIL = 3;

  private static final int LAYOUT_WALLPAPERFRAGMENTMAIN = 4;

  private static final int LAYOUT_WALLPAPERFRAGMENTTAB = 5;

  private static final int LAYOUT_WALLPAPERLAYOUTNETWORKERROR = 6;

  // Maps layout resource ids to the local indices handled in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    // Fills the table once, when the class loads. Each entry must match a case in the single-view
    // getDataBinder, or that layout falls through and returns null.
    layoutIds.put(WallpaperR.wallpaper_dialog_ani, LAYOUT_WALLPAPERDIALOGANI);
    layoutIds.put(WallpaperR.wallpaper_dialog_lock_screen_tip, LAYOUT_WALLPAPERDIALOGLOCKSCREENTIP);
    layoutIds.put(WallpaperR.wallpaper_fragment_detail, LAYOUT_WALLPAPERFRAGMENTDETAIL);
    layoutIds.put(WallpaperR.wallpaper_fragment_main, LAYOUT_WALLPAPERFRAGMENTMAIN);
    layoutIds.put(WallpaperR.wallpaper_fragment_tab, LAYOUT_WALLPAPERFRAGMENTTAB);
    layoutIds.put(WallpaperR.wallpaper_layout_network_error, LAYOUT_WALLPAPERLAYOUTNETWORKERROR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below. A new list with fresh instances
    // is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] array,
      int layoutId) {
    ViewDataBinding result = null;
    // A null or empty array returns null at once, so array[0] below is only read when the array
    // holds at least one view.
    if(array == null || array.length == 0) {
      return result;
    }
    // For an id not in the table, this yields 0, and the tag check is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, a first view without a tag throws a RuntimeException. In every other
    // case the method falls through and returns null, whatever the layout.
    if(localizedLayoutId > 0) {
      final Object tag = array[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 239));
      }
    }
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from idsByTag, gives 0. A found Integer is unboxed to its int
    // value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    ViewDataBinding result = null;
    // For example, WallpaperR.wallpaper_fragment_tab gives 5, so the case for
    // LAYOUT_WALLPAPERFRAGMENTTAB runs. An id not in the table gives 0, skips the block, and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must have a tag on its root view. A null tag throws before any binding
      // is built.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 16));
      }
      // There is no default branch, because every nonzero value stored in layoutIds is one of the
      // six cases below.
      switch(localizedLayoutId) {
        // Each case compares its expected string to the tag with equals. A match builds the
        // binding for the view. A mismatch throws IllegalArgumentException, with a message built
        // around the tag that was found.
        case  LAYOUT_WALLPAPERDIALOGANI: {
          if(ByteDecoder.decode(new byte[]{}, 181).equals(tag)) {
            return new WallpaperDialogAniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.buildWithTag(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERDIALOGLOCKSCREENTIP: {
          if(ByteDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new WallpaperDialogLockScreenTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.formatWithTag(new byte[]{}, 27, new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERFRAGMENTDETAIL: {
          if(ByteDecoder.decode(new byte[]{}, 119).equals(tag)) {
            return new WallpaperFragmentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.formatWithTag(new byte[]{}, 71, new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERFRAGMENTMAIN: {
          if(TextDecoder.decode(new byte[]{}, 144).equals(tag)) {
            return new WallpaperFragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.formatWithTag(new byte[]{}, 3, new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERFRAGMENTTAB: {
          if(ByteDecoder.decode(new byte[]{}, 52).equals(tag)) {
            return new WallpaperFragmentTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.buildWithTag(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_WALLPAPERLAYOUTNETWORKERROR: {
          if(ByteDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new WallpaperLayoutNetworkErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              TagMessageBuilder.formatWithTag(new byte[]{}, 254, new StringBuilder(), tag));
        }
      }
    }
    // Only reached when layoutId is not in layoutIds, since every case either returns or throws.
    return result;
  }

  // Maps layout tags to their layout resource ids.
  public static class LayoutIdLookup {
    /**
     * Filled once by the static block below. getLayoutId reads it, and it has one key per layout
     * in layoutIds.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(6);

    static {
      // If two of these decoded keys are equal, the later put replaces the earlier entry. Only one
      // layout id then stays under that tag.
      idsByTag.put(TextDecoder.decode(new byte[]{}, 122), WallpaperR.wallpaper_dialog_ani);
      idsByTag.put(TextDecoder.decode(new byte[]{}, 150), WallpaperR.wallpaper_dialog_lock_screen_tip);
      idsByTag.put(ByteDecoder.decode(new byte[]{}, 214), WallpaperR.wallpaper_fragment_detail);
      idsByTag.put(TextDecoder.decode(new byte[]{}, 102), WallpaperR.wallpaper_fragment_main);
      idsByTag.put(TextDecoder.decode(new byte[]{}, 222), WallpaperR.wallpaper_fragment_tab);
      idsByTag.put(TextDecoder.decode(new byte[]{}, 21), WallpaperR.wallpaper_layout_network_error);
    }
  }
}
