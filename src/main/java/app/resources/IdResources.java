/*
 * Collects named integer constants whose values all begin with 0x7f08. The class is abstract and
 * holds only static fields, so it serves purely as a namespace that is read and never computed.
 * The values rise with the names sorted by character code. Upper-case letters and digits therefore
 * sort ahead of the underscore, which in turn sorts ahead of lower-case letters.
 */
package app.resources;

public abstract class IdResources {
    /**
     * StringResources also declares action_settings, as 0x7f11001e, while this one is 0x7f080041.
     * The shared name does not link the two values, so each must be reached through its own class.
     */
    public static int action_settings = 0x7f080041;
    public static int adView = 0x7f080045;
    public static int ad_by_google = 0x7f080046;
    public static int ad_layout = 0x7f080047;
    /**
     * ansRateOrSpacing and ansTitle sort ahead of ans_seed_count because R (0x52) and T (0x54) are
     * below the underscore (0x5f). That order matches their values 0x7f080051, 0x7f080053 and
     * 0x7f080054.
     */
    public static int ansRateOrSpacing = 0x7f080051;
    public static int ansRateOrSpacingUnit = 0x7f080052;
    public static int ansTitle = 0x7f080053;
    public static int ans_seed_count = 0x7f080054;
    public static int ans_seed_count_title = 0x7f080055;
    public static int ans_seed_count_unit = 0x7f080056;
    public static int ans_seed_rate_unit = 0x7f080057;
    public static int ans_seed_weight = 0x7f080058;
    public static int ans_seed_weight_titel = 0x7f080059;
    public static int answers = 0x7f08005a;
    public static int app_root = 0x7f08005b;
    public static int appbar_primary = 0x7f08005c;
    public static int argEarRowsCount = 0x7f08005e;
    public static int argRowSpacingUnit = 0x7f08005f;
    public static int argSeedOrNorm = 0x7f080060;
    public static int argSeedOrNormLayout = 0x7f080061;
    public static int argSeedOrNormUnit = 0x7f080062;
    public static int arg_field_germination = 0x7f080063;
    public static int arg_seed_germination = 0x7f080064;
    public static int arg_seed_weight_unit = 0x7f080065;
    public static int arg_seedrate = 0x7f080066;
    public static int arg_seedrateLayout = 0x7f080067;
    public static int arg_seedrate_unit = 0x7f080068;
    public static int arg_tousand_grain_weight = 0x7f080069;
    public static int arguments = 0x7f08006a;
    public static int baseHumidityProcent = 0x7f080073;
    public static int baseMoisture = 0x7f080074;
    public static int baseWaste = 0x7f080075;
    public static int baseWasteProcent = 0x7f080076;
    public static int button = 0x7f080083;
    public static int button_notification_action = 0x7f080085;
    public static int calcHolder = 0x7f080087;
    public static int calcargs = 0x7f080088;
    public static int container = 0x7f0800a8;
    public static int container_collapsing_header = 0x7f0800a9;
    public static int container_notification_data = 0x7f0800aa;
    public static int container_notification_details = 0x7f0800ab;
    public static int content = 0x7f0800ac;
    public static int coordinator = 0x7f0800b0;
    public static int credited_count_units_selector = 0x7f0800b4;
    public static int customButton = 0x7f0800b6;
    public static int deduction_weight_units_selector = 0x7f0800be;
    public static int diuvale_quantity_loss_and_deduction_unit = 0x7f0800ce;
    public static int drying_price_unit = 0x7f0800d6;
    public static int fab = 0x7f0800e8;
    public static int field_germination_unit = 0x7f0800ea;
    public static int gain_unit = 0x7f0800fc;
    public static int grid = 0x7f080103;
    public static int identifyProblems = 0x7f08010f;
    public static int identifyProblems2 = 0x7f080110;
    public static int image_notification_header = 0x7f080116;
    public static int mainContainer = 0x7f08012d;
    /**
     * The fields with the min_ prefix form an unbroken run from 0x7f08014a to 0x7f080168, where
     * each value is exactly 1 more than the one before. That is 30 steps and 31 fields, unlike the
     * gapped values elsewhere in the class.
     */
    public static int min_diuvale_credited_count = 0x7f08014a;
    public static int min_diuvale_credited_count_name = 0x7f08014b;
    public static int min_diuvale_deduction_weight = 0x7f08014c;
    public static int min_diuvale_deduction_weight_name = 0x7f08014d;
    public static int min_diuvale_delivered = 0x7f08014e;
    public static int min_diuvale_drying_price = 0x7f08014f;
    public static int min_diuvale_moisture = 0x7f080150;
    public static int min_diuvale_moisture_name = 0x7f080151;
    public static int min_diuvale_price_per_tone = 0x7f080152;
    public static int min_diuvale_profit = 0x7f080153;
    public static int min_diuvale_profit_text = 0x7f080154;
    public static int min_diuvale_purification_price = 0x7f080155;
    public static int min_diuvale_quantity_deduction_price = 0x7f080156;
    public static int min_diuvale_quantity_deduction_price_name = 0x7f080157;
    public static int min_diuvale_quantity_loss_and_deduction = 0x7f080158;
    public static int min_diuvale_quantity_loss_and_deduction_name = 0x7f080159;
    public static int min_diuvale_waste = 0x7f08015a;
    public static int min_diuvale_waste_name = 0x7f08015b;
    public static int min_grain_moisture_final_moisture = 0x7f08015c;
    public static int min_grain_moisture_final_weight = 0x7f08015d;
    public static int min_grain_moisture_final_weight_name = 0x7f08015e;
    public static int min_grain_moisture_original_moisture = 0x7f08015f;
    public static int min_grain_moisture_original_wight = 0x7f080160;
    public static int min_grain_moisture_weight_loss = 0x7f080161;
    public static int min_grain_moisture_weight_loss_name = 0x7f080162;
    public static int min_productivity_1000_grain_weight = 0x7f080163;
    public static int min_productivity_grains_per_plant = 0x7f080164;
    public static int min_productivity_num_of_pods = 0x7f080165;
    public static int min_productivity_plants_per_m2 = 0x7f080166;
    public static int min_productivity_productivity_m2 = 0x7f080167;
    public static int min_productivity_productivity_m2_name = 0x7f080168;
    public static int pr = 0x7f0801ad;
    public static int pr2 = 0x7f0801ae;
    public static int price_units_selector = 0x7f0801b0;
    public static int purification_price_unit = 0x7f0801b4;
    public static int quantity_deduction_price_unit = 0x7f0801b5;
    public static int rowSpacing = 0x7f0801c0;
    public static int scrollView = 0x7f0801ca;
    public static int seed_germination_proc = 0x7f0801e4;
    public static int seed_rate_Wheat = 0x7f0801e5;
    public static int selected_amount_unit = 0x7f0801e8;
    /**
     * spinner1 through spinner_seeds_weightUnits also take consecutive values, 0x7f0801fc to
     * 0x7f080202. spinnerItem comes before spinner_prductivityUnits because I (0x49) is below the
     * underscore.
     */
    public static int spinner1 = 0x7f0801fc;
    public static int spinner2 = 0x7f0801fd;
    public static int spinner3 = 0x7f0801fe;
    public static int spinnerItem = 0x7f0801ff;
    public static int spinner_prductivityUnits = 0x7f080200;
    public static int spinner_seeds_rateUnits = 0x7f080201;
    public static int spinner_seeds_weightUnits = 0x7f080202;
    public static int table = 0x7f080219;
    /**
     * text1 and text2 come before text_notification_content because digits sort below the
     * underscore. That gives 0x7f080228 and 0x7f080229, then a jump to 0x7f080232.
     */
    public static int text1 = 0x7f080228;
    public static int text2 = 0x7f080229;
    public static int text_notification_content = 0x7f080232;
    public static int text_notification_detailed_message = 0x7f080233;
    public static int title = 0x7f08023c;
    public static int toolbar = 0x7f080240;
    public static int toolbar_actionbar = 0x7f080241;
    public static int view = 0x7f080255;
    public static int view2 = 0x7f080256;
    public static int weight_units_selector = 0x7f08025e;
    /**
     * This is the largest value in the class. The span from action_settings at 0x7f080041 is
     * 0x224, or 548, yet only 116 fields occupy it, so no field can be found by arithmetic on
     * another.
     */
    public static int wrapper_notification_data = 0x7f080265;
}
