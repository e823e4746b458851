/*
 * Groups named integer constants whose hexadecimal values all begin with 0x7f01 and rise in the
 * same order as the names sorted alphabetically. The class is abstract and has no methods, so
 * callers only read its fields through the class name, and nothing here computes or checks a
 * value.
 */
package app.resources;

public abstract class AnimResources {
    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * be used as switch case labels, and an assignment anywhere changes the value that every later
     * reader sees.
     */
    public static int activity_in = 0x7f01000c;
    public static int activity_out = 0x7f01000d;
    public static int anim_slide_in_from_left = 0x7f01000e;
    public static int anim_slide_in_from_right = 0x7f01000f;
    public static int anim_slide_out_to_left = 0x7f010010;
    public static int anim_slide_out_to_right = 0x7f010011;
    /**
     * The values have gaps: anim_slide_out_to_right is 0x7f010011 and enter is 0x7f010022, which
     * leaves sixteen values unused between them. Code therefore cannot move from one field to the
     * next by adding 1.
     */
    public static int enter = 0x7f010022;
    public static int fade_in = 0x7f010023;
    public static int fade_nowere = 0x7f010024;
    public static int fade_out = 0x7f010025;
    public static int from_left = 0x7f010027;
    public static int from_right = 0x7f010028;
    public static int grow_from_top = 0x7f010029;
    public static int leave = 0x7f01002a;
    public static int linear_interpolator = 0x7f01002f;
    public static int list_controler = 0x7f010030;
    public static int mock_anim = 0x7f010037;
    public static int push_down_in = 0x7f01003b;
    public static int push_down_out = 0x7f01003c;
    public static int push_up_in = 0x7f01003d;
    public static int push_up_out = 0x7f01003e;
    public static int rotate_left_90 = 0x7f01003f;
    public static int rotate_right_90 = 0x7f010040;
    public static int rotation = 0x7f010041;
    public static int slide_down = 0x7f010042;
    public static int slide_in_left = 0x7f010043;
    public static int slide_in_right = 0x7f010044;
    public static int slide_out_left = 0x7f010045;
    public static int slide_out_right = 0x7f010046;
    public static int slide_up = 0x7f010047;
    public static int top_in = 0x7f010048;
    public static int top_out = 0x7f010049;
}
