/*
 * Maps this module's layout resource IDs to generated data binding classes, following the AndroidX
 * data binding mapper pattern. A static SparseIntArray turns each of 27 layout IDs into a local
 * index from 1 to 27. getDataBinder for a single view looks up that index, compares the view's tag
 * with the string expected for that layout, and then either constructs the matching binding or
 * throws. getLayoutId goes the other way, from a tag string through the LayoutNameLookup map to a
 * layout ID, with 0 meaning unknown. getMapperList lists mapper instances from 14 other modules,
 * and static initializers fill both tables before any method can read them.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lib.common.module.LayoutIds;
import app.lib.common.module.databinding.NfFragmentScenesPreBinding;
import app.lib.common.module.databinding.NfFragmentScenesResultBinding;
import app.lib.common.module.databinding.AppContext;
import app.lib.common.module.databinding.NfFragmentScenesPreAppInstallBinding;
import app.lib.common.module.databinding.NfAdTmplMediaVBinding;
import app.lib.common.module.databinding.ContentSourceWrapper;
import app.lib.common.module.databinding.UlLayoutUnlockRedPackPlusBinding;
import app.lib.common.module.databinding.NfFragmentScenesTaskBinding;
import app.lib.common.module.databinding.ActivityLayoutUtils;
import app.lib.common.module.databinding.NfLayoutTabNewsFeedListBinding;
import app.lib.common.module.databinding.EsContentAdViewBinding;
import app.lib.common.module.databinding.LibcommonViewToolbarBinding;
import app.lib.common.module.databinding.NfFragmentScenesBinding;
import app.lib.common.module.databinding.CheckoutFragment;
import app.lib.common.module.databinding.ContainerItem;
import app.lib.common.module.databinding.NfIncNewsFeedListBinding;
import app.lib.common.module.databinding.NfAdTmplMediaPBinding;
import app.lib.common.module.databinding.CameraThread;
import app.lib.common.module.databinding.LscLayoutBatChaKlContainerBinding;
import app.lib.common.module.databinding.NavigationService;
import app.lib.common.module.databinding.FeedItem;
import app.lib.common.module.databinding.EmbedAdGate;
import app.lib.common.module.databinding.UlLayoutUnlockTemp1Binding;
import app.lib.common.module.databinding.LibcommonViewUserWalletBinding;
import app.lib.common.module.databinding.NfFragmentScenesBatrryPreBinding;
import app.lib.common.module.databinding.LibcommonViewDialogPageTemplateBinding;
import app.lib.common.module.databinding.AppState;

import app.util.codec.bytes.core.ByteDecoder;
import app.util.text.format.TextBuilderUtil;

import base.binding.CloseClickListener;
import base.binding.AdSettings;
import base.strings.StringDecoder;

/**
 * Instances hold no state of their own, because every lookup goes through the static tables, so
 * any number of instances behave the same.
 */
public class DataBinderMapperImpl extends AdSettings {

