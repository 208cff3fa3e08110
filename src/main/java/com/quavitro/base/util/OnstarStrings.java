/*
 * Holds shared String constants that any code can read by naming this interface, or by
 * implementing it. One entry is a plain literal. Every other entry is filled in at run time by
 * calling StringDecoder.decode with an int array and an int, so its text cannot be read from this
 * source. The decode calls run during interface initialization, which the first read of any
 * decoded field triggers, and they run in the order the fields appear. Every field in an interface
 * is implicitly public, static and final, so nothing outside these initializers can assign them.
 */
package com.quavitro.base.util;

import com.veldanex.core.StringDecoder;

/**
 * Shared string constants; encoded entries are decoded once when the interface is initialized.
 */
public interface OnstarStrings {

    /**
     * The only entry given as a plain literal; its text is readable here exactly as it will appear
     * at run time. It is a compile-time constant, so the compiler copies the text into every class
     * that reads it. Reading it therefore does not initialize the interface or run any decode
     * call. After changing this text, recompile every class that reads it, or those classes keep
     * the old text.
     */
    String purchases_updated_developer_error = "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.";
    /**
     * The first decode call to run once initialization starts. Initialization does not run field
     * by field: the first read of any decoded field, even one near the end, runs every decode call
     * in the interface before that read returns. Each initializer builds its own new int array
     * inline, so no array is shared between entries.
     */
    String onstar_decrypt_key = StringDecoder.decode(new int[]{214,240,225,196,213,240,142,132,213,132,253,196,237,240,195,219,210,230,138,138,183},183);
    /**
     * In most entries the array's last element equals the int passed as the second argument. Here
     * that is 121 and 121, and in the entry above it is 183 and 183. New entries written in the
     * same form keep that shape. The array and the second argument are the only inputs each field
     * gets, so they must be edited together.
     */
    String error_config = StringDecoder.decode(new int[]{28,11,11,22,11,89,26,22,23,31,16,30,121},121);
    /**
     * None of these initializers reads another field of this interface. Moving a line therefore
     * changes only the order in which the decode calls run, not which arguments any field
     * receives.
     */
    String resolve_error = StringDecoder.decode(new int[]{193,205,204,196,203,197,130,208,199,209,205,206,212,199,130,199,208,208,205,208,162}, 162);
    String sdk_initing_skip = StringDecoder.decode(new int[]{100,120,117,48,99,116,123,48,121,99,48,121,126,121,100,121,126,119,48,113,126,116,48,99,123,121,96,16},16);
    String sdk_has_init_skip = StringDecoder.decode(new int[]{209,205,192,133,214,193,206,133,205,196,214,133,204,203,204,209,133,196,203,193,133,214,206,204,213,165},165);
    String check_walle_error = StringDecoder.decode(new int[]{168,163,174,168,160,235,188,170,167,167,174,235,174,185,185,164,185,203},203);
    String catch_unknown_exception = StringDecoder.decode(new int[]{178,176,165,178,185,241,164,191,186,191,190,166,191,241,180,169,178,180,161,165,184,190,191,209},209);
    String sdk_start_error = StringDecoder.decode(new int[]{198,209,222,149,198,193,212,199,193,149,194,220,193,221,149,208,199,199,218,199,149,181},181);

    /**
     * Decoded values are not compile-time constants. They cannot be used as case labels in a
     * switch, as annotation element values, or anywhere else the language requires a constant
     * expression. Callers read them from the interface at run time, so changing an entry here
     * takes effect without recompiling the callers, unlike the plain literal above.
     */
    String adapter_interface_init = StringDecoder.decode(new int[]{196,211,215,210,207,150,194,217,150,223,216,223,194,150,194,222,211,150,215,210,215,198,194,211,196,255,216,194,211,196,208,215,213,211,182},182);
    /**
     * Arrays vary widely in length: this one has five elements, while some later ones have several
     * dozen. Nothing in the declaration limits the length, since the field type is String and each
     * initializer is a single method call.
     */
    String adapter_interface_skip = StringDecoder.decode(new int[]{30,6,4,29,109},109);
    String ump_gather_success = StringDecoder.decode(new int[]{49,41,52,100,35,37,48,44,33,54,100,55,49,39,39,33,55,55,68},68);
    String request_init_failed = StringDecoder.decode(new int[]{91,76,88,92,76,90,93,9,64,71,64,93,9,79,72,64,69,76,77,5,9,77,76,79,72,92,69,93,9,76,76,72,41},41);
    String request_init_failure = StringDecoder.decode(new int[]{94,73,93,89,73,95,88,12,69,66,69,88,12,67,66,106,77,69,64,89,94,73,44},44);
    String request_init_response = StringDecoder.decode(new int[]{249,238,250,254,238,248,255,171,226,229,226,255,171,228,229,217,238,248,251,228,229,248,238,139},139);


    /**
     * If a decode call throws during initialization, the first read of any decoded field fails
     * with ExceptionInInitializerError. Every later read then fails with NoClassDefFoundError, so
     * none of the decoded fields is usable in that class loader.
     */
    String init_sdk = StringDecoder.decode(new int[]{141,138,141,144,183,160,175,196,201,196,228},228);
    String init_sdk_error = StringDecoder.decode(new int[]{212,211,212,201,238,249,246,157,144,157,216,207,207,210,207,189},189);
    String must_be_initialized_first = StringDecoder.decode(new int[]{254,198,192,199,147,209,214,147,218,221,218,199,218,210,223,218,201,214,215,147,213,218,193,192,199,179},179);

    /**
     * Code that needs the text of a decoded entry can get it only by reading the field once
     * initialization has finished. The source holds no readable form of it to copy from.
     */
    String pay_success = StringDecoder.decode(new int[]{33,48,40,14,34,36,50,50,52,34,34,81},81);


    String client_into_game = StringDecoder.decode(new int[]{107,100,97,109,102,124,119,97,102,124,103,119,111,105,101,109,40},40);


    String ump_upload = StringDecoder.decode(new int[]{82,74,87,120,82,87,75,72,70,67,39},39);


    /**
     * A class that implements this interface inherits all of these names. A field with the same
     * name declared in that class hides the interface field inside that class, and reads there
     * then return the class's own value instead.
     */
    String log_tag = StringDecoder.decode(new int[]{33,0,29,26,15,28,61,42,37,110},110);


    String websettings_class = StringDecoder.decode(new int[]{145,158,148,130,159,153,148,222,135,149,146,155,153,132,222,167,149,146,163,149,132,132,153,158,151,131,240},240);
    String get_default_user_agent_method = StringDecoder.decode(new int[]{191,189,172,156,189,190,185,173,180,172,141,171,189,170,153,191,189,182,172,216},216);



    String init_with_config_end = StringDecoder.decode(new int[]{141,138,141,144,179,141,144,140,167,139,138,130,141,131,196,129,138,128,196,133,138,128,196,147,133,141,144,196,130,139,150,196,135,133,136,136,134,133,135,143,228},228);
    String onstar_google_review_interface_start_success = StringDecoder.decode(new int[]{20,21,8,15,26,9,60,20,20,28,23,30,41,30,13,18,30,12,50,21,15,30,9,29,26,24,30,91,8,15,26,9,15,91,8,14,24,24,30,8,8,123},123);
    /**
     * Only three array elements are passed here, and the second argument again equals the final
     * element, 73.
     */
    String ump_parameters = StringDecoder.decode(new int[]{50,52,73},73);

    String ump_debug_geography_disabled = StringDecoder.decode(new int[]{200,208,205,194,217,216,223,200,218,194,218,216,210,218,207,220,205,213,196,194,217,212,206,220,223,209,216,217,157},157);
    String ump_debug_geography_eea = StringDecoder.decode(new int[]{193,217,196,203,208,209,214,193,211,203,211,209,219,211,198,213,196,220,205,203,209,209,213,148},148);
    String ump_debug_geography_not_eea = StringDecoder.decode(new int[]{101,125,96,111,116,117,114,101,119,111,119,117,127,119,98,113,96,120,105,111,126,127,100,111,117,117,113,48},48);


    String no_pop = StringDecoder.decode(new int[]{74,75,84,75,84,36},36);
    String pop_and_true = StringDecoder.decode(new int[]{20,11,20,5,10,0,16,22,17,1,100},100);
    String pop_and_false = StringDecoder.decode(new int[]{215,200,215,198,201,195,193,198,203,212,194,167},167);
    String pop_not_eea = StringDecoder.decode(new int[]{184,185,167,184,167,182,185,179,185,184,163,178,178,182,215},215);
    String unknown = StringDecoder.decode(new int[]{52,47,42,47,46,54,47,65},65);
    String is_european = StringDecoder.decode(new int[]{167,189,139,187,188,161,190,171,175,160,206},206);
    String can_show_google_ads = StringDecoder.decode(new int[]{144,146,157,160,155,156,132,180,156,156,148,159,150,178,151,128,243},243);
    String can_show_personalized_google_ads = StringDecoder.decode(new int[]{215,213,218,231,220,219,195,228,209,198,199,219,218,213,216,221,206,209,208,243,219,219,211,216,209,245,208,199,180},180);
    String ip = StringDecoder.decode(new int[]{45,52,68},68);

    /**
     * Entries are grouped by blank lines. The grouping has no effect at run time: all fields
     * belong to the same interface and are initialized in one pass regardless of spacing.
     */
    String api_init = StringDecoder.decode(new int[]{130,204,221,196,130,196,195,196,217,173},173);
    String mediation_type = StringDecoder.decode(new int[]{159,154,161,147,155,154,151,159,138,151,145,144,161,138,135,142,155,254},254);
    String mediation_version = StringDecoder.decode(new int[]{51,54,13,63,55,54,59,51,38,59,61,60,13,36,55,32,33,59,61,60,82},82);

    String ad_personalization = StringDecoder.decode(new int[]{192,197,254,209,196,211,210,206,207,192,205,200,219,192,213,200,206,207,161},161);
    String ad_user_data = StringDecoder.decode(new int[]{181,176,139,161,167,177,166,139,176,181,160,181,212},212);


