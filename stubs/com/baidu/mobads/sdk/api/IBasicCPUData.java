// Stand-in for the Baidu content (CPU) SDK's IBasicCPUData: one content item of the feed, as the stand-in
// NativeCPUManager hands it on; a blank item has empty text and no images.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getType();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    /** The item was tapped (the stand-in has no landing page to open). */
    default void handleClick(View view) {
    }

    /** The item was shown (the stand-in reports it to no server). */
    default void onImpression(View view) {
    }

    void registerViewForInteraction(View anchor, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String status, int progress);

        void onNotifyPerformance(String event);

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onAdDownloadWindowShow();
    }
}
