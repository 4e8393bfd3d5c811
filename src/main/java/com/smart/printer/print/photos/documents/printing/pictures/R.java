package com.smart.printer.print.photos.documents.printing.pictures;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int chat_icon_tint = 0x7f060030;
        public static int gray = 0x7f06006a;
        public static int gray_bg = 0x7f06006b;
        public static int gray_db = 0x7f06006c;
        public static int green_light = 0x7f06006d;
        public static int green_primary = 0x7f06006e;
        public static int green_tabs_non_active = 0x7f06006f;
        public static int maron = 0x7f060225;
        public static int overlay = 0x7f060303;
        public static int purple = 0x7f06030d;
        public static int red = 0x7f06030e;
        public static int text_light = 0x7f06031b;
        public static int transparent = 0x7f06031e;
        public static int white = 0x7f06031f;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_24 = 0x7f08007a;
        public static int bg_24_stroke = 0x7f08007b;
        public static int bg_4dp = 0x7f08007c;
        public static int bg_bottom_sheet = 0x7f08007d;
        public static int bg_doted_stroke = 0x7f08007e;
        public static int bg_paywall = 0x7f08007f;
        public static int bg_pro_banner = 0x7f080080;
        public static int bg_splash_p = 0x7f080081;
        public static int bg_stroke_12 = 0x7f080082;
        public static int bg_stroke_8 = 0x7f080083;
        public static int bg_text_drag = 0x7f080084;
        public static int ic_align_center = 0x7f0800a7;
        public static int ic_align_left = 0x7f0800a8;
        public static int ic_align_right = 0x7f0800a9;
        public static int ic_arrow_back_long = 0x7f0800ac;
        public static int ic_back_arrow = 0x7f0800ad;
        public static int ic_blank = 0x7f0800ae;
        public static int ic_camera = 0x7f0800b5;
        public static int ic_capture = 0x7f0800b6;
        public static int ic_color_picker = 0x7f0800b9;
        public static int ic_colum_view = 0x7f0800ba;
        public static int ic_crop = 0x7f0800bb;
        public static int ic_cross = 0x7f0800bc;
        public static int ic_cross_line = 0x7f0800bd;
        public static int ic_crown = 0x7f0800be;
        public static int ic_delete = 0x7f0800bf;
        public static int ic_delete_confirmation = 0x7f0800c0;
        public static int ic_delete_file = 0x7f0800c1;
        public static int ic_drop_arrow = 0x7f0800c2;
        public static int ic_erraser = 0x7f0800c3;
        public static int ic_feedback = 0x7f0800c4;
        public static int ic_files = 0x7f0800c5;
        public static int ic_filter = 0x7f0800c6;
        public static int ic_forms = 0x7f0800c8;
        public static int ic_gallery = 0x7f0800c9;
        public static int ic_globe = 0x7f0800ca;
        public static int ic_grid_view = 0x7f0800cb;
        public static int ic_home_active = 0x7f0800cc;
        public static int ic_image = 0x7f0800cd;
        public static int ic_import_text = 0x7f0800ce;
        public static int ic_launcher_background = 0x7f0800d0;
        public static int ic_launcher_foreground = 0x7f0800d1;
        public static int ic_menu_verticle = 0x7f0800d5;
        public static int ic_minus = 0x7f0800d6;
        public static int ic_no_file_found = 0x7f0800db;
        public static int ic_notes = 0x7f0800dc;
        public static int ic_passport = 0x7f0800dd;
        public static int ic_past_text = 0x7f0800de;
        public static int ic_paywall = 0x7f0800df;
        public static int ic_plus = 0x7f0800e0;
        public static int ic_print_bt = 0x7f0800e1;
        public static int ic_printables = 0x7f0800e2;
        public static int ic_printer = 0x7f0800e3;
        public static int ic_privacy_policy = 0x7f0800e4;
        public static int ic_pro_banner = 0x7f0800e5;
        public static int ic_rate_us = 0x7f0800e6;
        public static int ic_recent_files = 0x7f0800e7;
        public static int ic_recents = 0x7f0800e8;
        public static int ic_recize_sign = 0x7f0800e9;
        public static int ic_retake = 0x7f0800ea;
        public static int ic_rotate_text = 0x7f0800ed;
        public static int ic_search = 0x7f0800ee;
        public static int ic_settings = 0x7f0800f0;
        public static int ic_share_us = 0x7f0800f1;
        public static int ic_sign = 0x7f0800f2;
        public static int ic_splash_logo = 0x7f0800f3;
        public static int ic_star = 0x7f0800f4;
        public static int ic_text = 0x7f0800f5;
        public static int ic_text_cross = 0x7f0800f6;
        public static int ic_text_edit = 0x7f0800f7;
        public static int ic_tick_done = 0x7f0800f8;
        public static int ic_webpage = 0x7f0800f9;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins = 0x7f090000;
        public static int poppins_bold = 0x7f090001;
        public static int poppins_medium = 0x7f090002;
        public static int poppins_semibold = 0x7f090003;

        private font() {
        }
    }

    public static final class id {
        public static int SaveFileDate = 0x7f0a0012;
        public static int adLayout = 0x7f0a004f;
        public static int ad_exitBox = 0x7f0a0050;
        public static int animationView = 0x7f0a005b;
        public static int backButton = 0x7f0a0067;
        public static int banner_layout = 0x7f0a0068;
        public static int bottomNavigationView = 0x7f0a0071;
        public static int btnAlignCenter = 0x7f0a0076;
        public static int btnAlignLeft = 0x7f0a0077;
        public static int btnAlignRight = 0x7f0a0078;
        public static int btnBack = 0x7f0a0079;
        public static int btnBackCrop = 0x7f0a007a;
        public static int btnBold = 0x7f0a007b;
        public static int btnCancel = 0x7f0a007c;
        public static int btnClear = 0x7f0a007d;
        public static int btnCloseSelection = 0x7f0a007e;
        public static int btnColorPicker = 0x7f0a007f;
        public static int btnColum = 0x7f0a0080;
        public static int btnCrop = 0x7f0a0081;
        public static int btnCrossText = 0x7f0a0082;
        public static int btnDone = 0x7f0a0083;
        public static int btnDoneCrop = 0x7f0a0084;
        public static int btnDoneText = 0x7f0a0085;
        public static int btnGrid = 0x7f0a0086;
        public static int btnImageBack = 0x7f0a0087;
        public static int btnImageNext = 0x7f0a0088;
        public static int btnItalic = 0x7f0a0089;
        public static int btnLargeSmall = 0x7f0a008a;
        public static int btnPrint = 0x7f0a008b;
        public static int btnProceed = 0x7f0a008c;
        public static int btnReTakePicture = 0x7f0a008d;
        public static int btnRemove = 0x7f0a008e;
        public static int btnRemoveImage = 0x7f0a008f;
        public static int btnRotate = 0x7f0a0090;
        public static int btnRotateImage = 0x7f0a0091;
        public static int btnTakePicture = 0x7f0a0092;
        public static int btnTextEdit = 0x7f0a0093;
        public static int btnTick = 0x7f0a0094;
        public static int btnTickImage = 0x7f0a0095;
        public static int btnUnderline = 0x7f0a0096;
        public static int cardView = 0x7f0a009b;
        public static int cropImageView = 0x7f0a00bc;
        public static int divider = 0x7f0a00d9;
        public static int divider1 = 0x7f0a00da;
        public static int divider2 = 0x7f0a00db;
        public static int divider3 = 0x7f0a00dc;
        public static int dividerFilters = 0x7f0a00dd;
        public static int dividerFormBasicDetails = 0x7f0a00de;
        public static int dividerFormsDetails = 0x7f0a00df;
        public static int draggableImageView = 0x7f0a00e8;
        public static int draggableTextView = 0x7f0a00e9;
        public static int editText = 0x7f0a00f0;
        public static int etRename = 0x7f0a00fb;
        public static int etSearchBox = 0x7f0a00fc;
        public static int evEnterSignature = 0x7f0a00fd;
        public static int fileRecyclerView = 0x7f0a0102;
        public static int filterThumbnail = 0x7f0a010a;
        public static int headingTextView = 0x7f0a0122;
        public static int imageSelected = 0x7f0a0136;
        public static int imageView = 0x7f0a0137;
        public static int imgAnimation = 0x7f0a0138;
        public static int imgColorPicker = 0x7f0a0139;
        public static int imgFavicon = 0x7f0a013a;
        public static int imgFlag = 0x7f0a013b;
        public static int imgPage = 0x7f0a013c;
        public static int imgSearch = 0x7f0a013d;
        public static int itemImages = 0x7f0a0145;
        public static int itemLayout = 0x7f0a0146;
        public static int itemRemoveCross = 0x7f0a0147;
        public static int ivAboutUs = 0x7f0a0149;
        public static int ivAppLogo = 0x7f0a014a;
        public static int ivColorPicker = 0x7f0a014b;
        public static int ivCountryFlag = 0x7f0a014c;
        public static int ivCrownLogo = 0x7f0a014d;
        public static int ivDelete = 0x7f0a014e;
        public static int ivFormImage = 0x7f0a014f;
        public static int ivFormThumbnail = 0x7f0a0150;
        public static int ivHelp = 0x7f0a0151;
        public static int ivNoFound = 0x7f0a0152;
        public static int ivPaywall = 0x7f0a0153;
        public static int ivPhotoSizeCountryFlag = 0x7f0a0154;
        public static int ivPhotos = 0x7f0a0155;
        public static int ivPlusPages = 0x7f0a0156;
        public static int ivPreview = 0x7f0a0157;
        public static int ivPreviewText = 0x7f0a0158;
        public static int ivPrintable = 0x7f0a0159;
        public static int ivPrinter = 0x7f0a015a;
        public static int ivPrivacy = 0x7f0a015b;
        public static int ivProIc = 0x7f0a015c;
        public static int ivSaveImages = 0x7f0a015d;
        public static int ivTerms = 0x7f0a015e;
        public static int ivTextSizeMinus = 0x7f0a015f;
        public static int ivTextSizePlus = 0x7f0a0160;
        public static int layoutAttachments = 0x7f0a0165;
        public static int layoutBackgroundColor = 0x7f0a0166;
        public static int layoutBlank = 0x7f0a0167;
        public static int layoutBottom = 0x7f0a0168;
        public static int layoutBottomCrop = 0x7f0a0169;
        public static int layoutBottomTools = 0x7f0a016a;
        public static int layoutBottomToolsText = 0x7f0a016b;
        public static int layoutCamera = 0x7f0a016c;
        public static int layoutCanadianForms = 0x7f0a016d;
        public static int layoutCrop = 0x7f0a016e;
        public static int layoutCropper = 0x7f0a016f;
        public static int layoutEditOptions = 0x7f0a0170;
        public static int layoutFeedback = 0x7f0a0171;
        public static int layoutFiles = 0x7f0a0172;
        public static int layoutFilter = 0x7f0a0173;
        public static int layoutFiltersEdit = 0x7f0a0174;
        public static int layoutFormBasicDetails = 0x7f0a0175;
        public static int layoutForms = 0x7f0a0176;
        public static int layoutFormsDetails = 0x7f0a0177;
        public static int layoutFrame = 0x7f0a0178;
        public static int layoutFrameImageSign = 0x7f0a0179;
        public static int layoutImage = 0x7f0a017a;
        public static int layoutImportText = 0x7f0a017b;
        public static int layoutItems = 0x7f0a017c;
        public static int layoutLinks = 0x7f0a017d;
        public static int layoutMain = 0x7f0a017e;
        public static int layoutNoFile = 0x7f0a017f;
        public static int layoutOptions = 0x7f0a0180;
        public static int layoutPassportSettings = 0x7f0a0181;
        public static int layoutPhotoSize = 0x7f0a0182;
        public static int layoutPremium = 0x7f0a0183;
        public static int layoutPreview = 0x7f0a0184;
        public static int layoutPrint = 0x7f0a0185;
        public static int layoutPrintable = 0x7f0a0186;
        public static int layoutPrintableItem = 0x7f0a0187;
        public static int layoutPrivacy = 0x7f0a0188;
        public static int layoutRateUs = 0x7f0a0189;
        public static int layoutRotate = 0x7f0a018a;
        public static int layoutRotateImage = 0x7f0a018b;
        public static int layoutSaveBtn = 0x7f0a018c;
        public static int layoutScan = 0x7f0a018d;
        public static int layoutSearchBar = 0x7f0a018e;
        public static int layoutSeekBar = 0x7f0a018f;
        public static int layoutSelectAll = 0x7f0a0190;
        public static int layoutShareUs = 0x7f0a0191;
        public static int layoutSign = 0x7f0a0192;
        public static int layoutSignatureFrame = 0x7f0a0193;
        public static int layoutText = 0x7f0a0194;
        public static int layoutTextEdit = 0x7f0a0195;
        public static int layoutTextProperties = 0x7f0a0196;
        public static int layoutTextSize = 0x7f0a0197;
        public static int layoutToolbar = 0x7f0a0198;
        public static int layoutToolbarCrop = 0x7f0a0199;
        public static int layoutToolbarText = 0x7f0a019a;
        public static int layoutWebpages = 0x7f0a019b;
        public static int layoutWelcome = 0x7f0a019c;
        public static int linearNotes = 0x7f0a01a4;
        public static int linearPassport = 0x7f0a01a5;
        public static int main = 0x7f0a01aa;
        public static int mainCard = 0x7f0a01ab;
        public static int materialDivider = 0x7f0a01b0;
        public static int menu_home = 0x7f0a01c6;
        public static int menu_recents = 0x7f0a01c7;
        public static int menu_settings = 0x7f0a01c8;
        public static int navigationViewPager = 0x7f0a01eb;
        public static int nestedRecyclerView = 0x7f0a01f3;
        public static int pageCounter = 0x7f0a0218;
        public static int popupRoot = 0x7f0a0225;
        public static int progressBar = 0x7f0a0229;
        public static int progressCircular = 0x7f0a022a;
        public static int rclCaptured = 0x7f0a022f;
        public static int rclCountryDetails = 0x7f0a0230;
        public static int rclFilters = 0x7f0a0231;
        public static int rclFontSelection = 0x7f0a0232;
        public static int rclFormsPreview = 0x7f0a0233;
        public static int rclImagesPreview = 0x7f0a0234;
        public static int rclLisItems = 0x7f0a0235;
        public static int rclMainList = 0x7f0a0236;
        public static int rclPageSizes = 0x7f0a0237;
        public static int rclSeeAllList = 0x7f0a0238;
        public static int recyclerView = 0x7f0a023d;
        public static int savedFileMoreOptions = 0x7f0a024a;
        public static int savedFileName = 0x7f0a024b;
        public static int savedFileSize = 0x7f0a024c;
        public static int savedImageView = 0x7f0a024d;
        public static int scrollView = 0x7f0a0254;
        public static int scrollViewEditor = 0x7f0a0255;
        public static int searchView = 0x7f0a0257;
        public static int seeAllTextView = 0x7f0a0262;
        public static int signaturePad = 0x7f0a026c;
        public static int spinnerFont = 0x7f0a0279;
        public static int spinnerItemText = 0x7f0a027a;
        public static int spinnerSize = 0x7f0a027b;
        public static int textBold = 0x7f0a02a4;
        public static int textConversion = 0x7f0a02a5;
        public static int textDimensions = 0x7f0a02a6;
        public static int textExit = 0x7f0a02a8;
        public static int textItalic = 0x7f0a02a9;
        public static int textName = 0x7f0a02aa;
        public static int textSize = 0x7f0a02ab;
        public static int textUnderLine = 0x7f0a02b0;
        public static int textView = 0x7f0a02b1;
        public static int tvBackgroundColor = 0x7f0a02d0;
        public static int tvColor = 0x7f0a02d1;
        public static int tvCopiesCounter = 0x7f0a02d2;
        public static int tvCopiesMinus = 0x7f0a02d3;
        public static int tvCopiesPlus = 0x7f0a02d4;
        public static int tvCountry = 0x7f0a02d5;
        public static int tvCountryName = 0x7f0a02d6;
        public static int tvDeletePages = 0x7f0a02d7;
        public static int tvDeletePagesDis = 0x7f0a02d8;
        public static int tvDescriptionDot = 0x7f0a02d9;
        public static int tvDescriptionHeading = 0x7f0a02da;
        public static int tvDescriptionText = 0x7f0a02db;
        public static int tvEligibilityDot = 0x7f0a02dc;
        public static int tvEligibilityHeading = 0x7f0a02dd;
        public static int tvEligibilityText = 0x7f0a02de;
        public static int tvFormCategory = 0x7f0a02df;
        public static int tvFormCountry = 0x7f0a02e0;
        public static int tvFormLastUpdate = 0x7f0a02e1;
        public static int tvFormName = 0x7f0a02e2;
        public static int tvFormsPages = 0x7f0a02e3;
        public static int tvFormsPagesDot = 0x7f0a02e4;
        public static int tvKeepScan = 0x7f0a02e5;
        public static int tvNoFound = 0x7f0a02e6;
        public static int tvNoFoundDis = 0x7f0a02e7;
        public static int tvNoteDot = 0x7f0a02e8;
        public static int tvNoteHeading = 0x7f0a02e9;
        public static int tvNoteText = 0x7f0a02ea;
        public static int tvPageSize = 0x7f0a02eb;
        public static int tvPagesCount = 0x7f0a02ec;
        public static int tvPhotoSize = 0x7f0a02ed;
        public static int tvPhotoSizeCountry = 0x7f0a02ee;
        public static int tvPhotoSizeCountryCode = 0x7f0a02ef;
        public static int tvPhotoSizeDimension = 0x7f0a02f0;
        public static int tvRequiredDot = 0x7f0a02f1;
        public static int tvRequiredHeading = 0x7f0a02f2;
        public static int tvRequiredText = 0x7f0a02f3;
        public static int tvRetake = 0x7f0a02f4;
        public static int tvSaveCounter = 0x7f0a02f5;
        public static int tvSize = 0x7f0a02f6;
        public static int tvTitle = 0x7f0a02f7;
        public static int tvTitleText = 0x7f0a02f8;
        public static int tvToolBar = 0x7f0a02f9;
        public static int tvToolBarCrop = 0x7f0a02fa;
        public static int tvUpgradePremium = 0x7f0a02fb;
        public static int tv_enter_signature = 0x7f0a02fc;
        public static int txtAppName = 0x7f0a02fd;
        public static int txtCopies = 0x7f0a02fe;
        public static int txtCreatives = 0x7f0a02ff;
        public static int txtDeleteOption = 0x7f0a0300;
        public static int txtDescription = 0x7f0a0301;
        public static int txtFormCategory = 0x7f0a0302;
        public static int txtFormName = 0x7f0a0303;
        public static int txtImports = 0x7f0a0304;
        public static int txtRenameOption = 0x7f0a0305;
        public static int txtReprintOption = 0x7f0a0306;
        public static int txtShareOption = 0x7f0a0307;
        public static int txtVersion = 0x7f0a0308;
        public static int view = 0x7f0a0310;
        public static int viewColor1 = 0x7f0a0311;
        public static int viewColor2 = 0x7f0a0312;
        public static int viewColor3 = 0x7f0a0313;
        public static int viewColor4 = 0x7f0a0314;
        public static int viewColor5 = 0x7f0a0315;
        public static int viewColor6 = 0x7f0a0316;
        public static int viewColor7 = 0x7f0a0317;
        public static int viewFinder = 0x7f0a0318;
        public static int viewHandel = 0x7f0a0319;
        public static int viewSelectAll = 0x7f0a031a;
        public static int vpFormsPages = 0x7f0a0324;
        public static int webView = 0x7f0a0325;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_camera = 0x7f0d001c;
        public static int activity_forms = 0x7f0d001d;
        public static int activity_image_edit = 0x7f0d001e;
        public static int activity_main = 0x7f0d001f;
        public static int activity_passport = 0x7f0d0020;
        public static int activity_paywall = 0x7f0d0021;
        public static int activity_printables = 0x7f0d0022;
        public static int activity_show_selected_images = 0x7f0d0023;
        public static int activity_splash = 0x7f0d0024;
        public static int activity_text_editor = 0x7f0d0025;
        public static int activity_web_pages = 0x7f0d0026;
        public static int bottom_sheet_country_list = 0x7f0d0027;
        public static int custom_spinner_item = 0x7f0d002b;
        public static int dialog_add_signature = 0x7f0d003b;
        public static int dialog_delete = 0x7f0d003c;
        public static int dialog_rename_file = 0x7f0d003d;
        public static int dialog_scanning_image = 0x7f0d003e;
        public static int dialoge_delete_file = 0x7f0d003f;
        public static int exit_bottom_sheet_dialog = 0x7f0d0040;
        public static int fragment_home = 0x7f0d0041;
        public static int fragment_recent = 0x7f0d0042;
        public static int fragment_settings = 0x7f0d0043;
        public static int item_catured_image = 0x7f0d0046;
        public static int item_country_passport = 0x7f0d0047;
        public static int item_display_font = 0x7f0d0048;
        public static int item_filter = 0x7f0d0049;
        public static int item_form_pages_preview = 0x7f0d004a;
        public static int item_forms_country_lists = 0x7f0d004b;
        public static int item_forms_images = 0x7f0d004c;
        public static int item_forms_list_details = 0x7f0d004d;
        public static int item_images_list = 0x7f0d004e;
        public static int item_passport_image_preview = 0x7f0d004f;
        public static int item_print_page_size = 0x7f0d0050;
        public static int item_printable_images = 0x7f0d0051;
        public static int item_printable_lists = 0x7f0d0052;
        public static int item_show_files = 0x7f0d0053;
        public static int layout_recents_more = 0x7f0d0054;
        public static int popup_draw_signature = 0x7f0d008e;
        public static int spinner_selected_item = 0x7f0d0092;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0f0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int form_data_json = 0x7f120002;
        public static int passport_size_data = 0x7f120003;
        public static int remove_bg = 0x7f120004;
        public static int scan = 0x7f120005;

        private raw() {
        }
    }

    public static final class string {
        public static int add_text = 0x7f13001b;
        public static int app_name = 0x7f13001d;
        public static int are_you_sure_want_to_delete = 0x7f13001f;
        public static int back = 0x7f130020;
        public static int background_color = 0x7f130021;
        public static int being_prepared_for_printing = 0x7f130022;
        public static int blank = 0x7f130023;
        public static int camera = 0x7f130031;
        public static int canada = 0x7f130032;
        public static int cancel = 0x7f130033;
        public static int cant_extract_text = 0x7f130034;
        public static int category = 0x7f130035;
        public static int center_align = 0x7f130036;
        public static int close = 0x7f13003b;
        public static int color = 0x7f13003c;
        public static int copies = 0x7f13004f;
        public static int country = 0x7f130050;
        public static int creatives = 0x7f130051;
        public static int crop = 0x7f130052;
        public static int delete = 0x7f130054;
        public static int delete_file = 0x7f130055;
        public static int deleted = 0x7f130056;
        public static int description = 0x7f130057;
        public static int done = 0x7f130058;
        public static int draw_signature = 0x7f130059;
        public static int edit_page = 0x7f13005a;
        public static int eligibility_requirements = 0x7f13005b;
        public static int enter_name = 0x7f13005c;
        public static int enter_text = 0x7f13005d;
        public static int enter_url_or_search = 0x7f13005e;
        public static int error_opening_file = 0x7f130061;
        public static int exit = 0x7f130062;
        public static int extracting_text = 0x7f130064;
        public static int failed_to_crop = 0x7f130067;
        public static int failed_to_print = 0x7f130068;
        public static int feedback = 0x7f130069;
        public static int file_deleted = 0x7f13006a;
        public static int files = 0x7f13006b;
        public static int filter = 0x7f13006c;
        public static int font_family = 0x7f13006d;
        public static int font_sample = 0x7f13006e;
        public static int form_file_not_found = 0x7f13006f;
        public static int form_page_image = 0x7f130070;
        public static int form_pages = 0x7f130071;
        public static int forms = 0x7f130072;
        public static int go_to_settings = 0x7f130073;
        public static int hello_blank_fragment = 0x7f130074;
        public static int home = 0x7f130076;
        public static int image = 0x7f13007d;
        public static int import_ = 0x7f13007e;
        public static int import_text = 0x7f13007f;
        public static int keep_scan = 0x7f130081;
        public static int last_update = 0x7f130082;
        public static int left_align = 0x7f130083;
        public static int no = 0x7f1300e8;
        public static int no_file_found = 0x7f1300e9;
        public static int no_images_captured = 0x7f1300ea;
        public static int no_images_selected = 0x7f1300eb;
        public static int no_internet = 0x7f1300ec;
        public static int no_text_to_print = 0x7f1300ed;
        public static int no_viewer_application_found = 0x7f1300ee;
        public static int note = 0x7f1300ef;
        public static int notes = 0x7f1300f0;
        public static int ok = 0x7f1300f1;
        public static int page_size = 0x7f1300f2;
        public static int pages = 0x7f1300f3;
        public static int pages_deleted = 0x7f1300f4;
        public static int passport = 0x7f1300f5;
        public static int passport_photo = 0x7f1300f6;
        public static int permission_required = 0x7f1300fc;
        public static int photo_size = 0x7f1300fd;
        public static int please_enter_text = 0x7f130101;
        public static int preparing_image = 0x7f130102;
        public static int preview = 0x7f130103;
        public static int print = 0x7f130104;
        public static int print_your_files_any_where_any_time = 0x7f130105;
        public static int printables = 0x7f130106;
        public static int privacy_policy = 0x7f130107;
        public static int rate_us = 0x7f130108;
        public static int recents = 0x7f130109;
        public static int removing = 0x7f13010a;
        public static int rename = 0x7f13010b;
        public static int reprint = 0x7f13010c;
        public static int required_document = 0x7f13010d;
        public static int retake = 0x7f13010e;
        public static int right_align = 0x7f13010f;
        public static int save = 0x7f130110;
        public static int save_with_counter = 0x7f130111;
        public static int scan = 0x7f130112;
        public static int search = 0x7f130113;
        public static int see_all = 0x7f130118;
        public static int select = 0x7f130119;
        public static int settings = 0x7f13011a;
        public static int share = 0x7f13011b;
        public static int share_us = 0x7f13011c;
        public static int sign = 0x7f13011f;
        public static int start_typing = 0x7f130120;
        public static int text = 0x7f130122;
        public static int this_app_requires = 0x7f130123;
        public static int unlimited_access_to_all_features_without_limits = 0x7f130124;
        public static int upgrade_premium = 0x7f130125;
        public static int version = 0x7f130126;
        public static int webpage = 0x7f130127;
        public static int yes_delete = 0x7f130128;
        public static int you_don_t_have_any_recent_file = 0x7f130129;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_SmartPrinterKotlin = 0x7f140078;
        public static int BottomSheetDialog = 0x7f140120;
        public static int CustomBottomNavigationStyle = 0x7f140124;
        public static int MyRounded_MaterialComponents_MaterialAlertDialog = 0x7f140139;
        public static int ShapeAppearanceOverlay_App_CustomDialog_Rounded = 0x7f140185;
        public static int Theme_SmartPrinterKotlin = 0x7f14027b;
        public static int bottomSheetStyleWrapper = 0x7f14046e;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160002;
        public static int file_paths = 0x7f160003;

        private xml() {
        }
    }
}