    String store = StringDecoder.decode(new int[]{81,86,77,80,71,34},34);
    String transaction_id = StringDecoder.decode(new int[]{166,160,179,188,161,179,177,166,187,189,188,155,150,210},210);
    String product_id = StringDecoder.decode(new int[]{34,32,61,54,39,49,38,27,22,82},82);
    String purchase_date = StringDecoder.decode(new int[]{88,93,90,75,64,73,91,77,108,73,92,77,40},40);
    String currency = StringDecoder.decode(new int[]{251,237,234,234,253,246,251,225,152},152);
    String price_string = StringDecoder.decode(new int[]{65,67,88,82,84,98,69,67,88,95,86,49},49);
    String price = StringDecoder.decode(new int[]{14,12,23,29,27,126},126);
    String server_id = StringDecoder.decode(new int[]{241,231,240,244,231,240,221,235,230,130},130);
    String server_name = StringDecoder.decode(new int[]{191,169,190,186,169,190,147,162,173,161,169,204},204);
    String role_id = StringDecoder.decode(new int[]{112,109,110,103,93,107,102,2},2);
    String role_name = StringDecoder.decode(new int[]{183,170,169,160,154,171,164,168,160,197},197);
    String native_version = StringDecoder.decode(new int[]{200,199,210,207,208,195,166},166);
    String freeze = StringDecoder.decode(new int[]{57,45,58,58,37,58,95},95);
    String status = StringDecoder.decode(new int[]{129,134,147,134,135,129,242},242);
    String message = StringDecoder.decode(new int[]{38,46,56,56,42,44,46,75},75);
    /**
     * The field holds whatever String the decode call returns. A caller that passes it to a
     * formatting method uses that returned text as the pattern, so the call's arguments must match
     * the placeholders that text contains.
     */
    String format_d_s = StringDecoder.decode(new int[]{133,157,128,208,151,145,132,152,149,130,208,150,145,153,156,149,148,220,213,148,208,221,208,213,131,240},240);
    String ok = StringDecoder.decode(new int[]{209,213,190},190);
    String adapter_interface = StringDecoder.decode(new int[]{88,93,88,73,77,92,75,112,87,77,92,75,95,88,90,92,25,57},57);
    String user_payment_interface_start = StringDecoder.decode(new int[]{250,252,234,253,223,238,246,226,234,225,251,198,225,251,234,253,233,238,236,234,175,252,251,238,253,251,175,143},143);
    String init = StringDecoder.decode(new int[]{53,50,53,40,102,124,92},92);
    String version = StringDecoder.decode(new int[]{44,63,40,41,51,53,52,96,90},90);
    String base = StringDecoder.decode(new int[]{234,168,171,185,175,240,202},202);
    String mediation = StringDecoder.decode(new int[]{14,67,75,74,71,79,90,71,65,64,20,46},46);
    String payment = StringDecoder.decode(new int[]{137,217,200,208,196,204,199,221,147,169},169);
    String review = StringDecoder.decode(new int[]{154,200,223,204,211,223,205,128,186},186);
    String onstar_static_info = StringDecoder.decode(new int[]{178,253,252,225,230,243,224,193,230,243,230,251,241,219,252,244,253,168,146},146);
    String start_config = StringDecoder.decode(new int[]{90,93,72,91,93,118,74,70,71,79,64,78,41},41);
    String channel = StringDecoder.decode(new int[]{89,82,91,84,84,95,86,58},58);
    String adtag = StringDecoder.decode(new int[]{154,159,143,154,156,251},251);
    String sdk_start = StringDecoder.decode(new int[]{145,134,137,194,145,150,131,144,150,226},226);
    /**
     * Editing a single number in an array like this one changes only this field's inputs; no other
     * field uses this array.
     */
    String check_start = StringDecoder.decode(new int[]{98,105,100,98,106,82,117,96,115,117,33,44,33,36,114,33,44,33,36,114,33,44,33,36,114,33,44,33,36,114,1},1);
    String show_privacy_options_form_failed = StringDecoder.decode(new int[]{105,114,117,109,58,106,104,115,108,123,121,99,58,117,106,110,115,117,116,105,58,124,117,104,119,58,124,123,115,118,127,126,54,58,119,115,105,105,115,116,125,58,123,121,110,115,108,115,110,99,26},26);
    String init_with_config = StringDecoder.decode(new int[]{247,224,239,164,237,234,237,240,164,243,237,240,236,164,199,235,234,226,237,227,190,132},132);
    String request_init_retry = StringDecoder.decode(new int[]{206,217,205,201,217,207,200,156,213,210,213,200,144,156,206,217,200,206,197,134,156,153,216,188},188);
    String https_format = StringDecoder.decode(new int[]{153,133,133,129,130,203,222,222,212,130,212,130,241},241);


    String model = StringDecoder.decode(new int[]{247,245,254,255,246,154},154);
    String band = StringDecoder.decode(new int[]{39,36,43,33,69},69);
    String network = StringDecoder.decode(new int[]{56,51,34,33,57,36,61,86},86);
    String is_vpn = StringDecoder.decode(new int[]{156,134,170,131,133,155,245},245);
    String is_proxy = StringDecoder.decode(new int[]{230,252,208,255,253,224,247,246,143},143);
    String ua = StringDecoder.decode(new int[]{28,8,105},105);
    String gmt = StringDecoder.decode(new int[]{187,177,168,252},252);
    /**
     * As with every decoded field, the value is fixed once initialization ends. A caller that
     * needs a different value must build its own String rather than assign to this field, which
     * the compiler rejects because the field is implicitly final.
     */
    String date_format = StringDecoder.decode(new int[]{249,249,249,249,173,205,205,173,228,228,160,200,200,186,237,237,186,243,243,128},128);
    String new_line_tab_carriage = StringDecoder.decode(new int[]{246,241,195,241,217,241,223,240,173},173);
    String data = StringDecoder.decode(new int[]{209,212,193,212,181},181);


    String debug = StringDecoder.decode(new int[]{60,61,58,45,63,88},88);
    String attr_name = StringDecoder.decode(new int[]{108,121,121,127,82,99,108,96,104,13},13);
    String attr_version = StringDecoder.decode(new int[]{127,106,106,108,65,104,123,108,109,119,113,112,30},30);
    String base_version = StringDecoder.decode(new int[]{173,174,188,170,144,185,170,189,188,166,160,161,207},207);
    String version_key = StringDecoder.decode(new int[]{160,179,164,165,191,185,184,214},214);


    String attribution_interface_class = StringDecoder.decode(new int[]{226,238,236,175,238,239,242,245,224,243,242,229,234,175,238,239,242,245,224,243,224,229,235,244,242,245,175,206,239,242,245,224,243,192,229,235,244,242,245,129},129);
    String attribution_interface_found_class = StringDecoder.decode(new int[]{89,108,108,106,122,109,108,113,119,118,81,118,108,125,106,126,121,123,125,94,121,123,108,119,106,97,56,126,119,109,118,124,56,123,116,121,107,107,56,111,113,108,112,34,24},24);
    String attribution_interface_not_found = StringDecoder.decode(new int[]{159,170,170,172,188,171,170,183,177,176,151,176,170,187,172,184,191,189,187,152,191,189,170,177,172,167,254,176,177,170,254,184,183,176,186,254,191,176,167,170,182,183,176,185,254,222},222);


    String adapter_interface_class = StringDecoder.decode(new int[]{66,78,76,15,78,79,82,85,64,83,82,69,74,15,78,79,82,85,64,83,76,64,89,15,110,79,82,85,64,83,108,64,89,96,69,64,81,85,68,83,33},33);
    String adapter_interface_found_class = StringDecoder.decode(new int[]{74,111,106,123,127,110,121,66,101,127,110,121,109,106,104,110,77,106,104,127,100,121,114,43,109,100,126,101,111,43,104,103,106,120,120,43,124,98,127,99,49,11},11);
    String adapter_interface_not_found = StringDecoder.decode(new int[]{178,151,146,131,135,150,129,186,157,135,150,129,149,146,144,150,181,146,144,135,156,129,138,211,157,156,135,211,149,154,157,151,211,146,157,138,135,155,154,157,148,211,243},243);

    String onstar_log_tag = StringDecoder.decode(new int[]{149,180,169,174,187,168,150,181,189,218},218);
    String ready_to_init_uploader = StringDecoder.decode(new int[]{84,67,71,66,95,6,82,73,6,79,72,79,82,6,82,78,67,6,83,86,74,73,71,66,67,84,38},38);
    String sdk_logstore = StringDecoder.decode(new int[]{240,231,232,239,236,228,131},131);
    String access_key_id = StringDecoder.decode(new int[]{153,129,148,156,225,146,148,180,160,158,143,188,163,164,141,130,159,140,148,186,133,186,187,236,213},213);
    String access_key_secret = StringDecoder.decode(new int[]{112,86,89,86,118,72,54,121,98,55,110,56,71,72,82,84,117,74,108,104,99,51,118,72,116,55,54,104,121,78,1},1);
    String cloudfront_net = StringDecoder.decode(new int[]{119,120,123,97,112,114,102,123,122,96,58,122,113,96,20},20);

    String init_log_producer_fail = StringDecoder.decode(new int[]{207,200,207,210,134,202,201,193,134,214,212,201,194,211,197,195,212,134,192,199,207,202,138,134,203,207,213,213,207,200,193,134,214,212,201,204,195,197,210,134,201,212,134,195,200,194,214,201,207,200,210,166},166);
    String log_producer = StringDecoder.decode(new int[]{233,234,226,165,245,247,234,225,240,230,224,247,165,160,246,168,160,246,133},133);
    String create_logger_exception = StringDecoder.decode(new int[]{174,191,168,172,185,168,129,162,170,170,168,191,237,174,172,185,174,165,237,184,163,166,163,162,186,237,168,181,174,168,189,185,164,162,163,205},205);


    String game_name = StringDecoder.decode(new int[]{69,67,79,71,108,67,79,71,34},34);
    /**
     * This entry passes exactly the same array contents and second argument as device_id_key
     * further down. Each field keeps its own array, so changing the numbers in one entry leaves
     * the other unchanged.
     */
    String device_id = StringDecoder.decode(new int[]{221,220,207,208,218,220,240,221,185},185);
    String package_name = StringDecoder.decode(new int[]{237,252,254,246,252,250,248,157},157);
    String app_version = StringDecoder.decode(new int[]{56,41,41,15,60,43,42,48,54,55,89},89);
    String platform = StringDecoder.decode(new int[]{88,68,73,92,78,71,90,69,40},40);
    String idfa = StringDecoder.decode(new int[]{224,237,239,232,137},137);
    String uid = StringDecoder.decode(new int[]{154,134,139,239},239);
    String idfv = StringDecoder.decode(new int[]{213,216,218,202,188},188);
    String android_id = StringDecoder.decode(new int[]{242,253,247,225,252,250,247,218,247,147},147);
    String attrid = StringDecoder.decode(new int[]{102,115,115,117,110,99,7},7);
    String session_id = StringDecoder.decode(new int[]{65,87,65,65,91,93,92,123,86,50},50);
    String client_ip = StringDecoder.decode(new int[]{224,239,234,230,237,247,202,243,131},131);


