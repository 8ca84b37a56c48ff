/*
 * Holds the data being loaded, the callback to notify, the url copied from that data (null if data
 * is null), and whether a load is running.
 */
package app.dp.detail.state;

import app.dp.sdk.core.view.detail.ContentSourceWrapper;

public class LoadState {

    public ContentSourceWrapper data;
    public Callback2 callback;
    public String url;
    public boolean loading = false;

    public LoadState(ContentSourceWrapper data, Callback2 callback) {
        this.data=data;
        this.callback=callback;
        if(data!=null){
            this.url=data.url;
        }
    }

    public interface Callback2 {
    }
}
