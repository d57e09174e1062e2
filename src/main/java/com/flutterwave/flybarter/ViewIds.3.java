package com.flutterwave.flybarter;

/**
 * Holder of int view ids, one per name. Fields are declared in case-sensitive ASCII name order:
 * capitals sort before lower case, and '_' sorts after capitals but before lower case. The
 * assigned numbers rise by one per declared field in that same order. Keep new names in that order
 * and every number stays one more than the field before it.
 */
public final class ViewIds {
  /**
   * A field with an initializer like this is a compile-time constant. Java copies its number into
   * every class compiled against it. Changing a value here does not reach already compiled callers
   * until they are rebuilt too.
   */
  public static final int enterAlwaysCollapsed = 2131362759;

  public static final int enterBtn;

  public static final int enterIDTextTV = 2131362761;

  public static final int enterNFCCardTV = 2131362762;

  public static final int errorIv;

  public static final int errorTv;

  /**
   * Sorts after errorTv because '_' (95) is above 'T' (84) in ASCII. The numbers follow that
   * order: error_button 2131362765, then error_card_layout 2131362766.
   */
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

  public static final int eventBannerIV;

  public static final int eventRV;

  public static final int eventTicketRV;

  public static final int event_name = 2131362780;

  public static final int exchangeRateTV;

  public static final int exchangeRateTitleTV = 2131362782;

  /**
   * Position and number move together. enterAlwaysCollapsed is 2131362759 and exitUntilCollapsed,
   * twelve declarations later, is 2131362783, which is 24 higher. Each declaration step adds one,
   * so one field sits every two lines here.
   */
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

  public static final int fee;

  public static final int feeNote = 2131362803;

  public static final int feeNoteTxt;

  public static final int feeTV;

  public static final int feeTxt;

  public static final int feedbackIconsHeader = 2131362807;

  public static final int feedbackIconsHeaderCustom = 2131362808;

  public static final int feedbackIconsLayout = 2131362809;

  public static final int feesTV;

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

  /**
   * Separate from flip (2131362865) despite the similar name. It has its own number, 2131362866.
   */
  public static final int flippp = 2131362866;

  public static final int floating = 2131362867;

  public static final int focusIV = 2131362868;

  public static final int focusMessageContainer = 2131362869;

  public static final int footnoteTV;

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

  /**
   * guideline and guideline1 are adjacent names with adjacent numbers, 2131362975 and 2131362976.
   * A lookup by one never finds the other.
   */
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

  /**
   * Differs from howDoIFundMyBarterBalanceTV only in letter case. Java names are case-sensitive,
   * so these are two fields with two numbers, 2131363025 and 2131363026. Merging or renaming one
   * by case alone changes which number a caller gets.
   */
  public static final int howDoIFundMyBarterBalanceTv = 2131363026;

  public static final int howManyCardsIv2 = 2131363027;

  public static final int howManyCardsLay;

  public static final int howManyCardsLine;

  public static final int howManyCardsTV = 2131363030;

  /**
   * Case twin of howManyCardsTV. Upper-case 'V' sorts before 'v', so howManyCardsTV is 2131363030
   * and this one is 2131363031.
   */
  public static final int howManyCardsTv = 2131363031;

  public static final int howMuchTv;

  public static final int howSafeMoneyFAQIv2 = 2131363033;

  public static final int howSafeMoneyFAQLay;

  public static final int howSafeMoneyFAQLine = 2131363035;

  public static final int howSafeMoneyFAQTV = 2131363036;

  public static final int howTextTV = 2131363037;

  public static final int howTo = 2131363038;

  public static final int ic_toggle = 2131363039;

  public static final int icon;

  public static final int iconIv;

  public static final int iconIv2;

  public static final int iconMessage1 = 2131363043;

  public static final int iconMessage2 = 2131363044;

  public static final int iconMessageCustom = 2131363045;

  public static final int icon_container = 2131363046;

  public static final int icon_group = 2131363047;

  public static final int icon_only = 2131363048;

  /**
   * A field simply named id, holding 2131363049. Its name sorts between icon_only (2131363048) and
   * idCaptureFrameView (2131363050), and its number sits between theirs.
   */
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

  /**
   * Sorts after idScanTypeLayoutContent (2131363068) because 'T' is below 'e'. It also sorts
   * before idealImageSlideshowView (2131363070), where lower-case 'e' comes after capitals. The
   * single number between those two belongs to this field's position.
   */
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

  public static final int initialsTV;

  public static final int initialsTv;

  /**
   * Case and digit variants sit side by side. initialsTV and initialsTv come before initialsTv2,
   * which is 2131363124. Each is a distinct field, so code must name the exact spelling it means.
   */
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

  /**
   * Start of a run of 72 consecutive intercom_ fields. They run from 2131363136 here to 2131363207
   * at intercom_you_rated_layout (2131363207 − 2131363136 = 71 steps). Inserting a name inside the
   * run while keeping the one-per-step rule moves every later number up by one.
   */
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

  /**
   * Number 2131363168. It lies inside the intercom_ run, so it is exactly 32 above
   * intercom_author_avatar (2131363136). That matches its 32 declarations of distance.
   */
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

  /**
   * Largest value here. It is still 16120435 below Integer.MAX_VALUE (2147483647 − 2131363212), so
   * adding ids in this sequence cannot overflow int soon. Every value here is positive, and none
   * equals another, so callers can compare them with ==.
   */
  public static final int invite = 2131363212;
}
