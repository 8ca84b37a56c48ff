/*
 * Acts as the data-binding mapper for a module with no bound layouts of its own. Its lookup tables
 * start empty, so while they stay that way getLayoutId answers 0 and both binding methods answer
 * null. getMapperList supplies the 13 mappers this module depends on. That set is smaller than the
 * 15 and 16 listed by the other mappers here, and it leaves out lib_common and lib_coremodel.
 */
package com.mc.cpyr.lib_opensource;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.binding.AdSettings;
import support.binding.CloseClickListener;

public class DataBinderMapperImpl extends AdSettings {

  /**
   * Read with get, which yields 0 for an unknown layout id. A value of 0 makes both binding
   * methods return null without touching the views.
   */
  public static final SparseIntArray layoutIds;

  static {




    layoutIds = new SparseIntArray(0);


  }

  @Override
  public List<AdSettings> getMapperList() {
    // Capacity 13 matches the adds that follow, and every call returns a fresh list.
    ArrayList<AdSettings> result = new ArrayList<AdSettings>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
      // Only a positive entry leads to the tag check, so an empty table sends every id, for
      // example 7, straight to the null result.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = rootView[0].getTag();
        if (tag == null) throw new RuntimeException(core.util.codec.text.bytes.TextDecoder.decode(new byte[]{}, 63));
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown name maps to null and is reported as 0, the same answer as a null tag.
    Integer tmpVal = ViewIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getSingleViewBinding(CloseClickListener closeClickListener, View view, int layoutId) {
    // The view is only dereferenced when layoutIds has an entry, so with the empty table even a
    // null view returns null without throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(core.util.codec.text.bytes.TextDecoder.decode(new byte[]{}, 25));
      }
    }
    return null;
  }

  public static class ViewIdLookup {
    public static final HashMap<String, Integer> nameToLayoutId;

    static {
      nameToLayoutId = new HashMap<String, Integer>(0);




    }
  }
}
