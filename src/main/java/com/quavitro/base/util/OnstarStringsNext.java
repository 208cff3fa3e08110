/*
 * Declares an interface whose fields hold String values that exist only at run time: every field
 * except EMPTY_STRING is set by one call to StringDecoder.decode, passing an int array literal and
 * an int key. The first read of any of those fields from other code initializes the interface, and
 * the JVM then runs all the decode calls once, top to bottom, before handing back any value.
 * EMPTY_STRING is the only compile-time constant, so javac copies it into readers and reading it
 * never starts that initialization. No initializer reads another field, and every field is
 * implicitly public, static and final, so nothing here changes once initialization has finished.
 */
package com.quavitro.base.util;

import com.veldanex.core.StringDecoder;

// Constants are kept encoded and decoded by StringDecoder when the interface is initialized.
public interface OnstarStringsNext {


    /**
     * Because its initializer is a literal, this is a constant variable: javac copies its value
     * into each class that reads it, so reading it neither calls StringDecoder nor initializes
     * this interface, and a change here reaches readers only after they are recompiled. The public
     * static final modifiers restate what every interface field already is.
     */
    public static final String EMPTY_STRING = "";

    /**
     * From this field on, each initializer is a method call, so no field is a compile-time
     * constant; readers fetch the value at run time, and the first such fetch anywhere initializes
     * the whole interface. Here the decoder gets an 11-element array and key 46, and the array's
     * last element is also 46.
     */
    String https_format_1 = StringDecoder.decode(new int[]{70, 90, 90, 94, 93, 20, 1, 1, 11, 93, 46}, 46);
    /**
     * Initializers run in textual order, so this call runs right after the one above. If any
     * decode call in this interface throws, initialization fails with ExceptionInInitializerError,
     * and every later access to any field here, not just the failing one, fails with
     * NoClassDefFoundError.
     */
    String LOG_TAG = StringDecoder.decode(new int[]{131, 162, 191, 184, 173, 190, 153, 156, 204}, 204);
    /**
     * The call spans two lines but is still one expression: a 33-element array with key 217, whose
     * last element is also 217. Line breaks and spacing inside these literals have no effect on
     * the value.
     */
    String ready_to_init_user_payment_sdk =
            StringDecoder.decode(new int[]{139, 188, 184, 189, 160, 249, 173, 182, 249, 176, 183, 176, 173, 249, 173, 177, 188, 249, 140, 170, 188, 171, 137, 184, 160, 180, 188, 183, 173, 138, 157, 146, 217}, 217);
    /**
     * Each declaration builds its own array literal just for this call; no field of this interface
     * keeps a reference to it, so the returned String is the only thing this interface holds on
     * to.
     */
    String init_user_payment_fail_missing_host =
        StringDecoder.decode(new int[]{204, 235, 236, 241, 165, 240, 246, 224, 247, 165, 245, 228, 252, 232, 224, 235, 241, 165, 227, 228, 236, 233, 169, 165, 232, 236, 246, 246, 236, 235, 226, 165, 237, 234, 246, 241, 133}, 133);
    /**
     * The JVM runs the initializer block at most once per class loader and makes any other thread
     * that touches a field during that run wait until it ends, so readers on other threads never
     * see this interface half initialized.
     */
    String user_payment_debug =
        StringDecoder.decode(new int[]{173, 139, 157, 138, 216, 136, 153, 129, 149, 157, 150, 140, 216, 221, 139, 248}, 248);
    /**
     * Reading a field through an implementing class or subinterface still initializes only this
     * interface, since the declaring type is the one initialized; implementing it does not
     * initialize it by itself. This call passes a 13-element array with key 214.
     */
    String health_is = StringDecoder.decode(new int[]{158, 179, 183, 186, 162, 190, 246, 191, 165, 246, 243, 165, 214}, 214);

    /**
     * A group of one: a 29-element array ending in 33, the same value that is passed as the key.
     */
    String init_catch_unknown_exception = StringDecoder.decode(new int[]{104, 79, 72, 85, 1, 66, 64, 85, 66, 73, 1, 84, 79, 74, 79, 78, 86, 79, 1, 68, 89, 66, 68, 81, 85, 72, 78, 79, 33}, 33);

    /**
     * Changing an array or key in any decode-based field needs only this interface recompiled,
     * because readers load the value at run time; renaming a field, by contrast, breaks every
     * reader compiled against the old name.
     */
    String filename_item = StringDecoder.decode(new int[]{100, 101, 120, 127, 106, 121, 116, 98, 127, 110, 102, 43}, 43);
    /**
     * A 12-element array with key 95; it shares a group with three other fields, but blank-line
     * groups are layout only and do not affect initialization.
     */
    String sp_key_item = StringDecoder.decode(new int[]{12, 15, 0, 20, 26, 6, 0, 22, 11, 26, 18, 95}, 95);
    /**
     * No initializer here reads another field, so moving declarations changes only the order of
     * the decode calls, not which arguments any field gets.
     */
    String init_item_result_json = StringDecoder.decode(new int[]{245, 210, 213, 200, 245, 200, 217, 209, 156, 213, 200, 217, 209, 238, 217, 207, 201, 208, 200, 246, 207, 211, 210, 134, 156, 153, 207, 135, 188}, 188);
    /**
     * Ends a four-field group whose keys are 43, 95, 188 and 29; the keys differ from field to
     * field and no field reuses another's array.
     */
    String init_item_decoded_string = StringDecoder.decode(new int[]{84, 115, 116, 105, 84, 105, 120, 112, 61, 121, 120, 126, 114, 121, 120, 121, 78, 105, 111, 116, 115, 122, 39, 61, 56, 110, 38, 29}, 29);

    /**
     * Starts a run of twelve two-line declarations ending at more_than_one_methods; this one
     * passes a 32-element array with key 197.
     */
    String auto_login_success_check_login =
            StringDecoder.decode(new int[]{132, 176, 177, 170, 137, 170, 162, 172, 171, 229, 182, 176, 166, 166, 160, 182, 182, 229, 172, 171, 229, 166, 173, 160, 166, 174, 137, 170, 162, 172, 171, 197}, 197);
    String auto_login_check_login_fail =
            StringDecoder.decode(new int[]{201, 253, 252, 231, 196, 231, 239, 225, 230, 168, 235, 224, 237, 235, 227, 168, 228, 231, 239, 225, 230, 168, 238, 233, 225, 228, 168, 255, 225, 252, 224, 168, 173, 251, 136}, 136);
    /**
     * The extra spaces inside this literal and the missing space before the key in "},77)" are
     * whitespace only; the call gets the array and key 77 as written.
     */
    String auto_login_try_device_login_without_googleplay =
            StringDecoder.decode(new int[]{12, 56,  57,  34,  1,  34,  42,  36,  35,  109,  57,  63,  52,  109,  57,  34,  109,  33,  34,  42,  36,  35,  109,  58,  36,  57,  37,  109,  41,  40,  59,  36,  46,  40,  109,  58,  36,  57,  37,  34,  56,  57,  109,  10,  34,  34,  42,  33,  40,  29,  33,  44,  52,  77},77);
    String auto_login_try_googleplay =
            StringDecoder.decode(new int[]{239,  219,  218,  193,  226,  193,  201,  199,  192,  142,  218,  220,  215,  142,  218,  193,  142,  194,  193,  201,  199,  192,  142,  217,  199,  218,  198,  142,  233,  193,  193,  201,  194,  203,  254,  194,  207,  215,  174},174);
    /**
     * Same two-line layout as its neighbours; the array is given in full inline, so it can be
     * edited without touching any other field.
     */
    String auto_login_googleplay_success_bind_device =
            StringDecoder.decode(new int[]{192,  244,  245,  238,  205,  238,  230,  232,  239,  161,  198,  238,  238,  230,  237,  228,  209,  237,  224,  248,  161,  205,  238,  230,  232,  239,  161,  242,  244,  226,  226,  228,  242,  242,  161,  224,  239,  229,  161,  245,  243,  248,  161,  245,  238,  161,  227,  232,  239,  229,  161,  246,  232,  245,  233,  161,  229,  228,  247,  232,  226,  228,  129},129);
    String auto_login_bind_device_success =
            StringDecoder.decode(new int[]{193,  245,  244,  239,  204,  239,  231,  233,  238,  160,  226,  233,  238,  228,  160,  247,  233,  244,  232,  160,  228,  229,  246,  233,  227,  229,  160,  243,  245,  227,  227,  229,  243,  243,  128},128);
    String auto_login_bind_device_fail =
            StringDecoder.decode(new int[]{114,  70,  71,  92,  127,  92,  84,  90,  93,  19,  81,  90,  93,  87,  19,  68,  90,  71,  91,  19,  87,  86,  69,  90,  80,  86,  19,  85,  82,  90,  95,  19,  22,  64,  51},51);
    String auto_login_googleplay_fail_device_login =
            StringDecoder.decode(new int[]{194,  246,  247,  236,  207,  236,  228,  234,  237,  163,  239,  236,  228,  234,  237,  163,  244,  234,  247,  235,  163,  196,  236,  236,  228,  239,  230,  211,  239,  226,  250,  163,  229,  226,  234,  239,  163,  226,  237,  231,  163,  247,  241,  250,  163,  231,  230,  245,  234,  224,  230,  163,  207,  236,  228,  234,  237,  163,  166,  240,  131},131);
    /**
     * The closing "},164)" has no space before the key, as in several fields around it; Java
     * ignores the difference.
     */
    String getting_login_params_success =
            StringDecoder.decode(new int[]{227, 193, 208, 208, 205, 202, 195, 132, 200, 203, 195, 205, 202, 132, 212, 197, 214, 197, 201, 215, 132, 215, 209, 199, 199, 193, 215, 215, 132, 129, 215, 164},164);
    String getting_login_params_fail =
            StringDecoder.decode(new int[]{148, 182, 167, 167, 186, 189, 180, 243, 191, 188, 180, 186, 189, 243, 163, 178, 161, 178, 190, 160, 243, 181, 178, 186, 191, 243, 246, 160, 211},211);
    /**
     * A 14-element array with key 148, which is also its last element.
     */
    String test_login =
            StringDecoder.decode(new int[]{192, 241, 231, 224, 180, 248, 251, 243, 253, 250, 180, 177, 231, 148},148);
    /**
     * Closes the group of twelve that starts at auto_login_success_check_login; its array has 22
     * elements and key 176.
     */
    String more_than_one_methods =
            StringDecoder.decode(new int[]{253, 223, 194, 213, 144, 196, 216, 209, 222, 144, 223, 222, 213, 144, 221, 213, 196, 216, 223, 212, 195, 176},176);

    /**
     * A 19-element array with key 73, written with uneven spacing that has no effect on the call.
     */
    String start_payment = StringDecoder.decode(new int[]{26, 61,  40,  59,  61,  25,  40, 48,  36,  44,  39,  61,  105, 108,  58,  105,  108,  58, 73}, 73);
    /**
     * One of the shorter arrays here, 4 elements with key 80; a short array is decoded the same
     * way as the long ones, by one call during initialization.
     */
    String env_cporder_separator = StringDecoder.decode(new int[]{115, 115, 115, 80}, 80);
    /**
     * "239,162" has no space, unlike its neighbours; the 15-element array and key 130 are
     * unaffected.
     */
    String consume_item = StringDecoder.decode(new int[]{193, 237, 236, 241, 247, 239, 231, 203, 246, 231, 239,162, 167, 241, 130}, 130);

