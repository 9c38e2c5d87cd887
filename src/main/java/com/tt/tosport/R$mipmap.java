package com.tt.tosport;

/**
 * Each field is a resource ID in the form 0xPPTTEEEE: package byte 0x7f, type byte 0x0f for this
 * class, then a 16-bit entry index. ad_example is 0x7f0f0000, so its type is 0x0f and its entry is
 * 0.
 */
public final class R$mipmap {
  /**
   * The fields are static but not final, so callers read the value when the code runs instead of
   * copying a constant into their own code. Code that needs a compile-time constant, such as a
   * switch case label, cannot use them.
   */
  public static int ad_example = 0x7f0f0000;

  public static int advert_example = 0x7f0f0001;

  /**
   * Entry indexes follow the alphabetical order of the names. Adding or removing an icon shifts
   * the IDs of every later name, so never store these numbers or send them anywhere. Store the
   * field reference instead.
   */
  public static int ai_lt_fasong = 0x7f0f0002;

  public static int ai_lt_fasong_bq = 0x7f0f0003;

  public static int ai_lt_fasong_fy = 0x7f0f0004;

  public static int ai_lt_fasong_jp = 0x7f0f0005;

  public static int ai_lt_fasong_on = 0x7f0f0006;

  public static int bb_cj_xqy_lq = 0x7f0f0007;

  public static int bg_dialog_odds_point = 0x7f0f0008;

  public static int bg_guess = 0x7f0f0009;

  public static int bg_home_hot = 0x7f0f000a;

  public static int bg_league_top = 0x7f0f000b;

  public static int bg_player_top = 0x7f0f000c;

  public static int bg_redeem_product_top = 0x7f0f000d;

  public static int cb_scgl = 0x7f0f000e;

  public static int cj_xqy_zq = 0x7f0f000f;

  public static int com_gb_sm = 0x7f0f0010;

  public static int com_gx = 0x7f0f0011;

  public static int com_gx_on = 0x7f0f0012;

  public static int com_set_off = 0x7f0f0013;

  public static int com_set_on = 0x7f0f0014;

  public static int com_sousuo_big = 0x7f0f0015;

  public static int db_facebook = 0x7f0f0016;

  public static int db_ins_fill = 0x7f0f0017;

  public static int db_tiktok = 0x7f0f0018;

  public static int db_twitter = 0x7f0f0019;

  public static int default_no_data = 0x7f0f001a;

  public static int dh_tc_gb = 0x7f0f001b;

  public static int dh_tc_qp = 0x7f0f001c;

  public static int dz_tc_pl = 0x7f0f001d;

  public static int dz_zr_football = 0x7f0f001e;

  public static int gwc_jp_sc = 0x7f0f001f;

  public static int gwc_zd_combo = 0x7f0f0020;

  public static int gwc_zd_sc = 0x7f0f0021;

  public static int gwc_zd_single = 0x7f0f0022;

  public static int home_cb_ls = 0x7f0f0023;

  public static int home_cb_qd = 0x7f0f0024;

  public static int home_dh_top = 0x7f0f0025;

  public static int home_dh_xx = 0x7f0f0026;

  public static int home_hot_people = 0x7f0f0027;

  public static int home_jt_shang = 0x7f0f0028;

  public static int home_jt_xia = 0x7f0f0029;

  public static int home_jt_you = 0x7f0f002a;

  public static int home_jt_zuo = 0x7f0f002b;

  public static int home_ls_rw_01 = 0x7f0f002c;

  public static int home_ls_rw_02 = 0x7f0f002d;

  public static int home_ls_rw_03 = 0x7f0f002e;

  public static int home_ls_rw_04 = 0x7f0f002f;

  public static int home_ls_rw_05 = 0x7f0f0030;

  public static int home_qk_banchang = 0x7f0f0031;

  public static int home_qk_dianqiu = 0x7f0f0032;

  public static int home_qk_honghuang = 0x7f0f0033;

  public static int home_qk_hongpai = 0x7f0f0034;

  public static int home_qk_huangpai = 0x7f0f0035;

  public static int home_qk_huanren = 0x7f0f0036;

  public static int home_qk_huanren_shang = 0x7f0f0037;

  public static int home_qk_huanren_xia = 0x7f0f0038;

  public static int home_qk_jiaoqiu = 0x7f0f0039;

