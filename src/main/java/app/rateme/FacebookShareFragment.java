/*
 * Shows a dialog page that offers to send a message to a Facebook page, share it, or skip. The
 * four texts arrive through the constructor, are copied into the arguments bundle, and are read
 * back in onCreate. onViewCreated then creates a FacebookProcessor from the activity, builds a
 * FacebookView and wires its three buttons. Each button and a cancel report a ShareAction to the
 * ActionListener held by ListenerRegistry, when one is set. Activity results are passed to the
 * processor. The order is constructor, then onCreate, then onViewCreated, and only then clicks,
 * results and getFacebookProcessor.
 */
package app.rateme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import app.base.BaseDialogFragment;
import app.interfaces.ActionListener;
import app.share.FacebookProcessor;
import lt.bratero.ratemeplease.views.FacebookView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Silences the Android lint check on a fragment that has a constructor taking arguments; the empty
 * constructor and the arguments bundle cover re-creation.
 */
@SuppressLint({"ValidFragment"})
public final class FacebookShareFragment extends BaseDialogFragment {
   // Replaced each time onViewCreated runs, so each new view gets a new processor bound to the
   // current activity.
   public FacebookProcessor facebookProcessor;
   // Each of the four texts is mirrored in the arguments bundle under a key equal to its field
   // name, so the constructor and onCreate must keep the same keys.
   public String pageId;
   public String messageText;
   public String shareDescription;
   public String pageName;
   // Only cleared in this class; clearViewCache allows it to be null.
   public HashMap viewCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // A page made again after turning or a restore takes its texts back from its arguments.
      super.onCreate(savedInstanceState);
      // requireArguments throws IllegalStateException when no bundle is set, and both constructors
      // set one. getString returns null for a missing key, so these fields can end up null even
      // though the constructor rejects null.
      Bundle args = this.requireArguments();
      this.pageId = args.getString("pageId");
      this.messageText = args.getString("messageText");
      this.shareDescription = args.getString("shareDescription");
      this.pageName = args.getString("pageName");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The processor is created here from the hosting activity. getFacebookProcessor and
      // onActivityResult therefore rely on onViewCreated having run first.
      super.onViewCreated(view, savedInstanceState);
      androidx.fragment.app.FragmentActivity activity = this.getActivity();
      // Throws NullPointerException if the fragment has no activity at this point; the processor
      // needs one.
      Intrinsics.checkNotNull(activity);
      Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
      this.facebookProcessor = new FacebookProcessor(activity);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      final FacebookView facebookView = new FacebookView(context);
      // Full width, with height wrapping the content.
      facebookView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView pageTitle = (TextView)facebookView.findViewCached(R.id.pageTitle);
      Intrinsics.checkNotNullExpressionValue(pageTitle, "view.pageTitle");
      // The page name set in the constructor, or restored in onCreate, becomes the visible title.
      pageTitle.setText(this.pageName);
      // The follow button sends messageText through the processor and then reports MESSAGE_BUTTON.
      // There is no separate follow action.
      facebookView.findViewCached(R.id.followButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            FacebookShareFragment.this.getFacebookProcessor().sendMessage(FacebookShareFragment.this.getMessageText());
            ActionListener listener = ListenerRegistry.instance.getListener();
            // With no listener registered the report is skipped, but the button's own action has
            // already run.
            if (listener != null) {
               androidx.fragment.app.FragmentActivity activity = FacebookShareFragment.this.getActivity();
               // Throws if the fragment was detached before the click was handled.
               Intrinsics.checkNotNull(activity);
               Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
               listener.onAction(activity, FacebookShareFragment.ShareAction.MESSAGE_BUTTON, null);
            }

         }
      });
      facebookView.findViewCached(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // The third argument to share is the literal null; the page id, page name and
            // description come from the fields.
            FacebookShareFragment.this.getFacebookProcessor().share(FacebookShareFragment.this.getPageId(),
                    FacebookShareFragment.this.getPageName(), null, FacebookShareFragment.this.getShareDescription());
            ActionListener listener = ListenerRegistry.instance.getListener();
            if (listener != null) {
               androidx.fragment.app.FragmentActivity activity = FacebookShareFragment.this.getActivity();
               Intrinsics.checkNotNull(activity);
               Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
               listener.onAction(activity, FacebookShareFragment.ShareAction.SHARE_BUTTON, null);
            }

         }
      });
      facebookView.findViewCached(R.id.skipButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Skip reports to the listener before dismiss runs, while the activity is still read
            // through getActivity().
            ActionListener listener = ListenerRegistry.instance.getListener();
            if (listener != null) {
               androidx.fragment.app.FragmentActivity activity = FacebookShareFragment.this.getActivity();
               Intrinsics.checkNotNull(activity);
               Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
               listener.onAction(activity, FacebookShareFragment.ShareAction.SKIP_BUTTON, null);
            }

            // dismiss closes the dialog without going through onCancel, so a skip reports only
            // SKIP_BUTTON and never DISMISS as well.
            FacebookShareFragment.this.dismiss();
         }
      });
      // Hands the assembled view to the base dialog, which shows it.
      this.setDialogView(facebookView);
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   // Holds null until onViewCreated has assigned the processor.
   public final FacebookProcessor getFacebookProcessor() {
      FacebookProcessor processor = this.facebookProcessor;
      if (processor == null) {
         // Throws Kotlin's UninitializedPropertyAccessException naming the field, so callers never
         // receive null.
         Intrinsics.throwUninitializedPropertyAccessException("facebookProcessor");
      }

      return processor;
   }

   public final String getMessageText() {
      return this.messageText;
   }

   public final String getPageId() {
      return this.pageId;
   }

   public final String getPageName() {
      return this.pageName;
   }

   public final String getShareDescription() {
      return this.shareDescription;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // Runs when the dialog is cancelled, for example by the back key or a touch outside, and
      // reports DISMISS. The skip button's dismiss does not reach this method.
      super.onCancel(dialog);
      ActionListener listener = ListenerRegistry.instance.getListener();
      if (listener != null) {
         androidx.fragment.app.FragmentActivity activity = this.getActivity();
         Intrinsics.checkNotNull(activity);
         Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
         listener.onAction(activity, ShareAction.DISMISS, null);
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      FacebookProcessor processor = this.facebookProcessor;
      if (processor == null) {
         Intrinsics.throwUninitializedPropertyAccessException("facebookProcessor");
      }

      // Forwards every result to the processor with no filtering by requestCode or resultCode.
      processor.onActivityResult(requestCode, resultCode, data);
   }

   // Delegates with all four texts empty; a restored page gets its own back in onCreate.
   public FacebookShareFragment() {
      this("", "", "", "");
   }

   public FacebookShareFragment(String pageId, String messageText, String shareDescription, String pageName) {
      super();
      // All four texts must be non-null here; passing null throws before any field is set.
      Intrinsics.checkNotNullParameter(pageId, "pageId");
      Intrinsics.checkNotNullParameter(messageText, "messageText");
      Intrinsics.checkNotNullParameter(shareDescription, "shareDescription");
      Intrinsics.checkNotNullParameter(pageName, "pageName");
      this.pageId = pageId;
      this.messageText = messageText;
      this.shareDescription = shareDescription;
      this.pageName = pageName;
      Bundle args = new Bundle();
      args.putString("pageId", pageId);
      args.putString("messageText", messageText);
      args.putString("shareDescription", shareDescription);
      args.putString("pageName", pageName);
      this.setArguments(args);
      // Both constructors end here, so every instance calls setExpanded(true).
      this.setExpanded(true);
   }

   // Values passed to ActionListener.onAction: DISMISS from onCancel, and SKIP_BUTTON,
   // SHARE_BUTTON and MESSAGE_BUTTON from the three buttons.
   public enum ShareAction {
      DISMISS,
      SKIP_BUTTON,
      LIKE_BUTTON,
      SHARE_BUTTON,
      MESSAGE_BUTTON
   }
}