    /**
     * Stands alone between blank lines: a 17-element array with key 93.
     */
    String sdk_not_init = StringDecoder.decode(new int[]{14, 25, 22, 125, 53, 60, 46, 125, 51, 50, 41, 125, 52, 51, 52, 41, 93}, 93);

    /**
     * Opens a run of twenty-two single-line fields ending at on_state_changed; this one passes an
     * 11-element array and key 249.
     */
    String parse = StringDecoder.decode(new int[]{169, 152, 139, 138, 156, 217, 212, 217, 220, 138, 249}, 249);
    String onstarfile_name = StringDecoder.decode(new int[]{121,  88,  69,  66,  87,  68,  101,  114,  125,  99,  69,  83,  68,  102,  87,  79,  91,  83,  88,  66, 54}, 54);
    /**
     * A 13-element array with key 214, the same key as health_is; keys may repeat across fields
     * since each call takes its own arguments.
     */
    String onstar_key = StringDecoder.decode(new int[]{181,  185,  184,  162,  179,  174,  162,  130,  185,  189,  179,  184, 214}, 214);
    String save_token_to_disk = StringDecoder.decode(new int[]{253, 207, 216, 203, 142, 218, 193, 197, 203, 192, 142, 218, 193, 142, 202, 199, 221, 197, 174}, 174);
    String find_token_in_cache = StringDecoder.decode(new int[]{245, 218, 221, 215, 147, 199, 220, 216, 214, 221, 147, 218, 221, 147, 208, 210, 208, 219, 214, 147, 150, 192, 179}, 179);
    /**
     * A 14-element array with key 236, which is also its final element.
     */
    String no_cache_find = StringDecoder.decode(new int[]{162, 131, 204, 143, 141, 143, 132, 137, 204, 138, 133, 130, 136, 236}, 236);
    String ready_to_init = StringDecoder.decode(new int[]{171, 188, 184, 189, 160, 249, 173, 182, 249, 176, 183, 176, 173, 249, 173, 177, 188, 249, 252, 170, 249, 252, 170, 217}, 217);
    String onstar_get_status = StringDecoder.decode(new int[]{91, 13, 68, 91, 13, 82, 126}, 126);
    /**
     * A 9-element array with key 86.
     */
    String not_init = StringDecoder.decode(new int[]{56, 57, 34, 118, 63, 56, 63, 34, 86}, 86);
    String show_with_timeout = StringDecoder.decode(new int[]{12, 90, 9, 90, 65, 70, 94, 9, 94, 64, 93, 65, 9, 93, 64, 68, 76, 70, 92, 93, 19, 9, 12, 79, 41}, 41);
    String no_init_and_wait = StringDecoder.decode(new int[]{64, 22, 69, 11, 10, 69, 12, 11, 12, 17, 69, 4, 11, 1, 69, 18, 4, 12, 17, 101}, 101);
    String delay_run_show = StringDecoder.decode(new int[]{220, 138, 217, 157, 156, 149, 152, 128, 217, 139, 140, 151, 217, 138, 145, 150, 142, 217, 220, 138, 217, 220, 138, 249}, 249);
    String load_and_wait = StringDecoder.decode(new int[]{57, 111, 60, 112, 115, 125, 120, 60, 125, 114, 120, 60, 107, 125, 117, 104, 28}, 28);
    String load_and_timeout = StringDecoder.decode(new int[]{248, 174, 253, 177, 178, 188, 185, 253, 188, 179, 185, 253, 169, 180, 176, 184, 178, 168, 169, 221}, 221);
    String can_not_find_adunitId = StringDecoder.decode(new int[]{252, 170, 249, 186, 184, 183, 249, 183, 182, 173, 249, 191, 176, 183, 189, 249, 184, 189, 172, 183, 176, 173, 144, 189, 227, 249, 252, 170, 226, 217}, 217);
    /**
     * A 17-element array with key 142.
     */
    String on_ad_loaded = StringDecoder.decode(new int[]{171, 253, 174, 225, 224, 207, 234, 194, 225, 239, 234, 235, 234, 174, 171, 253, 142}, 142);
    String on_ad_displayed = StringDecoder.decode(new int[]{80, 6, 85, 26, 27, 52, 17, 49, 28, 6, 5, 25, 20, 12, 16, 17, 85, 80, 6, 117}, 117);
    String on_ad_hidden = StringDecoder.decode(new int[]{0, 86, 5, 74, 75, 100, 65, 109, 76, 65, 65, 64, 75, 5, 0, 86, -219}, 37);
    /**
     * An 18-element array with key 109.
     */
    String on_ad_clicked = StringDecoder.decode(new int[]{72, 30, 77, 2, 3, 44, 9, 46, 1, 4, 14, 6, 8, 9, 77, 72, 30, 109}, 109);
    String on_ad_load_failed = StringDecoder.decode(new int[]{9, 95, 12, 67, 66, 109, 72, 96, 67, 77, 72, 106, 77, 69, 64, 73, 72, 12, 9, 95, 12, 9, 72, 12, 9, 95, 44}, 44);
    String on_ad_display_failed = StringDecoder.decode(new int[]{30, 72, 27, 84, 85, 122, 95, 127, 82, 72, 75, 87, 90, 66, 125, 90, 82, 87, 94, 95, 27, 30, 72, 27, 30, 95, 27, 30, 72, 59}, 59);
    /**
     * Ends the run of twenty-two with a 25-element array and key 242.
     */
    String on_state_changed = StringDecoder.decode(new int[]{157, 156, 161, 134, 147, 134, 151, 177, 154, 147, 156, 149, 151, 150, 210, 223, 210, 215, 129, 210, 223, 210, 215, 144, 242}, 242);

    /**
     * First of a two-field group; a 28-element array with key 50.
     */
    String ready_to_init_banner = StringDecoder.decode(new int[]{64, 87, 83, 86, 75, 18, 70, 93, 18, 91, 92, 91, 70, 18, 70, 90, 87, 18, 80, 83, 92, 92, 87, 64, 18, 23, 65, 50}, 50);
    /**
     * A 7-element array with key 90; short arrays and long ones take part in initialization in the
     * same way.
     */
    String vis = StringDecoder.decode(new int[]{44, 51, 41, 96, 127, 62, 90}, 90);

    /**
     * Starts a group of seven ending at onBannerShow; this call passes a 14-element array with key
     * 237.
     */
    String onAdLoaded = StringDecoder.decode(new int[]{200, 158, 205, 130, 131, 172, 137, 161, 130, 140, 137, 136, 137, 237}, 237);
    String onAdDisplayed = StringDecoder.decode(new int[]{19, 69, 22, 89, 88, 119, 82, 114, 95, 69, 70, 90, 87, 79, 83, 82, 54}, 54);
    String onAdHidden = StringDecoder.decode(new int[]{177, 231, 180, 251, 250, 213, 240, 220, 253, 240, 240, 241, 250, 148}, 148);
    String onBannerFailed = StringDecoder.decode(new int[]{76, 26, 73, 6, 7, 43, 8, 7, 7, 12, 27, 47, 8, 0, 5, 12, 13, 73, 76, 13, 73, 76, 26, 105}, 105);
    String onAdDisplayFailed = StringDecoder.decode(new int[]{150, 192, 147, 220, 221, 242, 215, 247, 218, 192, 195, 223, 210, 202, 245, 210, 218, 223, 214, 215, 179}, 179);
    String onBannerClicked = StringDecoder.decode(new int[]{107, 61, 110, 33, 32, 12, 47, 32, 32, 43, 60, 13, 34, 39, 45, 37, 43, 42, 78}, 78);
    String onBannerShow = StringDecoder.decode(new int[]{191, 233, 186, 245, 244, 216, 251, 244, 244, 255, 232, 201, 242, 245, 237, 154}, 154);

    /**
     * Stands alone; a 17-element array with key 163.
     */
    String onAdCollapsed = StringDecoder.decode(new int[]{134, 208, 131, 204, 205, 226, 199, 224, 204, 207, 207, 194, 211, 208, 198, 199, 163}, 163);

    /**
     * Long literals such as this one are written on a single line; only the argument values matter
     * to the call.
     */
    String set_rect_size = StringDecoder.decode(new int[]{29, 75, 24, 75, 93, 76, 24, 74, 93, 91, 76, 24, 75, 81, 66, 93, 24, 99, 29, 94, 20, 29, 94, 101, 24, 89, 76, 24, 99, 29, 94, 20, 29, 94, 101, 56}, 56);
    /**
     * A 16-element array with key 112.
     */
    String set_color = StringDecoder.decode(new int[]{85, 3, 80, 3, 21, 4, 80, 19, 31, 28, 31, 2, 80, 85, 20, 112}, 112);


    /**
     * This pair and the three pairs after it are each split off by blank lines; every field still
     * gets its own separate decode call.
     */
    String banner_is_hiding_and_show = StringDecoder.decode(new int[]{202, 201, 198, 198, 205, 218, 136, 193, 219, 136, 192, 193, 204, 193, 198, 207, 136, 201, 198, 204, 136, 219, 192, 199, 223, 136, 141, 204, 168}, 168);
    String banner_is_showing_and_skip = StringDecoder.decode(new int[]{137, 138, 133, 133, 142, 153, 203, 130, 152, 203, 152, 131, 132, 156, 130, 133, 140, 203, 138, 133, 143, 203, 152, 128, 130, 155, 203, 206, 143, 235}, 235);

    /**
     * Another field that differs from a neighbour by one name fragment; field names are unique
     * within the interface, and a duplicate would not compile.
     */
    String banner_with_pos_is_hiding_and_show = StringDecoder.decode(new int[]{27, 24, 23, 23, 28, 11, 89, 14, 16, 13, 17, 89, 9, 22, 10, 89, 16, 10, 89, 17, 16, 29, 16, 23, 30, 89, 24, 23, 29, 89, 10, 17, 22, 14, 89, 81, 92, 31, 85, 89, 92, 31, 85, 89, 92, 31, 85, 89, 92, 31, 80, 121}, 121);
    String banner_with_pos_is_showing_and_skip = StringDecoder.decode(new int[]{72, 75, 68, 68, 79, 88, 10, 93, 67, 94, 66, 10, 90, 69, 89, 10, 67, 89, 10, 89, 66, 69, 93, 67, 68, 77, 10, 75, 68, 78, 10, 89, 65, 67, 90, 10, 2, 15, 76, 6, 10, 15, 76, 6, 10, 15, 76, 6, 10, 15, 76, 3, 42}, 42);

    /**
     * As with the other pairs, the two fields here are unrelated at run time; either can be edited
     * alone.
     */
    String banner_is_showing_and_hide = StringDecoder.decode(new int[]{220, 223, 208, 208, 219, 204, 158, 215, 205, 158, 205, 214, 209, 201, 215, 208, 217, 158, 223, 208, 218, 158, 214, 215, 218, 219, 190}, 190);
    String banner_is_hiding_and_skip = StringDecoder.decode(new int[]{33, 34, 45, 45, 38, 49, 99, 42, 48, 99, 43, 42, 39, 42, 45, 36, 99, 34, 45, 39, 99, 48, 40, 42, 51, 67}, 67);