    String value = StringDecoder.decode(new int[]{80,71,74,83,67,38},38);
    String ev = StringDecoder.decode(new int[]{68,87,33},33);
    String client_ts = StringDecoder.decode(new int[]{108,99,102,106,97,123,91,124,15},15);
    String log_index = StringDecoder.decode(new int[]{230,229,237,195,228,238,239,242,138},138);


    String aliyun_price_key = StringDecoder.decode(new int[]{230,228,255,245,243,150},150);
    String aliyun_currency_key = StringDecoder.decode(new int[]{168,190,185,185,174,165,168,178,203},203);
    String aliyun_product_id_key = StringDecoder.decode(new int[]{98,96,125,118,103,113,102,91,118,18},18);
    String aliyun_order_id_key = StringDecoder.decode(new int[]{210,207,217,216,207,244,217,189},189);
    String aliyun_transacation_id_key = StringDecoder.decode(new int[]{195,197,214,217,196,214,212,214,195,222,216,217,254,211,183},183);


    String google_review_class_name = StringDecoder.decode(new int[]{247,251,249,186,251,250,231,224,245,230,231,240,255,186,251,250,231,224,245,230,243,251,251,243,248,241,230,241,226,253,241,227,186,219,250,231,224,245,230,211,251,251,243,248,241,213,228,228,198,241,226,253,241,227,148},148);
    String google_review_class_found = StringDecoder.decode(new int[]{62,31,2,5,16,3,54,30,30,22,29,20,48,1,1,35,20,7,24,20,6,81,23,30,4,31,21,81,18,29,16,2,2,81,6,24,5,25,75,113},113);
    String google_review_class_not_found = StringDecoder.decode(new int[]{169,136,149,146,135,148,161,137,137,129,138,131,167,150,150,180,131,144,143,131,145,198,136,137,146,198,128,143,136,130,198,230},230);

    String ump_tag = StringDecoder.decode(new int[]{182,151,138,141,152,139,172,180,169,249},249);
    String is_first_run = StringDecoder.decode(new int[]{238,244,193,238,245,244,243,213,242,233,135},135);
    String show_ump_failed_missing_activity = StringDecoder.decode(new int[]{156,135,128,152,207,154,130,159,207,137,142,134,131,138,139,195,207,130,134,156,156,134,129,136,207,142,140,155,134,153,134,155,150,239},239);
    String non_eea = StringDecoder.decode(new int[]{140,141,140,207,135,135,131,226},226);
    String consent_form_non_available = StringDecoder.decode(new int[]{180,184,185,164,178,185,163,247,177,184,165,186,247,190,164,247,185,184,185,247,182,161,182,190,187,182,181,187,178,215},215);
    String consent_update_failed = StringDecoder.decode(new int[]{148,184,185,164,178,185,163,247,162,167,179,182,163,178,247,176,182,163,191,178,165,190,185,176,247,177,182,190,187,178,179,251,247,242,179,247,250,247,242,164,215},215);
    String consent_show_failed = StringDecoder.decode(new int[]{108,64,65,92,74,65,91,15,92,71,64,88,15,72,78,91,71,74,93,70,65,72,15,73,78,70,67,74,75,3,15,10,75,15,2,15,10,92,47},47);

    String ump_gather_success_but_not_can_request_ads = StringDecoder.decode(new int[]{168,176,173,253,186,188,169,181,184,175,253,174,168,190,190,184,174,174,241,253,191,168,169,253,179,178,169,253,190,188,179,253,175,184,172,168,184,174,169,253,188,185,174,221},221);
    String show_ump_privacy_options_failed = StringDecoder.decode(new int[]{252,231,224,248,175,250,226,255,175,255,253,230,249,238,236,246,175,224,255,251,230,224,225,252,175,233,238,230,227,234,235,163,175,226,230,252,252,230,225,232,175,238,236,251,230,249,230,251,246,143},143);

    String has_support_admob = StringDecoder.decode(new int[]{114,123,105,58,105,111,106,106,117,104,110,58,123,126,119,117,120,26},26);


    String success = StringDecoder.decode(new int[]{203,205,219,219,221,203,203,184},184);
    String is_gdpr = StringDecoder.decode(new int[]{243,233,221,222,202,200,154},154);
    String can_show_limited_google_ads = StringDecoder.decode(new int[]{149,151,152,165,158,153,129,186,159,155,159,130,147,146,177,153,153,145,154,147,183,146,133,246},246);
    String mobile_ads_class = StringDecoder.decode(new int[]{102,106,104,43,98,106,106,98,105,96,43,100,107,97,119,106,108,97,43,98,104,118,43,100,97,118,43,72,106,103,108,105,96,68,97,118,5},5);
    /**
     * This group writes its arrays with a space after each comma. Spacing inside the array literal
     * does not change the values passed to decode.
     */
    String iab_tcf_prefix = StringDecoder.decode(new int[]{118, 126, 125, 107, 124, 121, 96, 63},63);
    String iab_tcf_gdpr_applies = StringDecoder.decode(new int[]{244, 252, 255, 233, 254, 251, 226, 218, 217, 205, 207, 252, 205, 205, 209, 212, 216, 206, 189},189);
    String iab_tcf_purpose_consents = StringDecoder.decode(new int[]{219, 211, 208, 198, 209, 212, 205, 194, 231, 224, 226, 253, 225, 247, 209, 253, 252, 225, 247, 252, 230, 225, 146},146);
    String iab_tcf_vendor_consents = StringDecoder.decode(new int[]{42, 34, 33, 55, 32, 37, 60, 53, 6, 13, 7, 12, 17, 32, 12, 13, 16, 6, 13, 23, 16, 99},99);
    String iab_tcf_vendor_li = StringDecoder.decode(new int[]{204, 196, 199, 209, 198, 195, 218, 211, 224, 235, 225, 234, 247, 201, 224, 226, 236, 241, 236, 232, 228, 241, 224, 204, 235, 241, 224, 247, 224, 246, 241, 246, 133},133);
    String iab_tcf_purpose_li = StringDecoder.decode(new int[]{214, 222, 221, 203, 220, 217, 192, 207, 234, 237, 239, 240, 236, 250, 211, 250, 248, 246, 235, 246, 242, 254, 235, 250, 214, 241, 235, 250, 237, 250, 236, 235, 236, 159},159);

    String heartbeat_on_stop = StringDecoder.decode(new int[]{83, 82, 111, 72, 83, 76, 116, 89, 93, 78, 72, 126, 89, 93, 72, 28, 73, 79, 89, 116, 89, 93, 78, 72, 111, 89, 95, 83, 82, 88, 79, 6, 28, 25, 88, 28, 82, 89, 68, 72, 104, 85, 81, 89, 116, 89, 93, 78, 72, 111, 89, 95, 83, 82, 88, 79, 6, 28, 25, 88, 60},60);
    String heartbeat_on_restart = StringDecoder.decode(new int[]{249, 248, 196, 243, 197, 226, 247, 228, 226, 222, 243, 247, 228, 226, 212, 243, 247, 226, 182, 249, 248, 196, 243, 197, 226, 247, 228, 226, 222, 243, 247, 228, 226, 212, 243, 247, 226, 187, 187, 248, 243, 238, 226, 194, 255, 251, 243, 222, 243, 247, 228, 226, 197, 243, 245, 249, 248, 242, 229, 172, 182, 179, 242, 150},150);
    String heartbeat_duration = StringDecoder.decode(new int[]{175, 190, 185, 191, 170, 162, 164, 165, 241, 235, 238, 175, 235, 168, 190, 185, 155, 164, 184, 241, 235, 238, 175, 203},203);
    String pass_time = StringDecoder.decode(new int[]{121, 104, 122, 122, 93, 96, 100, 108, 9},9);

    String firebase_main_module = StringDecoder.decode(new int[]{171, 167, 165, 230, 167, 166, 187, 188, 169, 186, 187, 172, 163, 230, 167, 166, 187, 188, 169, 186, 174, 161, 186, 173, 170, 169, 187, 173, 230, 135, 166, 187, 188, 169, 186, 142, 161, 186, 173, 170, 169, 187, 173, 133, 169, 161, 166, 135, 166, 187, 188, 169, 186, 133, 167, 172, 189, 164, 173, 200},200);
    String facebook_upload_logger = StringDecoder.decode(new int[]{235, 231, 229, 166, 231, 230, 251, 252, 233, 250, 251, 236, 227, 166, 231, 230, 251, 252, 233, 250, 238, 233, 235, 237, 234, 231, 231, 227, 166, 199, 230, 251, 252, 233, 250, 206, 233, 235, 237, 234, 231, 231, 227, 199, 230, 251, 252, 233, 250, 220, 224, 225, 250, 236, 221, 248, 228, 231, 233, 236, 196, 231, 239, 239, 237, 250, 136},136);

    String facebook_share_impl = StringDecoder.decode(new int[]{49, 61, 63, 124, 61, 60, 33, 38, 51, 32, 33, 54, 57, 124, 61, 60, 33, 38, 51, 32, 52, 51, 49, 55, 48, 61, 61, 57, 124, 29, 60, 33, 38, 51, 32, 20, 51, 49, 55, 48, 61, 61, 57, 1, 58, 51, 32, 55, 27, 63, 34, 62, 82},82);

