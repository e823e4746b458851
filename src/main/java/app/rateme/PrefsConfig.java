package app.rateme;

public final class PrefsConfig {
    /**
     * The preferences file of the rate-me prompt.
     */
    public static String prefsName() {
        return "rateme_prefs";
    }
}
