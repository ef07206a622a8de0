package com.lemon.is;

public final class R {
    /**
     * Attribute IDs run from 2130969416 to 2130969421, one per name in order.
     */
    public static final class attr {
        public static final int mbridge_click = 2130969416;
        public static final int mbridge_data = 2130969417;
        public static final int mbridge_effect = 2130969418;
        public static final int mbridge_effect_strategy = 2130969419;
        public static final int mbridge_report = 2130969420;
        public static final int mbridge_strategy = 2130969421;
    }

    /**
     * Only dimension IDs live here; the sizes come from the packaged resources at lookup. The values
     * run from 2131165723 to 2131165733, rising by one in name order, and must match the packaged
     * resource table.
     */
    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 2131165723;
        public static final int mbridge_video_common_alertview_button_height = 2131165724;
        public static final int mbridge_video_common_alertview_button_margintop = 2131165725;
        public static final int mbridge_video_common_alertview_button_radius = 2131165726;
        public static final int mbridge_video_common_alertview_button_textsize = 2131165727;
        public static final int mbridge_video_common_alertview_button_width = 2131165728;
        public static final int mbridge_video_common_alertview_content_margintop = 2131165729;
        public static final int mbridge_video_common_alertview_content_size = 2131165730;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165731;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165732;
        public static final int mbridge_video_common_alertview_title_size = 2131165733;
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads it.
     * Changing a number here does not reach classes already compiled against the old one. The values
     * must also match the resource table packaged with the app, or a lookup with them throws
     * Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * The IDs run from 2131231200 to 2131231352 with no gaps, 153 names in all. Each value is one
         * above the previous, in ASCII name order. No two fields share a value; keep it that way so
         * each name resolves to its own resource.
         */
        public static final int mbridge_arrow_down_white = 2131231200;
        public static final int mbridge_arrow_down_white_blackbg = 2131231201;
        public static final int mbridge_arrow_up_black = 2131231202;
        public static final int mbridge_arrow_up_white = 2131231203;
        public static final int mbridge_banner_close = 2131231204;
        public static final int mbridge_bottom_media_control = 2131231205;
        public static final int mbridge_cm_alertview_bg = 2131231206;
        /**
         * The base, _nor and _pressed names are three separate IDs in a row: 2131231207, 2131231208
         * and 2131231209. Code naming one of them gets only that resource.
         */
        public static final int mbridge_cm_alertview_cancel_bg = 2131231207;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231208;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231209;
        public static final int mbridge_cm_alertview_confirm_bg = 2131231210;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231211;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231212;
        /**
         * The four backward names hold four distinct IDs, 2131231213 to 2131231216, and the same
         * pattern repeats for exits, forward and refresh.
         */
        public static final int mbridge_cm_backward = 2131231213;
        public static final int mbridge_cm_backward_disabled = 2131231214;
        public static final int mbridge_cm_backward_nor = 2131231215;
        public static final int mbridge_cm_backward_selected = 2131231216;
        public static final int mbridge_cm_browser = 2131231217;
        public static final int mbridge_cm_btn_shake = 2131231218;
        public static final int mbridge_cm_circle_50black = 2131231219;
        public static final int mbridge_cm_end_animation = 2131231220;
        public static final int mbridge_cm_exits = 2131231221;
        public static final int mbridge_cm_exits_nor = 2131231222;
        public static final int mbridge_cm_exits_selected = 2131231223;
        public static final int mbridge_cm_feedback_btn_bg = 2131231224;
        public static final int mbridge_cm_feedback_choice_btn_bg = 2131231225;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231226;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231227;
        public static final int mbridge_cm_feedback_dialog_view_bg = 2131231228;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231229;
        public static final int mbridge_cm_forward = 2131231230;
        public static final int mbridge_cm_forward_disabled = 2131231231;
        public static final int mbridge_cm_forward_nor = 2131231232;
        public static final int mbridge_cm_forward_selected = 2131231233;
        public static final int mbridge_cm_head = 2131231234;
        public static final int mbridge_cm_highlight = 2131231235;
        public static final int mbridge_cm_progress = 2131231236;
        public static final int mbridge_cm_progress_drawable = 2131231237;
        public static final int mbridge_cm_progress_icon = 2131231238;
        public static final int mbridge_cm_refresh = 2131231239;
        public static final int mbridge_cm_refresh_nor = 2131231240;
        public static final int mbridge_cm_refresh_selected = 2131231241;
        public static final int mbridge_cm_tail = 2131231242;
        public static final int mbridge_demo_star_nor = 2131231243;
        public static final int mbridge_demo_star_sel = 2131231244;
        /**
         * "dialog" and "dilaog" are two distinct names with adjacent IDs, 2131231245 and 2131231246.
         * Code must use each spelling exactly as written here, or it will not compile.
         */
        public static final int mbridge_download_message_dialog_star_sel = 2131231245;
        public static final int mbridge_download_message_dilaog_star_nor = 2131231246;
        public static final int mbridge_finger_media_control = 2131231247;
        public static final int mbridge_icon_click_circle = 2131231248;
        public static final int mbridge_icon_click_hand = 2131231249;
        public static final int mbridge_icon_play_bg = 2131231250;
        public static final int mbridge_native_bg_loading_camera = 2131231251;
        public static final int mbridge_nativex_close = 2131231252;
        public static final int mbridge_nativex_cta_land_nor = 2131231253;
        public static final int mbridge_nativex_cta_land_pre = 2131231254;
        public static final int mbridge_nativex_cta_por_nor = 2131231255;
        public static final int mbridge_nativex_cta_por_pre = 2131231256;
        public static final int mbridge_nativex_full_land_close = 2131231257;
        public static final int mbridge_nativex_full_protial_close = 2131231258;
        public static final int mbridge_nativex_fullview_background = 2131231259;
        public static final int mbridge_nativex_pause = 2131231260;
        public static final int mbridge_nativex_play = 2131231261;
        public static final int mbridge_nativex_play_bg = 2131231262;
        public static final int mbridge_nativex_play_progress = 2131231263;
        /**
         * sound1 to sound8 sit at 2131231264 to 2131231271, so soundN equals mbridge_nativex_sound1 +
         * (N - 1). For example, sound5 is 2131231264 + 4 = 2131231268. Such arithmetic holds only
         * while the eight stay consecutive and in this order.
         */
        public static final int mbridge_nativex_sound1 = 2131231264;
        public static final int mbridge_nativex_sound2 = 2131231265;
        public static final int mbridge_nativex_sound3 = 2131231266;
        public static final int mbridge_nativex_sound4 = 2131231267;
        public static final int mbridge_nativex_sound5 = 2131231268;
        public static final int mbridge_nativex_sound6 = 2131231269;
        public static final int mbridge_nativex_sound7 = 2131231270;
        public static final int mbridge_nativex_sound8 = 2131231271;
        public static final int mbridge_nativex_sound_animation = 2131231272;
        public static final int mbridge_nativex_sound_bg = 2131231273;
        public static final int mbridge_nativex_sound_close = 2131231274;
        public static final int mbridge_nativex_sound_open = 2131231275;
        public static final int mbridge_order_layout_list_bg = 2131231276;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231277;
        public static final int mbridge_reward_close = 2131231278;
        public static final int mbridge_reward_close_ec = 2131231279;
        public static final int mbridge_reward_end_card_shape_bg = 2131231280;
        public static final int mbridge_reward_end_close_shape_oval = 2131231281;
        public static final int mbridge_reward_end_land_shape = 2131231282;
        public static final int mbridge_reward_end_pager_logo = 2131231283;
        public static final int mbridge_reward_end_shape_oval = 2131231284;
        /**
         * flag_cn and flag_en are adjacent, separate IDs, so code picks one of them by name.
         */
        public static final int mbridge_reward_flag_cn = 2131231285;
        public static final int mbridge_reward_flag_en = 2131231286;
        public static final int mbridge_reward_more_offer_default_bg = 2131231287;
        public static final int mbridge_reward_notice = 2131231288;
        public static final int mbridge_reward_popview_close = 2131231289;
        public static final int mbridge_reward_shape_choice = 2131231290;
        public static final int mbridge_reward_shape_choice_rl = 2131231291;
        public static final int mbridge_reward_shape_end_pager = 2131231292;
        public static final int mbridge_reward_shape_mf_selector = 2131231293;
        public static final int mbridge_reward_shape_mof_like_normal = 2131231294;
        public static final int mbridge_reward_shape_mof_like_pressed = 2131231295;
        public static final int mbridge_reward_shape_order = 2131231296;
        public static final int mbridge_reward_shape_order_history = 2131231297;
        public static final int mbridge_reward_shape_progress = 2131231298;
        public static final int mbridge_reward_shape_videoend_buttonbg = 2131231299;
        public static final int mbridge_reward_sound_close = 2131231300;
        public static final int mbridge_reward_sound_open = 2131231301;
        /**
         * Title images come in _land and _por pairs for each language. The exceptions are _zh and
         * _zh_trad, which have one ID each. Code that builds the choice from orientation must not
         * expect a _land or _por form for those two.
         */
        public static final int mbridge_reward_two_title_arabia_land = 2131231302;
        public static final int mbridge_reward_two_title_arabia_por = 2131231303;
        public static final int mbridge_reward_two_title_en_land = 2131231304;
        public static final int mbridge_reward_two_title_en_por = 2131231305;
        public static final int mbridge_reward_two_title_france_land = 2131231306;
        public static final int mbridge_reward_two_title_france_por = 2131231307;
        public static final int mbridge_reward_two_title_germany_land = 2131231308;
        public static final int mbridge_reward_two_title_germany_por = 2131231309;
        public static final int mbridge_reward_two_title_japan_land = 2131231310;
        public static final int mbridge_reward_two_title_japan_por = 2131231311;
        public static final int mbridge_reward_two_title_korea_land = 2131231312;
        public static final int mbridge_reward_two_title_korea_por = 2131231313;
        public static final int mbridge_reward_two_title_russian_land = 2131231314;
        public static final int mbridge_reward_two_title_russian_por = 2131231315;
        public static final int mbridge_reward_two_title_zh = 2131231316;
        public static final int mbridge_reward_two_title_zh_trad = 2131231317;
        public static final int mbridge_reward_user = 2131231318;
        public static final int mbridge_reward_vast_end_close = 2131231319;
        public static final int mbridge_reward_vast_end_ok = 2131231320;
        public static final int mbridge_reward_video_icon = 2131231321;
        public static final int mbridge_reward_video_progress_bg = 2131231322;
        public static final int mbridge_reward_video_progressbar_bg = 2131231323;
        public static final int mbridge_reward_video_time_count_num_bg = 2131231324;
        public static final int mbridge_shape_btn = 2131231325;
        public static final int mbridge_shape_corners_bg = 2131231326;
        public static final int mbridge_shape_line = 2131231327;
        public static final int mbridge_shape_splash_circle_14 = 2131231328;
        public static final int mbridge_shape_splash_corners_14 = 2131231329;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231330;
        public static final int mbridge_slide_hand = 2131231331;
        public static final int mbridge_slide_rightarrow = 2131231332;
        /**
         * The _en and _zh corner images are separate IDs, 2131231333 and 2131231334.
         */
        public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231333;
        public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231334;
        public static final int mbridge_splash_btn_arrow_right = 2131231335;
        public static final int mbridge_splash_btn_circle = 2131231336;
        public static final int mbridge_splash_btn_finger = 2131231337;
        public static final int mbridge_splash_btn_go = 2131231338;
        public static final int mbridge_splash_btn_light = 2131231339;
        public static final int mbridge_splash_button_bg_gray = 2131231340;
        public static final int mbridge_splash_button_bg_gray_55 = 2131231341;
        public static final int mbridge_splash_button_bg_green = 2131231342;
        public static final int mbridge_splash_close_bg = 2131231343;
        public static final int mbridge_splash_m_circle = 2131231344;
        public static final int mbridge_splash_notice = 2131231345;
        /**
         * mbridge_splash_pop_ad has no language suffix, while the next ID carries _en.
         */
        public static final int mbridge_splash_pop_ad = 2131231346;
        public static final int mbridge_splash_pop_ad_en = 2131231347;
        public static final int mbridge_splash_popview_close = 2131231348;
        public static final int mbridge_splash_popview_default = 2131231349;
        /**
         * The three star IDs are adjacent, 2131231350 to 2131231352.
         */
        public static final int mbridge_video_common_full_star = 2131231350;
        public static final int mbridge_video_common_full_while_star = 2131231351;
        public static final int mbridge_video_common_half_star = 2131231352;
    }

    /**
     * The view IDs run from 2131362399 to 2131362580 with no gaps, 182 names in ASCII name order.
     * Uppercase letters sort before "_" and lowercase, which is why mbridge_textView precedes
     * mbridge_text_layout. These are compile-time constants, so callers hold copies of the values.
     */
    public static final class id {
        /**
         * findViewById with one of these IDs returns null when the inflated hierarchy holds no view
         * with that ID. Callers need a null check wherever a layout may lack the view. When several
         * views share an ID, the lookup returns the first match in the hierarchy.
         */
        public static final int mbridge_alertview_close_button = 2131362399;
        public static final int mbridge_alertview_contentview = 2131362400;
        public static final int mbridge_alertview_continue_button = 2131362401;
        /**
         * mbridge_alertview_* and mbridge_video_common_alertview_* are separate sets. For example,
         * mbridge_alertview_contentview is 2131362400, while
         * mbridge_video_common_alertview_contentview is 2131362567. A lookup must use the set that the
         * inflated layout declares.
         */
        public static final int mbridge_alertview_titleview = 2131362402;
        public static final int mbridge_animation_click_view = 2131362403;
        /**
         * The bottom_* names have top_* partners with the same suffixes: finger_bg, icon_iv, item_rl,
         * iv, play_bg, ration and title_tv. Each top ID is 134 above its bottom partner, e.g.
         * 2131362404 and 2131362538. That gap holds only while no name sorts between the two sets.
         */
        public static final int mbridge_bottom_finger_bg = 2131362404;
        public static final int mbridge_bottom_icon_iv = 2131362405;
        public static final int mbridge_bottom_item_rl = 2131362406;
        public static final int mbridge_bottom_iv = 2131362407;
        public static final int mbridge_bottom_play_bg = 2131362408;
        public static final int mbridge_bottom_ration = 2131362409;
        public static final int mbridge_bottom_title_tv = 2131362410;
        public static final int mbridge_bt_container = 2131362411;
        public static final int mbridge_bt_container_root = 2131362412;
        public static final int mbridge_center_view = 2131362413;
        public static final int mbridge_choice_frl = 2131362414;
        public static final int mbridge_choice_one_countdown_tv = 2131362415;
        public static final int mbridge_cta_layout = 2131362416;
        public static final int mbridge_ec_layout_center = 2131362417;
        public static final int mbridge_ec_layout_top = 2131362418;
        public static final int mbridge_full_animation_content = 2131362419;
        public static final int mbridge_full_animation_player = 2131362420;
        public static final int mbridge_full_iv_close = 2131362421;
        public static final int mbridge_full_pb_loading = 2131362422;
        public static final int mbridge_full_player_parent = 2131362423;
        public static final int mbridge_full_rl_close = 2131362424;
        public static final int mbridge_full_rl_playcontainer = 2131362425;
        public static final int mbridge_full_tv_display_content = 2131362426;
        public static final int mbridge_full_tv_display_description = 2131362427;
        public static final int mbridge_full_tv_display_icon = 2131362428;
        public static final int mbridge_full_tv_display_title = 2131362429;
        public static final int mbridge_full_tv_feeds_star = 2131362430;
        public static final int mbridge_full_tv_install = 2131362431;
        public static final int mbridge_interstitial_pb = 2131362432;
        public static final int mbridge_iv_adbanner = 2131362433;
        public static final int mbridge_iv_adbanner_bg = 2131362434;
        public static final int mbridge_iv_appicon = 2131362435;
        public static final int mbridge_iv_close = 2131362436;
        public static final int mbridge_iv_flag = 2131362437;
        public static final int mbridge_iv_icon = 2131362438;
        public static final int mbridge_iv_iconbg = 2131362439;
        public static final int mbridge_iv_link = 2131362440;
        public static final int mbridge_iv_logo = 2131362441;
        /**
         * mbridge_iv_pause and mbridge_iv_play are adjacent but distinct, 2131362442 and 2131362443.
         */
        public static final int mbridge_iv_pause = 2131362442;
        public static final int mbridge_iv_play = 2131362443;
        public static final int mbridge_iv_playend_pic = 2131362444;
        public static final int mbridge_iv_sound = 2131362445;
        public static final int mbridge_iv_sound_animation = 2131362446;
        public static final int mbridge_iv_vastclose = 2131362447;
        public static final int mbridge_iv_vastok = 2131362448;
        /**
         * Names are case-sensitive, so mbridge_layout_bottomLayout must be written with its capital L.
         */
        public static final int mbridge_layout_bottomLayout = 2131362449;
        public static final int mbridge_ll_loading = 2131362450;
        public static final int mbridge_ll_playerview_container = 2131362451;
        public static final int mbridge_lv_desc_tv = 2131362452;
        public static final int mbridge_lv_icon_iv = 2131362453;
        public static final int mbridge_lv_item_rl = 2131362454;
        public static final int mbridge_lv_iv = 2131362455;
        public static final int mbridge_lv_iv_bg = 2131362456;
        public static final int mbridge_lv_iv_burl = 2131362457;
        public static final int mbridge_lv_iv_cover = 2131362458;
        public static final int mbridge_lv_sv_starlevel = 2131362459;
        public static final int mbridge_lv_title_tv = 2131362460;
        public static final int mbridge_lv_tv_install = 2131362461;
        public static final int mbridge_more_offer_ll_item = 2131362462;
        public static final int mbridge_moreoffer_hls = 2131362463;
        public static final int mbridge_my_big_img = 2131362464;
        public static final int mbridge_native_ec_controller = 2131362465;
        public static final int mbridge_native_ec_layer_layout = 2131362466;
        public static final int mbridge_native_ec_layout = 2131362467;
        public static final int mbridge_native_ec_rl = 2131362468;
        public static final int mbridge_native_endcard_feed_btn = 2131362469;
        public static final int mbridge_native_order_camp_controller = 2131362470;
        public static final int mbridge_native_order_camp_feed_btn = 2131362471;
        public static final int mbridge_native_pb = 2131362472;
        public static final int mbridge_native_rl_root = 2131362473;
        public static final int mbridge_nativex_webview_layout = 2131362474;
        public static final int mbridge_nativex_webview_layout_webview = 2131362475;
        public static final int mbridge_order_view_h_lv = 2131362476;
        public static final int mbridge_order_view_iv_close = 2131362477;
        public static final int mbridge_order_view_lv = 2131362478;
        public static final int mbridge_order_viewed_tv = 2131362479;
        public static final int mbridge_playercommon_ll_loading = 2131362480;
        public static final int mbridge_playercommon_ll_sur_container = 2131362481;
        public static final int mbridge_playercommon_rl_root = 2131362482;
        /**
         * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three different IDs,
         * 2131362483 to 2131362485. A view tagged with one is not found under another.
         */
        public static final int mbridge_progress = 2131362483;
        public static final int mbridge_progressBar = 2131362484;
        public static final int mbridge_progressBar1 = 2131362485;
        public static final int mbridge_reward_bottom_layout = 2131362486;
        public static final int mbridge_reward_bottom_widget = 2131362487;
        public static final int mbridge_reward_choice_one_like_iv = 2131362488;
        public static final int mbridge_reward_click_tv = 2131362489;
        public static final int mbridge_reward_cta_layout = 2131362490;
        public static final int mbridge_reward_desc_tv = 2131362491;
        public static final int mbridge_reward_end_card_item_iv = 2131362492;
        public static final int mbridge_reward_end_card_item_title_tv = 2131362493;
        public static final int mbridge_reward_end_card_like_tv = 2131362494;
        public static final int mbridge_reward_end_card_more_offer_rl = 2131362495;
        public static final int mbridge_reward_end_card_offer_title_rl = 2131362496;
        public static final int mbridge_reward_header_layout = 2131362497;
        public static final int mbridge_reward_icon_riv = 2131362498;
        public static final int mbridge_reward_logo_iv = 2131362499;
        public static final int mbridge_reward_popview = 2131362500;
        public static final int mbridge_reward_root_container = 2131362501;
        public static final int mbridge_reward_scale_webview_layout = 2131362502;
        public static final int mbridge_reward_segment_progressbar = 2131362503;
        public static final int mbridge_reward_stars_mllv = 2131362504;
        public static final int mbridge_reward_title_tv = 2131362505;
        public static final int mbridge_rl_content = 2131362506;
        public static final int mbridge_rl_mediaview_root = 2131362507;
        public static final int mbridge_rl_playing_close = 2131362508;
        public static final int mbridge_sound_switch = 2131362509;
        public static final int mbridge_splash_feedback = 2131362510;
        public static final int mbridge_splash_iv_foregroundimage = 2131362511;
        public static final int mbridge_splash_iv_icon = 2131362512;
        public static final int mbridge_splash_iv_image = 2131362513;
        public static final int mbridge_splash_iv_image_bg = 2131362514;
        public static final int mbridge_splash_iv_link = 2131362515;
        public static final int mbridge_splash_landscape_foreground = 2131362516;
        public static final int mbridge_splash_layout_appinfo = 2131362517;
        public static final int mbridge_splash_layout_foreground = 2131362518;
        public static final int mbridge_splash_topcontroller = 2131362519;
        public static final int mbridge_splash_tv_adcircle = 2131362520;
        public static final int mbridge_splash_tv_adrect = 2131362521;
        public static final int mbridge_splash_tv_app_desc = 2131362522;
        public static final int mbridge_splash_tv_appinfo = 2131362523;
        public static final int mbridge_splash_tv_click = 2131362524;
        public static final int mbridge_splash_tv_permission = 2131362525;
        public static final int mbridge_splash_tv_privacy = 2131362526;
        public static final int mbridge_splash_tv_skip = 2131362527;
        public static final int mbridge_splash_tv_title = 2131362528;
        public static final int mbridge_sv_starlevel = 2131362529;
        public static final int mbridge_tag_icon = 2131362530;
        public static final int mbridge_tag_title = 2131362531;
        public static final int mbridge_temp_container = 2131362532;
        public static final int mbridge_textView = 2131362533;
        public static final int mbridge_text_layout = 2131362534;
        public static final int mbridge_textureview = 2131362535;
        public static final int mbridge_title_layout = 2131362536;
        public static final int mbridge_top_control = 2131362537;
        public static final int mbridge_top_finger_bg = 2131362538;
        public static final int mbridge_top_icon_iv = 2131362539;
        public static final int mbridge_top_item_rl = 2131362540;
        public static final int mbridge_top_iv = 2131362541;
        public static final int mbridge_top_play_bg = 2131362542;
        public static final int mbridge_top_ration = 2131362543;
        public static final int mbridge_top_title_tv = 2131362544;
        public static final int mbridge_tv_appdesc = 2131362545;
        public static final int mbridge_tv_apptitle = 2131362546;
        public static final int mbridge_tv_count = 2131362547;
        public static final int mbridge_tv_cta = 2131362548;
        public static final int mbridge_tv_desc = 2131362549;
        public static final int mbridge_tv_flag = 2131362550;
        public static final int mbridge_tv_install = 2131362551;
        public static final int mbridge_tv_number = 2131362552;
        public static final int mbridge_tv_number_layout = 2131362553;
        public static final int mbridge_tv_reward_status = 2131362554;
        public static final int mbridge_tv_title = 2131362555;
        public static final int mbridge_tv_vasttag = 2131362556;
        public static final int mbridge_tv_vasttitle = 2131362557;
        public static final int mbridge_vec_btn = 2131362558;
        public static final int mbridge_vec_iv_close = 2131362559;
        public static final int mbridge_vec_iv_icon = 2131362560;
        public static final int mbridge_vec_tv_desc = 2131362561;
        public static final int mbridge_vec_tv_title = 2131362562;
        public static final int mbridge_vfpv = 2131362563;
        public static final int mbridge_vfpv_fl = 2131362564;
        /**
         * These six sit 166 above the plain alertview IDs. For example, the contentview is 2131362567
         * here against 2131362400 there.
         */
        public static final int mbridge_video_common_alertview_cancel_button = 2131362565;
        public static final int mbridge_video_common_alertview_confirm_button = 2131362566;
        public static final int mbridge_video_common_alertview_contentview = 2131362567;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362568;
        public static final int mbridge_video_common_alertview_private_action_button = 2131362569;
        public static final int mbridge_video_common_alertview_titleview = 2131362570;
        public static final int mbridge_video_progress_bar = 2131362571;
        /**
         * "templete" is part of these names as written, and every use must spell it the same way.
         */
        public static final int mbridge_video_templete_container = 2131362572;
        public static final int mbridge_video_templete_progressbar = 2131362573;
        public static final int mbridge_video_templete_videoview = 2131362574;
        public static final int mbridge_video_templete_webview_parent = 2131362575;
        public static final int mbridge_videoview_bg = 2131362576;
        public static final int mbridge_view_cover = 2131362577;
        public static final int mbridge_viewgroup_ctaroot = 2131362578;
        public static final int mbridge_windwv_close = 2131362579;
        public static final int mbridge_windwv_content_rl = 2131362580;
    }

    /**
     * The layout IDs run from 2131558558 to 2131558603, 46 names in all. Inflating an ID missing from
     * the packaged table throws Resources.NotFoundException.
     */
    public static final class layout {
        public static final int mbridge_activity = 2131558558;
        public static final int mbridge_alertview_layout = 2131558559;
        public static final int mbridge_bt_container = 2131558560;
        public static final int mbridge_cm_alertview = 2131558561;
        public static final int mbridge_cm_feedback_notice_layout = 2131558562;
        public static final int mbridge_cm_feedbackview = 2131558563;
        public static final int mbridge_cm_loading_layout = 2131558564;
        public static final int mbridge_more_offer_activity = 2131558565;
        public static final int mbridge_nativex_fullbasescreen = 2131558566;
        public static final int mbridge_nativex_fullscreen_top = 2131558567;
        public static final int mbridge_nativex_mbmediaview = 2131558568;
        public static final int mbridge_nativex_playerview = 2131558569;
        public static final int mbridge_order_layout_item = 2131558570;
        /**
         * The landscape and portrait forms have separate names and IDs. Any orientation choice between
         * them has to be made by the code that names one.
         */
        public static final int mbridge_order_layout_list_landscape = 2131558571;
        public static final int mbridge_order_layout_list_portrait = 2131558572;
        public static final int mbridge_playercommon_player_view = 2131558573;
        public static final int mbridge_reward_activity_video_templete = 2131558574;
        public static final int mbridge_reward_activity_video_templete_transparent = 2131558575;
        public static final int mbridge_reward_clickable_cta = 2131558576;
        /**
         * The _1302 forms are distinct layouts from the plain ones, because the numeric suffix is part
         * of the name. Portrait _1302 is 2131558580, against 2131558579 for plain portrait.
         */
        public static final int mbridge_reward_end_card_layout_landscape = 2131558577;
        public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558578;
        public static final int mbridge_reward_end_card_layout_portrait = 2131558579;
        public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558580;
        public static final int mbridge_reward_end_card_more_offer_item = 2131558581;
        public static final int mbridge_reward_endcard_h5 = 2131558582;
        public static final int mbridge_reward_endcard_native_half_landscape = 2131558583;
        public static final int mbridge_reward_endcard_native_half_portrait = 2131558584;
        public static final int mbridge_reward_endcard_native_hor = 2131558585;
        public static final int mbridge_reward_endcard_native_land = 2131558586;
        public static final int mbridge_reward_endcard_vast = 2131558587;
        /**
         * Each layer_floor suffix selects its own layout ID, 2131558588 to 2131558595.
         */
        public static final int mbridge_reward_layer_floor = 2131558588;
        public static final int mbridge_reward_layer_floor_302 = 2131558589;
        public static final int mbridge_reward_layer_floor_5002010 = 2131558590;
        public static final int mbridge_reward_layer_floor_802 = 2131558591;
        public static final int mbridge_reward_layer_floor_902 = 2131558592;
        public static final int mbridge_reward_layer_floor_904 = 2131558593;
        public static final int mbridge_reward_layer_floor_bottom = 2131558594;
        public static final int mbridge_reward_layer_floor_half_portrait = 2131558595;
        public static final int mbridge_reward_more_offer_view = 2131558596;
        public static final int mbridge_reward_videoend_cover = 2131558597;
        public static final int mbridge_reward_videoview_item = 2131558598;
        public static final int mbridge_reward_view_tag_item = 2131558599;
        public static final int mbridge_same_choice_one_layout_landscape = 2131558600;
        public static final int mbridge_same_choice_one_layout_portrait = 2131558601;
        public static final int mbridge_splash_landscape = 2131558602;
        public static final int mbridge_splash_portrait = 2131558603;
    }

    /**
     * The string IDs run from 2131886393 to 2131886418. The text itself comes from the packaged string
     * resources at lookup, and getString throws Resources.NotFoundException for an ID not in that
     * table.
     */
    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 2131886393;
        public static final int mbridge_cm_feedback_dialog_close_close = 2131886394;
        public static final int mbridge_cm_feedback_dialog_close_submit = 2131886395;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886396;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886397;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886398;
        public static final int mbridge_cm_feedback_dialog_content_other = 2131886399;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886400;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886401;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886402;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886403;
        public static final int mbridge_cm_feedback_dialog_title = 2131886404;
        public static final int mbridge_reward_appdesc = 2131886405;
        public static final int mbridge_reward_apptitle = 2131886406;
        public static final int mbridge_reward_clickable_cta_btntext = 2131886407;
        public static final int mbridge_reward_endcard_ad = 2131886408;
        public static final int mbridge_reward_endcard_vast_notice = 2131886409;
        public static final int mbridge_reward_heat_count_unit = 2131886410;
        public static final int mbridge_reward_install = 2131886411;
        public static final int mbridge_reward_video_view_reward_time_complete = 2131886412;
        public static final int mbridge_reward_video_view_reward_time_left = 2131886413;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886414;
        public static final int mbridge_reward_viewed_text_str = 2131886415;
        /**
         * These three names differ only by suffix. A wrong suffix still compiles and quietly picks
         * another valid string.
         */
        public static final int mbridge_splash_count_time_can_skip = 2131886416;
        public static final int mbridge_splash_count_time_can_skip_not = 2131886417;
        public static final int mbridge_splash_count_time_can_skip_s = 2131886418;
    }

    /**
     * Style and theme IDs run from 2131952779 to 2131952782, rising by one.
     */
    public static final class style {
        public static final int mbridge_common_activity_style = 2131952779;
        public static final int mbridge_reward_theme = 2131952780;
        public static final int mbridge_transparent_common_activity_style = 2131952781;
        public static final int mbridge_transparent_theme = 2131952782;
    }

    /**
     * No constant in R$attr holds the value 2130969151.
     */
    public static final class styleable {
        /**
         * final fixes only the array reference, so any code can overwrite attrs[0].
         */
        public static final int[] attrs = {2130969151};
    }
}
