/*
 * Maps each named view element to a fixed int identifier held in a public static final field;
 * there are no methods and no state beyond these constants. Most fields get a literal in their own
 * declaration, a middle stretch copies the field of the same name reached through R.id, and the
 * rest are declared blank and get their numbers in the static block at the end. Names run in
 * character-code order: uppercase first, then underscore, then lowercase. The literal numbers
 * climb by one along that order, so the static block's numbers drop into the slots the blank
 * declarations leave. A lookup is a plain field read; nothing is computed or combined.
 */
package com.flutterwave.flybarter;

/**
 * Final, so no subclass can extend the table. With no declared constructor Java adds a public
 * no-argument one. Every member is static, so an instance adds nothing, and callers read the
 * fields as ViewIds.NAME.
 */
public final class ViewIds {
    /**
     * First value of the literal sequence, 2131361792. ALT below is 2131361793 and ARABIC
     * 2131361794, one higher per line. A static final field with a constant initializer like this
     * is a constant variable under Java rules. It can therefore be a switch case label, which the
     * blank fields further down cannot be.
     */
    public static final int AFRIKAANS = 2131361792;
    public static final int ALT = 2131361793;
    public static final int ARABIC = 2131361794;
    public static final int BENGALI = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * CENTER here (2131361798) and center further down, which is read through R.id, are separate
     * fields because Java names are case-sensitive. Writing one for the other still compiles, so
     * the spelling a caller uses decides which value it gets.
     */
    public static final int CENTER = 2131361798;
    public static final int CHINESE_SIMPLIFIED = 2131361799;
    public static final int CHINESE_TRADITIONAL = 2131361800;
    public static final int CTRL = 2131361801;
    public static final int CZECH = 2131361802;
    /**
     * ChasingDots comes after CZECH rather than among the earlier C names because the order
     * compares character codes, and uppercase Z (90) precedes lowercase h (104). The values follow
     * the same order: CZECH is 2131361802, then ChasingDots 2131361803.
     */
    public static final int ChasingDots = 2131361803;
    /**
     * Circle and the lowercase circle further down are distinct fields. This one is the literal
     * 2131361804, while circle takes its value through R.id, so nothing here makes the two equal.
     */
    public static final int Circle = 2131361804;
    public static final int CubeGrid = 2131361805;
    public static final int DANISH = 2131361806;
    public static final int DUTCH = 2131361807;
    public static final int DoubleBounce = 2131361808;
    public static final int ENGLISH = 2131361809;
    public static final int FARSI = 2131361810;
    /**
     * FIXED_LINE (2131361811) comes before FIXED_LINE_OR_MOBILE (2131361812) because a name that
     * is a prefix of another sorts first. MOBILE, the other word in that name, sits far away at
     * 2131361835, since only the whole name decides a field's place.
     */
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
    /**
     * Each order of the words locale, network and SIM is its own name with its own number.
     * LOCALE_NETWORK is 2131361828, NETWORK_LOCALE is 2131361838 and SIM_NETWORK_LOCALE is
     * 2131361866. Swapping two words in a name selects a different value.
     */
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
    /**
     * NO_DEBUG, at 2131361843, is the last literal before the first blank declaration. The literal
     * after that blank resumes at 2131361845, skipping exactly one number.
     */
    public static final int NO_DEBUG = 2131361843;
    /**
     * Blank here; the static block assigns 2131361844, the one number skipped between NO_DEBUG
     * (2131361843) and OTPButtomSheet (2131361845). Without an initializer it is not a constant
     * variable, so it cannot be a switch case label. A read that runs before the static block
     * finishes, for instance during circular class initialization, sees the default 0.
     */
    public static final int OKbutton;
    /**
     * The field name is spelled OTPButtomSheet, and callers must write it exactly that way to get
     * 2131361845.
     */
    public static final int OTPButtomSheet = 2131361845;
    /**
     * PAGER holds the literal 2131361846. The lowercase pager lower down is a different, blank
     * field that the static block sets to 2131363630. Only the case of the name separates the two
     * numbers.
     */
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
    /**
     * UNKNOWN is 2131361881, while the lowercase unknown near the end is 2131364500. Each name has
     * its own slot, and all-uppercase names sort ahead of lowercase ones.
     */
    public static final int UNKNOWN = 2131361881;
    public static final int URDU = 2131361882;
    public static final int UZBEK = 2131361883;
    public static final int VIETNAMESE = 2131361884;
    public static final int VOICEMAIL = 2131361885;
    public static final int VOIP = 2131361886;
    public static final int WanderingCubes = 2131361887;
    /**
     * Wave, at 2131361888, is the last name that starts with a capital. Names starting with a
     * lowercase letter sort after it because lowercase letters have higher character codes than
     * uppercase ones.
     */
    public static final int Wave = 2131361888;
    /**
     * The first blank field among the lowercase names. The static block gives it 2131361889,
     * between Wave (2131361888) and aboutTV (2131361890).
     */
    public static final int aboutDescTV;
    public static final int aboutTV = 2131361890;
    /**
     * abroadBankEt and abroadBeneficiariesContainer are blank and get 2131361891 and 2131361892 in
     * the static block. With abroadLay (2131361893) and the two blank accNo fields (2131361894 and
     * 2131361895), the run reaches accelerate at 2131361896 without skipping a number.
     */
    public static final int abroadBankEt;
    public static final int abroadBeneficiariesContainer;
    public static final int abroadLay = 2131361893;
    public static final int accNoEt;
    public static final int accNoTil;
    public static final int accelerate = 2131361896;
    /**
     * acceptBtn gets 2131361897 in the static block, between the literals accelerate (2131361896)
     * and acceptPictureButton (2131361898). Because blank and literal declarations are mixed in
     * one ordered run, the literal values skip one number wherever a blank field sits.
     */
    public static final int acceptBtn;
    public static final int acceptPictureButton = 2131361898;
    public static final int accessBottomText = 2131361899;
    public static final int accessIcon = 2131361900;
    public static final int accessImage = 2131361901;
    public static final int accessTopText = 2131361902;
    /**
     * accessibility_action_clickable_span (2131361903) comes before the custom actions because,
     * after the shared accessibility_ prefix, a sorts before c.
     */
    public static final int accessibility_action_clickable_span = 2131361903;
    public static final int accessibility_custom_action_0 = 2131361904;
    public static final int accessibility_custom_action_1 = 2131361905;
    /**
     * Numbered names sort by characters, not by numeric value. accessibility_custom_action_10
     * through _19 (2131361906 to 2131361915) come before accessibility_custom_action_2
     * (2131361916). Adding a suffix number to action_0's 2131361904 therefore gives the wrong
     * field.
     */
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
    /**
     * After _3 (2131361927) come _30 and _31 (2131361928 and 2131361929), and only then _4
     * (2131361930). Adding an index to the action_0 value works for 0 and 1 only: index 2 gives
     * 2131361906, which is action_10.
     */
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
    /**
     * Blank; the static block sets it to 2131361939, between accountEt (2131361938) and
     * accountLimitDivider (2131361940).
     */
    public static final int accountLay;
    public static final int accountLimitDivider = 2131361940;
    public static final int accountLimitIconIV = 2131361941;
    public static final int accountLimitLay;
    public static final int accountLine = 2131361943;
    /**
     * Blank and set to 2131361944. It comes before accountNumTitleTV (2131361945) because, after
     * the shared accountNumT, capital V has a lower code than lowercase i.
     */
    public static final int accountNumTV;
    public static final int accountNumTitleTV = 2131361945;
    public static final int accountNumber = 2131361946;
    public static final int accountNumberEt;
    public static final int accountNumberName = 2131361948;
    /**
     * Set to 2131361949 in the static block. With accountNumberEt (2131361947) and accountsRV
     * (2131361951), it fills the blank slots around the literals accountNumberName (2131361948)
     * and accountSelectorLay (2131361950).
     */
    public static final int accountNumberResolveProgressBar;
    public static final int accountSelectorLay = 2131361950;
    public static final int accountsRV;
    /**
     * action0 sorts first among the action names because the digit 0 has a lower code than any
     * letter. It holds 2131361952, and the blank actionBtn after it is 2131361953.
     */
    public static final int action0 = 2131361952;
    public static final int actionBtn;
    public static final int actionDown = 2131361954;
    /**
     * actionTV and actionTv are both blank and differ only in case; they get 2131361955 and
     * 2131361956. Because both exist, typing one for the other compiles and silently targets the
     * other view.
     */
    public static final int actionTV;
    public static final int actionTv;
    public static final int actionUp = 2131361957;
    /**
     * The underscore names start after actionUp (2131361957) because underscore (95) sorts after
     * uppercase U (85). action_bar is 2131361958. The action_ block ends at action_text
     * (2131361976), before actions (2131361977), since underscore comes before lowercase s.
     */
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
    /**
     * Eleven blank declarations, from addAnotherNFCtv to additionalNoteET, get the consecutive
     * numbers 2131361980 to 2131361990 in the static block. They sit between the literals add
     * (2131361979) and addressLabel (2131361991).
     */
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
    /**
     * addressLabel (2131361991), the blank addressTV (2131361992) and addressTv (2131361993) show
     * the tie-break order: L before T, then uppercase V before lowercase v.
     */
    public static final int addressLabel = 2131361991;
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
    /**
     * The blank allContactsProgressBar, allContactsRV and allSchoolsBillsTV take 2131362009 to
     * 2131362011. They come right after all (2131362008) and before allStates (2131362012).
     */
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
    /**
     * alwaysRequirePinSettingsTV and ambassadorRecycler are blank and get 2131362020 and
     * 2131362021. That fills the run between alwaysRequirePinSettingsDivider (2131362019) and
     * amount (2131362022).
     */
    public static final int alwaysRequirePinSettingsTV;
    public static final int ambassadorRecycler;
    public static final int amount = 2131362022;
    public static final int amountBillsTV = 2131362023;
    public static final int amountBillsTitleTV = 2131362024;
    public static final int amountConvertNoteTxt;
    public static final int amountCurrencyTv = 2131362026;
    /**
     * amountET, amountErrorTV and amountEt are all blank and get 2131362027, 2131362028 and
     * 2131362029. After amountE, capital T sorts before r and r before t, so the two spellings of
     * the edit-text name are not adjacent.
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
    /**
     * The blank amountSentTxt, amountTV and amountTil get 2131362041 to 2131362043. The literal
     * amountTitleTV follows at 2131362044, then the blank amountTv and amountTv2 at 2131362045 and
     * 2131362046.
     */
    public static final int amountSentTxt;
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
    /**
     * animationView (2131362053) and animation_view (2131362055) are both blank and are two
     * different fields, with the literal animation_container (2131362054) between them. Camel-case
     * and underscore spellings do not alias each other.
     */
    public static final int animationView;
    public static final int animation_container = 2131362054;
    public static final int animation_view;
    public static final int animator = 2131362056;
    public static final int animator_end = 2131362057;
    public static final int antiClockwise = 2131362058;
    public static final int anticipate = 2131362059;
    /**
     * appBar (2131362060), the blank appBarLayout (2131362061) and app_bar_layout (2131362062) are
     * three distinct values for similar names. The caller must use the exact one the layout
     * defines.
     */
    public static final int appBar = 2131362060;
    public static final int appBarLayout;
    public static final int app_bar_layout = 2131362062;
    /**
     * Six consecutive blanks, from arrivalNoteTxt to artIv, take 2131362063 to 2131362068 in the
     * static block. They start right after app_bar_layout's 2131362062.
     */
    public static final int arrivalNoteTxt;
    public static final int arrivalTime;
    /**
     * arrowIv1, arrowIv2 and arrowIv3 get 2131362065 to 2131362067. Here the suffix and the value
     * rise together only because each suffix is a single digit with nothing sorting between them.
     */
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
    /**
     * autoChargeSwitch is blank (2131362083), and the four literals after it run from 2131362084
     * to 2131362087. The blank field right after automatic then takes 2131362088.
     */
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
    /**
     * backArrowIV through backIconIV are blank and take 2131362094 to 2131362098.
     * backOptionsButton and backbtnIV take 2131362100 and 2131362101, around the literal backLay
     * (2131362099). backbtnIV, with a lowercase b, sorts after every back name with a capital.
     */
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
    /**
     * balanceTV is blank (2131362106), while balanceTv is the literal 2131362107. The two case
     * variants are different identifiers.
     */
    public static final int balanceTV;
    public static final int balanceTv = 2131362107;
    public static final int bankAccountBottomTV;
    public static final int bankAccountInfoLay;
    /**
     * bankAccountTV (2131362110) comes before the literal bankAccountTitleTV (2131362111) and the
     * blank bankAccountTopTV (2131362112), since capital V sorts before lowercase i and o.
     */
    public static final int bankAccountTV;
    public static final int bankAccountTitleTV = 2131362111;
    public static final int bankAccountTopTV;
    public static final int bankAddressEt;
    public static final int bankAddressTil;
    public static final int bankBranchEt;
    public static final int bankEt;
    public static final int bankInfoTV;
    /**
     * bankNameEt, bankNameIntlEt, bankNameIntlTil and bankNameTV are all blank and run from
     * 2131362118 to 2131362121. The literals bankNameTitleTV and bankNameTv then take 2131362122
     * and 2131362123.
     */
    public static final int bankNameEt;
    public static final int bankNameIntlEt;
    public static final int bankNameIntlTil;
    public static final int bankNameTV;
    public static final int bankNameTitleTV = 2131362122;
    public static final int bankNameTv = 2131362123;
    public static final int bankTV;
    public static final int bankTil;
    public static final int bankTitleTV = 2131362126;
    public static final int bankTransferAmountET;
    public static final int bankTransferReceiveAmountET;
    /**
     * banks_spinner (2131362129) follows bankTransferReceiveAmountET (2131362128) because
     * lowercase s comes after capital T. barrier through barrier4 then run from 2131362130 to
     * 2131362133; there is no barrier1, so barrier2's suffix does not match its position.
     */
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
    /**
     * Blank and set to 2131362162. It sorts ahead of beneficiary (2131362163) because, after
     * beneficiar, i comes before y.
     */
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
    /**
     * Blank and set to 2131362172, one after the literal beneficiaryTitleTv (2131362171), since
     * lowercase i sorts before v.
     */
    public static final int beneficiaryTv;
    public static final int bestChoice = 2131362173;
    public static final int betaTagTv;
    public static final int bg = 2131362175;
    public static final int billIV = 2131362176;
    /**
     * billImage (2131362177) and billImage1 (2131362178) are both blank. The shorter name, being a
     * prefix of the longer, sorts and numbers first.
     */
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
    public static final int blockedContactsTV = 2131362202;
    /**
     * Blank and set to 2131362203. blockedContactsTV, differing only in case, is the literal
     * 2131362202, so the view a caller reaches depends on that one letter.
     */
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
    /**
     * Blank and set to 2131362216. Names ending in bottom_sheet elsewhere, such as the one read
     * through R.id further down, are separate fields, so only this exact name yields this value.
     */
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
     * The digit buttons btn0 to btn9 are blank and get 2131362230 to 2131362239 in the static
     * block. For these single-digit suffixes btnN equals 2131362230 plus N: btn7 is 2131362237.
     * btnDot follows at 2131362240 because digits sort before letters.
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
    /**
     * btn_back (blank, 2131362241) comes after btnDot because underscore sorts after capital D. It
     * comes before the literal btn_star (2131362242).
     */
    public static final int btn_back;
    public static final int btn_star = 2131362242;
    /**
     * bubble1 to bubble3 are blank and take 2131362243 to 2131362245. The literal button
     * (2131362246) follows.
     */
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
    /**
     * Blank and set to 2131362261, one after the literal bvnTitleTv (2131362260), since lowercase
     * i sorts before v.
     */
    public static final int bvnTv;
    public static final int cache_measures = 2131362262;
    public static final int calendarIconIV = 2131362263;
    public static final int callBtn;
    public static final int callTv = 2131362265;
    public static final int cameraContainer = 2131362266;
    public static final int camera_view;
    public static final int campaignsRv;
    /**
     * cancel is the literal 2131362269, and the blank cancelBtn after it gets 2131362270. These
     * are the last numbers stated before the declarations start reading R.id.
     */
    public static final int cancel = 2131362269;
    public static final int cancelBtn;
    /**
     * From here many fields copy the identically named field reached through R.id instead of
     * stating a number, so counting cannot give their values. The static block's numbers still
     * step over them: cancelBtn is 2131362270 and the next blank, cancelledGiftCardFeeTV, is
     * 2131362275. That jump spans the four names cancelDialogBtn, cancel_action, cancel_button and
     * cancelbtn.
     */
    public static final int cancelDialogBtn = R.id.cancelDialogBtn;
    /**
     * Static field initializers and the static block run in textual order during class
     * initialization. So these R.id reads happen before the static block assigns the blank fields,
     * and being final, none of the values changes afterwards.
     */
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cancelbtn = R.id.cancelbtn;
    /**
     * Blank and set to 2131362275. The R.id-backed cardAmount follows, and the next blank,
     * cardBillingAddressTV, is 2131362277: one number further for the one R.id name in between.
     */
    public static final int cancelledGiftCardFeeTV;
    public static final int cardAmount = R.id.cardAmount;
    public static final int cardBillingAddressTV;
    public static final int cardBillingAddressTitleTV = R.id.cardBillingAddressTitleTV;
    /**
     * cardCVVTV, cardCard and cardCityTV are consecutive blanks at 2131362279 to 2131362281.
     * cardCVVTV sorts before cardCard because capital V precedes lowercase a.
     */
    public static final int cardCVVTV;
    public static final int cardCard;
    public static final int cardCityTV;
    public static final int cardCityTitleTV = R.id.cardCityTitleTV;
    public static final int cardContentLayout = R.id.cardContentLayout;
    public static final int cardCoral = R.id.cardCoral;
    /**
     * Blank and set to 2131362285. The static block jumps here from cardCityTV's 2131362281,
     * across the three R.id-backed names cardCityTitleTV, cardContentLayout and cardCoral.
     */
    public static final int cardCreationFeeTV;
    public static final int cardCreationIV = R.id.cardCreationIV;
    public static final int cardCvvDivider = R.id.cardCvvDivider;
    public static final int cardCvvTitleTV = R.id.cardCvvTitleTV;
    public static final int cardDesignColor = R.id.cardDesignColor;
    public static final int cardDesignTitle = R.id.cardDesignTitle;
    public static final int cardDetailsBtn = R.id.cardDetailsBtn;
    public static final int cardDetailsContainer = R.id.cardDetailsContainer;
    public static final int cardDetailsTV = R.id.cardDetailsTV;
    /**
     * Blank and set to 2131362294, ten above cardCreationFeeTV's 2131362285. Between them sit
     * eight R.id-backed names, from cardCreationIV to cardDetailsTV.
     */
    public static final int cardDidntWorkTV;
    public static final int cardET;
    public static final int cardExpiryDivider = R.id.cardExpiryDivider;
    public static final int cardExpiryEt;
    public static final int cardExpiryTV;
    public static final int cardExpiryTil = R.id.cardExpiryTil;
    public static final int cardExpiryTitleTV = R.id.cardExpiryTitleTV;
    public static final int cardFrontLay = R.id.cardFrontLay;
    public static final int cardFundingBtn = R.id.cardFundingBtn;
    /**
     * cardGroup, cardLabelDivider, cardLabelTV and cardLabelTitleTV are consecutive blanks at
     * 2131362303 to 2131362306. cardLabelTV precedes cardLabelTitleTV because capital V sorts
     * before lowercase i.
     */
    public static final int cardGroup;
    public static final int cardLabelDivider;
    public static final int cardLabelTV;
    public static final int cardLabelTitleTV;
    public static final int cardLabelTitleTxt = R.id.cardLabelTitleTxt;
    public static final int cardLay = R.id.cardLay;
    public static final int cardLinkRcv;
    public static final int cardMerchantsRV;
    public static final int cardMerchantsTitleTV;
    public static final int cardNameDivider = R.id.cardNameDivider;
    public static final int cardNameET;
    public static final int cardNameLabel = R.id.cardNameLabel;
    /**
     * cardNameTV (2131362315), cardNameTv (2131362317) and cardNameTxt (2131362318) are three
     * separate blanks. The R.id-backed cardNameTitleTV sorts between the first two, so the static
     * block skips 2131362316.
     */
    public static final int cardNameTV;
    public static final int cardNameTitleTV = R.id.cardNameTitleTV;
    public static final int cardNameTv;
    public static final int cardNameTxt;
    public static final int cardNoET;
    public static final int cardNoTv;
    public static final int cardNoteTxt = R.id.cardNoteTxt;
    public static final int cardNumberDivider = R.id.cardNumberDivider;
    public static final int cardNumberEt;
    public static final int cardNumberTV;
    public static final int cardNumberTil = R.id.cardNumberTil;
    public static final int cardNumberTitleTV = R.id.cardNumberTitleTV;
    public static final int cardPan = R.id.cardPan;
    public static final int cardPurple = R.id.cardPurple;
    public static final int cardRootLay;
    public static final int cardStacksRV;
    public static final int cardStateTV;
    public static final int cardStateTitleTV = R.id.cardStateTitleTV;
    /**
     * cardView, cardView1 and cardView2 are blanks at 2131362333 to 2131362335. card_view, read
     * through R.id further down, is a separate field.
     */
    public static final int cardView;
    public static final int cardView1;
    public static final int cardView2;
    public static final int cardWithdrawalBtn = R.id.cardWithdrawalBtn;
    public static final int cardZipCodeTV;
    public static final int cardZipCodeTitleTV = R.id.cardZipCodeTitleTV;
    /**
     * Blank and set to 2131362339. It sorts after cardZipCodeTitleTV because underscore comes
     * after capital Z, and before the cards names because underscore precedes lowercase s.
     */
    public static final int card_container;
    public static final int card_links = R.id.card_links;
    public static final int card_list = R.id.card_list;
    public static final int card_type_tv = R.id.card_type_tv;
    public static final int card_view = R.id.card_view;
    public static final int cardsCardsRecycler = R.id.cardsCardsRecycler;
    public static final int cardsDeetsRecycler = R.id.cardsDeetsRecycler;
    public static final int cardsIv2 = R.id.cardsIv2;
    /**
     * cardsLay, cardsLine and cardsRecycler are blanks at 2131362347 to 2131362349. The plural
     * prefix puts them after every card_ name.
     */
    public static final int cardsLay;
    public static final int cardsLine;
    public static final int cardsRecycler;
    public static final int carryVelocity = R.id.carryVelocity;
    /**
     * cartCountTv, cartGroup, cartItemsRV and cartProgressBar take four consecutive numbers,
     * 2131362351 to 2131362354, in the static block.
     */
    public static final int cartCountTv;
    public static final int cartGroup;
    public static final int cartItemsRV;
    public static final int cartProgressBar;
    public static final int cashMonthTV = R.id.cashMonthTV;
    public static final int cashMonthTitleTV = R.id.cashMonthTitleTV;
    public static final int categoryIv;
    public static final int categoryNameTV;
    public static final int categoryTv;
    public static final int causesRV;
    /**
     * Blank, named ccp, and set to 2131362361 in the static block, one after causesRV
     * (2131362360).
     */
    public static final int ccp;
    public static final int cellLayout = R.id.cellLayout;
    public static final int cell_content = R.id.cell_content;
    public static final int center = R.id.center;
    public static final int centerContentFrameLayout = R.id.centerContentFrameLayout;
    public static final int centerContentView = R.id.centerContentView;
    public static final int centerGuideline = R.id.centerGuideline;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int center_view = R.id.center_view;
    public static final int center_view_end = R.id.center_view_end;
    public static final int centreView = R.id.centreView;
    public static final int chain = R.id.chain;
    public static final int chains = R.id.chains;
    /**
     * changeCategoryBtn is 2131362375 and changePassTv 2131362376. changePasswordTv is 2131362378,
     * skipping one number for the R.id-backed changePasswordDivider, and changePinTv is
     * 2131362379.
     */
    public static final int changeCategoryBtn;
    public static final int changePassTv;
    public static final int changePasswordDivider = R.id.changePasswordDivider;
    public static final int changePasswordTv;
    public static final int changePinTv;
    public static final int changeamountLay = R.id.changeamountLay;
    public static final int chargeAutomaticallyLay;
    public static final int chargeDateTxt = R.id.chargeDateTxt;
    public static final int chargeMySavedCardsTV = R.id.chargeMySavedCardsTV;
    public static final int chargedFeeTxNotSuccessfulTV;
    public static final int chart1;
    public static final int chatIconImg = R.id.chatIconImg;
    public static final int chat_avatar_container = R.id.chat_avatar_container;
    public static final int chat_full_body = R.id.chat_full_body;
    public static final int chat_overlay_overflow_fade = R.id.chat_overlay_overflow_fade;
    public static final int chathead_avatar = R.id.chathead_avatar;
    public static final int chathead_root = R.id.chathead_root;
    public static final int chathead_text_body = R.id.chathead_text_body;
    public static final int chathead_text_container = R.id.chathead_text_container;
    public static final int chathead_text_header = R.id.chathead_text_header;
    public static final int checkInBtn;
    public static final int checkInEventIV;
    public static final int checkbox;
    public static final int checked = R.id.checked;
    public static final int checkedInIndicator;
    public static final int checkedInNumTV;
    public static final int checkedInTV = R.id.checkedInTV;
    public static final int checkoutBtn;
    public static final int chip = R.id.chip;
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chooseCardBtn;
    public static final int chooseCardContainer = R.id.chooseCardContainer;
    public static final int chooseCardLayout = R.id.chooseCardLayout;
    public static final int chooseGiftCardBtn;
    /**
     * chooseGiftCardCheck1 to chooseGiftCardCheck4 take 2131362412 to 2131362415, directly after
     * chooseGiftCardBtn at 2131362411. choosePlanBtn then follows at 2131362416.
     */
    public static final int chooseGiftCardCheck1;
    public static final int chooseGiftCardCheck2;
    public static final int chooseGiftCardCheck3;
    public static final int chooseGiftCardCheck4;
    public static final int choosePlanBtn;
    public static final int chooseVirtualCardBtn;
    public static final int choose_another_bank_tv = R.id.choose_another_bank_tv;
    public static final int choose_another_payment_method_tv = R.id.choose_another_payment_method_tv;
    public static final int choose_card_type = R.id.choose_card_type;
    public static final int chronometer = R.id.chronometer;
    public static final int circle = R.id.circle;
    public static final int circle_center = R.id.circle_center;
    public static final int circular = R.id.circular;
    public static final int cityLabel = R.id.cityLabel;
    public static final int cityTv = R.id.cityTv;
    public static final int classicIv2 = R.id.classicIv2;
    /**
     * classicLay and classicLine are blanks at 2131362428 and 2131362429.
     */
    public static final int classicLay;
    public static final int classicLine;
    public static final int clear_search = R.id.clear_search;
    public static final int clear_text = R.id.clear_text;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int clockwise = R.id.clockwise;
    /**
     * closeBtn, closeBtn4 and closeBtn5 are blanks at 2131362435, 2131362436 and 2131362437. There
     * is no closeBtn1 to closeBtn3, so a suffix does not say where a name sits or what it holds.
     */
    public static final int closeBtn;
    public static final int closeBtn4;
    public static final int closeBtn5;
    public static final int close_button = R.id.close_button;
    public static final int closest = R.id.closest;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int color = R.id.color;
    public static final int column = R.id.column;
    public static final int column_reverse = R.id.column_reverse;
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
    public static final int com_mixpanel_android_button_exit_wrapper = R.id.com_mixpanel_android_button_exit_wrapper;
    public static final int com_mixpanel_android_image_close = R.id.com_mixpanel_android_image_close;
    public static final int com_mixpanel_android_notification_bottom_wrapper = R.id.com_mixpanel_android_notification_bottom_wrapper;
    public static final int com_mixpanel_android_notification_button = R.id.com_mixpanel_android_notification_button;
    public static final int com_mixpanel_android_notification_gradient = R.id.com_mixpanel_android_notification_gradient;
    public static final int com_mixpanel_android_notification_image = R.id.com_mixpanel_android_notification_image;
    public static final int com_mixpanel_android_notification_second_button = R.id.com_mixpanel_android_notification_second_button;
    public static final int com_mixpanel_android_notification_subtext = R.id.com_mixpanel_android_notification_subtext;
    public static final int com_mixpanel_android_notification_title = R.id.com_mixpanel_android_notification_title;
    public static final int compose_action_button = R.id.compose_action_button;
    public static final int composer_container = R.id.composer_container;
    public static final int composer_edit_text_layout = R.id.composer_edit_text_layout;
    public static final int composer_holder = R.id.composer_holder;
    public static final int composer_holder_divider = R.id.composer_holder_divider;
    public static final int composer_input_icons_recycler_view = R.id.composer_input_icons_recycler_view;
    public static final int composer_input_view = R.id.composer_input_view;
    public static final int composer_lower_border = R.id.composer_lower_border;
    public static final int composer_upper_border = R.id.composer_upper_border;
    public static final int composer_view_pager = R.id.composer_view_pager;
    /**
     * confirmBtn, confirmPinEt and confirmPinTil are blanks at 2131362474 to 2131362476, ahead of
     * the R.id-backed confirm_button because capital letters sort before underscore.
     */
    public static final int confirmBtn;
    public static final int confirmPinEt;
    public static final int confirmPinTil;
    public static final int confirm_button = R.id.confirm_button;
    public static final int confirmationImage = R.id.confirmationImage;
    public static final int confirmationNegativeButton = R.id.confirmationNegativeButton;
    public static final int confirmationPositiveButton = R.id.confirmationPositiveButton;
    public static final int confirmationRejectButton = R.id.confirmationRejectButton;
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int confirmation_layout_base = R.id.confirmation_layout_base;
    public static final int constraint = R.id.constraint;
    public static final int constraintContainer;
    public static final int constraintLay2 = R.id.constraintLay2;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int constraint_layout = R.id.constraint_layout;
    public static final int contactLoaderProgressBar = R.id.contactLoaderProgressBar;
    public static final int contactNotFoundTv;
    public static final int contactOnBarterHeaderTv;
    public static final int contactSupportLay;
    public static final int contactSupportLogoIV = R.id.contactSupportLogoIV;
    public static final int contactSupportTitleTV = R.id.contactSupportTitleTV;
    /**
     * container is blank and set to 2131362495, while container1 and container2 just below are
     * read through R.id. These similar names draw their values from different places.
     */
    public static final int container;
    public static final int container1 = R.id.container1;
    public static final int container2 = R.id.container2;
    public static final int containerLay;
    public static final int content = R.id.content;
    public static final int contentLayout;
    public static final int contentPanel = R.id.contentPanel;
    public static final int contiguous = R.id.contiguous;
    public static final int continueBtn;
    public static final int continueVirtualCardBtn;
    public static final int conversation_coordinator = R.id.conversation_coordinator;
    public static final int conversation_coordinator_layout = R.id.conversation_coordinator_layout;
    public static final int conversation_fragment = R.id.conversation_fragment;
    public static final int conversation_fragment_root = R.id.conversation_fragment_root;
    public static final int conversation_list = R.id.conversation_list;
    public static final int conversations_list_root = R.id.conversations_list_root;
    public static final int conversionGroup;
    public static final int conversionInfoTV;
    public static final int conversionProgressBar;
    public static final int conversionTV;
    public static final int convertedTv;
    public static final int coordinator = R.id.coordinator;
    public static final int copyBillingAddressTV;
    public static final int copyBillingAddresssDivider = R.id.copyBillingAddresssDivider;
    public static final int copyBillingBtn = R.id.copyBillingBtn;
    public static final int copyBtn;
    public static final int copyCardNameTV;
    public static final int copyCardNoBtn = R.id.copyCardNoBtn;
    public static final int copyCityBtn = R.id.copyCityBtn;
    public static final int copyCityDivider = R.id.copyCityDivider;
    public static final int copyCityTV;
    public static final int copyNameBtn = R.id.copyNameBtn;
    public static final int copyStateBtn = R.id.copyStateBtn;
    public static final int copyStateDivider = R.id.copyStateDivider;
    public static final int copyStateTV;
    public static final int copyZipBtn = R.id.copyZipBtn;
    public static final int copyZipCodeDivider = R.id.copyZipCodeDivider;
    public static final int copyZipCodeTV;
    public static final int copy_reference_code_tv = R.id.copy_reference_code_tv;
    public static final int copy_reference_code_view = R.id.copy_reference_code_view;
    /**
     * copycardCVVTV, copycardExpiryTV and copycardNumberTV take 2131362535 to 2131362537. They
     * sort after copyZipCodeTV (2131362532) because the lowercase c after copy has a higher code
     * than capital Z.
     */
    public static final int copycardCVVTV;
    public static final int copycardExpiryTV;
    public static final int copycardNumberTV;
    public static final int coralColor;
    public static final int coreIv;
    public static final int cos = R.id.cos;
    public static final int counterclockwise = R.id.counterclockwise;
    public static final int countryCodeHolder = R.id.countryCodeHolder;
    public static final int countryEt;
    public static final int countryImg;
    public static final int countryListView = R.id.countryListView;
    public static final int countryNameTextView = R.id.countryNameTextView;
    public static final int countryPickerGroup;
    public static final int countryTxt;
    public static final int countryTypeAccountTV;
    public static final int country_container = R.id.country_container;
    public static final int coverBalanceIv;
    public static final int createAccountBtn;
    public static final int createButton;
    public static final int createTV = R.id.createTV;
    /**
     * currency2Tv is 2131362555 and sorts first because a digit precedes letters. Then come
     * currencyBtn 2131362556, currencyRecycler 2131362557, currencyTV 2131362558, currencyTV2
     * 2131362559 and currencyTv 2131362560, all set in the static block.
     */
    public static final int currency2Tv;
    public static final int currencyBtn;
    public static final int currencyRecycler;
    public static final int currencyTV;
    public static final int currencyTV2;
    public static final int currencyTv;
    public static final int currentState = R.id.currentState;
    public static final int currentlyDisplayedView = R.id.currentlyDisplayedView;
    public static final int custom = R.id.custom;
    public static final int customActivityIndicator = R.id.customActivityIndicator;
    public static final int customDateET;
    public static final int customImageContent = R.id.customImageContent;
    public static final int customLocationBackButton = R.id.customLocationBackButton;
    public static final int customPanel = R.id.customPanel;
    public static final int customizeAmountBtn;
    public static final int cut = R.id.cut;
    /**
     * cvvET and cvvEt are separate blanks at 2131362571 and 2131362572. The R.id-backed cvvTil and
     * cvvTv follow.
     */
    public static final int cvvET;
    public static final int cvvEt;
    public static final int cvvTil = R.id.cvvTil;
    public static final int cvvTv = R.id.cvvTv;
    public static final int dailyLimitIV = R.id.dailyLimitIV;
    public static final int dailyLimitTV;
    public static final int dailyTransferLeftTV;
    public static final int dailyTransferLimitTV;
    public static final int dailyTransferLimitTitleTV = R.id.dailyTransferLimitTitleTV;
    public static final int dailyTransferProgressBar;
    public static final int dark = R.id.dark;
    public static final int darkModeDivider = R.id.darkModeDivider;
    public static final int darkModeGroup = R.id.darkModeGroup;
    public static final int darkModeSwitch;
    public static final int darkModeTV = R.id.darkModeTV;
    public static final int dataBinding = R.id.dataBinding;
    public static final int dateFilterCheckbox;
    public static final int dateOfBirthDivider = R.id.dateOfBirthDivider;
    public static final int dateOfBirthTitleTv = R.id.dateOfBirthTitleTv;
    public static final int dateOfBirthTv;
    public static final int datePickerContainer = R.id.datePickerContainer;
    /**
     * dateTV and dateTv are separate blanks at 2131362592 and 2131362593.
     */
    public static final int dateTV;
    public static final int dateTv;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int date_picker_day = R.id.date_picker_day;
    public static final int date_picker_day_end = R.id.date_picker_day_end;
    public static final int date_picker_header = R.id.date_picker_header;
    public static final int date_picker_month = R.id.date_picker_month;
    public static final int date_picker_month_and_day = R.id.date_picker_month_and_day;
    public static final int date_picker_month_and_day_end = R.id.date_picker_month_and_day_end;
    public static final int date_picker_month_end = R.id.date_picker_month_end;
    public static final int date_picker_year = R.id.date_picker_year;
    public static final int date_picker_year_end = R.id.date_picker_year_end;
    public static final int day = R.id.day;
    public static final int day_picker_selected_date_layout = R.id.day_picker_selected_date_layout;
    public static final int day_picker_selected_date_layout_end = R.id.day_picker_selected_date_layout_end;
    public static final int dealProductsRV;
    public static final int dealTv = R.id.dealTv;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int declineBtn;
    public static final int declinedTv = R.id.declinedTv;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int decorating_line = R.id.decorating_line;
    public static final int decreaseIv;
    public static final int defaultStrategy = R.id.defaultStrategy;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deleteBtn;
    public static final int deleteNFCBtn;
    public static final int deliver = R.id.deliver;
    public static final int deliveredIndicator = R.id.deliveredIndicator;
    public static final int deliveryAddressET;
    public static final int deliveryAddressLabelTV = R.id.deliveryAddressLabelTV;
    public static final int deliveryLabelTV = R.id.deliveryLabelTV;
    public static final int deliveryProgressTV;
    public static final int deliveryTV;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int demoRv;
    public static final int dependency_ordering = R.id.dependency_ordering;
    public static final int descLay = R.id.descLay;
    public static final int descTV;
    public static final int description = R.id.description;
    public static final int descriptionTv = R.id.descriptionTv;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int destAmountET;
    public static final int destAmountTVTitleTV = R.id.destAmountTVTitleTV;
    public static final int destCurrencyTV;
    public static final int destGuideline = R.id.destGuideline;
    public static final int destinationCardView = R.id.destinationCardView;
    public static final int detailsDetailsTV = R.id.detailsDetailsTV;
    public static final int detailsRecycler;
    public static final int detailsTitleTV = R.id.detailsTitleTV;
    public static final int detailsTv;
    public static final int detailsTv2;
    public static final int detailsTxt = R.id.detailsTxt;
    public static final int detectSubtitleTV = R.id.detectSubtitleTV;
    public static final int detectTitleTV = R.id.detectTitleTV;
    public static final int deviceSettingsDivider = R.id.deviceSettingsDivider;
    public static final int deviceSettingsSubtitle = R.id.deviceSettingsSubtitle;
    public static final int deviceSettingsSwitch;
    public static final int deviceSettingsTV = R.id.deviceSettingsTV;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dimensions = R.id.dimensions;
    public static final int direct = R.id.direct;
    public static final int disableHome = R.id.disableHome;
    public static final int disablePostScroll = R.id.disablePostScroll;
    public static final int disableScroll = R.id.disableScroll;
    public static final int disabled_view = R.id.disabled_view;
    public static final int discoveredLay;
    public static final int disjoint = R.id.disjoint;
    public static final int dismiss = R.id.dismiss;
    public static final int dispatchedIndicator = R.id.dispatchedIndicator;
    public static final int display_always = R.id.display_always;
    public static final int divider = R.id.divider;
    public static final int divider0 = R.id.divider0;
    /**
     * The only blank among the divider names. It gets 2131362670 in the static block, while
     * divider, divider0 and divider2 to divider5 are read through R.id.
     */
    public static final int divider1;
    public static final int divider2 = R.id.divider2;
    public static final int divider3 = R.id.divider3;
    public static final int divider4 = R.id.divider4;
    public static final int divider5 = R.id.divider5;
    public static final int dividerReceive = R.id.dividerReceive;
    public static final int dmax_spots_progress = R.id.dmax_spots_progress;
    public static final int dmax_spots_title = R.id.dmax_spots_title;
    public static final int doThisLaterBtn;
    public static final int dobEt;
    public static final int dobTil;
    public static final int doctype_container = R.id.doctype_container;
    public static final int dollarAnchorText;
    public static final int dollarEditText;
    public static final int doneBtn;
    public static final int doneButton = R.id.doneButton;
    public static final int doneDialogBtn = R.id.doneDialogBtn;
    public static final int done_background = R.id.done_background;
    public static final int dontBlockBtn;
    public static final int dontEnablePushNotifsTV;
    public static final int dontSaveBtn;
    /**
     * Blank and set to 2131362691. dot1 to dot3 just below are read through R.id, so dot is not
     * part of a numbered series here.
     */
    public static final int dot;
    public static final int dot1 = R.id.dot1;
    public static final int dot2 = R.id.dot2;
    public static final int dot3 = R.id.dot3;
    public static final int dotView = R.id.dotView;
    public static final int downloadDivider = R.id.downloadDivider;
    public static final int downloadIconIV = R.id.downloadIconIV;
    public static final int downloadListBtn;
    public static final int downloadStatementLay;
    public static final int dpIV;
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int drop = R.id.drop;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int durationSpinner;
    public static final int durationTV = R.id.durationTV;
    public static final int dynamic = R.id.dynamic;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int editProfileBtn;
    public static final int editTextET = R.id.editTextET;
    public static final int editText_search = R.id.editText_search;
    public static final int edit_query = R.id.edit_query;
    public static final int elastic = R.id.elastic;
    public static final int eligibleAmountTv;
    public static final int eligibleLay;
    /**
     * emailET (2131362725), emailEditTv (2131362726), emailEt (2131362727), emailTV (2131362728)
     * and emailTv (2131362730) are all blanks. The static block skips 2131362729 where the
     * R.id-backed emailTitleTv sorts.
     */
    public static final int emailET;
    public static final int emailEditTv;
    public static final int emailEt;
    public static final int emailTV;
    public static final int emailTitleTv = R.id.emailTitleTv;
    public static final int emailTv;
    /**
     * The empty names are blanks from 2131362731 (emptyBeneficiaryTV) to 2131362742 (emptyTxTV).
     * The run skips only 2131362733, where the R.id-backed emptyCardTxTV sits between emptyBillsTV
     * and emptyLay.
     */
    public static final int emptyBeneficiaryTV;
    public static final int emptyBillsTV;
    public static final int emptyCardTxTV = R.id.emptyCardTxTV;
    public static final int emptyLay;
    public static final int emptySchoolsTV;
    public static final int emptySearchQueryTV;
    public static final int emptyStateForLifetimeLay;
    public static final int emptyStateForSpecificPeriodLd;
    public static final int emptyStateGroup;
    public static final int emptyStateTV;
    public static final int emptyTxLay;
    public static final int emptyTxTV;
    public static final int empty_action_button = R.id.empty_action_button;
    public static final int empty_text_subtitle = R.id.empty_text_subtitle;
    public static final int empty_text_title = R.id.empty_text_title;
    public static final int empty_view_layout = R.id.empty_view_layout;
    public static final int enableBtn;
    public static final int enableNotifSettingsLay;
    public static final int enablePushNotifsBtn;
    public static final int end = R.id.end;
    public static final int endBarrier = R.id.endBarrier;
    public static final int endDateET;
    public static final int endRapeStatementTV;
    public static final int endToStart = R.id.endToStart;
    public static final int end_date_group = R.id.end_date_group;
    public static final int end_padder = R.id.end_padder;
    public static final int enjoyTV = R.id.enjoyTV;
    public static final int enterAlways = R.id.enterAlways;
  /**
   * The literal numbering resumes here at 2131362759. From this point declarations and static
   * block together again step by one: the blank enterBtn is 2131362760 and enterIDTextTV
   * 2131362761.
   */
  public static final int enterAlwaysCollapsed = 2131362759;