  /**
   * Keys are layout resource IDs and values are the case numbers used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, which is why the indices start
   * at 1 and 0 can mean the layout is not handled here.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // A capacity of 27 matches the number of put calls below, so the array does not grow while it
    // is being filled.
    layoutIdToIndex = new SparseIntArray(27);
    // libcommon
    layoutIdToIndex.put(LayoutIds.libcommon_ad_render_banner_native, 1);
    // Each index must equal the case label that builds that layout's binding, for example
    // libcommon_dialog_award gives 2, and case 2 returns AppState. Renumbering only one side would
    // make getDataBinder build the wrong binding class or throw on a valid tag.
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award, 2);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award_double_red_packet, 3);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_award_red_packet, 4);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_card_reissue, 5);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_money_task, 6);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_more_gold, 7);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_red_packet, 8);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_un_red_packet, 9);
    layoutIdToIndex.put(LayoutIds.libcommon_dialog_withdraw_cash, 10);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_cornucopia_rule_dialog, 11);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_dial_suc_dialog, 12);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_game_guide_dialog, 13);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_gift_big_dialog, 14);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_header, 15);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_loading_dialog, 16);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_lottery_red_packet, 17);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_lottery_red_packet_suc, 18);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_open_red_packet, 19);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, 20);
    layoutIdToIndex.put(LayoutIds.libcommon_fragment_stage_dialolg, 21);
    layoutIdToIndex.put(LayoutIds.libcommon_intro_guide_dialog, 22);
    layoutIdToIndex.put(LayoutIds.libcommon_layout_cash_progress, 23);
    layoutIdToIndex.put(LayoutIds.libcommon_render_inner_native, 24);
    layoutIdToIndex.put(LayoutIds.libcommon_view_dialog_page_template, 25);
    layoutIdToIndex.put(LayoutIds.libcommon_view_toolbar, 26);
    // 27 is the highest index and matches the last switch case. Adding a layout needs a new index
    // here, a new case in getDataBinder and a name entry in LayoutNameLookup.
    layoutIdToIndex.put(LayoutIds.libcommon_view_user_wallet, 27);
  }

  /**
   * Builds a new ArrayList on every call, so the returned list is not shared between callers.
   */
  @Override
  public List<AdSettings> getMapperList() {
    // An initial capacity of 14 equals the number of add calls below, so the list never resizes.
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(14);
    // The insertion order is the order in which the returned list presents the mappers, with the
    // AndroidX base adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
   * Variant for layouts with several root views. It returns null when views is null or empty. For
   * a layout listed in layoutIdToIndex, it throws RuntimeException when the first view has no tag.
   * Every other path ends in the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(CloseClickListener component, View[] views,
      int layoutId) {
    // Check for a valid array of views
    if (views == null || views.length == 0) {
      // Returning here, before views[0] is read, keeps an empty array from causing an
      // ArrayIndexOutOfBoundsException.
      return null;
    }
    // Check if the layoutId belongs to this module's layouts
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // localizedLayoutId is 0 for layouts outside this module, so only this module's layouts reach
    // the tag check, and only the first view's tag is inspected.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      // An untagged first root view of a known layout is reported as an exception instead of being
      // passed over with null.
      throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 82));
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout ID through LayoutNameLookup. A null tag and an
   * unknown tag both give 0, the same not-found value that layoutIdToIndex uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map or forcing LayoutNameLookup to load.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameLookup.layoutNameToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves layoutId to its local index, checks the view's tag against the string expected for
   * that layout, and constructs the matching binding from component and view. Layouts not listed
   * in layoutIdToIndex return null.
   */
  @Override
  public ViewDataBinding getDataBinder(CloseClickListener component, View view,
      int layoutId) {
    // Check if the layoutId belongs to this module's layouts
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // For an index of 0 the view is never read, so for such layouts even a null or untagged view
    // simply yields null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check, for each equals comparison and for the
      // exception message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot match any expected string, so the method
        // throws RuntimeException here rather than in a case.
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 186));
      }
      // Cases 1 to 27 mirror layoutIdToIndex. Each case calls equals on the decoded expected value
      // with tag as the argument, so the tag itself is never dereferenced during the match.
      switch(localizedLayoutId) {
        // Worked path: libcommon_ad_render_banner_native maps to 1, so this case runs. A matching
        // tag returns a new CameraThread bound to view, and any other tag goes on to the
        // IllegalArgumentException below.
        case  1: {
          if(ByteDecoder.decode(new byte[]{}, 232).equals(tag)) {
            return new CameraThread(component, view);
          }
          // A new builder is made for each failure and passed to TextBuilderUtil together with the
          // mismatched tag to form the exception message.
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 20, builder, tag));
        }
        case  2: {
          if(ByteDecoder.decode(new byte[]{}, 130).equals(tag)) {
            return new AppState(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 72, builder, tag));
        }
        case  3: {
          if(ByteDecoder.decode(new byte[]{}, 129).equals(tag)) {
            return new ActivityLayoutUtils(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 213, builder, tag));
        }
        case  4: {
          if(ByteDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 13, builder, tag));
        }
        case  5: {
          if(ByteDecoder.decode(new byte[]{}, 82).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          // From here on, some cases form the message with composeMessage instead of buildMessage.
          // Both take the same argument list of bytes, number, builder and tag.
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 20, builder, tag));
        }
        case  6: {
          // The cases alternate between ByteDecoder and StringDecoder for the expected string.
          // Either way, only equality with tag decides whether the binding is built.
          if(StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new ContainerItem(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 72, builder, tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 104).equals(tag)) {
            return new ContentSourceWrapper(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 132, builder, tag));
        }
        case  8: {
          if(ByteDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return new NfAdTmplMediaPBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 171, builder, tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new NfAdTmplMediaVBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 226, builder, tag));
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 50).equals(tag)) {
            return new NavigationService(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 215, builder, tag));
        }
        case  11: {
          if(ByteDecoder.decode(new byte[]{}, 138).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 133, builder, tag));
        }
        case  12: {
          if(StringDecoder.decode(new byte[]{}, 30).equals(tag)) {
            return new NfFragmentScenesBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 113, builder, tag));
        }
        case  13: {
          if(StringDecoder.decode(new byte[]{}, 158).equals(tag)) {
            // Like every case, this one either returns the new binding or throws, so control never
            // falls into the next case.
            return new CheckoutFragment(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 40, builder, tag));
        }
        case  14: {
          if(ByteDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new EmbedAdGate(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 100, builder, tag));
        }
        case  15: {
          if(StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new NfFragmentScenesPreAppInstallBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 154, builder, tag));
        }
        case  16: {
          if(ByteDecoder.decode(new byte[]{}, 24).equals(tag)) {
            return new NfFragmentScenesPreBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 141, builder, tag));
        }
        case  17: {
          if(StringDecoder.decode(new byte[]{}, 64).equals(tag)) {
            return new NfFragmentScenesResultBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 171, builder, tag));
        }
        case  18: {
          if(StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new NfFragmentScenesTaskBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 61, builder, tag));
        }
        case  19: {
          if(ByteDecoder.decode(new byte[]{}, 25).equals(tag)) {
            return new NfIncNewsFeedListBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 58, builder, tag));
        }
        case  20: {
          if(ByteDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new NfLayoutTabNewsFeedListBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 51, builder, tag));
        }
        case  21: {
          if(ByteDecoder.decode(new byte[]{}, 163).equals(tag)) {
            // The binding constructor receives both the component passed by the caller and the
            // tagged root view.
            return new AppContext(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 23, builder, tag));
        }
        case  22: {
          if(StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
            return new UlLayoutUnlockRedPackPlusBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 110, builder, tag));
        }
        case  23: {
          if(ByteDecoder.decode(new byte[]{}, 56).equals(tag)) {
            return new UlLayoutUnlockTemp1Binding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 146, builder, tag));
        }
        case  24: {
          if(ByteDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new FeedItem(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 247, builder, tag));
        }
        case  25: {
          // This call passes ByteDecoder the same arguments as case 1. Because the switch is keyed
          // by layout index, the two cases never compete for the same view.
          if(ByteDecoder.decode(new byte[]{}, 232).equals(tag)) {
            return new LibcommonViewDialogPageTemplateBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.composeMessage(new byte[]{}, 152, builder, tag));
        }
        case  26: {
          if(ByteDecoder.decode(new byte[]{}, 240).equals(tag)) {
            return new LibcommonViewToolbarBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 104, builder, tag));
        }
        case  27: {
          if(StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new LibcommonViewUserWalletBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(TextBuilderUtil.buildMessage(new byte[]{}, 36, builder, tag));
        }
      }
    }
    // Only reached for layouts outside this module. Every known index returns or throws inside its
    // case, so none of the 27 indices arrives here.
    return null;
  }

  /**
   * The name table sits in a static nested class, so it is built the first time getLayoutId reads
   * it, not when the outer class loads.
   */
  public static class LayoutNameLookup {
    /**
     * The initial capacity of 27 matches the number of put calls in the static block. A repeated
     * key keeps only the value from the last put.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(27);

    static {
      // libcommon
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 121), LayoutIds.libcommon_ad_render_banner_native);
      // Keys are produced by the two decoders while this class initializes. Each value is a layout
      // ID that is also a key of layoutIdToIndex, so an ID returned by getLayoutId can be passed
      // on to getDataBinder.
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 187), LayoutIds.libcommon_dialog_award);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 248), LayoutIds.libcommon_dialog_award_double_red_packet);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 16), LayoutIds.libcommon_dialog_award_red_packet);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 44), LayoutIds.libcommon_dialog_card_reissue);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 55), LayoutIds.libcommon_dialog_money_task);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 10), LayoutIds.libcommon_dialog_more_gold);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 173), LayoutIds.libcommon_dialog_red_packet);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 14), LayoutIds.libcommon_dialog_un_red_packet);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 235), LayoutIds.libcommon_dialog_withdraw_cash);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 229), LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 8), LayoutIds.libcommon_fragment_dial_suc_dialog);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 149), LayoutIds.libcommon_fragment_game_guide_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 41), LayoutIds.libcommon_fragment_gift_big_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 140), LayoutIds.libcommon_fragment_header);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 173), LayoutIds.libcommon_fragment_loading_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 193), LayoutIds.libcommon_fragment_lottery_red_packet);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 162), LayoutIds.libcommon_fragment_lottery_red_packet_suc);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 239), LayoutIds.libcommon_fragment_open_red_packet);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 90), LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 166), LayoutIds.libcommon_fragment_stage_dialolg);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 213), LayoutIds.libcommon_intro_guide_dialog);
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 50), LayoutIds.libcommon_layout_cash_progress);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 133), LayoutIds.libcommon_render_inner_native);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 166), LayoutIds.libcommon_view_dialog_page_template);
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 88), LayoutIds.libcommon_view_toolbar);
      // This closes the same set of layouts that layoutIdToIndex lists. A layout added there also
      // needs an entry here before getLayoutId can resolve its tag.
      layoutNameToId.put(ByteDecoder.decode(new byte[]{}, 19), LayoutIds.libcommon_view_user_wallet);
    }
  }
}