    String model_factory_class_found = StringDecoder.decode(new int[]{123, 89, 82, 83, 90, 112, 87, 85, 66, 89, 68, 79, 22, 80, 89, 67, 88, 82, 22, 85, 90, 87, 69, 69, 22, 65, 95, 66, 94, 12, 54},54);
    String model_factory_class_not_found = StringDecoder.decode(new int[]{229, 199, 204, 205, 196, 238, 201, 203, 220, 199, 218, 209, 136, 198, 199, 220, 136, 206, 199, 221, 198, 204, 136, 203, 196, 201, 219, 219, 136, 223, 193, 220, 192, 146, 168},168);
    String model_factory_illegal_access = StringDecoder.decode(new int[]{182, 148, 159, 158, 151, 189, 154, 152, 143, 148, 137, 130, 219, 152, 154, 143, 152, 147, 219, 178, 151, 151, 158, 156, 154, 151, 186, 152, 152, 158, 136, 136, 190, 131, 152, 158, 139, 143, 146, 148, 149, 219, 140, 146, 143, 147, 193, 251},251);
    String model_factory_instantiation = StringDecoder.decode(new int[]{255, 221, 214, 215, 222, 244, 211, 209, 198, 221, 192, 203, 146, 209, 211, 198, 209, 218, 146, 251, 220, 193, 198, 211, 220, 198, 219, 211, 198, 219, 221, 220, 247, 202, 209, 215, 194, 198, 219, 221, 220, 146, 197, 219, 198, 218, 136, 178},178);


    /**
     * Reading a field in this group runs the decode calls for the whole interface on first use,
     * not just for this group, so the first read carries the full initialization cost.
     */
    String onstar_tag = StringDecoder.decode(new int[]{187, 154, 135, 128, 149, 134, 244},244);
    String on_log_callback = StringDecoder.decode(new int[]{163, 162, 128, 163, 171, 204},204);
    String ev_1 = StringDecoder.decode(new int[]{33, 50, 126, 100, 97, 55, 68}, 68);
    String ip_w_0 = StringDecoder.decode(new int[]{185, 160, 240, 253, 240, 167, 240, 253, 240, 224, 208}, 208);
    String ip_w_1 = StringDecoder.decode(new int[]{157, 132, 212, 217, 212, 131, 212, 217, 212, 197, 244}, 244);
    String ip_w_2 = StringDecoder.decode(new int[]{148, 141, 221, 208, 221, 207, 253}, 253);
    String ip_o = StringDecoder.decode(new int[]{109, 116, 36, 41, 36, 107, 4}, 4);
    String i_err_init = StringDecoder.decode(new int[]{228, 160, 232, 255, 255, 160, 228, 227, 228, 249, 183, 173, 168, 254, 141}, 141);

    String sdk_suffix = StringDecoder.decode(new int[]{86, 115, 111, 108, 98, 103, 3}, 3);
    String listener_suffix = StringDecoder.decode(new int[]{152, 189, 161, 162, 172, 169, 129, 162, 170, 132, 163, 185, 168, 191, 171, 172, 174, 168, 205}, 205);
    String class_path_format = StringDecoder.decode(new int[]{228, 232, 234, 169, 162, 244, 169, 230, 229, 243, 226, 244, 243, 135}, 135);
    String class_name_format = StringDecoder.decode(new int[]{207, 153, 196, 207, 153, 207, 153, 234}, 234);
    String init_method_format = StringDecoder.decode(new int[]{58, 61, 38, 72}, 72);
    String user_payment_class_name = StringDecoder.decode(new int[]{80, 92, 94, 29, 92, 93, 64, 71, 82, 65, 64, 87, 88, 29, 92, 93, 64, 71, 82, 65, 70, 64, 86, 65, 67, 82, 74, 94, 86, 93, 71, 29, 124, 93, 64, 71, 82, 65, 102, 64, 86, 65, 99, 82, 74, 94, 86, 93, 71, 96, 119, 120, 51}, 51);
    String user_payment_factory_class_found = StringDecoder.decode(new int[]{180, 146, 132, 147, 177, 128, 152, 140, 132, 143, 149, 167, 128, 130, 149, 142, 147, 152, 193, 135, 142, 148, 143, 133, 193, 130, 141, 128, 146, 146, 193, 150, 136, 149, 137, 219, 225}, 225);
    String user_payment_factory_class_not_found = StringDecoder.decode(new int[]{1, 39, 49, 38, 4, 53, 45, 57, 49, 58, 32, 7, 16, 31, 18, 53, 55, 32, 59, 38, 45, 116, 58, 59, 32, 116, 50, 61, 58, 48, 116, 84}, 84);

    String onstar_base_log_tag = StringDecoder.decode(new int[]{136, 169, 180, 179, 166, 181, 133, 166, 180, 162, 199}, 199);



    String attr_has_call_and_skip = StringDecoder.decode(new int[]{74, 95, 95, 89, 11, 67, 74, 88, 11, 72, 74, 71, 71, 11, 74, 69, 79, 11, 88, 64, 66, 91, 43}, 43);
    String try_to_call_inner_attr_callback = StringDecoder.decode(new int[]{182, 176, 187, 226, 182, 173, 226, 161, 163, 174, 174, 226, 171, 172, 172, 167, 176, 131, 182, 182, 176, 129, 163, 174, 174, 160, 163, 161, 169, 194}, 194);
    String attr_has_call_third_and_skip = StringDecoder.decode(new int[]{50, 39, 39, 33, 115, 59, 50, 32, 115, 48, 50, 63, 63, 115, 39, 59, 58, 33, 55, 115, 50, 61, 55, 115, 32, 56, 58, 35, 83}, 83);


    String attr_id = StringDecoder.decode(new int[]{251, 238, 238, 232, 197, 243, 254, 154}, 154);
    String campaign = StringDecoder.decode(new int[]{178, 176, 188, 161, 176, 184, 182, 191, 209}, 209);
    String adgroup = StringDecoder.decode(new int[]{136, 141, 142, 155, 134, 156, 153, 233}, 233);
    String creative = StringDecoder.decode(new int[]{184, 169, 190, 186, 175, 178, 173, 190, 219}, 219);
    String event_name = StringDecoder.decode(new int[]{141, 158, 141, 134, 156, 166, 137, 133, 141, 232}, 232);
    String event_tag = StringDecoder.decode(new int[]{222, 205, 222, 213, 207, 239, 218, 220, 187}, 187);
    String logs = StringDecoder.decode(new int[]{156, 159, 151, 131, 240}, 240);

    String partner_parameter = StringDecoder.decode(new int[]{208, 193, 210, 212, 206, 197, 210, 240, 193, 210, 193, 205, 197, 212, 197, 210, 160}, 160);
    String callback_parameter = StringDecoder.decode(new int[]{76, 78, 67, 67, 77, 78, 76, 68, 127, 78, 93, 78, 66, 74, 91, 74, 93, 47}, 47);

    String revenue = StringDecoder.decode(new int[]{61, 42, 57, 42, 33, 58, 42, 79}, 79);
    String callback_id = StringDecoder.decode(new int[]{249, 251, 246, 246, 248, 251, 249, 241, 211, 254, 154}, 154);

    String order_id = StringDecoder.decode(new int[]{148, 137, 159, 158, 137, 178, 159, 251}, 251);
    String purchase_token = StringDecoder.decode(new int[]{3, 6, 1, 16, 27, 18, 0, 22, 39, 28, 24, 22, 29, 115}, 115);

    String ad_revenue = StringDecoder.decode(new int[]{63, 40, 59, 40, 35, 56, 40, 77}, 77);
    String ad_network = StringDecoder.decode(new int[]{150, 157, 140, 143, 151, 138, 147, 248}, 248);
    String ad_placement_id = StringDecoder.decode(new int[]{66, 94, 83, 81, 87, 95, 87, 92, 70, 123, 86, 50}, 50);
    String ad_adsource_id = StringDecoder.decode(new int[]{128, 133, 146, 142, 148, 147, 130, 132, 168, 133, 225}, 225);

    String max_ad_class = StringDecoder.decode(new int[]{140, 128, 130, 193, 142, 159, 159, 131, 128, 153, 134, 129, 193, 130, 138, 139, 134, 142, 155, 134, 128, 129, 193, 162, 142, 151, 174, 139, 239}, 239);
    String destroy_method_with_arg = StringDecoder.decode(new int[]{90, 91, 77, 74, 76, 81, 71, 62}, 62);
    String destroy_native_ad_view_failed = StringDecoder.decode(new int[]{148, 149, 131, 132, 130, 159, 137, 208, 158, 145, 132, 153, 134, 149, 208, 145, 148, 208, 134, 153, 149, 135, 208, 150, 145, 153, 156, 149, 148, 240}, 240);


    /**
     * The suffix on names like this one and on the ev_1 entry is only part of the Java identifier.
     * Each such field is separate, with its own arguments, and shares nothing with the similarly
     * named field.
     */
    String mediation_type_1 = StringDecoder.decode(new int[]{249, 241, 240, 253, 245, 224, 253, 251, 250, 192, 237, 228, 241, 148}, 148);
    String unit_id = StringDecoder.decode(new int[]{64, 91, 92, 65, 124, 81, 53}, 53);
    String ad_type = StringDecoder.decode(new int[]{100, 97, 113, 124, 117, 96, 5}, 5);
    String code = StringDecoder.decode(new int[]{216, 212, 223, 222, 187}, 187);
    String network_firm_id = StringDecoder.decode(new int[]{17, 26, 11, 8, 16, 13, 20, 32, 25, 22, 13, 18, 32, 22, 27, 127}, 127);
    String network_placement_id = StringDecoder.decode(new int[]{102, 109, 124, 127, 103, 122, 99, 87, 120, 100, 105, 107, 109, 101, 109, 102, 124, 87, 97, 108, 8}, 8);

    String facebook_share = StringDecoder.decode(new int[]{92, 123, 121, 127, 120, 117, 117, 113, 73, 114, 123, 104, 127, 26}, 26);
    String online_config_tag = StringDecoder.decode(new int[]{10, 43, 54, 49, 36, 55, 10, 43, 41, 44, 43, 32, 6, 42, 43, 35, 44, 34, 69}, 69);
    String fetch_online_config_success = StringDecoder.decode(new int[]{205, 206, 223, 200, 195, 139, 196, 197, 199, 194, 197, 206, 139, 200, 196, 197, 205, 194, 204, 139, 216, 222, 200, 200, 206, 216, 216, 171}, 171);
    String fetch_online_config_fail = StringDecoder.decode(new int[]{17, 18, 3, 20, 31, 87, 24, 25, 27, 30, 25, 18, 87, 20, 24, 25, 17, 30, 16, 87, 17, 22, 30, 27, 119}, 119);