  public static int home_qk_jinqiu = 0x7f0f003a;

  public static int home_qk_puchu = 0x7f0f003b;

  public static int home_qk_qizhi = 0x7f0f003c;

  public static int home_qk_shangbing = 0x7f0f003d;

  public static int home_qk_sheshi = 0x7f0f003e;

  public static int home_qk_start = 0x7f0f003f;

  public static int home_qk_wulong = 0x7f0f0040;

  public static int home_qk_zhugong = 0x7f0f0041;

  public static int home_sc_bs = 0x7f0f0042;

  public static int home_sc_off = 0x7f0f0043;

  public static int home_sc_on = 0x7f0f0044;

  public static int home_tj_hot = 0x7f0f0045;

  public static int home_top_example1 = 0x7f0f0046;

  /**
   * Selected and unselected variants are separate IDs. Code that toggles a state has to pick the
   * field itself, because no arithmetic on the numbers maps one variant to the other.
   */
  public static int ic_bet_car_select = 0x7f0f0047;

  public static int ic_bet_car_unselect = 0x7f0f0048;

  public static int ic_bg_tag = 0x7f0f0049;

  public static int ic_change_data = 0x7f0f004a;

  public static int ic_chat_room_more = 0x7f0f004b;

  public static int ic_close = 0x7f0f004c;

  public static int ic_copy = 0x7f0f004d;

  public static int ic_data_scroll_rightt = 0x7f0f004e;

  public static int ic_data_tip = 0x7f0f004f;

  public static int ic_eye_off = 0x7f0f0050;

  public static int ic_eye_on = 0x7f0f0051;

  public static int ic_guess_add_coin = 0x7f0f0052;

  public static int ic_guess_ai = 0x7f0f0053;

  public static int ic_guess_coin = 0x7f0f0054;

  public static int ic_home_tosport = 0x7f0f0055;

  public static int ic_language = 0x7f0f0056;

  /**
   * The language icons use the language code as a suffix. A language with no matching field here
   * has no icon, so code that builds a name from a code has to handle a failed lookup.
   */
  public static int ic_language_bn = 0x7f0f0057;

  public static int ic_language_en = 0x7f0f0058;

  public static int ic_language_es = 0x7f0f0059;

  public static int ic_language_hi = 0x7f0f005a;

  public static int ic_language_pt = 0x7f0f005b;

  public static int ic_language_ur = 0x7f0f005c;

  public static int ic_language_zh = 0x7f0f005d;

  public static int ic_language_zh_rtw = 0x7f0f005e;

  /**
   * ic_launcher and ic_launcher_round are two separate entries, 0x5f and 0x60. Changing one does
   * not change the other.
   */
  public static int ic_launcher = 0x7f0f005f;

  public static int ic_launcher_round = 0x7f0f0060;

  public static int ic_login_eamil = 0x7f0f0061;

  public static int ic_login_facebook = 0x7f0f0062;

  public static int ic_login_google = 0x7f0f0063;

  public static int ic_mention = 0x7f0f0064;

  public static int ic_not_login_head = 0x7f0f0065;

  public static int ic_odds_check_normal = 0x7f0f0066;

  public static int ic_odds_checked = 0x7f0f0067;

  public static int ic_odds_checked1 = 0x7f0f0068;

  public static int ic_odds_detail_bb = 0x7f0f0069;

  public static int ic_odds_detail_bf = 0x7f0f006a;

  public static int ic_odds_detail_jqbf = 0x7f0f006b;

  public static int ic_odds_detail_sj = 0x7f0f006c;

  public static int ic_odds_down = 0x7f0f006d;

  public static int ic_odds_more = 0x7f0f006e;

  public static int ic_odds_point_reward = 0x7f0f006f;

  public static int ic_odds_up = 0x7f0f0070;

  public static int ic_point_change = 0x7f0f0071;

  public static int ic_product_empty = 0x7f0f0072;

  public static int ic_redeem_history = 0x7f0f0073;

  public static int ic_redeem_success = 0x7f0f0074;

  public static int ic_redeem_wait = 0x7f0f0075;

  public static int ic_roll_arrow_down = 0x7f0f0076;

  public static int ic_roll_arrow_up = 0x7f0f0077;

  public static int ic_roll_left_count = 0x7f0f0078;

