package com.pelrolix.app24horas;

public final class R {
    public static final class anim {
        public static final int slide_out_side_activity=0x7f040000;
        public static final int slide_up_activity=0x7f040001;
    }
    public static final class array {
        public static final int drawer_items=0x7f0c0001;
        public static final int gplus_colors=0x7f0c0000;
    }
    public static final class attr {
        public static final int ptrHeaderBackground=0x7f010011;
        public static final int spbStyle=0x7f010000;
        public static final int spb_background=0x7f01000d;
        public static final int spb_color=0x7f010001;
        public static final int spb_colors=0x7f01000b;
        public static final int spb_generate_background_with_colors=0x7f01000e;
        public static final int spb_interpolator=0x7f010008;
        public static final int spb_mirror_mode=0x7f01000a;
        public static final int spb_progressiveStart_activated=0x7f01000c;
        public static final int spb_progressiveStart_speed=0x7f010006;
        public static final int spb_progressiveStop_speed=0x7f010007;
        public static final int spb_reversed=0x7f010009;
        public static final int spb_sections_count=0x7f010004;
        public static final int spb_speed=0x7f010005;
        public static final int spb_stroke_separator_length=0x7f010003;
        public static final int spb_stroke_width=0x7f010002;
        public static final int ptrProgressBarHeight=0x7f010016;
        public static final int ptrProgressBarStyle=0x7f010015;
        public static final int ptrProgressBarColor=0x7f010014;
        public static final int ptrHeaderTitleTextAppearance=0x7f010013;
        public static final int ptrHeaderStyle=0x7f010010;
        public static final int ptrHeaderHeight=0x7f010012;
        public static final int ptrViewDelegateClass=0x7f01000f;
        public static final int ptrReleaseText=0x7f010019;
        public static final int ptrRefreshingText=0x7f010018;
        public static final int ptrPullText=0x7f010017;
    }
    public static final class bool {
        public static final int spb_default_mirror_mode=0x7f0a0001;
        public static final int spb_default_progressiveStart_activated=0x7f0a0002;
        public static final int spb_default_reversed=0x7f0a0000;
    }
    public static final class color {
        public static final int counter_text_bg=0x7f06000d;
        public static final int counter_text_color=0x7f06000e;
        public static final int default_progress_bar_color=0x7f060001;
        public static final int gplus_color_1=0x7f060002;
        public static final int gplus_color_2=0x7f060003;
        public static final int gplus_color_3=0x7f060004;
        public static final int gplus_color_4=0x7f060005;
        public static final int list_background=0x7f060007;
        public static final int list_background_pressed=0x7f060008;
        public static final int list_background_popup=0x7f06000a;
        public static final int list_background_pressed_popup=0x7f060009;
        public static final int list_divider=0x7f06000b;
        public static final int list_divider_popup=0x7f06000c;
        public static final int list_item_title=0x7f060006;
        public static final int spb_default_color=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070003;
        public static final int activity_vertical_margin=0x7f070004;
        public static final int ptr_progress_bar_stroke_width=0x7f070002;
        public static final int spb_default_stroke_separator_length=0x7f070000;
        public static final int spb_default_stroke_width=0x7f070001;
    }
    public static final class drawable {
        public static final int alarm=0x7f020000;
        public static final int alerta_black_bg=0x7f020001;
        public static final int alerta_orge_strap=0x7f020002;
        public static final int alerta_red_bgclear=0x7f020003;
        public static final int android=0x7f020004;
        public static final int appicon_2=0x7f020005;
        public static final int arrow_single_strip=0x7f020006;
        public static final int audieo_ctrl_icn01=0x7f020007;
        public static final int audieo_ctrl_icn02=0x7f020008;
        public static final int audieo_ctrl_icn03=0x7f020009;
        public static final int audio_pause_icn=0x7f02000a;
        public static final int audio_pause_icn2=0x7f02000b;
        public static final int audio_selected=0x7f02000c;
        public static final int audio_track_blk_line=0x7f02000d;
        public static final int audio_track_red_line=0x7f02000e;
        public static final int bg_toggle_normal=0x7f02000f;
        public static final int bg_toggle_selected=0x7f020010;
        public static final int border_bottom=0x7f020011;
        public static final int border_grid=0x7f020012;
        public static final int border_right=0x7f020013;
        public static final int bottom_add=0x7f020014;
        public static final int bottom_sigle_strip=0x7f020015;
        public static final int close_icon50=0x7f020016;
        public static final int counter_bg=0x7f020017;
        public static final int detl_line=0x7f020018;
        public static final int di=0x7f020019;
        public static final int dragon=0x7f02001a;
        public static final int fail=0x7f02001b;
        public static final int hme_alta_bg=0x7f02001c;
        public static final int hme_edit=0x7f02001d;
        public static final int hme_edit_img_bg=0x7f02001e;
        public static final int hme_recomand_strap=0x7f02001f;
        public static final int hme_recomand_strap_9=0x7f020020;
        public static final int home_banner=0x7f020021;
        public static final int home_img_body=0x7f020022;
        public static final int home_nav_icn=0x7f020023;
        public static final int home_wht_img_body=0x7f020024;
        public static final int hournew=0x7f020025;
        public static final int ic_action_list=0x7f020026;
        public static final int ic_action_next_item=0x7f020027;
        public static final int ic_action_section=0x7f020028;
        public static final int ic_empty=0x7f020029;
        public static final int ic_error=0x7f02002a;
        public static final int ic_pulltorefresh_arrow=0x7f02002b;
        public static final int icon_search=0x7f02002c;
        public static final int image_gallery_l=0x7f02002d;
        public static final int img_error=0x7f02002e;
        public static final int img_over_blk_strap=0x7f02002f;
        public static final int list_item_bg_normal=0x7f020030;
        public static final int list_item_bg_normal_popup=0x7f020031;
        public static final int list_item_bg_pressed=0x7f020032;
        public static final int list_item_bg_pressed_popup=0x7f020033;
        public static final int list_selector=0x7f020034;
        public static final int list_selector_popup=0x7f020035;
        public static final int loading_bg=0x7f020036;
        public static final int main_grid=0x7f020037;
        public static final int menu=0x7f020038;
        public static final int menu1=0x7f020039;
        public static final int menu_10=0x7f02003a;
        public static final int menu_9=0x7f02003b;
        public static final int menu_hme_hover=0x7f02003c;
        public static final int menu_mas_hover=0x7f02003d;
        public static final int menu_multi_hover=0x7f02003e;
        public static final int menu_ultima_hover=0x7f02003f;
        public static final int mltmda_nav=0x7f020040;
        public static final int multimedia_single=0x7f020041;
        public static final int nav_audio_hover=0x7f020042;
        public static final int nav_pht_hover=0x7f020043;
        public static final int nav_video_hover=0x7f020044;
        public static final int no_video_img=0x7f020045;
        public static final int notification=0x7f020046;
        public static final int orange_strap=0x7f020047;
        public static final int orange_strap_small=0x7f020048;
        public static final int pause_red_icn=0x7f020049;
        public static final int photo_icn=0x7f02004a;
        public static final int play_but=0x7f02004b;
        public static final int plus_icon=0x7f02004c;
        public static final int ptr_pulltorefresh_arrow=0x7f02004d;
        public static final int red_arow=0x7f02004e;
        public static final int red_close_btn=0x7f02004f;
        public static final int refresh_icn=0x7f020050;
        public static final int searching=0x7f020051;
        public static final int sected_list_item_bg=0x7f020052;
        public static final int section_list_item_bg=0x7f020053;
        public static final int setings=0x7f020054;
        public static final int settings_main=0x7f020055;
        public static final int share=0x7f020056;
        public static final int spectitile_new=0x7f020057;
        public static final int success=0x7f020058;
        public static final int tab=0x7f020059;
        public static final int toggle_btn=0x7f02005a;
        public static final int top_add=0x7f02005b;
        public static final int top_logo=0x7f02005c;
        public static final int top_logo1=0x7f02005d;
        public static final int top_logo_12=0x7f02005e;
        public static final int tutorial=0x7f02005f;
        public static final int video_pause_icn=0x7f020060;
        public static final int video_track_red_line=0x7f020061;
        public static final int video_track_whit_line=0x7f020062;
        public static final int white_strap=0x7f020063;
        public static final int world_cup=0x7f020064;
        public static final int youtub_ply_icn01=0x7f020065;
        public static final int youtub_ply_icn02=0x7f020066;
        public static final int youtub_red_scrol=0x7f020067;
        public static final int youtub_scrol_btn=0x7f020068;
        public static final int youtub_wht_scrol=0x7f020069;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0018;
        public static final int airport_menuRefresh=0x7f0d00c5;
        public static final int btnPlay=0x7f0d0032;
        public static final int cc=0x7f0d0085;
        public static final int closePopup=0x7f0d008e;
        public static final int content_frame=0x7f0d0024;
        public static final int cost_label=0x7f0d0008;
        public static final int descripition=0x7f0d009f;
        public static final int description_label=0x7f0d0007;
        public static final int drawer_layout=0x7f0d0023;
        public static final int edit_search=0x7f0d0026;
        public static final int final_time=0x7f0d002f;
        public static final int fragment_container=0x7f0d009d;
        public static final int frameList=0x7f0d008a;
        public static final int grdspecial=0x7f0d00a7;
        public static final int gridView1=0x7f0d000c;
        public static final int grid_multi_detailed=0x7f0d0067;
        public static final int heading=0x7f0d00a0;
        public static final int image=0x7f0d00a1;
        public static final int imageSpecialCoverage=0x7f0d00ab;
        public static final int imageView1=0x7f0d0003;
        public static final int image_audio=0x7f0d0060;
        public static final int image_close=0x7f0d00c2;
        public static final int image_image=0x7f0d0068;
        public static final int image_multi=0x7f0d00bf;
        public static final int image_multi_aud=0x7f0d0061;
        public static final int image_multi_sngl=0x7f0d0047;
        public static final int image_multi_sngl_2=0x7f0d0049;
        public static final int image_multi_vid=0x7f0d006d;
        public static final int image_video=0x7f0d006b;
        public static final int loading_video=0x7f0d0069;
        public static final int imageviewalerta=0x7f0d00ae;
        public static final int img4Viewpgr=0x7f0d0011;
        public static final int img4Viewpgr_wc=0x7f0d0080;
        public static final int imgNoti=0x7f0d002a;
        public static final int img_add1=0x7f0d005c;
        public static final int img_add2=0x7f0d005e;
        public static final int img_detail=0x7f0d0036;
        public static final int img_detail_2=0x7f0d003d;
        public static final int img_detail_3=0x7f0d0042;
        public static final int img_detail_vid=0x7f0d0054;
        public static final int img_detl_vid_pst_clk=0x7f0d004c;
        public static final int img_grdview=0x7f0d0009;
        public static final int img_grdview_1=0x7f0d00a4;
        public static final int img_grdview_wc=0x7f0d0059;
        public static final int img_label=0x7f0d0013;
        public static final int img_label_wc=0x7f0d0081;
        public static final int img_multi_aud_click=0x7f0d0062;
        public static final int img_multi_vid_click=0x7f0d006e;
        public static final int img_pgr4_1=0x7f0d00b9;
        public static final int img_pgr4_2=0x7f0d00bb;
        public static final int img_popup=0x7f0d005d;
        public static final int img_share=0x7f0d009a;
        public static final int img_spc_1=0x7f0d009b;
        public static final int img_tab_3=0x7f0d009e;
        public static final int img_tb3=0x7f0d0015;
        public static final int img_vid_tump_click=0x7f0d00c4;
        public static final int img_vid_tumpnail=0x7f0d00c3;
        public static final int img_vp_1=0x7f0d006f;
        public static final int img_vp_2=0x7f0d0072;
        public static final int img_vp_3=0x7f0d0075;
        public static final int img_vp_bottom1=0x7f0d007a;
        public static final int img_vp_bottom2=0x7f0d007c;
        public static final int img_vp_bottom3=0x7f0d007e;
        public static final int img_vpgr3_1=0x7f0d00b6;
        public static final int img_vpgr3_2=0x7f0d00b4;
        public static final int img_worldcup=0x7f0d00ac;
        public static final int initial_time=0x7f0d002d;
        public static final int inside=0x7f0d001d;
        public static final int large_txt=0x7f0d0004;
        public static final int layoutAlerta=0x7f0d00ad;
        public static final int layoutSpecial=0x7f0d00a9;
        public static final int lblMessage=0x7f0d0083;
        public static final int left_drawer=0x7f0d0025;
        public static final int linearLayout1=0x7f0d0063;
        public static final int linerlayout=0x7f0d0044;
        public static final int listSections=0x7f0d0027;
        public static final int listView1=0x7f0d0014;
        public static final int list_POP=0x7f0d0078;
        public static final int list_drawer=0x7f0d0021;
        public static final int list_search=0x7f0d0099;
        public static final int list_tab2=0x7f0d008b;
        public static final int loading=0x7f0d005f;
        public static final int name=0x7f0d0005;
        public static final int name_label=0x7f0d0006;
        public static final int outside=0x7f0d001e;
        public static final int pager=0x7f0d0050;
        public static final int pager1=0x7f0d000b;
        public static final int pager2=0x7f0d000d;
        public static final int pager3=0x7f0d000e;
        public static final int pager4=0x7f0d0010;
        public static final int pager_ftbal_multi=0x7f0d0065;
        public static final int pager_glery=0x7f0d0043;
        public static final int player_footer_bg=0x7f0d0031;
        public static final int progress=0x7f0d00a3;
        public static final int progressBar1=0x7f0d0012;
        public static final int ptr_content=0x7f0d0000;
        public static final int ptr_id_header=0x7f0d008f;
        public static final int ptr_id_image=0x7f0d0090;
        public static final int ptr_id_last_updated=0x7f0d0094;
        public static final int ptr_id_spinner=0x7f0d0091;
        public static final int ptr_id_text=0x7f0d0093;
        public static final int ptr_id_textwrapper=0x7f0d0092;
        public static final int ptr_progress=0x7f0d0002;
        public static final int ptr_text=0x7f0d0001;
        public static final int pull_to_refresh_image=0x7f0d0098;
        public static final int pull_to_refresh_progress=0x7f0d0097;
        public static final int pull_to_refresh_sub_text=0x7f0d0096;
        public static final int pull_to_refresh_text=0x7f0d0095;
        public static final int pulltorefreshNews=0x7f0d0089;
        public static final int push=0x7f0d002b;
        public static final int pushNoti=0x7f0d001f;
        public static final int relativeBreakingnews=0x7f0d008c;
        public static final int scrollView1=0x7f0d0034;
        public static final int scrollView2=0x7f0d003a;
        public static final int scroll_id=0x7f0d00a8;
        public static final int secondLayput=0x7f0d0029;
        public static final int sections=0x7f0d0020;
        public static final int songProgressBar=0x7f0d002e;
        public static final int songThumbnail=0x7f0d0033;
        public static final int spb_interpolator_accelerate=0x7f0d0019;
        public static final int spb_interpolator_acceleratedecelerate=0x7f0d001a;
        public static final int spb_interpolator_decelerate=0x7f0d001b;
        public static final int spb_interpolator_linear=0x7f0d001c;
        public static final int title=0x7f0d0030;
        public static final int txt_abov_bottom3=0x7f0d007f;
        public static final int txt_blw_2=0x7f0d00b1;
        public static final int txt_blw_3=0x7f0d00b2;
        public static final int txt_desc=0x7f0d00be;
        public static final int txt_multi_blw_2=0x7f0d0074;
        public static final int txt_multi_blw_3=0x7f0d0077;
        public static final int txt_pgr4_2=0x7f0d00bc;
        public static final int statictxt=0x7f0d0084;
        public static final int subtxt=0x7f0d00a6;
        public static final int subtxt_wc=0x7f0d005b;
        public static final int textAlerta=0x7f0d00af;
        public static final int textView1=0x7f0d000f;
        public static final int textViewSections=0x7f0d0086;
        public static final int textViewSpecial=0x7f0d00aa;
        public static final int textView_breakingNews=0x7f0d008d;
        public static final int title_view=0x7f0d0079;
        public static final int toggleButtonPush=0x7f0d002c;
        public static final int topLayout=0x7f0d0028;
        public static final int txtView_vid_pst_clk=0x7f0d004d;
        public static final int txt_abov_3=0x7f0d0076;
        public static final int txt_abv_1=0x7f0d0070;
        public static final int txt_abv_2=0x7f0d0073;
        public static final int txt_abv_bottom1=0x7f0d007b;
        public static final int txt_abv_bottom2=0x7f0d007d;
        public static final int txt_author=0x7f0d0037;
        public static final int txt_author_2=0x7f0d003e;
        public static final int txt_author_vid=0x7f0d0055;
        public static final int txt_author_vid_clk=0x7f0d004e;
        public static final int txt_belo_1=0x7f0d00b0;
        public static final int txt_content_multi=0x7f0d00c1;
        public static final int txt_content_title=0x7f0d00c0;
        public static final int txt_content_video=0x7f0d006c;
        public static final int txt_descrp=0x7f0d0017;
        public static final int txt_dscp_2=0x7f0d0039;
        public static final int txt_dscp_2_2=0x7f0d0040;
        public static final int txt_dscp_2_vid=0x7f0d0057;
        public static final int txt_dscp_2_vid_clk=0x7f0d0051;
        public static final int txt_excript_vid=0x7f0d0053;
        public static final int txt_excript=0x7f0d0035;
        public static final int txt_excript_2=0x7f0d003c;
        public static final int txt_excript_vid_clk=0x7f0d004b;
        public static final int txt_grdview=0x7f0d000a;
        public static final int txt_grdview_1=0x7f0d00a5;
        public static final int txt_grdview_wc=0x7f0d005a;
        public static final int txt_heading=0x7f0d0016;
        public static final int txt_heading_2=0x7f0d003b;
        public static final int txt_heading_3=0x7f0d0041;
        public static final int txt_heading_vid=0x7f0d0052;
        public static final int txt_heading_vid_clk=0x7f0d004a;
        public static final int txt_img1_itm1=0x7f0d00b5;
        public static final int txt_img1_itm2=0x7f0d00b7;
        public static final int txt_img2_itm1=0x7f0d00b3;
        public static final int txt_img2_itm2=0x7f0d00b8;
        public static final int txt_multi_blw_1=0x7f0d0071;
        public static final int txt_pgr4_1=0x7f0d00ba;
        public static final int txt_spcw_blw_1=0x7f0d009c;
        public static final int txt_time=0x7f0d0038;
        public static final int txt_time_2=0x7f0d003f;
        public static final int txt_time_vid=0x7f0d0056;
        public static final int txt_time_vid_clk=0x7f0d004f;
        public static final int txt_title_multi=0x7f0d00bd;
        public static final int txt_title_multi_sngl=0x7f0d0045;
        public static final int txt_title_multi_sngl_2=0x7f0d0048;
        public static final int txt_title_multi_sngl_cntnt=0x7f0d0046;
        public static final int txt_title_video=0x7f0d006a;
        public static final int txtcontent=0x7f0d0066;
        public static final int txtlabel=0x7f0d00a2;
        public static final int txttitle=0x7f0d0064;
        public static final int videoView1=0x7f0d0088;
        public static final int vv=0x7f0d0087;
        public static final int webView1=0x7f0d0058;
        public static final int webViewSection=0x7f0d0022;
        public static final int webView_multi=0x7f0d0082;
    }
    public static final class integer {
        public static final int spb_default_interpolator=0x7f080001;
        public static final int spb_default_sections_count=0x7f080000;
    }
    public static final class layout {
        public static final int a=0x7f030000;
        public static final int activity_detailsection=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_sections=0x7f030003;
        public static final int actvity_settings=0x7f030004;
        public static final int audio_ui=0x7f030005;
        public static final int default_header=0x7f030006;
        public static final int detail_page4_all=0x7f030007;
        public static final int detail_pst_galery=0x7f030008;
        public static final int detail_pst_galery_only=0x7f030009;
        public static final int detail_pst_galery_only_pgr_sngl=0x7f03000a;
        public static final int detail_viewpgr=0x7f03000b;
        public static final int detail_wit_vid_clik=0x7f03000c;
        public static final int detail_wit_video=0x7f03000d;
        public static final int detail_with_video_web=0x7f03000e;
        public static final int detail_wth_vid_click_web=0x7f03000f;
        public static final int detailpag_with_gallery_web=0x7f030010;
        public static final int drawer_single=0x7f030011;
        public static final int dummy=0x7f030012;
        public static final int ftbal_gridview=0x7f030013;
        public static final int ftbal_main=0x7f030014;
        public static final int ftbal_multi_audio=0x7f030015;
        public static final int ftbal_multi_audio_sngle=0x7f030016;
        public static final int ftbal_multi_detailed_4_all=0x7f030017;
        public static final int ftbal_multi_detailed_main=0x7f030018;
        public static final int ftbal_multi_grid_main=0x7f030019;
        public static final int ftbal_multi_image=0x7f03001a;
        public static final int ftbal_multi_video=0x7f03001b;
        public static final int ftbal_multi_video_sngle=0x7f03001c;
        public static final int ftbal_multimedia=0x7f03001d;
        public static final int ftbal_popup_dialog=0x7f03001e;
        public static final int ftbal_popup_single=0x7f03001f;
        public static final int ftbal_vewpger_botom=0x7f030020;
        public static final int ftbal_vewpger_top=0x7f030021;
        public static final int ftbal_webview_multimedia=0x7f030022;
        public static final int gcm_view=0x7f030023;
        public static final int grid_static_contnt=0x7f030024;
        public static final int inflate_sections=0x7f030025;
        public static final int inflate_video_view=0x7f030026;
        public static final int list_item=0x7f030027;
        public static final int listview_tab23=0x7f030028;
        public static final int listview_tab3_4=0x7f030029;
        public static final int load_detail_web=0x7f03002a;
        public static final int navigation_listview=0x7f03002b;
        public static final int no_connection=0x7f03002c;
        public static final int popup_breakingnews=0x7f03002d;
        public static final int ptr_header=0x7f03002e;
        public static final int refresh_scroll=0x7f03002f;
        public static final int refreshheader_ptr=0x7f030030;
        public static final int search_list=0x7f030031;
        public static final int share_btn=0x7f030032;
        public static final int single_list_item=0x7f030033;
        public static final int special_cov_list=0x7f030034;
        public static final int special_cov_singl=0x7f030035;
        public static final int tab2_main_ui=0x7f030036;
        public static final int tab3_sngle_itm=0x7f030037;
        public static final int tab4_grd_4all=0x7f030038;
        public static final int tab4_sngle_aud=0x7f030039;
        public static final int tab4_sngle_img=0x7f03003a;
        public static final int tab4_sngle_vid=0x7f03003b;
        public static final int tab_1_grid_single=0x7f03003c;
        public static final int tab_1_gridview=0x7f03003d;
        public static final int tab_1_ui=0x7f03003e;
        public static final int tab_1_viewpage_1=0x7f03003f;
        public static final int tab_1_viewpgr_2=0x7f030040;
        public static final int tab_1_viewpgr_3=0x7f030041;
        public static final int tab_1_viewpgr_4=0x7f030042;
        public static final int tab_2_listview=0x7f030043;
        public static final int tab_2_sngle_itm=0x7f030044;
        public static final int tab_2_ui=0x7f030045;
        public static final int tab_3_ui=0x7f030046;
        public static final int tab_4_pager_single=0x7f030047;
        public static final int tab_4_ui=0x7f030048;
        public static final int tab_4_viewpager=0x7f030049;
        public static final int tutorial_dialog=0x7f03004a;
        public static final int videopageradapter=0x7f03004b;
    }
    public static final class menu {
        public static final int refresh=0x7f0e0000;
    }
    public static final class raw {
        public static final int sound=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f090005;
        public static final int already_registered=0x7f09000d;
        public static final int app_name=0x7f090004;
        public static final int error_config=0x7f09000c;
        public static final int gcm_deleted=0x7f090013;
        public static final int gcm_error=0x7f090011;
        public static final int gcm_message=0x7f090010;
        public static final int gcm_recoverable_error=0x7f090012;
        public static final int gcm_registered=0x7f09000e;
        public static final int gcm_unregistered=0x7f09000f;
        public static final int hello_world=0x7f090009;
        public static final int menu_settings=0x7f09000a;
        public static final int nav_close=0x7f090007;
        public static final int nav_open=0x7f090006;
        public static final int options_clear=0x7f09001b;
        public static final int options_exit=0x7f09001c;
        public static final int options_register=0x7f090019;
        public static final int options_unregister=0x7f09001a;
        public static final int ptr_last_updated=0x7f090020;
        public static final int ptr_pull_to_refresh=0x7f09001d;
        public static final int ptr_refreshing=0x7f09001f;
        public static final int ptr_release_to_refresh=0x7f09001e;
        public static final int pull_to_refresh_pull_label=0x7f090001;
        public static final int pull_to_refresh_refreshing_label=0x7f090003;
        public static final int pull_to_refresh_release_label=0x7f090002;
        public static final int server_register_error=0x7f090017;
        public static final int server_registered=0x7f090015;
        public static final int server_registering=0x7f090014;
        public static final int server_unregister_error=0x7f090018;
        public static final int server_unregistered=0x7f090016;
        public static final int spb_default_speed=0x7f090000;
        public static final int title_activity_main=0x7f09000b;
        public static final int youtube_error=0x7f090008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b000b;
        public static final int AppTheme=0x7f0b000c;
        public static final int GNowProgressBar=0x7f0b0003;
        public static final int PauseDialog=0x7f0b000d;
        public static final int PauseDialogAnimation=0x7f0b000e;
        public static final int SmoothProgressBar=0x7f0b0001;
        public static final int Theme_SmoothProgressBarDefaults=0x7f0b0000;
        public static final int Widget_ProgressBar_PullToRefresh=0x7f0b0002;
        public static final int ptr_arrow=0x7f0b0006;
        public static final int ptr_header=0x7f0b0005;
        public static final int ptr_headerContainer=0x7f0b0004;
        public static final int ptr_last_updated=0x7f0b000a;
        public static final int ptr_spinner=0x7f0b0007;
        public static final int ptr_text=0x7f0b0009;
        public static final int ptr_textwrapper=0x7f0b0008;
    }
    public static final class styleable {
        /** Attributes that can be used with a SmoothProgressBar.
 
 @see #SmoothProgressBar_spb_background
 @see #SmoothProgressBar_spb_color
 @see #SmoothProgressBar_spb_colors
 @see #SmoothProgressBar_spb_generate_background_with_colors
 @see #SmoothProgressBar_spb_interpolator
 @see #SmoothProgressBar_spb_mirror_mode
 @see #SmoothProgressBar_spb_progressiveStart_activated
 @see #SmoothProgressBar_spb_progressiveStart_speed
 @see #SmoothProgressBar_spb_progressiveStop_speed
 @see #SmoothProgressBar_spb_reversed
 @see #SmoothProgressBar_spb_sections_count
 @see #SmoothProgressBar_spb_speed
 @see #SmoothProgressBar_spb_stroke_separator_length
 @see #SmoothProgressBar_spb_stroke_width
 @see #SmoothProgressBar_spbStyle
         */
        public static final int[] SmoothProgressBar={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_background}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_background=13;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_color}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_color=1;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_colors}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_colors=11;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_generate_background_with_colors}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_generate_background_with_colors=14;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_interpolator}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_interpolator=8;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_mirror_mode}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_mirror_mode=10;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_progressiveStart_activated}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_progressiveStart_activated=12;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_progressiveStart_speed}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_progressiveStart_speed=6;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_progressiveStop_speed}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_progressiveStop_speed=7;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_reversed}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_reversed=9;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_sections_count}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_sections_count=4;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_speed}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_speed=5;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_stroke_separator_length}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_stroke_separator_length=3;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spb_stroke_width}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spb_stroke_width=2;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#spbStyle}
         * attribute's value can be found in the {@link #SmoothProgressBar} array.
        */
        public static final int SmoothProgressBar_spbStyle=0;
        /** Attributes that can be used with a PullToRefreshHeader.
 
 @see #PullToRefreshHeader_ptrHeaderBackground
 @see #PullToRefreshHeader_ptrHeaderHeight
 @see #PullToRefreshHeader_ptrHeaderTitleTextAppearance
 @see #PullToRefreshHeader_ptrProgressBarColor
 @see #PullToRefreshHeader_ptrProgressBarHeight
 @see #PullToRefreshHeader_ptrProgressBarStyle
 @see #PullToRefreshHeader_ptrPullText
 @see #PullToRefreshHeader_ptrRefreshingText
 @see #PullToRefreshHeader_ptrReleaseText
         */
        public static final int[] PullToRefreshHeader={0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
        };
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrHeaderBackground=0;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrHeaderHeight}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrHeaderHeight=1;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrHeaderTitleTextAppearance}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrHeaderTitleTextAppearance=2;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrProgressBarColor}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrProgressBarColor=3;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrProgressBarHeight}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrProgressBarHeight=5;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrProgressBarStyle}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrProgressBarStyle=4;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrPullText}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrPullText=6;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrRefreshingText}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrRefreshingText=7;
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrReleaseText}
         * attribute's value can be found in the {@link #PullToRefreshHeader} array.
        */
        public static final int PullToRefreshHeader_ptrReleaseText=8;
        /** Attributes that can be used with a PullToRefreshView.
 
 @see #PullToRefreshView_ptrViewDelegateClass
         */
        public static final int[] PullToRefreshView={0x7f01000f};
        /**
         * <p>This symbol is the offset where the {@link com.pelrolix.app24horas.R.attr#ptrViewDelegateClass}
         * attribute's value can be found in the {@link #PullToRefreshView} array.
        */
        public static final int PullToRefreshView_ptrViewDelegateClass=0;
    }
}
