package com.tt.tosport;

/**
 * Holds the integer IDs that identify views and view tags in this package's layouts. Each name
 * maps to one ID, and code looks views up by that ID rather than by name. The constants are listed
 * in ASCII order of their names, so uppercase letters sort before '_', and '_' sorts before
 * lowercase letters. That is why btnTips comes before btn_back.
 */
public final class R$id {
  /**
   * A private constructor means the class cannot be instantiated. It only holds static constants.
   */
  private R$id() {
  }

  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
   * entry index. For example, 2131361848 is 0x7F0A0038, which is package 0x7F, type 0x0A and entry
   * 0x38 (56). Every ID in this class shares the 0x7F0A prefix, so only the low 16 bits differ
   * between entries.
   */
  public static int actionPanel = 2131361848;

  public static int aiIv1 = 2131361872;

  public static int aiIv2 = 2131361873;

  public static int aiIv3 = 2131361874;

  /**
   * Entry numbers rise in name order but are not always contiguous. For example, 2131361880 is
   * followed by 2131361881 and then 2131361885. Do not compute one ID from another by adding an
   * offset; always reference the named field.
   */
  public static int amount_row_bottom = 2131361880;

  public static int amount_title_limit = 2131361881;

  public static int animator_tag = 2131361885;

  public static int appBar = 2131361888;

  public static int attachmentContainer = 2131361892;

  public static int author_header = 2131361893;

  public static int barContainer = 2131361899;

  public static int bet_amount_row_bottom = 2131361905;

  public static int blackOverlay = 2131361906;

  public static int blurView = 2131361908;

  public static int bottomDivider = 2131361910;

  public static int bottomLayout = 2131361911;

  public static int btnActionPhoto = 2131361922;

  public static int btnActionShooting = 2131361923;

  public static int btnBack = 2131361924;

  public static int btnDravaRen = 2131361925;

  public static int btnBetCart = 2131361926;

  public static int btnCancel = 2131361927;

  public static int btnChangeData = 2131361928;

  public static int btnClaim = 2131361929;

  public static int btnClose = 2131361930;

  public static int btnConfirm = 2131361931;

  public static int btnConfirm2 = 2131361932;

  public static int btnCopy = 2131361933;

  public static int btnEmail = 2131361934;

  public static int btnFacebook = 2131361935;

  public static int btnGo = 2131361936;

  public static int btnGoogle = 2131361937;

  public static int btnJump = 2131361938;

  public static int btnLSave = 2131361939;

  public static int btnLeftScroll = 2131361940;

  public static int btnLogin = 2131361941;

  public static int btnMention = 2131361942;

  public static int btnMenu = 2131361943;

  public static int btnMessages = 2131361944;

  public static int btnMode = 2131361945;

  public static int btnMoreMsg = 2131361946;

  public static int btnNext = 2131361947;

  public static int btnPickImage = 2131361948;

  public static int btnPoint = 2131361949;

  public static int btnQuery = 2131361950;

  public static int btnRecharge = 2131361951;

  public static int btnRedeem = 2131361952;

  public static int btnRedeemHistory = 2131361953;

  public static int btnRedeemRecord = 2131361954;

  public static int btnRequest = 2131361955;

  public static int btnReselect = 2131361956;

  public static int btnRightScroll = 2131361957;

  public static int btnSearch = 2131361958;

  public static int btnSend = 2131361959;

  /**
   * btnSerach and btnSearch are separate names with different IDs: 2131361960 and 2131361958. A
   * lookup by one never finds the view tagged with the other.
   */
  public static int btnSerach = 2131361960;

  public static int btnSubmit = 2131361961;

  public static int btnTips = 2131361962;

  /**
   * btn_back and btnBack are distinct IDs (2131361963 vs 2131361924). The same holds for btn_next
   * and btnNext. Names that differ only in underscore or case style still resolve to different
   * views.
   */
  public static int btn_back = 2131361963;

  public static int btn_join = 2131361964;

  public static int btn_load_more = 2131361965;

  public static int btn_more = 2131361966;

  public static int btn_next = 2131361967;

  public static int btn_quick_1 = 2131361968;

  public static int btn_quick_10 = 2131361969;

  public static int btn_quick_100 = 2131361970;

  /**
   * The btn_quick_* names sort as text, not as numbers. That is why btn_quick_1001 sits before
   * btn_quick_15 and btn_quick_2. The suffix plays no part in the numeric order of the IDs.
   */
  public static int btn_quick_1001 = 2131361971;

  public static int btn_quick_1002 = 2131361972;

  public static int btn_quick_1003 = 2131361973;

  public static int btn_quick_1004 = 2131361974;

  public static int btn_quick_15 = 2131361975;

  public static int btn_quick_2 = 2131361976;

  public static int btn_quick_20 = 2131361977;

  public static int btn_quick_30 = 2131361978;

  public static int btn_quick_5 = 2131361979;

  public static int btn_quick_50 = 2131361980;

  public static int btn_quick_60 = 2131361981;

  public static int btn_quick_70 = 2131361982;

  public static int btn_quick_80 = 2131361983;

  public static int bubble = 2131361984;

  public static int cardView = 2131361991;

  public static int cbBn = 2131361993;

  public static int cbEn = 2131361994;

  public static int cbEs = 2131361995;

  public static int cbHi = 2131361996;

  public static int cbPt = 2131361997;

  public static int cbSHomeaway = 2131361998;

  public static int cbSmatch = 2131361999;

  public static int cbUr = 2131362000;

  public static int cbZh = 2131362001;

  public static int cbZhRtw = 2131362002;

  public static int cells_container = 2131362003;

  public static int checker = 2131362014;

  public static int chipContainer = 2131362015;

  public static int circle = 2131362017;

  public static int clAbout = 2131362019;

  public static int clAdvert = 2131362020;

  public static int clAi = 2131362021;

  public static int clAmericanOdds = 2131362022;

  public static int clApiRequestDebug = 2131362023;

  public static int clAway = 2131362024;

  public static int clBottom = 2131362025;

  public static int clCardTop = 2131362026;

  public static int clChangeLeft = 2131362027;

  public static int clChangeRight = 2131362028;

  public static int clContent = 2131362029;

  public static int clError = 2131362030;

  public static int clEuropeanOdds = 2131362031;

  public static int clFeedBack = 2131362032;

  public static int clFractionalOdds = 2131362033;

  public static int clGoing = 2131362034;

  public static int clHome = 2131362035;

  public static int clHongKongOdds = 2131362036;

  public static int clHotMatch = 2131362037;

  public static int clLanguage = 2131362038;

  public static int clLeagueIn = 2131362039;

  public static int clLine = 2131362040;

  public static int clLine2 = 2131362041;

  public static int clList = 2131362042;

  public static int clLogin = 2131362043;

  public static int clMyLeague = 2131362044;

  public static int clMyTeam = 2131362045;

  public static int clNotLogin = 2131362046;

  public static int clNotifySet = 2131362047;

  public static int clOddFormat = 2131362048;

  public static int clOdds1 = 2131362049;

  public static int clOdds2 = 2131362050;

  public static int clOddsX = 2131362051;

  public static int clOver = 2131362052;

  public static int clPoints = 2131362053;

  public static int clRecommendLeague = 2131362054;

  public static int clRecommendMatch = 2131362055;

  public static int clResult = 2131362056;

  public static int clRight = 2131362057;

  public static int clRightStatus = 2131362058;

  public static int clRoot = 2131362059;

  public static int clSelect = 2131362060;

  public static int clSessionPro = 2131362061;

  public static int clShare = 2131362062;

  public static int clTitle = 2131362063;

  public static int clTop = 2131362064;

