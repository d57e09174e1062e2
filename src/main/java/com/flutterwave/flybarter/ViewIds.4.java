package com.flutterwave.flybarter;

/**
 * Holds one int per name as public static final fields. Names are in ASCII order, so uppercase
 * letters sort before underscore and underscore before lowercase: itemValue comes before
 * item_scan_option_button_icon. Values rise in the same order as the declarations.
 */
public final class ViewIds {
    /**
     * A field with no initializer is a blank final. It is not a constant variable, so callers read
     * it at run time rather than having it copied in, and it cannot serve as a switch case label.
     * Java requires it to be assigned exactly once during class initialization.
     */
    public static final int inviteBtn;
    public static final int inviteBtn2;
    public static final int inviteBtn3;
    public static final int inviteCard;
    /**
     * A field given a literal is a compile-time constant. javac copies the number into every class
     * that reads it, so changing a value here reaches a caller only after that caller is
     * recompiled. Values step by one per declared field, counting the blank ones: inviteDivider is
     * 2131363217 and inviteIconIV, two fields later, is 2131363219.
     */
    public static final int inviteDivider = 2131363217;
    public static final int inviteHeaderTv;
    public static final int inviteIconIV = 2131363219;
    public static final int inviteLay;
    public static final int inviteeTotalTV = 2131363221;
    public static final int inviteesRV;
    public static final int inward = 2131363223;
    public static final int isDefaultSwitch;
    public static final int isPremiumUserTickIV = 2131363225;
    public static final int italic = 2131363226;
    public static final int itemCountTV;
    /**
     * itemName and itemValue are two apart, 2131363228 and 2131363230, because itemTv sits between
     * them.
     */
    public static final int itemName = 2131363228;
    public static final int itemTv;
    public static final int itemValue = 2131363230;
    /**
     * These item_scan_option_ fields form an unbroken run of literals, 2131363231 through
     * 2131363239. Each is one more than the field before it.
     */
    public static final int item_scan_option_button_icon = 2131363231;
    public static final int item_scan_option_button_title = 2131363232;
    public static final int item_scan_option_header_icon = 2131363233;
    public static final int item_scan_option_header_layout = 2131363234;
    public static final int item_scan_option_header_title = 2131363235;
    public static final int item_scan_option_variant_divider = 2131363236;
    public static final int item_scan_option_variant_other = 2131363237;
    public static final int item_scan_option_variant_plastic = 2131363238;
    public static final int item_scan_option_variants = 2131363239;
    public static final int item_touch_helper_previous_elevation = 2131363240;
    public static final int iv_analyze_card = 2131363241;
    public static final int iv_analyze_line = 2131363242;
    public static final int iv_analyze_progress = 2131363243;
    public static final int iv_checkmark = 2131363244;
    public static final int iv_help_doc = 2131363245;
    public static final int iv_help_overlay_body = 2131363246;
    public static final int iv_help_overlay_hor = 2131363247;
    public static final int iv_help_overlay_vert = 2131363248;
    public static final int iv_info = 2131363249;
    public static final int iv_phone = 2131363250;
    public static final int iv_pp_cover = 2131363251;
    public static final int iv_pp_opened = 2131363252;
    public static final int joinUrlTV;
    public static final int jumpToEnd = 2131363254;
    public static final int jumpToStart = 2131363255;
    public static final int justiceBannerIV = 2131363256;
    public static final int keypad = 2131363257;
    public static final int labelGroup = 2131363258;
    public static final int labelTV = 2131363259;
    public static final int labeled = 2131363260;
    public static final int large = 2131363261;
    public static final int largeLabel = 2131363262;
    public static final int last1yearsTV;
    public static final int last30daysTv;
    public static final int last7daysTv;
    public static final int lastNameDivider = 2131363266;
    public static final int lastNameEt;
    public static final int lastNameTitleTv = 2131363268;
    public static final int laterBtn;
    public static final int laterTv;
    public static final int launcher_badge_count = 2131363271;
    public static final int launcher_icon = 2131363272;
    public static final int launcher_root = 2131363273;
    public static final int lay1 = 2131363274;
    public static final int layout = 2131363275;
    public static final int leadershipPositionTV;
    public static final int leadershipPositionTitleTV;
    public static final int leastcharacterCheckTV;
    public static final int leaveMessageTxt = 2131363279;
    public static final int left = 2131363280;
    public static final int leftLay = 2131363281;
    public static final int leftToRight = 2131363282;
    public static final int light = 2131363283;
    public static final int lightbox_button_layout = 2131363284;
    public static final int lightbox_close_button = 2131363285;
    public static final int lightbox_image = 2131363286;
    public static final int lightbox_send_button = 2131363287;
    public static final int lime;
    public static final int limitedUsedCardLabelTV = 2131363289;
    public static final int line = 2131363290;
    public static final int line1;
    public static final int line2;
    public static final int line3;
    /**
     * line1 to line3 are blank, but line4 onward carry literals. line6a sorts between line6 and
     * line7 and takes 2131363297, so line7 is 2131363298.
     */
    public static final int line4 = 2131363294;
    public static final int line5 = 2131363295;
    public static final int line6 = 2131363296;
    public static final int line6a = 2131363297;
    public static final int line7 = 2131363298;
    public static final int lineTab1;
    public static final int lineTab2;
    public static final int lineView = 2131363301;
    public static final int lineView2 = 2131363302;
    public static final int linear = 2131363303;
    public static final int linearFormLayout;
    public static final int linearLay = 2131363305;
    public static final int linearProgressIndicatorLay = 2131363306;
    public static final int linear_flag_border = 2131363307;
    public static final int linear_flag_holder = 2131363308;
    public static final int linkBankAccountTV;
    public static final int linkIV = 2131363310;
    public static final int linkIcon = 2131363311;
    public static final int linkSubtitleTV = 2131363312;
    public static final int linkTitleTV = 2131363313;
    public static final int link_composer_container = 2131363314;
    public static final int link_container = 2131363315;
    public static final int link_root = 2131363316;
    public static final int link_title_bar = 2131363317;
    public static final int link_view = 2131363318;
    public static final int linkedin_button = 2131363319;
    public static final int listMode = 2131363320;
    public static final int list_item = 2131363321;
    public static final int liveChatAvatarIV = 2131363322;
    public static final int liveChatIv2 = 2131363323;
    public static final int liveChatLay;
    public static final int liveChatLine = 2131363325;
    public static final int liveChatSubtitleTV = 2131363326;
    public static final int liveChatTV = 2131363327;
    public static final int loadMoreProgressBar;
    public static final int loaderProgressbar = 2131363329;
    public static final int loadingBackground = 2131363330;
    public static final int loadingContainer = 2131363331;
    public static final int loading_layout = 2131363332;
    public static final int loading_view = 2131363333;
    public static final int loanFromMigoIV = 2131363334;
    public static final int loanFromMigoLay;
    public static final int loanfromMigoGroup;
    public static final int loansIv2 = 2131363337;
    public static final int loansLay;
    public static final int loansLine;
    public static final int localBalanceBtn;
    public static final int localCurrencyInfoGroup;
    public static final int locationIconIV = 2131363342;
    public static final int locationTitle;
    public static final int locationTv;
    public static final int loginBtn;
    public static final int loginTv;
    public static final int logoIv;
    public static final int lottie_layer_name = 2131363348;
    public static final int lowerCaseCheckTV;
    public static final int mainBtn;
    public static final int mainButton = 2131363351;
    public static final int mainIconsBarrier = 2131363352;
    public static final int mainIv;
    public static final int mainLay;
    public static final int mainTitleTV;
    public static final int mainTv;
    public static final int mainTv2;
    public static final int main_check_iv;
    public static final int main_content = 2131363359;
    public static final int makeAQrPaymentArrowIV = 2131363360;
    public static final int makeAQrPaymentLay;
    public static final int makeAQrPaymentLogoIV = 2131363362;
    public static final int makeAQrPaymentSubtitleTV = 2131363363;
    public static final int makeAQrPaymentTitleTV = 2131363364;
    public static final int makePaymentDivider = 2131363365;
    public static final int makePaymentTitleTV = 2131363366;
    public static final int manageAccountsTV;
    public static final int manualLay = 2131363368;
    public static final int manuallyFundBalanceLay;
    public static final int markdown_view;
    public static final int masked = 2131363371;
    public static final int maskedCardNoTV;
    public static final int masked_pan_tv = 2131363373;
    public static final int match_constraint = 2131363374;
    public static final int match_parent = 2131363375;
    /**
     * The nineteen material_ fields here all carry literals, running 2131363376 through 2131363394
     * with no gap.
     */
    public static final int material_clock_display = 2131363376;
    public static final int material_clock_face = 2131363377;
    public static final int material_clock_hand = 2131363378;
    public static final int material_clock_period_am_button = 2131363379;
    public static final int material_clock_period_pm_button = 2131363380;
    public static final int material_clock_period_toggle = 2131363381;
    public static final int material_hour_text_input = 2131363382;
    public static final int material_hour_tv = 2131363383;
    public static final int material_label = 2131363384;
    public static final int material_minute_text_input = 2131363385;
    public static final int material_minute_tv = 2131363386;
    public static final int material_textinput_timepicker = 2131363387;
    public static final int material_timepicker_cancel_button = 2131363388;
    public static final int material_timepicker_container = 2131363389;
    public static final int material_timepicker_edit_text = 2131363390;
    public static final int material_timepicker_mode_button = 2131363391;
    public static final int material_timepicker_ok_button = 2131363392;
    public static final int material_timepicker_view = 2131363393;
    public static final int material_value_index = 2131363394;
    public static final int maxAirtimeIVTV = 2131363395;
    public static final int maxAmountTxt;
    public static final int maxBillsTV = 2131363397;
    public static final int maxCardCreationTV = 2131363398;
    public static final int maxDailyLimitTV;
    public static final int maxTransfersTV = 2131363400;
    /**
     * The sixteen md_ fields run 2131363401 through 2131363416 without a gap. They follow name
     * order, so md_buttonDefaultNegative precedes md_buttonDefaultNeutral and
     * md_buttonDefaultPositive.
     */
    public static final int md_buttonDefaultNegative = 2131363401;
    public static final int md_buttonDefaultNeutral = 2131363402;
    public static final int md_buttonDefaultPositive = 2131363403;
    public static final int md_content = 2131363404;
    public static final int md_contentListViewFrame = 2131363405;
    public static final int md_contentRecyclerView = 2131363406;
    public static final int md_contentScrollView = 2131363407;
    public static final int md_control = 2131363408;
    public static final int md_customViewFrame = 2131363409;
    public static final int md_icon = 2131363410;
    public static final int md_label = 2131363411;
    public static final int md_minMax = 2131363412;
    public static final int md_promptCheckbox = 2131363413;
    public static final int md_root = 2131363414;
    public static final int md_title = 2131363415;
    public static final int md_titleFrame = 2131363416;
    public static final int media_actions = 2131363417;
    /**
     * menu_current and menu_savings are sorted in among the currency-coded menu_ fields rather
     * than grouped apart. The whole run covers 2131363418 through 2131363431, fourteen fields.
     */
    public static final int menu_current = 2131363418;
    public static final int menu_eur = 2131363419;
    public static final int menu_gbp = 2131363420;
    public static final int menu_ghs = 2131363421;
    public static final int menu_kes = 2131363422;
    public static final int menu_ngn = 2131363423;
    public static final int menu_rwf = 2131363424;
    public static final int menu_savings = 2131363425;
    public static final int menu_tzs = 2131363426;
    public static final int menu_ugx = 2131363427;
    public static final int menu_usd = 2131363428;
    public static final int menu_xof = 2131363429;
    public static final int menu_zar = 2131363430;
    public static final int menu_zmw = 2131363431;
    public static final int merchantCardView = 2131363432;
    public static final int merchantIdEt;
    public static final int merchantIdResolvedTv;
    public static final int merchantIdTv;
    public static final int merchantNameTv;
    public static final int merchantsLay;
    public static final int message = 2131363438;
    public static final int messageTV;
    public static final int messengerSupportLay;
    public static final int messengerSupportTV = 2131363441;
    public static final int messenger_card_layout = 2131363442;
    public static final int messenger_container = 2131363443;
    public static final int messenger_send_button = 2131363444;
    public static final int metadata = 2131363445;
    public static final int midGuide = 2131363446;
    public static final int midGuide1 = 2131363447;
    public static final int midGuideLine = 2131363448;
    public static final int midLine;
    public static final int middle = 2131363450;
    public static final int migoLogoIV = 2131363451;
    public static final int migoSubtitleTV = 2131363452;
    public static final int migoTitleTV = 2131363453;
    public static final int migosDivider = 2131363454;
    public static final int mini = 2131363455;
    public static final int minutes = 2131363456;
    public static final int minutes_end = 2131363457;
    public static final int minutes_space = 2131363458;
    public static final int minutes_space_end = 2131363459;
    public static final int mobileMoneyOperatorET;
    public static final int mobileNumberEt;
    public static final int moneyIV = 2131363462;
    public static final int moneyRate;
    public static final int month = 2131363464;
    public static final int month_grid = 2131363465;
    public static final int month_navigation_bar = 2131363466;
    public static final int month_navigation_fragment_toggle = 2131363467;
    public static final int month_navigation_next = 2131363468;
    public static final int month_navigation_previous = 2131363469;
    public static final int month_text_view = 2131363470;
    public static final int month_title = 2131363471;
    public static final int monthlyFee2Tv;
    public static final int monthlyFeeTv;
    public static final int monthlyLabel2Tv;
    public static final int monthlyLabelTv;
    public static final int monthlyTransferLeftTV;
    public static final int monthlyTransferLimitTV;
    public static final int monthlyTransferLimitTitleTV = 2131363478;
    public static final int monthlyTransferProgressBar;
    public static final int motion_base = 2131363480;
    public static final int msgTv;
    public static final int mtrl_anchor_parent = 2131363482;
    /**
     * The mtrl_ block runs 2131363482 through 2131363504 with a literal on every field.
     * mtrl_anchor_parent opens it at 2131363482.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131363483;
    public static final int mtrl_calendar_days_of_week = 2131363484;
    public static final int mtrl_calendar_frame = 2131363485;
    public static final int mtrl_calendar_main_pane = 2131363486;
    public static final int mtrl_calendar_months = 2131363487;
    public static final int mtrl_calendar_selection_frame = 2131363488;
    public static final int mtrl_calendar_text_input_frame = 2131363489;
    public static final int mtrl_calendar_year_selector_frame = 2131363490;
    public static final int mtrl_card_checked_layer_id = 2131363491;
    public static final int mtrl_child_content_container = 2131363492;
    public static final int mtrl_internal_children_alpha_tag = 2131363493;
    public static final int mtrl_motion_snapshot_view = 2131363494;
    public static final int mtrl_picker_fullscreen = 2131363495;
    public static final int mtrl_picker_header = 2131363496;
    public static final int mtrl_picker_header_selection_text = 2131363497;
    public static final int mtrl_picker_header_title_and_selection = 2131363498;
    public static final int mtrl_picker_header_toggle = 2131363499;
    public static final int mtrl_picker_text_input_date = 2131363500;
    public static final int mtrl_picker_text_input_range_end = 2131363501;
    public static final int mtrl_picker_text_input_range_start = 2131363502;
    public static final int mtrl_picker_title_text = 2131363503;
    public static final int mtrl_view_tag_bottom_padding = 2131363504;
    public static final int multi_attribute_label = 2131363505;
    public static final int multiply = 2131363506;
    public static final int myAccountTitleTV = 2131363507;
    public static final int nameDetailsTV;
    /**
     * nameTV and nameTv differ only in case. Java treats them as two separate fields, so swapping
     * one for the other compiles but refers to a different id.
     */
    public static final int nameTV;
    /**
     * nameTv is a separate field from nameTV above.
     */
    public static final int nameTv;
    public static final int natureGreenColor;
    public static final int navToBarterLogin;
    public static final int navToRaveLoginEvent;
    public static final int navigation = 2131363514;
    public static final int navigation_header_container = 2131363515;
    public static final int needHelpTxt = 2131363516;
    public static final int needSomeHelpTV;
    public static final int never = 2131363518;
    public static final int neverRequirePinSettingsDivider = 2131363519;
    public static final int neverRequirePinSettingsTV;
    public static final int never_display = 2131363521;
    public static final int newPasswordEt;
    public static final int newPasswordTil;
    public static final int newScreenLay = 2131363524;
    public static final int newYearRibbonIV = 2131363525;
    public static final int new_card_overall_lay = 2131363526;
    public static final int new_conversation_button = 2131363527;
    public static final int new_conversation_card_layout = 2131363528;
    public static final int nextBtn;
    public static final int nextIcon = 2131363530;
    public static final int nextRunDateTv;
    public static final int nfcCardsAndWristbandDivider = 2131363532;
    public static final int nfcCardsAndWristbandIconIV = 2131363533;
    public static final int nfcCardsAndWristbandLay;
    public static final int nfcGroup;
    public static final int nigerianFeatureGroup;
    public static final int no = 2131363537;
    public static final int noBtn;
    public static final int noCardGroup;
    public static final int noCardLayout;
    public static final int noEmptyStateGroup;
    public static final int noOTP = 2131363542;
    public static final int noOTPTxt = 2131363543;
    public static final int noScroll = 2131363544;
    public static final int noState = 2131363545;
    public static final int noTv = 2131363546;
    public static final int no_bvn = 2131363547;
    public static final int nonBarterRV;
    public static final int nonExistent = 2131363549;
    public static final int nonUkSwipeContainer;
    public static final int none = 2131363551;
    public static final int normal = 2131363552;
    public static final int north = 2131363553;
    public static final int note_composer_container = 2131363554;
    public static final int note_layout = 2131363555;
    public static final int note_touch_target = 2131363556;
    public static final int note_view = 2131363557;
    /**
     * notesET and notesEt are distinct fields, and notesTV and notesTv below are too. Each pair
     * differs only in the case of its last letters.
     */
    public static final int notesET;
    public static final int notesEt;
    public static final int notesIv = 2131363560;
    public static final int notesTV = 2131363561;
    /**
     * notesTv is blank, while notesTV just above is 2131363561. The two do not share a value.
     */
    public static final int notesTv;
    public static final int notifBg = 2131363563;
    public static final int notifCountTv;
    public static final int notifGroup;
    public static final int notifSettingsTV = 2131363566;
    public static final int notificationSubtitleTV = 2131363567;
    public static final int notificationTitleTV = 2131363568;
    public static final int notification_background = 2131363569;
    public static final int notification_main_column = 2131363570;
    public static final int notification_main_column_container = 2131363571;
    public static final int notification_pill = 2131363572;
    public static final int notification_root = 2131363573;
    public static final int notifyTitleTv;
    public static final int nowrap = 2131363575;
    public static final int numberCheckTV;
    public static final int numberOfContactsBlockedTV;
    public static final int number_picker = 2131363578;
    public static final int off = 2131363579;
    public static final int office_hours = 2131363580;
    public static final int ok = 2131363581;
    public static final int okayBtn;
    public static final int oldPasswordEt;
    public static final int oldPasswordTil;
    public static final int on = 2131363585;
    public static final int onAttachStateChangeListener = 2131363586;
    public static final int onDateChanged = 2131363587;
    public static final int openEmailAppBtn;
    public static final int openMoreIV;
    public static final int open_graph = 2131363590;
    public static final int optEt;
    /**
     * orTV and orTv are two fields that differ only by case. Both have no initializer.
     */
    public static final int orTV;
    public static final int orTv;
    public static final int orderDateLabelTV = 2131363594;
    public static final int orderDateTV;
    public static final int orderIdGRoup;
    public static final int orderIdTV;
    public static final int orderIdTitleTV = 2131363598;
    public static final int orderLabelTV = 2131363599;
    public static final int orderNoTV;
    public static final int orderTotalLabelTV = 2131363601;
    public static final int orderTotalTV;
    public static final int originAmountET;
    public static final int originAmountETTitleTV = 2131363604;
    public static final int originCardView = 2131363605;
    public static final int originCurrencyTV;
    public static final int originGuideline = 2131363607;
    public static final int otherInfoIv2 = 2131363608;
    public static final int otherInfoLay;
    public static final int otherInfoLine = 2131363610;
    public static final int othersTv;
    public static final int otpButton = 2131363612;
    public static final int otpChargeMessage = 2131363613;
    public static final int otpEt;
    public static final int otpEv = 2131363615;
    public static final int otpResendLay = 2131363616;
    public static final int otpTil;
    public static final int outerContainer = 2131363618;
    public static final int outline = 2131363619;
    public static final int outward = 2131363620;
    public static final int overall_container = 2131363621;
    public static final int overlayBackgroundView = 2131363622;
    public static final int overlayView = 2131363623;
    public static final int overshoot = 2131363624;
    public static final int overviewTitleTV = 2131363625;
    public static final int packed = 2131363626;
    public static final int page = 2131363627;
    public static final int pageIndicatorView;
    public static final int pageIndicatorViewLay;
    public static final int pager;
    public static final int parallax = 2131363631;
    public static final int parallelDescTV;
    public static final int parallelMarketPriceTV;
    public static final int parallelMarketTitleTV = 2131363634;
    public static final int parent = 2131363635;
    public static final int parentLayout;
    public static final int parentPanel = 2131363637;
    public static final int parentRelative = 2131363638;
    public static final int parent_matrix = 2131363639;
    public static final int partnerInfoTv;
    public static final int partnerNotificationTV;
    public static final int passportButton = 2131363642;
    public static final int passwordAndPinTV;
    public static final int passwordConditionsLayout;
    public static final int passwordEt;
    public static final int passwordTil;
    public static final int passwordTitleText = 2131363647;
    public static final int password_toggle = 2131363648;
    public static final int path = 2131363649;
    public static final int pathRelative = 2131363650;
    public static final int pauseBtn;
    public static final int payBillsCardView;
    public static final int payBillsTV = 2131363653;
    public static final int payBillsTitleTv = 2131363654;
    public static final int payBtn;
    public static final int payButton = 2131363656;
    public static final int payWithQRIv2 = 2131363657;
    public static final int payWithQRLay;
    public static final int payWithQRLine;
    public static final int pay_button = 2131363660;
    public static final int paymentInstructionsTv = 2131363661;
    public static final int payment_fragment_container = 2131363662;
    public static final int payment_fragment_container_layout = 2131363663;
    public static final int payment_status_Tv = 2131363664;
    public static final int peekHeight = 2131363665;
    public static final int pendingGroup;
    public static final int pendingInfoTV = 2131363667;
    public static final int percent = 2131363668;
    public static final int percentSentTitleTV = 2131363669;
    public static final int percentSentToTV = 2131363670;
    public static final int personalMessageET;
    public static final int phoneContactsHeaderTv;
    public static final int phoneEt;
    public static final int phoneIv;
    public static final int phoneLayout = 2131363675;
    public static final int phoneNumTV;
    public static final int phoneNumTitleTV = 2131363677;
    public static final int phoneNumberDivider = 2131363678;
    public static final int phoneNumberEditTv;
    public static final int phoneNumberEt;
    /**
     * phoneNumberTV and phoneNumberTv are separate fields. phoneNumberTitleTv, declared between
     * them, is 2131363682.
     */
    public static final int phoneNumberTV;
    public static final int phoneNumberTitleTv = 2131363682;
    public static final int phoneNumberTv;
    /**
     * phoneTV and phoneTv are separate fields. phoneTil sorts between them because uppercase
     * letters precede lowercase in this ordering.
     */
    public static final int phoneTV;
    public static final int phoneTil;
    public static final int phoneTv;
    public static final int photoIdButton = 2131363687;
    public static final int picIv;
    public static final int pickContactTV;
    /**
     * pin is the last field with a literal, 2131363690. Every field after it is blank.
     */
    public static final int pin = 2131363690;
    /**
     * pin1Tv to pin4Tv are four independent fields, not an array. Code that picks one by position
     * has to name each field itself.
     */
    public static final int pin1Tv;
    public static final int pin2Tv;
    public static final int pin3Tv;
    public static final int pin4Tv;
    public static final int pinEt;
    public static final int pinTil;
}
