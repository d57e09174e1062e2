package com.flutterwave.flybarter;

/**
 * Holds only int identifiers for views, with no methods. The names look up nothing by themselves;
 * each is just a number to pass wherever a view id is expected. Entries run in ASCII order of
 * their names, so uppercase letters sort before lowercase and before underscore ("profileIV" sits
 * above "profileIv", "progressTextView" above "progress_bar"). Keep that order so a name can be
 * found by scanning and any break in the numbering below stays visible.
 */
public final class ViewIds {
    /**
     * Entries written without an initializer, like this one, are blank finals. They are not
     * compile-time constants, so they cannot be used as switch case labels or annotation values,
     * and callers read them from this class when the program runs. Entries with a literal
     * initializer are constant variables that the compiler copies into every class that uses them.
     */
    public static final int pinView;
    /**
     * Where two neighbouring entries both have literals, the values go up by exactly one down the
     * list. For example, plan1AmountTV is 2131363698 and plan2AmountTV is 2131363699. The step
     * jumps only across entries with no initializer: 2131363699 here goes to 2131363701 at
     * plusFab, with plansRV in between. Changing a literal breaks that sequence, and because the
     * number is copied into compiled callers, classes compiled earlier keep the old value until
     * they are rebuilt.
     */
    public static final int plan1AmountTV = 2131363698;
    public static final int plan2AmountTV = 2131363699;
    public static final int plansRV;
    /**
     * plusFab and plusIV are consecutive literals (2131363701 and 2131363702), so a switch over a
     * view id can tell them apart. A case for plansRV or pointsTV would not compile because those
     * two have no initializer.
     */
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
     * profileIV and profileIv differ only in the case of the last letter. Java treats them as two
     * separate constants, so code that uses one is not affected by changes to the other. Check the
     * exact spelling when wiring a view.
     */
    public static final int profileIV;
    public static final int profileIv;
    public static final int profile_toolbar = 2131363755;
    public static final int profile_toolbar_coordinator = 2131363756;
    /**
     * progressBar, progressBar2 and progress_bar are three separate entries, alike in name only.
     * Code written for one of them never refers to the others.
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
    /**
     * progress_circular through progress_title are five consecutive literals, 2131363767 to
     * 2131363771, one per entry. Between progress_bar and progress_circular there is no break in
     * the step.
     */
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
    /**
     * The rave_ entries from here to rave_zipTil are all literals and fully consecutive: 66 names
     * covering 2131363799 to 2131363864. Any of them can be used in switch cases and annotations,
     * unlike the blank entries around them.
     */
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
    /**
     * rave_cardExpiryTil/rave_cardExpiryTv, rave_cardNoTil/rave_cardNoTv and
     * rave_cvvTil/rave_cvvTv come in pairs one apart. Each member of a pair has its own id, so the
     * two cannot be swapped for each other in lookups.
     */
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
    public static final int recycler;
    public static final int recycler2;
    public static final int recyclerTransactionDetails;
    /**
     * recyclerView, recycler, recycler2 and recycler_countryDialog are four different entries.
     * Only recycler_countryDialog has a literal (2131363915), so it is the only one of the four
     * usable as a constant expression.
     */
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
     * root, rootLay, rootView and root_container have no initializer, but root_view does
     * (2131363976). rootView and root_view are different constants even though they read alike.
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
    /**
     * The save_card_ entries are consecutive literals, 2131363990 to 2131363993. Their order
     * follows ASCII sorting: "emailTil" before "emailTv", and "phoneNoTV" before "phoneNoTil"
     * because 'V' sorts before 'i'.
     */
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
    /**
     * scrollView is a literal (2131364026) but scroll_view, right below it, is blank. Code that
     * switches on one of these must use scrollView.
     */
    public static final int scrollView = 2131364026;
    public static final int scroll_view;
    public static final int scrollable = 2131364028;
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
     * Many entries in this secondX group are blank, while the ones between them are consecutive
     * literals, for example 2131364058 to 2131364065 from secondPointIV to second_dialog_button.
     * Only those can appear in constant expressions.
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
    /**
     * This sendMoneyTo block mixes literals and blank entries. Some entries here have
     * near-identical names that are still separate ids: sendMoneyToWhatsAppTitle is 2131364126,
     * and sendMoneyToWhatsAppTitleTV, on the next line, is 2131364127.
     */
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
    /**
     * senderBalanceGroup through sentMoneyCard are all blank, and separator picks the numbering
     * back up at 2131364145. A switch that groups these views can only name the literal neighbours
     * directly.
     */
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
}