  public static int clTopInfo = 2131362065;

  public static int clTopMatch = 2131362066;

  public static int clUnStart = 2131362067;

  public static int cl_content = 2131362068;

  public static int claimAmountRow = 2131362069;

  public static int claimContainer = 2131362070;

  public static int collToolBar = 2131362076;

  public static int company_container = 2131362090;

  public static int competitionSeasonFilter = 2131362091;

  public static int con1 = 2131362093;

  public static int conAdv = 2131362094;

  public static int conBigInfo = 2131362095;

  public static int conCardInfo = 2131362096;

  public static int conGroupLineup = 2131362097;

  public static int conGuess = 2131362098;

  public static int conInfo = 2131362099;

  public static int conList = 2131362100;

  public static int conParent = 2131362101;

  public static int conParent2 = 2131362102;

  public static int conPoint = 2131362103;

  public static int conPointSummary = 2131362104;

  public static int conRecommend = 2131362105;

  public static int conRedeem = 2131362106;

  public static int conSearch = 2131362107;

  public static int conSmallInfo = 2131362108;

  public static int conTask = 2131362109;

  public static int con_bottom_point = 2131362110;

  public static int constraintFace = 2131362114;

  public static int container = 2131362115;

  public static int containerAssist = 2131362116;

  public static int containerAtk = 2131362117;

  public static int containerAtkDetail = 2131362118;

  public static int containerAvatar = 2131362119;

  public static int containerAwayTime = 2131362120;

  public static int containerBanner = 2131362121;

  public static int containerBar = 2131362122;

  public static int containerBn = 2131362123;

  public static int containerBottom = 2131362124;

  public static int containerBtn = 2131362125;

  public static int containerCB = 2131362126;

  public static int containerComboChildren = 2131362127;

  public static int containerDefence = 2131362128;

  public static int containerDefenceDetail = 2131362129;

  public static int containerDesc = 2131362130;

  public static int containerDetail = 2131362131;

  public static int containerDiscipline = 2131362132;

  public static int containerDisciplineDetail = 2131362133;

  public static int containerEnglish = 2131362134;

  public static int containerEs = 2131362135;

  public static int containerExpand = 2131362136;

  public static int containerFangShou = 2131362137;

  public static int containerFavoriteFilter = 2131362138;

  public static int containerFilterChip = 2131362139;

  public static int containerGoal = 2131362140;

  public static int containerHeader = 2131362141;

  public static int containerHi = 2131362142;

  public static int containerHomeSearch = 2131362143;

  public static int containerJiLv = 2131362144;

  public static int containerJinGong = 2131362145;

  public static int containerLabel = 2131362146;

  public static int containerLabel1 = 2131362147;

  public static int containerList = 2131362148;

  public static int containerManageFavorites = 2131362149;

  public static int containerMatchCollect = 2131362150;

  public static int containerMatchMessages = 2131362151;

  public static int containerMessages = 2131362152;

  public static int containerName = 2131362153;

  public static int containerOrganize = 2131362154;

  public static int containerOrganizeDetail = 2131362155;

  public static int containerPickerHeader = 2131362156;

  public static int containerPickerOption = 2131362157;

  public static int containerPoint = 2131362158;

  public static int containerPt = 2131362159;

  public static int containerResult = 2131362160;

  public static int containerSearch = 2131362161;

  public static int containerStatistic = 2131362162;

  public static int containerStatus = 2131362163;

  public static int containerTeam = 2131362164;

  public static int containerTeamList = 2131362165;

  public static int containerTime = 2131362166;

  public static int containerTimelineBottom = 2131362167;

  public static int containerTimelineHeader = 2131362168;

  public static int containerTitle = 2131362169;

  public static int containerUr = 2131362170;

  public static int containerVideoView = 2131362171;

  public static int containerWebView = 2131362172;

  public static int containerZh = 2131362173;

  public static int containerZhRtw = 2131362174;

  public static int containerZuZhi = 2131362175;

  public static int container_author = 2131362176;

  public static int container_details = 2131362177;

  public static int container_followers = 2131362178;

  public static int container_hit = 2131362179;

  public static int container_hit_rate = 2131362180;

  public static int container_league = 2131362181;

  public static int container_legs = 2131362182;

  public static int container_metadata = 2131362183;

  public static int container_odds = 2131362184;

  public static int container_streak = 2131362185;

  public static int divider = 2131362220;

  public static int divider1 = 2131362221;

  public static int dotMatchMessagesUnread = 2131362222;

  public static int dotMessagesUnread = 2131362223;

  public static int dotUnread = 2131362224;

  public static int dragHandle = 2131362229;

  public static int edit_amount = 2131362240;

  /**
   * emptyView and empty_view are two different IDs (2131362245 and 2131362246). A layout using one
   * will not be matched by a lookup with the other.
   */
  public static int emptyView = 2131362245;

  public static int empty_view = 2131362246;

  public static int etAddress = 2131362253;

  public static int etInput = 2131362254;

  public static int etName = 2131362255;

  public static int etNickName = 2131362256;

  public static int etPhone = 2131362257;

  public static int etSearch = 2131362258;

  public static int exo_fullscreen_button = 2131362279;

  public static int fShowDetail = 2131362312;

  public static int firstItem = 2131362318;

  public static int flBetCart = 2131362328;

  public static int flBottom = 2131362329;

  public static int flCombo = 2131362330;

  public static int flContainer = 2131362331;

  public static int flData = 2131362332;

  public static int flDetailTitle = 2131362333;

  public static int flFilter = 2131362334;

  public static int flFirst = 2131362335;

  public static int flInput = 2131362336;

  public static int flOddsEdit = 2131362337;

  public static int flRank = 2131362338;

  public static int flShowOrHide = 2131362339;

  public static int flSingle = 2131362340;

  public static int flTitle = 2131362341;

  public static int fl_expand = 2131362342;

  public static int fl_item1 = 2131362343;

  public static int fl_item2 = 2131362344;

  public static int fl_pip = 2131362345;

  public static int fl_title = 2131362346;

  public static int flexTag = 2131362347;

  public static int grid_quick_amounts = 2131362362;

  public static int grid_results = 2131362363;

  public static int groupChampion = 2131362364;

  public static int groupItem = 2131362365;

  public static int groupMostPlayer = 2131362366;

  public static int guess_amount_row_bottom = 2131362370;

  public static int hasBackUpData = 2131362372;

  public static int hasTeamData = 2131362373;

  public static int haveData = 2131362374;

  public static int header_container = 2131362375;

  public static int hhHomeHot = 2131362377;

  public static int homeFragmentContainer = 2131362383;

  public static int hsScrollview = 2131362386;

  public static int imageContainer = 2131362394;

  public static int img = 2131362395;

  public static int imgAd = 2131362396;

  public static int imgAnimation = 2131362397;

  public static int imgArrow = 2131362398;

  public static int imgAvatar = 2131362399;

  public static int imgAwayStatus = 2131362400;

  public static int imgBack = 2131362401;

  public static int imgBanner = 2131362402;

  public static int imgCard = 2131362403;

  public static int imgClose = 2131362404;

  public static int imgCoin = 2131362405;

  public static int imgCoin2 = 2131362406;

  public static int imgCollect = 2131362407;

  public static int imgConfirmEye = 2131362408;

  public static int imgDaily = 2131362409;

  public static int imgDaily2 = 2131362410;

  public static int imgEmail = 2131362411;

  public static int imgEnd = 2131362412;

  public static int imgEye = 2131362413;

  public static int imgFace = 2131362414;

  public static int imgFacebook = 2131362415;

  public static int imgField = 2131362416;

