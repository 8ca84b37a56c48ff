/*
 * Maps this module's seven layout resources to generated binding classes. getLayoutId turns a
 * root-view tag string into a layout id through InnerLayoutIdLookup. getDataBinder turns a layout
 * id into a small code through layoutCodes, checks the view's tag against one expected string, and
 * builds that code's binding. collectDependencies returns the mappers of other modules for layouts
 * not listed here. Both static maps are filled once when their class loads and are only read
 * afterwards.
 */
package com.mc.cpyr.module_photo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.photo.module.R;
import app.ui.databinding.CameraBinding;
import app.ui.databinding.LoadingResultBinding;
import app.ui.databinding.ModelPictureListBinding;
import app.ui.databinding.PhotoListBinding;
import app.ui.databinding.PhotoPreviewItemBinding;
import app.ui.databinding.TabsBinding;
import app.ui.databinding.ViewFragmentBinding;
import app.util.codec.bytes.impl.ByteStringDecoder;
import app.util.message.bytes.impl.MessageComposer;
import lib.text.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean "not a
   * layout of this module" in the checks below.
   */
  private static final int LAYOUT_PHOTOACTIVITYCAMERAPREVIEW = 1;

  private static final int LAYOUT_PHOTOACTIVITYGALLERY = 2;

  private static final int LAYOUT_PHOTOACTIVITYRESULTPICTURE = 3;

  private static final int LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW = 4;

  private static final int LAYOUT_PHOTOFRAGMENTMODELPICTURE = 5;

  private static final int LAYOUT_PHOTOFRAGMENTPHOTO = 6;

  private static final int LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT = 7;

  /**
   * Keys are R.layout ids and values are the codes 1 to 7, so a switch can run on small constants
   * instead of resource ids.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.photo_activity_camera_preview, LAYOUT_PHOTOACTIVITYCAMERAPREVIEW);
    layoutCodes.put(R.layout.photo_activity_gallery, LAYOUT_PHOTOACTIVITYGALLERY);
    layoutCodes.put(R.layout.photo_activity_result_picture, LAYOUT_PHOTOACTIVITYRESULTPICTURE);
    layoutCodes.put(R.layout.photo_fragment_camera_preview, LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW);
    layoutCodes.put(R.layout.photo_fragment_model_picture, LAYOUT_PHOTOFRAGMENTMODELPICTURE);
    layoutCodes.put(R.layout.photo_fragment_photo, LAYOUT_PHOTOFRAGMENTPHOTO);
    layoutCodes.put(R.layout.photo_magic_dialog_loading_result, LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole block and ends in the null return, for example
    // a layout from another module.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag; a null tag throws before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 35));
      }
      // Each case accepts exactly one tag string. A different tag throws IllegalArgumentException
      // whose message is built with the tag appended, so the message shows the value that was
      // found.
      switch(localizedLayoutId) {
        case  LAYOUT_PHOTOACTIVITYCAMERAPREVIEW: {
          if (TextDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new ViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.composeWithTag(new byte[]{}, 104, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOACTIVITYGALLERY: {
          if (TextDecoder.decode(new byte[]{}, 0).equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.appendTag(new byte[]{}, 29, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOACTIVITYRESULTPICTURE: {
          if (TextDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new PhotoPreviewItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.composeWithTag(new byte[]{}, 192, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW: {
          if (TextDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.composeWithTag(new byte[]{}, 96, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOFRAGMENTMODELPICTURE: {
          // ByteStringDecoder is used here instead of TextDecoder, but the tag is compared with
          // equals just as in the other cases.
          if (ByteStringDecoder.decode(new byte[]{}, 82).equals(tag)) {
            return new ModelPictureListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.appendTag(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOFRAGMENTPHOTO: {
          if (TextDecoder.decode(new byte[]{}, 169).equals(tag)) {
            return new PhotoListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.appendTag(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT: {
          if (ByteStringDecoder.decode(new byte[]{}, 161).equals(tag)) {
            return new LoadingResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageComposer.appendTag(new byte[]{}, 6, new StringBuilder(), tag));
        }
      }
    }
    // Reached for code 0 or for a code with no case; a tag mismatch throws instead of reaching
    // this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index or null error can
    // happen here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a known layout only the first view's tag is checked. A null tag throws, but no case
    // builds a binding, so a tagged view still falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 95));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag; the check avoids unboxing null and returns 0
    // instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives no name for any id; callers get null for every value.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  public static class InnerLayoutIdLookup {
    /**
     * Holds the reverse path of layoutCodes: a tag string gives an R.layout id, which
     * getDataBinder then turns into a code. Seven entries, each keyed by a string decoded once
     * when the class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 21), R.layout.photo_activity_camera_preview);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 160), R.layout.photo_activity_gallery);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 101), R.layout.photo_activity_result_picture);
      sKeys.put(TextDecoder.decode(new byte[]{}, 205), R.layout.photo_fragment_camera_preview);
      sKeys.put(TextDecoder.decode(new byte[]{}, 211), R.layout.photo_fragment_model_picture);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 177), R.layout.photo_fragment_photo);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 85), R.layout.photo_magic_dialog_loading_result);
    }
  }
}
