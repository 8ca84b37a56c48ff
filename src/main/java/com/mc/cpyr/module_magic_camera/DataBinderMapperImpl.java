/*
 * Maps Android layout resource ids and layout tag strings to the generated ViewDataBinding classes
 * for twelve layouts, and lists other libraries' mappers so lookups can go on to them. The
 * layoutIds table turns a layout id into a 1-based case number. getSingleViewBinding switches on
 * that number, then requires the view's tag to equal the string expected for that case before it
 * builds the binding. getLayoutId works the other way, from a tag string to a layout id through
 * LayoutIdMap. Both tables are static and filled when their class loads, so they are complete
 * before any method reads them.
 */
package com.mc.cpyr.module_magic_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.magic.camera.module.Layouts;
import app.magic.camera.module.databinding.MagicCameraRedCountTimeBinding;
import app.magic.camera.module.databinding.MagicDialogBinding;
import app.magic.camera.module.databinding.MagicDialogFeatureTipsBinding;
import app.magic.camera.module.databinding.MagicDialogGetRewardBinding;
import app.magic.camera.module.databinding.MagicDialogNewUserRecommandBinding;
import app.magic.camera.module.databinding.MagicFragmentMainBinding;
import app.magic.camera.module.databinding.MagicFragmentMainScrollPartBinding;
import app.magic.camera.module.databinding.MagicFragmentResultBinding;
import app.magic.camera.module.databinding.MagicFragmentTabBinding;
import app.magic.camera.module.databinding.MagicLayoutResultBinding;
import app.magic.camera.module.databinding.MagicNewUserGuideDialogBinding;
import app.magic.camera.module.databinding.MagicWallpaperRecommendDialogBinding;

import lib.binding.CloseClickListener;
import lib.binding.AdSettings;

/**
 * Overrides the AdSettings mapper methods and keeps no instance state, so every lookup reads the
 * two static tables and the result does not depend on which instance is used.
 */
public class DataBinderMapperImpl extends AdSettings {