    String client_connection_error = StringDecoder.decode(new int[]{140, 131, 134, 138, 129, 155, 144, 140, 128, 129, 129, 138, 140, 155, 134, 128, 129, 144, 138, 157, 157, 128, 157, 207}, 207);
    String client_code_not_success = StringDecoder.decode(new int[]{181, 186, 191, 179, 184, 162, 169, 181, 185, 178, 179, 169, 184, 185, 162, 169, 165, 163, 181, 181, 179, 165, 165, 246}, 246);
    String client_has_not_login = StringDecoder.decode(new int[]{58, 53, 48, 60, 55, 45, 38, 49, 56, 42, 38, 55, 54, 45, 38, 53, 54, 62, 48, 55, 121}, 121);
    String client_not_support_this_logintype = StringDecoder.decode(new int[]{56, 55, 50, 62, 53, 47, 36, 53, 52, 47, 36, 40, 46, 43, 43, 52, 41, 47, 36, 47, 51, 50, 40, 36, 55, 52, 60, 50, 53, 47, 34, 43, 62, 123}, 123);
    String client_get_login_params_fail = StringDecoder.decode(new int[]{131, 140, 137, 133, 142, 148, 159, 135, 133, 148, 159, 140, 143, 135, 137, 142, 159, 144, 129, 146, 129, 141, 147, 159, 134, 129, 137, 140, 192}, 192);
    String client_not_find_item = StringDecoder.decode(new int[]{71, 72, 77, 65, 74, 80, 91, 74, 75, 80, 91, 66, 77, 74, 64, 91, 77, 80, 65, 73, 4}, 4);
    String client_items_is_null = StringDecoder.decode(new int[]{207, 192, 197, 201, 194, 216, 211, 197, 216, 201, 193, 223, 211, 197, 223, 211, 194, 217, 192, 192, 140}, 140);
    String client_sdk_not_init = StringDecoder.decode(new int[]{52, 59, 62, 50, 57, 35, 40, 36, 51, 60, 40, 57, 56, 35, 40, 62, 57, 62, 35, 119}, 119);
    String client_auto_login_fail = StringDecoder.decode(new int[]{143, 128, 133, 137, 130, 152, 147, 141, 153, 152, 131, 147, 128, 131, 139, 133, 130, 147, 138, 141, 133, 128, 204}, 204);
    String client_has_login = StringDecoder.decode(new int[]{17, 30, 27, 23, 28, 6, 13, 26, 19, 1, 13, 30, 29, 21, 27, 28, 82}, 82);
    String client_share_fail = StringDecoder.decode(new int[]{244, 251, 254, 242, 249, 227, 232, 228, 255, 246, 229, 242, 232, 241, 246, 254, 251, 183}, 183);
    String client_google_pay_not_connect = StringDecoder.decode(new int[]{87, 88, 93, 81, 90, 64, 75, 83, 91, 91, 83, 88, 81, 75, 68, 85, 77, 75, 90, 91, 64, 75, 87, 91, 90, 90, 81, 87, 64, 20}, 20);
    String client_google_pay_response_notok = StringDecoder.decode(new int[]{63, 48, 53, 57, 50, 40, 35, 59, 51, 51, 59, 48, 57, 35, 44, 61, 37, 35, 46, 57, 47, 44, 51, 50, 47, 57, 35, 50, 51, 40, 51, 55, 124}, 124);
    String client_google_pay_sku_not_found = StringDecoder.decode(new int[]{177, 190, 187, 183, 188, 166, 173, 181, 189, 189, 181, 190, 183, 173, 162, 179, 171, 173, 161, 185, 167, 173, 188, 189, 166, 173, 180, 189, 167, 188, 182, 242}, 242);
    String client_google_pay_buy_fail = StringDecoder.decode(new int[]{194, 205, 200, 196, 207, 213, 222, 198, 206, 206, 198, 205, 196, 222, 209, 192, 216, 222, 195, 212, 216, 222, 199, 192, 200, 205, 129}, 129);
    String client_google_query_fail = StringDecoder.decode(new int[]{122, 117, 112, 124, 119, 109, 102, 126, 118, 118, 126, 117, 124, 102, 104, 108, 124, 107, 96, 102, 127, 120, 112, 117, 57}, 57);
    String client_google_not_init = StringDecoder.decode(new int[]{254, 241, 244, 248, 243, 233, 226, 250, 242, 242, 250, 241, 248, 226, 243, 242, 233, 226, 244, 243, 244, 233, 189}, 189);
    String client_unknow_exception = StringDecoder.decode(new int[]{233, 230, 227, 239, 228, 254, 245, 255, 228, 225, 228, 229, 253, 245, 239, 242, 233, 239, 250, 254, 227, 229, 228, 170}, 170);
    String client_google_review_fail = StringDecoder.decode(new int[]{152, 151, 146, 158, 149, 143, 132, 156, 148, 148, 156, 151, 158, 132, 137, 158, 141, 146, 158, 140, 132, 157, 154, 146, 151, 219}, 219);


    /**
     * Entries in this group have short arrays, seven to thirteen elements, and follow the same
     * pattern: the final element equals the second argument.
     */
    String ad_type_reward = StringDecoder.decode(new int[]{27, 12, 30, 8, 27, 13, 105}, 105);
    String ad_type_interstitial = StringDecoder.decode(new int[]{177, 182, 172, 189, 170, 171, 172, 177, 172, 177, 185, 180, 216}, 216);
    String ad_type_banner = StringDecoder.decode(new int[]{183, 180, 187, 187, 176, 167, 213}, 213);
    String ad_type_appopen = StringDecoder.decode(new int[]{133, 148, 148, 139, 148, 129, 138, 228}, 228);
    String ad_type_native = StringDecoder.decode(new int[]{143, 128, 149, 136, 151, 132, 225}, 225);

    String unknown_version = StringDecoder.decode(new int[]{164, 191, 186, 191, 190, 166, 191, 209}, 209);

    String http_proxy_host = StringDecoder.decode(new int[]{107, 119, 119, 115, 45, 115, 113, 108, 123, 122, 75, 108, 112, 119, 3}, 3);
    String http_proxy_port = StringDecoder.decode(new int[]{68, 88, 88, 92, 2, 92, 94, 67, 84, 85, 124, 67, 94, 88, 44}, 44);


    /**
     * Fields in this group are read exactly like the rest. Whether a name matches what its value
     * holds can be seen only at run time, because the arguments are the field's only source.
     */
    String quavitro_log_tag = StringDecoder.decode(new int[]{209, 208, 205, 202, 223, 204, 205, 218, 213, 190},190);
    String save_data_to = StringDecoder.decode(new int[]{15, 29, 10, 25, 92, 24, 29, 8, 29, 92, 8, 19, 92, 124},124);
    String read_data_from_local = StringDecoder.decode(new int[]{219, 204, 200, 205, 137, 205, 200, 221, 200, 137, 207, 219, 198, 196, 137, 197, 198, 202, 200, 197, 137, 169},169);
    String clear_data_to = StringDecoder.decode(new int[]{242, 253, 244, 240, 227, 177, 245, 240, 229, 240, 177, 229, 254, 177, 145},145);
    String secret_key_null_or_less_16 = StringDecoder.decode(new int[]{207, 217, 223, 206, 217, 200, 156, 215, 217, 197, 156, 213, 207, 156, 210, 201, 208, 208, 156, 211, 206, 156, 208, 217, 207, 207, 156, 141, 138, 188},188);


    String google_pay = StringDecoder.decode(new int[]{198,238,238,230,237,228,209,224,248,129},129);


