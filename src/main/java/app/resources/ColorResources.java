/*
 * Maps names to integer constants whose values all begin with 0x7f05, a prefix no other resource
 * class uses, so a value from here never equals one from a sibling class.
 */
package app.resources;

public abstract class ColorResources {
    /**
     * Because the field is not final, the compiler does not copy its value into other classes.
     * Each use reads the field itself, so a reassignment is seen everywhere.
     */
    public static int background_grey = 0x7f05001f;
    public static int black = 0x7f050022;
    public static int colorAccent = 0x7f050033;
    public static int colorBackground = 0x7f050034;
    public static int colorControlActivated = 0x7f050035;
    public static int colorControlHighlight = 0x7f050036;
    public static int colorControlNormal = 0x7f050037;
    public static int colorPrimary = 0x7f050038;
    public static int colorPrimaryDark = 0x7f050039;
    public static int colorPrimaryLight = 0x7f05003a;
    public static int dark_green = 0x7f050057;
    public static int dark_green2 = 0x7f050058;
    public static int dark_grey = 0x7f050059;
    public static int dark_grey2 = 0x7f05005a;
    public static int grey = 0x7f050089;
    public static int grey_divider = 0x7f05008a;
    public static int light_grey = 0x7f05008d;
    /**
     * This is the widest step in the class: light_grey is 0x7f05008d and navigationBarColor is
     * 0x7f0502fd, which is 0x270 or 624 apart. The values work as sparse keys and not as positions
     * in a list.
     */
    public static int navigationBarColor = 0x7f0502fd;
    public static int red = 0x7f050313;
    public static int textColor = 0x7f050320;
    public static int textColorHighlight = 0x7f050321;
    public static int textColorPrimary = 0x7f050322;
    public static int textColorSecondary = 0x7f050323;
    public static int toolbar_background = 0x7f050324;
    public static int transparent = 0x7f050327;
    public static int transparent_black = 0x7f050328;
    public static int white = 0x7f050329;
    public static int white_almost = 0x7f05032a;
}
