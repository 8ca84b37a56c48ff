/*
 * Shows a SeekBar standing upright by drawing it rotated and swapping width and height in
 * measuring and sizing. Touches map the vertical position to progress, with the top as the
 * maximum, and each change is also sent to an optional OnProgressChangedListener.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public OnProgressChangedListener progressListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees turns the drawing counterclockwise, and the translate by minus
        // the height brings it back into the view's bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs go in swapped so the base class measures a horizontal bar, and the measured
        // size is then swapped back to stand upright.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN: {
                // The position is measured from the top. For example, with max 100 and height 400,
                // a touch at y = 100 gives 100 - (int)(100 * 100 / 400) = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                if (progressListener != null) {
                    progressListener.onProgressChanged(getProgress());
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
        }
        // While enabled it returns true for every action, so the view keeps getting the rest of
        // the gesture. When disabled it returns false, which lets the touch pass elsewhere.
        return true;
    }

    public void setOnProgressChanged(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressChangedListener {
        public void onProgressChanged(int progress);
    }
}
