package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.cleanup.junkdetail.TaskBinding;
import app.core.scenes.databinding.ScenesFragmentTaskBinding;
import app.feature.scenes.databinding.ScenesFragmentScenesAnimBinding;
import app.databinding.TabItemBindingImpl;
import app.main.databinding.ActivityMainBinding;
import app.scenes.databinding.CoolDownBinding;
import app.scenes.databinding.SceneFragmentLandingHeaderCleanBinding;
import app.scenes.databinding.SceneFragmentLandingHeaderSpeedBinding;
import app.modules.lib.common.databinding.LibcommonFragmentHeaderBinding;
import com.mc.cpyr.lib_common.databinding.ToolbarBinding;
import com.mc.cpyr.lib_common.databinding.UserWalletBinding;
import app.common.library.module.databinding.LibcommonLayoutCashProgressBinding;
import app.api.core.databinding.EsContentAdViewBinding;
import app.news.data.impl.databinding.NewsFragmentContainerBinding;
import app.news.databinding.ChannelTabsBinding;
import app.news.databinding.NewsFragmentNewsSingleBinding;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * The app's binder mapper, the one that DataBindingUtil starts from: maps the app's own layouts to
 * their bindings, and lib_common's widget layouts (its own mapper is not built); the modules' mappers
 * that are built come in as its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.y7y) {
            return new ActivityMainBinding(bindingComponent, view);
        } else if (layoutId == R.layout.kits_item_tab) {
            return new TabItemBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new CoolDownBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
            return new SceneFragmentLandingHeaderCleanBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_speed) {
            return new SceneFragmentLandingHeaderSpeedBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_scenes_anim) {
            return new ScenesFragmentScenesAnimBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_fragment_task) {
            return new ScenesFragmentTaskBinding(bindingComponent, view);
        } else if (layoutId == R.layout.scenes_item_task) {
            return new TaskBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_view_toolbar) {
            return new ToolbarBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_view_user_wallet) {
            return new UserWalletBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_fragment_header) {
            return new LibcommonFragmentHeaderBinding(bindingComponent, view);
        } else if (layoutId == R.layout.libcommon_layout_cash_progress) {
            return new LibcommonLayoutCashProgressBinding(bindingComponent, view);
        } else if (layoutId == R.layout.api_activity_ad) {
            return new EsContentAdViewBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_container) {
            return new NewsFragmentContainerBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_news_multi) {
            return new ChannelTabsBinding(bindingComponent, view);
        } else if (layoutId == R.layout.news_fragment_news_single) {
            return new NewsFragmentNewsSingleBinding(bindingComponent, view);
        }
        // ads-core
        if (layoutId == R.layout.ad_dialog) return new app.splash2.databinding.AdDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_simple_native) return new ads.view.databinding.SimpleNativeBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_banner_native) return new ads.view.databinding.BannerNativeBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_news_native) return new ads.view.databinding.NewsNativeBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_single_media_native) return new ads.view.databinding.SingleMediaNativeBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_card_button_image) return new ads.ui.view.binding.CardButtonImageBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_two_button_image) return new ads.ui.view.binding.TwoButtonImageBinding(bindingComponent, view);
        if (layoutId == R.layout.ads_mini_tile) return new app.ads.view.binding.MiniTileBinding(bindingComponent, view);
        if (layoutId == R.layout.nf__ad_tmpl_image_text) return new app.ads.nativead.ui.views.binding.ImageTextTemplateBinding(bindingComponent, view);
        if (layoutId == R.layout.nf__ad_tmpl_media_p) return new app.ads.nativead.ui.views.binding.MediaTemplateBinding(bindingComponent, view);

        // ads-reward-screens
        if (layoutId == R.layout.libcommon_fragment_dial_suc_dialog) return new app.reward.databinding.LibcommonFragmentDialSucDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.common_fragment_gift_big_dialog) return new app.reward.databinding.CommonFragmentGiftBigDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.libcommon_dialog_phrase_wrong_tips) return new app.modules.base.libcommon.databinding.DialogBinding2(bindingComponent, view);
        if (layoutId == R.layout.pi__layout_web) return new app.pipe.sense.web.databinding.WebBinding(bindingComponent, view);
        if (layoutId == R.layout.pi__layout_web_toolbar) return new app.routing.core.pipe.databinding.PiLayoutWebToolbarBinding(bindingComponent, view);
        if (layoutId == R.layout.ec__layout_empty_screen) return new app.ads.core.ui.res.databinding.EmptyScreenBinding(bindingComponent, view);
        if (layoutId == R.layout.es__content_ad_view) return new app.lock.screen.empty.res.databinding.EsContentAdViewBinding(bindingComponent, view);
        if (layoutId == R.layout.ul__layout_unlock_red_pack_plus) return new app.ads.core.unlock.ui.databinding.UnlockRedPackPlusBinding(bindingComponent, view);

        // ads (unlock, browser, envelope test, feed)
        if (layoutId == R.layout.ul__layout_unlock_temp1) return new app.unlock.core.flow.ui.databinding.UnlockBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_activity_envelope_test) return new app.scenes.databinding.ScenesActivityEnvelopeTestBinding(bindingComponent, view);

        // news
        if (layoutId == R.layout.news_fragment_hot_news) return new app.news.data.impl.databinding.HotSearchBinding(bindingComponent, view);
        if (layoutId == R.layout.news_activity_hot_input) return new app.news.data.impl.databinding.HotInputBinding(bindingComponent, view);
        if (layoutId == R.layout.news_feed_tab) return new app.cache.disk.databinding.NewsTabBinding(bindingComponent, view);
        if (layoutId == R.layout.news_feed_list) return new app.cache.disk.databinding.NewsFeedBinding(bindingComponent, view);
        if (layoutId == R.layout.news_item_news_ad) return new app.main.feature.news.databinding.NewsAdBinding(bindingComponent, view);
        if (layoutId == R.layout.news_item_news_image) return new app.news.data.impl.databinding.NewsImageBinding(bindingComponent, view);
        if (layoutId == R.layout.news_item_news_image3) return new app.news.data.impl.databinding.NewsImage3Binding(bindingComponent, view);
        if (layoutId == R.layout.news_item_news) return new app.main.news.feed.binding.NewsItemViews(bindingComponent, view);
        if (layoutId == R.layout.news_item_news_video) return new app.main.news.feed.binding.NewsVideoItemViews(bindingComponent, view);
        if (layoutId == R.layout.news_fragment_tt) return new app.news.data.impl.databinding.NewsFragmentBinding(bindingComponent, view);

        // scenes

        // home-boost-popups
        if (layoutId == R.layout.nf_fragment_scenes_task) return new app.cache.disk.databinding.SceneTaskBinding(bindingComponent, view);
        if (layoutId == com.app.cleanup.module.R.layout.cleanup_fragment_home) return new com.app.cleanup.module.databinding.CleanupFragmentHomeBinding(bindingComponent, view);
        if (layoutId == app.core.cleanup.main.R.layout.cleanup_fragment_home_header) return new app.core.cleanup.main.databinding.HomeHeaderBinding(bindingComponent, view);

        // cleaning
        if (layoutId == app.scenes.R.layout.dust_fragment) return new app.scenes.databinding.AppConfig(bindingComponent, view);
        if (layoutId == app.scenes.R.layout.layout_new_title_bar) return new app.scenes.resources.databinding.TitleBarBinding(bindingComponent, view);
        if (layoutId == app.clean.core.R.layout.cleanup_item_media_child) return new app.clean.core.databinding.MediaBinding(bindingComponent, view);
        if (layoutId == app.cleanup.resources.R.layout.cleanup_item_media_catogry) return new app.cleanup.resources.databinding.CleanupMediaCategoryBinding(bindingComponent, view);
        if (layoutId == app.cleanup.media.R.layout.cleanup_fragment_media_clean) return new app.cleanup.media.databinding.CleanupFragmentMediaCleanBinding(bindingComponent, view);
        if (layoutId == app.main.cleaner.R.layout.cleanup_sort_item) return new app.main.cleaner.databinding.CleanupSortItemBinding(bindingComponent, view);
        if (layoutId == app.resources.R.layout.cleanup_fragment_document_sort_clean) return new app.resources.databinding.FragmentBinding(bindingComponent, view);
        if (layoutId == app.resources.R.layout.cleanup_item_child_document) return new app.resources.databinding.AppConfig(bindingComponent, view);
        if (layoutId == app.ui.resources.R.layout.cleanup_fragment_document_clean) return new app.ui.resources.databinding.CleanupFragmentDocumentCleanBinding(bindingComponent, view);
        // point (cleanup checklist; Wi-Fi device detail row)
        if (layoutId == R.layout.cleanup_fragment_point) return new app.module.cleanup.main.databinding.CleanupFragmentPointBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanup_item_point) return new app.cleanup.databinding.PointBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_item_wifi_device_detail) return new app.cleaner.main.databinding.ScenesItemWifiDeviceDetailBinding(bindingComponent, view);

        // junk (junk clean scene, junk detail)
        if (layoutId == app.common.scenes.R.layout.scenes_fragment_junk) return new app.common.scenes.databinding.SceneJunkBinding(bindingComponent, view);
        if (layoutId == app.lib.scenes.R.layout.cleanup_fragment_junk_detail) return new app.lib.scenes.databinding.CleanupFragmentJunkDetailBinding(bindingComponent, view);
        if (layoutId == app.cleaner.main.R.layout.cleanup_item_junk_detail_parent) return new app.cleaner.main.databinding.CleanupItemJunkDetailParentBinding(bindingComponent, view);
        if (layoutId == app.cleanup.R.layout.cleanup_item_junk_detail_child) return new app.cleanup.detail.DetailChildViews(bindingComponent, view);

        // cleaning-media
        if (layoutId == app.media.R.layout.cleanup_activity_media_clean) return new app.media.databinding.CleanupActivityMediaCleanBinding(bindingComponent, view);
        if (layoutId == app.cleanup.res.R.layout.cleanup_fragment_img_clean) return new app.cleanup.res.databinding.CleanupFragmentImgCleanBinding(bindingComponent, view);
        if (layoutId == app.clean.module.R.layout.cleanup_fragment_video_clean) return new app.clean.module.databinding.CleanupFragmentVideoCleanBinding(bindingComponent, view);

        // gallery-camera
        if (layoutId == R.layout.cleanupx_dialog_album_guide) return new app.album.binding.AlbumGuideBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_dialog_recycled_confirm) return new app.gallery.ui.databinding.ConfirmDialogBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_dialog_video) return new com.app.gallery.databinding.CleanupxDialogVideoBinding(bindingComponent, view);
        if (layoutId == R.layout.view_finger_up_down_component) return new app.modules.lib.camera.databinding.ViewFingerUpDownComponentBinding(bindingComponent, view);
        if (layoutId == R.layout.photo_activity_gallery) return new app.ui.databinding.TabsBinding(bindingComponent, view);
        if (layoutId == R.layout.photo_fragment_model_picture) return new app.ui.databinding.ModelPictureListBinding(bindingComponent, view);

        if (layoutId == R.layout.photo_fragment_camera_preview) return new app.ui.databinding.CameraBinding(bindingComponent, view);
        if (layoutId == R.layout.photo_magic_dialog_loading_result) return new app.ui.databinding.LoadingResultBinding(bindingComponent, view);
        if (layoutId == R.layout.photo_activity_result_picture) return new app.ui.databinding.PhotoPreviewItemBinding(bindingComponent, view);

        // gallery recycle bin
        if (layoutId == R.layout.cleanupx_activity_recycled) return new app.gallery.databinding.CleanupxActivityRecycledBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_fragment_recycled) return new app.gallery.ui.databinding.FragmentRecycledBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_item_recycled) return new app.gallery.ui.binding.RecycledItemBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_activity_preview) return new app.gallery.ui.databinding.ActivityPreviewBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_dialog_album) return new app.cleanup.album.databinding.CleanupDialogAlbumBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_item_bucket) return new app.cleanup.ui.databinding.WithdrawCashBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_item_gallery_preview) return new app.gallery.ui.binding.GalleryItemBinding(bindingComponent, view);

        // changebg-magic
        if (layoutId == R.layout.change_bg_activity_edit) return new app.modules.main.changebg.databinding.ChangeBgActivityEditBinding(bindingComponent, view);
        if (layoutId == R.layout.change_bg_fragment_gallery) return new com.mc.cpyr.molule_change_background.databinding.ChangeBgFragmentGalleryBinding(bindingComponent, view);
        if (layoutId == R.layout.magic_fragment_camera) return new app.magic.databinding.CameraBinding(bindingComponent, view);
        if (layoutId == R.layout.magic_fragment_tab) return new app.photo.editor.magic.databinding.MagicFragmentTabBinding(bindingComponent, view);
        if (layoutId == R.layout.magic_fragment_result) return new com.mc.cpyr.module_magic_camera.databinding.MagicFragmentResultBinding(bindingComponent, view);
        if (layoutId == R.layout.change_bg_dialog_share) return new app.databinding.ShareDialogBinding(bindingComponent, view);
        // bg (background tabs)
        if (layoutId == R.layout.change_bg_fragment_tab) return new app.bg.databinding.ChangeBgTabBinding(bindingComponent, view);
        if (layoutId == R.layout.change_bg_activity_main) return new com.mc.cpyr.molule_change_background.databinding.ChangeBgActivityMainBinding(bindingComponent, view);
        if (layoutId == R.layout.change_bg_thumbnail_fragment) return new com.mc.cpyr.changebg.databinding.ChangeBgThumbnailFragmentBinding(bindingComponent, view);
        if (layoutId == R.layout.change_bg_fragment_model_show) return new app.feature.ui.changebg.databinding.ChangeBgFragmentModelShowBinding(bindingComponent, view);

        // wallpaper-mirorio
        if (layoutId == R.layout.lock_screen_tip) return new app.modules.media.wallpaper.databinding.LockScreenTipBinding(bindingComponent, view);
        if (layoutId == R.layout.wallpaper_dialog_ani) return new app.feature.theme.wallpaper.databinding.WallpaperDialogAniBinding(bindingComponent, view);
        if (layoutId == R.layout.wallpaper_fragment_detail) return new com.app.main.wallpaper.databinding.WallpaperFragmentDetailBinding(bindingComponent, view);
        if (layoutId == R.layout.wallpaper_fragment) return new app.core.modules.wallpaper.databinding.WallpaperFragmentBinding(bindingComponent, view);
        if (layoutId == R.layout.wallpaper_fragment_tab) return new app.main.feature.wallpaper.databinding.WallpaperTabBinding(bindingComponent, view);
        if (layoutId == R.layout.preview_view_progress_btn) return new common.camera.preview.res.databinding.PreviewProgressBtnBinding(bindingComponent, view);
        if (layoutId == R.layout.game_scratch_fragment_mirorio) return new com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding(bindingComponent, view);
        if (layoutId == R.layout.game_scratch_layout_mirorio) return new com.mc.cpyr.module_mirorio.databinding.GameScratchLayoutMirorioBinding(bindingComponent, view);

        // lottery-phrase
        if (layoutId == R.layout.game_phrase_fragment_phrase) return new app.game.core.phrase.databinding.GamePhraseFragmentPhraseBinding(bindingComponent, view);
        if (layoutId == R.layout.game_lottery_fragment_dial) return new com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding(bindingComponent, view);
        if (layoutId == R.layout.game_lottery_layout_lottery) return new com.mc.cpyr.module_lottery.databinding.GameLotteryLayoutLotteryBinding(bindingComponent, view);

        // tx (WeChat/QQ junk clean page)
        if (layoutId == R.layout.cleanup_fragment_tencent_clean) return new app.clean.res.databinding.CleanupFragmentTencentCleanBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanup_tencent_clean_header) return new app.clean.module.databinding.CleanupHeaderBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanup_tx_junk_container) return new app.clean.res.databinding.CleanupSectionBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanup_tx_reconmend) return new app.clean.core.databinding.RecommendBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanup_item_junk_classify) return new app.cleanup.res.databinding.ClassifyItemViews(bindingComponent, view);
        if (layoutId == R.layout.cleanup_item_menu) return new app.cleanup.resources.databinding.LogFactory(bindingComponent, view);
        if (layoutId == R.layout.scenes_item_landing_guide) return new app.cleaner.main.databinding.ScenesItemLandingGuideBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) return new app.scenes.lib.databinding.ScenesFragmentLandingContentOneKeyCleanBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_fragment_landing_news) return new app.feature.scenes.databinding.LandingNewsBinding(bindingComponent, view);

        // network-notify
        if (layoutId == R.layout.lsc__layout_dialog_lockscreen_container) return new app.feature.lockscreen.module.res.databinding.LscLayoutDialogLockscreenContainerBinding(bindingComponent, view);
        if (layoutId == R.layout.notify_fragment_content) return new app.databinding.AlbumGuideLayouts(bindingComponent, view);
        if (layoutId == R.layout.notify_adapter_item_content) return new app.databinding.LogFactory(bindingComponent, view);
        if (layoutId == R.layout.notify_dialog_permission) return new app.scenes.lib.databinding.NotifyDialogPermissionBinding(bindingComponent, view);

        // nettest
        if (layoutId == R.layout.scenes_fragment_network_test) return new app.scenes.core.databinding.ScenesFragmentNetworkTestBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_fragment_landing_header_report) return new app.module.scenes.databinding.FeedLayoutIds(bindingComponent, view);
        if (layoutId == R.layout.scenes_fragment_envelope_test) return new com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding(bindingComponent, view);
        if (layoutId == R.layout.scenes_item_host_delay) return new app.cleanup.junkdetail.HostDelayBinding(bindingComponent, view);

        // manager-misc

        // tools
        if (layoutId == R.layout.notify_fragment_app) return new app.notify.lib.databinding.NotifyFragmentAppBinding(bindingComponent, view);
        if (layoutId == R.layout.notify_adapter_item_app) return new app.databinding.FilterHost(bindingComponent, view);
        if (layoutId == R.layout.audio_fragment) return new app.module.sceneslib.databinding.AudioFragmentBinding(bindingComponent, view);
        if (layoutId == R.layout.audio_adapter_item) return new app.databinding.AudioItemBinding(bindingComponent, view);
        if (layoutId == R.layout.notify_fragment_cover) return new lib.scenes.tools.databinding.NotifyFragmentCoverBinding(bindingComponent, view);
        if (layoutId == R.layout.magnifier_fragment) return new app.lib.scenes.databinding.FragmentMagnifierBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_fragment_tools) return new app.cleanup.tools.databinding.CleanupxFragmentToolsBinding(bindingComponent, view);
        if (layoutId == R.layout.cleanupx_tools_item_menu) return new app.cleanup.main.databinding.ToolsMenuItemBinding(bindingComponent, view);

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A binding layout's root carries the tag "layout/NAME_0"
        int end = tag == null ? -1 : tag.lastIndexOf('_');
        if (tag == null || !tag.startsWith("layout/") || end <= 7) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, end)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new core.feature.news.impl.DataBinderMapperImpl());
    }
}
