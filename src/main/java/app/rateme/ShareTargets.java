/*
 * Defines share destinations as ShareTarget subclasses. Each pairs a fixed type string with a
 * package name read from ShareUrls and a dialog passed to the base class. A static list of targets
 * is shared by all callers.
 */
package app.rateme;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseDialogFragment;
import app.base.ShareTarget;
import app.dialogs.PlayStoreDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTargets {
   /**
    * Starts empty and is static and mutable. getTargets returns this same list, so additions made
    * through it are seen by every caller.
    */
   public static List targets = new ArrayList<>();
   public static final ShareTargets instance = new ShareTargets();

   public final List getTargets() {
      return targets;
   }

   public static final class PlayStoreTarget extends ShareTarget {
      public final String type;
      public final String packageName;

      public PlayStoreTarget() {
         // Unlike the other two targets, this one creates its own PlayStoreDialog instead of
         // taking a dialog from the caller.
         super(new PlayStoreDialog());
         this.type = "play_store";
         // Read once at construction, so later changes to ShareUrls.playStorePackage do not reach
         // a target that already exists.
         this.packageName = ShareUrls.instance.getPlayStorePackage();
      }

      @Override
      public String getType() {
         return this.type;
      }

      @Override
      public String getPackageName() {
         return this.packageName;
      }
   }

   public static final class FacebookTarget extends ShareTarget {
      public final String type;
      public final String packageName;

      @Override
      public String getType() {
         return this.type;
      }

      @Override
      public String getPackageName() {
         return this.packageName;
      }

      public FacebookTarget(BaseDialogFragment dialog) {
         super(dialog);
         Intrinsics.checkNotNullParameter(dialog, "dialog");
         this.type = "facebook";
         // The same capture at construction happens here, though the Facebook package value itself
         // is final.
         this.packageName = ShareUrls.instance.getFacebookPackage();
      }
   }

   public static final class TwitterTarget extends ShareTarget {
      public final String type;
      public final String packageName;

      @Override
      public String getType() {
         return this.type;
      }

      @Override
      public String getPackageName() {
         return this.packageName;
      }

      public TwitterTarget(BaseDialogFragment dialog) {
         super(dialog);
         Intrinsics.checkNotNullParameter(dialog, "dialog");
         this.type = "twitter";
         // Uses the fixed Twitter package from ShareUrls.
         this.packageName = ShareUrls.instance.getTwitterPackage();
      }
   }
}