    /**
     * Alone between blank lines; a 12-element array with key 91.
     */
    String banner_inter_replace = StringDecoder.decode(new int[]{56, 52, 54, 117, 126, 40, 117, 56, 52, 41, 62, 91}, 91);

    /**
     * Two-field group; each of the two calls gets its own array literal and key.
     */
    String show_collapsible_banner = StringDecoder.decode(new int[]{51, 40, 47, 55, 96, 35, 47, 44, 44, 33, 48, 51, 41, 34, 44, 37, 96, 34, 33, 46, 46, 37, 50, 96, 109, 96, 101, 51, 64}, 64);
    String show_collapsible_banner_size = StringDecoder.decode(new int[]{59, 32, 39, 63, 104, 43, 39, 36, 36, 41, 56, 59, 33, 42, 36, 45, 104, 42, 41, 38, 38, 45, 58, 104, 101, 104, 63, 114, 109, 44, 100, 104, 32, 114, 104, 109, 44, 72}, 72);

    /**
     * Starts a group of seven whose names share a common prefix; each field still has its own
     * call, and the shared prefix has no effect on its value.
     */
    String collapsible_onAdClicked = StringDecoder.decode(new int[]{70, 16, 67, 78, 67, 32, 12, 15, 15, 2, 19, 16, 10, 1, 15, 6, 67, 78, 67, 12, 13, 34, 7, 32, 15, 10, 0, 8, 6, 7, 99}, 99);
    String collapsible_onAdClosed = StringDecoder.decode(new int[]{1, 87, 4, 9, 4, 103, 75, 72, 72, 69, 84, 87, 77, 70, 72, 65, 4, 9, 4, 75, 74, 101, 64, 103, 72, 75, 87, 65, 64, 36}, 36);
    String collapsible_onAdFailedToLoad = StringDecoder.decode(new int[]{183, 225, 178, 191, 178, 209, 253, 254, 254, 243, 226, 225, 251, 240, 254, 247, 178, 191, 178, 253, 252, 211, 246, 212, 243, 251, 254, 247, 246, 198, 253, 222, 253, 243, 246, 178, 191, 178, 183, 246, 168, 183, 225, 146}, 146);
    String collapsible_onAdImpression = StringDecoder.decode(new int[]{153, 207, 156, 145, 156, 255, 211, 208, 208, 221, 204, 207, 213, 222, 208, 217, 156, 145, 156, 211, 210, 253, 216, 245, 209, 204, 206, 217, 207, 207, 213, 211, 210, 188}, 188);
    String collapsible_onAdLoaded = StringDecoder.decode(new int[]{37, 115, 32, 45, 32, 67, 111, 108, 108, 97, 112, 115, 105, 98, 108, 101, 32, 45, 32, 111, 110, 65, 100, 76, 111, 97, 100, 101, 100, 0}, 0);
    String collapsible_onAdOpened = StringDecoder.decode(new int[]{98, 52, 103, 106, 103, 4, 40, 43, 43, 38, 55, 52, 46, 37, 43, 34, 103, 106, 103, 40, 41, 6, 35, 8, 55, 34, 41, 34, 35, 71}, 71);
    String collapsible_onAdSwipeGestureClicked = StringDecoder.decode(new int[]{126, 40, 123, 118, 123, 24, 52, 55, 55, 58, 43, 40, 50, 57, 55, 62, 123, 118, 123, 52, 53, 26, 63, 8, 44, 50, 43, 62, 28, 62, 40, 47, 46, 41, 62, 24, 55, 50, 56, 48, 62, 63, 91}, 91);

    /**
     * Starts a group of nine fields ending at inter_onInterstitialAdVideoError; this one passes a
     * 30-element array with key 55.
     */
    String inter_ready_to_init = StringDecoder.decode(new int[]{69, 82, 86, 83, 78, 23, 67, 88, 23, 94, 89, 94, 67, 23, 67, 95, 82, 23, 94, 89, 67, 82, 69, 23, 18, 68, 23, 18, 68, 55}, 55);
    String inter_add_pair = StringDecoder.decode(new int[]{231, 224, 250, 235, 252, 174, 239, 234, 234, 174, 254, 239, 231, 252, 174, 171, 253, 174, 171, 253, 142}, 142);
    String inter_init_ad = StringDecoder.decode(new int[]{29, 26, 0, 17, 6, 84, 29, 26, 29, 0, 84, 21, 16, 84, 81, 7, 116}, 116);
    String inter_onAdLoaded = StringDecoder.decode(new int[]{12, 90, 9, 70, 71, 104, 77, 101, 70, 72, 77, 76, 77, 9, 12, 90, 41}, 41);
    String inter_onInterstitialAdClicked = StringDecoder.decode(new int[]{212, 130, 209, 158, 159, 184, 159, 133, 148, 131, 130, 133, 152, 133, 152, 144, 157, 176, 149, 178, 157, 152, 146, 154, 148, 149, 209, 212, 130, 241}, 241);
    String inter_onAdDisplayed = StringDecoder.decode(new int[]{32, 118, 37, 106, 107, 68, 97, 65, 108, 118, 117, 105, 100, 124, 96, 97, 37, 32, 118, 5}, 5);
    String inter_onAdHidden = StringDecoder.decode(new int[]{61, 107, 56, 119, 118, 89, 124, 80, 113, 124, 124, 125, 118, 56, 61, 107, 24}, 24);
    String inter_onInterstitialAdLoadFail = StringDecoder.decode(new int[]{152, 206, 157, 210, 211, 244, 211, 201, 216, 207, 206, 201, 212, 201, 212, 220, 209, 252, 217, 241, 210, 220, 217, 251, 220, 212, 209, 157, 152, 206, 157, 152, 217, 157, 152, 206, 189}, 189);
    String inter_onInterstitialAdVideoError = StringDecoder.decode(new int[]{95, 9, 90, 21, 20, 51, 20, 14, 31, 8, 9, 14, 19, 14, 19, 27, 22, 59, 30, 44, 19, 30, 31, 21, 63, 8, 8, 21, 8, 90, 95, 9, 90, 95, 30, 90, 95, 9, 122}, 122);

    /**
     * A 25-element array with key 195; here too, ",195" has no space before the key.
     */
    String ready_to_init_max = StringDecoder.decode(new int[]{177, 166, 162, 167, 186, 227, 183, 172, 227, 170, 173, 170, 183, 227, 183, 171, 166, 227, 174, 162, 187, 227, 230, 176, 195},195);

    /**
     * Starts a group of seven ending at setAppOpenShowForMoveToForeground; this call passes an
     * 11-element array with key 152.
     */
    String cmp_gdpr = StringDecoder.decode(new int[]{251, 245, 232, 184, 181, 184, 255, 252, 232, 234, 152}, 152);
    String cmp_no_gdpr = StringDecoder.decode(new int[]{13, 3, 30, 78, 67, 78, 0, 1, 78, 9, 10, 30, 28, 110}, 110);
    String appopen_move = StringDecoder.decode(new int[]{44, 61, 61, 34, 61, 40, 35, 109, 96, 109, 32, 34, 59, 40, 119, 104, 47, 119, 104, 43, 77}, 77);
    String max_init_finish = StringDecoder.decode(new int[]{189, 177, 168, 240, 185, 190, 185, 164, 240, 182, 185, 190, 185, 163, 184, 208}, 208);
    String max_key_not_set = StringDecoder.decode(new int[]{251, 247, 238, 182, 253, 243, 239, 182, 255, 229, 182, 248, 249, 226, 182, 229, 243, 226, 150}, 150);
    String hasSupportAdmob = StringDecoder.decode(new int[]{240, 249, 235, 203, 237, 232, 232, 247, 234, 236, 217, 252, 245, 247, 250, 152}, 152);
    String setAppOpenShowForMoveToForeground = StringDecoder.decode(new int[]{170, 188, 173, 152, 169, 169, 150, 169, 188, 183, 138, 177, 182, 174, 159, 182, 171, 148, 182, 175, 188, 141, 182, 159, 182, 171, 188, 190, 171, 182, 172, 183, 189, 249, 244, 249, 252, 187, 227, 252, 191, 217}, 217);

    /**
     * The name starts with an uppercase letter, as Builder, Max_New_Api and others below do; Java
     * field names are case-sensitive, so this is an ordinary field like the rest.
     */
    String AppLovinSdkInitializationConfiguration =
            StringDecoder.decode(new int[]{156, 144, 146, 209, 158, 143, 143, 147, 144, 137, 150, 145, 209, 140, 155, 148, 209, 190, 143, 143, 179, 144, 137, 150, 145, 172, 155, 148, 182, 145, 150, 139, 150, 158, 147, 150, 133, 158, 139, 150, 144, 145, 188, 144, 145, 153, 150, 152, 138, 141, 158, 139, 150, 144, 145, 255}, 255);

    /**
     * An 8-element array with key 248.
     */
    String Builder = StringDecoder.decode(new int[]{186, 141, 145, 148, 156, 157, 138, 248}, 248);
    String Max_New_Api = StringDecoder.decode(new int[]{192, 199, 192, 221, 137, 196, 200, 209, 137, 222, 192, 221, 193, 137, 199, 204, 222, 137, 200, 217, 192, 169}, 169);
    String Max_Old_Api = StringDecoder.decode(new int[]{132, 131, 132, 153, 205, 128, 140, 149, 205, 154, 132, 153, 133, 205, 130, 129, 137, 205, 140, 157, 132, 237}, 237);
    String AdRequest = StringDecoder.decode(new int[]{164, 168, 170, 233, 160, 168, 168, 160, 171, 162, 233, 166, 169, 163, 181, 168, 174, 163, 233, 160, 170, 180, 233, 166, 163, 180, 233, 134, 163, 149, 162, 182, 178, 162, 180, 179, 199}, 199);

    /**
     * Indented with eight spaces instead of twelve; indentation has no effect on the declaration.
     */
    String please_initialize_first =
        StringDecoder.decode(new int[]{84, 72, 65, 69, 87, 65, 4, 77, 74, 77, 80, 77, 69, 72, 77, 94, 65, 4, 77, 80, 4, 66, 77, 86, 87, 80, 36}, 36);

    /**
     * A 25-element array with key 13, which is also its final element.
     */
    String adUnitId_cannot_be_empty = StringDecoder.decode(new int[]{108, 105, 88, 99, 100, 121, 68, 105, 45, 110, 108, 99, 99, 98, 121, 45, 111, 104, 45, 104, 96, 125, 121, 116, 13}, 13);

    /**
     * Starts a group of three; this one and the long one two fields below are separate calls with
     * unrelated arrays.
     */
    String load_native_ad_failed_null_view = StringDecoder.decode(new int[]{173, 174, 160, 165, 225, 175, 160, 181, 168, 183, 164, 225, 160, 165, 225, 167, 160, 168, 173, 164, 165, 237, 225, 175, 180, 173, 173, 225, 183, 168, 164, 182, 193}, 193);
    String binder_parameter_error = StringDecoder.decode(new int[]{184, 179, 180, 190, 191, 168, 250, 170, 187, 168, 187, 183, 191, 174, 191, 168, 250, 191, 168, 168, 181, 168, 218}, 218);
    String show_manual_native_ad_failed_binder_parameter_error = StringDecoder.decode(new int[]{6, 29, 26, 2, 85, 24, 20, 27, 0, 20, 25, 85, 27, 20, 1, 28, 3, 16, 85, 20, 17, 85, 19, 20, 28, 25, 16, 17, 89, 85, 23, 28, 27, 17, 16, 7, 85, 5, 20, 7, 20, 24, 16, 1, 16, 7, 85, 16, 7, 7, 26, 7, 117}, 117);


