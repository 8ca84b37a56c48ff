/*
 * Resolves Android data binding objects for seventeen layouts of this package. A static
 * SparseIntArray turns each layout resource id into an index from 1 to 17, and getDataBinder
 * switches on that index, compares the root view's tag with the string expected for that layout
 * and builds the matching generated binding class, or throws when they differ. A nested HashMap
 * runs the other way, from tag string to layout id, for getLayoutId. Both tables key on or point
 * to LayoutIds constants, so they must stay in step with those resources and with each other.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.scenes.res.LayoutIds;
import core.scenes.res.databinding.NfFragmentScenesAminBinding;
import core.scenes.res.databinding.NfFragmentScenesClipPreBinding;
import core.scenes.res.databinding.EcLayoutEmptyScreenBinding;
import core.scenes.res.databinding.NfFragmentScenesBatrryPreBinding;
import core.scenes.res.databinding.NfFragmentScenesResultBinding;
import core.scenes.res.databinding.NfFragmentScenesPreAppInstallBinding;
import core.scenes.res.databinding.NfFragmentScenesTaskBinding;
import core.scenes.res.databinding.NfFragmentScenesPreApkBinding;
import core.scenes.res.databinding.UlLayoutUnlockRedPackPlusBinding;
import core.scenes.res.databinding.UlLayoutUnlockTemp1Binding;
import core.scenes.res.databinding.LscLayoutDialogLockscreenContainerBinding;
import core.scenes.res.databinding.NfFragmentScenesPreBinding;
import core.scenes.res.databinding.NfFragmentGamePushBinding;
import core.scenes.res.databinding.NfFragmentScenesBinding;
import core.scenes.res.databinding.UlLayoutUnlockAdVideoBinding;
import core.scenes.res.databinding.EsContentAdViewBinding;
import core.scenes.res.databinding.LscLayoutBatChaKlContainerBinding;

import lib.databinding.BindingComponent;
import lib.databinding.BinderMapper;

/**
 * Subclass of BinderMapper whose overrides answer binding lookups for this package's layouts and
 * name the mappers of other packages through collectDependencies.
 */
public class DataBinderMapperImpl extends BinderMapper {

