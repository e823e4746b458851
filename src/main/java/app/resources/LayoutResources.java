/*
 * Defines named integer constants that share the prefix 0x7f0b and ascend with the names, from
 * 0x7f0b001c to 0x7f0b0091.
 */
package app.resources;

public abstract class LayoutResources {
    public static int activity_base = 0x7f0b001c;
    public static int activity_main = 0x7f0b001d;
    public static int activity_notification_details = 0x7f0b001e;
    public static int activity_notifications = 0x7f0b001f;
    public static int activity_splash = 0x7f0b0020;
    public static int answers_spinner_item = 0x7f0b0022;
    public static int arguments_spinner = 0x7f0b0023;
    public static int dash_calc_item = 0x7f0b002c;
    public static int notification_full = 0x7f0b0077;
    /**
     * The scene_ fields form an unbroken run from 0x7f0b008b to 0x7f0b0091. The entries above them
     * leave gaps, such as the step from 0x7f0b0023 to 0x7f0b002c.
     */
    public static int scene_diuvale = 0x7f0b008b;
    public static int scene_moisture_design = 0x7f0b008c;
    public static int scene_productivity_cereal = 0x7f0b008d;
    public static int scene_productivity_corn = 0x7f0b008e;
    public static int scene_productivity_legumes = 0x7f0b008f;
    public static int scene_seedrate_germination = 0x7f0b0090;
    public static int scene_seedrate_precise = 0x7f0b0091;
}