  public static int imgFrom = 2131362417;

  public static int imgGameEnd = 2131362418;

  public static int imgGameStart = 2131362419;

  public static int imgGoogle = 2131362420;

  public static int imgHistory = 2131362421;

  public static int imgJersey = 2131362422;

  public static int imgKd = 2131362423;

  public static int imgKdGoal = 2131362424;

  public static int imgKdLogo = 2131362425;

  public static int imgLanguage = 2131362426;

  public static int imgLeague = 2131362427;

  public static int imgMatchMessages = 2131362428;

  public static int imgPip = 2131362429;

  public static int imgPlayer = 2131362430;

  public static int imgPredict = 2131362431;

  public static int imgRenew = 2131362432;

  public static int imgSend = 2131362433;

  public static int imgShare = 2131362434;

  public static int imgStatus = 2131362435;

  public static int imgTeam = 2131362436;

  public static int imgTeamList = 2131362437;

  public static int imgTitleShare = 2131362438;

  public static int imgTo = 2131362439;

  public static int imgToolBar = 2131362440;

  public static int imgTopAd = 2131362441;

  public static int imgTopKd = 2131362442;

  public static int imgTopLeague = 2131362443;

  public static int imgTopTeam = 2131362444;

  public static int imgTopZd = 2131362445;

  public static int imgVideoBack = 2131362446;

  public static int imgVideoBookmark = 2131362447;

  public static int imgZd = 2131362448;

  public static int imgZdGoal = 2131362449;

  public static int imgZdLogo = 2131362450;

  public static int inToolbar = 2131362452;

  public static int includeMatch1 = 2131362453;

  public static int includeMatch2 = 2131362454;

  public static int indicator = 2131362457;

  public static int inflateNoInternet = 2131362458;

  public static int inflateNoInternetFullScreen = 2131362459;

  public static int inflatePoint = 2131362460;

  public static int infoCard = 2131362462;

  public static int inner_fragment_container = 2131362464;

  public static int inputBar = 2131362465;

  public static int inputContainer = 2131362466;

  public static int iv1 = 2131362472;

  public static int ivANotify = 2131362473;

  public static int ivAd = 2131362474;

  public static int ivAi = 2131362475;

  public static int ivAllNotify = 2131362476;

  public static int ivAmericanOdds = 2131362477;

  public static int ivAnnouncements = 2131362478;

  public static int ivArea = 2131362479;

  public static int ivArrow = 2131362480;

  public static int ivAttachment = 2131362481;

  public static int ivAvatar = 2131362482;

  public static int ivAvatar2 = 2131362483;

  public static int ivAwayArraw = 2131362484;

  public static int ivAwayIcon = 2131362485;

  public static int ivAwayLogo = 2131362486;

  public static int ivAwayTeam = 2131362487;

  public static int ivAwayTeamS = 2131362488;

  public static int ivBBAllowNotification = 2131362489;

  public static int ivBBMatchEnd = 2131362490;

  public static int ivBBMatchStart = 2131362491;

  public static int ivBall = 2131362492;

  public static int ivBallTop = 2131362493;

  public static int ivBanner = 2131362494;

  public static int ivBbIcon = 2131362495;

  public static int ivBg = 2131362496;

  public static int ivBg1 = 2131362497;

  public static int ivCategoryIcon = 2131362498;

  public static int ivChampionIcon = 2131362499;

  public static int ivChangeOdds = 2131362500;

  public static int ivCheck = 2131362501;

  public static int ivCheckBox = 2131362502;

  public static int ivClear = 2131362503;

  public static int ivClearSearch = 2131362504;

  public static int ivClose = 2131362505;

  public static int ivCoin = 2131362506;

  public static int ivCoins = 2131362507;

  public static int ivCollect = 2131362508;

  public static int ivCompanyLogo = 2131362509;

  public static int ivCompetitionIcon = 2131362510;

  public static int ivCompetitionIcon2 = 2131362511;

  public static int ivCompetitionLogo = 2131362512;

  public static int ivCorner = 2131362513;

  public static int ivCover = 2131362514;

  public static int ivDel = 2131362515;

  public static int ivDeleteFace = 2131362516;

  public static int ivEmpty = 2131362517;

  public static int ivEuropeanOdds = 2131362518;

  public static int ivFailed = 2131362519;

  public static int ivFilterCompany = 2131362520;

  public static int ivFilterIcon = 2131362521;

  public static int ivFractionalOdds = 2131362522;

  public static int ivFullTime = 2131362523;

  public static int ivGoal = 2131362524;

  public static int ivHead = 2131362525;

  public static int ivHistory = 2131362526;

  public static int ivHomeArraw = 2131362527;

  public static int ivHomeIcon = 2131362528;

  public static int ivHomeLogo = 2131362529;

  public static int ivHomeSearch = 2131362530;

  public static int ivHomeTeam = 2131362531;

  public static int ivHomeTeamS = 2131362532;

  public static int ivHongKongOdds = 2131362533;

  public static int ivHot = 2131362534;

  public static int ivIcon = 2131362535;

  public static int ivIconDownLeft = 2131362536;

  public static int ivIconDownRight = 2131362537;

  public static int ivIconUpLeft = 2131362538;

  public static int ivIconUpRight = 2131362539;

  public static int ivImage = 2131362540;

  public static int ivKdAvatar = 2131362541;

  public static int ivLeague = 2131362542;

  public static int ivLeagueLogo = 2131362543;

  public static int ivLinUpBg = 2131362544;

  public static int ivLinUpBg2 = 2131362545;

  public static int ivLogo = 2131362546;

  public static int ivMatchCollect = 2131362547;

  public static int ivMatchStart = 2131362548;

  public static int ivOddsDown = 2131362549;

  public static int ivOddsDown1 = 2131362550;

  public static int ivOddsDown2 = 2131362551;

  public static int ivOddsDown3 = 2131362552;

  public static int ivOddsMore = 2131362553;

  public static int ivOddsUp = 2131362554;

  public static int ivOddsUp1 = 2131362555;

  public static int ivOddsUp2 = 2131362556;

  public static int ivOddsUp3 = 2131362557;

  public static int ivOpen = 2131362558;

  public static int ivPeople = 2131362559;

  public static int ivPerson = 2131362560;

  public static int ivPhoto = 2131362561;

  public static int ivPickerHeaderIcon = 2131362562;

  public static int ivPickerOptionLogo = 2131362563;

  public static int ivPointIcon = 2131362564;

  public static int ivPointRight = 2131362565;

  public static int ivPreview = 2131362566;

  public static int ivProduct = 2131362567;

  public static int ivRank = 2131362568;

  public static int ivRedCard = 2131362569;

  public static int ivReward = 2131362570;

  public static int ivRoundArraw = 2131362571;

  public static int ivSearch = 2131362572;

  public static int ivSeen = 2131362573;

  public static int ivServiceAllowNotification = 2131362574;

  public static int ivServiceEvents = 2131362575;

  public static int ivShare = 2131362576;

  public static int ivShowOrHide = 2131362577;

  public static int ivSportType = 2131362578;

  public static int ivState = 2131362579;

  public static int ivState3 = 2131362580;

  public static int ivStatus = 2131362581;

  public static int ivStep = 2131362582;

  public static int ivSupportMessages = 2131362583;

  public static int ivTag = 2131362584;

  public static int ivTeam = 2131362585;

  public static int ivTeamLogo = 2131362586;

  public static int ivTips = 2131362587;

  public static int ivToolBarBg = 2131362588;

  public static int ivTopBg = 2131362589;

  public static int ivTxt = 2131362590;

  public static int ivType = 2131362591;

  public static int ivVideoKd = 2131362592;

