/*
 * Checks the rate-me prompt through MainActivity. The helper thirdStart calls App.onCreate twice
 * more, with a start between, and puts a Recorder in as the RateMe listener before the third
 * MainActivity starts, which should open the rating page. Each page is a DialogFragment found
 * under the tag of its RateMeDialog.Type name. A rating of three stars or more leads to the Play
 * Store page and then the Facebook page, and a lower rating leads to the feedback page. The tests
 * also cover screen turns, every Facebook button, feedback length and email checks, a prompt that
 * stays gone once answered, and the Twitter sharer.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.rateme.FacebookShareFragment;
import app.rateme.R;
import app.rateme.RateMe;
import app.rateme.RateMeDialog;
import app.share.TwitterSharer;
import callbacks.RateMeListener;
import feedback.FeedbackDialog;
import lt.aldeto.apps.agrocalculator.ui.MainActivity;
import lt.bratero.ratemeplease.views.TwitterView;

/** The rate-me prompt as App and MainActivity run it, its rules, and the social pages. */
@RunWith(RobolectricTestRunner.class)
public class RateMeTest {
    /** Records what reaches the app's RateMeListener. */
    static class Recorder implements RateMeListener {
        /**
         * Holds dialog types from onOpen and actions from both button callbacks, in the order they
         * arrived, so a test can assert the whole sequence.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * Stays null until a feedback button click reaches the listener, so a null value shows
         * that nothing was sent.
         */
        Bundle feedback;

        @Override
        public void onDismiss(Context context, FacebookShareFragment.ShareAction action, Bundle extras) {
            calls.add(action);
        }

        @Override
        public void onButtonClick(Context context, FeedbackDialog.Action action, Bundle extras) {
            calls.add(action);
            feedback = extras;
        }

        @Override
        public void onOpen(Context ctx, RateMeDialog.Type dialogType, Bundle extras) {
            calls.add(dialogType);
        }
    }

    /** Starts the app for the third time (App was created once already), recording the listener. */
    private static ActivityController<MainActivity> thirdStart(Recorder recorder) {
        // App.onCreate runs once already when Robolectric starts the application, so the two extra
        // calls below make this the third start.
        App app = (App) RuntimeEnvironment.getApplication();
        Screens.start();
        app.onCreate();
        Screens.start();
        app.onCreate();
        // Set after the last onCreate and before the activity is built, so the opening of the
        // rating page is recorded.
        RateMe.getInstance().listener = recorder;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the prompt's fragment transaction run so its page exists when the helper returns.
        Screens.idle();
        return controller;
    }

    /** The rating page's title shows all its lines. */
    private static void assertWholeTitle(MainActivity activity) {
        TextView title = page(activity, RateMeDialog.Type.RATE_ME).getView().findViewById(R.id.title);
        assertEquals("How do you rate our app?", title.getText().toString());
        // A laid-out text taller than its view would clip the title's last lines, so this fails
        // when the title is cut off.
        assertTrue(title.getLayout().getHeight() <= title.getHeight());
    }

    private static Fragment page(MainActivity activity, RateMeDialog.Type type) {
        // Pages are looked up by the Type name used as the fragment tag, and the result is null
        // when that page was never added.
        return activity.getSupportFragmentManager().findFragmentByTag(type.name());
    }

    private static boolean showing(MainActivity activity, RateMeDialog.Type type) {
        Fragment page = page(activity, type);
        // A page counts as showing only when its fragment, its dialog and the dialog's visible
        // state are all present, so a dismissed or not yet created page gives false.
        return page != null && ((DialogFragment) page).getDialog() != null && ((DialogFragment) page).getDialog().isShowing();
    }

    private static void click(MainActivity activity, RateMeDialog.Type type, int id) {
        page(activity, type).getView().findViewById(id).performClick();
        // Idles after the click so the next page or the started intent is in place before the test
        // asserts.
        Screens.idle();
    }