    /**
     * The double space after "=" is whitespace only; a 10-element array with key 113.
     */
    String onstarMAX_LOG_TAG =  StringDecoder.decode(new int[]{62, 31, 2, 5, 16, 3, 60, 16, 9, 113},113);


    /**
     * Alone between blank lines; a 7-element array with key 221.
     */
    String native_ad_type = StringDecoder.decode(new int[]{179, 188, 169, 180, 171, 184, 221}, 221);

    /**
     * Here the key sits on its own line after a leading comma; this layout, repeated through
     * onRewardedVideoCompleted, is still a single call with two arguments.
     */
    String ready_to_init_the_reward =
            StringDecoder.decode(new int[]{186, 173, 169, 172, 177, 232, 188, 167, 232, 161, 166, 161, 188, 232, 188, 160, 173, 232, 186, 173, 191, 169, 186, 172, 232, 200}
                    , 200);
    String reward_add_pair = StringDecoder.decode(new int[]{14, 25, 11, 29, 14, 24, 92, 29, 24, 24, 92, 12, 29, 21, 14, 92, 124}
            , 124);
    String reward_init_ad = StringDecoder.decode(new int[]{161, 182, 164, 178, 161, 183, 243, 186, 189, 186, 167, 243, 178, 183, 243, 211}
            , 211);
    /**
     * Same split layout as the field above; the key 4 on the next line is the call's second
     * argument.
     */
    String onRewardedVideoAdLoaded = StringDecoder.decode(new int[]{36, 107, 106, 86, 97, 115, 101, 118, 96, 97, 96, 82, 109, 96, 97, 107, 69, 96, 72, 107, 101, 96, 97, 96, 36, 4}
            , 4);
    String onRewardedVideoAdFailed = StringDecoder.decode(new int[]{135, 200, 201, 245, 194, 208, 198, 213, 195, 194, 195, 241, 206, 195, 194, 200, 230, 195, 225, 198, 206, 203, 194, 195, 135, 167}
            , 167);
    String onRewardedVideoStarted = StringDecoder.decode(new int[]{137, 198, 199, 251, 204, 222, 200, 219, 205, 204, 205, 255, 192, 205, 204, 198, 250, 221, 200, 219, 221, 204, 205, 137, 169}
            , 169);
    String onRewardedVideoCompleted = StringDecoder.decode(new int[]{36, 107, 106, 86, 97, 115, 101, 118, 96, 97, 96, 82, 109, 96, 97, 107, 71, 107, 105, 116, 104, 97, 112, 97, 96, 36, 4}
            , 4);

    /**
     * A 14-element array with key 224.
     */
    String onAdClicked = StringDecoder.decode(new int[]{192, 143, 142, 161, 132, 163, 140, 137, 131, 139, 133, 132, 192, 224}, 224);

    /**
     * Starts a group of eleven fields ending at npa; each has a single-line call.
     */
    String get_attribution_info = StringDecoder.decode(new int[]{131, 129, 144, 196, 133, 144, 144, 150, 141, 134, 145, 144, 141, 139, 138, 196, 173, 138, 130, 139, 222, 228}, 228);
    String ready_to_start_with = StringDecoder.decode(new int[]{137, 158, 154, 159, 130, 219, 143, 148, 219, 136, 143, 154, 137, 143, 219, 140, 146, 143, 147, 219, 251}, 251);
    String get_adjust_callback = StringDecoder.decode(new int[]{244, 246, 231, 179, 242, 247, 249, 230, 224, 231, 179, 240, 242, 255, 255, 241, 242, 240, 248, 169, 147}, 147);
    String save_attr_data = StringDecoder.decode(new int[]{10, 24, 15, 28, 89, 24, 13, 13, 11, 89, 29, 24, 13, 24, 121}, 121);
    String read_data_from_local_shared = StringDecoder.decode(new int[]{159, 136, 140, 137, 205, 137, 140, 153, 140, 205, 139, 159, 130, 128, 205, 129, 130, 142, 140, 129, 205, 190, 133, 140, 159, 136, 137, 205, 237}, 237);
    String init_adjust_exception_missing = StringDecoder.decode(new int[]{219, 220, 219, 198, 146, 211, 214, 216, 199, 193, 198, 146, 215, 202, 209, 215, 194, 198, 219, 221, 220, 158, 146, 223, 219, 193, 193, 219, 220, 213, 146, 178}, 178);
    String log_tag_onstaradjust = StringDecoder.decode(new int[]{88, 121, 100, 99, 118, 101, 86, 115, 125, 98, 100, 99, 23}, 23);
    /**
     * A 7-element array with key 64.
     */
    String adjust = StringDecoder.decode(new int[]{33, 36, 42, 53, 51, 52, 64}, 64);
    String google_dma = StringDecoder.decode(new int[]{209, 217, 217, 209, 218, 211, 233, 210, 219, 215, 182}, 182);
    /**
     * Two of the shortest arrays in this group, this one and npa below, each have 4 elements, with
     * keys 254 and 246.
     */
    String eea = StringDecoder.decode(new int[]{155, 155, 159, 254}, 254);
    String npa = StringDecoder.decode(new int[]{152, 134, 151, 246}, 246);

    String filename_quavitro_adjust = StringDecoder.decode(new int[]{211, 210, 207, 200, 221, 206, 207, 216, 215, 227, 221, 216, 214, 201, 207, 200, 188}, 188);
    /**
     * A 7-element array with key 53, paired with the field above it.
     */
    String key_adjust = StringDecoder.decode(new int[]{116, 113, 127, 96, 102, 97, 53}, 53);


    /**
     * Starts a two-field group; both fields are initialized independently of the ones above.
     */
    String log_tag_third_upload_logger = StringDecoder.decode(new int[]{83, 114, 111, 104, 125, 110, 72, 116, 117, 110, 120, 73, 108, 112, 115, 125, 120, 80, 115, 123, 123, 121, 110, 28}, 28);
    String init_adjust_third_upload_logger_with = StringDecoder.decode(new int[]{215, 158, 153, 158, 131, 215, 182, 147, 157, 130, 132, 131, 163, 159, 158, 133, 147, 162, 135, 155, 152, 150, 147, 187, 152, 144, 144, 146, 133, 215, 128, 158, 131, 159, 215, 247}, 247);

    /**
     * Alone; a 15-element array with key 133.
     */
    String onstarLOG_TAG = StringDecoder.decode(new int[]{202, 235, 246, 241, 228, 247, 195, 236, 247, 224, 231, 228, 246, 224, 133}, 133);

    /**
     * Alone; a 10-element array with key 76.
     */
    String top5price = StringDecoder.decode(new int[]{56, 35, 60, 121, 60, 62, 37, 47, 41, 76}, 76);


    /**
     * Starts a group of five fields whose arrays all have 26 elements, with keys 9, 125, 59, 121
     * and 185; equal array lengths do not tie their values together in this code, so each can be
     * edited alone.
     */
    String adLTV_OneDay_Top10Percent = StringDecoder.decode(new int[]{72, 109, 69, 93, 95, 86, 70, 103, 108, 77, 104, 112, 86, 93, 102, 121, 56, 57, 89, 108, 123, 106, 108, 103, 125, 9}, 9);
    String adLTV_OneDay_Top20Percent = StringDecoder.decode(new int[]{60, 25, 49, 41, 43, 34, 50, 19, 24, 57, 28, 4, 34, 41, 18, 13, 79, 77, 45, 24, 15, 30, 24, 19, 9, 125}, 125);
    String adLTV_OneDay_Top30Percent = StringDecoder.decode(new int[]{122, 95, 119, 111, 109, 100, 116, 85, 94, 127, 90, 66, 100, 111, 84, 75, 8, 11, 107, 94, 73, 88, 94, 85, 79, 59}, 59);
    String adLTV_OneDay_Top40Percent = StringDecoder.decode(new int[]{56, 29, 53, 45, 47, 38, 54, 23, 28, 61, 24, 0, 38, 45, 22, 9, 77, 73, 41, 28, 11, 26, 28, 23, 13, 121}, 121);
    String adLTV_OneDay_Top50Percent = StringDecoder.decode(new int[]{248, 221, 245, 237, 239, 230, 246, 215, 220, 253, 216, 192, 230, 237, 214, 201, 140, 137, 233, 220, 203, 218, 220, 215, 205, 185}, 185);

    /**
     * Starts a group of five ending at filename_firebase; each call takes its own array and key.
     */
    String total_ads_revenue_001 = StringDecoder.decode(new int[]{28, 39, 60, 41, 36, 23, 9, 44, 59, 23, 26, 45, 62, 45, 38, 61, 45, 23, 120, 120, 121, 72}, 72);
    String last_date = StringDecoder.decode(new int[]{216, 217, 196, 195, 214, 197, 196, 211, 220, 232, 219, 214, 196, 195, 211, 214, 195, 210, 183}, 183);
    String date_total_revenue = StringDecoder.decode(new int[]{213, 212, 201, 206, 219, 200, 201, 222, 209, 229, 222, 219, 206, 223, 229, 206, 213, 206, 219, 214, 186}, 186);
    String loop_total_revenue = StringDecoder.decode(new int[]{243, 242, 239, 232, 253, 238, 239, 248, 247, 195, 240, 243, 243, 236, 195, 232, 243, 232, 253, 240, 156}, 156);
    String filename_firebase = StringDecoder.decode(new int[]{223, 222, 195, 196, 209, 194, 195, 212, 219, 239, 214, 217, 194, 213, 210, 209, 195, 213, 176}, 176);

    /**
     * Alone between blank lines.
     */
    String initFirebaseThirdUploadLogger = StringDecoder.decode(new int[]{253, 180, 179, 180, 169, 253, 155, 180, 175, 184, 191, 188, 174, 184, 137, 181, 180, 175, 185, 136, 173, 177, 178, 188, 185, 145, 178, 186, 186, 184, 175, 221}, 221);

    /**
     * Starts a group of five ending at top5PriceSize.
     */
    String readyToInit = StringDecoder.decode(new int[]{158, 137, 141, 136, 149, 204, 152, 131, 204, 133, 130, 133, 152, 204, 152, 132, 137, 204, 236}, 236);
    String initValueFail = StringDecoder.decode(new int[]{97, 102, 97, 124, 40, 124, 96, 109, 40, 126, 105, 100, 125, 109, 40, 110, 105, 97, 100, 40, 40, 8}, 8);
    String incRevenue = StringDecoder.decode(new int[]{25, 30, 19, 80, 2, 21, 6, 21, 30, 5, 21, 80, 112}, 112);
    String incRevenueSave = StringDecoder.decode(new int[]{67, 68, 73, 10, 88, 79, 92, 79, 68, 95, 79, 10, 89, 75, 92, 79, 42}, 42);
    String top5PriceSize = StringDecoder.decode(new int[]{161, 186, 165, 224, 133, 167, 188, 182, 176, 251, 166, 188, 175, 176, 239, 245, 213}, 213);