  public static int ivVideoZd = 2131362593;

  public static int ivXqy = 2131362594;

  public static int ivYellowCard = 2131362595;

  public static int ivZdAvatar = 2131362596;

  public static int iv_arrow = 2131362597;

  public static int iv_avatar = 2131362598;

  public static int iv_expand = 2131362599;

  public static int iv_locked = 2131362600;

  public static int iv_odds_down = 2131362601;

  public static int iv_odds_up = 2131362602;

  public static int iv_sport = 2131362603;

  public static int jerseyContainer = 2131362604;

  public static int joinNow = 2131362605;

  public static int layoutConfirmPassword = 2131362611;

  public static int layoutEmail = 2131362612;

  public static int layoutFeedback = 2131362613;

  public static int layoutOtp = 2131362614;

  public static int layoutPassword = 2131362615;

  public static int leading_container = 2131362616;

  public static int leagueName = 2131362617;

  public static int legacyContentContainer = 2131362621;

  public static int legendContainer = 2131362622;

  public static int lin1 = 2131362624;

  public static int lin2 = 2131362625;

  public static int linApplyAll = 2131362626;

  public static int linAway = 2131362627;

  public static int linAwayPlayerName = 2131362628;

  public static int linBottomInput = 2131362629;

  public static int linCompanyName = 2131362630;

  public static int linCoverInfo = 2131362631;

  public static int linData2 = 2131362632;

  public static int linFangshou = 2131362633;

  public static int linHistoryTitle = 2131362634;

  public static int linHome = 2131362635;

  public static int linHomeAway = 2131362636;

  public static int linHomePlayerName = 2131362637;

  public static int linItem1 = 2131362638;

  public static int linItem2 = 2131362639;

  public static int linItem3 = 2131362640;

  public static int linJinGong = 2131362641;

  public static int linKdVideo = 2131362642;

  public static int linLabel = 2131362643;

  public static int linLabelAway = 2131362644;

  public static int linLeagueInfo = 2131362645;

  public static int linLeft = 2131362646;

  public static int linMatchResult = 2131362647;

  public static int linMatchTopResult = 2131362648;

  public static int linMid = 2131362649;

  public static int linOddsAmount = 2131362650;

  public static int linPlayerIntro = 2131362651;

  public static int linPlayerIntro2 = 2131362652;

  public static int linReward = 2131362653;

  public static int linRight = 2131362654;

  public static int linScore = 2131362655;

  public static int linSelectPk = 2131362656;

  public static int linShortcut = 2131362657;

  public static int linShowHidden = 2131362658;

  public static int linShowHidden1 = 2131362659;

  public static int linStartTime = 2131362660;

  public static int linStatus = 2131362661;

  public static int linTags = 2131362662;

  public static int linTitle = 2131362663;

  public static int linTitleCenter = 2131362664;

  public static int linTop = 2131362665;

  public static int linZdVideo = 2131362666;

  public static int line = 2131362667;

  public static int linearAssist = 2131362671;

  public static int linearAtk = 2131362672;

  public static int linearAverageAtk = 2131362673;

  public static int linearAverageAtkOnTarget = 2131362674;

  public static int linearBlock = 2131362675;

  public static int linearFoul = 2131362676;

  public static int linearKeyPassRate = 2131362677;

  public static int linearMistake = 2131362678;

  public static int linearPassRate = 2131362679;

  public static int linearRed = 2131362680;

  public static int linearResolve = 2131362681;

  public static int linearSuccessPassRate = 2131362682;

  public static int linearTackle = 2131362683;

  public static int linearYellow = 2131362684;

  public static int llAllowNotify = 2131362687;

  public static int llBBItems = 2131362688;

  public static int llBBMessageNotify = 2131362689;

  public static int llBox = 2131362690;

  public static int llBtn = 2131362691;

  public static int llChange = 2131362692;

  public static int llChangeDownLeft = 2131362693;

  public static int llChangeDownRight = 2131362694;

  public static int llChangeUpLeft = 2131362695;

  public static int llChangeUpRight = 2131362696;

  public static int llCheckUpdate = 2131362697;

  public static int llCompany = 2131362698;

  public static int llContent = 2131362699;

  public static int llCreateTime = 2131362700;

  public static int llDeleteAccount = 2131362701;

  public static int llDraw = 2131362702;

  public static int llEmail = 2131362703;

  public static int llErrorStatus = 2131362704;

  public static int llFacebook = 2131362705;

  public static int llFilterPanel = 2131362706;

  public static int llFuWu = 2131362707;

  public static int llHint = 2131362708;

  public static int llHomeErrorStatus = 2131362709;

  public static int llInsFill = 2131362710;

  public static int llLeague = 2131362711;

  public static int llLeftBottom = 2131362712;

  public static int llLeftCenter = 2131362713;

  public static int llLegend = 2131362714;

  public static int llLose = 2131362715;

  public static int llMessageNotify = 2131362716;

  public static int llMiddle = 2131362717;

  public static int llModifyPwd = 2131362718;

  public static int llMsg = 2131362719;

  public static int llMsgItems = 2131362720;

  public static int llNickName = 2131362721;

  public static int llOdds = 2131362722;

  public static int llOddsEdit = 2131362723;

  public static int llOddsEmpty = 2131362724;

  public static int llOddsHints = 2131362725;

  public static int llPlayer = 2131362726;

  public static int llPri = 2131362727;

  public static int llReport = 2131362728;

  public static int llResult = 2131362729;

  public static int llRight = 2131362730;

  public static int llRightBottom = 2131362731;

  public static int llRightCenter = 2131362732;

  public static int llScreen = 2131362733;

  public static int llSearchResult = 2131362734;

  public static int llSelect1 = 2131362735;

  public static int llSelectArea = 2131362736;

  public static int llSelectAway = 2131362737;

  public static int llSelectCompetition = 2131362738;

  public static int llSelectHome = 2131362739;

  public static int llSelectParse = 2131362740;

  public static int llSelectRound = 2131362741;

  public static int llSelectSeason = 2131362742;

  public static int llSelectTeam = 2131362743;

  public static int llSelectType = 2131362744;

  public static int llSetting1 = 2131362745;

  public static int llSetting2 = 2131362746;

  public static int llSetting3 = 2131362747;

  public static int llStatus = 2131362748;

  public static int llSuc = 2131362749;

  public static int llSwitch = 2131362750;

  public static int llSwitchOpening = 2131362751;

  public static int llSwitchPre = 2131362752;

  public static int llTab = 2131362753;

  public static int llTermsAndCon = 2131362754;

  public static int llTiktok = 2131362755;

  public static int llTime = 2131362756;

  public static int llTimeQuarter = 2131362757;

  public static int llTitle = 2131362758;

  public static int llTop = 2131362759;

  public static int llTopHeaderRow = 2131362760;

  public static int llTopRightRow = 2131362761;

  public static int llTrans = 2131362762;

  public static int llTwitter = 2131362763;

  public static int llWin = 2131362764;

  public static int ll_just_result = 2131362765;

  public static int ll_top = 2131362766;

  public static int loading_content = 2131362767;

  public static int loading_touch_blocker = 2131362768;

  public static int lottie_main = 2131362771;

  public static int lyAdv = 2131362773;

  public static int lyAdvBanner = 2131362774;

  public static int lyAdvBottom = 2131362775;

  public static int lyBottomAdv = 2131362776;

  public static int lyTopAdv = 2131362777;

  public static int main = 2131362779;

  public static int nav_view = 2131362846;

  public static int nestScrollow = 2131362854;

  public static int noBackUpData = 2131362859;

  public static int noData = 2131362860;

