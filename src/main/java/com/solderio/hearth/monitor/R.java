package com.solderio.hearth.monitor;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int main_color = 2131100368;

    public static int main_color_30 = 2131100369;

    public static int on_main_color = 2131100652;

    public static int scroll_color = 2131100663;

    public static int slider_active = 2131100668;

    public static int slider_inactive = 2131100669;

    public static int splash_bottom = 2131100670;

    public static int splash_logo = 2131100671;

    public static int splash_spinner_active = 2131100672;

    public static int splash_spinner_inactive = 2131100673;

    public static int splash_text = 2131100674;

    public static int splash_top = 2131100675;

    public static int wave_background_color = 2131100684;

    public static int white = 2131100685;
  }

  public static final class dimen {
    private dimen() {}

    public static int btn_back_size = 2131166028;

    public static int seekbar_text_size = 2131167016;
  }

  public static final class drawable {
    private drawable() {}

    public static int ads_icon = 2131230839;

    public static int back_btn = 2131230842;

    public static int bg = 2131230843;

    public static int buy_now_btn = 2131230852;

    public static int close_btn = 2131230860;

    public static int delete_24px = 2131230880;

    public static int delete_sound = 2131230881;

    public static int edit_24px = 2131230887;

    public static int facebook_share_btn = 2131230969;

    public static int instagram_share_btn = 2131230993;

    public static int loading = 2131230994;

    public static int logo = 2131230995;

    public static int logo_app_bards = 2131230996;

    public static int messanger_share_btn = 2131231174;

    public static int offline_icon = 2131231226;

    public static int outline_rectangle_button_main_color = 2131231227;

    public static int outline_rectangle_button_on_main_color = 2131231228;

    public static int outline_rectangle_my_recordings = 2131231229;

    public static int play_arrow_24px = 2131231230;

    public static int play_btn = 2131231231;

    public static int pop_up_close = 2131231232;

    public static int popup_bgd = 2131231233;

    public static int record_btn = 2131231234;

    public static int record_btn_recording = 2131231235;

    public static int seekbar_style = 2131231236;

    public static int seekbar_thumb = 2131231237;

    public static int settings_applications = 2131231238;

    public static int share_24px = 2131231239;

    public static int share_sound = 2131231240;

    public static int slider_empty = 2131231241;

    public static int slider_heart = 2131231242;

    public static int sound_bgd = 2131231243;

    public static int splash_gradient_bg = 2131231244;

    public static int stop_24px = 2131231245;

    public static int stop_btn = 2131231246;

    public static int system_share_btn = 2131231247;

    public static int tutorial1 = 2131231251;

    public static int tutorial2 = 2131231252;

    public static int tutorial3 = 2131231253;

    public static int twitter_share_btn = 2131231254;

    public static int unlock_all_icon = 2131231255;

    public static int viber_share_btn = 2131231256;

    public static int video_share_bgd = 2131231257;

    public static int woman = 2131231258;
  }

  public static final class font {
    private font() {}

    public static int fredoka_one = 2131296256;

    public static int fredoka_one_regular = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int ad_view_container = 2131361867;

    public static int amplitude_holder = 2131361877;

    public static int background = 2131361894;

    public static int btn_back = 2131361907;

    public static int btn_cancel = 2131361908;

    public static int btn_close = 2131361909;

    public static int btn_consent = 2131361910;

    public static int btn_how_app_works = 2131361911;

    public static int btn_how_to_record = 2131361912;

    public static int btn_my_recordings = 2131361913;

    public static int btn_ok = 2131361914;

    public static int btn_record = 2131361915;

    public static int btn_record_holder = 2131361916;

    public static int btn_record_text = 2131361917;

    public static int btn_reset = 2131361918;

    public static int btn_save = 2131361919;

    public static int content_holder = 2131361950;

    public static int developer_logo = 2131361974;

    public static int dialog_bg = 2131361975;

    public static int dialog_message = 2131361977;

    public static int dialog_title = 2131361978;

    public static int edit_sound_name = 2131362001;

    public static int edit_title = 2131362003;

    public static int get_all_bg = 2131362086;

    public static int header_title = 2131362099;

    public static int image_woman = 2131362115;

    public static int logo = 2131362140;

    public static int my_recordings_empty_list = 2131362390;

    public static int new_recording = 2131362406;

    public static int offline_bg = 2131362416;

    public static int offline_empty = 2131362417;

    public static int offline_icon = 2131362418;

    public static int offline_text = 2131362419;

    public static int plus_1 = 2131362455;

    public static int plus_2 = 2131362456;

    public static int popup_bg = 2131362458;

    public static int recording_date_time = 2131362467;

    public static int recording_delete = 2131362468;

    public static int recording_edit = 2131362469;

    public static int recording_play = 2131362470;

    public static int recording_share = 2131362471;

    public static int recording_title = 2131362472;

    public static int recycler_my_recordings = 2131362474;

    public static int remove_ads_bg = 2131362475;

    public static int remove_ads_empty = 2131362476;

    public static int remove_ads_icon = 2131362477;

    public static int remove_ads_text = 2131362478;

    public static int root = 2131362486;

    public static int save_to_phone = 2131362492;

    public static int save_to_recordings = 2131362493;

    public static int scroll_parent = 2131362501;

    public static int scroll_text = 2131362502;

    public static int seek_amplify = 2131362514;

    public static int seek_crystallize = 2131362515;

    public static int seek_depth = 2131362516;

    public static int seek_extraction = 2131362517;

    public static int share_all = 2131362521;

    public static int share_logo = 2131362522;

    public static int sound_animation_slider = 2131362539;

    public static int sound_bg = 2131362540;

    public static int spinner = 2131362545;

    public static int text_amplify = 2131362593;

    public static int text_crystallize = 2131362594;

    public static int text_depth = 2131362595;

    public static int text_extraction = 2131362596;

    public static int text_record_timer = 2131362600;

    public static int timer_text = 2131362609;

    public static int title = 2131362610;

    public static int top_bar = 2131362616;

    public static int tutorial_image_1 = 2131362630;

    public static int tutorial_image_2 = 2131362631;

    public static int tutorial_image_3 = 2131362632;

    public static int tutorial_notice = 2131362633;

    public static int tutorial_text_1 = 2131362634;

    public static int tutorial_text_2 = 2131362635;

    public static int tutorial_text_3 = 2131362636;

    public static int tutorial_title = 2131362637;

    public static int unlock_all_bg = 2131362641;

    public static int unlock_all_empty = 2131362642;

    public static int unlock_all_icon = 2131362643;

    public static int unlock_all_text = 2131362644;
  }

  public static final class layout {
    private layout() {}

    public static int activity_edit_java = 2131558428;

    public static int activity_loading = 2131558429;

    public static int activity_main = 2131558430;

    public static int activity_my_recordings = 2131558431;

    public static int activity_share = 2131558432;

    public static int dialog_edit_sound_name = 2131558449;

    public static int dialog_how_app_works = 2131558450;

    public static int dialog_in_app_purchase = 2131558451;

    public static int dialog_permission = 2131558452;

    public static int dialog_tutorial = 2131558453;

    public static int item_my_recordings = 2131558467;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;
  }

  public static final class string {
    private string() {}

    public static int an_error_has_occurred_please_try_again = 2131886109;

    public static int app_name = 2131886111;

    public static int cancel_text = 2131886128;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886134;

    public static int com_google_firebase_crashlytics_version_control_info = 2131886135;

    public static int default_timer_text4 = 2131886154;

    public static int description_btn_back = 2131886156;

    public static int description_btn_close = 2131886157;

    public static int description_btn_tap_to_record = 2131886158;

    public static int description_btn_tap_to_stop = 2131886159;

    public static int description_recording_delete = 2131886160;

    public static int description_recording_edit = 2131886161;

    public static int description_recording_play = 2131886162;

    public static int description_recording_share = 2131886163;

    public static int description_recycler_my_recordings = 2131886164;

    public static int developer_name = 2131886166;

    public static int edit_sound_invalid_name = 2131886184;

    public static int edit_sound_name_hint = 2131886185;

    public static int edit_sound_name_title = 2131886186;

    public static int filter_amplify = 2131886244;

    public static int filter_crystallize = 2131886245;

    public static int filter_depth = 2131886246;

    public static int filter_extraction = 2131886247;

    public static int finetune_heartbeat_title = 2131886248;

    public static int gcm_defaultSenderId = 2131886249;

    public static int get_all = 2131886250;

    public static int google_api_key = 2131886251;

    public static int google_app_id = 2131886252;

    public static int google_crash_reporting_api_key = 2131886253;

    public static int google_storage_bucket = 2131886254;

    public static int header_my_recordings = 2131886255;

    public static int how_app_works = 2131886258;

    public static int how_app_works_notice = 2131886259;

    public static int how_app_works_text = 2131886260;

    public static int how_to_record = 2131886261;

    public static int my_recordings_empty_list = 2131886423;

    public static int new_recording = 2131886428;

    public static int offline_access = 2131886429;

    public static int project_id = 2131886438;

    public static int record_audio_permission_rationale = 2131886439;

    public static int recording_timer_text = 2131886440;

    public static int remove_ads = 2131886441;

    public static int reset_to_defaults = 2131886442;

    public static int save_and_share = 2131886445;

    public static int save_finished_my_recordings = 2131886446;

    public static int save_finished_phone = 2131886447;

    public static int save_text = 2131886448;

    public static int save_to_my_recordings = 2131886449;

    public static int save_to_phone = 2131886450;

    public static int scroll_text = 2131886451;

    public static int share = 2131886456;

    public static int share_audio_extra_text = 2131886457;

    public static int share_audio_title = 2131886458;

    public static int tap_to_record = 2131886464;

    public static int tap_to_stop = 2131886465;

    public static int text_start_recording = 2131886466;

    public static int text_stop_recording = 2131886467;

    public static int tutorial_1 = 2131886470;

    public static int tutorial_2 = 2131886471;

    public static int tutorial_3 = 2131886472;

    public static int tutorial_title = 2131886473;

    public static int unlock_all_save_and_share_options = 2131886474;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_BabyHeartMonitor = 2131951705;

    public static int BtnTextView = 2131951908;

    public static int BtnTextViewPopUp = 2131951909;

    public static int Theme_BabyHeartMonitor = 2131952271;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082690;

    public static int file_paths = 2132082691;
  }
}
