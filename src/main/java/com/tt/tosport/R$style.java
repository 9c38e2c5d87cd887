package com.tt.tosport;

public final class R$style {
  /**
   * Style IDs use type byte 0x13. The entry indexes have gaps, for example 0x0c to 0x128, so the
   * numbers say nothing about how many styles this class lists.
   */
  public static int ApiRequestFilterChip = 0x7f13000b;

  /**
   * 底部导航按钮样式
   */
  public static int AppBottomNavigationView = 0x7f13000c;

  /**
   * BottomDialog and BottomDialogAnimation are separate IDs. Applying the dialog style does not by
   * that fact select the animation style.
   */
  public static int BottomDialog = 0x7f130128;

  public static int BottomDialogAnimation = 0x7f130129;

  /**
   * 底部弹窗默认样式
   */
  public static int BottomSheet = 0x7f13012a;

  public static int CircleStyle = 0x7f13012e;

  public static int EditTextOTPStyle = 0x7f13012f;

  public static int EditTextStyle = 0x7f130130;

  /**
   * 关注计划弹窗主题
   */
  public static int WelbeRenMarketplaceTheme = 0x7f130151;

  /**
   * 首页赔率底部弹窗样式
   */
  public static int HomeOddsBottomSheet = 0x7f130152;

  public static int NewsDetailBottomSheet = 0x7f130167;

  public static int QuickBetButton = 0x7f130176;

  public static int RoundedCorner10 = 0x7f130177;

  public static int RoundedCorner12 = 0x7f130178;

  public static int RoundedCorner8 = 0x7f130179;

  public static int RoundedCorner8Top = 0x7f13017a;

  public static int RoundedShape_corner4 = 0x7f13017b;

  public static int RoundedShape_corner8 = 0x7f13017c;

  public static int ShapeAppearanceOverlay_MyApp_TextInputLayout_Rounded = 0x7f1301cc;

  public static int SplashScreen = 0x7f1301ce;

  public static int TabTextAppearance14 = 0x7f1301cf;

  /**
   * Theme_ToSport has entry 0x2ba. An underscore in a field name stands for a dot in the style's
   * resource name.
   */
  public static int Theme_ToSport = 0x7f1302ba;

  public static int TopLeftCorner20 = 0x7f13032d;

  public static int TopRightCorner20 = 0x7f13032e;

  public static int TransparentBottomSheetDialog = 0x7f13032f;

  public static int TransparentBottomSheetStyle = 0x7f130330;

  public static int Widget_App_CircularProgressIndicator = 0x7f130331;

  /**
   * Names beginning with a lowercase letter sort after all the uppercase ones, which is why these
   * fields have the highest entries, starting at 0x4b2.
   */
  public static int activityAnimation = 0x7f1304b2;

  public static int btnStyle = 0x7f1304b3;

  public static int homeOddsTxtStyle = 0x7f1304ba;

  public static int list_loading_indicator = 0x7f1304bb;

  public static int oddsCardValueStyle = 0x7f1304bc;

  public static int oddsText = 0x7f1304bd;

  public static int odds_child_layout = 0x7f1304be;

  public static int odds_item_left_txt = 0x7f1304bf;

  public static int odds_item_right_txt = 0x7f1304c0;

  public static int pointRewardStyle = 0x7f1304c1;

  private R$style() {
  }
}