  public static int noDataEvents = 2131362861;

  public static int noDataStatus = 2131362862;

  public static int noTeamData = 2131362865;

  public static int normalGroup = 2131362868;

  public static int nsView = 2131362874;

  public static int odds1x2 = 2131362875;

  public static int odds1x2Layout1 = 2131362876;

  public static int odds1x2Layout2 = 2131362877;

  public static int odds1x2Layout3 = 2131362878;

  public static int oddsBall = 2131362879;

  public static int oddsBallLayout1 = 2131362880;

  public static int oddsBallLayout2 = 2131362881;

  public static int oddsCorner = 2131362882;

  public static int oddsCornerLayout1 = 2131362883;

  public static int oddsCornerLayout2 = 2131362884;

  public static int oddsHandicap = 2131362885;

  public static int oddsHandicapLayout1 = 2131362886;

  public static int oddsHandicapLayout2 = 2131362887;

  public static int oval = 2131362909;

  public static int pAway = 2131362911;

  public static int pBar = 2131362912;

  public static int pKdBar = 2131362913;

  public static int pSession = 2131362914;

  public static int pWin = 2131362915;

  public static int pZdBar = 2131362916;

  public static int pZdBar2 = 2131362917;

  public static int participation = 2131362925;

  public static int pbFooter = 2131362929;

  public static int points = 2131362933;

  public static int profileFragment = 2131362938;

  public static int progress = 2131362939;

  public static int progressBar = 2131362940;

  public static int progressCnt = 2131362941;

  public static int progressFavoritePicker = 2131362942;

  public static int progress_expand = 2131362945;

  public static int progress_initial_loading = 2131362947;

  public static int progress_load_more = 2131362948;

  public static int progress_more = 2131362949;

  public static int progress_pending = 2131362950;

  public static int rbAll = 2131362953;

  public static int rbAst = 2131362954;

  public static int rbAway = 2131362955;

  public static int rbClearance = 2131362956;

  public static int rbDribbles = 2131362957;

  public static int rbDribblesWon = 2131362958;

  public static int rbFreePercentage = 2131362959;

  public static int rbGoals = 2131362960;

  public static int rbH2h = 2131362961;

  public static int rbHome = 2131362962;

  public static int rbMinute = 2131362963;

  public static int rbRed = 2131362964;

  public static int rbShot = 2131362965;

  public static int rbShotTarget = 2131362966;

  public static int rbShotsBlocked = 2131362967;

  public static int rbYellow = 2131362968;

  public static int rcKnockout = 2131362969;

  public static int rcMatches = 2131362970;

  public static int rcPoints = 2131362971;

  public static int rcShooter = 2131362972;

  /**
   * rcView and rc_view are separate IDs (2131362973 and 2131362974). The same applies to
   * refreshLayout and refresh_layout (2131362980 and 2131362981).
   */
  public static int rcView = 2131362973;

  public static int rc_view = 2131362974;

  public static int rectangle = 2131362975;

  public static int recyclerView = 2131362977;

  public static int recyclerViewMatch = 2131362978;

  public static int recyclerViewStatistic = 2131362979;

  public static int refreshLayout = 2131362980;

  public static int refresh_layout = 2131362981;

  public static int reportContainer = 2131362982;

  public static int rgSelectTeam = 2131362987;

  public static int rl1 = 2131362992;

  public static int rowsContainer = 2131362997;

  public static int rvAway = 2131362999;

  public static int rvChat = 2131363000;

  public static int rvFace = 2131363001;

  public static int rvFavoriteFilters = 2131363002;

  public static int rvFavoritePicker = 2131363003;

  public static int rvHeader = 2131363004;

  public static int rvHistory = 2131363005;

  public static int rvHome = 2131363006;

  public static int rvHw = 2131363007;

  public static int rvLastGames = 2131363008;

  public static int rvLeagues = 2131363009;

  public static int rvList = 2131363010;

  public static int rvLogs = 2131363011;

  public static int rvMatches = 2131363012;

  public static int rvMessages = 2131363013;

  public static int rvPhotos = 2131363014;

  public static int rvQf = 2131363015;

  public static int rvSearchList = 2131363016;

  public static int rvSku = 2131363017;

  public static int rvSmy = 2131363018;

  public static int rvSportType = 2131363019;

  public static int rvTabs = 2131363020;

  public static int rvZc = 2131363021;

  public static int rv_event = 2131363022;

  public static int rv_market_rows = 2131363023;

  public static int rv_plans = 2131363024;

  public static int rv_teams = 2131363025;

  public static int sc_view = 2131363029;

  public static int scrollContent = 2131363033;

  public static int scrollView = 2131363036;

  public static int searchWidget = 2131363038;

  public static int seekBar1 = 2131363049;

  public static int sendingCancel = 2131363053;

  public static int sendingIndicator = 2131363054;

  public static int sendingProgress = 2131363055;

  public static int singUp = 2131363063;

  public static int sivAwayCoach = 2131363064;

  public static int sivHead = 2131363065;

  public static int sivHomeCoach = 2131363066;

  public static int slide_image_view = 2131363070;

  public static int spinnerRecyclerView = 2131363086;

  public static int statisticsNoData = 2131363110;

  public static int statusBar = 2131363111;

  public static int stickyContainerFavoriteFilter = 2131363113;

  public static int stickyDivider = 2131363114;

  public static int stickyFavoriteTitle = 2131363115;

  public static int stickyHeaderSwitcher = 2131363116;

  public static int stickyRvFavoriteFilters = 2131363117;

  public static int stickySearchResult = 2131363118;

  public static int stickyTabLayout = 2131363119;

  public static int stickyTopRow = 2131363120;

  public static int swApiRequestDebug = 2131363127;

  public static int swOnly = 2131363128;

  public static int switchTouchTarget = 2131363129;

  public static int tBg = 2131363130;

  public static int tabBox = 2131363131;

  public static int tabDivider = 2131363132;

  public static int tabGroup = 2131363133;

  public static int tabLayout = 2131363134;

  public static int tabSportsType = 2131363136;

  public static int tabText = 2131363137;

  public static int tabView = 2131363138;

  /**
   * The tag_* entries are used as keys for View.setTag(int, Object) and getTag(int). The key must
   * be a resource ID like these, because the platform rejects keys outside the application
   * resource range. Each key holds its own value independently of the plain view tag.
   */
  public static int tag_bet_bg_res = 2131363143;

  public static int tag_common_match_view = 2131363144;

  public static int tag_image_url = 2131363145;

  public static int tag_match_collect_collectable = 2131363146;

  /**
   * tag_match_collect_id, tag_match_collect_collectable and tag_match_collect_requesting are three
   * separate keys (2131363147, 2131363146 and 2131363148). Values stored under one are not visible
   * through the others.
   */
  public static int tag_match_collect_id = 2131363147;

  public static int tag_match_collect_requesting = 2131363148;

  /**
   * tag_odds_blink_job keys per-view state stored under its own ID. Reusing this ID for another
   * purpose would overwrite whatever object is stored there on the same view.
   */
  public static int tag_odds_blink_job = 2131363149;

  public static int tbView = 2131363159;

  public static int teamVS = 2131363160;

  public static int textTitle = 2131363167;

  public static int textView1 = 2131363169;

  public static int timeOverlay = 2131363181;

  public static int title = 2131363182;

  public static int titleGroup = 2131363184;

  public static int title_container = 2131363185;

  public static int tlMatchType = 2131363187;

  public static int tlSearch = 2131363188;

  public static int toLogin = 2131363189;

  public static int toastContainer = 2131363190;

  public static int toastText = 2131363191;

  public static int toolbar = 2131363193;

