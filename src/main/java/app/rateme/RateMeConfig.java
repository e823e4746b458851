/*
 * Holds the settings for the rate-me flow: endpoint, enabled flag, timing and retry numbers,
 * thresholds, display texts and the StringInterface that supplies localized strings. One shared
 * instance, defaultConfig, is read and replaced through getDefault and setDefault, on the class
 * itself or on Companion. The mask constructor fills each argument whose bit is set with a
 * built-in default and passes everything to the full constructor. Fields are public and mutable.
 * Changing the object returned by getDefault therefore changes it for every later reader, and no
 * synchronization guards this.
 */
package app.rateme;

import app.interfaces.StringInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateMeConfig {
   /**
    * Static-style access point; its methods only forward to the static getDefault and setDefault.
    */
   public static final Companion Companion = new Companion(null);
   public String apiUrl;
   public boolean enabled;
   public int timeout;
   public int retries;
   public long delay;
   public int sessionLimit;
   public float ratingThreshold;
   public String headline;
   public String shareText;
   public String followText;
   public String playStorePackage;
   public String title;
   public String emailHint;
   public String footerText;
   public StringInterface strings;
   /**
    * No constructor sets this field, so it stays 0 until setThemeColor is called.
    */
   public int themeColor;
   /**
    * Built when the class loads with mask 32767, which is 0x7FFF, so all fifteen bits are set and
    * every argument takes its default. That gives enabled true, timeout 10, retries 3, delay 100,
    * sessionLimit -1, ratingThreshold 3.0, all texts null, and ResourceStrings.instance as
    * strings.
    */
   public static RateMeConfig defaultConfig = new RateMeConfig(null, false, 0, 0, 0L, 0, 0.0F, null, null, null, null, null, null, null, null, 32767, null);

   public RateMeConfig() {
      // Uses the same all-defaults mask as defaultConfig but returns a separate object, so
      // changing it leaves the shared default untouched.
      this(null, false, 0, 0, 0L, 0, 0.0F, null, null, null, null, null, null, null, null, 32767, null);
   }

   public static final RateMeConfig getDefault() {
      return defaultConfig;
   }

   public static final void setDefault(RateMeConfig config) {
      // Replaces the shared instance for all later getDefault callers. Unlike
      // Companion.setDefault, it does no null check.
      defaultConfig = config;
   }

   public final int getSessionLimit() {
      return this.sessionLimit;
   }

   public final String getPlayStorePackage() {
      return this.playStorePackage;
   }

   public final String getHeadline() {
      return this.headline;
   }

   public final String getShareText() {
      return this.shareText;
   }

   public final String getFollowText() {
      return this.followText;
   }

   public final int getTimeout() {
      return this.timeout;
   }

   public final int getRetries() {
      return this.retries;
   }

   public final long getDelay() {
      return this.delay;
   }

   public final int getThemeColor() {
      return this.themeColor;
   }

   public final void setThemeColor(int themeColor) {
      this.themeColor = themeColor;
   }

   public final float getRatingThreshold() {
      return this.ratingThreshold;
   }

   public final StringInterface getStrings() {
      return this.strings;
   }

   public final String getEmailHint() {
      return this.emailHint;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getFooterText() {
      return this.footerText;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setSessionLimit(int sessionLimit) {
      this.sessionLimit = sessionLimit;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setPlayStorePackage(String playStorePackage) {
      this.playStorePackage = playStorePackage;
   }

   public final void setHeadline(String headline) {
      this.headline = headline;
   }

   public final void setShareText(String shareText) {
      this.shareText = shareText;
   }

   public final void setFollowText(String followText) {
      this.followText = followText;
   }

   public final void setTimeout(int timeout) {
      this.timeout = timeout;
   }

   public final void setRetries(int retries) {
      this.retries = retries;
   }

   public final void setDelay(long delay) {
      this.delay = delay;
   }

   public final void setRatingThreshold(float ratingThreshold) {
      this.ratingThreshold = ratingThreshold;
   }

   public RateMeConfig(String apiUrl, boolean enabled, int timeout, int retries, long delay, int sessionLimit, float ratingThreshold, String headline, String shareText, String followText, String playStorePackage, String title, String emailHint, String footerText, StringInterface stringInterface) {
      // Only apiUrl and stringInterface are checked, and null throws. The text fields may be null.
      Intrinsics.checkNotNullParameter(apiUrl, "apiUrl");
      Intrinsics.checkNotNullParameter(stringInterface, "stringInterface");
      this.apiUrl = apiUrl;
      this.enabled = enabled;
      this.timeout = timeout;
      this.retries = retries;
      this.delay = delay;
      this.sessionLimit = sessionLimit;
      this.ratingThreshold = ratingThreshold;
      this.headline = headline;
      this.shareText = shareText;
      this.followText = followText;
      this.playStorePackage = playStorePackage;
      this.title = title;
      this.emailHint = emailHint;
      this.footerText = footerText;
      this.strings = stringInterface;
   }

   // Each set bit in defaultsMask replaces the matching argument with its default value
   public RateMeConfig(String apiUrl, boolean enabled, int timeout, int retries, long delay, int sessionLimit, float ratingThreshold, String headline, String shareText, String followText, String playStorePackage, String title, String emailHint, String footerText, StringInterface stringInterface, int defaultsMask, DefaultConstructorMarker marker) {
      // Bits from 1 up to 0x4000 map to the fifteen arguments in order. For example, mask 0x24 is
      // 0x20 plus 0x4, so timeout becomes 10 and sessionLimit becomes -1, while every other
      // argument is kept as passed, including null texts.
      this((defaultsMask & 1) != 0 ? "http://rate-me-api.example/" : apiUrl, (defaultsMask & 2) != 0 ? true : enabled,
              (defaultsMask & 4) != 0 ? 10 : timeout, (defaultsMask & 8) != 0 ? 3 : retries,
              (defaultsMask & 0x10) != 0 ? 100L : delay, (defaultsMask & 0x20) != 0 ? -1 : sessionLimit,
              (defaultsMask & 0x40) != 0 ? 3.0F : ratingThreshold, (defaultsMask & 0x80) != 0 ? null : headline,
              (defaultsMask & 0x100) != 0 ? null : shareText, (defaultsMask & 0x200) != 0 ? null : followText,
              (defaultsMask & 0x400) != 0 ? null : playStorePackage, (defaultsMask & 0x800) != 0 ? null : title,
              (defaultsMask & 0x1000) != 0 ? null : emailHint, (defaultsMask & 0x2000) != 0 ? null : footerText,
              (defaultsMask & 0x4000) != 0 ? ResourceStrings.instance : stringInterface);
   }

   public static final class Companion {
      public final RateMeConfig getDefault() {
         return RateMeConfig.getDefault();
      }

      public final void setDefault(RateMeConfig config) {
         // Throws on null before the shared default is replaced.
         Intrinsics.checkNotNullParameter(config, "<set-?>");
         RateMeConfig.setDefault(config);
      }

      public Companion() {
      }

      /**
       * Takes the marker the generated mask constructor pattern uses, and ignores it; it just runs
       * the empty constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