    private static void rate(MainActivity activity, float stars) {
        ((RatingBar) page(activity, RateMeDialog.Type.RATE_ME).getView().findViewById(R.id.ratingBar)).setRating(stars);
        Screens.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text as a device does
    public void thirdStartPromptsAndAGoodRatingLeadsToTheStoreThenFacebook() {
        Recorder recorder = new Recorder();
        MainActivity activity = thirdStart(recorder).get();
        assertTrue(showing(activity, RateMeDialog.Type.RATE_ME));
        assertWholeTitle(activity);

        // Three stars is the lowest rating that still leads to the Play Store page.
        rate(activity, 3); // at the threshold counts as good
        assertTrue(showing(activity, RateMeDialog.Type.PLAY_STORE));
        click(activity, RateMeDialog.Type.PLAY_STORE, R.id.followButton);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=lt.aldeto.apps.agrocalculator", store.getDataString());
        assertTrue(showing(activity, RateMeDialog.Type.FACEBOOK));
        // The listener's onOpen must have fired once per page, in the order the pages were shown.
        assertEquals(Arrays.asList(RateMeDialog.Type.RATE_ME, RateMeDialog.Type.PLAY_STORE, RateMeDialog.Type.FACEBOOK),
                recorder.calls);
        // the white title stands on the brand colour
        View facebook = page(activity, RateMeDialog.Type.FACEBOOK).getView();
        assertEquals("Agro calculator", ((TextView) facebook.findViewById(R.id.pageTitle)).getText().toString());
        // The header background must be the Facebook brand colour resource, and it is read as a
        // ColorDrawable.
        assertEquals(ContextCompat.getColor(activity, R.color.rateme_facebook_brand),
                ((ColorDrawable) facebook.findViewById(R.id.headerLayout).getBackground()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void turningTheScreenKeepsOnePageAndTheWayOnFromIt() {
        Recorder recorder = new Recorder();
        ActivityController<MainActivity> controller = thirdStart(recorder);
        MainActivity activity = Screens.turn(controller);
        // After a turn exactly one fragment remains, so the restored page is not added a second
        // time.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(showing(activity, RateMeDialog.Type.RATE_ME));
        assertWholeTitle(activity);
        // Restoring the page after a turn must not report a second opening.
        assertEquals(Arrays.asList(RateMeDialog.Type.RATE_ME), recorder.calls);

        rate(activity, 4);
        // Turning between the rating and the click checks that the Play Store page shown after
        // four stars survives a recreate.
        activity = Screens.turn(controller);
        click(activity, RateMeDialog.Type.PLAY_STORE, R.id.followButton);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(showing(activity, RateMeDialog.Type.FACEBOOK));

        // a Facebook page that comes back keeps its page name and message
        activity = Screens.turn(controller);
        assertTrue(showing(activity, RateMeDialog.Type.FACEBOOK));
        assertEquals("Agro calculator", ((TextView) page(activity, RateMeDialog.Type.FACEBOOK).getView()
                .findViewById(R.id.pageTitle)).getText().toString());
        // The button still starts the message intent after the page has been restored.
        click(activity, RateMeDialog.Type.FACEBOOK, R.id.followButton);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Try this farm calculator:"));
    }

    @Test
    public void facebookPageStartsItsIntentsAndReportsEachButton() {
        Recorder recorder = new Recorder();
        MainActivity activity = thirdStart(recorder).get();
        rate(activity, 5);
        click(activity, RateMeDialog.Type.PLAY_STORE, R.id.followButton);
        // Takes the Play Store intent off the queue so that the next read returns the Facebook
        // intent.
        shadowOf(activity).getNextStartedActivity();
        // Cleared so that only the Facebook button actions are compared below.
        recorder.calls.clear();

        click(activity, RateMeDialog.Type.FACEBOOK, R.id.followButton);
        Intent message = shadowOf(activity).getNextStartedActivity();
        // The message button sends text through ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertTrue(message.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try this farm calculator:"));
        // The share button opens a Facebook sharer address with the page and a quote as
        // parameters.
        click(activity, RateMeDialog.Type.FACEBOOK, R.id.shareButton);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fwww.facebook.com%2FYOUR_FACEBOOK_APP_ID&quote="));
        click(activity, RateMeDialog.Type.FACEBOOK, R.id.skipButton);
        assertEquals(Arrays.asList(FacebookShareFragment.ShareAction.MESSAGE_BUTTON, FacebookShareFragment.ShareAction.SHARE_BUTTON,
                FacebookShareFragment.ShareAction.SKIP_BUTTON), recorder.calls);
        // Skip reports its action and closes the page.
        assertFalse(showing(activity, RateMeDialog.Type.FACEBOOK));
    }

    @Test
    public void aPoorRatingAsksForFeedbackOfTenCharactersOrMore() {
        Recorder recorder = new Recorder();
        MainActivity activity = thirdStart(recorder).get();
        rate(activity, 2);
        assertTrue(showing(activity, RateMeDialog.Type.FEEDBACK));
        View page = page(activity, RateMeDialog.Type.FEEDBACK).getView();
        EditText feedback = page.findViewById(R.id.editText);

        // "too short" has nine characters, one fewer than the ten needed, so the click shows an
        // error and the listener gets nothing.
        feedback.setText("too short");
        click(activity, RateMeDialog.Type.FEEDBACK, R.id.followButton);
        assertEquals("Please tell us a little more", String.valueOf(feedback.getError()));
        assertNull(recorder.feedback);

        feedback.setText("The spinner resets after each calculation");
        ((EditText) page.findViewById(R.id.emailInputText)).setText("a@b.com");
        click(activity, RateMeDialog.Type.FEEDBACK, R.id.followButton);
        assertEquals("The spinner resets after each calculation", recorder.feedback.getString("feedback"));
        // The bundle carries the rating given earlier, here two stars, alongside the text and the
        // email.
        assertEquals(2.0f, recorder.feedback.getFloat("rating"), 0);
        assertEquals("a@b.com", recorder.feedback.getString("email"));
        assertTrue(recorder.calls.contains(FeedbackDialog.Action.FEEDBACK_BUTTON));
    }

    @Test
    public void anInvalidEmailIsSentEmptyAndAnAnsweredPromptDoesNotReturn() {
        Recorder recorder = new Recorder();
        MainActivity activity = thirdStart(recorder).get();
        rate(activity, 1);
        View page = page(activity, RateMeDialog.Type.FEEDBACK).getView();
        ((EditText) page.findViewById(R.id.editText)).setText("Nothing works for me here");
        ((EditText) page.findViewById(R.id.emailInputText)).setText("a@b");
        // "a@b" is rejected as an email, yet the feedback is still sent, with an empty email
        // field.
        click(activity, RateMeDialog.Type.FEEDBACK, R.id.followButton);
        assertEquals("", recorder.feedback.getString("email"));

        ((App) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity next = Screens.start();
        assertNull(page(next, RateMeDialog.Type.RATE_ME));
    }

    @Test
    public void twitterSharerOpensTheAppAndTheTweetPage() {
        MainActivity activity = Screens.start();
        TwitterSharer sharer = new TwitterSharer(activity);
        sharer.openApp("agrocalc");
        // openApp opens the profile page of the given account name.
        assertEquals("https://twitter.com/agrocalc", shadowOf(activity).getNextStartedActivity().getDataString());
        sharer.shareTweet("Sow & reap", "agrocalc");
        // The tweet text is form-encoded, so "Sow & reap" becomes Sow+%26+reap, and the account's
        // page URL is encoded as the url parameter.
        assertEquals("https://twitter.com/intent/tweet?text=Sow+%26+reap&url=https%3A%2F%2Ftwitter.com%2Fagrocalc",
                shadowOf(activity).getNextStartedActivity().getDataString());

        TwitterView view = new TwitterView(activity);
        // The view's visible texts are listed in layout order.
        assertEquals(Arrays.asList("Let's keep in touch", "Tweet", "Follow us", "Close"), Screens.texts(view));
    }
}
