/*
 * Turns raw touches on a camera preview into callbacks for an optional PreviewGestureListener:
 * single tap, double tap, long press and pinch scale. onTouch gives every event to the scale
 * detector first and passes it to the gesture detector only while no pinch is in progress, so a
 * pinch does not also fire taps. When no listener is set, gestures are recognised but nothing is
 * called. onTouch always returns true, so this listener consumes every event it receives.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CameraXPreviewViewTouchListener2 implements View.OnTouchListener {
    /**
     * Field initialisers run before the constructor body, so gestureListener and scaleListener
     * already exist when the detectors are built here.
     */
    public CameraXPreviewViewTouchListener2(Context context) {
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector sees every event so that it can keep track of each pointer, even when
        // the gesture detector is skipped.
        this.scaleDetector.onTouchEvent(event);
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public interface PreviewGestureListener {

        /**
         * 单击事件
         *
         * @param x 单击屏幕X坐标
         * @param y 单击屏幕Y坐标
         */
        void onSingleTap(float x, float y);

        /**
         * 双击事件
         *
         * @param x 双击屏幕X坐标
         * @param y 双击屏幕Y坐标
         */
        void onDoubleTap2(float x, float y);

        /**
         * 长按事件
         *
         * @param x 长按屏幕X坐标
         * @param y 长按屏幕Y坐标
         */
        void onLongPress2(float x, float y);

        /**
         * 缩放事件
         *
         * @param scale 缩放值
         */
        void onScale2(float scale);
    }

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public PreviewGestureListener listener;

    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is the span ratio between the previous and the current event, so the
            // listener gets a step such as 1.05 rather than a running total. Returning true tells
            // the detector the step was used, so the next factor is measured from this event.
            float scale = detector.getScaleFactor();
            if (listener != null) {
                listener.onScale2(scale);
            }
            return true;
        }
    };
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null) {
                listener.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap2(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                listener.onLongPress2(e.getX(), e.getY());
            }
        }
    };
}
