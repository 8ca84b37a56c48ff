/*
 * Resolves Android data binding objects for the layouts of this module. A static block translates
 * each generated layout resource id into a local constant from 1 to 23. getDataBinder switches on
 * that constant, checks the root view's tag against an expected string, and either constructs the
 * matching binding class or throws. getLayoutId works the other way, from a tag name to a resource
 * id, through the nested LayoutIdLookup table. createMappers returns the mappers of other modules
 * so that lookups can reach layouts beyond this one.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.disk.feed.ui.FeedLayoutIds;
import app.cache.disk.feed.ui.binding.AppContext;
import app.cache.disk.feed.ui.binding.AppState;
import app.cache.disk.feed.ui.binding.ActivityLayoutUtils;
import app.cache.disk.feed.ui.binding.CameraThread;
import app.cache.disk.feed.ui.binding.CheckoutFragment;
import app.cache.disk.feed.ui.binding.ContainerItem;
import app.cache.disk.feed.ui.binding.ContentSourceWrapper;
import app.cache.disk.feed.ui.binding.EmbedAdGate;
import app.cache.disk.feed.ui.binding.EsContentAdViewBinding;
import app.cache.disk.feed.ui.binding.LscLayoutBatChaKlContainerBinding;
import app.cache.disk.feed.ui.binding.NavigationService;
import app.cache.disk.feed.ui.binding.NfAdTmplMediaPBinding;
import app.cache.disk.feed.ui.binding.NfAdTmplMediaVBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesBatrryPreBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesPreAppInstallBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesPreBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesResultBinding;
import app.cache.disk.feed.ui.binding.NfFragmentScenesTaskBinding;
import app.cache.disk.feed.ui.binding.NfIncNewsFeedListBinding;
import app.cache.disk.feed.ui.binding.NfLayoutTabNewsFeedListBinding;
import app.cache.disk.feed.ui.binding.UlLayoutUnlockRedPackPlusBinding;
import app.cache.disk.feed.ui.binding.UlLayoutUnlockTemp1Binding;
import app.util.codec.bytes.impl.ByteDecoder;
import app.util.text.builder.impl.TextBuilderUtil;

import lib.binding.AdSettings;
import lib.binding.CloseClickListener;
import lib.text.StringDecoder;

/**
 * Every layout-dependent answer flows through two static tables: layoutIdMap, which holds resource
 * ids for the binder methods, and LayoutIdLookup.nameToLayoutIdMap, which holds tag names for
 * getLayoutId. Both are filled when the class initializes.
 */
public class DataBinderMapperImpl extends AdSettings {
	/**
	 * The local layout constants start at 1 because SparseIntArray.get returns 0 for a missing
	 * key, and the binder methods treat 0 as "not a layout of this module". A new constant must
	 * stay positive and unique, and it needs both a put in the static block and a case in
	 * getDataBinder.
	 */
	private static final int LAYOUT_CSLAYOUTADCARDS = 1;
	private static final int LAYOUT_CSLAYOUTCARDSCREEN = 2;
	private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 3;
	private static final int LAYOUT_ESCONTENTADVIEW = 4;
	private static final int LAYOUT_LSCLAYOUTBATCHAKLCONTAINER = 5;
	private static final int LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER = 6;
	private static final int LAYOUT_NFADTMPLIMAGETEXT = 7;
	private static final int LAYOUT_NFADTMPLMEDIAP = 8;
	private static final int LAYOUT_NFADTMPLMEDIAV = 9;
	private static final int LAYOUT_NFINCNEWSFEEDLIST = 10;
	private static final int LAYOUT_NFLAYOUTTABNEWSFEEDLIST = 11;
	private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 12;
	private static final int LAYOUT_NFFRAGMENTSCENES = 13;
	private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 14;
	private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 15;
	private static final int LAYOUT_NFFRAGMENTSCENESPRE = 16;
	private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 17;
	private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 18;
	private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 19;
	private static final int LAYOUT_NFFRAGMENTSCENESTASK = 20;
	private static final int LAYOUT_ULLAYOUTUNLOCKADVIDEO = 21;
	private static final int LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS = 22;
	private static final int LAYOUT_ULLAYOUTUNLOCKTEMP1 = 23;
	/**
	 * The initial capacity of 23 equals the number of puts below. Keys are generated resource ids
	 * and values are the local constants above, so a lookup such as
	 * layoutIdMap.get(FeedLayoutIds.nf_fragment_scenes) yields 13.
	 */
	public static final SparseIntArray layoutIdMap = new SparseIntArray(23);
	
