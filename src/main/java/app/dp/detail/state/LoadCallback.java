package app.dp.detail.state;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.dp.sdk.core.base.model.ResultItem;
import app.dp.sdk.core.base.net.ResultCallback;
import app.dp.sdk.core.base.response.ResultData;

/**
 * Completes a load tracked by a LoadState. Both outcomes clear the loading flag and, if a callback
 * is attached, pass it the first result item, or null when the response is empty or the request
 * failed.
 */
public class LoadCallback implements ResultCallback {
    public final LoadState state;

    public LoadCallback(LoadState state) {
        this.state=state;
    }

    @Override
    public void onSuccess(Object response) {
        ResultData resultData = (ResultData) response;
        state.loading=false;
        if (state.callback != null) {
            ResultItem result = null;
            // A null response or an empty item list leaves result null, so the callback is still
            // invoked and receives null.
            if (resultData != null) {
                resultData.getItems();
                if (!resultData.getItems().isEmpty()) {
                    result = (ResultItem) resultData.getItems().get(0);
                }
            }
            ((DPNewsDetailActivity) state.callback).oooooOo(result);
        }
    }

    @Override
    public void onError(int code, String msg, Object response) {
        ResultData resultData = (ResultData) response;
        state.loading=false;
        if (state.callback != null) {
            ((DPNewsDetailActivity) state.callback).oooooOo(null);
        }
    }
}
