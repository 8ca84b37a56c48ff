// Stand-in for the range seek bar library the app bundles under this name (not served on Maven Central): a
// one-thumb bar over a range; a drag sets the value from the touch position and tells the listener (from the
// user), setProgress sets it from code (not from the user). Only the members the magnifier calls.
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private float value = 0f;
    private OnSliderChangeListener listener;

    public SeekSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setOnRangeChangedListener(OnSliderChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    public void setProgress(float progress) {
        change(progress, false);
    }

    private void change(float progress, boolean fromUser) {
        value = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) {
            listener.onValueChanged(this, value, max, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTracking(this, true);
        }
        float fraction = getWidth() == 0 ? 0f : Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        change(min + fraction * (max - min), true);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onStopTracking(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
        float x = max == min ? 0 : (value - min) / (max - min) * getWidth();
        canvas.drawCircle(x, y, y / 2, paint);
    }
}
