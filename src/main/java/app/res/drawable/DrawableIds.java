/*
 * Holds the drawable resource ids as named int constants, and nothing else: no methods, no mutable
 * state and no call order to respect. Each field is a constant variable (static final int with a
 * literal initializer), so the Java compiler copies its value into every class that reads it;
 * after a value here changes, code built against the old value keeps using it until recompiled.
 * The fields are sorted by name, and their values strictly increase from one line to the next, so
 * no two constants share a value.
 */
package app.res.drawable;

/**
 * drawable资源的id常量类
 */
public final class DrawableIds {
	/**
	 * Lowest value in the class, 2131230727; the next line is one higher, 2131230728, and each
	 * later line keeps rising, though not always by one.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	/**
	 * The _anim variant follows its base name and takes the next value, 2131230731 after
	 * 2131230730; the same pattern repeats for the radio constants below.
	 */
	public static final int abc_btn_check_material_anim = 2131230731;
	/**
	 * The numeric suffixes _000 and _015 are part of the names as spelled and must be matched
	 * exactly when referenced; the same holds for the _00001 and _00012 pair below.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material = 2131230734;
	public static final int abc_btn_default_mtrl_shape = 2131230735;
	public static final int abc_btn_radio_material = 2131230736;
	public static final int abc_btn_radio_material_anim = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	/**
	 * Three abc_cab_background constants take consecutive values 2131230742 to 2131230744; the
	 * first is the only one ending in _internal_bg.
	 */
	public static final int abc_cab_background_internal_bg = 2131230742;
	public static final int abc_cab_background_top_material = 2131230743;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
	public static final int abc_control_background_material = 2131230745;
	public static final int abc_dialog_material_background = 2131230746;
	public static final int abc_edit_text_material = 2131230747;
	public static final int abc_ic_ab_back_material = 2131230748;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_voice_search_api_material = 2131230760;
	/**
	 * The holo light and dark constants come in pairs with adjacent values, dark first, e.g.
	 * 2131230767 for the pressed dark one and 2131230768 for its light twin.
	 */
	public static final int abc_item_background_holo_dark = 2131230761;
	public static final int abc_item_background_holo_light = 2131230762;
	public static final int abc_list_divider_material = 2131230763;
	public static final int abc_list_divider_mtrl_alpha = 2131230764;
	public static final int abc_list_focused_holo = 2131230765;
	public static final int abc_list_longpressed_holo = 2131230766;
	public static final int abc_list_pressed_holo_dark = 2131230767;
	public static final int abc_list_pressed_holo_light = 2131230768;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
	public static final int abc_list_selector_background_transition_holo_light = 2131230770;
	public static final int abc_list_selector_disabled_holo_dark = 2131230771;
	public static final int abc_list_selector_disabled_holo_light = 2131230772;
	public static final int abc_list_selector_holo_dark = 2131230773;
	public static final int abc_list_selector_holo_light = 2131230774;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
	public static final int abc_popup_background_mtrl_mult = 2131230776;
	public static final int abc_ratingbar_indicator_material = 2131230777;
	public static final int abc_ratingbar_material = 2131230778;
	public static final int abc_ratingbar_small_material = 2131230779;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
	public static final int abc_seekbar_thumb_material = 2131230785;
	public static final int abc_seekbar_tick_mark_material = 2131230786;
	public static final int abc_seekbar_track_material = 2131230787;
	public static final int abc_spinner_mtrl_am_alpha = 2131230788;
	public static final int abc_spinner_textfield_background_material = 2131230789;
	public static final int abc_star_black_48dp = 2131230790;
	public static final int abc_star_half_black_48dp = 2131230791;
	public static final int abc_switch_thumb_material = 2131230792;
	public static final int abc_switch_track_mtrl_alpha = 2131230793;
	public static final int abc_tab_indicator_material = 2131230794;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
	public static final int abc_text_cursor_material = 2131230796;
	public static final int abc_text_select_handle_left_mtrl = 2131230797;
	public static final int abc_text_select_handle_middle_mtrl = 2131230798;
	public static final int abc_text_select_handle_right_mtrl = 2131230799;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
	public static final int abc_textfield_default_mtrl_alpha = 2131230801;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_material = 2131230804;
	/**
	 * Last of the abc_ block at 2131230805; the next constant starts at 2131230807, so 2131230806
	 * belongs to no field here. A table indexed by value minus 2131230727 would therefore have an
	 * empty slot at 79.
	 */
	public static final int abc_vector_test = 2131230805;
	/**
	 * Spelled with a double underscore after ad, unlike ad_bg_full_native two lines down; both
	 * spellings exist side by side and are not interchangeable.
	 */
	public static final int ad__btn_full_round = 2131230807;
	public static final int ad__btn_full_round_outline = 2131230808;
	public static final int ad_bg_full_native = 2131230809;
	public static final int ad_bg_white_round = 2131230810;
	public static final int ad_btn_system_scenes = 2131230811;
	public static final int ad_icon_close_gray = 2131230812;
	public static final int api_bg_loading = 2131230814;
	public static final int api_bg_native_white = 2131230815;
	public static final int api_selector_btn = 2131230816;
	/**
	 * Hide and show form a pair with adjacent values, 2131230830 and 2131230831, after a jump from
	 * 2131230816 on the previous line.
	 */
	public static final int avd_hide_password = 2131230830;
	public static final int avd_show_password = 2131230831;
	public static final int back_normal = 2131230832;
	public static final int bg_btn = 2131230842;
	public static final int bg_btn_boradless = 2131230843;
	public static final int bg_btn_round = 2131230844;
	public static final int bg_item_selector = 2131230863;
	public static final int bg_white_round = 2131230894;
	/**
	 * Checkbox constants form a block of four consecutive values, 2131230903 to 2131230906; the
	 * two ending in _animation sit next to the state each one starts from by name.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230903;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;
	public static final int btn_checkbox_unchecked_mtrl = 2131230905;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;
	/**
	 * Radio constants mirror the checkbox block, four consecutive values from 2131230911 to
	 * 2131230914, with the on-to-off animation last.
	 */
	public static final int btn_radio_off_mtrl = 2131230911;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230912;
	public static final int btn_radio_on_mtrl = 2131230913;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230914;
	public static final int button_selector = 2131230918;
	/**
	 * Values jump here from 2131230918 to 2131231130, a gap of 212 ids with no field between them.
	 */
	public static final int def_btn_press_bg = 2131231130;
	public static final int design_bottom_navigation_item_background = 2131231131;
	public static final int design_fab_background = 2131231132;
	public static final int design_ic_visibility = 2131231133;
	public static final int design_ic_visibility_off = 2131231134;
	public static final int design_password_eye = 2131231135;
	public static final int design_snackbar_background = 2131231136;
	public static final int divider_4 = 2131231142;
	public static final int divider_8 = 2131231143;
	public static final int header_city_bg = 2131231264;
	public static final int header_city_bg_press = 2131231265;
	/**
	 * From here the ic_ names mostly come as _big and _small pairs with adjacent values, big
	 * first, e.g. 2131231274 and 2131231275. A lookup that builds one name from the other by
	 * swapping the suffix fails for the two _night constants, which have no _small partner.
	 */
	public static final int ic_blizzard_big = 2131231274;
	public static final int ic_blizzard_small = 2131231275;
	public static final int ic_cloudy_big = 2131231283;
	/**
	 * ic_cloudy_night_big has no _small counterpart, so it breaks the big/small pairing between
	 * ic_cloudy_big and ic_cloudy_small.
	 */
	public static final int ic_cloudy_night_big = 2131231284;
	public static final int ic_cloudy_small = 2131231285;
	public static final int ic_floating_dust_big = 2131231293;
	public static final int ic_floating_dust_small = 2131231294;
	public static final int ic_fog_big = 2131231295;
	public static final int ic_fog_small = 2131231296;
	public static final int ic_gale_big = 2131231318;
	public static final int ic_gale_small = 2131231319;
	public static final int ic_heavy_rain_big = 2131231321;
	public static final int ic_heavy_rain_small = 2131231322;
	public static final int ic_heavy_snow_big = 2131231323;
	public static final int ic_heavy_snow_small = 2131231324;
	/**
	 * ic_launcher falls among the paired constants only because of name order; it has no size
	 * suffix and stands alone.
	 */
	public static final int ic_launcher = 2131231331;
	public static final int ic_light_rain_big = 2131231335;
	public static final int ic_light_rain_small = 2131231336;
	public static final int ic_light_snow_big = 2131231337;
	public static final int ic_light_snow_small = 2131231338;
	public static final int ic_mild_haze_big = 2131231347;
	public static final int ic_mild_haze_small = 2131231348;
	public static final int ic_moderate_haze_big = 2131231349;
	public static final int ic_moderate_haze_small = 2131231350;
	public static final int ic_moderate_rain_big = 2131231351;
	public static final int ic_moderate_rain_small = 2131231352;
	public static final int ic_moderate_snow_big = 2131231353;
	public static final int ic_moderate_snow_small = 2131231354;
	/**
	 * Four ic_mtrl_ constants interrupt the big/small pairs with consecutive values 2131231355 to
	 * 2131231358, none of them with a size suffix.
	 */
	public static final int ic_mtrl_checked_circle = 2131231355;
	public static final int ic_mtrl_chip_checked_black = 2131231356;
	public static final int ic_mtrl_chip_checked_circle = 2131231357;
	public static final int ic_mtrl_chip_close_circle = 2131231358;
	public static final int ic_overcast_big = 2131231372;
	public static final int ic_overcast_small = 2131231373;
	public static final int ic_rainstorm_big = 2131231383;
	public static final int ic_rainstorm_small = 2131231384;
	public static final int ic_sand_dust_big = 2131231387;
	public static final int ic_sand_dust_small = 2131231388;
	public static final int ic_severe_haze_big = 2131231391;
	public static final int ic_severe_haze_small = 2131231392;
	public static final int ic_sunny_big = 2131231397;
	/**
	 * Second constant with _night_big and no _small partner; it shares the ic_sunny prefix with
	 * the lines before and after it.
	 */
	public static final int ic_sunny_night_big = 2131231398;
	public static final int ic_sunny_small = 2131231399;
	/**
	 * Another double underscore after the prefix, as with ad__btn_full_round; the value 2131231904
	 * jumps more than 500 above the last ic_ constant.
	 */
	public static final int ls__bg_state_view = 2131231904;
	/**
	 * Material icon ids run consecutively from 2131231972 to 2131231975, then skip to 2131231978
	 * on the keyboard-arrow-right line.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231972;
	public static final int material_ic_clear_black_24dp = 2131231973;
	public static final int material_ic_edit_black_24dp = 2131231974;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231975;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231978;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231979;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231980;
	/**
	 * Nine mtrl_ constants take consecutive values, 2131232054 to 2131232062.
	 */
	public static final int mtrl_dialog_background = 2131232054;
	public static final int mtrl_dropdown_arrow = 2131232055;
	public static final int mtrl_ic_arrow_drop_down = 2131232056;
	public static final int mtrl_ic_arrow_drop_up = 2131232057;
	public static final int mtrl_ic_cancel = 2131232058;
	public static final int mtrl_ic_error = 2131232059;
	public static final int mtrl_popupmenu_background = 2131232060;
	public static final int mtrl_popupmenu_background_dark = 2131232061;
	public static final int mtrl_tabs_default_indicator = 2131232062;
	public static final int navigation_empty_icon = 2131232082;
	/**
	 * Twelve notification constants, through notify_panel_notification_icon_bg, take the unbroken
	 * range 2131232154 to 2131232165, the longest run of consecutive values after the abc_ block.
	 */
	public static final int notification_action_background = 2131232154;
	public static final int notification_bg = 2131232155;
	public static final int notification_bg_low = 2131232156;
	public static final int notification_bg_low_normal = 2131232157;
	public static final int notification_bg_low_pressed = 2131232158;
	public static final int notification_bg_normal = 2131232159;
	public static final int notification_bg_normal_pressed = 2131232160;
	public static final int notification_icon_background = 2131232161;
	public static final int notification_template_icon_bg = 2131232162;
	public static final int notification_template_icon_low_bg = 2131232163;
	public static final int notification_tile_bg = 2131232164;
	public static final int notify_panel_notification_icon_bg = 2131232165;
	public static final int open_rotate_loading = 2131232191;
	/**
	 * Values grow sparse here: 2131232191, then 2131232251, then 2131232439, with no fields in
	 * between.
	 */
	public static final int press_def_bg = 2131232251;
	public static final int test_custom_background = 2131232439;
	public static final int tooltip_frame_dark = 2131232442;
	public static final int tooltip_frame_light = 2131232443;
	/**
	 * Holds a resource id like every other field, not a color or alpha value, despite the name.
	 */
	public static final int transparent = 2131232454;
	public static final int web_top_progress_bar = 2131232619;
	public static final int white_selector = 2131232621;
	/**
	 * Only camelCase name and highest value in the class. Every value is positive and below
	 * Integer.MAX_VALUE (2147483647); this one leaves 16251023 to spare, so all fit in a signed
	 * int.
	 */
	public static final int windowBackground = 2131232624;
}
