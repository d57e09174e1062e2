package com.flutterwave.flybarter;

/**
 * Holds int constants, one per name, sorted in ASCII order with upper-case names first. Where a
 * literal is given, the values rise by exactly one down the list, so each given value is distinct.
 * A new entry needs a value no other field here uses. Any code that maps an int back to a name, or
 * switches on these ints, depends on that.
 */
public final class ViewIds {
    /**
     * Lowest value in the list. Each following literal is one higher, for example ALT is
     * 2131361792 + 1 = 2131361793. The last one shown, cancel, is 2131362269, still well below
     * Integer.MAX_VALUE (2147483647), so every value is positive.
     */
    public static final int AFRIKAANS = 2131361792;
    public static final int ALT = 2131361793;
    public static final int ARABIC = 2131361794;
    public static final int BENGALI = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    public static final int CENTER = 2131361798;
    public static final int CHINESE_SIMPLIFIED = 2131361799;
    public static final int CHINESE_TRADITIONAL = 2131361800;
    public static final int CTRL = 2131361801;
    public static final int CZECH = 2131361802;
    /**
     * Sorting is by character code, not by dictionary order. "ChasingDots" comes after "CZECH"
     * because 'h' (104) sorts after 'Z' (90), and its value is one higher: 2131361802 for CZECH,
     * 2131361803 for ChasingDots.
     */
    public static final int ChasingDots = 2131361803;
    public static final int Circle = 2131361804;
    public static final int CubeGrid = 2131361805;
    public static final int DANISH = 2131361806;
    public static final int DUTCH = 2131361807;
    public static final int DoubleBounce = 2131361808;
    public static final int ENGLISH = 2131361809;
    public static final int FARSI = 2131361810;
    public static final int FIXED_LINE = 2131361811;
    public static final int FIXED_LINE_OR_MOBILE = 2131361812;
    public static final int FRENCH = 2131361813;
    public static final int FUNCTION = 2131361814;
    public static final int FadingCircle = 2131361815;
    public static final int FoldingCube = 2131361816;
    public static final int GERMAN = 2131361817;
    public static final int GREEK = 2131361818;
    public static final int GUJARATI = 2131361819;
    public static final int HEBREW = 2131361820;
    public static final int HINDI = 2131361821;
    public static final int INDONESIA = 2131361822;
    public static final int ITALIAN = 2131361823;
    public static final int JAPANESE = 2131361824;
    public static final int KAZAKH = 2131361825;
    public static final int KOREAN = 2131361826;
    public static final int LEFT = 2131361827;
    public static final int LOCALE_NETWORK = 2131361828;
    public static final int LOCALE_NETWORK_SIM = 2131361829;
    public static final int LOCALE_ONLY = 2131361830;
    public static final int LOCALE_SIM = 2131361831;
    public static final int LOCALE_SIM_NETWORK = 2131361832;
    public static final int MARATHI = 2131361833;
    public static final int META = 2131361834;
    public static final int MOBILE = 2131361835;
    public static final int MultiplePulse = 2131361836;
    public static final int MultiplePulseRing = 2131361837;
    public static final int NETWORK_LOCALE = 2131361838;
    public static final int NETWORK_LOCALE_SIM = 2131361839;
    public static final int NETWORK_ONLY = 2131361840;
    public static final int NETWORK_SIM = 2131361841;
    public static final int NETWORK_SIM_LOCALE = 2131361842;
    public static final int NO_DEBUG = 2131361843;
    /**
     * A static final field with no initializer is not a compile-time constant. Unlike the
     * initialized fields, it cannot be used as a case label in a switch. Callers also read it at
     * run time rather than having its value copied into their own class files.
     */
    public static final int OKbutton;
    public static final int OTPButtomSheet = 2131361845;
    public static final int PAGER = 2131361846;
    public static final int PERSONAL_NUMBER = 2131361847;
    public static final int POLISH = 2131361848;
    public static final int PORTUGUESE = 2131361849;
    public static final int PREMIUM_RATE = 2131361850;
    public static final int PUNJABI = 2131361851;
    public static final int Pulse = 2131361852;
    public static final int PulseRing = 2131361853;
    public static final int RIGHT = 2131361854;
    public static final int RUSSIAN = 2131361855;
    public static final int RotatingCircle = 2131361856;
    public static final int RotatingPlane = 2131361857;
    public static final int SHARED_COST = 2131361858;
    public static final int SHIFT = 2131361859;
    public static final int SHOW_ALL = 2131361860;
    public static final int SHOW_PATH = 2131361861;
    public static final int SHOW_PROGRESS = 2131361862;
    public static final int SIM_LOCALE = 2131361863;
    public static final int SIM_LOCALE_NETWORK = 2131361864;
    public static final int SIM_NETWORK = 2131361865;
    public static final int SIM_NETWORK_LOCALE = 2131361866;
    public static final int SIM_ONLY = 2131361867;
    public static final int SLOVAK = 2131361868;
    public static final int SLOVENIAN = 2131361869;
    public static final int SPANISH = 2131361870;
    public static final int SWEDISH = 2131361871;
    public static final int SYM = 2131361872;
    public static final int TAGALOG = 2131361873;
    public static final int TOLL_FREE = 2131361874;
    public static final int TOP_END = 2131361875;
    public static final int TOP_START = 2131361876;
    public static final int TURKISH = 2131361877;
    public static final int ThreeBounce = 2131361878;
    public static final int UAN = 2131361879;
    public static final int UKRAINIAN = 2131361880;
    public static final int UNKNOWN = 2131361881;
    public static final int URDU = 2131361882;
    public static final int UZBEK = 2131361883;
    public static final int VIETNAMESE = 2131361884;
    public static final int VOICEMAIL = 2131361885;
    public static final int VOIP = 2131361886;
    public static final int WanderingCubes = 2131361887;
    public static final int Wave = 2131361888;
    /**
     * Same rule as the other fields without an initializer. Code that needs a constant expression,
     * such as a switch case or an annotation argument, can only use the fields that have literals.
     */
    public static final int aboutDescTV;
    public static final int aboutTV = 2131361890;
    public static final int abroadBankEt;
    public static final int abroadBeneficiariesContainer;
    public static final int abroadLay = 2131361893;
    public static final int accNoEt;
    public static final int accNoTil;
    public static final int accelerate = 2131361896;
    public static final int acceptBtn;
    public static final int acceptPictureButton = 2131361898;
    public static final int accessBottomText = 2131361899;
    public static final int accessIcon = 2131361900;
    public static final int accessImage = 2131361901;
    public static final int accessTopText = 2131361902;
    /**
     * Initialized fields are compile-time constants, so Java copies their values into every class
     * that reads them. If a value here changes, every such class must be recompiled, or it keeps
     * the old number.
     */
    public static final int accessibility_action_clickable_span = 2131361903;
    public static final int accessibility_custom_action_0 = 2131361904;
    /**
     * The numbered suffixes sort as strings, so the value cannot be worked out from the suffix. _1
     * is 2131361905, _10 is 2131361906, and _2 is 2131361916, not _0 + 2 = 2131361906.
     */
    public static final int accessibility_custom_action_1 = 2131361905;
    public static final int accessibility_custom_action_10 = 2131361906;
    public static final int accessibility_custom_action_11 = 2131361907;
    public static final int accessibility_custom_action_12 = 2131361908;
    public static final int accessibility_custom_action_13 = 2131361909;
    public static final int accessibility_custom_action_14 = 2131361910;
    public static final int accessibility_custom_action_15 = 2131361911;
    public static final int accessibility_custom_action_16 = 2131361912;
    public static final int accessibility_custom_action_17 = 2131361913;
    public static final int accessibility_custom_action_18 = 2131361914;
    public static final int accessibility_custom_action_19 = 2131361915;
    public static final int accessibility_custom_action_2 = 2131361916;
    public static final int accessibility_custom_action_20 = 2131361917;
    public static final int accessibility_custom_action_21 = 2131361918;
    public static final int accessibility_custom_action_22 = 2131361919;
    public static final int accessibility_custom_action_23 = 2131361920;
    public static final int accessibility_custom_action_24 = 2131361921;
    public static final int accessibility_custom_action_25 = 2131361922;
    public static final int accessibility_custom_action_26 = 2131361923;
    public static final int accessibility_custom_action_27 = 2131361924;
    public static final int accessibility_custom_action_28 = 2131361925;
    public static final int accessibility_custom_action_29 = 2131361926;
    public static final int accessibility_custom_action_3 = 2131361927;
    public static final int accessibility_custom_action_30 = 2131361928;
    public static final int accessibility_custom_action_31 = 2131361929;
    public static final int accessibility_custom_action_4 = 2131361930;
    public static final int accessibility_custom_action_5 = 2131361931;
    public static final int accessibility_custom_action_6 = 2131361932;
    public static final int accessibility_custom_action_7 = 2131361933;
    public static final int accessibility_custom_action_8 = 2131361934;
    public static final int accessibility_custom_action_9 = 2131361935;
    public static final int accountArrowIv2 = 2131361936;
    public static final int accountDetailsLay = 2131361937;
    public static final int accountEt = 2131361938;
    public static final int accountLay;
    public static final int accountLimitDivider = 2131361940;
    public static final int accountLimitIconIV = 2131361941;
    public static final int accountLimitLay;
    public static final int accountLine = 2131361943;
    public static final int accountNumTV;
    public static final int accountNumTitleTV = 2131361945;
    public static final int accountNumber = 2131361946;
    public static final int accountNumberEt;
    public static final int accountNumberName = 2131361948;
    public static final int accountNumberResolveProgressBar;
    public static final int accountSelectorLay = 2131361950;
    public static final int accountsRV;
    public static final int action0 = 2131361952;
    public static final int actionBtn;
    public static final int actionDown = 2131361954;
    /**
     * Java names are case-sensitive, so actionTV and actionTv (next line) are separate fields.
     * Anything that looks these names up while ignoring case, such as reflection with a
     * lower-cased key, would not tell them apart.
     */
    public static final int actionTV;
    public static final int actionTv;
    public static final int actionUp = 2131361957;
    public static final int action_bar = 2131361958;
    public static final int action_bar_activity_content = 2131361959;
    public static final int action_bar_container = 2131361960;
    public static final int action_bar_root = 2131361961;
    public static final int action_bar_spinner = 2131361962;
    public static final int action_bar_subtitle = 2131361963;
    public static final int action_bar_title = 2131361964;
    public static final int action_button = 2131361965;
    public static final int action_container = 2131361966;
    public static final int action_context_bar = 2131361967;
    public static final int action_divider = 2131361968;
    public static final int action_image = 2131361969;
    public static final int action_menu_divider = 2131361970;
    public static final int action_menu_presenter = 2131361971;
    public static final int action_mode_bar = 2131361972;
    public static final int action_mode_bar_stub = 2131361973;
    public static final int action_mode_close_button = 2131361974;
    public static final int action_share = 2131361975;
    public static final int action_text = 2131361976;
    public static final int actions = 2131361977;
    public static final int activity_chooser_view_content = 2131361978;
    public static final int add = 2131361979;
    public static final int addAnotherNFCtv;
    public static final int addCardBtn;
    public static final int addMoneyBtn;
    public static final int addMoneyFundingTV;
    public static final int addNFCBtn;
    public static final int addNewCardBtn;
    public static final int addNewContactsBtn;
    public static final int addNewReciepientTV;
    public static final int addRecipientTV;
    public static final int addToBagBtn;
    public static final int additionalNoteET;
    public static final int addressLabel = 2131361991;
    /**
     * addressTV and addressTv (next line) differ only in case. Only addressTv has a literal,
     * 2131361993. The two are separate fields and must not be treated as one.
     */
    public static final int addressTV;
    public static final int addressTv = 2131361993;
    public static final int adjust_height = 2131361994;
    public static final int adjust_width = 2131361995;
    public static final int agreeBtn;
    public static final int airtimeAmountEt = 2131361997;
    public static final int airtimeIV = 2131361998;
    public static final int airtimePhoneContactsTv = 2131361999;
    public static final int airtimePhoneNoEt = 2131362000;
    public static final int airtimeRecycler = 2131362001;
    public static final int airtime_bottom_sheet = 2131362002;
    public static final int airtmePurchaseCurrencyTV = 2131362003;
    public static final int alertIcon = 2131362004;
    public static final int alertMessage = 2131362005;
    public static final int alertTitle = 2131362006;
    public static final int aligned = 2131362007;
    public static final int all = 2131362008;
    public static final int allContactsProgressBar;
    public static final int allContactsRV;
    public static final int allSchoolsBillsTV;
    public static final int allStates = 2131362012;
    public static final int allTopicsTV = 2131362013;
    public static final int allowContactPermissionReasonTV;
    public static final int allowPermissionBtn;
    public static final int always = 2131362016;
    public static final int alwaysLogInSettingsTV = 2131362017;
    public static final int alwaysLoggingDivider = 2131362018;
    public static final int alwaysRequirePinSettingsDivider = 2131362019;
    public static final int alwaysRequirePinSettingsTV;
    public static final int ambassadorRecycler;
    public static final int amount = 2131362022;
    public static final int amountBillsTV = 2131362023;
    public static final int amountBillsTitleTV = 2131362024;
    public static final int amountConvertNoteTxt;
    public static final int amountCurrencyTv = 2131362026;
    /**
     * amountET and amountEt (two lines below) differ only in case and are separate fields. The
     * same goes for amountTV and amountTv further down.
     */
    public static final int amountET;
    public static final int amountErrorTV;
    public static final int amountEt;
    public static final int amountLine = 2131362030;
    public static final int amountName = 2131362031;
    public static final int amountReceive = 2131362032;
    public static final int amountReceiveTitleTV = 2131362033;
    public static final int amountReceivedTV = 2131362034;
    public static final int amountReceivedTitleTV = 2131362035;
    public static final int amountScroll = 2131362036;
    public static final int amountSelectionLay = 2131362037;
    public static final int amountSend = 2131362038;
    public static final int amountSentTV = 2131362039;
    public static final int amountSentTitleTV = 2131362040;
    public static final int amountSentTxt;
    /**
     * amountTV, amountTv and amountTv2 are three separate fields. A name that differs only in case
     * or in a trailing digit does not share a value with the others.
     */
    public static final int amountTV;
    public static final int amountTil;
    public static final int amountTitleTV = 2131362044;
    public static final int amountTv;
    public static final int amountTv2;
    public static final int ampm_hitspace = 2131362047;
    public static final int ampm_hitspace_end = 2131362048;
    public static final int ampm_label = 2131362049;
    public static final int ampm_label_end = 2131362050;
    public static final int animateToEnd = 2131362051;
    public static final int animateToStart = 2131362052;
    public static final int animationView;
    public static final int animation_container = 2131362054;
    public static final int animation_view;
    public static final int animator = 2131362056;
    public static final int animator_end = 2131362057;
    public static final int antiClockwise = 2131362058;
    public static final int anticipate = 2131362059;
    public static final int appBar = 2131362060;
    public static final int appBarLayout;
    public static final int app_bar_layout = 2131362062;
    public static final int arrivalNoteTxt;
    public static final int arrivalTime;
    public static final int arrowIv1;
    public static final int arrowIv2;
    public static final int arrowIv3;
    public static final int artIv;
    public static final int asConfigured = 2131362069;
    public static final int async = 2131362070;
    public static final int atTitleTv = 2131362071;
    public static final int attendanceTV;
    public static final int attendeesRV;
    public static final int attribute_input = 2131362074;
    public static final int attribute_name = 2131362075;
    public static final int attribute_submit = 2131362076;
    public static final int attribute_verified_tick = 2131362077;
    public static final int attribution = 2131362078;
    public static final int authContainer = 2131362079;
    public static final int authReasonText = 2131362080;
    public static final int author = 2131362081;
    public static final int auto = 2131362082;
    public static final int autoChargeSwitch;
    public static final int autoComplete = 2131362084;
    public static final int autoCompleteToEnd = 2131362085;
    public static final int autoCompleteToStart = 2131362086;
    public static final int automatic = 2131362087;
    public static final int availableNonBarterContact;
    public static final int avatar = 2131362089;
    public static final int avatarIV;
    public static final int avatarView = 2131362091;
    public static final int avatar_layout = 2131362092;
    public static final int avatar_view = 2131362093;
    public static final int backArrowIV;
    public static final int backBtn;
    public static final int backButton;
    public static final int backButtonBtn;
    public static final int backIconIV;
    public static final int backLay = 2131362099;
    public static final int backOptionsButton;
    public static final int backbtnIV;
    public static final int background = 2131362102;
    public static final int backgroundColor = 2131362103;
    public static final int backgroundCover = 2131362104;
    public static final int bagIV = 2131362105;
    public static final int balanceTV;
    public static final int balanceTv = 2131362107;
    public static final int bankAccountBottomTV;
    public static final int bankAccountInfoLay;
    public static final int bankAccountTV;
    public static final int bankAccountTitleTV = 2131362111;
    public static final int bankAccountTopTV;
    public static final int bankAddressEt;
    public static final int bankAddressTil;
    public static final int bankBranchEt;
    public static final int bankEt;
    public static final int bankInfoTV;
    public static final int bankNameEt;
    public static final int bankNameIntlEt;
    public static final int bankNameIntlTil;
    public static final int bankNameTV;
    /**
     * bankNameTitleTV, bankNameTv and bankNameTV (one line above) are all distinct. Only the first
     * two have literals, 2131362122 and 2131362123, which are consecutive because they sit next to
     * each other in sorted order.
     */
    public static final int bankNameTitleTV = 2131362122;
    public static final int bankNameTv = 2131362123;
    public static final int bankTV;
    public static final int bankTil;
    public static final int bankTitleTV = 2131362126;
    public static final int bankTransferAmountET;
    public static final int bankTransferReceiveAmountET;
    public static final int banks_spinner = 2131362129;
    public static final int barrier = 2131362130;
    public static final int barrier2 = 2131362131;
    public static final int barrier3 = 2131362132;
    public static final int barrier4 = 2131362133;
    public static final int barterAmbassadorArrowIV = 2131362134;
    public static final int barterAmbassadorDivider = 2131362135;
    public static final int barterAmbassadorLay;
    public static final int barterAmbassadorLogoIV = 2131362137;
    public static final int barterAmbassadorSubtitleTV;
    public static final int barterAmbassadorTitleTV;
    public static final int barterByFlwTV = 2131362140;
    public static final int barterCardFeeTitleTV;
    public static final int barterContactsProgressBar;
    public static final int barterContactsRV;
    public static final int barterFeeDescTV;
    public static final int barterFirstBtn;
    public static final int barterLoanFAQArrowIv2 = 2131362146;
    public static final int barterLoanFAQLay;
    public static final int barterLoanFAQLayLine;
    public static final int barterLoanFAQSubtitleTv = 2131362149;
    public static final int barterLoanFAQTitleTV = 2131362150;
    public static final int barterPremiumDivider = 2131362151;
    public static final int barterPremiumIconIV = 2131362152;
    public static final int barterPremiumLay;
    public static final int barterPremiumTV;
    public static final int barterPriceTV;
    public static final int barterSecondBtn;
    public static final int barterTitle = 2131362157;
    public static final int baseline = 2131362158;
    public static final int beginOnFirstDraw = 2131362159;
    public static final int beginning = 2131362160;
    public static final int bellNotifIV = 2131362161;
    public static final int beneficiariesContainer;
    public static final int beneficiary = 2131362163;
    public static final int beneficiaryAddressEt;
    public static final int beneficiaryAddressTil;
    public static final int beneficiaryEt;
    public static final int beneficiaryName = 2131362167;
    public static final int beneficiaryNameEt;
    public static final int beneficiaryNameTil;
    public static final int beneficiaryRv;
    public static final int beneficiaryTitleTv = 2131362171;
    public static final int beneficiaryTv;
    public static final int bestChoice = 2131362173;
    public static final int betaTagTv;
    public static final int bg = 2131362175;
    public static final int billIV = 2131362176;
    public static final int billImage;
    public static final int billImage1;
    public static final int billNameTV = 2131362179;
    public static final int billPaymentIv2 = 2131362180;
    public static final int billPaymentLay;
    public static final int billPaymentLine;
    public static final int billProductRV = 2131362183;
    public static final int billProgressBar;
    public static final int billTitleTV = 2131362185;
    public static final int billerIV;
    public static final int billsGroupLinearLay = 2131362187;
    public static final int billsIV = 2131362188;
    public static final int billsRV;
    public static final int billsTV;
    public static final int bills_bottom_sheet = 2131362191;
    public static final int bioDataNoteTxt;
    public static final int biometricDivider = 2131362193;
    public static final int biometricGroup = 2131362194;
    public static final int biometricSwitch = 2131362195;
    public static final int biometricTv = 2131362196;
    public static final int blankTv;
    public static final int blockBtn;
    public static final int blockedContactDivider = 2131362199;
    public static final int blockedContactsLay;
    public static final int blockedContactsRecycler;
    /**
     * blockedContactsTV (2131362202) and blockedContactsTv (next line) differ only in the case of
     * the last letter. Code that picks one of them by a case-folded name would be ambiguous.
     */
    public static final int blockedContactsTV = 2131362202;
    public static final int blockedContactsTv;
    public static final int blockedUserAvatarIV;
    public static final int blockedUserNameTV;
    public static final int blocking = 2131362206;
    public static final int blueLagoon;
    public static final int bonusTv;
    public static final int borderCover = 2131362209;
    public static final int bottom = 2131362210;
    public static final int bottom2 = 2131362211;
    public static final int bottomLay;
    public static final int bottomLayout = 2131362213;
    public static final int bottomTips = 2131362214;
    public static final int bottom_padding = 2131362215;
    public static final int bottom_sheet;
    public static final int bounce = 2131362217;
    public static final int box_count = 2131362218;
    public static final int bpAnchorText = 2131362219;
    public static final int bpEditText;
    public static final int branchNameEt;
    public static final int brandIv;
    public static final int brandingLogoBottom = 2131362223;
    public static final int brandingLogoContainer = 2131362224;
    public static final int browser_actions_header_text = 2131362225;
    public static final int browser_actions_menu_item_icon = 2131362226;
    public static final int browser_actions_menu_item_text = 2131362227;
    public static final int browser_actions_menu_items = 2131362228;
    public static final int browser_actions_menu_view = 2131362229;
    /**
     * btn0 through btn9 and btnDot have no initializers. None of them can be a switch case label,
     * so code that branches on these must compare with if/else or look them up at run time.
     */
    public static final int btn0;
    public static final int btn1;
    public static final int btn2;
    public static final int btn3;
    public static final int btn4;
    public static final int btn5;
    public static final int btn6;
    public static final int btn7;
    public static final int btn8;
    public static final int btn9;
    public static final int btnDot;
    public static final int btn_back;
    public static final int btn_star = 2131362242;
    public static final int bubble1;
    public static final int bubble2;
    public static final int bubble3;
    public static final int button = 2131362246;
    public static final int buttonGroup;
    public static final int buttonPanel = 2131362248;
    public static final int buttonsLay = 2131362249;
    public static final int buttonsRv;
    public static final int buyAirtimeCardView;
    public static final int buyBtn;
    public static final int buyBtnMain;
    public static final int buyTransferTV = 2131362254;
    public static final int bvnDivider = 2131362255;
    public static final int bvnEt;
    public static final int bvnNameMatchNoticeTv;
    public static final int bvnSuccessfulContainerLay = 2131362258;
    public static final int bvnTil;
    public static final int bvnTitleTv = 2131362260;
    public static final int bvnTv;
    public static final int cache_measures = 2131362262;
    public static final int calendarIconIV = 2131362263;
    public static final int callBtn;
    public static final int callTv = 2131362265;
    public static final int cameraContainer = 2131362266;
    public static final int camera_view;
    public static final int campaignsRv;
    public static final int cancel = 2131362269;
    public static final int cancelBtn;
}
