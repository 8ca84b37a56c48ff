/*
 * Maps this module's three bound layouts to their generated binding classes, and lists the mappers
 * it depends on, including both library mappers above. layoutIds turns a layout id into case 1, 2
 * or 3, and ViewIdLookup turns a layout name into that same layout id. getSingleViewBinding uses
 * the case number to check the root view's tag against an expected string and then builds the
 * matching binding. getMultiViewBinding checks the tag of the first root view for a known layout
 * but builds nothing and returns null.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.game.lottery.ui.databinding.ActivityLayoutUtils;
import core.game.lottery.ui.databinding.CameraThread;
import core.game.lottery.ui.databinding.LotteryLayoutLotteryBinding;

import support.binding.AdSettings;
import support.binding.CloseClickListener;
import support.strings.StringDecoder;

public class DataBinderMapperImpl extends AdSettings {

  /**
   * Three layout constants get the case numbers 1 to 3 that the switch in getSingleViewBinding
   * relies on. Any other id reads back 0.
   */
  public static final SparseIntArray layoutIds;

  static {

    layoutIds = new SparseIntArray(3);
    layoutIds.put(core.game.lottery.ui.LotteryLayouts.game_lottery_fragment_dial, 1);
    layoutIds.put(core.game.lottery.ui.LotteryLayouts.game_lottery_layout_lottery, 2);
    layoutIds.put(core.game.lottery.ui.LotteryLayouts.lottery_layout_lottery_foot, 3);
  }

  @Override
  public List<AdSettings> getMapperList() {
    // Sixteen mappers, including the lib_coremodel and lib_opensource mappers above, each newly
    // created on every call.
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getMultiViewBinding(CloseClickListener closeClickListener, View[] rootView, int layoutId) {
      // check if rootView has tag
      if (rootView == null || rootView.length == 0) {
        return null;
      }
      int localizedLayoutId = layoutIds.get(layoutId);
      // Even for a registered layout, only a missing tag on the first root is rejected. No
      // multi-root binding is created.
      if (localizedLayoutId > 0) {
        final Object tag = rootView[0].getTag();
        if (tag == null) throw new RuntimeException(support.strings.StringDecoder.decode(new byte[]{}, 220));
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ViewIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getSingleViewBinding(CloseClickListener closeClickListener, View view, int layoutId) {
    // For example, game_lottery_layout_lottery reads back 2 and reaches case 2, while an
    // unregistered id reads back 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag fails with RuntimeException before any case runs, because the tag is
      // what each case validates.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 28));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the one expected string for this layout. Any other tag throws
          // IllegalArgumentException with a message that includes that tag, so a binding is only
          // built for a matching view.
          if (!core.util.codec.text.bytes.TextDecoder.decode(new byte[]{}, 65).equals(tag)) {
            throw new IllegalArgumentException(core.util.format.message.MessageBuilder.buildMessage(new byte[]{}, 119, new StringBuilder(), tag));
                  }
          // Both arguments are passed straight to the binding's constructor.
          return new CameraThread(closeClickListener, view);
        }
        case  2: {
          // Same check as case 1, with this layout's own expected tag and binding class.
          if (!StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
            throw new IllegalArgumentException(core.util.format.message.MessageBuilder.buildMessage(new byte[]{}, 165, new StringBuilder(), tag));
                  }
          return new LotteryLayoutLotteryBinding(closeClickListener, view);
        }
        case  3: {
          // This case builds its message with formatMessage instead of buildMessage. It is
          // otherwise the same check as the cases above.
          if (!StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            throw new IllegalArgumentException(core.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 212, new StringBuilder(), tag));
                  }
          return new ActivityLayoutUtils(closeClickListener, view);
        }
      }
    }
    // Reached for any id missing from layoutIds. The switch covers every value the table holds.
    return null;
  }

  public static class ViewIdLookup {
    public static final HashMap<String, Integer> nameToLayoutId;

    static {
      // Each name is paired with the same layout constant that layoutIds registers. getLayoutId
      // can therefore turn a name into an id that getSingleViewBinding resolves to one of the
      // three bindings, and an unlisted name gives 0.
      nameToLayoutId = new HashMap<String, Integer>(3);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 160), core.game.lottery.ui.LotteryLayouts.game_lottery_fragment_dial);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 92), core.game.lottery.ui.LotteryLayouts.game_lottery_layout_lottery);
      nameToLayoutId.put(core.util.codec.text.bytes.TextDecoder.decode(new byte[]{}, 236), core.game.lottery.ui.LotteryLayouts.lottery_layout_lottery_foot);
    }
  }
}
