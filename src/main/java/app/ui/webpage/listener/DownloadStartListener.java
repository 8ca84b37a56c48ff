/*
 * Hands WebView download requests to another activity through an intent built from the download
 * url; the user agent, disposition, mime type and size are not used.
 */
package app.ui.webpage.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.storage.util.AppHolder;

/**
 * 转发下载请求
 */
public final class DownloadStartListener implements DownloadListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final DownloadStartListener instance = new DownloadStartListener();

    @Override
    public final void onDownloadStart(String url, String ua, String disposition, String type, long size) {
        try {
            Intent intent = new Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{},
                    229), Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK：从应用上下文启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(new byte[]{}, 104));
            // Started from the application context held by AppHolder, which is why the new-task
            // flag is set; any failure, such as no activity matching the intent, is only printed.
            AppHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