	static {
		// Each resource id is mapped to exactly one constant. If two resource ids were equal, the
		// later put would overwrite the earlier one and that layout would resolve to the later
		// constant.
		layoutIdMap.put(FeedLayoutIds .cs__layout_ad_cards , LAYOUT_CSLAYOUTADCARDS);
		layoutIdMap.put(FeedLayoutIds .cs__layout_card_screen , LAYOUT_CSLAYOUTCARDSCREEN);
		layoutIdMap.put(FeedLayoutIds .ec__layout_empty_screen , LAYOUT_ECLAYOUTEMPTYSCREEN);
		layoutIdMap.put(FeedLayoutIds .es_content_ad_view , LAYOUT_ESCONTENTADVIEW);
		layoutIdMap.put(FeedLayoutIds .lsc__layout_bat_cha_kl_container , LAYOUT_LSCLAYOUTBATCHAKLCONTAINER);
		layoutIdMap.put(FeedLayoutIds .lsc__layout_dialog_lockscreen_container , LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER);
		layoutIdMap.put(FeedLayoutIds .nf__ad_tmpl_image_text , LAYOUT_NFADTMPLIMAGETEXT);
		layoutIdMap.put(FeedLayoutIds .nf__ad_tmpl_media_p , LAYOUT_NFADTMPLMEDIAP);
		layoutIdMap.put(FeedLayoutIds .nf__ad_tmpl_media_v , LAYOUT_NFADTMPLMEDIAV);
		layoutIdMap.put(FeedLayoutIds .nf__inc_news_feed_list , LAYOUT_NFINCNEWSFEEDLIST);
		layoutIdMap.put(FeedLayoutIds .nf__layout_tab_news_feed_list , LAYOUT_NFLAYOUTTABNEWSFEEDLIST);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_game_push , LAYOUT_NFFRAGMENTGAMEPUSH);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes , LAYOUT_NFFRAGMENTSCENES);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_batrry_pre , LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_clip_pre , LAYOUT_NFFRAGMENTSCENESCLIPPRE);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_pre , LAYOUT_NFFRAGMENTSCENESPRE);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_pre_apk , LAYOUT_NFFRAGMENTSCENESPREAPK);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_pre_app_install , LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_result , LAYOUT_NFFRAGMENTSCENESRESULT);
		layoutIdMap.put(FeedLayoutIds .nf_fragment_scenes_task , LAYOUT_NFFRAGMENTSCENESTASK);
		layoutIdMap.put(FeedLayoutIds .ul__layout_unlock_ad_video , LAYOUT_ULLAYOUTUNLOCKADVIDEO);
		layoutIdMap.put(FeedLayoutIds .ul__layout_unlock_red_pack_plus , LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS);
		layoutIdMap.put(FeedLayoutIds .ul__layout_unlock_temp1 , LAYOUT_ULLAYOUTUNLOCKTEMP1);
	}
	
	/**
	 * The returned list has one fresh instance per call, and the instances are not cached here.
	 * Thirteen mappers are added, and the capacity of 13 matches that count.
	 */
	@Override
	public List <AdSettings > createMappers() {
		// The order of the adds is the order of the returned list.
		ArrayList <AdSettings > result = new ArrayList <AdSettings > (13);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
		result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
		result.add(new com.dn.vi.ext.DataBinderMapperImpl());
		result.add(new com.dn.wc.DataBinderMapperImpl());
		result.add(new com.vellafen.admodule.DataBinderMapperImpl());
		result.add(new com.vellafen.api.DataBinderMapperImpl());
		result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
		result.add(new com.vellafen.openlib.DataBinderMapperImpl());
		result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
		result.add(new com.tz.gg.kits.DataBinderMapperImpl());
		result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
		result.add(new com.vig.ads.embed.DataBinderMapperImpl());
		return result;
	}
	
	/**
	 * This handles layouts whose binding spans several root views. Only views[0] is inspected.
	 */
	@Override
	public ViewDataBinding getDataBinderForViews(CloseClickListener bindingComponent, View[] views, int layoutId) {
		// A null or empty array yields null before any lookup, so views[0] below is always in
		// bounds.
		if(views == null || views.length == 0) {
			return null;
		}
		// Any id absent from layoutIdMap gives 0 here, so the tag check is skipped and the method
		// returns null.
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if(localizedLayoutId > 0) {
			// The first root view of a layout mapped here must carry a tag. A missing tag stops
			// the lookup with a RuntimeException instead of returning null.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException(StringDecoder.decode(new byte[]{}, 110));}
		}
		// Every path that does not throw ends here, both for ids unknown to this module and for
		// mapped ids whose first view has a tag.
		return null;
	}
	
	/**
	 * A tag name is turned back into a layout resource id. The result is 0 when no layout matches,
	 * which is the same "not found" value used by layoutIdMap.
	 */
	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0 at once. This matters because the HashMap below would otherwise
		// look up the null key.
		if(tag == null) {
			return 0;
		}
		// Tag names that are not registered give null from the map, and that null is turned into 0
		// instead of being unboxed.
		final Integer tmpVal = LayoutIdLookup.nameToLayoutIdMap.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}
	
	/**
	 * The single-root counterpart of getDataBinderForViews. The result is a new binding for a
	 * known layout with the expected tag, null for a layout unknown here, or an exception when the
	 * tag is missing or does not match.
	 */
	@Override
	public ViewDataBinding getDataBinder(CloseClickListener bindingComponent, View view, int layoutId) {
		// For example, layoutId FeedLayoutIds.ul__layout_unlock_temp1 maps to 23 and reaches the
		// last case. An unmapped id maps to 0 and falls straight to the final return null.
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if(localizedLayoutId > 0) {
			// The view is dereferenced only for mapped ids. A null view with an unknown id
			// therefore returns null, while with a known id it raises a NullPointerException.
			final Object tag = view.getTag();
			if(tag == null) {
				// A mapped layout whose root has no tag cannot be matched to any variant, so the
				// lookup fails loudly here.
				throw new RuntimeException(ByteDecoder.decode(new byte[]{ }, 254));
			}
			// All 23 constants have a case, and every case either returns or throws. Control
			// therefore never leaves the switch normally.
			switch(localizedLayoutId) {
				case  LAYOUT_CSLAYOUTADCARDS: {
					// The tag is compared against the string produced by the decoder call with
					// equals. A tag object of another type, or a different string, never matches
					// and falls through to the throw.
					if(ByteDecoder.decode(new byte[] {}, 39).equals(tag)) {
						return new CameraThread(bindingComponent, view);
					}
					// The exception message is assembled by the text helper from a decoded part
					// and the actual tag. The offending tag value is passed in for the message.
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 89, new StringBuilder(), tag));
				}
				// Each remaining case follows the same pattern as the first. A decoder call
				// supplies the expected tag, a match constructs the listed binding with the
				// component and view, and a mismatch throws IllegalArgumentException. Only the
				// decoder, the numeric argument and the binding class differ.
				case  LAYOUT_CSLAYOUTCARDSCREEN: {
					if(ByteDecoder.decode(new byte[] {}, 250).equals(tag)) {
						return new AppState(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 38, new StringBuilder(), tag));
				}
				case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
					if(StringDecoder.decode(new byte[] {}, 48).equals(tag)) {
						return new ActivityLayoutUtils(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 181, new StringBuilder(), tag));
				}
				case  LAYOUT_ESCONTENTADVIEW: {
					if(ByteDecoder.decode(new byte[] {}, 21).equals(tag)) {
						return new EsContentAdViewBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 204, new StringBuilder(), tag));
				}
				case  LAYOUT_LSCLAYOUTBATCHAKLCONTAINER: {
					if(ByteDecoder.decode(new byte[] {}, 47).equals(tag)) {
						return new LscLayoutBatChaKlContainerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 213, new StringBuilder(), tag));
				}
				case  LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER: {
					if(StringDecoder.decode(new byte[] {}, 72).equals(tag)) {
						return new ContainerItem(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 149, new StringBuilder(), tag));
				}
				case  LAYOUT_NFADTMPLIMAGETEXT: {
					if(ByteDecoder.decode(new byte[] {}, 3).equals(tag)) {
						return new ContentSourceWrapper(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 1, new StringBuilder(), tag));
				}
				case  LAYOUT_NFADTMPLMEDIAP: {
					if(StringDecoder.decode(new byte[] {}, 228).equals(tag)) {
						return new NfAdTmplMediaPBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 162, new StringBuilder(), tag));
				}
				case  LAYOUT_NFADTMPLMEDIAV: {
					if(StringDecoder.decode(new byte[] {}, 6).equals(tag)) {
						return new NfAdTmplMediaVBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 157, new StringBuilder(), tag));
				}
				case  LAYOUT_NFINCNEWSFEEDLIST: {
					if(StringDecoder.decode(new byte[] {}, 130).equals(tag)) {
						return new NfIncNewsFeedListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 114, new StringBuilder(), tag));
				}
				case  LAYOUT_NFLAYOUTTABNEWSFEEDLIST: {
					if(ByteDecoder.decode(new byte[] {}, 167).equals(tag)) {
						return new NfLayoutTabNewsFeedListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 156, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTGAMEPUSH: {
					if(ByteDecoder.decode(new byte[] {}, 207).equals(tag)) {
						return new NavigationService(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 96, new StringBuilder(), tag));
				}
				// Constant 13 (nf_fragment_scenes) builds NfFragmentScenesBinding when the tag
				// matches. Some cases construct classes whose names do not end in Binding, such as
				// CameraThread, AppState or EmbedAdGate, but they are returned in the same way.
				case  LAYOUT_NFFRAGMENTSCENES: {
					if(ByteDecoder.decode(new byte[] {}, 22).equals(tag)) {
						return new NfFragmentScenesBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 253, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
					if(ByteDecoder.decode(new byte[] {}, 121).equals(tag)) {
						return new NfFragmentScenesBatrryPreBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 76, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
					if(ByteDecoder.decode(new byte[] {}, 88).equals(tag)) {
						return new CheckoutFragment(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 80, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESPRE: {
					if(ByteDecoder.decode(new byte[] {}, 158).equals(tag)) {
						return new NfFragmentScenesPreBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 205, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
					if(ByteDecoder.decode(new byte[] {}, 176).equals(tag)) {
						return new EmbedAdGate(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 252, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
					if(StringDecoder.decode(new byte[] {}, 216).equals(tag)) {
						return new NfFragmentScenesPreAppInstallBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 167, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESRESULT: {
					if(StringDecoder.decode(new byte[] {}, 64).equals(tag)) {
						return new NfFragmentScenesResultBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 36, new StringBuilder(), tag));
				}
				case  LAYOUT_NFFRAGMENTSCENESTASK: {
					if(StringDecoder.decode(new byte[] {}, 122).equals(tag)) {
						return new NfFragmentScenesTaskBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 29, new StringBuilder(), tag));
				}
				case  LAYOUT_ULLAYOUTUNLOCKADVIDEO: {
					if(ByteDecoder.decode(new byte[] {}, 173).equals(tag)) {
						return new AppContext(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.appendDecoded(new byte[] {}, 225, new StringBuilder(), tag));
				}
				case  LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS: {
					if(StringDecoder.decode(new byte[] {}, 38).equals(tag)) {
						return new UlLayoutUnlockRedPackPlusBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 208, new StringBuilder(), tag));
				}
				case  LAYOUT_ULLAYOUTUNLOCKTEMP1: {
					if(ByteDecoder.decode(new byte[] {}, 102).equals(tag)) {
						return new UlLayoutUnlockTemp1Binding(bindingComponent, view);
					}
					throw new IllegalArgumentException(TextBuilderUtil.composeDecoded(new byte[] {}, 129, new StringBuilder(), tag));
				}
			}
		}
		// This is reached only when layoutIdMap returned 0 for the id, because mapped ids always
		// return or throw inside the switch.
		return null;
	}
	
	// Maps layout tag names to their layout resource ids.
	public static class LayoutIdLookup {
		/**
		 * With an initial capacity of 23, the table is sized to 32 with a default threshold of 24.
		 * All 23 entries therefore fit without a resize.
		 */
		public static final HashMap <String, Integer > nameToLayoutIdMap = new HashMap <> (23);
		
		static {
			// Each key is a tag name produced by a decoder call, and each value is a resource id
			// that also appears as a key in layoutIdMap. A getLayoutId result can therefore be
			// passed back into getDataBinder. If two decoded names were equal, the later put would
			// replace the earlier mapping.
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 231) , FeedLayoutIds.cs__layout_ad_cards);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 244) , FeedLayoutIds.cs__layout_card_screen);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 155) , FeedLayoutIds.ec__layout_empty_screen);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 25) , FeedLayoutIds.es_content_ad_view);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 194) , FeedLayoutIds.lsc__layout_bat_cha_kl_container);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 158) , FeedLayoutIds.lsc__layout_dialog_lockscreen_container);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 44) , FeedLayoutIds.nf__ad_tmpl_image_text);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 42) , FeedLayoutIds.nf__ad_tmpl_media_p);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 219) , FeedLayoutIds.nf__ad_tmpl_media_v);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 213) , FeedLayoutIds.nf__inc_news_feed_list);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 136) , FeedLayoutIds.nf__layout_tab_news_feed_list);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 87) , FeedLayoutIds.nf_fragment_game_push);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 239) , FeedLayoutIds.nf_fragment_scenes);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 254) , FeedLayoutIds.nf_fragment_scenes_batrry_pre);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 93) , FeedLayoutIds.nf_fragment_scenes_clip_pre);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 54) , FeedLayoutIds.nf_fragment_scenes_pre);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 123) , FeedLayoutIds.nf_fragment_scenes_pre_apk);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 38) , FeedLayoutIds.nf_fragment_scenes_pre_app_install);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 91) , FeedLayoutIds.nf_fragment_scenes_result);
			nameToLayoutIdMap.put(ByteDecoder.decode(new byte[] {}, 156) , FeedLayoutIds.nf_fragment_scenes_task);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 207) , FeedLayoutIds.ul__layout_unlock_ad_video);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 185) , FeedLayoutIds.ul__layout_unlock_red_pack_plus);
			nameToLayoutIdMap.put(StringDecoder.decode(new byte[] {}, 55) , FeedLayoutIds.ul__layout_unlock_temp1);
		}
	}
}