  /**
   * Blank; the static block sets it to 2131362760, between enterAlwaysCollapsed (2131362759) and
   * enterIDTextTV (2131362761).
   */
  public static final int enterBtn;

  public static final int enterIDTextTV = 2131362761;

  public static final int enterNFCCardTV = 2131362762;

  /**
   * errorIv and errorTv are blanks at 2131362763 and 2131362764. The literal error_button
   * (2131362765) follows because underscore sorts after capital T.
   */
  public static final int errorIv;

  public static final int errorTv;

  public static final int error_button = 2131362765;

  public static final int error_card_layout = 2131362766;

  public static final int error_container = 2131362767;

  public static final int error_description = 2131362768;

  public static final int error_layout_article = 2131362769;

  public static final int error_layout_conversation = 2131362770;

  public static final int error_layout_empty_screen = 2131362771;

  public static final int error_layout_home_screen = 2131362772;

  public static final int error_layout_inbox = 2131362773;

  public static final int error_layout_sheet = 2131362774;

  public static final int error_text = 2131362775;

  public static final int error_title = 2131362776;

  /**
   * eventBannerIV, eventRV and eventTicketRV are blanks at 2131362777 to 2131362779. event_name,
   * with underscore, sorts after them as the literal 2131362780.
   */
  public static final int eventBannerIV;