  public static int ic_support = 0x7f0f0079;

  public static int ic_tz_jinqiu = 0x7f0f007a;

  public static int icon_basketball = 0x7f0f007b;

  public static int icon_close_x = 0x7f0f007c;

  public static int icon_default_ball_league = 0x7f0f007d;

  public static int icon_default_ball_team = 0x7f0f007e;

  public static int icon_default_league = 0x7f0f007f;

  public static int icon_default_league_bb = 0x7f0f0080;

  public static int icon_default_player = 0x7f0f0081;

  public static int icon_default_team = 0x7f0f0082;

  public static int icon_default_team_bb = 0x7f0f0083;

  public static int icon_detail_animation = 0x7f0f0084;

  public static int icon_detail_pip = 0x7f0f0085;

  public static int icon_detail_share = 0x7f0f0086;

  public static int icon_football = 0x7f0f0087;

  public static int icon_points_pl_jb_big = 0x7f0f0088;

  public static int inter_zhou_meizou = 0x7f0f0089;

  public static int league_detail_collect = 0x7f0f008a;

  public static int league_example_logo = 0x7f0f008b;

  public static int league_icon_example = 0x7f0f008c;

  public static int league_test = 0x7f0f008d;

  public static int logo_launch_page = 0x7f0f008e;

  public static int logo_ts_heng = 0x7f0f008f;

  public static int logo_ts_zt = 0x7f0f0090;

  public static int my_gy_rk_email = 0x7f0f0091;

  public static int my_gy_rk_fuwu = 0x7f0f0092;

  public static int my_gy_rk_jcgx = 0x7f0f0093;

  public static int my_gy_rk_tj = 0x7f0f0094;

  public static int my_gy_rk_zc = 0x7f0f0095;

  public static int my_rk_fenxiang = 0x7f0f0096;

  public static int my_rk_fk = 0x7f0f0097;

  public static int my_rk_guanyu = 0x7f0f0098;

  public static int my_rk_peilv = 0x7f0f0099;

  public static int my_rk_tc = 0x7f0f009a;

  public static int my_rk_tongzhi = 0x7f0f009b;

  public static int my_tx_bj = 0x7f0f009c;

  public static int odds_dialog_bet_bg = 0x7f0f009d;

  public static int odds_dialog_bg = 0x7f0f009e;

  public static int odds_dialog_vs = 0x7f0f009f;

  /**
   * paimin_01 to paimin_03 sit at consecutive entries 0xa0 to 0xa2, and sc_profile_01 to _12 at
   * 0xa4 to 0xaf. That order comes only from sorting by name, so refer to each field by name
   * instead of adding an offset to the first one.
   */
  public static int paimin_01 = 0x7f0f00a0;

  public static int paimin_02 = 0x7f0f00a1;

  public static int paimin_03 = 0x7f0f00a2;

  public static int qsy_zt_kong = 0x7f0f00a3;

  public static int sc_profile_01 = 0x7f0f00a4;

  public static int sc_profile_02 = 0x7f0f00a5;

  public static int sc_profile_03 = 0x7f0f00a6;

  public static int sc_profile_04 = 0x7f0f00a7;

  public static int sc_profile_05 = 0x7f0f00a8;

  public static int sc_profile_06 = 0x7f0f00a9;

  public static int sc_profile_07 = 0x7f0f00aa;

  public static int sc_profile_08 = 0x7f0f00ab;

  public static int sc_profile_09 = 0x7f0f00ac;

  public static int sc_profile_10 = 0x7f0f00ad;

  public static int sc_profile_11 = 0x7f0f00ae;

  public static int sc_profile_12 = 0x7f0f00af;

  public static int ss_ls = 0x7f0f00b0;

  public static int svg_chat_del_face = 0x7f0f00b1;

  public static int team_example_logo = 0x7f0f00b2;

  public static int ts_zt_cg = 0x7f0f00b3;

  public static int ts_zt_jh = 0x7f0f00b4;

  public static int xq_cj_ft_dh = 0x7f0f00b5;

  public static int xqy_gl_jubao = 0x7f0f00b6;

  public static int xqy_gl_pb = 0x7f0f00b7;

  /**
   * The private constructor stops anyone creating an instance. The class only holds IDs.
   */
  private R$mipmap() {
  }
}
