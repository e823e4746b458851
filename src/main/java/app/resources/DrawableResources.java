/*
 * Lists named integer constants in an abstract class with no methods. Every value begins with
 * 0x7f07, and the values climb with the alphabetical order of the names, from accept at 0x7f070077
 * to toolbar_shadow at 0x7f070140.
 */
package app.resources;

public abstract class DrawableResources {
    public static int accept = 0x7f070077;
    public static int add_button = 0x7f070078;
    public static int add_button_pressed = 0x7f070079;
    public static int add_button_red = 0x7f07007a;
    public static int add_button_selector = 0x7f07007b;
    public static int add_button_selector_red = 0x7f07007c;
    /**
     * IdResources also declares a field named button, with the value 0x7f080083, while this one is
     * 0x7f070089. The two must be told apart by their class name, and a static import of both
     * would make the plain name ambiguous.
     */
    public static int button = 0x7f070089;
    public static int button_main = 0x7f07008a;
    public static int button_main_pressed = 0x7f07008b;
    public static int button_main_selector = 0x7f07008c;
    public static int card = 0x7f07008d;
    public static int catalog_screen_final_bg = 0x7f07008e;
    public static int down_1 = 0x7f0700be;
    public static int g31 = 0x7f0700bf;
    public static int g55 = 0x7f0700c0;
    public static int ic_back_white_24dp = 0x7f0700c4;
    public static int ic_catalog_screen_final_bg = 0x7f0700c5;
    public static int ic_launcher_background = 0x7f0700c9;
    public static int ic_launcher_foreground = 0x7f0700ca;
    public static int ic_no_image = 0x7f0700d2;
    public static int ic_swap_vert = 0x7f0700d4;
    public static int icon_status_bar = 0x7f0700d5;
    public static int launcher1 = 0x7f0700d6;
    public static int loading = 0x7f0700d7;
    public static int next_1 = 0x7f07011c;
    public static int next_small = 0x7f07011d;
    public static int notification_information = 0x7f070126;
    public static int shadow = 0x7f07013c;
    public static int shadow_top_to_down = 0x7f07013d;
    public static int splash = 0x7f07013e;
    public static int toolbar_shadow = 0x7f070140;
}