  public static final int eventRV;

  public static final int eventTicketRV;

  public static final int event_name = 2131362780;

  public static final int exchangeRateTV;

  public static final int exchangeRateTitleTV = 2131362782;

  public static final int exitUntilCollapsed = 2131362783;

  public static final int expand_activities_button = 2131362784;

  public static final int expand_arrow = 2131362785;

  public static final int expanded_fragment = 2131362786;

  public static final int expanded_menu = 2131362787;

  public static final int expiry = 2131362788;

  public static final int expiryET;

  public static final int expiryTv = 2131362790;

  public static final int extraInfoLay = 2131362791;

  public static final int extraMsgTv;

  public static final int face = 2131362793;

  public static final int fade = 2131362794;

  public static final int faqRV;

  public static final int fastadapter_item = 2131362796;

  public static final int fastadapter_item_adapter = 2131362797;

  public static final int fastscroll = 2131362798;

  public static final int fbIconIV;

  public static final int fbLay;

  public static final int featuredMerchantsPager;

  /**
   * fee is blank (2131362802) while feeNote is the literal 2131362803. feeNoteTxt, feeTV and
   * feeTxt are blanks at 2131362804 to 2131362806, so fee-related values alternate between the two
   * sources.
   */
  public static final int fee;

  public static final int feeNote = 2131362803;

  public static final int feeNoteTxt;

  public static final int feeTV;

  public static final int feeTxt;

  public static final int feedbackIconsHeader = 2131362807;

  public static final int feedbackIconsHeaderCustom = 2131362808;

  public static final int feedbackIconsLayout = 2131362809;

  public static final int feesTV;

  /**
   * The field1 names alternate sources: field1Et is 2131362811 (blank), field1Layout 2131362812
   * (literal), field1TextTv 2131362813, field1Til 2131362814 (blank) and field1ValueEt 2131362815.
   * field2 repeats the pattern at 2131362816 to 2131362820.
   */
  public static final int field1Et;

  public static final int field1Layout = 2131362812;

  public static final int field1TextTv = 2131362813;

  public static final int field1Til;

  public static final int field1ValueEt = 2131362815;

  public static final int field2Et;

  public static final int field2Layout = 2131362817;

  public static final int field2TextTv = 2131362818;

  public static final int field2Til;

  public static final int field2ValueEt = 2131362820;

  /**
   * field3 has only field3Et and field3Til, at 2131362821 and 2131362822. The literal
   * fieldContainer follows at 2131362823.
   */
  public static final int field3Et;

  public static final int field3Til;

  public static final int fieldContainer = 2131362823;

  public static final int fieldsLay;

  public static final int fill = 2131362825;

  public static final int fill_horizontal = 2131362826;

  public static final int fill_vertical = 2131362827;

  public static final int filled = 2131362828;

  public static final int filterBtn;

  public static final int filterIconIV = 2131362830;

  public static final int filterbyDateGroup;

  public static final int fingerprint_container = 2131362832;

  public static final int fingerprint_description = 2131362833;

  public static final int fingerprint_icon = 2131362834;

  public static final int fingerprint_status = 2131362835;

  /**
   * firstBenefitTv, firstCard and firstCardContent are blanks at 2131362836 to 2131362838. The
   * literal firstDot is 2131362839.
   */
  public static final int firstBenefitTv;

  public static final int firstCard;

  public static final int firstCardContent;

  public static final int firstDot = 2131362839;

  public static final int firstLine = 2131362840;

  public static final int firstNameDivider = 2131362841;

  public static final int firstNameEt;

  public static final int firstNameTitleTv = 2131362843;

  public static final int firstNfcNoEt;

  public static final int firstNfcNoTil = 2131362845;

  /**
   * firstPersonBalanceTv, firstPersonNameTv and firstPersonProfilePicIV take 2131362846 to
   * 2131362848.
   */
  public static final int firstPersonBalanceTv;

  public static final int firstPersonNameTv;

  public static final int firstPersonProfilePicIV;

  public static final int firstPointIV = 2131362849;

  public static final int firstPointSubTitleTV = 2131362850;

  public static final int firstPointTV = 2131362851;

  public static final int firstPointTitleTV = 2131362852;

  public static final int firstTV = 2131362853;

  public static final int firstTextTV = 2131362854;

  public static final int firstVertGuideline = 2131362855;

  public static final int fitToContents = 2131362856;

  public static final int fiveMinsSettingsDivider = 2131362857;

  public static final int fiveMinsSettingsTV;

  public static final int fixed = 2131362859;

  public static final int flag_view = 2131362860;

  public static final int flashBtn = 2131362861;

  public static final int flashButton = 2131362862;

  public static final int flex_end = 2131362863;

  public static final int flex_start = 2131362864;

  public static final int flip = 2131362865;

  public static final int flippp = 2131362866;

  public static final int floating = 2131362867;

  public static final int focusIV = 2131362868;

  public static final int focusMessageContainer = 2131362869;

  public static final int footnoteTV;

  /**
   * foreignBalanceBtn, foreignBankTransferTypeGroup and foreignCurrencyWithdrawalInfoTv are blanks
   * at 2131362871 to 2131362873. The literal forever follows at 2131362874.
   */
  public static final int foreignBalanceBtn;

  public static final int foreignBankTransferTypeGroup;

  public static final int foreignCurrencyWithdrawalInfoTv;

  public static final int forever = 2131362874;

  public static final int forgotBtn;

  public static final int formGroup;

  public static final int foundAttendeeCard;

  public static final int foundCountTv;

  public static final int fourthPointIV = 2131362879;

  public static final int fourthPointSubTitleTV = 2131362880;

  public static final int fourthPointTitleTV = 2131362881;

