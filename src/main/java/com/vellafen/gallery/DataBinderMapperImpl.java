/*
 * Maps this module's thirteen layout resources to their binding classes and lists the other
 * mappers of the same base type. idToCode turns a layout resource id into a small local code.
 * getDataBinder switches on that code, checks the root view's tag against an expected string, and
 * builds the matching binding from the component and view. LayoutIdLookup holds the other
 * direction, from a tag string to a layout resource id, and getLayoutId reads it. Both tables are
 * filled in static initializers, so they are ready before any method runs and are shared by every
 * instance.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.ui.AlbumGuideLayouts;
import app.gallery.ui.databinding.ActivityGalleryBinding;
import app.gallery.ui.databinding.ActivityPreviewBinding;
import app.gallery.ui.databinding.ActivityRecycledBinding;
import app.gallery.ui.databinding.DialogAlbumBinding;
import app.gallery.ui.databinding.DialogAlbumGuideBinding;
import app.gallery.ui.databinding.DialogRecycledConfirmBinding;
import app.gallery.ui.databinding.DialogVideoBinding;
import app.gallery.ui.databinding.FragmentRecycledBinding2;
import app.gallery.ui.databinding.GalleryNativeRenderBinding;
import app.gallery.ui.databinding.ItemBucketBinding;
import app.gallery.ui.databinding.ItemGalleryBinding;
import app.gallery.ui.databinding.ItemGalleryPreviewBinding;
import app.gallery.ui.databinding.ItemRecycledBinding;

import lib.binding.AdSettings;
import lib.binding.CloseClickListener;

public class DataBinderMapperImpl extends AdSettings {

  /**
   * Local codes run from 1 to 13 and none is 0, because SparseIntArray.get returns 0 for a key it
   * does not hold, and both binder methods read 0 as "not a layout of this module".
   */
  private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUPXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 13;

  // Layout resource id -> local code used by the switch in getDataBinder
  public static final SparseIntArray idToCode = new SparseIntArray(13);

  static {
	// Each layout resource id is mapped to its own code. The initial capacity of 13 matches these
	// thirteen puts. If two resource ids were equal, the later put would replace the earlier
	// entry.
	idToCode.put(AlbumGuideLayouts.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
	idToCode.put(AlbumGuideLayouts.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
	idToCode.put(AlbumGuideLayouts.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYCLED);
	idToCode.put(AlbumGuideLayouts.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
	idToCode.put(AlbumGuideLayouts.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
	idToCode.put(AlbumGuideLayouts.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM);
	idToCode.put(AlbumGuideLayouts.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
	idToCode.put(AlbumGuideLayouts.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
	idToCode.put(AlbumGuideLayouts.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
	idToCode.put(AlbumGuideLayouts.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
	idToCode.put(AlbumGuideLayouts.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
	idToCode.put(AlbumGuideLayouts.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
	idToCode.put(AlbumGuideLayouts.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
  }

  @Override
  public List<AdSettings> getDataBinderMappers() {
	// A new list is built on each call, and its capacity of 17 matches the seventeen adds below.
	// The mappers go in the order written, so a caller that walks the list sees them in that
	// order.
	ArrayList<AdSettings> result = new ArrayList<AdSettings>(17);
	result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	result.add(new com.chad.library.DataBinderMapperImpl());
	result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
	result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
	result.add(new com.dn.vi.ext.DataBinderMapperImpl());
	result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
	result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
	result.add(new com.vellafen.admodule.DataBinderMapperImpl());
	result.add(new com.vellafen.api.DataBinderMapperImpl());
	result.add(new com.vellafen.baselib.DataBinderMapperImpl());
	result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
	result.add(new com.vellafen.openlib.DataBinderMapperImpl());
	result.add(new com.vellafen.opensource.DataBinderMapperImpl());
	result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
	result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
	result.add(new com.tz.gg.kits.DataBinderMapperImpl());
	result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
	return result;
  }

  // Only validates the tag of the first view; no binding is created from a view array here.
  @Override
  public ViewDataBinding getDataBinderForViews(CloseClickListener component, View[] view,
      int layoutId) {
    // Returns null for a null or empty array before view[0] is read below, so no
    // NullPointerException or ArrayIndexOutOfBoundsException occurs.
    if( (view == null) || (view.length == 0)) {
        return null;
    }
  	// A layoutId that is not in idToCode gives 0, so the tag check below is skipped.
  	int code = idToCode.get(layoutId);
  	if(code > 0) {
  	  // Only the first view in the array is checked. Any other views passed in are not looked at.
  	  final Object tag = view[0].getTag();
  	  if(tag == null) {
        // A known layout whose first view has no tag causes a RuntimeException rather than a null
        // return.
        throw new RuntimeException(lib.codec.TextDecoder.decodeText(new byte[]{}, 224));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table, and HashMap.get is
    // never called with null.
    if (tag == null) {
      return 0;
    }
    // A missing name gives null, which becomes 0 here. A found Integer is unboxed to the layout
    // resource id.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(CloseClickListener component, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an id this module does not own. Such ids skip the whole block
    // and return null. For example, passing cleanupx_dialog_video gives code 7, which leads to the
    // LAYOUT_CLEANUPXDIALOGVIDEO case.
    int code = idToCode.get(layoutId);
    if(code > 0) {
      // The root view's tag is read once and then used by both the null check and the comparison
      // in each case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Unlike a layout id this mapper does not know, a known layout with an untagged view is an
        // error and throws instead of returning null.
        throw new RuntimeException(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 164));
      }
      // Each case follows the same steps. It compares an expected string with the tag, throws
      // IllegalArgumentException if they differ, and otherwise builds the binding. A code outside
      // 1 to 13 matches no case and ends at the final return null.
      switch(code) {
        case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
          // equals is called on the expected string, not on the tag. A tag that is not an equal
          // String, whatever its type, gives false and leads to the exception instead of a
          // ClassCastException.
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            // The exception message is built from the actual tag and a fresh StringBuilder, so the
            // mismatching value is shown to whoever reads the error.
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 100, new StringBuilder(), tag));
          }
          // The component and view are passed unchanged to the binding constructor. The same holds
          // in every case below.
          return new ActivityGalleryBinding(component, view);
        }
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 153, new StringBuilder(), tag));
          }
          return new ActivityPreviewBinding(component, view);
        }
        case  LAYOUT_CLEANUPXACTIVITYRECYCLED: {
          // Some cases build the expected string with TextDecoder.decodeText and others with
          // StringDecoder.decode. In every case, the string must equal the tag exactly for the
          // binding to be built.
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 184).equals(tag)) {
            // Some cases build the message with formatMismatchAlt instead of formatMismatch.
            // Either way, the tag is passed in and an IllegalArgumentException is thrown.
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatchAlt(new byte[]{}, 186, new StringBuilder(), tag));
          }
          return new ActivityRecycledBinding(component, view);
        }
        case  LAYOUT_CLEANUPXDIALOGALBUM: {
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 71).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatchAlt(new byte[]{}, 74, new StringBuilder(), tag));
          }
          return new DialogAlbumBinding(component, view);
        }
        case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatchAlt(new byte[]{}, 241, new StringBuilder(), tag));
          }
          return new DialogAlbumGuideBinding(component, view);
        }
        case  LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM: {
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 83).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 103, new StringBuilder(), tag));
          }
          return new DialogRecycledConfirmBinding(component, view);
        }
        case  LAYOUT_CLEANUPXDIALOGVIDEO: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 246).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 87, new StringBuilder(), tag));
          }
          return new DialogVideoBinding(component, view);
        }
        case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 122).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 5, new StringBuilder(), tag));
          }
          // This case builds FragmentRecycledBinding2, the class imported for
          // LAYOUT_CLEANUPXFRAGMENTRECYCLED.
          return new FragmentRecycledBinding2(component, view);
        }
        case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 137).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 164, new StringBuilder(), tag));
          }
          return new GalleryNativeRenderBinding(component, view);
        }
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 16).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatchAlt(new byte[]{}, 11, new StringBuilder(), tag));
          }
          return new ItemBucketBinding(component, view);
        }
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 143).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 238, new StringBuilder(), tag));
          }
          return new ItemGalleryBinding(component, view);
        }
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if(!app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatchAlt(new byte[]{}, 31, new StringBuilder(), tag));
          }
          return new ItemGalleryPreviewBinding(component, view);
        }
        case  LAYOUT_CLEANUPXITEMRECYCLED: {
          if(!lib.codec.TextDecoder.decodeText(new byte[]{}, 167).equals(tag)) {
            throw new IllegalArgumentException(app.common.text.format.TextBuilderUtil.formatMismatch(new byte[]{}, 74, new StringBuilder(), tag));
          }
          // The last case, code 13, matches the largest value stored in idToCode.
          return new ItemRecycledBinding(component, view);
        }
      }
    }
    // Reached when layoutId maps to no local code, or when a code matches no case in the switch.
    return null;
  }

  /**
   * Holds the name-to-resource table that getLayoutId reads. It is kept in a nested class, so the
   * table is filled when LayoutIdLookup is first used.
   */
  public static class LayoutIdLookup {

    /**
     * Keys are tag strings and values are AlbumGuideLayouts resource ids. The capacity of 13
     * matches the thirteen puts below.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(13);

    static {
      // Each key is built by a decoder call when the class is initialized. If two keys came out
      // equal, the later put would replace the earlier layout id for that key.
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 24), AlbumGuideLayouts.cleanupx_activity_gallery);
      layoutIdsByName.put(lib.codec.TextDecoder.decodeText(new byte[]{}, 6), AlbumGuideLayouts.cleanupx_activity_preview);
      layoutIdsByName.put(lib.codec.TextDecoder.decodeText(new byte[]{}, 73), AlbumGuideLayouts.cleanupx_activity_recycled);
      layoutIdsByName.put(lib.codec.TextDecoder.decodeText(new byte[]{}, 59), AlbumGuideLayouts.cleanupx_dialog_album);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 49), AlbumGuideLayouts.cleanupx_dialog_album_guide);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 38), AlbumGuideLayouts.cleanupx_dialog_recycled_confirm);
      layoutIdsByName.put(lib.codec.TextDecoder.decodeText(new byte[]{}, 5), AlbumGuideLayouts.cleanupx_dialog_video);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 53), AlbumGuideLayouts.cleanupx_fragment_recycled);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 130), AlbumGuideLayouts.cleanupx_gallery_native_render);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 142), AlbumGuideLayouts.cleanupx_item_bucket);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 160), AlbumGuideLayouts.cleanupx_item_gallery);
      layoutIdsByName.put(app.common.strings.codec.impl.StringDecoder.decode(new byte[]{}, 224), AlbumGuideLayouts.cleanupx_item_gallery_preview);
      layoutIdsByName.put(lib.codec.TextDecoder.decodeText(new byte[]{}, 88), AlbumGuideLayouts.cleanupx_item_recycled);
    }
  }
}
