/*
 * Turns layout resource ids and layout tag names into data-binding objects for two layouts. The
 * static layoutIds table maps each resource id to a small local key. getDataBinder reads that key,
 * checks the root view's tag against the tag expected for that layout, and builds the matching
 * binding class. getLayoutId goes the other way, from a tag name to a resource id, through the
 * KitsLayoutNames table. collectDependencies lists seven further mappers.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.routing.core.kits.KitsLayoutIds;
import app.routing.core.kits.binding.ItemTabBindingImpl;
import app.routing.core.kits.binding.TabHomeBindingImpl;

import lib.binding.AdSettings;
import lib.binding.BindingComponent;

public class DataBinderMapperImpl extends AdSettings {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent id, so 0 can only
   * mean "not one of this mapper's layouts".
   */
  private static final int LAYOUT_TABHOME = 1;

  private static final int LAYOUT_ITEMTAB = 2;

  /**
   * Capacity 2 matches the two entries put in the static block below; each key is a layout
   * resource id and each value is a local key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(KitsLayoutIds.kits__layout_tab_home,
        LAYOUT_TABHOME);
    layoutIds.put(KitsLayoutIds.kits_item_tab,
        LAYOUT_ITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views==null||views.length==0){
      return null;
    }
    // For an unregistered layoutId this yields 0, so the tag check is skipped and null is
    // returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first root's tag is checked; no binding is built from several roots
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.text.codec.core.internal.StringCodec.decode(new byte[]{}, 215));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // Same lookup as above; a layout outside this mapper gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.text.codec.core.internal.StringCodec.decode(new byte[]{}, 158));
      }
      switch(localizedLayoutId) {
        case LAYOUT_TABHOME 
            : {
          // The tag must equal the expected string exactly; equals is called on the decoded value,
          // and the null tag case has already thrown above.
          if(lib.text.TextDecoder.decode(new byte[]{}, 116).equals(tag)) {
            return new TabHomeBindingImpl(bindingComponent, view);
          }
          // A wrong tag on a registered layout fails loudly instead of returning null, and the
          // message is built with the tag value.
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 107, new StringBuilder(), tag));
        }
        case LAYOUT_ITEMTAB 
            : {
          if(app.text.codec.core.internal.StringCodec.decode(new byte[]{}, 223).equals(tag)) {
            return new ItemTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 179, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown names both give 0, the same "not found" value that layoutIds uses.
    Integer tmpVal = KitsLayoutNames.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AdSettings> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, which are built fresh on each call.
    ArrayList<AdSettings> result = new ArrayList<lib.binding.AdSettings>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class KitsLayoutNames {
    /**
     * Capacity 2 matches the two tag-name entries; each value is a resource id that layoutIds also
     * holds as a key.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);

    static {
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 28), KitsLayoutIds.kits__layout_tab_home);
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 234), KitsLayoutIds.kits_item_tab);
    }
  }
}
