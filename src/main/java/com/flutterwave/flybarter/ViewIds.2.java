package com.flutterwave.flybarter;

/**
 * Holds one int per view id, each set to the R.id entry of the same name. The class is final and
 * has no methods, so it is used only to read ids from. A field name and the R.id name on its right
 * must change together. Renaming only the field leaves its value pointing at the old resource.
 */
public final class ViewIds {
    /**
     * Fields are kept in ASCII name order: uppercase letters sort before the underscore, and the
     * underscore before lowercase. That is why cardZipCodeTitleTV precedes card_container and
     * card_view precedes cardsCardsRecycler. The order has no effect on any value, so new entries
     * can go at their sorted place without changing the others.
     */
    public static final int cancelDialogBtn = R.id.cancelDialogBtn;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cancelbtn = R.id.cancelbtn;
    public static final int cancelledGiftCardFeeTV;
    public static final int cardAmount = R.id.cardAmount;
    public static final int cardBillingAddressTV;
    public static final int cardBillingAddressTitleTV = R.id.cardBillingAddressTitleTV;
    public static final int cardCVVTV;
    public static final int cardCard;
    public static final int cardCityTV;
    public static final int cardCityTitleTV = R.id.cardCityTitleTV;
    public static final int cardContentLayout = R.id.cardContentLayout;
    public static final int cardCoral = R.id.cardCoral;
    public static final int cardCreationFeeTV;
    public static final int cardCreationIV = R.id.cardCreationIV;
    public static final int cardCvvDivider = R.id.cardCvvDivider;
    public static final int cardCvvTitleTV = R.id.cardCvvTitleTV;
    public static final int cardDesignColor = R.id.cardDesignColor;
    public static final int cardDesignTitle = R.id.cardDesignTitle;
    public static final int cardDetailsBtn = R.id.cardDetailsBtn;
    public static final int cardDetailsContainer = R.id.cardDetailsContainer;
    public static final int cardDetailsTV = R.id.cardDetailsTV;
    public static final int cardDidntWorkTV;
    public static final int cardET;
    public static final int cardExpiryDivider = R.id.cardExpiryDivider;
    public static final int cardExpiryEt;
    public static final int cardExpiryTV;
    public static final int cardExpiryTil = R.id.cardExpiryTil;
    public static final int cardExpiryTitleTV = R.id.cardExpiryTitleTV;
    public static final int cardFrontLay = R.id.cardFrontLay;
    public static final int cardFundingBtn = R.id.cardFundingBtn;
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
     * cardNameTV, cardNameTv and cardNameTxt are three distinct fields because Java names are
     * case-sensitive. Each maps to its own R.id entry, so picking the wrong one finds a different
     * view, or no view at all in the current layout.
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
    public static final int cardView;
    public static final int cardView1;
    public static final int cardView2;
    public static final int cardWithdrawalBtn = R.id.cardWithdrawalBtn;
    public static final int cardZipCodeTV;
    public static final int cardZipCodeTitleTV = R.id.cardZipCodeTitleTV;
    public static final int card_container;
    public static final int card_links = R.id.card_links;
    public static final int card_list = R.id.card_list;
    public static final int card_type_tv = R.id.card_type_tv;
    /**
     * card_view and cardView are separate ids; the underscore form is not an alias of the
     * camel-case one.
     */
    public static final int card_view = R.id.card_view;
    public static final int cardsCardsRecycler = R.id.cardsCardsRecycler;
    public static final int cardsDeetsRecycler = R.id.cardsDeetsRecycler;
    public static final int cardsIv2 = R.id.cardsIv2;
    public static final int cardsLay;
    public static final int cardsLine;
    public static final int cardsRecycler;
    public static final int carryVelocity = R.id.carryVelocity;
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
    public static final int ccp;
    public static final int cellLayout = R.id.cellLayout;
    public static final int cell_content = R.id.cell_content;
    /**
     * Names such as center, center_horizontal, clip_vertical and clockwise live in the same R.id
     * space as view ids. Having an entry here does not show that any inflated view carries that
     * id.
     */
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
    /**
     * chip1, chip2 and chip3 are independent ids. Nothing here makes them consecutive, so code
     * must name each one rather than step from chip1 by adding an offset. chip is a fourth,
     * separate id.
     */
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chooseCardBtn;
    public static final int chooseCardContainer = R.id.chooseCardContainer;
    public static final int chooseCardLayout = R.id.chooseCardLayout;
    public static final int chooseGiftCardBtn;
    /**
     * chooseGiftCardCheck1 to chooseGiftCardCheck4 follow the same rule: four separate ids, not an
     * indexable range.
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
    public static final int classicLay;
    public static final int classicLine;
    public static final int clear_search = R.id.clear_search;
    public static final int clear_text = R.id.clear_text;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int clockwise = R.id.clockwise;
    public static final int closeBtn;
    /**
     * The digit in closeBtn4 and closeBtn5 is part of the name, not an index. There is no
     * closeBtn1 to closeBtn3 in this class, and closeBtn is a separate id.
     */
    public static final int closeBtn4;
    public static final int closeBtn5;
    public static final int close_button = R.id.close_button;
    public static final int closest = R.id.closest;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int color = R.id.color;
    public static final int column = R.id.column;
    public static final int column_reverse = R.id.column_reverse;
    /**
     * The com_facebook_ entries carry the Facebook SDK's resource names. The right-hand names must
     * keep that library's spelling for the lookup to reach its views.
     */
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
    /**
     * The com_mixpanel_android_ entries carry the Mixpanel library's resource names, and the same
     * spelling rule applies.
     */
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
    public static final int currency2Tv;
    public static final int currencyBtn;
    public static final int currencyRecycler;
    public static final int currencyTV;
    public static final int currencyTV2;
    /**
     * currencyTV, currencyTV2 and currencyTv are three separate ids, told apart only by case or a
     * suffix.
     */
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
     * cvvET and cvvEt differ only by case and are distinct ids.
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
     * dateTV and dateTv differ only by case and are distinct ids.
     */
    public static final int dateTV;
    public static final int dateTv;
    public static final int date_picker_actions = R.id.date_picker_actions;
    /**
     * Each date_picker_ entry ending in _end is its own id, separate from its unsuffixed twin and
     * not derivable from it.
     */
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
    /**
     * divider and divider0 to divider5 are seven separate ids. divider is not the same as
     * divider0, and the numbers carry no ordering that code can compute with.
     */
    public static final int divider0 = R.id.divider0;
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
    public static final int dot;
    /**
     * dot, dot1, dot2, dot3 and dotView are five separate ids; dot is not dot1.
     */
    public static final int dot1 = R.id.dot1;
    public static final int dot2 = R.id.dot2;
    public static final int dot3 = R.id.dot3;
    public static final int dotView = R.id.dotView;
    public static final int downloadDivider = R.id.downloadDivider;
    public static final int downloadIconIV = R.id.downloadIconIV;
    public static final int downloadListBtn;
    public static final int downloadStatementLay;
    public static final int dpIV;
    /**
     * The drag and ease names are plain R.id entries like the rest. This class attaches no meaning
     * to the direction or curve in their names.
     */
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
     * emailET, emailEt, emailTV and emailTv differ pairwise only by case, and each is its own id.
     */
    public static final int emailET;
    public static final int emailEditTv;
    public static final int emailEt;
    public static final int emailTV;
    public static final int emailTitleTv = R.id.emailTitleTv;
    public static final int emailTv;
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
}