  // Layout resource id -> 1-based binding index used by the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Values start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean "not
    // one of these layouts" and never clashes with a real entry.
    layoutIds.put(Layouts.magic_camera_red_count_time, 1);
    layoutIds.put(Layouts.magic_dialog_feature_tips, 2);
    layoutIds.put(Layouts.magic_dialog_get_reward, 3);
    layoutIds.put(Layouts.magic_dialog_new_user_recommand, 4);
    layoutIds.put(Layouts.magic_fragment_main, 5);
    layoutIds.put(Layouts.magic_fragment_main_scroll_part, 6);
    layoutIds.put(Layouts.magic_fragment_result, 7);
    layoutIds.put(Layouts.magic_fragment_tab, 8);
    layoutIds.put(Layouts.magic_fragment_toast_dialog, 9);
    layoutIds.put(Layouts.magic_layout_result, 10);
    layoutIds.put(Layouts.magic_new_user_guide_dialog, 11);
    layoutIds.put(Layouts.magic_wallpaper_recommend_dialog, 12);
  }

  /**
   * Builds a new list on each call, so a caller that changes the returned list does not affect
   * later calls; the initial capacity of 18 equals the number of mappers added, so the list never
   * grows while being filled.
   */
  @Override
  public List<AdSettings> getMapperList() {
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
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

  /**
   * Returns null on every path that does not throw. A null or empty array, or an id absent from
   * layoutIds, skips straight to null. Only a known id whose first view has no tag leads to the
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getMultiViewBinding(CloseClickListener closeClickListener,
      View[] views, int id) {
    // No multi-view bindings here; only an untagged root of a known layout is reported.
    if (views != null && views.length != 0 && layoutIds.get(id) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(lib.text.StringDecoder.decode(new byte[] {}, 27));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, which is the same answer as a tag that has no
    // entry.
    if (tag == null) {
      return 0;
    }
    // The map's values are layout resource ids, not indices. For example, the tag stored at the
    // magic_fragment_tab entry returns Layouts.magic_fragment_tab.
    final Integer tmpVal = DataBinderMapperImpl.LayoutIdMap.layoutIdToIndex.get(tag);
    // The null check guards the unboxing, because auto-unboxing a missed lookup would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getSingleViewBinding(CloseClickListener closeClickListener,
      View view, int id) {
    // For example, Layouts.magic_fragment_tab maps to 8, so index becomes 7 and case 7 runs. An id
    // with no entry gives 0, index becomes -1, and the method returns null before reading the
    // view's tag.
    int tempLayoutId = layoutIds.get(id);
    int index = tempLayoutId > 0 ? tempLayoutId - 1 : -1;
    if (index == -1) {
      return null;
    }
    // The tag is checked before the switch. A known layout whose root has no tag therefore fails
    // here with a RuntimeException, not with the per-case IllegalArgumentException.
    Object tempTag = view.getTag();
    if (tempTag == null) {
      throw new RuntimeException(lib.text.StringDecoder.decode(new byte[] {}, 245));
    }
    // Each case calls equals on the expected string with the tag as the argument, so a tag that is
    // not an equal String, including a non-String object, falls through to the throw. On a match
    // the case returns a binding built from the listener and the view; on a mismatch it builds the
    // exception message from the tag.
    switch(index) {
      case  0: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 124).equals(tempTag)) {
          return new MagicCameraRedCountTimeBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 104, builder, tempTag));
      }
      case  1: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 226).equals(tempTag)) {
          return new MagicDialogFeatureTipsBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 224, builder, tempTag));
      }
      case  2: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 28).equals(tempTag)) {
          return new MagicDialogGetRewardBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 149, builder, tempTag));
      }
      case  3: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 67).equals(tempTag)) {
          return new MagicDialogNewUserRecommandBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[] {}, 189, builder, tempTag));
      }
      case  4: {
        if (lib.text.StringDecoder.decode(new byte[] {}, 240).equals(tempTag)) {
          return new MagicFragmentMainBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 79, builder, tempTag));
      }
      case  5: {
        if (lib.text.StringDecoder.decode(new byte[] {}, 117).equals(tempTag)) {
          return new MagicFragmentMainScrollPartBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 115, builder, tempTag));
      }
      case  6: {
        if (lib.text.StringDecoder.decode(new byte[] {}, 45).equals(tempTag)) {
          return new MagicFragmentResultBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 1, builder, tempTag));
      }
      case  7: {
        if (lib.text.StringDecoder.decode(new byte[] {}, 204).equals(tempTag)) {
          return new MagicFragmentTabBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 181, builder, tempTag));
      }
      // Index 8 comes from the magic_fragment_toast_dialog entry (value 9) in layoutIds, and this
      // case constructs MagicDialogBinding for it.
      case  8: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 250).equals(tempTag)) {
          return new MagicDialogBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 8, builder, tempTag));
      }
      // Like cases 3 and 11, this mismatch branch formats its message through composeMessage,
      // while the other cases use buildMessage; both receive the same builder and tag arguments.
      case  9: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 186).equals(tempTag)) {
          return new MagicLayoutResultBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[] {}, 211, builder, tempTag));
      }
      case  10: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 161).equals(tempTag)) {
          return new MagicNewUserGuideDialogBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 84, builder, tempTag));
      }
      case  11: {
        if (app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 190).equals(tempTag)) {
          return new MagicWallpaperRecommendDialogBinding(closeClickListener, view);
        }
        StringBuilder builder = new StringBuilder();
        throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[] {}, 80, builder, tempTag));
      }
    }
    // Reached only when index lies outside 0 to 11, which the values 1 to 12 in layoutIds cannot
    // produce. Adding a layout therefore needs both a layoutIds entry and a matching case, or the
    // new id silently returns null here.
    return null;
  }

  // Layout tag -> layout resource id.
  public static class LayoutIdMap {

    /**
     * Holds twelve entries, one for each key in layoutIds, and is sized to match. Keys are the
     * decoded tag strings and values are layout resource ids, so getLayoutId and
     * getSingleViewBinding must agree on the same tag for each layout.
     */
    public static final HashMap<String, Integer> layoutIdToIndex = new HashMap<String, Integer>(12);

    static {
      // Each key comes from a decoder call made during class initialisation, so the map is fixed
      // after the first access to LayoutIdMap. Entries mix two decoders, ByteDecoder and
      // StringDecoder, in the same way the switch cases do.
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 230), Layouts.magic_camera_red_count_time);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 118), Layouts.magic_dialog_feature_tips);
      layoutIdToIndex.put(lib.text.StringDecoder.decode(new byte[] {}, 44), Layouts.magic_dialog_get_reward);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 13), Layouts.magic_dialog_new_user_recommand);
      layoutIdToIndex.put(lib.text.StringDecoder.decode(new byte[] {}, 100), Layouts.magic_fragment_main);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 93), Layouts.magic_fragment_main_scroll_part);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 80), Layouts.magic_fragment_result);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 30), Layouts.magic_fragment_tab);
      layoutIdToIndex.put(lib.text.StringDecoder.decode(new byte[] {}, 142), Layouts.magic_fragment_toast_dialog);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 170), Layouts.magic_layout_result);
      layoutIdToIndex.put(lib.text.StringDecoder.decode(new byte[] {}, 34), Layouts.magic_new_user_guide_dialog);
      layoutIdToIndex.put(app.util.codec.bytes.impl.ByteDecoder.decode(new byte[] {}, 217), Layouts.magic_wallpaper_recommend_dialog);
    }
  }
}