  public static final int fragTitleTV = 2131362882;

  public static final int fragment_container = 2131362883;

  public static final int fragment_container_view_tag = 2131362884;

  public static final int frameLayout;

  public static final int frame_container = 2131362886;

  public static final int freeBulletPoint1 = 2131362887;

  public static final int freeBulletPoint2 = 2131362888;

  public static final int freeBulletPoint3 = 2131362889;

  public static final int freeBulletPoint4 = 2131362890;

  public static final int freeBulletPoint5 = 2131362891;

  public static final int freeBulletPoint6 = 2131362892;

  /**
   * freeCardView is blank (2131362893), while freeCardViewTv is the literal 2131362894. The longer
   * name follows its prefix.
   */
  public static final int freeCardView;

  public static final int freeCardViewTv = 2131362894;

  public static final int freeDivider = 2131362895;

  public static final int freeIndicatorIV;

  public static final int freeLay;

  public static final int freeTextTV = 2131362898;

  public static final int freezeCardBtn;

  public static final int freezeCardGroup = 2131362900;

  public static final int freezeCardSwitch = 2131362901;

  public static final int frequencyIV;

  public static final int frequencyTv;

  public static final int friendIV = 2131362904;

  public static final int friendNameET;

  public static final int friendSubtitleTV = 2131362906;

  public static final int friendTitleTV = 2131362907;

  public static final int fromBottom = 2131362908;

  public static final int front = 2131362909;

  public static final int frontLay = 2131362910;

  public static final int frontToLast = 2131362911;

  public static final int fullHelpView = 2131362912;

  public static final int fullNameEt;

  public static final int fullNameTV;

  public static final int fullNameTitleTV = 2131362915;

  public static final int full_image = 2131362916;

  public static final int fullscreen_video_layout = 2131362917;

  public static final int fundAnotherCardTV;

  public static final int fundBtn;

  public static final int fundCardBtn = 2131362920;

  public static final int fundViaLoanLogoIV = 2131362921;

  public static final int fundViaLoanTitleTV = 2131362922;

  public static final int fundViaLoanView = 2131362923;

  public static final int fundWalletCancelbtn = 2131362924;

  public static final int fundWithBankCardView = 2131362925;

  public static final int fundWithRaveCardView = 2131362926;

  public static final int fundingAndFeesLay;

  public static final int fundingAndFeesLineIv2 = 2131362928;

  public static final int fundingAndFeesLineLine = 2131362929;

  public static final int funding_wallet_options = 2131362930;

  public static final int galleryBtn = 2131362931;

  public static final int gallery_content_layout = 2131362932;

  public static final int gallery_empty_view = 2131362933;

  public static final int gallery_expand_button = 2131362934;

  public static final int gallery_recycler_view = 2131362935;

  public static final int gallery_root_view = 2131362936;

  public static final int getDirectionsTv;

  public static final int getHelpBtn;

  public static final int getInTouchWithUsTV;

  public static final int getMoneyIV = 2131362940;

  public static final int getMoneySubtitleTV = 2131362941;

  public static final int getMoneyTitleTV = 2131362942;

  public static final int getOTPViaWhatsAppBtn;

  public static final int ghana_branch = 2131362944;

  public static final int ghost_view = 2131362945;

  public static final int ghost_view_holder = 2131362946;

  /**
   * The gift amounts sort by characters: gift10 is 2131362947, gift100 2131362948, gift20
   * 2131362949, gift200 2131362950 and gift50 2131362951. gift100 therefore holds a lower value
   * than gift20, and the amount in a name says nothing about its number.
   */
  public static final int gift10;

  public static final int gift100;

  public static final int gift20;

  public static final int gift200;

  public static final int gift50;

  public static final int giftCard = 2131362952;

  public static final int giftCardBarter;

  public static final int giftCardCongratulations;

  public static final int giftCardCustom;

  public static final int giftCardHappyBirthday;

  public static final int giftCardImage;

  public static final int giftCardTitle = 2131362958;

  public static final int giftFeeNote;

  public static final int giftFriend = 2131362960;

  /**
   * Blank and set to 2131362961. It comes after giftFeeNote (2131362959) and giftFriend
   * (2131362960) because lowercase f sorts after capital F.
   */
  public static final int giftfee;

  public static final int gitCardIntroTxt;

  public static final int glide_custom_view_target_tag = 2131362963;

  public static final int goToBarterLay;

  public static final int gone = 2131362965;

  public static final int graph = 2131362966;

  public static final int graph_wrap = 2131362967;

  public static final int greetingsTV;

  public static final int group = 2131362969;

  public static final int groupTv = 2131362970;

  public static final int group_divider = 2131362971;

  public static final int grouping = 2131362972;

  public static final int groups = 2131362973;

  public static final int guidanceTransitionView = 2131362974;

  public static final int guideline = 2131362975;

  public static final int guideline1 = 2131362976;

  public static final int handleDivider = 2131362977;

  public static final int hardware = 2131362978;

  public static final int header = 2131362979;

  public static final int headerLay = 2131362980;

  public static final int header_title = 2131362981;

  public static final int header_view = 2131362982;

  public static final int height = 2131362983;

  public static final int helpAndSupportIv2 = 2131362984;

  public static final int helpAndSupportLay;

  public static final int helpAndSupportLine = 2131362986;

  public static final int helpIconIV = 2131362987;

  public static final int helpLay;

  public static final int help_animation_layout = 2131362989;

  public static final int help_background = 2131362990;

  public static final int help_container = 2131362991;

  public static final int help_description = 2131362992;

  public static final int help_text_layout = 2131362993;

  public static final int help_title = 2131362994;

  public static final int help_tv_description = 2131362995;

  public static final int help_tv_description_long = 2131362996;

  public static final int help_tv_steps = 2131362997;

  public static final int help_tv_title = 2131362998;

  public static final int helpsDivider = 2131362999;

  public static final int helpview_doctype_title = 2131363000;

  public static final int helpview_fallback_button = 2131363001;

  public static final int helpview_scan_instructions = 2131363002;

  public static final int helpview_tap_to_continue = 2131363003;

  public static final int hideMyAcctBalanceImg;

  public static final int hideable = 2131363005;

  public static final int historyBtn;

  public static final int historyRecycler = 2131363007;

  public static final int historySummaryTv = 2131363008;

  public static final int historyTitleTv = 2131363009;

  public static final int home = 2131363010;

  public static final int homeAsUp = 2131363011;

  public static final int homeQuestionTV = 2131363012;

  public static final int home_coordinator_layout = 2131363013;

  public static final int honorRequest = 2131363014;

  public static final int horizontal = 2131363015;

  public static final int horizontalMidGuide = 2131363016;

  public static final int horizontal_only = 2131363017;

  public static final int hour_space = 2131363018;

  public static final int hour_space_end = 2131363019;

  public static final int hours = 2131363020;

  public static final int hours_end = 2131363021;

  public static final int howDoIFundMyBarterBalanceIv2 = 2131363022;

  public static final int howDoIFundMyBarterBalanceLay;

  public static final int howDoIFundMyBarterBalanceLine = 2131363024;

  public static final int howDoIFundMyBarterBalanceTV = 2131363025;

  public static final int howDoIFundMyBarterBalanceTv = 2131363026;

  public static final int howManyCardsIv2 = 2131363027;

  public static final int howManyCardsLay;

  public static final int howManyCardsLine;

  public static final int howManyCardsTV = 2131363030;

  public static final int howManyCardsTv = 2131363031;

  public static final int howMuchTv;

  public static final int howSafeMoneyFAQIv2 = 2131363033;

  public static final int howSafeMoneyFAQLay;

  public static final int howSafeMoneyFAQLine = 2131363035;

  public static final int howSafeMoneyFAQTV = 2131363036;

  public static final int howTextTV = 2131363037;

  public static final int howTo = 2131363038;

  public static final int ic_toggle = 2131363039;

  /**
   * icon, iconIv and iconIv2 are blanks at 2131363040 to 2131363042. The literal iconMessage1
   * follows at 2131363043.
   */
  public static final int icon;

  public static final int iconIv;

  public static final int iconIv2;

  public static final int iconMessage1 = 2131363043;

  public static final int iconMessage2 = 2131363044;

  public static final int iconMessageCustom = 2131363045;

  public static final int icon_container = 2131363046;

  public static final int icon_group = 2131363047;

  public static final int icon_only = 2131363048;

  public static final int id = 2131363049;

  public static final int idCaptureFrameView = 2131363050;

  public static final int idScanCameraContainer = 2131363051;

  public static final int idScanCameraLayout = 2131363052;

  public static final int idScanCameraTransitionView = 2131363053;

  public static final int idScanCancelButton = 2131363054;

  public static final int idScanCaptureInstructionsText = 2131363055;

  public static final int idScanCroppedFrame = 2131363056;

  public static final int idScanInstructionsContainer = 2131363057;

  public static final int idScanInterfaceButtonLayout = 2131363058;

  public static final int idScanInterfaceLayout = 2131363059;

  public static final int idScanLayout = 2131363060;

  public static final int idScanReviewInstructionsText = 2131363061;

  public static final int idScanSelectionBrandingImage = 2131363062;

  public static final int idScanSelectionBrandingImageLayout = 2131363063;

  public static final int idScanSelectionButtonLayout = 2131363064;

  public static final int idScanSelectionHeader = 2131363065;

  public static final int idScanTypeLayout = 2131363066;

  public static final int idScanTypeLayoutBackground = 2131363067;

  public static final int idScanTypeLayoutContent = 2131363068;

  public static final int idTV;

  public static final int idealImageSlideshowView = 2131363070;

  public static final int idealOval = 2131363071;

  public static final int idealZoomImage = 2131363072;

  public static final int idealZoomImageBorder = 2131363073;

  public static final int idealZoomText = 2131363074;

  public static final int identifierEt;

  public static final int identifierTil;

  public static final int ifRoom = 2131363077;

  public static final int ignore = 2131363078;

  public static final int ignoreRequest = 2131363079;

  public static final int image = 2131363080;

  public static final int imageContainer = 2131363081;

  public static final int imageIV0 = 2131363082;

  public static final int imageIV1 = 2131363083;

  public static final int imageIV2 = 2131363084;

  public static final int imageIV3 = 2131363085;

  public static final int imageIV4 = 2131363086;

  public static final int imageIV5 = 2131363087;

  public static final int imagePlaceHolderIV = 2131363088;

  public static final int imageView;

  public static final int imageView1 = 2131363090;

  public static final int imageView3 = 2131363091;

  public static final int imageView_arrow = 2131363092;

  public static final int image_flag = 2131363093;

  public static final int imgBg;

  public static final int imgIV = 2131363095;

  public static final int imgIconIV = 2131363096;

  public static final int imgIconIV2 = 2131363097;

  public static final int img_clear_query = 2131363098;

  public static final int img_dismiss = 2131363099;

  public static final int immediateStop = 2131363100;

  public static final int importContactsBtn;

  public static final int inbox_fragment = 2131363102;

  public static final int inbox_layout = 2131363103;

  public static final int inbox_recycler_view = 2131363104;

  public static final int included = 2131363105;

  public static final int increaseIv;

  public static final int indicator = 2131363107;

  /**
   * indicator is the literal 2131363107. indicator1 to indicator4 are blanks at 2131363108 to
   * 2131363111, and indicatorTv is 2131363112.
   */
  public static final int indicator1;

  public static final int indicator2;

  public static final int indicator3;

  public static final int indicator4;

  public static final int indicatorTv;

  public static final int ineligibleLay;

  public static final int ineligibleMsg = 2131363114;

  public static final int info = 2131363115;

  public static final int infoLay = 2131363116;

  public static final int infoTV;

  public static final int infoText = 2131363118;

  public static final int infoTv;

  public static final int initialRetryHeader = 2131363120;

  public static final int initialRetrySubtext = 2131363121;

  /**
   * initialsTV (2131363122) and initialsTv (2131363123) are blanks, while initialsTv2 is the
   * literal 2131363124.
   */
  public static final int initialsTV;

  public static final int initialsTv;

  public static final int initialsTv2 = 2131363124;

  public static final int inline = 2131363125;

  public static final int input = 2131363126;

  public static final int inputExtractAccessories = 2131363127;

  public static final int inputExtractAction = 2131363128;

  public static final int input_icon_image_view = 2131363129;

  public static final int input_text = 2131363130;

  public static final int instructionTV = 2131363131;

  public static final int instructions2Tv;

  public static final int instructionsBackground = 2131363133;

  public static final int instructionsOptionsTv = 2131363134;

  public static final int instructionsTv;

  public static final int intercom_author_avatar = 2131363136;

  public static final int intercom_avatar_spacer = 2131363137;

  public static final int intercom_bio_icon = 2131363138;

  public static final int intercom_bottom_spacer = 2131363139;

  public static final int intercom_bubble = 2131363140;

  public static final int intercom_close_background = 2131363141;

  public static final int intercom_collapsing_bio = 2131363142;

  public static final int intercom_collapsing_bio_layout = 2131363143;

  public static final int intercom_collapsing_location = 2131363144;

  public static final int intercom_collapsing_location_layout = 2131363145;

  public static final int intercom_collapsing_office_hours = 2131363146;

  public static final int intercom_collapsing_role = 2131363147;

  public static final int intercom_collapsing_role_layout = 2131363148;

  public static final int intercom_collapsing_subtitle = 2131363149;

  public static final int intercom_collapsing_team_avatar1 = 2131363150;

  public static final int intercom_collapsing_team_avatar2 = 2131363151;

  public static final int intercom_collapsing_team_avatar3 = 2131363152;

  public static final int intercom_collapsing_team_bio = 2131363153;

  public static final int intercom_collapsing_team_name_1 = 2131363154;

  public static final int intercom_collapsing_team_name_2 = 2131363155;

  public static final int intercom_collapsing_team_name_3 = 2131363156;

  public static final int intercom_collapsing_teammate_active_state = 2131363157;

  public static final int intercom_collapsing_teammate_avatar1 = 2131363158;

  public static final int intercom_collapsing_teammate_avatar2 = 2131363159;

  public static final int intercom_collapsing_teammate_avatar3 = 2131363160;

  public static final int intercom_collapsing_title = 2131363161;

  public static final int intercom_collapsing_title_name_only = 2131363162;

  public static final int intercom_container_card_title = 2131363163;

  public static final int intercom_container_fade_view = 2131363164;

  public static final int intercom_group_avatar_holder = 2131363165;

  public static final int intercom_group_conversations_banner = 2131363166;

  public static final int intercom_group_conversations_banner_title = 2131363167;

  public static final int intercom_help_center_webview = 2131363168;

  public static final int intercom_home_close_container = 2131363169;

  public static final int intercom_home_link_container = 2131363170;

  public static final int intercom_home_link_shadow = 2131363171;

  public static final int intercom_inbox_content = 2131363172;

  public static final int intercom_inbox_row_layout = 2131363173;

  public static final int intercom_left_item_layout = 2131363174;

  public static final int intercom_link = 2131363175;

  public static final int intercom_location_icon = 2131363176;

  public static final int intercom_message_summary = 2131363177;

  public static final int intercom_messenger_card_webview = 2131363178;

  public static final int intercom_overlay_root = 2131363179;

  public static final int intercom_rating_options_layout = 2131363180;

  public static final int intercom_rating_tell_us_more_button = 2131363181;

  public static final int intercom_reply_options = 2131363182;

  public static final int intercom_role_icon = 2131363183;

  public static final int intercom_sheet_webview = 2131363184;

  public static final int intercom_team_profile = 2131363185;

  public static final int intercom_team_profiles_layout = 2131363186;

  public static final int intercom_teammate_group_separator = 2131363187;

  public static final int intercom_teammate_profile_container_view = 2131363188;

  public static final int intercom_time_stamp = 2131363189;

  public static final int intercom_toolbar = 2131363190;

  public static final int intercom_toolbar_avatar = 2131363191;

  public static final int intercom_toolbar_avatar_active_state = 2131363192;

  public static final int intercom_toolbar_close = 2131363193;

  public static final int intercom_toolbar_divider = 2131363194;

  public static final int intercom_toolbar_greeting = 2131363195;

  public static final int intercom_toolbar_inbox = 2131363196;

  public static final int intercom_toolbar_intro = 2131363197;

  public static final int intercom_toolbar_logo = 2131363198;

  public static final int intercom_toolbar_subtitle = 2131363199;

  public static final int intercom_toolbar_title = 2131363200;

  public static final int intercom_toolbar_title_container = 2131363201;

  public static final int intercom_unread_dot = 2131363202;

  public static final int intercom_user_name = 2131363203;

  public static final int intercom_video_thumbnail = 2131363204;

  public static final int intercom_video_thumbnail_play_button = 2131363205;

  public static final int intercom_you_rated_image_view = 2131363206;

  public static final int intercom_you_rated_layout = 2131363207;

  public static final int interestDeetsTv;

