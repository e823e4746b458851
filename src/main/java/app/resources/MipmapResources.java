/*
 * Three named integer constants with the consecutive values 0x7f0e0000 to 0x7f0e0002.
 */
package app.resources;

public abstract class MipmapResources {
    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_round = 0x7f0e0001;
    public static int market_update_icon = 0x7f0e0002;
}