  public static int topBar = 2131363195;

  public static int topBorder = 2131363196;

  public static int total_odds_row_bottom = 2131363198;

  public static int tv1 = 2131363211;

  public static int tv2 = 2131363212;

  public static int tv3 = 2131363213;

  public static int tvAge = 2131363214;

  public static int tvAllNotification = 2131363215;

  public static int tvAmount = 2131363216;

  public static int tvApiRequestDebug = 2131363217;

  public static int tvArea = 2131363218;

  public static int tvAttack = 2131363219;

  public static int tvAvailablePoint = 2131363220;

  public static int tvAvailablePointLabel = 2131363221;

  public static int tvAveOdds = 2131363222;

  public static int tvAver = 2131363223;

  public static int tvAvgGoals = 2131363224;

  public static int tvAvppg = 2131363225;

  public static int tvAway = 2131363226;

  public static int tvAwayAllScore = 2131363227;

  public static int tvAwayCoach = 2131363228;

  public static int tvAwayHalfScore = 2131363229;

  public static int tvAwayName = 2131363230;

  public static int tvAwayPlayerNumber = 2131363231;

  public static int tvAwayPlayerPosition = 2131363232;

  public static int tvAwayScore = 2131363233;

  public static int tvAwayScoreOver = 2131363234;

  public static int tvAwayTeam = 2131363235;

  public static int tvAwayWin = 2131363236;

  public static int tvBBAllowNotification = 2131363237;

  public static int tvBBMatchEnd = 2131363238;

  public static int tvBBMatchStart = 2131363239;

  public static int tvBb = 2131363240;

  public static int tvBetCnt = 2131363241;

  public static int tvBetMoney = 2131363242;

  public static int tvBetTxt = 2131363243;

  public static int tvBetTypeName = 2131363244;

  public static int tvBets = 2131363245;

  public static int tvBirthday = 2131363246;

  public static int tvBody = 2131363247;

  public static int tvBr = 2131363248;

  public static int tvCancel = 2131363249;

  public static int tvCardNumber = 2131363250;

  public static int tvCategoryDate = 2131363251;

  public static int tvCell = 2131363252;

  public static int tvChampionName = 2131363253;

  public static int tvChangeTime = 2131363254;

  public static int tvClaimAmount = 2131363255;

  public static int tvClearances = 2131363256;

  public static int tvClubName = 2131363257;

  public static int tvCoin = 2131363258;

  public static int tvCompany = 2131363259;

  public static int tvCompanyName = 2131363260;

  public static int tvCompanyT = 2131363261;

  public static int tvCompetitionName = 2131363262;

  public static int tvConnectStatus = 2131363263;

  public static int tvContent = 2131363264;

  public static int tvContractExpiry = 2131363265;

  public static int tvCorner = 2131363266;

  public static int tvCountry = 2131363267;

  public static int tvCreateTime = 2131363268;

  public static int tvCrosses = 2131363269;

  public static int tvData = 2131363270;

  public static int tvDataTitle = 2131363271;

  public static int tvDataType = 2131363272;

  public static int tvDate = 2131363273;

  public static int tvDateHeader = 2131363274;

  public static int tvDefensive1 = 2131363275;

  public static int tvDefensive3 = 2131363276;

  public static int tvDesc = 2131363277;

  public static int tvDff = 2131363278;

  public static int tvDnp = 2131363279;

  public static int tvDraw = 2131363280;

  public static int tvDrawRate = 2131363281;

  public static int tvDribble = 2131363282;

  public static int tvDuration = 2131363283;

  public static int tvDuration10s = 2131363284;

  public static int tvDuration20s = 2131363285;

  public static int tvDuration30s = 2131363286;

  public static int tvDurationAll = 2131363287;

  public static int tvDurationCustom = 2131363288;

  public static int tvDurationLabel = 2131363289;

  public static int tvEmail = 2131363290;

  public static int tvEmpty = 2131363291;

  public static int tvErrTips = 2131363292;

  public static int tvError = 2131363293;

  public static int tvFavoritePickerEmpty = 2131363294;

  public static int tvFavoriteTitle = 2131363295;

  public static int tvFc = 2131363296;

  public static int tvFilterName = 2131363297;

  public static int tvFilterSize = 2131363298;

  public static int tvFooter = 2131363299;

  public static int tvFt = 2131363300;

  public static int tvFullTime = 2131363301;

  public static int tvDaltaVo = 2131363302;

  public static int tvGb = 2131363303;

  public static int tvGoLogin = 2131363304;

  public static int tvGoal = 2131363305;

  public static int tvGoalLost = 2131363306;

  public static int tvGoingTime = 2131363307;

  public static int tvGuessMoney = 2131363308;

  public static int tvH = 2131363309;

  public static int tvHLS = 2131363310;

  public static int tvHLX = 2131363311;

  public static int tvHRS = 2131363312;

  public static int tvHRX = 2131363313;

  public static int tvHeadCoach = 2131363314;

  public static int tvHeight = 2131363315;

  public static int tvHeightWeight = 2131363316;

  public static int tvHint = 2131363317;

  public static int tvHistory = 2131363318;

  public static int tvHistoryTitle = 2131363319;

  public static int tvHome = 2131363320;

  public static int tvHomeAllScore = 2131363321;

  public static int tvHomeCoach = 2131363322;

  public static int tvHomeHalfScore = 2131363323;

  public static int tvHomeName = 2131363324;

  public static int tvHomeScore = 2131363325;

  public static int tvHomeScoreOver = 2131363326;

  public static int tvHomeSearchHint = 2131363327;

  public static int tvHomeStadium = 2131363328;

  public static int tvHomeTeam = 2131363329;

  public static int tvHomeWin = 2131363330;

  public static int tvInitialOdd = 2131363331;

  public static int tvInterceptions = 2131363332;

  public static int tvJerseyNumber = 2131363333;

  public static int tvJinQiu = 2131363334;

  public static int tvKdScore = 2131363335;

  public static int tvKey = 2131363336;

  public static int tvLabel = 2131363337;

  public static int tvLast10 = 2131363338;

  public static int tvLast20 = 2131363339;

  public static int tvLastMatch = 2131363340;

  public static int tvLastTitle = 2131363341;

  public static int tvLeague = 2131363342;

  public static int tvLeagueIn = 2131363343;

  public static int tvLeagueName = 2131363344;

  public static int tvLeftBtn = 2131363345;

  public static int tvLeftSeason = 2131363346;

  public static int tvLegacyUpdateTime = 2131363347;

  public static int tvLine = 2131363348;

  public static int tvLineOver = 2131363349;

  public static int tvLiveMatchOdd = 2131363350;

  public static int tvLogin = 2131363351;

  public static int tvLogout = 2131363352;

  public static int tvLongBall = 2131363353;

  public static int tvLose = 2131363354;

  public static int tvLoseRate = 2131363355;

  public static int tvLost = 2131363356;

  public static int tvM = 2131363357;

  public static int tvManageFavorites = 2131363358;

  public static int tvMarketLine = 2131363359;

  public static int tvMarketValue = 2131363360;

  public static int tvMatchName = 2131363361;

  public static int tvMatchResult = 2131363362;

  public static int tvMatchSize = 2131363363;

  public static int tvMatchStart = 2131363364;

  public static int tvMatchTime = 2131363365;

  public static int tvMention = 2131363366;

  public static int tvMethod = 2131363367;

  public static int tvMg = 2131363368;

  public static int tvMistake = 2131363369;

  public static int tvMoney = 2131363370;

  public static int tvMonth = 2131363371;

  public static int tvMostPlayer = 2131363372;