    /**
     * A 6-element array with key 111, alone between blank lines.
     */
    String sendEvent = StringDecoder.decode(new int[]{28, 10, 1, 11, 79, 111}, 111);

    /**
     * A 13-element array with key 82.
     */
    String subscription = StringDecoder.decode(new int[]{33, 39, 48, 33, 49, 32, 59, 34, 38, 59, 61, 60, 82}, 82);
    /**
     * An 11-element array with key 158.
     */
    String dateFormat = StringDecoder.decode(new int[]{231, 231, 231, 231, 179, 211, 211, 179, 250, 250, 158}, 158);
    /**
     * A 4-element array with key 49, last of a group of three.
     */
    String usd = StringDecoder.decode(new int[]{100, 98, 117, 49}, 49);

    /**
     * LOG_TAG, this field and LOG_TAG_2 are three separate fields with separate arrays; the suffix
     * is the only thing that keeps their names apart in the interface's single namespace.
     */
    String LOG_TAG_1 = StringDecoder.decode(new int[]{243, 210, 207, 200, 221, 206, 250, 213, 206, 217, 222, 221, 207, 217, 243, 210, 208, 213, 210, 217, 236, 221, 206, 221, 209, 207, 188}, 188);
    /**
     * A 9-element array with key 132.
     */
    String TRY_FETCH = StringDecoder.decode(new int[]{240, 246, 253, 194, 225, 240, 231, 236, 132}, 132);
    String CONFIG_PARAMS_UPDATED = StringDecoder.decode(new int[]{193, 237, 236, 228, 235, 229, 162, 242, 227, 240, 227, 239, 241, 162, 247, 242, 230, 227, 246, 231, 230, 184, 162, 130}, 130);
    String CONFIG_PARAMS_ADD = StringDecoder.decode(new int[]{170, 134, 135, 143, 128, 142, 201, 153, 136, 155, 136, 132, 154, 201, 136, 141, 141, 201, 233}, 233);
    String FETCH_ONLINE_PARAMS_FAIL_RETRY = StringDecoder.decode(new int[]{208, 211, 194, 213, 222, 150, 217, 216, 218, 223, 216, 211, 150, 198, 215, 196, 215, 219, 197, 150, 208, 215, 223, 218, 150, 215, 216, 210, 150, 196, 211, 194, 196, 207, 150, 215, 208, 194, 211, 196, 150, 131, 150, 197, 211, 213, 217, 216, 210, 197, 150, 196, 211, 194, 196, 207, 150, 226, 223, 219, 211, 150, 182}, 182);
    String FETCH_ONLINE_PARAMS_FAIL = StringDecoder.decode(new int[]{62, 61, 44, 59, 48, 120, 55, 54, 52, 49, 54, 61, 120, 40, 57, 42, 57, 53, 43, 120, 62, 57, 49, 52, 120, 57, 54, 60, 120, 42, 61, 44, 42, 33, 120, 57, 52, 52, 88}, 88);

    /**
     * Starts a group of five ending at AND_UPLOAD, two of which use the split two-line layout.
     */
    String ONSTAR_FIREBASE_PUSH_LOG_TAG = StringDecoder.decode(new int[]{215, 246, 235, 236, 249, 234, 222, 241, 234, 253, 250, 249, 235, 253, 200, 237, 235, 240, 152}, 152);
    String READY_TO_INIT_ONSTAR_SDK_PUSH =
            StringDecoder.decode(new int[]{64, 87, 83, 86, 75, 18, 70, 93, 18, 91, 92, 91, 70, 18, 125, 92, 65, 70, 83, 64, 97, 118, 121, 98, 71, 65, 90, 50}, 50);
    String FETCHING_FCM_REGISTRATION_TOKEN_FAILED =
            StringDecoder.decode(new int[]{234, 201, 216, 207, 196, 197, 194, 203, 140, 234, 239, 225, 140, 222, 201, 203, 197, 223, 216, 222, 205, 216, 197, 195, 194, 140, 216, 195, 199, 201, 194, 140, 202, 205, 197, 192, 201, 200, 172}, 172);
    String TOKEN_IS =
            StringDecoder.decode(new int[]{8, 19, 23, 25, 18, 92, 21, 15, 92, 124}, 124);
    String AND_UPLOAD =
            StringDecoder.decode(new int[]{145, 208, 223, 213, 145, 196, 193, 221, 222, 208, 213, 177}, 177);

    /**
     * A 6-element array with key 83.
     */
    String TOKEN = StringDecoder.decode(new int[]{39, 60, 56, 54, 61, 83}, 83);
    /**
     * A 10-element array with key 57.
     */
    String INIT_PUSH = StringDecoder.decode(new int[]{80, 87, 80, 77, 102, 73, 76, 74, 81, 57}, 57);
    String ONSTAR_BASE_BRIDGE_LOG_TAG = StringDecoder.decode(new int[]{84, 117, 104, 111, 122, 105, 89, 122, 104, 126, 89, 105, 114, 127, 124, 126, 27}, 27);

    /**
     * Starts a group of nine ending at ON_REWARD; this call passes a 7-element array with key 159.
     */
    String UNIT_ID = StringDecoder.decode(new int[]{234, 241, 246, 235, 214, 251, 159}, 159);
    String CALLBACK_INFO = StringDecoder.decode(new int[]{250, 248, 245, 245, 251, 248, 250, 242, 208, 247, 255, 246, 153}, 153);
    /**
     * Split over two lines like most of this group; the layout does not affect the call.
     */
    String ON_REWARDED_VIDEO_AD_PLAY_START =
            StringDecoder.decode(new int[]{255, 254, 194, 245, 231, 241, 226, 244, 245, 244, 198, 249, 244, 245, 255, 209, 244, 192, 252, 241, 233, 195, 228, 241, 226, 228, 144}, 144);
    String ON_REWARDED_VIDEO_AD_PLAY_FAIL =
            StringDecoder.decode(new int[]{235, 234, 214, 225, 243, 229, 246, 224, 225, 224, 210, 237, 224, 225, 235, 197, 224, 212, 232, 229, 253, 194, 229, 237, 232, 132}, 132);
    String ON_REWARDED_VIDEO_AD_PLAY_CLOSED =
            StringDecoder.decode(new int[]{94, 95, 99, 84, 70, 80, 67, 85, 84, 85, 103, 88, 85, 84, 94, 112, 85, 97, 93, 80, 72, 114, 93, 94, 66, 84, 85, 49}, 49);
    String ON_REWARDED_VIDEO_AD_PLAY_CLICKED =
            StringDecoder.decode(new int[]{109, 108, 80, 103, 117, 99, 112, 102, 103, 102, 84, 107, 102, 103, 109, 67, 102, 82, 110, 99, 123, 65, 110, 107, 97, 105, 103, 102, 2}, 2);
    String ON_REWARDED_VIDEO_AD_LOADED =
            StringDecoder.decode(new int[]{204, 205, 241, 198, 212, 194, 209, 199, 198, 199, 245, 202, 199, 198, 204, 226, 199, 239, 204, 194, 199, 198, 199, 163}, 163);
    String ON_REWARDED_VIDEO_AD_LOAD_FAILED =
            StringDecoder.decode(new int[]{209, 208, 236, 219, 201, 223, 204, 218, 219, 218, 232, 215, 218, 219, 209, 255, 218, 242, 209, 223, 218, 248, 223, 215, 210, 219, 218, 190}, 190);
    /**
     * A 9-element array with key 248, the same key Builder uses; reuse of a key needs no
     * coordination between fields.
     */
    String ON_REWARD = StringDecoder.decode(new int[]{151, 150, 170, 157, 143, 153, 138, 156, 248}, 248);

    /**
     * Starts a group of six single-line fields ending at ON_INTERSTITIAL_AD_PLAY_FAIL.
     */
    String ON_INTERSTITIAL_AD_SHOW = StringDecoder.decode(new int[]{133, 132, 163, 132, 158, 143, 152, 153, 158, 131, 158, 131, 139, 134, 171, 142, 185, 130, 133, 157, 234}, 234);
    String ON_INTERSTITIAL_AD_CLOSE = StringDecoder.decode(new int[]{217, 216, 255, 216, 194, 211, 196, 197, 194, 223, 194, 223, 215, 218, 247, 210, 245, 218, 217, 197, 211, 182}, 182);
    String ON_INTERSTITIAL_AD_CLICK = StringDecoder.decode(new int[]{28, 29, 58, 29, 7, 22, 1, 0, 7, 26, 7, 26, 18, 31, 50, 23, 48, 31, 26, 16, 24, 115}, 115);
    String ON_INTERSTITIAL_AD_LOADED = StringDecoder.decode(new int[]{113, 112, 87, 112, 106, 123, 108, 109, 106, 119, 106, 119, 127, 114, 95, 122, 82, 113, 127, 122, 123, 122, 30}, 30);
    String ON_INTERSTITIAL_AD_LOAD_FAILED = StringDecoder.decode(new int[]{226, 227, 196, 227, 249, 232, 255, 254, 249, 228, 249, 228, 236, 225, 204, 233, 193, 226, 236, 233, 203, 236, 228, 225, 232, 233, 141}, 141);
    String ON_INTERSTITIAL_AD_PLAY_FAIL = StringDecoder.decode(new int[]{104, 105, 78, 105, 115, 98, 117, 116, 115, 110, 115, 110, 102, 107, 70, 99, 87, 107, 102, 126, 65, 102, 110, 107, 7}, 7);

    /**
     * Starts a group of fourteen ending at ON_APP_OPEN_AD_LOAD_FAILED; this call passes a
     * 12-element array with key 115.
     */
    String ON_AD_IMPRESS = StringDecoder.decode(new int[]{28, 29, 50, 23, 58, 30, 3, 1, 22, 0, 0, 115}, 115);
    /**
     * A 10-element array with key 169.
     */
    String ON_AD_CLICK = StringDecoder.decode(new int[]{198, 199, 232, 205, 234, 197, 192, 202, 194, 169}, 169);
    String ON_AD_LOADED = StringDecoder.decode(new int[]{115, 114, 93, 120, 80, 115, 125, 120, 121, 120, 28}, 28);
    String ON_AD_LOAD_FAILED = StringDecoder.decode(new int[]{213, 212, 251, 222, 246, 213, 219, 222, 252, 219, 211, 214, 223, 222, 186}, 186);
    String APP_OPEN_AD_TIMEOUT_LOG = StringDecoder.decode(new int[]{85, 68, 68, 91, 68, 81, 90, 20, 85, 80, 20, 64, 93, 89, 81, 91, 65, 64, 14, 20, 17, 71, 15, 52}, 52);
    String ON_APP_OPEN_AD_TIMEOUT = StringDecoder.decode(new int[]{26, 27, 52, 5, 5, 58, 5, 16, 27, 52, 17, 33, 28, 24, 16, 26, 0, 1, 117}, 117);
    String APP_OPEN_AD_SHOW_LOG = StringDecoder.decode(new int[]{12, 29, 29, 2, 29, 8, 3, 77, 12, 9, 77, 30, 5, 2, 26, 87, 77, 72, 30, 86, 109}, 109);
    String ON_APP_OPEN_AD_SHOW = StringDecoder.decode(new int[]{104, 105, 70, 119, 119, 72, 119, 98, 105, 70, 99, 84, 111, 104, 112, 7}, 7);
    String APP_OPEN_AD_CLOSE_LOG = StringDecoder.decode(new int[]{243, 226, 226, 253, 226, 247, 252, 178, 243, 246, 178, 241, 254, 253, 225, 247, 168, 178, 183, 225, 169, 146}, 146);
    String ON_APP_OPEN_AD_CLOSE = StringDecoder.decode(new int[]{111, 110, 65, 112, 112, 79, 112, 101, 110, 65, 100, 67, 108, 111, 115, 101, 0}, 0);
    String APP_OPEN_AD_CLICK_LOG = StringDecoder.decode(new int[]{175, 190, 190, 161, 190, 171, 160, 238, 175, 170, 238, 173, 162, 167, 173, 165, 244, 238, 235, 189, 245, 206}, 206);
    String ON_APP_OPEN_AD_CLICK = StringDecoder.decode(new int[]{82, 83, 124, 77, 77, 114, 77, 88, 83, 124, 89, 126, 81, 84, 94, 86, 61}, 61);
    String ON_APP_OPEN_AD_LOADED = StringDecoder.decode(new int[]{215, 214, 249, 200, 200, 247, 200, 221, 214, 249, 220, 244, 215, 217, 220, 221, 220, 184}, 184);
    String ON_APP_OPEN_AD_LOAD_FAILED = StringDecoder.decode(new int[]{149, 148, 187, 138, 138, 181, 138, 159, 148, 187, 158, 182, 149, 155, 158, 188, 155, 147, 150, 159, 158, 250}, 250);