    String find_item = StringDecoder.decode(new int[]{196,203,204,198,130,203,214,199,207,130,162},162);
    String in_api_onBillingSetupFinished = StringDecoder.decode(new int[]{201,206,128,193,208,201,128,207,206,226,201,204,204,201,206,199,243,197,212,213,208,230,201,206,201,211,200,197,196,160},160);
    String queryTpye_is_null = StringDecoder.decode(new int[]{134,130,146,133,142,163,135,142,146,215,158,132,215,153,130,155,155,247},247);
    String in_api_querySkuDetailsAsync = StringDecoder.decode(new int[]{231,224,174,239,254,231,174,255,251,235,252,247,221,229,251,202,235,250,239,231,226,253,207,253,247,224,237,142},142);
    String ackOneTimePurchase = StringDecoder.decode(new int[]{198,196,204,232,201,194,243,206,202,194,247,210,213,196,207,198,212,194,157,135,167},167);
    String ackSubscription = StringDecoder.decode(new int[]{24,26,18,42,12,27,10,26,11,16,9,13,16,22,23,67,89,121},121);
    String not_find_item_in_google_sku = StringDecoder.decode(new int[]{35,34,57,109,43,36,35,41,109,104,62,109,36,35,109,42,34,34,42,33,40,106,62,109,62,38,56,77},77);
    String querySkuDetailsAsync_return_fail = StringDecoder.decode(new int[]{143,139,155,140,135,173,149,139,186,155,138,159,151,146,141,191,141,135,144,157,222,140,155,138,139,140,144,222,152,159,151,146,254},254);
    String google_query_purchase_success = StringDecoder.decode(new int[]{203,195,195,203,192,201,140,221,217,201,222,213,140,220,217,222,207,196,205,223,201,140,223,217,207,207,201,223,223,172},172);
    String google_start_up_query_purchase_error = StringDecoder.decode(new int[]{13,5,5,13,6,15,74,25,30,11,24,30,74,31,26,74,27,31,15,24,19,74,26,31,24,9,2,11,25,15,74,15,24,24,5,24,106},106);
    String google_query_subscription_success = StringDecoder.decode(new int[]{91,83,83,91,80,89,28,77,73,89,78,69,28,79,73,94,79,95,78,85,76,72,85,83,82,28,79,73,95,95,89,79,79,60},60);
    String google_query_subscription_error = StringDecoder.decode(new int[]{145,153,153,145,154,147,214,135,131,147,132,143,214,133,131,148,133,149,132,159,134,130,159,153,152,214,147,132,132,153,132,214,211,146,214,211,133,246},246);
    String google_query_subscription_error_response = StringDecoder.decode(new int[]{247,255,255,247,252,245,176,225,229,245,226,233,176,227,229,242,227,243,226,249,224,228,249,255,254,176,245,226,226,255,226,176,226,245,227,224,255,254,227,245,176,181,244,176,181,227,144},144);
    String find_purchase = StringDecoder.decode(new int[]{106,101,98,104,44,124,121,126,111,100,109,127,105,44,41,127,44,41,127,12},12);
    String connect_to_google_ok = StringDecoder.decode(new int[]{244,248,249,249,242,244,227,183,227,248,183,240,248,248,240,251,242,183,248,252,151},151);
    String not_find_item_match_to_sku = StringDecoder.decode(new int[]{172,163,164,174,234,164,165,234,163,190,175,167,234,167,171,190,169,162,234,190,165,234,185,161,191,234,239,185,202},202);
    String fail_to_consume_google_item = StringDecoder.decode(new int[]{127,120,112,117,57,109,118,57,122,118,119,106,108,116,124,57,126,118,118,126,117,124,57,112,109,124,116,57,60,125,57,60,106,25},25);
    String find_item_id_match_to_sku = StringDecoder.decode(new int[]{165,170,173,167,227,170,183,166,174,227,230,176,227,230,176,227,174,162,183,160,171,227,183,172,227,176,168,182,227,230,176,195},195);
    String find_purchase_gameOrderId_not_long_and_skip = StringDecoder.decode(new int[]{185,182,177,187,255,175,170,173,188,183,190,172,186,255,168,182,171,183,255,175,173,176,185,182,179,186,150,187,255,250,172,255,177,176,171,255,179,176,177,184,255,190,177,187,255,172,180,182,175,223},223);
    String connect_fail_would_try_before_buying = StringDecoder.decode(new int[]{197,201,200,200,195,197,210,134,192,199,207,202,134,199,200,194,134,209,201,211,202,194,134,210,212,223,134,196,195,192,201,212,195,134,196,211,223,207,200,193,166},166);
    String ready_to_processPurchases_with_items = StringDecoder.decode(new int[]{121,110,106,111,114,43,127,100,43,123,121,100,104,110,120,120,91,126,121,104,99,106,120,110,120,43,124,98,127,99,43,46,111,43,98,127,110,102,120,11},11);
    String connect_success_return_not_ok = StringDecoder.decode(new int[]{233,229,228,228,239,233,254,170,249,255,233,233,239,249,249,170,232,255,254,170,248,239,254,255,248,228,170,175,238,170,228,229,254,170,229,225,138},138);
    String connect_fail_would_try = StringDecoder.decode(new int[]{241,253,252,252,247,241,230,178,244,243,251,254,178,243,252,246,178,229,253,231,254,246,178,230,224,235,178,240,247,244,253,224,247,178,240,231,235,251,252,245,146},146);
    String purchases_updated_null_BillingResult = StringDecoder.decode(new int[]{87,86,104,77,74,91,80,89,75,93,75,109,72,92,89,76,93,92,2,24,86,77,84,84,24,122,81,84,84,81,86,95,106,93,75,77,84,76,56},56);
    String purchases_updated_null_purchase_list = StringDecoder.decode(new int[]{200,201,247,210,213,196,207,198,212,194,212,242,215,195,198,211,194,195,157,135,201,210,203,203,135,215,210,213,196,207,198,212,194,135,203,206,212,211,167},167);
    String purchases_updated_response_code = StringDecoder.decode(new int[]{240,241,207,234,237,252,247,254,236,250,236,202,239,251,254,235,250,251,165,191,186,236,191,186,236,159},159);
    String purchases_updated_user_canceled = StringDecoder.decode(new int[]{5,4,58,31,24,9,2,11,25,15,25,63,26,14,11,30,15,14,80,74,63,25,15,24,74,9,11,4,9,15,6,15,14,74,30,2,15,74,26,31,24,9,2,11,25,15,106},106);
    String purchases_updated_item_already_owned = StringDecoder.decode(new int[]{165,164,154,191,184,169,162,171,185,175,185,159,186,174,171,190,175,174,240,234,158,162,175,234,191,185,175,184,234,171,166,184,175,171,174,179,234,165,189,164,185,234,190,162,163,185,234,163,190,175,167,202},202);
    String querySkuDetailsAsync = StringDecoder.decode(new int[]{90,94,78,89,82,120,64,94,111,78,95,74,66,71,88,106,88,82,69,72,11,14,79,17,14,88,11,6,11,14,79,43},43);
    String startBilling_getting_code = StringDecoder.decode(new int[]{161,166,179,160,166,144,187,190,190,187,188,181,242,181,183,166,166,187,188,181,242,177,189,182,183,242,247,182,210},210);

    String getting_code = StringDecoder.decode(new int[]{104,106,123,123,102,97,104,47,108,96,107,106,53,47,42,107,15},15);
    String fail_to_update_subscription = StringDecoder.decode(new int[]{237,234,226,231,171,255,228,171,254,251,239,234,255,238,171,248,254,233,248,232,249,226,251,255,226,228,229,171,174,239,171,174,248,139},139);
    String subscription_success_to_update = StringDecoder.decode(new int[]{173,171,189,189,187,173,173,254,170,177,254,171,174,186,191,170,187,254,173,171,188,173,189,172,183,174,170,183,177,176,254,251,173,254,251,173,222},222);
    String find_sku = StringDecoder.decode(new int[]{237,226,229,239,171,248,224,254,171,226,248,171,139},139);
    String find_purchase_without_profileId = StringDecoder.decode(new int[]{151,152,159,149,209,129,132,131,146,153,144,130,148,209,134,152,133,153,158,132,133,209,129,131,158,151,152,157,148,184,149,209,144,159,149,209,130,154,152,129,241},241);

    String fail_to_acknowledge_purchase = StringDecoder.decode(new int[]{218,221,213,208,156,200,211,156,221,223,215,210,211,203,208,217,216,219,217,156,204,201,206,223,212,221,207,217,156,153,216,156,153,207,188},188);
    String consume_google_item_success = StringDecoder.decode(new int[]{217,213,212,201,207,215,223,154,221,213,213,221,214,223,154,211,206,223,215,154,159,201,154,201,207,217,217,223,201,201,186},186);
    String consume_google_item_fail = StringDecoder.decode(new int[]{221,209,208,205,203,211,219,158,217,209,209,217,210,219,158,215,202,219,211,158,155,205,158,216,223,215,210,158,155,218,190},190);

    String ready_to_ackOneTimePurchase_time = StringDecoder.decode(new int[]{156,139,143,138,151,206,154,129,206,143,141,133,161,128,139,186,135,131,139,190,155,156,141,134,143,157,139,206,203,138,238},238);
    String ready_to_ackSubscription_time = StringDecoder.decode(new int[]{224,247,243,246,235,178,230,253,178,243,241,249,193,231,240,225,241,224,251,226,230,251,253,252,178,183,246,146},146);

    String getLoginInstance_found_class_with = StringDecoder.decode(new int[]{208,210,195,251,216,208,222,217,254,217,196,195,214,217,212,210,151,209,216,194,217,211,151,212,219,214,196,196,151,192,222,195,223,141,183},183);
    String getLoginInstance_not_found_class_with = StringDecoder.decode(new int[]{127,125,108,84,119,127,113,118,81,118,107,108,121,118,123,125,56,118,119,108,56,126,119,109,118,124,56,123,116,121,107,107,56,111,113,108,112,34,24},24);

    String onstarfacebookLoginClass = StringDecoder.decode(new int[]{93, 81, 83, 16, 81, 80, 77, 74, 95, 76, 77, 90, 85, 16, 81, 80, 77, 74, 95, 76, 88, 95, 93, 91, 92, 81, 81, 85, 16, 113, 80, 77, 74, 95, 76, 120, 95, 93, 91, 92, 81, 81, 85, 114, 81, 89, 87, 80, 113, 80, 77, 74, 95, 76, 62},62);
    String onstargooglePlayLoginClass = StringDecoder.decode(new int[]{246, 250, 248, 187, 250, 251, 230, 225, 244, 231, 230, 241, 254, 187, 250, 251, 230, 225, 244, 231, 242, 250, 250, 242, 249, 240, 229, 249, 244, 236, 249, 250, 242, 252, 251, 187, 218, 251, 230, 225, 244, 231, 210, 250, 250, 242, 249, 240, 197, 249, 244, 236, 217, 250, 242, 252, 251, 149},149);
    String onstargetInstance = StringDecoder.decode(new int[]{37, 36, 57, 62, 43, 56, 45, 47, 62, 3, 36, 57, 62, 43, 36, 41, 47, 74},74);


    /**
     * Unlike most entries, this array mixes a negative element and a zero into its elements, and
     * its final element differs from the second argument. Change it only together with its second
     * argument, since these two are still its only inputs.
     */
    String consume_item_handler = StringDecoder.decode(new int[]{0, 99, 79, 78, 83, 85, 77, 69, 105, 84, 69, 77, 104, 65, 78, 68, 76, 69, 82, -224},32);
    String start_to_consume_item = StringDecoder.decode(new int[]{183,176,165,182,176,228,176,171,228,167,171,170,183,177,169,161,141,176,161,169,228,196},196);
    String start_to_consume_item_id = StringDecoder.decode(new int[]{125,122,111,124,122,46,122,97,46,109,97,96,125,123,99,107,46,103,122,107,99,46,43,106,14},14);
    String consume_item_handler_success = StringDecoder.decode(new int[]{137,165,164,185,191,167,175,131,190,175,167,130,171,164,174,166,175,184,234,169,165,164,185,191,167,175,234,153,159,137,137,143,153,153,234,239,174,202},202);
    String consume_item_handler_error = StringDecoder.decode(new int[]{91,119,118,107,109,117,125,81,108,125,117,80,121,118,124,116,125,106,56,123,119,118,107,109,117,125,56,111,113,108,112,56,125,106,106,119,106,56,61,124,56,34,56,61,124,56,61,107,56,121,118,124,56,108,106,97,56,116,121,108,125,106,24},24);
    String find_no_unconsume_item_exit = StringDecoder.decode(new int[]{5,10,13,7,67,13,12,67,22,13,0,12,13,16,22,14,6,67,10,23,6,14,67,2,13,7,67,6,27,10,23,99},99);

