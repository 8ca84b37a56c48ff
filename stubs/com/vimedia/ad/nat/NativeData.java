// Stand-in for the VIMedia ad SDK's NativeData (the content of a native ad): blank, no text, image or media view.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeData {
    public List<String> mImageList;
    public String mIconUrl;
    public Bitmap mLogoBitmap;

    public String getTitle() { return null; }

    public String getDesc() { return null; }

    public String getButtonText() { return null; }

    public String getRenderType() { return null; }

    public View getMediaView() { return null; }

    public void registerView(ViewGroup container, List<View> clickViews) { }
}
