/*
 * Holds named integer constants whose values all begin with 0x7f11. The values rise with the names
 * sorted by character code, from acceptable_moisture at 0x7f11001b to yesterday at 0x7f110158. As
 * in the sibling classes, the fields are public, static and not final, and the abstract class
 * declares no behaviour. The only way to change which value a name holds is to assign the field.
 */
package app.resources;

public abstract class StringResources {
    /**
     * Every value lies between 0x7f11001b and 0x7f110158. Both limits are positive and below
     * 0x80000000, so no field is 0 or negative, and neither 0 nor a negative int ever equals one
     * of them.
     */
    public static int acceptable_moisture = 0x7f11001b;
    public static int acceptable_waste = 0x7f11001c;
    public static int accounted_weight = 0x7f11001d;
    public static int action_settings = 0x7f11001e;
    public static int ad_mob_app_id = 0x7f11001f;
    public static int ad_planting = 0x7f110020;
    public static int ad_seeding = 0x7f110021;
    public static int ad_select_calc = 0x7f110022;
    public static int ad_select_category = 0x7f110023;
    public static int ad_weight_diuvale = 0x7f110024;
    public static int ad_weight_dry_loss = 0x7f110025;
    public static int ad_yield_cereal = 0x7f110026;
    public static int ad_yield_corns = 0x7f110027;
    public static int ad_yield_rapes = 0x7f110028;
    /**
     * The 99 fields spread over a range of 0x13d, or 317, so most values in that range are unused.
     * A field cannot be reached by stepping from its neighbour.
     */
    public static int ago = 0x7f110029;
    public static int app_name = 0x7f11002b;
    public static int bad_format = 0x7f11002d;
    public static int calculator_for_aproximate_seeding = 0x7f110034;
    public static int calculator_for_precise_seeding = 0x7f110035;
    public static int catalog_download_failed_images = 0x7f110036;
    public static int cereal = 0x7f110037;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f11003c;
    public static int config_facebook_app_id = 0x7f110066;
    public static int contact_email = 0x7f110067;
    public static int contact_us = 0x7f110068;
    public static int corns = 0x7f11006a;
    public static int cultures_like_corns = 0x7f11006b;
    public static int cultures_like_rapes_etc = 0x7f11006c;
    public static int cultures_like_wheat_barley_etc = 0x7f11006d;
    public static int deduction = 0x7f11006e;
    public static int default_web_client_id = 0x7f11006f;
    public static int delivered_amount = 0x7f110070;
    public static int drying_price = 0x7f110071;
    public static int ears_count_per_pant = 0x7f110072;
    public static int facebookmessagetext = 0x7f110079;
    public static int facebooksharedescription = 0x7f11007a;
    public static int field_germination = 0x7f11007f;
    public static int final_moisture = 0x7f110080;
    public static int firebase_database_url = 0x7f110081;
    public static int full_notification = 0x7f110082;
    public static int gcm_defaultSenderId = 0x7f110083;
    public static int germine_seeds_count = 0x7f110084;
    public static int germine_seeds_weight = 0x7f110085;
    public static int google_api_key = 0x7f110086;
    public static int google_app_id = 0x7f110087;
    public static int google_crash_reporting_api_key = 0x7f110088;
    public static int google_storage_bucket = 0x7f110089;
    public static int grain_count_per_plant = 0x7f11008a;
    public static int grains_per_row = 0x7f11008b;
    public static int just_now = 0x7f11008f;
    public static int legumes = 0x7f110090;
    /**
     * The step from moisture at 0x7f1100b7 to needed_germine_seeds_count at 0x7f1100f9 is 0x42, or
     * 66. It is the largest gap between neighbouring fields in this class.
     */
    public static int moisture = 0x7f1100b7;
    public static int needed_germine_seeds_count = 0x7f1100f9;
    public static int needed_seeds_count = 0x7f1100fa;
    public static int no_email_provider = 0x7f1100fb;
    public static int no_value = 0x7f1100fc;
    public static int notification_ad_default_title = 0x7f1100fd;
    public static int notification_empty = 0x7f1100fe;
    public static int notification_group_inbox_content = 0x7f1100ff;
    public static int notification_info_default_title = 0x7f110100;
    public static int notifications = 0x7f110101;
    public static int notifications_channel_generic = 0x7f110102;
    public static int notifications_channel_important = 0x7f110103;
    public static int notifications_channel_promotions = 0x7f110104;
    public static int open_link = 0x7f11010f;
    /**
     * Ten fields, from planting to quality_deduction, take the consecutive values 0x7f110115
     * through 0x7f11011e. The next field, rows_count_per_ear, jumps to 0x7f110132.
     */
    public static int planting = 0x7f110115;
    public static int plants = 0x7f110116;
    public static int plants_density = 0x7f110117;
    public static int pods_count_per_plant = 0x7f110118;
    public static int productivity = 0x7f110119;
    public static int profit = 0x7f11011a;
    public static int project_id = 0x7f11011b;
    public static int purchase_price = 0x7f11011c;
    public static int purification_price = 0x7f11011d;
    public static int quality_deduction = 0x7f11011e;
    public static int rows_count_per_ear = 0x7f110132;
    public static int seed_germination = 0x7f11013e;
    public static int seeding = 0x7f11013f;
    public static int seeding_rate = 0x7f110140;
    public static int seeds_count_per_pod = 0x7f110141;
    public static int send_email = 0x7f110142;
    public static int space_between_plants = 0x7f110145;
    public static int space_between_rows = 0x7f110146;
    public static int starting_moisture = 0x7f110147;
    public static int starting_weight = 0x7f110148;
    public static int this_calculator_is_uesd_to_estimate_profit_from_selling_crops = 0x7f11014a;
    public static int thousand_grain_weight = 0x7f11014b;
    public static int thousand_seeds_weight = 0x7f11014c;
    public static int title_crops_productivity = 0x7f11014d;
    public static int title_diuvale_deduction = 0x7f11014e;
    public static int title_drying_losses = 0x7f11014f;
    public static int title_seeding_rate = 0x7f110150;
    public static int unit_euro = 0x7f110151;
    public static int used_to_calculate_weight_difrence_drying = 0x7f110152;
    public static int waste = 0x7f110153;
    public static int weight_after_drying = 0x7f110155;
    public static int weight_deduction = 0x7f110156;
    public static int weight_loss = 0x7f110157;
    public static int yesterday = 0x7f110158;
}