    /**
     * These literals have no spaces after commas; a 19-element array with key 34.
     */
    String SET_ATTRIBUTION_INFO =
            StringDecoder.decode(new int[]{81,71,86,99,86,86,80,75,64,87,86,75,77,76,107,76,68,77,34}, 34);
    String GET_PURCHASE_ITEMS =
            StringDecoder.decode(new int[]{123,121,104,76,105,110,127,116,125,111,121,85,104,121,113,111,28}, 28);
    String GET_ONE_TIME_ITEMS =
            StringDecoder.decode(new int[]{164,166,183,140,173,166,151,170,174,166,138,183,166,174,176,195}, 195);
    String GET_SUBSCRIPTION_ITEMS =
            StringDecoder.decode(new int[]{15,13,28,59,29,10,27,11,26,1,24,28,1,7,6,33,28,13,5,27,104}, 104);
    /**
     * The blank line between "=" and the initializer is legal; the declaration continues on the
     * next non-blank line.
     */
    String ON_TRANSACTION_STATUS =

            StringDecoder.decode(new int[]{55,54,12,42,57,54,43,57,59,44,49,55,54,11,44,57,44,45,43,88}, 88);

    /**
     * Starts a group of four ending at MSG.
     */
    String ONLINE_CONFIG_COMPLETE =
            StringDecoder.decode(new int[]{15,14,12,9,14,5,35,15,14,6,9,7,35,15,13,16,12,5,20,5,96}, 96);
    String INIT_SUCCESS =
            StringDecoder.decode(new int[]{234,237,234,247,163,240,246,224,224,230,240,240,131}, 131);
    /**
     * A 10-element array with key 1.
     */
    String IS_SUCCESS =
            StringDecoder.decode(new int[]{104,114,82,116,98,98,100,114,114,1}, 1);
    /**
     * A 4-element array with key 76.
     */
    String MSG =
            StringDecoder.decode(new int[]{33,63,43,76}, 76);

    /**
     * Starts a group of four ending at ON_RESUME.
     */
    String SDK_INIT_SUCCESS =
            StringDecoder.decode(new int[]{187, 172, 163, 129, 166, 161, 188, 155, 189, 171, 171, 173, 187, 187, 200}, 200);
    String ON_APP_JUMP_CALLBACK =
            StringDecoder.decode(new int[]{220, 221, 242, 195, 195, 249, 198, 222, 195, 240, 210, 223, 223, 209, 210,208, 216, 179}, 179);
    /**
     * An 8-element array with key 179.
     */
    String ON_PAUSE =
            StringDecoder.decode(new int[]{220, 221, 227, 210, 198, 192, 214, 179}, 179);
    /**
     * A 9-element array with key 246.
     */
    String ON_RESUME =
            StringDecoder.decode(new int[]{153, 152, 164, 147, 133, 131, 155, 147, 246}, 246);

    /**
     * Starts a group of four single-line fields; this one passes a 10-element array with key 9.
     */
    String EVENT_NAME = StringDecoder.decode(new int[]{108, 127, 108, 103, 125, 71, 104, 100, 108, 9}, 9);
    /**
     * A 7-element array with key 66.
     */
    String PARAMS = StringDecoder.decode(new int[]{50, 35, 48, 35, 47, 49, 66}, 66);
    /**
     * A 9-element array with key 196.
     */
    String EVENT_TAG = StringDecoder.decode(new int[]{161, 178, 161, 170, 176, 144, 165, 163, 196}, 196);
    /**
     * A 5-element array with key 110.
     */
    String LOGS = StringDecoder.decode(new int[]{2, 1, 9, 29, 110}, 110);

