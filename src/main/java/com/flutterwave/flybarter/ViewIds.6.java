package com.flutterwave.flybarter;

// View identifier constants for share, sign-out, sort, spending, tab, text and zoom views.
public final class ViewIds {
    /**
     * Every value given in this class equals 2131364158, the value of shareLinkTv, plus the number
     * of declarations between that field and this one. zoomSessionLayout is 487 declarations
     * further down and holds 2131364645, which is 487 higher. So the numbers follow declaration
     * order exactly. Inserting, removing or renaming a field keeps this run only if every later
     * value is shifted to match.
     */
    public static final int shareLay;
    public static final int shareLinkBtn;
    /**
     * Fields with an initializer are compile-time constants. Classes that read them keep the
     * number they had when those classes were compiled, so a changed value reaches them only after
     * they are rebuilt. Only these fields can serve as case labels in a switch. Fields declared
     * here without a value cannot.
     */
    public static final int shareLinkTv = 2131364158;
    public static final int shareLinkValueTv;
    public static final int shareTitleTV;
    /**
     * shareTv is 2131364161, three above shareLinkTv. The two numbers in between line up with
     * shareLinkValueTv and shareTitleTV, which carry no value on their lines.
     */
    public static final int shareTv = 2131364161;
    public static final int sharedValueSet = 2131364162;
    public static final int sharedValueUnset = 2131364163;
    public static final int sheet_root = 2131364164;
    public static final int sheet_view = 2131364165;
    public static final int shoppingBagIV;
    public static final int shortcut = 2131364167;
    public static final int showCustom = 2131364168;
    public static final int showHome = 2131364169;
    public static final int showTitle = 2131364170;
    public static final int shutterEffectContainer = 2131364171;
    public static final int sideBySideLayout = 2131364172;
    public static final int signInNote;
    public static final int signOutDivider = 2131364174;
    public static final int signOutIconIV = 2131364175;
    public static final int signOutLay;
    public static final int signOutTV;
    public static final int signUpCheckIV;
    public static final int signupContainer = 2131364179;
    public static final int sin = 2131364180;
    public static final int siteRange = 2131364181;
    public static final int skipBtn;
    /**
     * Names are ordered by character code, not by word. skipCollapsed (2131364183) comes before
     * skip_button (2131364184) because an uppercase letter sorts before the underscore.
     * skip_button comes before skipped (2131364185) because the underscore sorts before a
     * lowercase letter.
     */
    public static final int skipCollapsed = 2131364183;
    public static final int skip_button = 2131364184;
    public static final int skipped = 2131364185;
    public static final int slide = 2131364186;
    public static final int sliding_tabs = 2131364187;
    public static final int small = 2131364188;
    public static final int smallHelpView = 2131364189;
    public static final int smallLabel = 2131364190;
    public static final int smallProgressBar;
    public static final int snNumberTV;
    public static final int snackbar_action = 2131364193;
    public static final int snackbar_text = 2131364194;
    public static final int snap = 2131364195;
    public static final int snapMargins = 2131364196;
    public static final int socialMediaLay = 2131364197;
    public static final int socialMediaTV;
    public static final int social_button_layout = 2131364199;
    public static final int software = 2131364200;
    public static final int soldOutTV;
    public static final int solutionAlreadyTxt = 2131364202;
    public static final int sortCode = 2131364203;
    public static final int sortCodeEt;
    public static final int sortCodeName = 2131364205;
    public static final int south = 2131364206;
    public static final int space_around = 2131364207;
    public static final int space_between = 2131364208;
    public static final int space_evenly = 2131364209;
    public static final int spacer = 2131364210;
    public static final int specialCharacterCheckTV;
    public static final int spendTv;
    public static final int spinKitActivityIndicator = 2131364213;
    public static final int spinnerContainer = 2131364214;
    public static final int spline = 2131364215;
    public static final int split_action_bar = 2131364216;
    public static final int spread = 2131364217;
    public static final int spread_inside = 2131364218;
    public static final int square = 2131364219;
    public static final int src_atop = 2131364220;
    public static final int src_in = 2131364221;
    public static final int src_over = 2131364222;
    public static final int stagingModeBannerLay = 2131364223;
    public static final int standard = 2131364224;
    public static final int standardColor;
    public static final int starIV;
    public static final int start = 2131364227;
    public static final int startDateET;
    public static final int startFundingBtn;
    public static final int startHorizontal = 2131364230;
    public static final int startToEnd = 2131364231;
    public static final int startVertical = 2131364232;
    public static final int start_date_group = 2131364233;
    public static final int stateLabel = 2131364234;
    public static final int stateTv = 2131364235;
    public static final int statementTypeET;
    public static final int staticLayout = 2131364237;
    public static final int staticPostLayout = 2131364238;
    public static final int statsHeaderIV = 2131364239;
    public static final int statsLay;
    public static final int statusRoot = 2131364241;
    public static final int statusTV;
    public static final int status_bar_latest_event_content = 2131364243;
    public static final int stepIV;
    public static final int stepTV;
    public static final int stickerIv = 2131364246;
    public static final int stop = 2131364247;
    public static final int stopCardGettingChargedTV;
    public static final int stretch = 2131364249;
    public static final int subRecyclerView;
    public static final int subTitleTV;
    public static final int subTotalLabelTV = 2131364252;
    public static final int subTotalTV;
    public static final int subZoomFrame = 2131364254;
    /**
     * submenuarrow (2131364255) follows subZoomFrame (2131364254) because every uppercase letter
     * sorts before every lowercase one. A new name's place, and with it its number, has to be
     * found by that rule.
     */
    public static final int submenuarrow = 2131364255;
    public static final int submit_area = 2131364256;
    public static final int subscription = 2131364257;
    public static final int subscription2 = 2131364258;
    public static final int subtitleTV;
    public static final int subtitleTV2;
    public static final int successIconIV = 2131364261;
    public static final int success_image = 2131364262;
    public static final int swap = 2131364263;
    public static final int swiftCodeET;
    public static final int swipeContainer;
    public static final int swipeRefreshLay;
    public static final int swipeRefreshLayout;
    public static final int switchBtn;
    public static final int switchDarkModeDivider = 2131364269;
    public static final int switchDarkModeIconIV = 2131364270;
    public static final int switchDarkModeLay;
    public static final int switchPosition = 2131364272;
    public static final int switchThemeBtn;
    public static final int t1 = 2131364274;
    public static final int t2 = 2131364275;
    public static final int t3 = 2131364276;
    public static final int tabHost = 2131364277;
    public static final int tabLayout;
    public static final int tabMode = 2131364279;
    public static final int tab_cards = 2131364280;
    public static final int tab_deals = 2131364281;
    public static final int tab_home = 2131364282;
    public static final int tab_layout;
    public static final int tab_more = 2131364284;
    public static final int tab_spending = 2131364285;
    public static final int tabs = 2131364286;
    public static final int tagIv;
    public static final int tagTv;
    public static final int tag_accessibility_actions = 2131364289;
    public static final int tag_accessibility_clickable_spans = 2131364290;
    public static final int tag_accessibility_heading = 2131364291;
    public static final int tag_accessibility_pane_title = 2131364292;
    public static final int tag_screen_reader_focusable = 2131364293;
    public static final int tag_transition_group = 2131364294;
    public static final int tag_unhandled_key_event_manager = 2131364295;
    public static final int tag_unhandled_key_listeners = 2131364296;
    public static final int tagsRecycler;
    public static final int tagsRecyclerView;
    public static final int takePictureButton = 2131364299;
    public static final int tapToFocusMessageText = 2131364300;
    public static final int team_wallpaper_image = 2131364301;
    public static final int teammate_wallpaper_image = 2131364302;
    public static final int terminateCardBtn;
    public static final int terminateCardCheckBtn;
    public static final int termsAndConTV;
    public static final int termsCondIv = 2131364306;
    public static final int termsConditionLay;
    public static final int termsDivider = 2131364308;
    public static final int termsTv;
    public static final int test_checkbox_android_button_tint = 2131364310;
    public static final int test_checkbox_app_button_tint = 2131364311;
    public static final int test_radiobutton_android_button_tint = 2131364312;
    public static final int test_radiobutton_app_button_tint = 2131364313;
    public static final int text = 2131364314;
    public static final int text1 = 2131364315;
    public static final int text2 = 2131364316;
    public static final int textEnd = 2131364317;
    public static final int textIndicatorTV;
    public static final int textSection = 2131364319;
    public static final int textSpacerNoButtons = 2131364320;
    public static final int textSpacerNoTitle = 2131364321;
    public static final int textStart = 2131364322;
    public static final int textTV = 2131364323;
    public static final int textTV1 = 2131364324;
    public static final int textTop = 2131364325;
    public static final int textView = 2131364326;
    public static final int textView0;
    public static final int textView1;
    /**
     * Digits are compared one character at a time, so textView10 through textView17 (2131364329 to
     * 2131364336) come before textView2 (2131364337). A textView18 would sort between textView17
     * and textView2, so textView2 through textView9 would each move up by one.
     */
    public static final int textView10 = 2131364329;
    public static final int textView11 = 2131364330;
    public static final int textView12 = 2131364331;
    public static final int textView13 = 2131364332;
    public static final int textView14 = 2131364333;
    public static final int textView15 = 2131364334;
    public static final int textView16 = 2131364335;
    public static final int textView17 = 2131364336;
    public static final int textView2 = 2131364337;
    public static final int textView3 = 2131364338;
    public static final int textView4 = 2131364339;
    public static final int textView5 = 2131364340;
    public static final int textView6 = 2131364341;
    public static final int textView7 = 2131364342;
    public static final int textView8 = 2131364343;
    public static final int textView9 = 2131364344;
    public static final int textView_code = 2131364345;
    public static final int textView_countryName = 2131364346;
    public static final int textView_noresult = 2131364347;
    public static final int textView_selectedCountry = 2131364348;
    public static final int textView_title = 2131364349;
    public static final int textWatcher = 2131364350;
    public static final int text_input_end_icon = 2131364351;
    public static final int text_input_error_icon = 2131364352;
    public static final int text_input_start_icon = 2131364353;
    public static final int textinput_counter = 2131364354;
    public static final int textinput_error = 2131364355;
    public static final int textinput_helper_text = 2131364356;
    public static final int textinput_placeholder = 2131364357;
    public static final int textinput_prefix_text = 2131364358;
    public static final int textinput_suffix_text = 2131364359;
    public static final int textureView = 2131364360;
    public static final int thinWorm = 2131364361;
    public static final int thirdCard;
    public static final int thirdCardContent;
    public static final int thirdPartyVendorCard = 2131364364;
    public static final int thirdPointIV = 2131364365;
    public static final int thirdPointSubTitleTV = 2131364366;
    public static final int thirdPointTV = 2131364367;
    public static final int thirdPointTitleTV = 2131364368;
    public static final int thirdTV = 2131364369;
    public static final int thirtyMinsSettingsDivider = 2131364370;
    public static final int thirtyMinsSettingsTV;
    public static final int thumbnail = 2131364372;
    public static final int tickIV;
    public static final int ticketDateTV;
    public static final int ticketEventIV;
    public static final int ticketGroup;
    public static final int ticketLine = 2131364377;
    public static final int ticketNameTV;
    public static final int ticketNameTitleTV = 2131364379;
    public static final int ticketSoldTV;
    public static final int ticketSoldTitleTV = 2131364381;
    public static final int ticketTypeLine = 2131364382;
    public static final int ticketTypeTV;
    public static final int ticketTypeTitleTV = 2131364384;
    public static final int ticketsNoEt;
    public static final int ticketsNoTitleTv = 2131364386;
    public static final int ticketsRecyclerView;
    public static final int time = 2131364388;
    public static final int timeTV;
    public static final int time_display = 2131364390;
    public static final int time_display_background = 2131364391;
    public static final int time_display_background_end = 2131364392;
    public static final int time_display_end = 2131364393;
    public static final int time_picker = 2131364394;
    public static final int time_picker_dialog = 2131364395;
    public static final int time_picker_end = 2131364396;
    public static final int time_picker_header = 2131364397;
    public static final int time_picker_header_end = 2131364398;
    public static final int timelineTv;
    public static final int timerIconIV = 2131364400;
    public static final int timerTv;
    public static final int tipAmountEt = 2131364402;
    public static final int tipCurrencyTv = 2131364403;
    public static final int tipLayout = 2131364404;
    public static final int title = 2131364405;
    public static final int titleDividerNoCustom = 2131364406;
    public static final int titleIntroTV = 2131364407;
    public static final int titleLabelTV;
    public static final int titleTV;
    /**
     * titleTV and titleTv differ only in letter case and are separate constants. Java names are
     * case sensitive, so the exact spelling decides which one is read. The same holds for
     * subTitleTV and subtitleTV, and for webView and webview.
     */
    public static final int titleTv;
    public static final int title_bar_text = 2131364411;
    public static final int title_container = 2131364412;
    public static final int title_template = 2131364413;
    public static final int title_textView;
    public static final int title_textView2;
    public static final int toContinueTV;
    public static final int toFroIconIV = 2131364417;
    public static final int toggle = 2131364418;
    public static final int tokenTV;
    public static final int toolbar;
    public static final int toolbarContainer = 2131364421;
    public static final int toolbarSubtitleContainer = 2131364422;
    public static final int toolbarSubtitleSubcontainer = 2131364423;
    public static final int toolbarTitleTV;
    public static final int toolbar_content_container = 2131364425;
    public static final int toolbar_progress_bar = 2131364426;
    public static final int toolbar_shadow = 2131364427;
    public static final int toolbar_subtitle = 2131364428;
    public static final int toolbar_title;
    public static final int top = 2131364430;
    public static final int topLay;
    public static final int topPanel = 2131364432;
    public static final int topTv = 2131364433;
    public static final int top_border = 2131364434;
    public static final int top_padding = 2131364435;
    public static final int totalBarterPointsTV;
    public static final int totalBarterPointsTitleTV;
    public static final int totalCardsTransactionSubtitleTV = 2131364438;
    public static final int totalCardsTransactionTV = 2131364439;
    public static final int totalInviteesTV;
    public static final int totalInviteesTitleTV;
    public static final int totalLabelTV = 2131364442;
    public static final int totalLay = 2131364443;
    public static final int totalMoneyReceivedlabelTV = 2131364444;
    public static final int totalPaymentTv = 2131364445;
    public static final int totalReceivedTV;
    public static final int totalSpentTV;
    public static final int totalTV;
    public static final int totalTicketSoldTV;
    public static final int totalTicketSoldTitleTV = 2131364450;
    public static final int touch_outside = 2131364451;
    public static final int trailAmount = 2131364452;
    public static final int trailFee = 2131364453;
    public static final int trailRecipient = 2131364454;
    public static final int trailRecipientGets = 2131364455;
    public static final int trailSend = 2131364456;
    public static final int transactedCheckIV;
    public static final int transactionFeeTV;
    public static final int transactionFeeTitleTV = 2131364459;
    public static final int transactionPinDivider = 2131364460;
    public static final int transactionPinTv;
    public static final int transactionsIv2 = 2131364462;
    public static final int transactionsLay;
    public static final int transactionsLine = 2131364464;
    public static final int transferDetailsTV = 2131364465;
    public static final int transferExtra;
    public static final int transfersIV = 2131364467;
    public static final int transfersTV;
    public static final int transfersTitleTV = 2131364469;
    public static final int transitionToEnd = 2131364470;
    public static final int transitionToStart = 2131364471;
    public static final int transitionView = 2131364472;
    public static final int transition_current_scene = 2131364473;
    public static final int transition_layout_save = 2131364474;
    public static final int transition_position = 2131364475;
    public static final int transition_scene_layoutid_cache = 2131364476;
    public static final int transition_transform = 2131364477;
    public static final int triangle = 2131364478;
    public static final int truckIV = 2131364479;
    public static final int tryAnotherMethodBtn;
    public static final int tv_confirmationDescription = 2131364481;
    public static final int tv_confirmation_analyze = 2131364482;
    public static final int tweetLay;
    public static final int twitterIconIV;
    public static final int twitterSupportLay;
    public static final int twitterSupportTV = 2131364486;
    public static final int twitter_button = 2131364487;
    public static final int txRecycler;
    public static final int txStatsRecycler;
    public static final int txsLay;
    public static final int typeEt;
    public static final int typeIv = 2131364492;
    public static final int typeTil;
    public static final int ukPaymentButton = 2131364494;
    public static final int unblockBtn;
    public static final int unchecked = 2131364496;
    public static final int underLine = 2131364497;
    public static final int uniform = 2131364498;
    public static final int unitRateTV;
    public static final int unknown = 2131364500;
    public static final int unlabeled = 2131364501;
    public static final int unlinkNoteTxt = 2131364502;
    public static final int up = 2131364503;
    public static final int updateAvailableActionLay = 2131364504;
    public static final int updateBtn;
    public static final int updateRecyclerView;
    public static final int updateSubtitleTV;
    public static final int updateTitleTV;
    public static final int updated = 2131364509;
    public static final int upgradeBtn;
    public static final int upgradeHeaderGroup;
    public static final int upgradeSkipBtn;
    public static final int upgradeTitleTV = 2131364513;
    public static final int uploadProgressBar = 2131364514;
    public static final int upload_component_container = 2131364515;
    public static final int upload_description = 2131364516;
    public static final int upload_retry = 2131364517;
    public static final int upload_separator = 2131364518;
    public static final int upload_title = 2131364519;
    public static final int upperCaseCheckTV;
    public static final int usdNgnNote;
    public static final int usd_balance_funding_instructions_layout = 2131364522;
    public static final int useLogo = 2131364523;
    public static final int userCard = 2131364524;
    public static final int userHandleEt;
    public static final int userHandleTitleTv = 2131364526;
    public static final int userHandleTv;
    public static final int userIdTv = 2131364528;
    public static final int userImg;
    public static final int userInitialsTv;
    public static final int userIv;
    public static final int userName;
    public static final int userTv;
    public static final int usernameTV;
    public static final int ussd_code_tv = 2131364535;
    public static final int validTillTv = 2131364536;
    public static final int validity = 2131364537;
    public static final int vendorRatioET = 2131364538;
    public static final int vendorReferecnceET = 2131364539;
    public static final int verificationDoneTV;
    public static final int verificationIv2 = 2131364541;
    public static final int verificationLay;
    public static final int verificationLine = 2131364543;
    public static final int verifiedCheckIV;
    public static final int verifyAccountLay;
    public static final int verifyBtn;
    public static final int verifyDivider;
    public static final int verifyIconIV = 2131364548;
    public static final int verifyIdentityNote = 2131364549;
    public static final int verify_ussd_payment_button = 2131364550;
    public static final int vertLineView = 2131364551;
    public static final int vertical = 2131364552;
    public static final int verticalGuide = 2131364553;
    public static final int vertical_only = 2131364554;
    public static final int video_view = 2131364555;
    public static final int video_view_overlay = 2131364556;
    public static final int view = 2131364557;
    public static final int viewMyBagLay;
    public static final int viewPager;
    public static final int view_offset_helper = 2131364560;
    public static final int view_pager;
    public static final int view_transition = 2131364562;
    public static final int virtualCard = 2131364563;
    public static final int virtualCardBtn;
    public static final int virtualCardTitle = 2131364565;
    public static final int visaLogo = 2131364566;
    public static final int visible = 2131364567;
    public static final int visible_removing_fragment_view_tag = 2131364568;
    public static final int walletRecycler;
    public static final int walletTitleTxt;
    public static final int walletsLayout = 2131364571;
    public static final int wallpaper_image = 2131364572;
    public static final int webView;
    public static final int websiteLinkTxt = 2131364574;
    /**
     * webview (2131364575) comes after websiteLinkTxt (2131364574), while webView sorts before
     * both because 'V' sorts before 's'.
     */
    public static final int webview = 2131364575;
    public static final int welcomeTv = 2131364576;
    public static final int west = 2131364577;
    public static final int whatsAppLay;
    public static final int whatsAppOtpTV;
    public static final int whatsappBtn;
    public static final int whatsappIconIV;
    public static final int white_scrim1;
    public static final int white_scrim2 = 2131364583;
    public static final int whyCardRejectedFAQIv2 = 2131364584;
    public static final int whyCardRejectedFAQLay;
    public static final int whyCardRejectedFAQLine;
    public static final int whyCardRejectedFAQSubTv = 2131364587;
    public static final int whyCardRejectedFAQTV = 2131364588;
    /**
     * whyCardRejectedFAQTv holds 2131364589, one above whyCardRejectedFAQTV at 2131364588. The
     * spelling with the uppercase V sorts first, so it gets the lower value.
     */
    public static final int whyCardRejectedFAQTv = 2131364589;
    public static final int whyPrivacyTV = 2131364590;
    public static final int wide = 2131364591;
    public static final int width = 2131364592;
    public static final int wildPurple;
    public static final int wishTV;
    public static final int withText = 2131364595;
    public static final int withdrawBtn = 2131364596;
    public static final int withdrawGroup = 2131364597;
    public static final int withdrawMoneyArrowIV = 2131364598;
    public static final int withdrawMoneyDivider;
    public static final int withdrawMoneyLay;
    public static final int withdrawMoneyLogoIV = 2131364601;
    public static final int withdrawMoneySubtitleTV = 2131364602;
    public static final int withdrawMoneyTitleTV = 2131364603;
    public static final int withdrawalNoteTv;
    public static final int withinBounds = 2131364605;
    public static final int worm = 2131364606;
    public static final int wrap = 2131364607;
    public static final int wrap_content = 2131364608;
    public static final int wrap_content_constrained = 2131364609;
    public static final int wrap_reverse = 2131364610;
    public static final int wristBandidEt;
    public static final int year = 2131364612;
    public static final int yes = 2131364613;
    public static final int yourZoomImage = 2131364614;
    public static final int yourZoomImageBorder = 2131364615;
    public static final int yourZoomText = 2131364616;
    public static final int zero_corner_chip = 2131364617;
    public static final int zipLabel = 2131364618;
    public static final int zipTv = 2131364619;
    public static final int zoomBackButton = 2131364620;
    public static final int zoomBg;
    public static final int zoomDialogActionButton = 2131364622;
    public static final int zoomDialogBackground = 2131364623;
    public static final int zoomDialogForeground = 2131364624;
    public static final int zoomDialogHeader = 2131364625;
    public static final int zoomDialogIconSubtext = 2131364626;
    public static final int zoomDialogImage = 2131364627;
    public static final int zoomDialogText1 = 2131364628;
    public static final int zoomDialogText2 = 2131364629;
    public static final int zoomDialogText3 = 2131364630;
    public static final int zoomDialogText4 = 2131364631;
    public static final int zoomFeedbackContainer = 2131364632;
    public static final int zoomFeedbackText = 2131364633;
    public static final int zoomFrameShadowView = 2131364634;
    public static final int zoomIconLayout = 2131364635;
    public static final int zoomIntroLogo = 2131364636;
    public static final int zoomLogo = 2131364637;
    public static final int zoomLogoContainer = 2131364638;
    public static final int zoomLogoText = 2131364639;
    public static final int zoomOval = 2131364640;
    public static final int zoomProgressBar = 2131364641;
    public static final int zoomResultBackground = 2131364642;
    public static final int zoomResultContainer = 2131364643;
    public static final int zoomResultLayout = 2131364644;
    /**
     * zoomSessionLayout closes the run at 2131364645. A value added after it that keeps the run
     * would be 2131364646, and its name would have to sort after zoomSessionLayout.
     */
    public static final int zoomSessionLayout = 2131364645;
}
