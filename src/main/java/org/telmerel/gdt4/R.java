package org.telmerel.gdt4;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static final int black = 0x7f050021;
        public static final int blue_200 = 0x7f050022;
        public static final int blue_500 = 0x7f050023;
        public static final int blue_700 = 0x7f050024;
        public static final int granite_charcoal = 0x7f05005f;
        public static final int ic_launcher_gdt_background = 0x7f050062;
        public static final int purple_200 = 0x7f050276;
        public static final int purple_500 = 0x7f050277;
        public static final int purple_700 = 0x7f050278;
        public static final int teal_200 = 0x7f050285;
        public static final int teal_700 = 0x7f050286;
        public static final int white = 0x7f050289;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_margin = 0x7f060052;
        public static final int activity_vertical_margin = 0x7f060053;
        public static final int barcode_length_height = 0x7f060055;
        public static final int barcode_length_width = 0x7f060056;
        public static final int button_min_width = 0x7f060057;
        public static final int edit_text_width = 0x7f060096;
        public static final int image_view_width = 0x7f0600a1;
        public static final int line_spacing_small = 0x7f0600a5;
        public static final int margin_large = 0x7f0601cc;
        public static final int margin_medium = 0x7f0601cd;
        public static final int margin_small = 0x7f0601ce;
        public static final int table_layout_width = 0x7f0602ce;
    }
    public static final class drawable {
        private drawable() {}
        public static final int ic_report = 0x7f070092;
        public static final int ic_search = 0x7f070093;
        public static final int ic_settings = 0x7f070095;
        public static final int ic_sign_out = 0x7f070096;
        public static final int ic_stats = 0x7f070097;
        public static final int ic_telmerel = 0x7f070098;
    }
    public static final class id {
        private id() {}
        public static final int action_admitFragment_to_lookupFragment = 0x7f080033;
        public static final int action_deliverFragment_to_lookupFragment = 0x7f08003d;
        public static final int action_lookupFragment_to_admitFragment = 0x7f080040;
        public static final int action_lookupFragment_to_deliverFragment = 0x7f080041;
        public static final int action_lookupFragment_to_scanFragment = 0x7f080042;
        public static final int action_lookupFragment_to_verifyFragment = 0x7f080043;
        public static final int action_reports = 0x7f080049;
        public static final int action_scanFragment_to_lookupFragment = 0x7f08004a;
        public static final int action_settings = 0x7f08004b;
        public static final int action_sign_out = 0x7f08004c;
        public static final int action_verifyFragment_to_lookupFragment = 0x7f08004e;
        public static final int admitFragment = 0x7f080052;
        public static final int autocomplete_field_displayed_as_item = 0x7f080064;
        public static final int barcode_view = 0x7f080065;
        public static final int button_admit = 0x7f080072;
        public static final int button_cancel = 0x7f080073;
        public static final int button_close = 0x7f080074;
        public static final int button_deliver = 0x7f080075;
        public static final int button_identify = 0x7f080076;
        public static final int button_save = 0x7f080077;
        public static final int button_scan_barcode = 0x7f080078;
        public static final int button_sign_in = 0x7f080079;
        public static final int button_verify = 0x7f08007a;
        public static final int deliverFragment = 0x7f0800a7;
        public static final int edittext_collection_comment = 0x7f0800c5;
        public static final int edittext_email = 0x7f0800c6;
        public static final int edittext_password = 0x7f0800c7;
        public static final int edittext_reference_id = 0x7f0800c8;
        public static final int edittext_timeout = 0x7f0800c9;
        public static final int edittext_url = 0x7f0800ca;
        public static final int imageview_photo = 0x7f0800fa;
        public static final int lookupFragment = 0x7f080111;
        public static final int nav_graph = 0x7f080150;
        public static final int nav_host_fragment = 0x7f080151;
        public static final int navigation_distribute = 0x7f080159;
        public static final int progressbar_loading = 0x7f080183;
        public static final int progressbar_stats = 0x7f080184;
        public static final int radiobutton_admit = 0x7f080186;
        public static final int radiobutton_deliver = 0x7f080187;
        public static final int radiobutton_verify = 0x7f080188;
        public static final int recyclerview_individual = 0x7f08018c;
        public static final int reportFragment = 0x7f08018d;
        public static final int scanFragment = 0x7f08019a;
        public static final int search_reference_id = 0x7f0801aa;
        public static final int settingsFragment = 0x7f0801bf;
        public static final int signInFragment = 0x7f0801c6;
        public static final int tablelayout_beneficiary_detail = 0x7f0801ec;
        public static final int tablelayout_distribution_record = 0x7f0801ed;
        public static final int tablelayout_report_detail = 0x7f0801ee;
        public static final int tablelayout_signed_in_details = 0x7f0801ef;
        public static final int textview_error = 0x7f08020e;
        public static final int textview_full_name = 0x7f08020f;
        public static final int textview_individual_id = 0x7f080210;
        public static final int textview_non_biometric_mode = 0x7f080211;
        public static final int textview_plan = 0x7f080212;
        public static final int textview_summary = 0x7f080213;
        public static final int textview_title = 0x7f080214;
        public static final int textview_title_sign_in = 0x7f080215;
        public static final int textview_version = 0x7f080216;
        public static final int toolbar = 0x7f08021c;
        public static final int verifyFragment = 0x7f08022d;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_main = 0x7f0b001c;
        public static final int dialog_individual = 0x7f0b002d;
        public static final int fragment_admit = 0x7f0b002f;
        public static final int fragment_deliver = 0x7f0b0030;
        public static final int fragment_lookup = 0x7f0b0031;
        public static final int fragment_report = 0x7f0b0032;
        public static final int fragment_scan = 0x7f0b0033;
        public static final int fragment_settings = 0x7f0b0034;
        public static final int fragment_sign_in = 0x7f0b0035;
        public static final int fragment_verify = 0x7f0b0036;
        public static final int item_individual = 0x7f0b0038;
    }
    public static final class menu {
        private menu() {}
        public static final int menu_main = 0x7f0d0000;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher_gdt = 0x7f0e0000;
        public static final int ic_launcher_gdt_foreground = 0x7f0e0001;
        public static final int ic_launcher_gdt_round = 0x7f0e0002;
    }
    public static final class navigation {
        private navigation() {}
        public static final int nav_graph = 0x7f0f0000;
    }
    public static final class string {
        private string() {}
        public static final int action_cancel = 0x7f12001b;
        public static final int action_no = 0x7f12001c;
        public static final int action_ok = 0x7f12001d;
        public static final int action_yes = 0x7f12001e;
        public static final int admit_button_admit = 0x7f12001f;
        public static final int admit_textview_title = 0x7f120020;
        public static final int admit_toast_beneficiary_admitted = 0x7f120021;
        public static final int app_name = 0x7f120023;
        public static final int camera_permission_dialog_description = 0x7f12002c;
        public static final int camera_permission_dialog_title = 0x7f12002d;
        public static final int deliver_button_deliver = 0x7f120034;
        public static final int deliver_edittext_comment = 0x7f120035;
        public static final int deliver_error_comments_mandatory = 0x7f120036;
        public static final int deliver_error_not_verified = 0x7f120037;
        public static final int deliver_table_label_item = 0x7f120038;
        public static final int deliver_table_label_quantity = 0x7f120039;
        public static final int deliver_table_label_status = 0x7f12003a;
        public static final int deliver_textview_title = 0x7f12003b;
        public static final int deliver_toast_beneficiary_deliver = 0x7f12003c;
        public static final int generic_button_cancel = 0x7f120043;
        public static final int generic_button_close = 0x7f120044;
        public static final int generic_button_ok = 0x7f120045;
        public static final int generic_error_already_admitted = 0x7f120046;
        public static final int generic_error_already_served = 0x7f120047;
        public static final int generic_error_already_served_assigned_items = 0x7f120048;
        public static final int generic_error_already_served_no_cp = 0x7f120049;
        public static final int generic_error_already_verified = 0x7f12004a;
        public static final int generic_error_litigation = 0x7f12004b;
        public static final int generic_error_no_beneficiary = 0x7f12004c;
        public static final int generic_error_no_item = 0x7f12004d;
        public static final int generic_error_not_eligible_until = 0x7f12004e;
        public static final int generic_error_rejected = 0x7f12004f;
        public static final int generic_imageview_description = 0x7f120050;
        public static final int generic_table_label_eligible_on = 0x7f120051;
        public static final int generic_table_label_entitlement_card_id = 0x7f120052;
        public static final int generic_table_label_group_id = 0x7f120053;
        public static final int generic_table_label_group_size = 0x7f120054;
        public static final int generic_table_label_individual_id = 0x7f120055;
        public static final int generic_table_label_reception_group_id = 0x7f120056;
        public static final int generic_table_label_reference_id = 0x7f120057;
        public static final int generic_table_label_status = 0x7f120058;
        public static final int identify_error_not_found = 0x7f12005b;
        public static final int identify_textview_title = 0x7f12005c;
        public static final int identify_toast_beneficiary_verified = 0x7f12005d;
        public static final int lookup_button_identify = 0x7f120068;
        public static final int lookup_button_scan = 0x7f120069;
        public static final int lookup_dialog_title_select_beneficiary = 0x7f12006a;
        public static final int lookup_edittext_reference_id_hint = 0x7f12006b;
        public static final int lookup_error_multiple_found = 0x7f12006c;
        public static final int lookup_error_not_found = 0x7f12006d;
        public static final int lookup_table_label_collection = 0x7f12006e;
        public static final int lookup_table_label_plan = 0x7f12006f;
        public static final int lookup_table_label_role = 0x7f120070;
        public static final int lookup_table_label_target = 0x7f120071;
        public static final int lookup_table_label_type = 0x7f120072;
        public static final int lookup_table_label_user = 0x7f120073;
        public static final int lookup_textview_title = 0x7f120074;
        public static final int menu_main_reports = 0x7f120096;
        public static final int menu_main_settings = 0x7f120097;
        public static final int menu_main_sign_out = 0x7f120098;
        public static final int report_button_close = 0x7f1200e0;
        public static final int report_button_refresh = 0x7f1200e1;
        public static final int report_error_no_stats = 0x7f1200e2;
        public static final int report_table_label_date = 0x7f1200e3;
        public static final int report_table_label_percent = 0x7f1200e4;
        public static final int report_table_label_served = 0x7f1200e5;
        public static final int report_textview_summary = 0x7f1200e6;
        public static final int report_textview_title = 0x7f1200e7;
        public static final int scan_button_cancel = 0x7f1200e8;
        public static final int scan_error_barcode_capture_failed = 0x7f1200e9;
        public static final int scan_error_camera_permissions_denied = 0x7f1200ea;
        public static final int scan_textview_title = 0x7f1200eb;
        public static final int settings_button_cancel = 0x7f1200f0;
        public static final int settings_button_save = 0x7f1200f1;
        public static final int settings_edittext_item_content = 0x7f1200f2;
        public static final int settings_edittext_role = 0x7f1200f3;
        public static final int settings_edittext_timeout = 0x7f1200f4;
        public static final int settings_edittext_url = 0x7f1200f5;
        public static final int settings_error_invalid_prefix = 0x7f1200f6;
        public static final int settings_error_invalid_timeout = 0x7f1200f7;
        public static final int settings_radiobutton_admit = 0x7f1200f8;
        public static final int settings_radiobutton_deliver = 0x7f1200f9;
        public static final int settings_radiobutton_verify = 0x7f1200fa;
        public static final int settings_textview_title = 0x7f1200fb;
        public static final int sign_in_button_sign_in = 0x7f1200fe;
        public static final int sign_in_dialog_title_select_manifest = 0x7f1200ff;
        public static final int sign_in_edittext_email = 0x7f120100;
        public static final int sign_in_edittext_password = 0x7f120101;
        public static final int sign_in_error_insufficient_role = 0x7f120102;
        public static final int sign_in_error_invalid_password = 0x7f120103;
        public static final int sign_in_error_invalid_url = 0x7f120104;
        public static final int sign_in_error_invalid_username = 0x7f120105;
        public static final int sign_in_error_manifest_collection_biometric = 0x7f120106;
        public static final int sign_in_error_manifest_suspended = 0x7f120107;
        public static final int sign_in_error_no_manifest = 0x7f120108;
        public static final int sign_in_error_wrong_credentials = 0x7f120109;
        public static final int sign_in_textview_title = 0x7f12010a;
        public static final int sign_in_textview_version = 0x7f12010b;
        public static final int sign_out_count_down = 0x7f12010c;
        public static final int sign_out_stay_on = 0x7f12010d;
        public static final int verify_button_verify = 0x7f120112;
        public static final int verify_dialog_title_select_collector = 0x7f120113;
        public static final int verify_error_no_allowed_collectors = 0x7f120114;
        public static final int verify_no_match = 0x7f120115;
        public static final int verify_textview_non_biometric_mode = 0x7f120116;
        public static final int verify_textview_title = 0x7f120117;
        public static final int verify_toast_beneficiary_verified = 0x7f120118;
        public static final int verify_yes_no_dialog_message = 0x7f120119;
        public static final int verify_yes_no_dialog_title = 0x7f12011a;
    }
    public static final class style {
        private style() {}
        public static final int DropDownTextColor = 0x7f13011d;
        public static final int Theme_TELMEREL_GDT = 0x7f130283;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
    }
}
