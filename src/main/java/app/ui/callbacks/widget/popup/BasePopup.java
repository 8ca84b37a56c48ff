/*
 * Builder-style base for anchored popups around a PopupWindow. build creates or reuses the window,
 * inflates content when none was given, and applies size, focus and touch rules. It also registers
 * a layout listener that records the real size. showAsDropDown builds lazily, stores the anchor
 * and gravities in shared fields, and turns them into offsets; LayoutPositionListener reruns that
 * math once layout gives real sizes.
 */
package app.ui.callbacks.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util.text.StringDecoder;
import codec.text.TextDecoder;

/**
 * T is the concrete subclass, so build can return it for chaining.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener{

    public Context context;

    public PopupWindow popupWindow;

    public PopupWindow.OnDismissListener dismissListener;

    public View contentView;

    /**
     * Only inflated when contentView is null, and then it must be non-zero along with context.
     */
    public int layoutResId;

    public boolean focusable = true;

    /**
     * In build, values other than positive, WRAP_CONTENT or MATCH_PARENT fall back to
     * WRAP_CONTENT; any value of zero or below is then replaced by the measured size, and later by
     * the laid-out size.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public boolean outsideTouchable = true;

    public int verticalGravity = 2;//垂直对齐方式, 见 calculateYOffset

    public int horizontalGravity = 1;//水平对齐方式, 见 calculateXOffset

    public int xOffset;//x轴方向偏移距离

    public int yOffset;//y轴方向偏移距离

    /**
     * Set by showAsDropDown and read by LayoutPositionListener to recompute offsets.
     */
    public View anchorView;

    /**
     * When true, showAsDropDown registers one more layout listener to reposition after the next
     * layout; LayoutPositionListener clears it.
     */
    public boolean waitForLayout = false;

    public boolean hasBeenShown = false;

    @SuppressWarnings("rawtypes")
    public T build() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }

        if (contentView == null) {
            // Without a view, both a layout id and a context are needed to inflate one.
            if (layoutResId == 0 || context == null) {
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 45) + layoutResId + StringDecoder.decode(new byte[]{}, 24) + context);
            }

            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }
        popupWindow.setContentView(contentView);


        /* 设置窗口宽宽度 */
        if (this.width > 0 || this.width == ViewGroup.LayoutParams.WRAP_CONTENT || this.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setWidth(this.width);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /* 设置窗口高度 */
        if (this.height > 0 || this.height == ViewGroup.LayoutParams.WRAP_CONTENT || this.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.setHeight(this.height);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        /* Get default width or height if using wrap content and haven't
         * set the width yet
         */
        View view = getContentView();

        // UNSPECIFIED specs give the content's natural size, so the offset math has positive
        // numbers before the first layout. With MATCH_PARENT the window keeps -1, but the field
        // takes the measured width.
        if (this.width <= 0 || this.height <= 0) {
            int widthSpec, heightSpec;

            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);

            if (this.width <= 0)
                this.width = view.getMeasuredWidth();

            if (this.height <= 0)
                this.height = view.getMeasuredHeight();
        }

        /* Make the first call to update set the position varaibles */
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutPositionListener(this));


        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);


        /* Apply properties */
        if (this instanceof ConfigurablePopup) {
            ConfigurablePopup cfg = (ConfigurablePopup) this;
            if (cfg.onShowListener != null) {
                cfg.onShowListener.onShow(contentView, cfg);
            }
        }

        // In this case the popup keeps focus and has no background. The back key dismisses it
        // through DismissKeyListener, and TouchInterceptor consumes presses outside its bounds.
        if (!outsideTouchable) {//popup内部事件处理

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);

            popupWindow.setBackgroundDrawable(null);

            //返回键关闭弹窗
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new DismissKeyListener(this));

            popupWindow.setTouchInterceptor(new TouchInterceptor(this));
        } else {
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }


        // The popup listens for its own dismissal and forwards it to dismissListener.
        popupWindow.setOnDismissListener(this);

        return (T) this;
    }

    /**
     * 检查弹窗显示状态
     *
     * @return true 正在显示
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public View getContentView() {
        if (popupWindow != null) {
            return popupWindow.getContentView();
        }

        return null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The isShowing check avoids dismissing a window that is already closed.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 显示菜单
     *
     * @param _v     被锚定的view 对象
     * @param vertical   垂直对齐方式
     * @param horizontal   水平对齐方式
     *
     */
    public void showAsDropDown(View _v, int vertical, int horizontal) {

        if (!hasBeenShown) {
            hasBeenShown = true;
        }
        // Lazy build with whatever fields are set; a missing layout or context throws here.
        if (popupWindow == null) {
            /* Lets make it on demand and we don't care about all the params */
            build();
        }

        this.anchorView = _v;
        // Offsets are reset on every show, so any earlier xOffset or yOffset is discarded.
        this.xOffset = 0;
        this.yOffset = 0;

        this.verticalGravity = vertical;
        this.horizontalGravity = horizontal;

        int x = calculateXOffset(_v, this.horizontalGravity, this.width, this.xOffset);
        int y = calculateYOffset(_v, this.verticalGravity, this.height, this.yOffset);

        if (this.waitForLayout) {
            getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutPositionListener(this));
        }
        // The trailing 0 is the gravity argument, so x and y are measured from the anchor's
        // bottom-left corner.
        popupWindow.showAsDropDown(_v, x, y, 0);
    }

    /**
     * 计算x轴偏移距离
     *
     * @param v      被锚定的view
     * @param horizontal 水平: 0 居中, 1 左侧, 2 右侧, 3 左对齐, 4 右对齐
     * @param width  宽
     * @return x轴偏移距离
     */
    public final int calculateXOffset(View v, int horizontal, int width, int xoff) {

        int _xoff = xoff;

        // Example with anchor width 200, popup width 80 and xoff 0: case 0 gives 60, 1 gives -80,
        // 2 gives 200 and 4 gives 120. Case 3 and unknown values leave xoff unchanged, which keeps
        // the left edges aligned.
        switch (horizontal) {
            case 2:
                _xoff += v.getWidth();
                break;
            case 0:
                _xoff += v.getWidth() / 2 - width / 2;
                break;
            case 1:
                _xoff -= width;
                break;

            case 4:
                _xoff += v.getWidth() - width;
                break;
        }

        return _xoff;
    }

    /**
     * 计算y轴偏移距离
     *
     * @param v    被锚定的view 对象
     * @param vertical 垂直: 0 居中, 1 上方, 2 下方, 3 顶部对齐, 4 底部对齐
     * @param height 高
     * @return y轴偏移距离
     */
    public final int calculateYOffset(View v, int vertical, int height, int yoff) {
        // The drop-down already sits below the anchor, so case 2 adds nothing. Example with anchor
        // height 50, popup height 100 and yoff 0: case 3 gives -50, 0 gives -75, 1 gives -150 and
        // 4 gives -100.
        switch (vertical) {
            case 3:
                yoff -= v.getHeight();
                break;
            case 0:
                yoff -= (height / 2) + (v.getHeight() / 2);
                break;
            case 2:
                break;
            case 1:
                yoff -= (height + v.getHeight());
                break;
            case 4:
                yoff -= height;
                break;
        }

        return yoff;
    }

}
