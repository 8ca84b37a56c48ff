/*
 * Maps four layout resource ids to their data-binding classes, using the same steps as the kits
 * mapper. layoutIds turns a resource id into a local key from 1 to 4. getDataBinder requires a
 * non-null root tag and picks a binding class by that key, but only after the tag matches the
 * string expected for that layout. Any mismatch throws an IllegalArgumentException, while an
 * unregistered id returns null. getLayoutId resolves a tag name to a resource id through
 * PipeLayoutNames, and collectDependencies returns three other mappers.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.routing.core.nav.AdUtils;
import app.routing.core.nav.binding.ActivityLayoutUtils;
import app.routing.core.nav.binding.AppState;
import app.routing.core.nav.binding.CameraThread;
import app.routing.core.nav.binding.EsContentAdViewBinding;

import lib.binding.AdSettings;
import lib.binding.BindingComponent;

public class DataBinderMapperImpl extends AdSettings {

  /**
   * Keys 1 to 4 are the case labels in getDataBinder; 0 is kept free because SparseIntArray.get
   * returns 0 for a missing resource id.
   */
  private static final int LAYOUT_PIACTIVITYTOOLBARWEB = 1;

  private static final int LAYOUT_PILAYOUTWEB = 2;

  private static final int LAYOUT_PILAYOUTWEBEMBED = 3;

  private static final int LAYOUT_PILAYOUTWEBTOOLBAR = 4;

  /**
   * Capacity 4 matches the four put calls in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(AdUtils.pi__activity_toolbar_web,
        LAYOUT_PIACTIVITYTOOLBARWEB);
    layoutIds.put(AdUtils.pi__layout_web,
        LAYOUT_PILAYOUTWEB);
    layoutIds.put(AdUtils.pi__layout_web_embed,
        LAYOUT_PILAYOUTWEBEMBED);
    layoutIds.put(AdUtils.pi__layout_web_toolbar,
        LAYOUT_PILAYOUTWEBTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views==null||views.length==0){
      return null;
    }
    // With views present, a registered id whose first root has no tag throws; every other path
    // reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first root's tag is checked; no binding is built from several roots
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(lib.text.TextDecoder.decode(new byte[]{}, 113));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, AdUtils.pi__layout_web gives key 2, so the LAYOUT_PILAYOUTWEB case runs; an id
    // not in the table gives 0 and skips straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root carries no tag cannot be bound, so this throws instead of
        // returning null.
        throw new RuntimeException(lib.text.TextDecoder.decode(new byte[]{}, 193));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PIACTIVITYTOOLBARWEB
            : {
          // Each case compares the tag with its own expected string and builds a binding only on
          // an exact match; otherwise it throws and never falls into the next case.
          if(lib.text.TextDecoder.decode(new byte[]{}, 67).equals(tag)) {
            return new CameraThread(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 182, new StringBuilder(), tag));
        }
        case  LAYOUT_PILAYOUTWEB
            : {
          if(app.text.codec.core.internal.StringCodec.decode(new byte[]{}, 31).equals(tag)) {
            return new AppState(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  LAYOUT_PILAYOUTWEBEMBED
            : {
          if(lib.text.TextDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new ActivityLayoutUtils(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 55, new StringBuilder(), tag));
        }
        case  LAYOUT_PILAYOUTWEBTOOLBAR
            : {
          if(app.text.codec.core.internal.StringCodec.decode(new byte[]{}, 22).equals(tag)) {
            return new EsContentAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.format.internal.MessageBuilder.build(new byte[]{}, 91, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutId is not registered here, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown names both return 0, which matches what layoutIds gives for an unregistered
    // id.
    Integer tmpVal = PipeLayoutNames.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<AdSettings> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below, and a new list is built on each
    // call.
    ArrayList<AdSettings> result = new ArrayList<lib.binding.AdSettings>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  public static class PipeLayoutNames {
    /**
     * Capacity 4 matches the four tag-name entries, and each value is a resource id registered in
     * layoutIds.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(4);

    static {
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 165), AdUtils.pi__activity_toolbar_web);
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 211), AdUtils.pi__layout_web);
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 56), AdUtils.pi__layout_web_embed);
      nameToId.put(lib.text.TextDecoder.decode(new byte[]{}, 96), AdUtils.pi__layout_web_toolbar);
    }
  }
}