  public static int tvMostPlayerTag = 2131363373;

  public static int tvMsg = 2131363374;

  public static int tvName = 2131363375;

  public static int tvNewOdds = 2131363376;

  public static int tvNewVersion = 2131363377;

  public static int tvNickName = 2131363378;

  public static int tvNickNameNum = 2131363379;

  public static int tvNoData = 2131363380;

  public static int tvNoMatch = 2131363381;

  public static int tvNum = 2131363382;

  public static int tvOdds = 2131363383;

  public static int tvOdds1 = 2131363384;

  public static int tvOdds2 = 2131363385;

  public static int tvOdds3 = 2131363386;

  public static int tvOddsName = 2131363387;

  public static int tvOddsType1 = 2131363388;

  public static int tvOddsType2 = 2131363389;

  public static int tvOddsType3 = 2131363390;

  public static int tvOffensive1 = 2131363391;

  public static int tvOffensive2 = 2131363392;

  public static int tvOffensive3 = 2131363393;

  public static int tvOffensive4 = 2131363394;

  public static int tvOffensive5 = 2131363395;

  public static int tvOffensive6 = 2131363396;

  public static int tvOrder = 2131363397;

  public static int tvOrderNum = 2131363398;

  public static int tvParse = 2131363399;

  public static int tvPath = 2131363400;

  public static int tvPct = 2131363401;

  public static int tvPickerHeaderMatchCount = 2131363402;

  public static int tvPickerHeaderName = 2131363403;

  public static int tvPickerOptionMatchCount = 2131363404;

  public static int tvPickerOptionName = 2131363405;

  public static int tvPk = 2131363406;

  public static int tvPlayerAway = 2131363407;

  public static int tvPlayerDraw = 2131363408;

  public static int tvPlayerHome = 2131363409;

  public static int tvPlayerIntro = 2131363410;

  public static int tvPlayerIntro2 = 2131363411;

  public static int tvPlayerName = 2131363412;

  public static int tvPlayerName2 = 2131363413;

  public static int tvPlayerNumber = 2131363414;

  public static int tvPlayerPosition = 2131363415;

  public static int tvPoint = 2131363416;

  public static int tvPointTeamName = 2131363417;

  public static int tvPoints = 2131363418;

  public static int tvPointsUse = 2131363419;

  public static int tvPosition = 2131363420;

  public static int tvPreMatchOdd = 2131363421;

  public static int tvPrice = 2131363422;

  public static int tvProduct = 2131363423;

  public static int tvProductName = 2131363424;

  public static int tvProductType = 2131363425;

  public static int tvQuarter = 2131363426;

  public static int tvRank = 2131363427;

  public static int tvRate = 2131363428;

  public static int tvRedCard = 2131363429;

  public static int tvRedDot = 2131363430;

  public static int tvRedeemTime = 2131363431;

  public static int tvRedeemedPoint = 2131363432;

  public static int tvRedreemText = 2131363433;

  public static int tvRegion = 2131363434;

  public static int tvRemainingPoint = 2131363435;

  public static int tvRemainingUsage = 2131363436;

  public static int tvRemark = 2131363437;

  public static int tvRequestTime = 2131363438;

  public static int tvResult = 2131363439;

  public static int tvRightBtn = 2131363440;

  public static int tvRollMatchCnt = 2131363441;

  public static int tvRound = 2131363442;

  public static int tvSave = 2131363443;

  public static int tvSaves = 2131363444;

  public static int tvSearchResult = 2131363445;

  public static int tvSeason = 2131363446;

  public static int tvSeasonYear = 2131363447;

  public static int tvSelectedPoint = 2131363448;

  public static int tvSelectedPrice = 2131363449;

  public static int tvSession = 2131363450;

  public static int tvSessionEnd = 2131363451;

  public static int tvSessionStart = 2131363452;

  public static int tvShooterName = 2131363453;

  public static int tvSj = 2131363454;

  public static int tvSortLabel = 2131363455;

  public static int tvSortNewest = 2131363456;

  public static int tvSortSlowest = 2131363457;

  public static int tvSotpg = 2131363458;

  public static int tvSource = 2131363459;

  public static int tvSp = 2131363460;

  public static int tvSpg = 2131363461;

  public static int tvSportName = 2131363462;

  public static int tvStartDate = 2131363463;

  public static int tvStartTime = 2131363464;

  public static int tvState = 2131363465;

  public static int tvState3 = 2131363466;

  public static int tvStatus = 2131363467;

  public static int tvStl = 2131363468;

  public static int tvStr = 2131363469;

  public static int tvSubtitle = 2131363470;

  public static int tvSummary = 2131363471;

  public static int tvSystemNotice = 2131363472;

  public static int tvT0 = 2131363473;

  public static int tvT1 = 2131363474;

  public static int tvT2 = 2131363475;

  public static int tvTabAll = 2131363476;

  public static int tvTabFailed = 2131363477;

  public static int tvTabNotice = 2131363478;

  public static int tvTabWarning = 2131363479;

  public static int tvTackles = 2131363480;

  public static int tvTagName = 2131363481;

  public static int tvTeam = 2131363482;

  public static int tvTeamName = 2131363483;

  public static int tvText = 2131363484;

  public static int tvTime = 2131363485;

  public static int tvTips = 2131363486;

  public static int tvTitle = 2131363487;

  public static int tvTitle1 = 2131363488;

  public static int tvTitle2 = 2131363489;

  public static int tvTitle3 = 2131363490;

  public static int tvTm = 2131363491;

  public static int tvTopLeagueName = 2131363492;

  public static int tvTopMatchTime = 2131363493;

  public static int tvTopTeamName = 2131363494;

  public static int tvTotal = 2131363495;

  public static int tvTotalOdds = 2131363496;

  public static int tvTypeName = 2131363497;

  public static int tvUpdateTime = 2131363498;

  public static int tvUsageLimit = 2131363499;

  public static int tvValue = 2131363500;

  public static int tvVersion = 2131363501;

  public static int tvVideoKd = 2131363502;

  public static int tvVideoScore = 2131363503;

  public static int tvVideoZd = 2131363504;

  public static int tvVs = 2131363505;

  public static int tvWarning = 2131363506;

  public static int tvWeekBest = 2131363507;

  public static int tvWeight = 2131363508;

  public static int tvWin = 2131363509;

  public static int tvWinRate = 2131363510;

  public static int tvX = 2131363511;

  public static int tvYear = 2131363512;

  public static int tvYellowCard = 2131363513;

  public static int tvYueWei = 2131363514;

  public static int tvZdScore = 2131363515;

  public static int tv_author = 2131363516;

  public static int tv_author_type = 2131363517;

  public static int tv_bet_side = 2131363518;

  public static int tv_category = 2131363519;

  public static int tv_company = 2131363520;

  public static int tv_company_name = 2131363521;

  public static int tv_competition = 2131363522;

  public static int tv_followers = 2131363523;

  public static int tv_header_away = 2131363524;

  public static int tv_header_home = 2131363525;

  public static int tv_hit = 2131363526;

  public static int tv_hit_count = 2131363527;

  public static int tv_hit_rate = 2131363528;

  public static int tv_intro = 2131363529;

  public static int tv_join_label = 2131363530;

  public static int tv_joined = 2131363531;

  public static int tv_leading_label = 2131363532;

  public static int tv_leg_count = 2131363533;

  public static int tv_load_more = 2131363534;

  public static int tv_market_title = 2131363535;

  public static int tv_metadata = 2131363536;

  public static int tv_name = 2131363537;

  public static int tv_odds = 2131363538;

  public static int tv_old_odds = 2131363539;

  public static int tv_plan_name = 2131363540;