  public static final int introGiftCardBtn;

  public static final int introTV;

  public static final int invisible = 2131363211;

  public static final int invite = 2131363212;
    /**
     * inviteBtn, inviteBtn2 and inviteBtn3 are blanks at 2131363213 to 2131363215, and inviteCard
     * is 2131363216.
     */
    public static final int inviteBtn;
    public static final int inviteBtn2;
    public static final int inviteBtn3;
    public static final int inviteCard;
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
    public static final int itemName = 2131363228;
    public static final int itemTv;
    public static final int itemValue = 2131363230;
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
    /**
     * last1yearsTV (2131363263), last30daysTv (2131363264) and last7daysTv (2131363265) sort by
     * their first digit, 1 before 3 before 7. A longer period can therefore sit between two
     * shorter ones.
     */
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
    /**
     * line1 to line3 are blanks at 2131363291 to 2131363293, right after the literal line
     * (2131363290). line4 onward are literals from 2131363294.
     */
    public static final int line1;
    public static final int line2;
    public static final int line3;
    public static final int line4 = 2131363294;
    public static final int line5 = 2131363295;
    public static final int line6 = 2131363296;
    /**
     * line6a is 2131363297, between line6 (2131363296) and line7 (2131363298), because a name
     * sorts right after its own prefix.
     */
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
    /**
     * mainBtn is blank (2131363350), while mainButton is the literal 2131363351.
     */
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
     * The menu_ literals run consecutively from menu_current (2131363418) to menu_zmw
     * (2131363431). menu_savings (2131363425) sits between menu_rwf and menu_tzs purely by
     * spelling.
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
    /**
     * mobileMoneyOperatorET and mobileNumberEt are blanks at 2131363460 and 2131363461.
     */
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
    /**
     * monthlyFee2Tv (2131363472) comes before monthlyFeeTv (2131363473) because the digit 2 sorts
     * before capital T.
     */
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
    /**
     * nameDetailsTV, nameTV and nameTv are blanks at 2131363508 to 2131363510. The last two differ
     * only in the case of one letter.
     */
    public static final int nameDetailsTV;
    public static final int nameTV;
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
    /**
     * noBtn, noCardGroup, noCardLayout and noEmptyStateGroup are blanks at 2131363538 to
     * 2131363541.
     */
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
     * notesET (2131363558) and notesEt (2131363559) are blanks, notesIv (2131363560) and notesTV
     * (2131363561) are literals, and notesTv (2131363562) is blank again.
     */
    public static final int notesET;
    public static final int notesEt;
    public static final int notesIv = 2131363560;
    public static final int notesTV = 2131363561;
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
    /**
     * Blank and set to 2131363582. oldPasswordEt and oldPasswordTil follow at 2131363583 and
     * 2131363584.
     */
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
     * orTV and orTv are blanks at 2131363592 and 2131363593.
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
    /**
     * otpEt is blank (2131363614), while otpEv is the literal 2131363615. The two names differ in
     * one letter and hold adjacent values.
     */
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
    /**
     * Blank and set to 2131363630. The uppercase PAGER near the top is the literal 2131361846.
     */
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
    public static final int phoneNumberTV;
    public static final int phoneNumberTitleTv = 2131363682;
    public static final int phoneNumberTv;
    public static final int phoneTV;
    public static final int phoneTil;
    public static final int phoneTv;
    public static final int photoIdButton = 2131363687;
    public static final int picIv;
    public static final int pickContactTV;
    public static final int pin = 2131363690;
    /**
     * pin1Tv to pin4Tv are blanks at 2131363691 to 2131363694. pinEt, pinTil and pinView follow at
     * 2131363695 to 2131363697, the digits sorting before the letters.
     */
    public static final int pin1Tv;
    public static final int pin2Tv;
    public static final int pin3Tv;
    public static final int pin4Tv;
    public static final int pinEt;
    public static final int pinTil;
    public static final int pinView;
    public static final int plan1AmountTV = 2131363698;
    public static final int plan2AmountTV = 2131363699;
    public static final int plansRV;
    public static final int plusFab = 2131363701;
    public static final int plusIV = 2131363702;
    public static final int pointsTV;
    public static final int popIn = 2131363704;
    public static final int popularTopicsHeaderTV = 2131363705;
    public static final int position = 2131363706;
    public static final int postLayout = 2131363707;
    public static final int post_container = 2131363708;
    public static final int post_touch_target = 2131363709;
    public static final int post_view = 2131363710;
    public static final int poweredByTv;
    public static final int powered_bg = 2131363712;
    public static final int preEnrollHeader = 2131363713;
    public static final int preferenceDivider = 2131363714;
    public static final int premiumBadgeIV = 2131363715;
    public static final int premiumBulletPoint1 = 2131363716;
    public static final int premiumBulletPoint2 = 2131363717;
    public static final int premiumBulletPoint3 = 2131363718;
    public static final int premiumBulletPoint4 = 2131363719;
    public static final int premiumBulletPoint5 = 2131363720;
    public static final int premiumCardView;
    public static final int premiumCardViewTv = 2131363722;
    public static final int premiumDivider = 2131363723;
    public static final int premiumDurationTV = 2131363724;
    public static final int premiumIndicatorIV;
    public static final int premiumIv2 = 2131363726;
    public static final int premiumLay;
    public static final int premiumLine;
    public static final int premiumTextTV = 2131363729;
    public static final int premiumTickIV;
    public static final int preview_avatar = 2131363731;
    public static final int preview_name = 2131363732;
    public static final int preview_summary = 2131363733;
    public static final int previousMerchantsLabelTv;
    public static final int priceInfoLay = 2131363735;
    public static final int priceLay = 2131363736;
    public static final int priceTV;
    public static final int privacyArrowIconIV = 2131363738;
    public static final int privacyDivider = 2131363739;
    public static final int privacyDivider2 = 2131363740;
    public static final int processingFeeTitleTv = 2131363741;
    public static final int processingFeeTv;
    public static final int processingTimeTitleTv = 2131363743;
    public static final int processingTimeTv = 2131363744;
    public static final int productBillTitleTV;
    public static final int productDescTV;
    public static final int productImageIV;
    public static final int productImageRV;
    public static final int productNameTV;
    public static final int productTypesRv;
    public static final int productsImageRV;
    public static final int productsRv;
    /**
     * profileIV and profileIv are separate blanks at 2131363753 and 2131363754.
     */
    public static final int profileIV;
    public static final int profileIv;
    public static final int profile_toolbar = 2131363755;
    public static final int profile_toolbar_coordinator = 2131363756;
    /**
     * progressBar and progressBar2 are blanks at 2131363757 and 2131363758. progress_bar, also
     * blank, is 2131363766, so the camel-case and underscore spellings are far apart.
     */
    public static final int progressBar;
    public static final int progressBar2;
    public static final int progressBarLayout = 2131363759;
    public static final int progressContainer;
    public static final int progressFill = 2131363761;
    public static final int progressGlow = 2131363762;
    public static final int progressIconIv;
    public static final int progressLay = 2131363764;
    public static final int progressTextView = 2131363765;
    public static final int progress_bar;
    public static final int progress_circular = 2131363767;
    public static final int progress_container = 2131363768;
    public static final int progress_description = 2131363769;
    public static final int progress_horizontal = 2131363770;
    public static final int progress_title = 2131363771;
    public static final int prompt_text = 2131363772;
    public static final int purchaseAirtimeBtn = 2131363773;
    public static final int purchaseAmountTxt = 2131363774;
    public static final int purchasedIndicator = 2131363775;
    public static final int purchasedRecyclerRV;
    public static final int purposeEt;
    public static final int purposeTil;
    public static final int qrLay;
    public static final int qtyLabelTV = 2131363780;
    public static final int quantityLabelTV;
    public static final int quantityLay = 2131363782;
    public static final int quantityLine = 2131363783;
    public static final int quantityNameTV;
    public static final int quantitySpinner;
    public static final int quantityTV;
    public static final int quantityText;
    public static final int quantityTitleTV = 2131363788;
    public static final int quick_reply_layout = 2131363789;
    public static final int radio = 2131363790;
    public static final int rateComparisonTV;
    public static final int rateNoteTxt;
    public static final int rateRefresh;
    public static final int rateTitleTV = 2131363794;
    public static final int rateTxt;
    public static final int rate_your_conversation_text_view = 2131363796;
    public static final int ratesInfoTv;
    public static final int ratio = 2131363798;
    public static final int rave_accountNumberEt = 2131363799;
    public static final int rave_accountNumberTil = 2131363800;
    public static final int rave_account_number_tv = 2131363801;
    public static final int rave_amountEt = 2131363802;
    public static final int rave_amountTil = 2131363803;
    public static final int rave_amount_tv = 2131363804;
    public static final int rave_bankEditText = 2131363805;
    public static final int rave_bank_name_tv = 2131363806;
    public static final int rave_bank_transfer_instruction = 2131363807;
    public static final int rave_beneficiary_name_tv = 2131363808;
    public static final int rave_billAddressEt = 2131363809;
    public static final int rave_billAddressTil = 2131363810;
    public static final int rave_billCityEt = 2131363811;
    public static final int rave_billCityTil = 2131363812;
    public static final int rave_billStateEt = 2131363813;
    public static final int rave_billStateTil = 2131363814;
    public static final int rave_bvnEt = 2131363815;
    public static final int rave_bvnTil = 2131363816;
    public static final int rave_card1 = 2131363817;
    public static final int rave_cardExpiryTil = 2131363818;
    public static final int rave_cardExpiryTv = 2131363819;
    public static final int rave_cardNoTil = 2131363820;
    public static final int rave_cardNoTv = 2131363821;
    public static final int rave_card_brand_imageview = 2131363822;
    public static final int rave_cl = 2131363823;
    public static final int rave_countryEt = 2131363824;
    public static final int rave_countryTil = 2131363825;
    public static final int rave_currency_tv = 2131363826;
    public static final int rave_cvvExpLay = 2131363827;
    public static final int rave_cvvTil = 2131363828;
    public static final int rave_cvvTv = 2131363829;
    public static final int rave_dobEditText = 2131363830;
    public static final int rave_emailEt = 2131363831;
    public static final int rave_emailTil = 2131363832;
    public static final int rave_initiate_payment_layout = 2131363833;
    public static final int rave_internetBankingBottomSheet = 2131363834;
    public static final int rave_layout_for_saving_card = 2131363835;
    public static final int rave_networkSpinner = 2131363836;
    public static final int rave_new_card_layout = 2131363837;
    public static final int rave_payButton = 2131363838;
    public static final int rave_pay_activity_root = 2131363839;
    public static final int rave_pay_activity_rootview = 2131363840;
    public static final int rave_payment_type_title_textView = 2131363841;
    public static final int rave_pcidss_compliant_tv = 2131363842;
    public static final int rave_phoneEt = 2131363843;
    public static final int rave_phoneTil = 2131363844;
    public static final int rave_pinButton = 2131363845;
    public static final int rave_pinEv = 2131363846;
    public static final int rave_pinTil = 2131363847;
    public static final int rave_progressContainer = 2131363848;
    public static final int rave_recycler = 2131363849;
    public static final int rave_saveCardSwitch = 2131363850;
    public static final int rave_saved_cards = 2131363851;
    public static final int rave_topLay = 2131363852;
    public static final int rave_transfer_details_layout = 2131363853;
    public static final int rave_transfer_status_tv = 2131363854;
    public static final int rave_use_new_card_tv = 2131363855;
    public static final int rave_use_saved_card_tv = 2131363856;
    public static final int rave_validate_payment_layout = 2131363857;
    public static final int rave_verify_payment_button = 2131363858;
    public static final int rave_voucherEt = 2131363859;
    public static final int rave_voucherTil = 2131363860;
    public static final int rave_webview = 2131363861;
    public static final int rave_zipButton = 2131363862;
    public static final int rave_zipEt = 2131363863;
    public static final int rave_zipTil = 2131363864;
    public static final int reaction_input_view = 2131363865;
    public static final int reaction_text = 2131363866;
    public static final int readyScreenContent = 2131363867;
    public static final int readyScreenHeader = 2131363868;
    public static final int readyScreenSubtext = 2131363869;
    public static final int reasonTitleTextView = 2131363870;
    public static final int receipentBalanceGroup;
    public static final int receipentBalanceTV;
    public static final int receipientProfileProfileInitialsIV;
    public static final int receiveMoney = 2131363874;
    public static final int receiveMoneyTitleTV = 2131363875;
    public static final int receiveTitleTV = 2131363876;
    public static final int receiveTypeDivider = 2131363877;
    public static final int receiveTypeTV;
    public static final int receivedBagTV = 2131363879;
    public static final int receivedBagTitleTV = 2131363880;
    public static final int receivedTv;
    public static final int recentBillsLabel;
    public static final int recentBillsRv;
    public static final int recentLay;
    public static final int recentMerchantRv;
    public static final int recentTitleTV;
    public static final int recent_bills = 2131363887;
    public static final int recent_conversation_card_layout = 2131363888;
    public static final int recent_conversation_header = 2131363889;
    public static final int recents = 2131363890;
    public static final int recentsProgress;
    public static final int reciepentAmountTV;
    public static final int reciepentAmountTitleTV = 2131363893;
    public static final int reciepientDetailsTV = 2131363894;
    public static final int recievingInfoTV;
    public static final int recipientAddressEt;
    public static final int recipientCountry;
    public static final int recipientDetailsTitle = 2131363898;
    public static final int recipientDetailsTv;
    public static final int recipientEmailET;
    public static final int recipientGetsAmountTv;
    public static final int recipientGetsGroup;
    public static final int recipientGetsTv;
    public static final int recipientNameET;
    public static final int recipientTitleTV;
    public static final int recipient_bottom_sheet = 2131363906;
    public static final int recipientsRV;
    public static final int rectangle = 2131363908;
    public static final int rectangles = 2131363909;
    public static final int recurrentEt;
    /**
     * recycler, recycler2, recyclerTransactionDetails and recyclerView are blanks at 2131363911 to
     * 2131363914. The literal recycler_countryDialog follows at 2131363915.
     */
    public static final int recycler;
    public static final int recycler2;
    public static final int recyclerTransactionDetails;
    public static final int recyclerView;
    public static final int recycler_countryDialog = 2131363915;
    public static final int redeem = 2131363916;
    public static final int redeemBtn;
    public static final int reference = 2131363918;
    public static final int referenceName = 2131363919;
    public static final int reference_code_layout = 2131363920;
    public static final int reference_code_tv = 2131363921;
    public static final int referralCodeET;
    public static final int relLayoutBtn;
    public static final int relatedRecycler;
    public static final int reload_button = 2131363925;
    public static final int remarksTv;
    public static final int remindPendingBtn;
    public static final int removeCardBtn;
    public static final int renewalSpinner;
    public static final int repeatTxIconIV;
    public static final int reply_options = 2131363931;
    public static final int requestMoney1Tv = 2131363932;
    public static final int requestMoneyCard;
    public static final int requestMoneyCardView;
    public static final int requestMoneyIconIV = 2131363935;
    public static final int requestMoneyLinkLayout;
    public static final int requestMoneyTV = 2131363937;
    public static final int requestMoneyTitleTV = 2131363938;
    public static final int requestNumberSubtitleTV = 2131363939;
    public static final int requestNumberTV = 2131363940;
    public static final int requireLogInSettingsLay;
    public static final int resendOTPTv = 2131363942;
    public static final int resetPinDivider;
    public static final int resetPinTv;
    public static final int resolvedNameTV;
    public static final int resolvedTv;
    public static final int resolvingTv;
    public static final int restart = 2131363948;
    public static final int resultAnimationBackground = 2131363949;
    public static final int resultAnimationForeground = 2131363950;
    public static final int resultFrame = 2131363951;
    public static final int resultTextView = 2131363952;
    public static final int retakePictureButton = 2131363953;
    public static final int retryOTPTxt;
    public static final int retryTxGroup;
    public static final int retryTxTV;
    public static final int reverse = 2131363957;
    public static final int reverseSawtooth = 2131363958;
    public static final int reviewButtonSeparator = 2131363959;
    public static final int reviewButtonsContainer = 2131363960;
    public static final int reviewImageView = 2131363961;
    public static final int right = 2131363962;
    public static final int rightLay = 2131363963;
    public static final int rightToLeft = 2131363964;
    public static final int right_icon = 2131363965;
    public static final int right_side = 2131363966;
    public static final int rlClickConsumer = 2131363967;
    public static final int rl_holder = 2131363968;
    public static final int rl_query_holder = 2131363969;
    public static final int rl_title = 2131363970;
    public static final int rocketAnimationView = 2131363971;
    /**
     * root, rootLay, rootView and root_container are blanks at 2131363972 to 2131363975. The
     * literal root_view follows at 2131363976.
     */
    public static final int root;
    public static final int rootLay;
    public static final int rootView;
    public static final int root_container;
    public static final int root_view = 2131363976;
    public static final int rounded = 2131363977;
    public static final int routingEt;
    public static final int routingNumberET;
    public static final int routingTil;
    public static final int row = 2131363981;
    public static final int row_index_key = 2131363982;
    public static final int row_reverse = 2131363983;
    public static final int rvp_fragment_container = 2131363984;
    public static final int saleInfoTV;
    public static final int salesEventIV;
    public static final int saveBtn;
    public static final int saveCardBtn = 2131363988;
    public static final int saveNoteBtn;
    public static final int save_card_emailTil = 2131363990;
    public static final int save_card_emailTv = 2131363991;
    public static final int save_card_phoneNoTV = 2131363992;
    public static final int save_card_phoneNoTil = 2131363993;
    public static final int save_non_transition_alpha = 2131363994;
    public static final int save_overlay_view = 2131363995;
    public static final int savedAndCardsListLay;
    public static final int savedAndCardsListTV = 2131363997;
    public static final int savedCardlogoIV;
    public static final int savedCardsDivider;
    public static final int savedCardsIconIV = 2131364000;
    public static final int savedCardsLay;
    public static final int savedCardsRecyclerView;
    public static final int saved_card_overall_lay = 2131364003;
    public static final int sawtooth = 2131364004;
    public static final int scale = 2131364005;
    public static final int scale_down = 2131364006;
    public static final int scanOptionSelectionItem = 2131364007;
    public static final int scanTutorialRV;
    public static final int scan_options_document_selection = 2131364009;
    public static final int scannerLineView;
    public static final int scheduledPaymentBtn;
    public static final int schoolBillsTitleTV = 2131364012;
    public static final int schoolTitleTV;
    public static final int schoolsMerchantLay;
    public static final int schoolsMerchantLayLabel = 2131364015;
    public static final int schoolsMerchantLayTitle;
    public static final int schoolsMerchantRv;
    public static final int schoolsRv;
    public static final int scoresTV;
    public static final int screen = 2131364020;
    public static final int scrim = 2131364021;
    public static final int scroll = 2131364022;
    public static final int scrollIndicatorDown = 2131364023;
    public static final int scrollIndicatorUp = 2131364024;
    public static final int scrollLay = 2131364025;
    public static final int scrollView = 2131364026;
    public static final int scroll_view;
    public static final int scrollable = 2131364028;
    /**
     * The search names from searchAttendeesEt to searchGroup are blanks at 2131364029 to
     * 2131364035. The literal searchModeLay (2131364036) then splits them from
     * searchNonBarterContactsEt and searchSchoolsEt at 2131364037 and 2131364038.
     */
    public static final int searchAttendeesEt;
    public static final int searchBarterContactsEt;
    public static final int searchBeneficiariesEt;
    public static final int searchBillersEt;
    public static final int searchContactsAirtimeEt;
    public static final int searchEt;
    public static final int searchGroup;
    public static final int searchModeLay = 2131364036;
    public static final int searchNonBarterContactsEt;
    public static final int searchSchoolsEt;
    public static final int search_badge = 2131364039;
    public static final int search_bar = 2131364040;
    public static final int search_button = 2131364041;
    public static final int search_close_btn = 2131364042;
    public static final int search_edit_frame = 2131364043;
    public static final int search_go_btn = 2131364044;
    public static final int search_mag_icon = 2131364045;
    public static final int search_plate = 2131364046;
    public static final int search_src_text = 2131364047;
    public static final int search_voice_btn = 2131364048;
    /**
     * secondBenefitTv, secondCard and secondCardContent are blanks at 2131364049 to 2131364051.
     * They mirror the first names at a different offset.
     */
    public static final int secondBenefitTv;
    public static final int secondCard;
    public static final int secondCardContent;
    public static final int secondDot = 2131364052;
    public static final int secondLine = 2131364053;
    public static final int secondNfcNoEt;
    public static final int secondNfcNoTil = 2131364055;
    public static final int secondPersonNameTv;
    public static final int secondPersonProfilePicIV;
    public static final int secondPointIV = 2131364058;
    public static final int secondPointSubTitleTV = 2131364059;
    public static final int secondPointTV = 2131364060;
    public static final int secondPointTitleTV = 2131364061;
    public static final int secondTV = 2131364062;
    public static final int secondTextTV = 2131364063;
    public static final int secondVertGuideline = 2131364064;
    public static final int second_dialog_button = 2131364065;
    public static final int section_label = 2131364066;
    public static final int secured_by_flutterwave_layout = 2131364067;
    public static final int secured_by_flutterwave_tv = 2131364068;
    public static final int securityLay;
    public static final int securityLayIv2 = 2131364070;
    public static final int securityLine = 2131364071;
    public static final int see_previous = 2131364072;
    public static final int selectCurrencyBtn;
    public static final int selectNoneBtn = 2131364074;
    public static final int select_barter_receipient_bottom_sheet2 = 2131364075;
    public static final int select_dialog_listview = 2131364076;
    public static final int selected = 2131364077;
    public static final int selectedBillProductET;
    public static final int selectedBillProductLay;
    public static final int selectedRequiredPinTitleTV;
    public static final int selection_container = 2131364081;
    public static final int selection_toolbar_country = 2131364082;
    public static final int selection_type = 2131364083;
    public static final int sendAgainTV;
    public static final int sendAirtimeCard = 2131364085;
    public static final int sendAirtimeIv = 2131364086;
    public static final int sendAndRecieveMoneyIv2 = 2131364087;
    public static final int sendAndRecieveMoneyLay;
    public static final int sendAndRecieveMoneyLine = 2131364089;
    public static final int sendIconIv = 2131364090;
    public static final int sendLaterBtn;
    public static final int sendMoneyBtn;
    public static final int sendMoneyCard = 2131364093;
    public static final int sendMoneyCardView;
    public static final int sendMoneyChannelsProgressBar;
    public static final int sendMoneyChannelsRv;
    public static final int sendMoneyTV = 2131364097;
    public static final int sendMoneyTitleTV = 2131364098;
    public static final int sendMoneyToBankAccountArrowIV = 2131364099;
    public static final int sendMoneyToBankAccountDivider;
    public static final int sendMoneyToBankAccountLay;
    public static final int sendMoneyToBankAccountLogoIV = 2131364102;
    public static final int sendMoneyToBankAccountSubtitleTV = 2131364103;
    public static final int sendMoneyToBankAccountTitleTV = 2131364104;
    public static final int sendMoneyToBankAcctTitle = 2131364105;
    public static final int sendMoneyToBankCardView = 2131364106;
    public static final int sendMoneyToBankIV = 2131364107;
    public static final int sendMoneyToBarterCardView = 2131364108;
    public static final int sendMoneyToBarterIV = 2131364109;
    public static final int sendMoneyToMMonIV = 2131364110;
    public static final int sendMoneyToMobileMoneyCardView = 2131364111;
    public static final int sendMoneyToNFCCardView = 2131364112;
    public static final int sendMoneyToNfcArrowIV = 2131364113;
    public static final int sendMoneyToNfcDivider = 2131364114;
    public static final int sendMoneyToNfcLay;
    public static final int sendMoneyToNfcLogoIV = 2131364116;
    public static final int sendMoneyToNfcSubtitleTV = 2131364117;
    public static final int sendMoneyToNfcTitleTV = 2131364118;
    public static final int sendMoneyToWhatAppCardView = 2131364119;
    public static final int sendMoneyToWhatsAppArrowIV = 2131364120;
    public static final int sendMoneyToWhatsAppDivider = 2131364121;
    public static final int sendMoneyToWhatsAppIV = 2131364122;
    public static final int sendMoneyToWhatsAppLay;
    public static final int sendMoneyToWhatsAppLogoIV = 2131364124;
    public static final int sendMoneyToWhatsAppSubtitleTV = 2131364125;
    public static final int sendMoneyToWhatsAppTitle = 2131364126;
    public static final int sendMoneyToWhatsAppTitleTV = 2131364127;
    public static final int sendMoneyTonNFCIV = 2131364128;
    public static final int sendNote;
    public static final int sendNowBtn;
    public static final int sendToMMonTitle = 2131364131;
    public static final int sendToNFTitle = 2131364132;
    public static final int send_button = 2131364133;
    public static final int send_button_fading_background = 2131364134;
    public static final int send_money_options_bottom_sheet = 2131364135;
    public static final int send_or_request_money_options_bottom_sheet = 2131364136;
    public static final int senderBalanceGroup;
    public static final int senderCurrencyDropdownArrow;
    public static final int senderCurrencyTv;
    public static final int senderProfileProfileInitialsIV;
    public static final int senderReceipentVisualizerGroup;
    public static final int sendingInfoTV;
    public static final int sendingMoneySummaryTV;
    public static final int sentMoneyCard;
    public static final int separator = 2131364145;
    public static final int separator_end = 2131364146;
    public static final int setUpIV = 2131364147;
    public static final int setUpSubtitleTV = 2131364148;
    public static final int setUpTitleTV = 2131364149;
    public static final int settingsDivider = 2131364150;
    public static final int settingsGroup;
    public static final int settingsIconIV;
    public static final int settingsLine = 2131364153;
    public static final int shareBtn;
    public static final int shareIV = 2131364155;
// View identifier constants for share, sign-out, sort, spending, tab, text and zoom views.
    public static final int shareLay;
    public static final int shareLinkBtn;
    public static final int shareLinkTv = 2131364158;
    public static final int shareLinkValueTv;
    public static final int shareTitleTV;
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
    public static final int skipCollapsed = 2131364183;
    public static final int skip_button = 2131364184;
    public static final int skipped = 2131364185;
    public static final int slide = 2131364186;
    public static final int sliding_tabs = 2131364187;
    public static final int small = 2131364188;
    public static final int smallHelpView = 2131364189;
    public static final int smallLabel = 2131364190;
    /**
     * smallProgressBar and snNumberTV are blanks at 2131364191 and 2131364192.
     */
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
    /**
     * swipeContainer, swipeRefreshLay and swipeRefreshLayout are blanks at 2131364265 to
     * 2131364267. swipeRefreshLay precedes swipeRefreshLayout because it is its prefix.
     */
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
    /**
     * tabLayout is blank at 2131364278. tab_layout, also blank, is 2131364283, with the tab_
     * literals between them.
     */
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
    /**
     * textView is the literal 2131364326. textView0 and textView1 are blanks at 2131364327 and
     * 2131364328, then textView10 to textView17 run from 2131364329 to 2131364336 before textView2
     * at 2131364337. So textViewN is not textView plus N beyond 1.
     */
    public static final int textView0;
    public static final int textView1;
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
    /**
     * titleTV and titleTv are blanks at 2131364409 and 2131364410.
     */
    public static final int titleTV;
    public static final int titleTv;
    public static final int title_bar_text = 2131364411;
    public static final int title_container = 2131364412;
    public static final int title_template = 2131364413;
    /**
     * title_textView and title_textView2 are blanks at 2131364414 and 2131364415.
     */
    public static final int title_textView;
    public static final int title_textView2;
    public static final int toContinueTV;
    public static final int toFroIconIV = 2131364417;
    public static final int toggle = 2131364418;
    public static final int tokenTV;
    /**
     * Blank and set to 2131364420. toolbarTitleTV (2131364424) and toolbar_title (2131364429) are
     * separate fields.
     */
    public static final int toolbar;
    public static final int toolbarContainer = 2131364421;
    public static final int toolbarSubtitleContainer = 2131364422;
    public static final int toolbarSubtitleSubcontainer = 2131364423;
    public static final int toolbarTitleTV;
    public static final int toolbar_content_container = 2131364425;
    public static final int toolbar_progress_bar = 2131364426;
    public static final int toolbar_shadow = 2131364427;
    public static final int toolbar_subtitle = 2131364428;
    /**
     * Blank and set to 2131364429. It is distinct from toolbarTitleTV at 2131364424, although both
     * names mention the toolbar title.
     */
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
    /**
     * webView is blank (2131364573), while webview is the literal 2131364575. The case of one
     * letter picks the value.
     */
    public static final int webView;
    public static final int websiteLinkTxt = 2131364574;
    public static final int webview = 2131364575;
    public static final int welcomeTv = 2131364576;
    public static final int west = 2131364577;
    public static final int whatsAppLay;
    public static final int whatsAppOtpTV;
    public static final int whatsappBtn;
    public static final int whatsappIconIV;
    /**
     * white_scrim1 is blank (2131364582), while white_scrim2 is the literal 2131364583.
     */
    public static final int white_scrim1;
    public static final int white_scrim2 = 2131364583;
    public static final int whyCardRejectedFAQIv2 = 2131364584;
    public static final int whyCardRejectedFAQLay;
    public static final int whyCardRejectedFAQLine;
    public static final int whyCardRejectedFAQSubTv = 2131364587;
    public static final int whyCardRejectedFAQTV = 2131364588;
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
     * The last declaration, 2131364645. The first literal was 2131361792, so the numbers named in
     * this class span 2854 values.
     */
    public static final int zoomSessionLayout = 2131364645;

// Constant table of view resource IDs, assigned in a static block.
	static {
		// Java requires each blank static final above to be assigned exactly once in a static
		// initializer. Adding a blank declaration therefore means adding its line here, and a
		// second assignment to the same name is rejected. The lines follow the same name order as
		// the declarations, and no line reads another field.
		OKbutton = 2131361844;
		aboutDescTV = 2131361889;
		abroadBankEt = 2131361891;
		abroadBeneficiariesContainer = 2131361892;
		accNoEt = 2131361894;
		accNoTil = 2131361895;
		acceptBtn = 2131361897;
		accountLay = 2131361939;
		accountLimitLay = 2131361942;
		accountNumTV = 2131361944;
		accountNumberEt = 2131361947;
		accountNumberResolveProgressBar = 2131361949;
		accountsRV = 2131361951;
		actionBtn = 2131361953;
		actionTV = 2131361955;
		actionTv = 2131361956;
		addAnotherNFCtv = 2131361980;
		addCardBtn = 2131361981;
		addMoneyBtn = 2131361982;
		addMoneyFundingTV = 2131361983;
		addNFCBtn = 2131361984;
		addNewCardBtn = 2131361985;
		addNewContactsBtn = 2131361986;
		addNewReciepientTV = 2131361987;
		addRecipientTV = 2131361988;
		addToBagBtn = 2131361989;
		additionalNoteET = 2131361990;
		addressTV = 2131361992;
		agreeBtn = 2131361996;
		// allContactsProgressBar, allContactsRV and allSchoolsBillsTV receive 2131362009 to
		// 2131362011 here, in the slots the literal all (2131362008) and allStates (2131362012)
		// leave between them.
		allContactsProgressBar = 2131362009;
		allContactsRV = 2131362010;
		allSchoolsBillsTV = 2131362011;
		allowContactPermissionReasonTV = 2131362014;
		allowPermissionBtn = 2131362015;
		alwaysRequirePinSettingsTV = 2131362020;
		ambassadorRecycler = 2131362021;
		amountConvertNoteTxt = 2131362025;
		amountET = 2131362027;
		amountErrorTV = 2131362028;
		amountEt = 2131362029;
		amountSentTxt = 2131362041;
		amountTV = 2131362042;
		amountTil = 2131362043;
		amountTv = 2131362045;
		amountTv2 = 2131362046;
		animationView = 2131362053;
		animation_view = 2131362055;
		appBarLayout = 2131362061;
		arrivalNoteTxt = 2131362063;
		arrivalTime = 2131362064;
		arrowIv1 = 2131362065;
		arrowIv2 = 2131362066;
		arrowIv3 = 2131362067;
		artIv = 2131362068;
		attendanceTV = 2131362072;
		attendeesRV = 2131362073;
		autoChargeSwitch = 2131362083;
		availableNonBarterContact = 2131362088;
		avatarIV = 2131362090;
		backArrowIV = 2131362094;
		backBtn = 2131362095;
		backButton = 2131362096;
		backButtonBtn = 2131362097;
		backIconIV = 2131362098;
		backOptionsButton = 2131362100;
		backbtnIV = 2131362101;
		balanceTV = 2131362106;
		bankAccountBottomTV = 2131362108;
		bankAccountInfoLay = 2131362109;
		bankAccountTV = 2131362110;
		bankAccountTopTV = 2131362112;
		bankAddressEt = 2131362113;
		bankAddressTil = 2131362114;
		bankBranchEt = 2131362115;
		bankEt = 2131362116;
		bankInfoTV = 2131362117;
		bankNameEt = 2131362118;
		bankNameIntlEt = 2131362119;
		bankNameIntlTil = 2131362120;
		bankNameTV = 2131362121;
		bankTV = 2131362124;
		bankTil = 2131362125;
		bankTransferAmountET = 2131362127;
		bankTransferReceiveAmountET = 2131362128;
		barterAmbassadorLay = 2131362136;
		barterAmbassadorSubtitleTV = 2131362138;
		barterAmbassadorTitleTV = 2131362139;
		barterCardFeeTitleTV = 2131362141;
		barterContactsProgressBar = 2131362142;
		barterContactsRV = 2131362143;
		barterFeeDescTV = 2131362144;
		barterFirstBtn = 2131362145;
		barterLoanFAQLay = 2131362147;
		barterLoanFAQLayLine = 2131362148;
		barterPremiumLay = 2131362153;
		barterPremiumTV = 2131362154;
		barterPriceTV = 2131362155;
		barterSecondBtn = 2131362156;
		beneficiariesContainer = 2131362162;
		beneficiaryAddressEt = 2131362164;
		beneficiaryAddressTil = 2131362165;
		beneficiaryEt = 2131362166;
		beneficiaryNameEt = 2131362168;
		beneficiaryNameTil = 2131362169;
		beneficiaryRv = 2131362170;
		beneficiaryTv = 2131362172;
		betaTagTv = 2131362174;
		billImage = 2131362177;
		billImage1 = 2131362178;
		billPaymentLay = 2131362181;
		billPaymentLine = 2131362182;
		billProgressBar = 2131362184;
		billerIV = 2131362186;
		billsRV = 2131362189;
		billsTV = 2131362190;
		bioDataNoteTxt = 2131362192;
		blankTv = 2131362197;
		blockBtn = 2131362198;
		blockedContactsLay = 2131362200;
		blockedContactsRecycler = 2131362201;
		blockedContactsTv = 2131362203;
		blockedUserAvatarIV = 2131362204;
		blockedUserNameTV = 2131362205;
		blueLagoon = 2131362207;
		bonusTv = 2131362208;
		bottomLay = 2131362212;
		bottom_sheet = 2131362216;
		bpEditText = 2131362220;
		branchNameEt = 2131362221;
		brandIv = 2131362222;
		// The ten digit buttons get one number each, 2131362230 through 2131362239, with btnDot
		// and btn_back continuing at 2131362240 and 2131362241.
		btn0 = 2131362230;
		btn1 = 2131362231;
		btn2 = 2131362232;
		btn3 = 2131362233;
		btn4 = 2131362234;
		btn5 = 2131362235;
		btn6 = 2131362236;
		btn7 = 2131362237;
		btn8 = 2131362238;
		btn9 = 2131362239;
		btnDot = 2131362240;
		btn_back = 2131362241;
		bubble1 = 2131362243;
		bubble2 = 2131362244;
		bubble3 = 2131362245;
		buttonGroup = 2131362247;
		buttonsRv = 2131362250;
		buyAirtimeCardView = 2131362251;
		buyBtn = 2131362252;
		buyBtnMain = 2131362253;
		bvnEt = 2131362256;
		bvnNameMatchNoticeTv = 2131362257;
		bvnTil = 2131362259;
		bvnTv = 2131362261;
		callBtn = 2131362264;
		camera_view = 2131362267;
		campaignsRv = 2131362268;
		cancelBtn = 2131362270;
		// The first assignment after the R.id-backed declarations begin. The jump from cancelBtn's
		// 2131362270 to 2131362275 spans the four names whose values come from R.id.
		cancelledGiftCardFeeTV = 2131362275;
		cardBillingAddressTV = 2131362277;
		cardCVVTV = 2131362279;
		cardCard = 2131362280;
		cardCityTV = 2131362281;
		cardCreationFeeTV = 2131362285;
		cardDidntWorkTV = 2131362294;
		cardET = 2131362295;
		cardExpiryEt = 2131362297;
		cardExpiryTV = 2131362298;
		cardGroup = 2131362303;
		cardLabelDivider = 2131362304;
		cardLabelTV = 2131362305;
		cardLabelTitleTV = 2131362306;
		cardLinkRcv = 2131362309;
		cardMerchantsRV = 2131362310;
		cardMerchantsTitleTV = 2131362311;
		cardNameET = 2131362313;
		cardNameTV = 2131362315;
		cardNameTv = 2131362317;
		cardNameTxt = 2131362318;
		cardNoET = 2131362319;
		cardNoTv = 2131362320;
		cardNumberEt = 2131362323;
		cardNumberTV = 2131362324;
		cardRootLay = 2131362329;
		cardStacksRV = 2131362330;
		cardStateTV = 2131362331;
		cardView = 2131362333;
		cardView1 = 2131362334;
		cardView2 = 2131362335;
		cardZipCodeTV = 2131362337;
		card_container = 2131362339;
		cardsLay = 2131362347;
		cardsLine = 2131362348;
		cardsRecycler = 2131362349;
		cartCountTv = 2131362351;
		cartGroup = 2131362352;
		cartItemsRV = 2131362353;
		cartProgressBar = 2131362354;
		categoryIv = 2131362357;
		categoryNameTV = 2131362358;
		categoryTv = 2131362359;
		causesRV = 2131362360;
		ccp = 2131362361;
		changeCategoryBtn = 2131362375;
		changePassTv = 2131362376;
		changePasswordTv = 2131362378;
		changePinTv = 2131362379;
		chargeAutomaticallyLay = 2131362381;
		chargedFeeTxNotSuccessfulTV = 2131362384;
		chart1 = 2131362385;
		checkInBtn = 2131362395;
		checkInEventIV = 2131362396;
		checkbox = 2131362397;
		checkedInIndicator = 2131362399;
		checkedInNumTV = 2131362400;
		checkoutBtn = 2131362402;
		chooseCardBtn = 2131362408;
		chooseGiftCardBtn = 2131362411;
		chooseGiftCardCheck1 = 2131362412;
		chooseGiftCardCheck2 = 2131362413;
		chooseGiftCardCheck3 = 2131362414;
		chooseGiftCardCheck4 = 2131362415;
		choosePlanBtn = 2131362416;
		chooseVirtualCardBtn = 2131362417;
		classicLay = 2131362428;
		classicLine = 2131362429;
		closeBtn = 2131362435;
		closeBtn4 = 2131362436;
		closeBtn5 = 2131362437;
		confirmBtn = 2131362474;
		confirmPinEt = 2131362475;
		confirmPinTil = 2131362476;
		constraintContainer = 2131362485;
		contactNotFoundTv = 2131362490;
		contactOnBarterHeaderTv = 2131362491;
		contactSupportLay = 2131362492;
		container = 2131362495;
		containerLay = 2131362498;
		contentLayout = 2131362500;
		continueBtn = 2131362503;
		continueVirtualCardBtn = 2131362504;
		conversionGroup = 2131362511;
		conversionInfoTV = 2131362512;
		conversionProgressBar = 2131362513;
		conversionTV = 2131362514;
		convertedTv = 2131362515;
		copyBillingAddressTV = 2131362517;
		copyBtn = 2131362520;
		copyCardNameTV = 2131362521;
		copyCityTV = 2131362525;
		copyStateTV = 2131362529;
		copyZipCodeTV = 2131362532;
		copycardCVVTV = 2131362535;
		copycardExpiryTV = 2131362536;
		copycardNumberTV = 2131362537;
		coralColor = 2131362538;
		coreIv = 2131362539;
		countryEt = 2131362543;
		countryImg = 2131362544;
		countryPickerGroup = 2131362547;
		countryTxt = 2131362548;
		countryTypeAccountTV = 2131362549;
		coverBalanceIv = 2131362551;
		createAccountBtn = 2131362552;
		createButton = 2131362553;
		currency2Tv = 2131362555;
		currencyBtn = 2131362556;
		currencyRecycler = 2131362557;
		currencyTV = 2131362558;
		currencyTV2 = 2131362559;
		currencyTv = 2131362560;
		customDateET = 2131362565;
		customizeAmountBtn = 2131362569;
		cvvET = 2131362571;
		cvvEt = 2131362572;
		dailyLimitTV = 2131362576;
		dailyTransferLeftTV = 2131362577;
		dailyTransferLimitTV = 2131362578;
		dailyTransferProgressBar = 2131362580;
		darkModeSwitch = 2131362584;
		dateFilterCheckbox = 2131362587;
		dateOfBirthTv = 2131362590;
		dateTV = 2131362592;
		dateTv = 2131362593;
		dealProductsRV = 2131362607;
		declineBtn = 2131362611;
		decreaseIv = 2131362615;
		deleteBtn = 2131362618;
		deleteNFCBtn = 2131362619;
		deliveryAddressET = 2131362622;
		deliveryProgressTV = 2131362625;
		deliveryTV = 2131362626;
		demoRv = 2131362628;
		descTV = 2131362631;
		destAmountET = 2131362639;
		destCurrencyTV = 2131362641;
		detailsRecycler = 2131362645;
		detailsTv = 2131362647;
		detailsTv2 = 2131362648;
		deviceSettingsSwitch = 2131362654;
		discoveredLay = 2131362663;
		divider1 = 2131362670;
		doThisLaterBtn = 2131362678;
		dobEt = 2131362679;
		dobTil = 2131362680;
		dollarAnchorText = 2131362682;
		dollarEditText = 2131362683;
		doneBtn = 2131362684;
		dontBlockBtn = 2131362688;
		dontEnablePushNotifsTV = 2131362689;
		dontSaveBtn = 2131362690;
		dot = 2131362691;
		downloadListBtn = 2131362698;
		downloadStatementLay = 2131362699;
		dpIV = 2131362700;
		durationSpinner = 2131362711;
		editProfileBtn = 2131362718;
		eligibleAmountTv = 2131362723;
		eligibleLay = 2131362724;
		emailET = 2131362725;
		emailEditTv = 2131362726;
		emailEt = 2131362727;
		emailTV = 2131362728;
		emailTv = 2131362730;
		emptyBeneficiaryTV = 2131362731;
		emptyBillsTV = 2131362732;
		emptyLay = 2131362734;
		emptySchoolsTV = 2131362735;
		emptySearchQueryTV = 2131362736;
		emptyStateForLifetimeLay = 2131362737;
		emptyStateForSpecificPeriodLd = 2131362738;
		emptyStateGroup = 2131362739;
		emptyStateTV = 2131362740;
		emptyTxLay = 2131362741;
		emptyTxTV = 2131362742;
		enableBtn = 2131362747;
		enableNotifSettingsLay = 2131362748;
		enablePushNotifsBtn = 2131362749;
		endDateET = 2131362752;
		endRapeStatementTV = 2131362753;
		// Where the literal numbering resumes: enterBtn takes 2131362760, one after
		// enterAlwaysCollapsed's 2131362759.
		enterBtn = 2131362760;
		errorIv = 2131362763;
		errorTv = 2131362764;
		eventBannerIV = 2131362777;
		eventRV = 2131362778;
		eventTicketRV = 2131362779;
		exchangeRateTV = 2131362781;
		expiryET = 2131362789;
		extraMsgTv = 2131362792;
		faqRV = 2131362795;
		fbIconIV = 2131362799;
		fbLay = 2131362800;
		featuredMerchantsPager = 2131362801;
		fee = 2131362802;
		feeNoteTxt = 2131362804;
		feeTV = 2131362805;
		feeTxt = 2131362806;
		feesTV = 2131362810;
		field1Et = 2131362811;
		field1Til = 2131362814;
		field2Et = 2131362816;
		field2Til = 2131362819;
		field3Et = 2131362821;
		field3Til = 2131362822;
		fieldsLay = 2131362824;
		filterBtn = 2131362829;
		filterbyDateGroup = 2131362831;
		firstBenefitTv = 2131362836;
		firstCard = 2131362837;
		firstCardContent = 2131362838;
		firstNameEt = 2131362842;
		firstNfcNoEt = 2131362844;
		firstPersonBalanceTv = 2131362846;
		firstPersonNameTv = 2131362847;
		firstPersonProfilePicIV = 2131362848;
		fiveMinsSettingsTV = 2131362858;
		footnoteTV = 2131362870;
		foreignBalanceBtn = 2131362871;
		foreignBankTransferTypeGroup = 2131362872;
		foreignCurrencyWithdrawalInfoTv = 2131362873;
		forgotBtn = 2131362875;
		formGroup = 2131362876;
		foundAttendeeCard = 2131362877;
		foundCountTv = 2131362878;
		frameLayout = 2131362885;
		freeCardView = 2131362893;
		freeIndicatorIV = 2131362896;
		freeLay = 2131362897;
		freezeCardBtn = 2131362899;
		frequencyIV = 2131362902;
		frequencyTv = 2131362903;
		friendNameET = 2131362905;
		fullNameEt = 2131362913;
		fullNameTV = 2131362914;
		fundAnotherCardTV = 2131362918;
		fundBtn = 2131362919;
		fundingAndFeesLay = 2131362927;
		getDirectionsTv = 2131362937;
		getHelpBtn = 2131362938;
		getInTouchWithUsTV = 2131362939;
		getOTPViaWhatsAppBtn = 2131362943;
		// The gift assignments run 2131362947 to 2131362951 in name order, so gift100 is assigned
		// before gift20.
		gift10 = 2131362947;
		gift100 = 2131362948;
		gift20 = 2131362949;
		gift200 = 2131362950;
		gift50 = 2131362951;
		giftCardBarter = 2131362953;
		giftCardCongratulations = 2131362954;
		giftCardCustom = 2131362955;
		giftCardHappyBirthday = 2131362956;
		giftCardImage = 2131362957;
		giftFeeNote = 2131362959;
		giftfee = 2131362961;
		gitCardIntroTxt = 2131362962;
		goToBarterLay = 2131362964;
		greetingsTV = 2131362968;
		helpAndSupportLay = 2131362985;
		helpLay = 2131362988;
		hideMyAcctBalanceImg = 2131363004;
		historyBtn = 2131363006;
		howDoIFundMyBarterBalanceLay = 2131363023;
		howManyCardsLay = 2131363028;
		howManyCardsLine = 2131363029;
		howMuchTv = 2131363032;
		howSafeMoneyFAQLay = 2131363034;
		// icon, iconIv and iconIv2 take 2131363040 to 2131363042, directly before the literal
		// iconMessage1.
		icon = 2131363040;
		iconIv = 2131363041;
		iconIv2 = 2131363042;
		idTV = 2131363069;
		identifierEt = 2131363075;
		identifierTil = 2131363076;
		imageView = 2131363089;
		imgBg = 2131363094;
		importContactsBtn = 2131363101;
		increaseIv = 2131363106;
		indicator1 = 2131363108;
		indicator2 = 2131363109;
		indicator3 = 2131363110;
		indicator4 = 2131363111;
		indicatorTv = 2131363112;
		ineligibleLay = 2131363113;
		infoTV = 2131363117;
		infoTv = 2131363119;
		initialsTV = 2131363122;
		initialsTv = 2131363123;
		instructions2Tv = 2131363132;
		instructionsTv = 2131363135;
		interestDeetsTv = 2131363208;
		introGiftCardBtn = 2131363209;
		introTV = 2131363210;
		inviteBtn = 2131363213;
		inviteBtn2 = 2131363214;
		inviteBtn3 = 2131363215;
		inviteCard = 2131363216;
		inviteHeaderTv = 2131363218;
		inviteLay = 2131363220;
		inviteesRV = 2131363222;
		isDefaultSwitch = 2131363224;
		itemCountTV = 2131363227;
		itemTv = 2131363229;
		joinUrlTV = 2131363253;
		last1yearsTV = 2131363263;
		last30daysTv = 2131363264;
		last7daysTv = 2131363265;
		lastNameEt = 2131363267;
		laterBtn = 2131363269;
		laterTv = 2131363270;
		leadershipPositionTV = 2131363276;
		leadershipPositionTitleTV = 2131363277;
		leastcharacterCheckTV = 2131363278;
		lime = 2131363288;
		// Only line1 to line3 are assigned here, at 2131363291 to 2131363293. line4 onward carry
		// literals in their declarations.
		line1 = 2131363291;
		line2 = 2131363292;
		line3 = 2131363293;
		lineTab1 = 2131363299;
		lineTab2 = 2131363300;
		linearFormLayout = 2131363304;
		linkBankAccountTV = 2131363309;
		liveChatLay = 2131363324;
		loadMoreProgressBar = 2131363328;
		loanFromMigoLay = 2131363335;
		loanfromMigoGroup = 2131363336;
		loansLay = 2131363338;
		loansLine = 2131363339;
		localBalanceBtn = 2131363340;
		localCurrencyInfoGroup = 2131363341;
		locationTitle = 2131363343;
		locationTv = 2131363344;
		loginBtn = 2131363345;
		loginTv = 2131363346;
		logoIv = 2131363347;
		lowerCaseCheckTV = 2131363349;
		mainBtn = 2131363350;
		mainIv = 2131363353;
		mainLay = 2131363354;
		mainTitleTV = 2131363355;
		mainTv = 2131363356;
		mainTv2 = 2131363357;
		main_check_iv = 2131363358;
		makeAQrPaymentLay = 2131363361;
		manageAccountsTV = 2131363367;
		manuallyFundBalanceLay = 2131363369;
		markdown_view = 2131363370;
		maskedCardNoTV = 2131363372;
		maxAmountTxt = 2131363396;
		maxDailyLimitTV = 2131363399;
		merchantIdEt = 2131363433;
		merchantIdResolvedTv = 2131363434;
		merchantIdTv = 2131363435;
		merchantNameTv = 2131363436;
		merchantsLay = 2131363437;
		messageTV = 2131363439;
		messengerSupportLay = 2131363440;
		midLine = 2131363449;
		mobileMoneyOperatorET = 2131363460;
		mobileNumberEt = 2131363461;
		moneyRate = 2131363463;
		monthlyFee2Tv = 2131363472;
		monthlyFeeTv = 2131363473;
		monthlyLabel2Tv = 2131363474;
		monthlyLabelTv = 2131363475;
		monthlyTransferLeftTV = 2131363476;
		monthlyTransferLimitTV = 2131363477;
		monthlyTransferProgressBar = 2131363479;
		msgTv = 2131363481;
		nameDetailsTV = 2131363508;
		nameTV = 2131363509;
		nameTv = 2131363510;
		natureGreenColor = 2131363511;
		navToBarterLogin = 2131363512;
		navToRaveLoginEvent = 2131363513;
		needSomeHelpTV = 2131363517;
		neverRequirePinSettingsTV = 2131363520;
		newPasswordEt = 2131363522;
		newPasswordTil = 2131363523;
		nextBtn = 2131363529;
		nextRunDateTv = 2131363531;
		nfcCardsAndWristbandLay = 2131363534;
		nfcGroup = 2131363535;
		nigerianFeatureGroup = 2131363536;
		noBtn = 2131363538;
		noCardGroup = 2131363539;
		noCardLayout = 2131363540;
		noEmptyStateGroup = 2131363541;
		nonBarterRV = 2131363548;
		nonUkSwipeContainer = 2131363550;
		notesET = 2131363558;
		notesEt = 2131363559;
		notesTv = 2131363562;
		notifCountTv = 2131363564;
		notifGroup = 2131363565;
		notifyTitleTv = 2131363574;
		numberCheckTV = 2131363576;
		numberOfContactsBlockedTV = 2131363577;
		okayBtn = 2131363582;
		oldPasswordEt = 2131363583;
		oldPasswordTil = 2131363584;
		openEmailAppBtn = 2131363588;
		openMoreIV = 2131363589;
		optEt = 2131363591;
		orTV = 2131363592;
		orTv = 2131363593;
		orderDateTV = 2131363595;
		orderIdGRoup = 2131363596;
		orderIdTV = 2131363597;
		orderNoTV = 2131363600;
		orderTotalTV = 2131363602;
		originAmountET = 2131363603;
		originCurrencyTV = 2131363606;
		otherInfoLay = 2131363609;
		othersTv = 2131363611;
		otpEt = 2131363614;
		otpTil = 2131363617;
		pageIndicatorView = 2131363628;
		pageIndicatorViewLay = 2131363629;
		// pager gets 2131363630, unrelated to PAGER's literal 2131361846.
		pager = 2131363630;
		parallelDescTV = 2131363632;
		parallelMarketPriceTV = 2131363633;
		parentLayout = 2131363636;
		partnerInfoTv = 2131363640;
		partnerNotificationTV = 2131363641;
		passwordAndPinTV = 2131363643;
		passwordConditionsLayout = 2131363644;
		passwordEt = 2131363645;
		passwordTil = 2131363646;
		pauseBtn = 2131363651;
		payBillsCardView = 2131363652;
		payBtn = 2131363655;
		payWithQRLay = 2131363658;
		payWithQRLine = 2131363659;
		pendingGroup = 2131363666;
		personalMessageET = 2131363671;
		phoneContactsHeaderTv = 2131363672;
		phoneEt = 2131363673;
		phoneIv = 2131363674;
		phoneNumTV = 2131363676;
		phoneNumberEditTv = 2131363679;
		phoneNumberEt = 2131363680;
		phoneNumberTV = 2131363681;
		phoneNumberTv = 2131363683;
		phoneTV = 2131363684;
		phoneTil = 2131363685;
		phoneTv = 2131363686;
		picIv = 2131363688;
		pickContactTV = 2131363689;
		// pin1Tv to pin4Tv take 2131363691 to 2131363694, so for these pinNTv equals 2131363690
		// plus N.
		pin1Tv = 2131363691;
		pin2Tv = 2131363692;
		pin3Tv = 2131363693;
		pin4Tv = 2131363694;
		pinEt = 2131363695;
		pinTil = 2131363696;
		pinView = 2131363697;
		plansRV = 2131363700;
		pointsTV = 2131363703;
		poweredByTv = 2131363711;
		premiumCardView = 2131363721;
		premiumIndicatorIV = 2131363725;
		premiumLay = 2131363727;
		premiumLine = 2131363728;
		premiumTickIV = 2131363730;
		previousMerchantsLabelTv = 2131363734;
		priceTV = 2131363737;
		processingFeeTv = 2131363742;
		productBillTitleTV = 2131363745;
		productDescTV = 2131363746;
		productImageIV = 2131363747;
		productImageRV = 2131363748;
		productNameTV = 2131363749;
		productTypesRv = 2131363750;
		productsImageRV = 2131363751;
		productsRv = 2131363752;
		profileIV = 2131363753;
		profileIv = 2131363754;
		progressBar = 2131363757;
		progressBar2 = 2131363758;
		progressContainer = 2131363760;
		progressIconIv = 2131363763;
		progress_bar = 2131363766;
		purchasedRecyclerRV = 2131363776;
		purposeEt = 2131363777;
		purposeTil = 2131363778;
		qrLay = 2131363779;
		quantityLabelTV = 2131363781;
		quantityNameTV = 2131363784;
		quantitySpinner = 2131363785;
		quantityTV = 2131363786;
		quantityText = 2131363787;
		rateComparisonTV = 2131363791;
		rateNoteTxt = 2131363792;
		rateRefresh = 2131363793;
		rateTxt = 2131363795;
		ratesInfoTv = 2131363797;
		receipentBalanceGroup = 2131363871;
		receipentBalanceTV = 2131363872;
		receipientProfileProfileInitialsIV = 2131363873;
		receiveTypeTV = 2131363878;
		receivedTv = 2131363881;
		recentBillsLabel = 2131363882;
		recentBillsRv = 2131363883;
		recentLay = 2131363884;
		recentMerchantRv = 2131363885;
		recentTitleTV = 2131363886;
		recentsProgress = 2131363891;
		reciepentAmountTV = 2131363892;
		recievingInfoTV = 2131363895;
		recipientAddressEt = 2131363896;
		recipientCountry = 2131363897;
		recipientDetailsTv = 2131363899;
		recipientEmailET = 2131363900;
		recipientGetsAmountTv = 2131363901;
		recipientGetsGroup = 2131363902;
		recipientGetsTv = 2131363903;
		recipientNameET = 2131363904;
		recipientTitleTV = 2131363905;
		recipientsRV = 2131363907;
		recurrentEt = 2131363910;
		recycler = 2131363911;
		recycler2 = 2131363912;
		recyclerTransactionDetails = 2131363913;
		recyclerView = 2131363914;
		redeemBtn = 2131363917;
		referralCodeET = 2131363922;
		relLayoutBtn = 2131363923;
		relatedRecycler = 2131363924;
		remarksTv = 2131363926;
		remindPendingBtn = 2131363927;
		removeCardBtn = 2131363928;
		renewalSpinner = 2131363929;
		repeatTxIconIV = 2131363930;
		requestMoneyCard = 2131363933;
		requestMoneyCardView = 2131363934;
		requestMoneyLinkLayout = 2131363936;
		requireLogInSettingsLay = 2131363941;
		resetPinDivider = 2131363943;
		resetPinTv = 2131363944;
		resolvedNameTV = 2131363945;
		resolvedTv = 2131363946;
		resolvingTv = 2131363947;
		retryOTPTxt = 2131363954;
		retryTxGroup = 2131363955;
		retryTxTV = 2131363956;
		// root through root_container take 2131363972 to 2131363975.
		root = 2131363972;
		rootLay = 2131363973;
		rootView = 2131363974;
		root_container = 2131363975;
		routingEt = 2131363978;
		routingNumberET = 2131363979;
		routingTil = 2131363980;
		saleInfoTV = 2131363985;
		salesEventIV = 2131363986;
		saveBtn = 2131363987;
		saveNoteBtn = 2131363989;
		savedAndCardsListLay = 2131363996;
		savedCardlogoIV = 2131363998;
		savedCardsDivider = 2131363999;
		savedCardsLay = 2131364001;
		savedCardsRecyclerView = 2131364002;
		scanTutorialRV = 2131364008;
		scannerLineView = 2131364010;
		scheduledPaymentBtn = 2131364011;
		schoolTitleTV = 2131364013;
		schoolsMerchantLay = 2131364014;
		schoolsMerchantLayTitle = 2131364016;
		schoolsMerchantRv = 2131364017;
		schoolsRv = 2131364018;
		scoresTV = 2131364019;
		scroll_view = 2131364027;
		searchAttendeesEt = 2131364029;
		searchBarterContactsEt = 2131364030;
		searchBeneficiariesEt = 2131364031;
		searchBillersEt = 2131364032;
		searchContactsAirtimeEt = 2131364033;
		searchEt = 2131364034;
		searchGroup = 2131364035;
		searchNonBarterContactsEt = 2131364037;
		searchSchoolsEt = 2131364038;
		secondBenefitTv = 2131364049;
		secondCard = 2131364050;
		secondCardContent = 2131364051;
		secondNfcNoEt = 2131364054;
		secondPersonNameTv = 2131364056;
		secondPersonProfilePicIV = 2131364057;
		securityLay = 2131364069;
		selectCurrencyBtn = 2131364073;
		selectedBillProductET = 2131364078;
		selectedBillProductLay = 2131364079;
		selectedRequiredPinTitleTV = 2131364080;
		sendAgainTV = 2131364084;
		sendAndRecieveMoneyLay = 2131364088;
		sendLaterBtn = 2131364091;
		sendMoneyBtn = 2131364092;
		sendMoneyCardView = 2131364094;
		sendMoneyChannelsProgressBar = 2131364095;
		sendMoneyChannelsRv = 2131364096;
		sendMoneyToBankAccountDivider = 2131364100;
		sendMoneyToBankAccountLay = 2131364101;
		sendMoneyToNfcLay = 2131364115;
		sendMoneyToWhatsAppLay = 2131364123;
		sendNote = 2131364129;
		sendNowBtn = 2131364130;
		senderBalanceGroup = 2131364137;
		senderCurrencyDropdownArrow = 2131364138;
		senderCurrencyTv = 2131364139;
		senderProfileProfileInitialsIV = 2131364140;
		senderReceipentVisualizerGroup = 2131364141;
		sendingInfoTV = 2131364142;
		sendingMoneySummaryTV = 2131364143;
		sentMoneyCard = 2131364144;
		settingsGroup = 2131364151;
		settingsIconIV = 2131364152;
		shareBtn = 2131364154;
		shareLay = 2131364156;
		shareLinkBtn = 2131364157;
		shareLinkValueTv = 2131364159;
		shareTitleTV = 2131364160;
		shoppingBagIV = 2131364166;
		signInNote = 2131364173;
		signOutLay = 2131364176;
		signOutTV = 2131364177;
		signUpCheckIV = 2131364178;
		skipBtn = 2131364182;
		smallProgressBar = 2131364191;
		snNumberTV = 2131364192;
		socialMediaTV = 2131364198;
		soldOutTV = 2131364201;
		sortCodeEt = 2131364204;
		specialCharacterCheckTV = 2131364211;
		spendTv = 2131364212;
		standardColor = 2131364225;
		starIV = 2131364226;
		startDateET = 2131364228;
		startFundingBtn = 2131364229;
		statementTypeET = 2131364236;
		statsLay = 2131364240;
		statusTV = 2131364242;
		stepIV = 2131364244;
		stepTV = 2131364245;
		stopCardGettingChargedTV = 2131364248;
		subRecyclerView = 2131364250;
		subTitleTV = 2131364251;
		subTotalTV = 2131364253;
		subtitleTV = 2131364259;
		subtitleTV2 = 2131364260;
		swiftCodeET = 2131364264;
		swipeContainer = 2131364265;
		swipeRefreshLay = 2131364266;
		swipeRefreshLayout = 2131364267;
		switchBtn = 2131364268;
		switchDarkModeLay = 2131364271;
		switchThemeBtn = 2131364273;
		tabLayout = 2131364278;
		tab_layout = 2131364283;
		tagIv = 2131364287;
		tagTv = 2131364288;
		tagsRecycler = 2131364297;
		tagsRecyclerView = 2131364298;
		terminateCardBtn = 2131364303;
		terminateCardCheckBtn = 2131364304;
		termsAndConTV = 2131364305;
		termsConditionLay = 2131364307;
		termsTv = 2131364309;
		textIndicatorTV = 2131364318;
		textView0 = 2131364327;
		textView1 = 2131364328;
		thirdCard = 2131364362;
		thirdCardContent = 2131364363;
		thirtyMinsSettingsTV = 2131364371;
		tickIV = 2131364373;
		ticketDateTV = 2131364374;
		ticketEventIV = 2131364375;
		ticketGroup = 2131364376;
		ticketNameTV = 2131364378;
		ticketSoldTV = 2131364380;
		ticketTypeTV = 2131364383;
		ticketsNoEt = 2131364385;
		ticketsRecyclerView = 2131364387;
		timeTV = 2131364389;
		timelineTv = 2131364399;
		timerTv = 2131364401;
		titleLabelTV = 2131364408;
		titleTV = 2131364409;
		titleTv = 2131364410;
		title_textView = 2131364414;
		title_textView2 = 2131364415;
		toContinueTV = 2131364416;
		tokenTV = 2131364419;
		// toolbar is set to 2131364420. toolbarTitleTV and toolbar_title are assigned a few lines
		// below at 2131364424 and 2131364429.
		toolbar = 2131364420;
		toolbarTitleTV = 2131364424;
		toolbar_title = 2131364429;
		topLay = 2131364431;
		totalBarterPointsTV = 2131364436;
		totalBarterPointsTitleTV = 2131364437;
		totalInviteesTV = 2131364440;
		totalInviteesTitleTV = 2131364441;
		totalReceivedTV = 2131364446;
		totalSpentTV = 2131364447;
		totalTV = 2131364448;
		totalTicketSoldTV = 2131364449;
		transactedCheckIV = 2131364457;
		transactionFeeTV = 2131364458;
		transactionPinTv = 2131364461;
		transactionsLay = 2131364463;
		transferExtra = 2131364466;
		transfersTV = 2131364468;
		tryAnotherMethodBtn = 2131364480;
		tweetLay = 2131364483;
		twitterIconIV = 2131364484;
		twitterSupportLay = 2131364485;
		txRecycler = 2131364488;
		txStatsRecycler = 2131364489;
		txsLay = 2131364490;
		typeEt = 2131364491;
		typeTil = 2131364493;
		unblockBtn = 2131364495;
		unitRateTV = 2131364499;
		updateBtn = 2131364505;
		updateRecyclerView = 2131364506;
		updateSubtitleTV = 2131364507;
		updateTitleTV = 2131364508;
		upgradeBtn = 2131364510;
		upgradeHeaderGroup = 2131364511;
		upgradeSkipBtn = 2131364512;
		upperCaseCheckTV = 2131364520;
		usdNgnNote = 2131364521;
		userHandleEt = 2131364525;
		userHandleTv = 2131364527;
		userImg = 2131364529;
		userInitialsTv = 2131364530;
		userIv = 2131364531;
		userName = 2131364532;
		userTv = 2131364533;
		usernameTV = 2131364534;
		verificationDoneTV = 2131364540;
		verificationLay = 2131364542;
		verifiedCheckIV = 2131364544;
		verifyAccountLay = 2131364545;
		verifyBtn = 2131364546;
		verifyDivider = 2131364547;
		viewMyBagLay = 2131364558;
		viewPager = 2131364559;
		view_pager = 2131364561;
		virtualCardBtn = 2131364564;
		walletRecycler = 2131364569;
		walletTitleTxt = 2131364570;
		webView = 2131364573;
		whatsAppLay = 2131364578;
		whatsAppOtpTV = 2131364579;
		whatsappBtn = 2131364580;
		whatsappIconIV = 2131364581;
		white_scrim1 = 2131364582;
		whyCardRejectedFAQLay = 2131364585;
		whyCardRejectedFAQLine = 2131364586;
		wildPurple = 2131364593;
		wishTV = 2131364594;
		withdrawMoneyDivider = 2131364599;
		withdrawMoneyLay = 2131364600;
		withdrawalNoteTv = 2131364604;
		wristBandidEt = 2131364611;
		// The final assignment: zoomBg gets 2131364621, between zoomBackButton (2131364620) and
		// zoomDialogActionButton (2131364622).
		zoomBg = 2131364621;
	}
}