    /**
     * Although these names are written in upper case like constants, they are run-time values
     * rather than compile-time constants. A switch on a String cannot use them as case labels, and
     * a comparison against them should call equals rather than rely on reference identity.
     */
    String CONSUME = StringDecoder.decode(new int[]{251,247,246,235,237,245,253,152},152);
    String UNCONSUME = StringDecoder.decode(new int[]{146,137,132,136,137,148,146,138,130,231},231);
    String SUBSCRIPTION = StringDecoder.decode(new int[]{220,218,205,220,204,221,198,223,219,198,192,193,175},175);
    String DEVICE = StringDecoder.decode(new int[]{192,193,210,205,199,193,132},132);
    String FACEBOOK = StringDecoder.decode(new int[]{84,83,81,87,80,93,93,89,18},18);
    String GOOGLE_PLAY = StringDecoder.decode(new int[]{150,158,158,150,157,148,142,129,157,144,136,209},209);
    String GOOGLE = StringDecoder.decode(new int[]{12,4,4,12,7,14,75},75);
    String local_consume = StringDecoder.decode(new int[]{100,103,107,105,100,87,107,103,102,123,125,101,109,8},8);
    String GAME_START = StringDecoder.decode(new int[]{221,219,215,223,229,201,206,219,200,206,186},186);


    String ATTR_ON = StringDecoder.decode(new int[]{63,42,42,44,1,49,48,94},94);
    String HEARTBEAT = StringDecoder.decode(new int[]{92,81,85,70,64,86,81,85,64,52},52);
    String NATIVE_HEARTBEAT = StringDecoder.decode(new int[]{177,190,171,182,169,186,128,183,186,190,173,171,189,186,190,171,223},223);

    String AD_LOAD = StringDecoder.decode(new int[]{75,78,117,70,69,75,78,42},42);
    String AD_LOAD_FAIL = StringDecoder.decode(new int[]{46,43,16,35,32,46,43,16,41,46,38,35,79},79);
    String AD_SHOW = StringDecoder.decode(new int[]{202,207,244,216,195,196,220,171},171);
    String AD_SHOW_FAIL = StringDecoder.decode(new int[]{149,144,171,135,156,155,131,171,146,149,157,152,244},244);
    String AD_CLICK = StringDecoder.decode(new int[]{181,176,139,183,184,189,183,191,212},212);
    /**
     * The second argument here is 0, and the final array element is also 0, which keeps the same
     * shape as the other entries.
     */
    String ADD_TO_CART = StringDecoder.decode(new int[]{97,100,100,95,116,111,95,99,97,114,116,0},0);
    String INIT_CHECKOUT = StringDecoder.decode(new int[]{75,76,75,86,125,65,74,71,65,73,77,87,86,34},34);
    String PURCHASE = StringDecoder.decode(new int[]{142,139,140,157,150,159,141,155,254},254);




    /**
     * This group goes back to spaced array literals. The form of the call, an int array followed
     * by an int, is identical to every other decoded entry.
     */
    String shop_item_handler_on_start = StringDecoder.decode(new int[]{103, 92, 91, 68, 125, 64, 81, 89, 124, 85, 90, 80, 88, 81, 70, 20, 91, 90, 103, 64, 85, 70, 64, 20, 52},52);

    String get_items_success = StringDecoder.decode(new int[]{58, 56, 41, 125, 52, 41, 56, 48, 46, 125, 46, 40, 62, 62, 56, 46, 46, 125, 93},93);
    String get_items_fail_try_later = StringDecoder.decode(new int[]{102,100,117,33,104,117,100,108,114,33,103,96,104,109,33,96,111,101,33,117,115,120,33,109,96,117,100,115,1},1);
    String set_result_server_result_null = StringDecoder.decode(new int[]{107, 125, 108, 74, 125, 107, 109, 116, 108, 34, 56, 107, 125, 106, 110, 125, 106, 74, 125, 107, 109, 116, 108, 56, 113, 107, 56, 118, 109, 116, 116, 24}, 24);
    String set_result_unconsume_items_null = StringDecoder.decode(new int[]{164,178,163,133,178,164,162,187,163,237,247,164,178,165,161,178,165,133,178,164,162,187,163,247,190,164,247,185,184,163,247,185,162,187,187,251,247,162,185,180,184,185,164,162,186,178,247,190,163,178,186,164,247,187,190,164,163,237,247,242,164,215},215);
    String find_item_has_consume = StringDecoder.decode(new int[]{22,25,30,20,80,25,4,21,29,80,85,20,80,24,17,3,80,19,31,30,3,5,29,21,80,25,30,80,20,17,4,17,18,17,3,21,80,17,30,20,80,3,21,30,20,80,4,31,80,51,31,30,3,5,29,21,57,4,21,29,56,17,30,20,28,21,2,80,112},112);
    String query_item_handler_on_stop = StringDecoder.decode(new int[]{124, 88, 72, 95, 84, 100, 89, 72, 64, 101, 76, 67, 73, 65, 72, 95, 13, 66, 93, 126, 89, 66, 93, 45},45);
    String query_item_handler_is_calling_skip = StringDecoder.decode(new int[]{209, 245, 229, 242, 249, 201, 244, 229, 237, 200, 225, 238, 228, 236, 229, 242, 160, 233, 243, 160, 227, 225, 236, 236, 233, 238, 231, 160, 225, 238, 228, 160, 243, 235, 233, 240, 160, 243, 229, 238, 228, 160, 237, 243, 231, 160, 128},128);
    String query_item_handler_on_start = StringDecoder.decode(new int[]{255, 219, 203, 220, 215, 231, 218, 203, 195, 230, 207, 192, 202, 194, 203, 220, 142, 193, 192, 253, 218, 207, 220, 218, 142, 174},174);
    String ready_to_call_get_subscription_items = StringDecoder.decode(new int[]{153, 142, 138, 143, 146, 203, 159, 132, 203, 136, 138, 135, 135, 203, 140, 142, 159, 184, 158, 137, 152, 136, 153, 130, 155, 159, 130, 132, 133, 162, 159, 142, 134, 152, 203, 156, 130, 159, 131, 203, 176, 206, 152, 182, 235},235);
    String ready_to_call_one_time_items = StringDecoder.decode(new int[]{6, 17, 21, 16, 13, 84, 0, 27, 84, 23, 21, 24, 24, 84, 23, 21, 24, 24, 59, 26, 17, 32, 29, 25, 17, 61, 0, 17, 25, 7, 84, 3, 29, 0, 28, 84, 47, 81, 7, 41, 116},116);

    String parse_response_parser = StringDecoder.decode(new int[]{252, 237, 254, 255, 233, 172, 222, 233, 255, 252, 227, 226, 255, 233, 220, 237, 254, 255, 233, 254, 172, 140}, 140);
    String query_item_handler_get_unconsume_items_success = StringDecoder.decode(new int[]{107,79,95,72,67,115,78,95,87,114,91,84,94,86,95,72,26,125,95,78,111,84,89,85,84,73,79,87,95,115,78,95,87,73,26,105,111,121,121,127,105,105,26,31,94,58},58);
    String query_item_handler_get_unconsume_items_error = StringDecoder.decode(new int[]{70,98,114,101,110,94,99,114,122,95,118,121,115,123,114,101,55,80,114,99,66,121,116,120,121,100,98,122,114,94,99,114,122,100,55,96,126,99,127,55,114,101,101,120,101,55,50,115,55,50,100,23},23);
    String query_item_handler_call_in = StringDecoder.decode(new int[]{56,28,12,27,16,32,29,12,4,33,8,7,13,5,12,27,73,30,6,28,5,13,73,10,8,5,5,73,0,7,73,73,76,13,105},105);
    String query_item_handler_up_to_end_call = StringDecoder.decode(new int[]{34, 6, 22, 1, 10, 58, 7, 22, 30, 59, 18, 29, 23, 31, 22, 1, 83, 27, 18, 0, 83, 6, 3, 83, 7, 28, 83, 22, 29, 23, 83, 16, 18, 31, 31, 115},115);


    String client_host_health = StringDecoder.decode(new int[]{202, 197, 192, 204, 199, 221, 214, 193, 198, 218, 221, 214, 193, 204, 200, 197, 221, 193, 137},137);
    String client_reg = StringDecoder.decode(new int[]{3, 12, 9, 5, 14, 20, 31, 18, 5, 7, 64},64);
    String client_login = StringDecoder.decode(new int[]{34, 45, 40, 36, 47, 53, 62, 45, 46, 38, 40, 47, 97},97);
    String client_login_fail = StringDecoder.decode(new int[]{86, 89, 92, 80, 91, 65, 74, 89, 90, 82, 92, 91, 74, 83, 84, 92, 89, 21},21);
    String client_start_payment = StringDecoder.decode(new int[]{6, 9, 12, 0, 11, 17, 26, 22, 17, 4, 23, 17, 26, 21, 4, 28, 8, 0, 11, 17, 69},69);
    String client_click_payment = StringDecoder.decode(new int[]{87, 88, 93, 81, 90, 64, 75, 87, 88, 93, 87, 95, 75, 68, 85, 77, 89, 81, 90, 64, 20},20);
    String client_method_payment_start = StringDecoder.decode(new int[]{229, 234, 239, 227, 232, 242, 249, 235, 227, 242, 238, 233, 226, 249, 246, 231, 255, 235, 227, 232, 242, 249, 245, 242, 231, 244, 242, 166},166);
    String client_start_payment_success = StringDecoder.decode(new int[]{158, 145, 148, 152, 147, 137, 130, 142, 137, 156, 143, 137, 130, 141, 156, 132, 144, 152, 147, 137, 130, 142, 136, 158, 158, 152, 142, 142, 221},221);
    String client_start_payment_fail = StringDecoder.decode(new int[]{102, 105, 108, 96, 107, 113, 122, 118, 113, 100, 119, 113, 122, 117, 100, 124, 104, 96, 107, 113, 122, 99, 100, 108, 105, 37},37);
    String client_consume_item = StringDecoder.decode(new int[]{225, 238, 235, 231, 236, 246, 253, 225, 237, 236, 241, 247, 239, 231, 253, 235, 246, 231, 239, 162},162);
    String client_payment_check_fail = StringDecoder.decode(new int[]{207, 192, 197, 201, 194, 216, 211, 220, 205, 213, 193, 201, 194, 216, 211, 207, 196, 201, 207, 199, 211, 202, 205, 197, 192, 140},140);
    String client_payment_gameorderid_miss = StringDecoder.decode(new int[]{198, 201, 204, 192, 203, 209, 218, 213, 196, 220, 200, 192, 203, 209, 218, 194, 196, 200, 192, 202, 215, 193, 192, 215, 204, 193, 218, 200, 204, 214, 214, 133},133);
    String client_payment_querysub_fail = StringDecoder.decode(new int[]{146, 157, 152, 148, 159, 133, 142, 129, 144, 136, 156, 148, 159, 133, 142, 128, 132, 148, 131, 136, 130, 132, 147, 142, 151, 144, 152, 157, 209},209);