  public static int tv_play_name = 2131363541;

  public static int tv_recent_matches = 2131363542;

  public static int tv_selection = 2131363543;

  public static int tv_selection_label = 2131363544;

  public static int tv_selection_odds = 2131363545;

  public static int tv_start_time = 2131363546;

  public static int tv_state_message = 2131363547;

  public static int tv_status = 2131363548;

  public static int tv_streak = 2131363549;

  public static int tv_teams = 2131363550;

  public static int tv_total_amount = 2131363551;

  public static int tv_total_odds = 2131363552;

  public static int txtANotification = 2131363553;

  public static int txtANotificationDesc = 2131363554;

  public static int txtAssist = 2131363555;

  public static int txtAssistNumber = 2131363556;

  public static int txtAverageAtk = 2131363557;

  public static int txtAverageAtkOnTarget = 2131363558;

  public static int txtAway = 2131363559;

  public static int txtAwayPlayerName = 2131363560;

  public static int txtAwayTime = 2131363561;

  public static int txtBalance = 2131363562;

  public static int txtBet = 2131363563;

  public static int txtBetAmount = 2131363564;

  public static int txtBlock = 2131363565;

  public static int txtCheckEmail = 2131363566;

  public static int txtCombo = 2131363567;

  public static int txtConfirmPassword = 2131363568;

  public static int txtDailyPoint = 2131363569;

  public static int txtDailyPoint2 = 2131363570;

  public static int txtDailyPointReward = 2131363571;

  public static int txtDailyPointReward2 = 2131363572;

  public static int txtDailyPointReward3 = 2131363573;

  public static int txtDash = 2131363574;

  public static int txtDate = 2131363575;

  public static int txtDateTime = 2131363576;

  public static int txtDateYear = 2131363577;

  public static int txtDay = 2131363578;

  public static int txtDesc = 2131363579;

  public static int txtDetail = 2131363580;

  public static int txtEmail = 2131363581;

  public static int txtErrorConfirmPass = 2131363582;

  public static int txtErrorEmail = 2131363583;

  public static int txtErrorPass = 2131363584;

  public static int txtFacebook = 2131363585;

  public static int txtFeedback = 2131363586;

  public static int txtFive = 2131363587;

  public static int txtForgotPassword = 2131363588;

  public static int txtFoul = 2131363589;

  public static int txtFour = 2131363590;

  public static int txtFrom = 2131363591;

  public static int txtGoal = 2131363592;

  public static int txtGoalNumber = 2131363593;

  public static int txtGoogle = 2131363594;

  public static int txtHost = 2131363595;

  public static int txtKdName = 2131363596;

  public static int txtKdScore = 2131363597;

  public static int txtKeyPassRate = 2131363598;

  public static int txtLeague = 2131363599;

  public static int txtLineUp = 2131363600;

  public static int txtMatchName = 2131363601;

  public static int txtMatchRound = 2131363602;

  public static int txtMatchStatus = 2131363603;

  public static int txtMatchTime = 2131363604;

  public static int txtMaxFeedback = 2131363605;

  public static int txtMenu = 2131363606;

  public static int txtMenuForLeague = 2131363607;

  public static int txtMistake = 2131363608;

  public static int txtMsg = 2131363609;

  public static int txtName = 2131363610;

  public static int txtNoInternet = 2131363611;

  public static int txtNotice = 2131363612;

  public static int txtNumber = 2131363613;

  public static int txtOdd = 2131363614;

  public static int txtOddAmount = 2131363615;

  public static int txtOddsAmount = 2131363616;

  public static int txtOne = 2131363617;

  public static int txtPassRate = 2131363618;

  public static int txtPassword = 2131363619;

  public static int txtPlayerName = 2131363620;

  public static int txtPlayerNumber = 2131363621;

  public static int txtPlayerNumber1 = 2131363622;

  public static int txtPlayerPos = 2131363623;

  public static int txtPoint = 2131363624;

  public static int txtPointBalance = 2131363625;

  public static int txtPrice = 2131363626;

  public static int txtRed = 2131363627;

  public static int txtRegister = 2131363628;

  public static int txtResend = 2131363629;

  public static int txtResolve = 2131363630;

  public static int txtScore = 2131363631;

  public static int txtSix = 2131363632;

  public static int txtStatus = 2131363633;

  public static int txtSuccessPassRate = 2131363634;

  public static int txtTNC = 2131363635;

  public static int txtTackle = 2131363636;

  public static int txtTeamBet = 2131363637;

  public static int txtTeamName = 2131363638;

  public static int txtThird = 2131363639;

  public static int txtTime = 2131363640;

  public static int txtTime2 = 2131363641;

  public static int txtTitle = 2131363642;

  public static int txtTitle2 = 2131363643;

  public static int txtTo = 2131363644;

  public static int txtToolBarTitle = 2131363645;

  public static int txtTopKdScore = 2131363646;

  public static int txtTopVs = 2131363647;

  public static int txtTopZdScore = 2131363648;

  public static int txtTwo = 2131363649;

  public static int txtUsername = 2131363650;

  public static int txtValue = 2131363651;

  public static int txtVersionName = 2131363652;

  public static int txtVs = 2131363653;

  public static int txtWeather = 2131363654;

  public static int txtYellow = 2131363655;

  public static int txtZd = 2131363656;

  public static int txtZdName = 2131363657;

  public static int txtZdScore = 2131363658;

  public static int underline = 2131363660;

  public static int updateContainer = 2131363665;

  public static int vBg = 2131363667;

  public static int vBg1 = 2131363668;

  public static int vBg2 = 2131363669;

  public static int vBottom = 2131363670;

  public static int vBottom1 = 2131363671;

  public static int vBottom2 = 2131363672;

  public static int vChoice = 2131363673;

  public static int vClickItem = 2131363674;

  public static int vClose = 2131363675;

  public static int vCloseDetail = 2131363676;

  public static int vDel = 2131363677;

  public static int vLeague = 2131363678;

  public static int vLine = 2131363679;

  public static int vLine1 = 2131363680;

  public static int vLine2 = 2131363681;

  public static int vLineBottom = 2131363682;

  public static int vPointSummaryDivider = 2131363683;

  public static int vRight = 2131363684;

  public static int vRoot = 2131363685;

  public static int vShowParent = 2131363686;

  public static int vStatusBg = 2131363687;

  public static int vStubNoInternet = 2131363688;

  public static int vStubNoInternetFullScreen = 2131363689;

  public static int vStubPoint = 2131363690;

  public static int vTeam = 2131363691;

  public static int vTop = 2131363692;

  public static int vVLine = 2131363693;

  public static int vXqyP = 2131363694;

  public static int v_back = 2131363695;

  public static int v_box_right = 2131363696;

  public static int v_decrease = 2131363697;

  public static int v_increase = 2131363698;

  public static int videoView = 2131363700;

  public static int view = 2131363702;

  public static int viewDot = 2131363703;

  public static int viewGameStart = 2131363704;

  public static int viewHeader = 2131363705;

  public static int viewPager = 2131363706;

  public static int viewSplit = 2131363707;

  public static int view_overflow_fade = 2131363709;

  public static int view_play_separator = 2131363710;

  public static int vpKnockout = 2131363718;

  public static int vpMatch = 2131363719;

  public static int vpSearch = 2131363720;

  public static int vvLine = 2131363721;

  public static int webDescription = 2131363722;

  /**
   * webView is the last entry and has the highest ID here: 2131363723, which is 0x7F0A0B8B. Its
   * entry index of 0x0B8B (2955) stays well below the 16-bit limit of 65535 for a single type.
   */
  public static int webView = 2131363723;
}
