package com.pridelio.antiaddictionkit;

public final class R {
  public static final class color {
    public static final int background_gradient_end=0x7f040001;
    public static final int background_gradient_start=0x7f040000;
    public static final int black=0x7f040009;
    public static final int black_opaque=0x7f040008;
    public static final int default_background=0x7f04000e;
    public static final int detail_background=0x7f040004;
    public static final int fastlane_background=0x7f040002;
    public static final int img_full_opaque=0x7f040007;
    public static final int img_soft_opaque=0x7f040006;
    public static final int search_opaque=0x7f040003;
    public static final int soft_opaque=0x7f040005;
    public static final int white=0x7f04000a;
    public static final int yellow=0x7f04000d;
    public static final int orange=0x7f04000c;
    public static final int orange_transparent=0x7f04000b;
  }
  public static final class drawable {
    public static final int app_icon_quantum=0x7f020000;
    public static final int app_icon_quantum_card=0x7f020001;
    public static final int auth_tip_button=0x7f020002;
    public static final int back=0x7f020003;
    public static final int bottom_line=0x7f020004;
    public static final int card_background_default=0x7f020005;
    public static final int close=0x7f020006;
    public static final int default_background=0x7f020007;
    public static final int details_img=0x7f020008;
    public static final int grid_bg=0x7f020009;
    public static final int ic_action_a=0x7f02000a;
    public static final int ic_launcher=0x7f02000b;
    public static final int ic_pause_playcontrol_focussed=0x7f02000c;
    public static final int ic_pause_playcontrol_normal=0x7f02000d;
    public static final int ic_pause_playcontrol_pressed=0x7f02000e;
    public static final int ic_play_action_focussed=0x7f02000f;
    public static final int ic_play_action_normal=0x7f020010;
    public static final int ic_play_action_pressed=0x7f020011;
    public static final int ic_play_playcontrol_focussed=0x7f020012;
    public static final int ic_play_playcontrol_normal=0x7f020013;
    public static final int ic_play_playcontrol_pressed=0x7f020014;
    public static final int ic_title=0x7f020015;
    public static final int movie=0x7f020017;
    public static final int player_bg_gradient_dark=0x7f020018;
    public static final int scrubber_disabled=0x7f020019;
    public static final int scrubber_focussed=0x7f02001a;
    public static final int scrubber_normal=0x7f02001b;
    public static final int scrubber_pressed=0x7f02001c;
    public static final int shadow7=0x7f02001d;
    public static final int star_icon=0x7f02001f;
    public static final int start_bg_round=0x7f020020;
    public static final int videos_by_google_banner=0x7f020021;
    public static final int videos_by_google_icon=0x7f020022;
  }
  public static final class id {
    public static final int bt_guest_tip_enter=0x7f080010;
    public static final int bt_guest_tip_quit=0x7f080011;
    public static final int bt_guest_tip_real=0x7f08000f;
    public static final int bt_submit=0x7f080019;
    public static final int container=0x7f080000;
    public static final int controllers=0x7f080002;
    public static final int endText=0x7f080008;
    public static final int et_identify=0x7f080017;
    public static final int et_name=0x7f080016;
    public static final int et_phone=0x7f080018;
    public static final int ib_pop_count_close=0x7f08001d;
    public static final int init_text=0x7f080007;
    public static final int iv_auth_back=0x7f080013;
    public static final int iv_auth_close=0x7f080015;
    public static final int ll_auth_tip=0x7f08001a;
    public static final int ll_guest_tip_switch=0x7f08000d;
    public static final int ll_real_container=0x7f080012;
    public static final int ll_tip_container=0x7f08000a;
    public static final int play_pause_description=0x7f080005;
    public static final int playpause=0x7f080004;
    public static final int progressBar=0x7f080003;
    public static final int seekBar=0x7f080009;
    public static final int startText=0x7f080006;
    public static final int tv_guest_tip_content=0x7f08000c;
    public static final int tv_guest_tip_title=0x7f08000b;
    public static final int tv_pop_count_content=0x7f08001c;
    public static final int tv_real_tip=0x7f08001b;
    public static final int tv_real_title=0x7f080014;
    public static final int tv_switch=0x7f08000e;
    public static final int videoView=0x7f080001;
  }
  public static final class layout {
    public static final int activity_player=0x7f030000;
    public static final int dialog_guest_tip=0x7f030001;
    public static final int dialog_real_name=0x7f030002;
    public static final int pop_count_time=0x7f030003;
  }
  public static final class string {
    public static final int app_name=0x7f050000;
  }
  public static final class style {
    public static final int dialog=0x7f060000;
  }
}
