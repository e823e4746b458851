/*
 * Holds the base URLs and package names for the Play Store, Twitter, Facebook and Messenger, read
 * through the shared instance's getters.
 */
package app.rateme;

public final class ShareUrls {
   /**
    * Ends in an id query parameter with no value after it.
    */
   public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=";
   public static final String twitterUrl = "https://twitter.com/";
   public static final String facebookUrl = "https://www.facebook.com/";
   /**
    * The only non-final value. Getters read it on each call, but ShareTargets.PlayStoreTarget
    * copies it when it is constructed.
    */
   public static String playStorePackage = "com.android.vending";
   public static final String facebookPackage = "com.facebook.katana";
   public static final String twitterPackage = "com.twitter.android";
   public static final String messengerPackage = "com.facebook.orca";
   public static final ShareUrls instance = new ShareUrls();

   public final String getFacebookUrl() {
      return facebookUrl;
   }

   public final String getFacebookPackage() {
      return facebookPackage;
   }

   public final String getPlayStoreUrl() {
      return playStoreUrl;
   }

   public final String getPlayStorePackage() {
      return playStorePackage;
   }

   public final String getMessengerPackage() {
      return messengerPackage;
   }

   public final String getTwitterUrl() {
      return twitterUrl;
   }

   public final String getTwitterPackage() {
      return twitterPackage;
   }
}