  // Maps layout resource ids to the binding index used in getDataBinder.
  public static final SparseIntArray layoutIndexes = new SparseIntArray(17);
  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so both getters
    // can read 0 as a layout that does not belong to this table.
    layoutIndexes.put(LayoutIds.ec__layout_empty_screen, 1);
    layoutIndexes.put(LayoutIds.es_content_ad_view, 2);
    layoutIndexes.put(LayoutIds.lsc__layout_bat_cha_kl_container, 3);
    layoutIndexes.put(LayoutIds.lsc__layout_dialog_lockscreen_container, 4);
    layoutIndexes.put(LayoutIds.nf_fragment_game_push, 5);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes, 6);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_amin, 7);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_batrry_pre, 8);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_clip_pre, 9);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_pre, 10);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_pre_apk, 11);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_pre_app_install, 12);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_result, 13);
    layoutIndexes.put(LayoutIds.nf_fragment_scenes_task, 14);
    layoutIndexes.put(LayoutIds.ul__layout_unlock_ad_video, 15);
    layoutIndexes.put(LayoutIds.ul__layout_unlock_red_pack_plus, 16);
    layoutIndexes.put(LayoutIds.ul__layout_unlock_temp1, 17);
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below always has at
    // least one element.
    if(views == null || views.length == 0) {
        return null;
    }
    // A layout id not in the table gives 0, and the tag check is skipped.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; for a known layout, a first view without a tag
      // makes the call throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(core.util.text.codec.TextDecoder.decode(new byte[]{}, 126));
      }
    }
    // Every path that does not throw ends here, so this method builds no binding from a view
    // array, even for a known layout whose first view has a tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view,
      int layoutId) {
    // For example LayoutIds.nf_fragment_scenes gives 6, so case 6 compares the tag and returns a
    // new NfFragmentScenesBinding; an id missing from the table gives 0 and goes straight to the
    // final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null for a known layout; there is no guard here as in the array
      // version, so getTag would raise NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to its binding, so the call
        // fails instead of returning null.
        throw new RuntimeException(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 59));
      }
      // Each case uses the same pattern: equals is called on the decoded string rather than on the
      // tag, so a tag that is not an equal String fails the test, and the mismatch throws
      // IllegalArgumentException with a message built around that tag. There is no default, and
      // the indexes placed in layoutIndexes above are all between 1 and 17.
      switch(localizedLayoutId) {
        case  1: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 75, new StringBuilder(), tag));
        }
        case  2: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 137).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 171, new StringBuilder(), tag));
        }
        case  3: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  4: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 100).equals(tag)) {
            return new LscLayoutDialogLockscreenContainerBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  5: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 131).equals(tag)) {
            return new NfFragmentGamePushBinding(component, view);
          }
          // Cases 5, 6, 10, 12, 15, 16 and 17 build their message with joinWithTag while the
          // others use buildWithTag; each call gets a new StringBuilder and the tag that failed to
          // match.
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  6: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 218).equals(tag)) {
            return new NfFragmentScenesBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  7: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return new NfFragmentScenesAminBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 235, new StringBuilder(), tag));
        }
        case  8: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 221).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  9: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 143).equals(tag)) {
            return new NfFragmentScenesClipPreBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 17, new StringBuilder(), tag));
        }
        case  10: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new NfFragmentScenesPreBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  11: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 203).equals(tag)) {
            return new NfFragmentScenesPreApkBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 8, new StringBuilder(), tag));
        }
        case  12: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new NfFragmentScenesPreAppInstallBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 182, new StringBuilder(), tag));
        }
        case  13: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return new NfFragmentScenesResultBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case  14: {
          if(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 232).equals(tag)) {
            return new NfFragmentScenesTaskBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.buildWithTag(new byte[]{}, 207, new StringBuilder(), tag));
        }
        case  15: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 119).equals(tag)) {
            return new UlLayoutUnlockAdVideoBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  16: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 204).equals(tag)) {
            return new UlLayoutUnlockRedPackPlusBinding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 222, new StringBuilder(), tag));
        }
        case  17: {
          if(core.util.text.codec.TextDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new UlLayoutUnlockTemp1Binding(component, view);
          }
          throw new IllegalArgumentException(core.util.message.codec.TagMessages.joinWithTag(new byte[]{}, 96, new StringBuilder(), tag));
        }
      }
    }
    // Reached for layout ids missing from layoutIndexes, since they map to 0 and skip the switch.
    return null;
  }

  @Override
  public List<BinderMapper> collectDependencies() {
    // The capacity of 13 matches the number of mappers added below.
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(13);
    // Each call returns a new list holding a new instance of each mapper, in this order: the base
    // adapters mapper first, then the mappers of the other application and library packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag absent from sKeys yields a null Integer, which is mapped to 0 rather than unboxed, so
    // an unknown tag cannot raise NullPointerException here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Capacity matches the seventeen puts below; keys are decoded tag strings and values are the
     * same LayoutIds constants that key layoutIndexes, so a layout id returned by getLayoutId can
     * be looked up there to reach its binding index.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);
    static {
      // The static block runs once, when InnerLayoutIdLookup is first initialized, at the latest
      // on the first getLayoutId call with a non-null tag, and every entry is in place before that
      // read.
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 37), LayoutIds.ec__layout_empty_screen);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 126), LayoutIds.es_content_ad_view);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 92), LayoutIds.lsc__layout_bat_cha_kl_container);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 22), LayoutIds.lsc__layout_dialog_lockscreen_container);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 163), LayoutIds.nf_fragment_game_push);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 207), LayoutIds.nf_fragment_scenes);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 48), LayoutIds.nf_fragment_scenes_amin);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 4), LayoutIds.nf_fragment_scenes_batrry_pre);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 135), LayoutIds.nf_fragment_scenes_clip_pre);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 22), LayoutIds.nf_fragment_scenes_pre);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 84), LayoutIds.nf_fragment_scenes_pre_apk);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 94), LayoutIds.nf_fragment_scenes_pre_app_install);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 164), LayoutIds.nf_fragment_scenes_result);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 167), LayoutIds.nf_fragment_scenes_task);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 1), LayoutIds.ul__layout_unlock_ad_video);
      sKeys.put(core.util.text.codec.TextDecoder.decode(new byte[]{}, 246), LayoutIds.ul__layout_unlock_red_pack_plus);
      sKeys.put(lib.support.text.codec.StringDecoder.decode(new byte[]{}, 97), LayoutIds.ul__layout_unlock_temp1);
    }
  }
}