    /**
     * Begins the longest unbroken run in the interface, continuing to MESSAGE; this call passes a
     * 17-element array with key 221.
     */
    String PARTNER_PARAMETER =
            StringDecoder.decode(new int[]{173,188,175,169,179,184,175,141,188,175,188,176,184,169,184,175,221}, 221);
    /**
     * An 18-element array with key 58.
     */
    String CALLBACK_PARAMETER =
            StringDecoder.decode(new int[]{89,91,86,86,88,91,89,81,106,91,72,91,87,95,78,95,72,58}, 58);
    /**
     * An 8-element array with key 159.
     */
    String REVENUE =
            StringDecoder.decode(new int[]{237,250,233,250,241,234,250,159}, 159);
    /**
     * An 11-element array with key 56.
     */
    String CALLBACK_ID =
            StringDecoder.decode(new int[]{91,89,84,84,90,89,91,83,113,92,56}, 56);
    /**
     * An 8-element array with key 50.
     */
    String ORDER_ID =
            StringDecoder.decode(new int[]{93,64,86,87,64,123,86,50}, 50);
    /**
     * A 10-element array with key 90.
     */
    String PRODUCT_ID =
            StringDecoder.decode(new int[]{42,40,53,62,47,57,46,19,62,90}, 90);
    /**
     * A 14-element array with key 38.
     */
    String PURCHASE_TOKEN =
            StringDecoder.decode(new int[]{86,83,84,69,78,71,85,67,114,73,77,67,72,38}, 38);
    /**
     * Among the shortest arrays here, 3 elements with key 235.
     */
    String JSON_EMPTY =
            StringDecoder.decode(new int[]{144,150,235}, 235);
    /**
     * The three fields from here use a double space after "=", which is whitespace only.
     */
    String ON_SHOW_PRIVACY_OPTIONS_FORM =  StringDecoder.decode(new int[]{142,143,178,137,142,150,177,147,136,151,128,130,152,174,145,149,136,142,143,146,167,142,147,140,225}, 225);
    String SHOW_PRIVACY_OPTIONS_FORM_SUCCESS =  StringDecoder.decode(new int[]{126,101,98,122,93,127,100,123,108,110,116,66,125,121,100,98,99,126,75,98,127,96,45,32,45,126,120,110,110,104,126,126,13}, 13);
    String SHOW_PRIVACY_OPTIONS_FORM_FAILED =  StringDecoder.decode(new int[]{182,173,170,178,149,183,172,179,164,166,188,138,181,177,172,170,171,182,131,170,183,168,229,232,229,163,164,172,169,160,161,197}, 197);
    /**
     * An 8-element array with key 39.
     */
    String SUCCESS = StringDecoder.decode(new int[]{84,82,68,68,66,84,84,39}, 39);
    /**
     * A 5-element array with key 146.
     */
    String CODE = StringDecoder.decode(new int[]{241,253,246,247,146}, 146);
    /**
     * The split two-line layout resumes here and runs through the rest of this long group.
     */
    String AUTO_LOGIN_SUCCESS =
            StringDecoder.decode(new int[]{71,83,82,73,106,73,65,79,72,117,83,69,69,67,85,85,38}, 38);
    String AUTO_LOGIN_FAIL =
            StringDecoder.decode(new int[]{119,99,98,121,90,121,113,127,120,80,119,127,122,22}, 22);
    String CHECK_LOGIN_SUCCESS =
            StringDecoder.decode(new int[]{138,129,140,138,130,165,134,142,128,135,186,156,138,138,140,154,154,233}, 233);
    String CHECK_LOGIN_FAIL =
            StringDecoder.decode(new int[]{190,181,184,190,182,145,178,186,180,179,155,188,180,177,221}, 221);
    String LOGIN_WITH_TYPE_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{67,64,72,70,65,120,70,91,71,123,86,95,74,110,92,86,65,76,124,90,76,76,74,92,92,47}, 47);
    String LOGIN_WITH_TYPE_ASYNC_FAIL =
            StringDecoder.decode(new int[]{72,75,67,77,74,115,77,80,76,112,93,84,65,101,87,93,74,71,98,69,77,72,36}, 36);
    String BIND_WITH_TYPE_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{62,53,50,56,11,53,40,52,8,37,44,57,29,47,37,50,63,15,41,63,63,57,47,47,92}, 92);
    String BIND_WITH_TYPE_ASYNC_FAIL =
            StringDecoder.decode(new int[]{193,202,205,199,244,202,215,203,247,218,211,198,226,208,218,205,192,229,194,202,207,163}, 163);
    String UNBIND_WITH_TYPE_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{43,48,60,55,48,58,9,55,42,54,10,39,46,59,31,45,39,48,61,13,43,61,61,59,45,45,94}, 94);
    String UNBIND_WITH_TYPE_ASYNC_FAIL =
            StringDecoder.decode(new int[]{172,183,187,176,183,189,142,176,173,177,141,160,169,188,152,170,160,183,186,159,184,176,181,217}, 217);
    String GET_USER_INFO_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{109,111,126,95,121,111,120,67,100,108,101,75,121,115,100,105,89,127,105,105,111,121,121,10}, 10);
    String GET_USER_INFO_ASYNC_FAIL =
            StringDecoder.decode(new int[]{32,34,51,18,52,34,53,14,41,33,40,6,52,62,41,36,1,38,46,43,71}, 71);
    String GET_BIND_TRANSFER_CODE_SUCCESS =
            StringDecoder.decode(new int[]{43,41,56,14,37,34,40,24,62,45,34,63,42,41,62,15,35,40,41,31,57,47,47,41,63,63,76}, 76);
    String GET_BIND_TRANSFER_CODE_FAIL =
            StringDecoder.decode(new int[]{195,193,208,230,205,202,192,240,214,197,202,215,194,193,214,231,203,192,193,226,197,205,200,164}, 164);
    String GENERATE_TRANSFER_CODE_SUCCESS =
            StringDecoder.decode(new int[]{49,51,56,51,36,55,34,51,2,36,55,56,37,48,51,36,21,57,50,51,5,35,53,53,51,37,37,86}, 86);
    String GENERATE_TRANSFER_CODE_FAIL =
            StringDecoder.decode(new int[]{149,151,156,151,128,147,134,151,166,128,147,156,129,148,151,128,177,157,150,151,180,147,155,158,242}, 242);
    String BIND_TRANSFER_CODE_SUCCESS =
            StringDecoder.decode(new int[]{200,195,196,206,254,216,203,196,217,204,207,216,233,197,206,207,249,223,201,201,207,217,217,170}, 170);
    String BIND_TRANSFER_CODE_FAIL =
            StringDecoder.decode(new int[]{226,233,238,228,212,242,225,238,243,230,229,242,195,239,228,229,198,225,233,236,128}, 128);
    String BIND_TRANSFER_CODE_AND_RE_LOGIN_SUCCESS =
            StringDecoder.decode(new int[]{141,134,129,139,187,157,142,129,156,137,138,157,172,128,139,138,174,129,139,189,138,163,128,136,134,129,188,154,140,140,138,156,156,239}, 239);
    String BIND_TRANSFER_CODE_AND_RE_LOGIN_FAIL =
            StringDecoder.decode(new int[]{190,181,178,184,136,174,189,178,175,186,185,174,159,179,184,185,157,178,184,142,185,144,179,187,181,178,154,189,181,176,220}, 220);
    String GET_SHOP_ITEMS_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{64,66,83,116,79,72,87,110,83,66,74,84,102,84,94,73,68,116,82,68,68,66,84,84,39}, 39);
    String GET_SHOP_ITEMS_ASYNC_FAIL =
            StringDecoder.decode(new int[]{231,229,244,211,232,239,240,201,244,229,237,243,193,243,249,238,227,198,225,233,236,128}, 128);
    String START_PAYMENT_SUCCESS =
            StringDecoder.decode(new int[]{184,191,170,185,191,155,170,178,166,174,165,191,152,190,168,168,174,184,184,203}, 203);
    String START_PAYMENT_FAIL =
            StringDecoder.decode(new int[]{105,110,123,104,110,74,123,99,119,127,116,110,92,123,115,118,26}, 26);
    String ONE_STEP_PAY_SUCCESS =
            StringDecoder.decode(new int[]{202,203,192,246,209,192,213,245,196,220,246,208,198,198,192,214,214,165}, 165);
    String ONE_STEP_PAY_FAIL =
            StringDecoder.decode(new int[]{103,102,109,91,124,109,120,88,105,113,78,105,97,100,8}, 8);
    String QUERY_SUBSCRIPTION_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{19,23,7,16,27,49,23,0,17,1,16,11,18,22,11,13,12,35,17,27,12,1,49,23,1,1,7,17,17,98}, 98);
    String QUERY_SUBSCRIPTION_ASYNC_FAIL =
            StringDecoder.decode(new int[]{67,71,87,64,75,97,71,80,65,81,64,91,66,70,91,93,92,115,65,75,92,81,116,83,91,94,50}, 50);
    String QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{85,81,65,86,93,107,74,65,112,77,73,65,109,80,65,73,101,87,93,74,71,119,81,71,71,65,87,87,36}, 36);
    String QUERY_ONE_TIME_ITEM_ASYNC_FAIL =
            StringDecoder.decode(new int[]{190,186,170,189,182,128,161,170,155,166,162,170,134,187,170,162,142,188,182,161,172,137,174,166,163,207}, 207);
    String SHARE_FACEBOOK_ASYNC_LOG =
            StringDecoder.decode(new int[]{115,116,110,117,58,105,114,123,104,127,92,123,121,127,120,117,117,113,91,105,99,116,121,58,111,104,118,32,63,105,58,115,119,123,125,127,86,127,116,125,110,114,32,63,126,26}, 26);
    String SHARE_FACEBOOK_ASYNC_SUCCESS =
            StringDecoder.decode(new int[]{123,96,105,122,109,78,105,107,109,106,103,103,99,73,123,113,102,107,91,125,107,107,109,123,123,8}, 8);
    String SHARE_FACEBOOK_ASYNC_FAIL =
            StringDecoder.decode(new int[]{95,68,77,94,73,106,77,79,73,78,67,67,71,109,95,85,66,79,106,77,69,64,44}, 44);
    String SHARE_FACEBOOK_ASYNC_FINISH =
            StringDecoder.decode(new int[]{86,77,68,87,64,99,68,70,64,71,74,74,78,100,86,92,75,70,5,67,76,75,76,86,77,37}, 37);
    String SHOW_APP_OPEN_WITH_TIMEOUT_LOG =
            StringDecoder.decode(new int[]{155,157,150,207,156,135,128,152,207,142,159,159,128,159,138,129,207,142,139,207,152,134,155,135,207,155,134,130,138,128,154,155,207,202,137,212,239}, 239);
    String ADAPTER_INTERFACE_IS_NULL =
            StringDecoder.decode(new int[]{125,120,125,108,104,121,110,85,114,104,121,110,122,125,127,121,60,117,111,60,114,105,112,112,28}, 28);
    String ON_SIGN_OUT_SUCCESS =
            StringDecoder.decode(new int[]{226,227,222,228,234,227,194,248,249,222,248,238,238,232,254,254,141}, 141);
    String ON_SIGN_OUT_FAILED =
            StringDecoder.decode(new int[]{225,224,221,231,233,224,193,251,250,200,239,231,226,235,234,142}, 142);
    /**
     * MSG and this field are two separate fields; their names differ and so do their arrays, an
     * 8-element one here with key 50.
     */
    String MESSAGE =  StringDecoder.decode(new int[]{95,87,65,65,83,85,87,50}, 50);

    /**
     * Starts a group of five ending at ONE.
     */
    String ONSTAR_THIRD_UPLOAD_LOGGER_LOG_TAG =
            StringDecoder.decode(new int[]{103,70,91,92,73,90,124,64,65,90,76,125,88,68,71,73,76,100,71,79,79,77,90,40}, 40);
    String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER_WITH_PRO_ID =
            StringDecoder.decode(new int[]{114,59,60,59,38,114,20,51,49,55,48,61,61,57,6,58,59,32,54,7,34,62,61,51,54,30,61,53,53,55,32,114,37,59,38,58,114,34,32,61,27,54,114,82}, 82);
    String INIT_FACEBOOK_THIRD_UPLOAD_LOGGER =
            StringDecoder.decode(new int[]{63,118,113,118,107,63,89,126,124,122,125,112,112,116,75,119,118,109,123,74,111,115,112,126,123,83,112,120,120,122,109,31}, 31);
    /**
     * An 8-element array with key 206.
     */
    String PRODUCT =
            StringDecoder.decode(new int[]{190,188,161,170,187,173,186,206}, 206);
    /**
     * The shortest array in the interface, 2 elements with key 215.
     */
    String ONE =
            StringDecoder.decode(new int[]{230,215}, 215);

    /**
     * Starts a group of nine with continuation lines indented by eight spaces; this call passes a
     * 13-element array with key 185.
     */
    String INTERSTITIAL =
        StringDecoder.decode(new int[]{208,215,205,220,203,202,205,208,205,208,216,213,185},185);
    String REWARDED_VIDEO =
        StringDecoder.decode(new int[]{25,14,28,10,25,15,14,15,52,29,2,15,14,4,107},107);
    String FACEBOOK_HAS_LOGIN_CONTINUE =
        StringDecoder.decode(new int[]{124,123,121,127,120,117,117,113,58,114,123,105,58,118,117,125,115,116,58,123,116,126,58,121,117,116,110,115,116,111,127,26},26);
    String FACEBOOK_NOT_LOGIN_READY_TO_LOGIN =
        StringDecoder.decode(new int[]{92,91,89,95,88,85,85,81,26,82,91,73,26,84,85,78,26,86,85,93,83,84,26,91,84,94,26,72,95,91,94,67,26,78,85,26,86,85,93,83,84,58},58);
    String LOGIN_FACEBOOK_SUCCESS =
        StringDecoder.decode(new int[]{74,73,65,79,72,6,64,71,69,67,68,73,73,77,6,85,83,69,69,67,85,85,6,38},38);
    String LOGIN_FACEBOOK_CANCEL =
        StringDecoder.decode(new int[]{146,145,153,151,144,222,152,159,157,155,156,145,145,149,222,152,159,151,146,222,145,144,189,159,144,157,155,146,254},254);
    String LOGIN_FACEBOOK_ERROR =
        StringDecoder.decode(new int[]{212,215,223,209,214,152,222,217,219,221,218,215,215,211,152,222,217,209,212,152,215,214,253,202,202,215,202,184},184);
    String FACEBOOK_LOGIN_USER_CANCEL =
        StringDecoder.decode(new int[]{148,147,145,151,144,157,157,153,210,158,157,149,155,156,210,133,155,134,154,210,135,129,151,128,210,145,147,156,145,151,158,242},242);
    String FACEBOOK_LOGIN_EXCEPTION =
        StringDecoder.decode(new int[]{210,213,215,209,214,219,219,223,148,216,219,211,221,218,148,195,221,192,220,148,209,204,215,209,196,192,221,219,218,148,180},180);

    /**
     * Starts a group of twenty fields ending at ONSTAR_SDK_FACEBOOK_SHARE_ACTIVITY_FINISH.
     */
    String FACEBOOK_PERMISSIONS =
        StringDecoder.decode(new int[]{173,168,191,177,180,190,130,173,175,178,187,180,177,184,221},221);
    /**
     * A 12-element array with key 228.
     */
    String ACCESS_TOKEN =
        StringDecoder.decode(new int[]{133,135,135,129,151,151,176,139,143,129,138,228},228);
    String ONSTAR_UP_FACEBOOK =
        StringDecoder.decode(new int[]{32,1,28,27,14,29,58,63,41,14,12,10,13,0,0,4,111},111);
    String GET_FACEBOOK_RETURN =
        StringDecoder.decode(new int[]{13,15,30,74,12,11,9,15,8,5,5,1,74,24,15,30,31,24,4,74,79,14,74,71,74,79,14,106},106);
    String OPEN_FACEBOOK_LOGIN_EXCEPTION =
        StringDecoder.decode(new int[]{48,47,58,49,127,57,62,60,58,61,48,48,52,127,51,48,56,54,49,127,60,62,43,60,55,127,42,49,52,49,48,40,49,127,58,39,60,58,47,43,54,48,49,95},95);
    String ONSTAR_SDK_FACEBOOK_SHARE_ACTIVITY_ON_CREATE =
        StringDecoder.decode(new int[]{179,146,143,136,157,142,175,184,183,186,157,159,153,158,147,147,151,175,148,157,142,153,189,159,136,149,138,149,136,133,220,147,146,220,191,142,153,157,136,153,252},252);
    String DEFAULT_POST_ID =
        StringDecoder.decode(new int[]{21,9,56}, 56);
    String SHARE_FACEBOOK_SUCCESS =
        StringDecoder.decode(new int[]{142,149,156,143,152,221,155,156,158,152,159,146,146,150,221,142,136,158,158,152,142,142,221,253},253);
    String SHARE_FACEBOOK_FAIL_ON_CANCEL =
        StringDecoder.decode(new int[]{45,54,63,44,59,126,56,63,61,59,60,49,49,53,126,56,63,55,50,126,49,48,29,63,48,61,59,50,94},94);
    String FACEBOOK_SHARE_WITH_USER_CANCEL =
        StringDecoder.decode(new int[]{86,81,83,85,82,95,95,91,16,67,88,81,66,85,16,71,89,68,88,16,69,67,85,66,16,83,81,94,83,85,92,48},48);
    /**
     * The extra space after String and the missing space before "=" are whitespace only.
     */
    String  SHARE_FACEBOOK_FAIL_ON_ERROR=
        StringDecoder.decode(new int[]{172,183,190,173,186,255,185,190,188,186,189,176,176,180,255,185,190,182,179,255,176,177,154,173,173,176,173,255,223},223);
    String FACEBOOK_SHARE_WITH_ERROR=
        StringDecoder.decode(new int[]{231,224,226,228,227,238,238,234,161,242,233,224,243,228,161,246,232,245,233,161,228,243,243,238,243,161,129},129);
    /**
     * Indented differently from its neighbours; this has no effect.
     */
    String ONSTAR_SDK_FACEBOOK_SHARE_ACTIVITY_ON_START=
     StringDecoder.decode(new int[]{128,161,188,187,174,189,156,139,132,137,174,172,170,173,160,160,164,156,167,174,189,170,142,172,187,166,185,166,187,182,239,160,161,239,188,187,174,189,187,207},207);
    /**
     * A 17-element array with key 89.
     */
    String HAS_SHARE_IS_TRUE=
        StringDecoder.decode(new int[]{49,56,42,10,49,56,43,60,121,48,42,121,45,43,44,60,89},89);
    /**
     * URL and url further down are distinct fields because Java names are case-sensitive; this one
     * passes a 4-element array with key 13, the other a different 4-element array with key 46.
     */
    String URL=
        StringDecoder.decode(new int[]{120,127,97,13},13);
    String READY_TO_SHARE_URL=
        StringDecoder.decode(new int[]{216,207,203,206,211,138,222,197,138,217,194,203,216,207,138,223,216,198,138,170},170);
    /**
     * Likewise separate from image below: 6 elements with key 193 here, 6 elements with key 89
     * there.
     */
    String IMAGE=
        StringDecoder.decode(new int[]{168,172,160,166,164,193},193);
    String READY_TO_SHARE_IMAGE=
        StringDecoder.decode(new int[]{146,133,129,132,153,192,148,143,192,147,136,129,146,133,192,137,141,129,135,133,224},224);
    /**
     * Separate from GET_FACEBOOK_RETURN above; this one passes a 20-element array with key 226.
     */
    String GET_FACEBOOK_RETURN_1 =
        StringDecoder.decode(new int[]{133,135,150,194,132,131,129,135,128,141,141,137,194,144,135,150,151,144,140,226},226);
    String ONSTAR_SDK_FACEBOOK_SHARE_ACTIVITY_FINISH =
        StringDecoder.decode(new int[]{129,160,189,186,175,188,157,138,133,136,175,173,171,172,161,161,165,157,166,175,188,171,143,173,186,167,184,167,186,183,238,168,167,160,167,189,166,206},206);

    /**
     * Starts a group of six; a 17-element array with key 78.
     */
    String LOG_TAG_2 =
        StringDecoder.decode(new int[]{1,32,61,58,47,60,27,30,8,47,45,43,44,33,33,37,78},78);
    String init_facebook_share_impl =
        StringDecoder.decode(new int[]{203,204,203,214,130,228,195,193,199,192,205,205,201,241,202,195,208,199,235,207,210,206,162},162);
    String ready_to_share_facebook =
        StringDecoder.decode(new int[]{51,36,32,37,56,97,53,46,97,50,41,32,51,36,97,54,40,53,41,97,39,32,34,36,35,46,46,42,65},65);
    String open_facebook_share_exception =
        StringDecoder.decode(new int[]{92,67,86,93,19,85,82,80,86,81,92,92,88,19,64,91,82,65,86,19,80,82,71,80,91,19,70,93,88,93,92,68,93,19,86,75,80,86,67,71,90,92,93,51},51);
    /**
     * Counterpart in name only to URL above; its value comes solely from its own call.
     */
    String url =
        StringDecoder.decode(new int[]{91,92,66,46},46);
    /**
     * Counterpart in name only to IMAGE above.
     */
    String image =
        StringDecoder.decode(new int[]{48,52,56,62,60,89},89);

    /**
     * Starts a group of twenty-four two-line fields ending at log_trackerName.
     */
    String ONSTAR_LOG_TAG =
            StringDecoder.decode(new int[]{42,11,22,17,4,23,48,21,34,10,10,2,9,0,53,9,4,28,101}, 101);
    /**
     * An 11-element array with key 195.
     */
    String CLIENT_ID =
            StringDecoder.decode(new int[]{128,143,138,134,141,151,227,138,135,227,195}, 195);
    String GOOGLE_PLAY_HAS_SIGNED_IN =
            StringDecoder.decode(new int[]{32,40,40,32,43,34,103,55,43,38,62,103,47,38,52,103,38,43,53,34,38,35,62,103,52,46,32,41,103,46,41,71}, 71);
    String GOOGLE_PLAY_READY_TO_SIGN_IN =
            StringDecoder.decode(new int[]{77,69,69,77,70,79,10,90,70,75,83,10,88,79,75,78,83,10,94,69,10,89,67,77,68,10,67,68,42}, 42);
    String GOOGLE_SIGN_IN_SUCCESS =
            StringDecoder.decode(new int[]{9,11,26,78,9,1,1,9,2,11,78,29,7,9,0,78,7,0,78,29,27,13,13,11,29,29,110}, 110);
    String GOOGLE_SIGN_IN_FAIL =
            StringDecoder.decode(new int[]{107,105,120,44,107,99,99,107,96,105,44,127,101,107,98,44,101,98,44,106,109,101,96,44,12},12);
    String LOGIN_WITH_ERROR =
            StringDecoder.decode(new int[]{90,82,82,90,81,88,29,77,81,92,68,29,81,82,90,84,83,29,74,84,73,85,29,88,79,79,82,79,29,61},61);
    String OPEN_LOGIN_EXCEPTION =
            StringDecoder.decode(new int[]{150,137,156,151,217,149,150,158,144,151,217,154,152,141,154,145,217,140,151,146,151,150,142,151,217,156,129,154,156,137,141,144,150,151,249},249);
    String READY_TO_CALL_LOGIN_WITH_ACTIVITY =
            StringDecoder.decode(new int[]{158,137,141,136,149,204,152,131,204,143,141,128,128,204,128,131,139,133,130,187,133,152,132,173,143,152,133,154,133,152,149,236},236);
    String GOOGLE_PLAY_RETURN_FAIL =
            StringDecoder.decode(new int[]{150,158,158,150,157,148,209,129,157,144,136,209,131,148,133,132,131,159,209,151,144,152,157,209,241},241);
    /**
     * A 3-element array with key 144.
     */
    String ID =
            StringDecoder.decode(new int[]{249,244,144}, 144);
    /**
     * An 8-element array with key 103.
     */
    String ID_TOKEN =
            StringDecoder.decode(new int[]{14,3,51,8,12,2,9,103}, 103);
    /**
     * A 9-element array with key 77.
     */
    String AUTH_CODE =
            StringDecoder.decode(new int[]{44,56,57,37,14,34,41,40,77}, 77);
    /**
     * A 9-element array with key 122.
     */
    String NICK_NAME =
            StringDecoder.decode(new int[]{20,19,25,17,52,27,23,31,122}, 122);
    String INTO_RESULT =
            StringDecoder.decode(new int[]{103,96,122,97,46,124,107,125,123,98,122,46,43,106,52,43,106,14}, 14);
    String RESULT =
            StringDecoder.decode(new int[]{236,251,237,235,242,234,190,187,250,164,187,237,158}, 158);
    String GOOGLE_PLAY_LOGIN_FAIL =
            StringDecoder.decode(new int[]{206,198,198,206,197,204,137,217,197,200,208,137,197,198,206,192,199,137,207,200,192,197,137,169}, 169);
    /**
     * A 6-element array with key 237.
     */
    String log_Double_s =
            StringDecoder.decode(new int[]{200,158,178,200,158,237},237);
    /**
     * A 9-element array with key 135.
     */
    String log_serverId =
            StringDecoder.decode(new int[]{244,226,245,241,226,245,206,227,135},135);
    String log_serverName =
            StringDecoder.decode(new int[]{155,141,154,158,141,154,166,137,133,141,232},232);
    /**
     * A 7-element array with key 170.
     */
    String log_roleId =
            StringDecoder.decode(new int[]{216,197,198,207,227,206,170},170);
    /**
     * A 9-element array with key 103, the same key as ID_TOKEN.
     */
    String log_roleName =
            StringDecoder.decode(new int[]{21,8,11,2,41,6,10,2,103},103);
    String log_trackerToken =
            StringDecoder.decode(new int[]{49,55,36,38,46,32,55,17,42,46,32,43,69},69);
    String log_trackerName =
            StringDecoder.decode(new int[]{153,159,140,142,134,136,159,163,140,128,136,237},237);

    /**
     * Starts the last group, thirteen fields ending at f_b_install; their initializers follow the
     * same pattern as every other decode-based field.
     */
    String fb_i_r =
            StringDecoder.decode(new int[]{160,164,153,175,168,181,178,167,170,170,153,180,163,160,163,180,180,163,180,198},198);
    String meta_i_r =
            StringDecoder.decode(new int[]{45,37,52,33,31,41,46,51,52,33,44,44,31,50,37,38,37,50,50,37,50,64},64);
    String rf_c_n =
            StringDecoder.decode(new int[]{247,245,249,228,245,253,243,250,203,243,230,251,225,228,203,250,245,249,241,148},148);
    String rf_a_n =
            StringDecoder.decode(new int[]{229,231,235,246,231,239,225,232,217,232,231,235,227,134},134);
    String rf_p_p =
            StringDecoder.decode(new int[]{83,86,65,79,74,80,75,70,81,124,83,79,66,87,69,76,81,78,35},35);
    String rf_tag =
            StringDecoder.decode(new int[]{21,52,41,46,59,40,27,46,46,40,51,56,47,46,51,53,52,19,52,60,53,90},90);
    String rf_error =
            StringDecoder.decode(new int[]{240,244,223,248,229,226,247,250,250,196,243,240,243,228,228,243,228,182,243,228,228,249,228,150},150);
    String rf_null =
            StringDecoder.decode(new int[]{98,117,118,117,98,98,117,98,95,114,122,117,115,100,48,121,99,48,126,101,124,124,16},16);
    String ct_null =
            StringDecoder.decode(new int[]{182,160,166,161,186,184,144,163,176,187,161,245,188,166,245,187,160,185,185,213},213);
    /**
     * A 10-element array with key 8.
     */
    String ev_n =
            StringDecoder.decode(new int[]{109,126,109,102,124,70,105,101,109,8},8);
    /**
     * A 10-element array with key 19.
     */
    String ev_j =
            StringDecoder.decode(new int[]{118,101,118,125,103,89,96,124,125,19},19);
    /**
     * An 11-element array with key 42.
     */
    String ov_j =
            StringDecoder.decode(new int[]{69,88,67,77,67,68,96,89,69,68,42},42);
    /**
     * The last initializer to run during interface initialization: an 18-element array with key
     * 19.
     */
    String f_b_install =
            StringDecoder.decode(new int[]{117,113,90,125,96,103,114,127,127,65,118,117,118,97,97,118,97,19},19);
}
