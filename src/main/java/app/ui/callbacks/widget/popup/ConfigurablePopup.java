package app.ui.callbacks.widget.popup;

import android.view.View;

/**
 * 泛型T 继承自己
 */
public class ConfigurablePopup extends BasePopup<ConfigurablePopup> {

    /**
     * 内部监听接口
     */
    public interface OnShowListener {
        /**
         * 构建弹窗时回调
         * @param view 内容视图
         * @param configurablePopup 弹窗
         */
        void onShow(View view, ConfigurablePopup configurablePopup);
    }

    public OnShowListener onShowListener;
}