    String client_onestep_payment = StringDecoder.decode(new int[]{88, 87, 82, 94, 85, 79, 68, 84, 85, 94, 72, 79, 94, 75, 68, 75, 90, 66, 86, 94, 85, 79, 27},27);
    String client_onestep_payment_success = StringDecoder.decode(new int[]{120, 119, 114, 126, 117, 111, 100, 116, 117, 126, 104, 111, 126, 107, 100, 107, 122, 98, 118, 126, 117, 111, 100, 104, 110, 120, 120, 126, 104, 104, 59},59);
    String client_onestep_payment_fail = StringDecoder.decode(new int[]{133, 138, 143, 131, 136, 146, 153, 137, 136, 131, 149, 146, 131, 150, 153, 150, 135, 159, 139, 131, 136, 146, 153, 128, 135, 143, 138, 198},198);

    /**
     * Three short entries follow; each is still a full decode call with its own array, however few
     * elements that array has.
     */
    String is_health = StringDecoder.decode(new int[]{160,186,129,172,168,165,189,161,201},201);
    String msg = StringDecoder.decode(new int[]{13, 19, 7, 96},96);
    String stack = StringDecoder.decode(new int[]{165,162,183,181,189,214},214);


    String login_type = StringDecoder.decode(new int[]{121, 122, 114, 124, 123, 65, 108, 101, 112, 21},21);
    String relogin = StringDecoder.decode(new int[]{83, 68, 77, 78, 70, 72, 79, 33},33);
    String item_id = StringDecoder.decode(new int[]{142, 147, 130, 138, 174, 131, 231},231);
    String cp_order_id = StringDecoder.decode(new int[]{243, 224, 223, 226, 244, 245, 226, 217, 244, 144},144);
    String payment_method = StringDecoder.decode(new int[]{48, 33, 57, 45, 37, 46, 52, 13, 37, 52, 40, 47, 36, 64},64);
    String game_order_id = StringDecoder.decode(new int[]{66, 68, 72, 64, 106, 87, 65, 64, 87, 108, 65, 37},37);
    String profile_id = StringDecoder.decode(new int[]{193,195,222,215,216,221,212,248,213,177},177);


    /**
     * A single entry set apart by blank lines, initialized in the same pass as the rest.
     */
    String ori_json = StringDecoder.decode(new int[]{208,205,214,245,204,208,209,191},191);

    String onstar_up_health = StringDecoder.decode(new int[]{167,134,155,156,137,154,189,184,160,141,137,132,156,128,232},232);
    String onstar_sdk_user_payment_health = StringDecoder.decode(new int[]{180,149,136,143,154,137,168,191,176,174,136,158,137,171,154,130,150,158,149,143,179,158,154,151,143,147,251},251);
    String health_mark = StringDecoder.decode(new int[]{109, 96, 100, 105, 113, 109, 72, 100, 119, 110, 5},5);
    String find_health_from_disk = StringDecoder.decode(new int[]{207,192,199,205,137,193,204,200,197,221,193,137,207,219,198,196,137,205,192,218,194,137,169},169);
    String unfind_health_from_disk = StringDecoder.decode(new int[]{212,207,199,200,207,197,129,201,196,192,205,213,201,129,199,211,206,204,129,197,200,210,202,161},161);
    String save_health_to_disk = StringDecoder.decode(new int[]{14,28,11,24,93,21,24,28,17,9,21,93,9,18,93,25,20,14,22,93,125},125);


    /**
     * Passes exactly the same arguments as device_id, declared earlier. If both must stay in step,
     * each array has to be edited, because neither initializer refers to the other field.
     */
    String device_id_key = StringDecoder.decode(new int[]{221,220,207,208,218,220,240,221,185},185);


    /**
     * From here down, the declarations are written without spaces around the equals sign.
     * Formatting aside, each is the same single decode call with an array and an int.
     */
    String session_token_query=StringDecoder.decode(new int[]{251,183,161,183,183,173,171,170,144,171,175,161,170,249,196},196);

    /**
     * One of the shortest arrays, with three elements. Its second argument, 192, again equals the
     * final element.
     */
    String json_empty_object=StringDecoder.decode(new int[]{187,189,192},192);
    String host_header=StringDecoder.decode(new int[]{219,252,224,231,147},147);
    String https_prefix=StringDecoder.decode(new int[]{139,151,151,147,144,217,204,204,227},227);
    String http_prefix=StringDecoder.decode(new int[]{111,115,115,119,61,40,40,7},7);
    /**
     * Two-element arrays like this one are the shortest in the interface; the same pairing of
     * final element and second argument holds, 87 and 87.
     */
    String port_separator=StringDecoder.decode(new int[]{109,87},87);
    String path_segment_separator=StringDecoder.decode(new int[]{140,163},163);
    String request_id_header=StringDecoder.decode(new int[]{218,205,217,221,205,219,220,193,204,168},168);
    String state_key=StringDecoder.decode(new int[]{106,109,120,109,124,25},25);
    String code_key=StringDecoder.decode(new int[]{231,235,224,225,132},132);
    String msg_key=StringDecoder.decode(new int[]{15,17,5,98},98);
    String data_key=StringDecoder.decode(new int[]{104,109,120,109,12},12);
    String parse_json_error=StringDecoder.decode(new int[]{189,172,191,190,168,237,167,190,162,163,237,186,164,185,165,237,168,191,191,162,191,205},205);
    String http_code_log=StringDecoder.decode(new int[]{189,161,161,165,245,182,186,177,176,245,188,166,245,213},213);
    /**
     * Another two-element entry; 254 appears both as the final element and as the second argument.
     */
    String space=StringDecoder.decode(new int[]{222,254},254);
    String server_call=StringDecoder.decode(new int[]{126,72,95,91,72,95,110,76,65,65,13,45},45);
    String request_id_log=StringDecoder.decode(new int[]{134,212,195,215,211,195,213,210,239,194,134,166},166);
    String on_response_log=StringDecoder.decode(new int[]{188,243,242,206,249,239,236,243,242,239,249,188,156},156);
    String catch_exception_log=StringDecoder.decode(new int[]{55,116,118,99,116,127,55,114,111,116,114,103,99,126,120,121,23},23);
    String fail_and_retry_log=StringDecoder.decode(new int[]{26,92,91,83,86,26,91,84,94,26,72,95,78,72,67,26,58},58);
    String fail_and_retry_all_log=StringDecoder.decode(new int[]{188,250,253,245,240,188,253,242,248,188,238,249,232,238,229,188,253,240,240,188,156},156);
    String success_but_code_not_ok_log=StringDecoder.decode(new int[]{66,17,23,1,1,7,17,17,66,0,23,22,66,1,13,6,7,66,12,13,22,66,13,9,66,3,12,6,66,16,7,22,16,27,66,98},98);
    /**
     * The entries from here to the end of the interface share a similar array length and all
     * follow the single-call form. Each is still independent, so adding a new one means writing
     * its own array and second argument.
     */
    String roleLogin_path = StringDecoder.decode(new int[]{18,92,77,84,18,72,78,88,79,18,79,82,81,88,113,82,90,84,83,61},61);
    String login_path = StringDecoder.decode(new int[]{192,142,159,134,192,154,156,138,157,192,131,128,136,134,129,239},239);
    String delete_path = StringDecoder.decode(new int[]{171,229,244,237,171,241,247,225,246,171,224,225,232,225,240,225,132},132);
    String auth_path = StringDecoder.decode(new int[]{223,145,128,153,223,133,131,149,130,223,145,133,132,152,240},240);
    String info_path = StringDecoder.decode(new int[]{254,176,161,184,254,164,162,180,163,254,184,191,183,190,209},209);
    String bind_path = StringDecoder.decode(new int[]{183,249,232,241,183,237,235,253,234,183,250,241,246,252,152},152);
    String unbind_path = StringDecoder.decode(new int[]{37,107,122,99,37,127,121,111,120,37,127,100,104,99,100,110,10},10);
    String bind_transfer_code_path = StringDecoder.decode(new int[]{98,44,61,36,98,56,62,40,63,98,47,36,35,41,25,63,44,35,62,43,40,63,14,34,41,40,77},77);
    String get_bind_transfer_code_path = StringDecoder.decode(new int[]{150,216,201,208,150,204,202,220,203,150,222,220,205,251,208,215,221,237,203,216,215,202,223,220,203,250,214,221,220,185},185);
    String generate_transfer_code_path = StringDecoder.decode(new int[]{186,244,229,252,186,224,230,240,231,186,242,240,251,240,231,244,225,240,193,231,244,251,230,243,240,231,214,250,241,240,149},149);
    String shopitems_path = StringDecoder.decode(new int[]{197,139,154,131,197,154,139,147,197,141,143,158,185,130,133,154,163,158,143,135,153,234},234);
    String paymentparams_path = StringDecoder.decode(new int[]{54, 120, 105, 112, 54, 105, 120, 96, 54, 126, 124, 109, 73, 120, 96, 116, 124, 119, 109, 73, 120, 107, 120, 116, 106, 25},25);
    String get_unconsume_path = StringDecoder.decode(new int[]{198,136,153,128,198,153,136,144,198,142,140,157,188,135,138,134,132,154,156,140,160,157,140,132,233},233);
    String consume_item_path = StringDecoder.decode(new int[]{108,34,51,42,108,51,34,58,108,48,39,40,0,44,45,48,54,46,38,67},67);
    String google_check_path = StringDecoder.decode(new int[]{93,19,2,27,93,2,19,11,93,21,29,29,21,30,23,49,26,23,17,25,114},114);
    String google_sub_check_path = StringDecoder.decode(new int[]{233,167,182,175,233,182,167,191,233,161,169,169,161,170,163,149,179,164,133,174,163,165,173,198},198);
    /**
     * The last initializer to run. The JVM serializes interface initialization: another thread
     * that reads any decoded field while these calls are still running waits until this line has
     * completed. Threads therefore never see some fields set and others still null.
     */
    String google_query_sub_path = StringDecoder.decode(new int[]{110,32,49,40,110,49,32,56,110,38,46,46,38,45,36,16,52,36,51,56,18,52,35,65},65);
}
