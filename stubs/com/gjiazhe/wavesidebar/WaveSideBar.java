// Stand-in for the WaveSideBar library's index side bar (com.gjiazhe:wavesidebar, not on Maven Central): a plain
// view that keeps its index letters and hands the letter under a touch to its listener; it draws nothing.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexItems(String... items) {
        indexItems = items;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0 || getHeight() == 0) return false;
        int index = Math.min(indexItems.length - 1, Math.max(0, (int) (event.getY() * indexItems.length / getHeight())));
        if (listener != null) listener.onSelectIndexItem(indexItems[index]);
        return true;
    }
}
