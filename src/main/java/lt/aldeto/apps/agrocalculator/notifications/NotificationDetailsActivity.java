/*
 * Screen showing one received notification, built on BaseActivity with a NotificationDelegate from
 * createDelegate. onCreate makes the system bars translucent before calling super.onCreate,
 * inflates the layout, binds the views, sets the toolbar as the action bar with an up arrow and
 * starts the app bar collapsed. onStart then takes a RemoteMessage from the intent extra
 * remote_message and fills in the title, body, an optional action button and a header image. It
 * shows a toast and finishes instead when the message or its notification part is missing.
 */
package lt.aldeto.apps.agrocalculator.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;

import base.BaseActivity;

import messaging.ButtonActionResolver;
import messaging.NotificationDelegate;
import messaging.NotificationView;

public class NotificationDetailsActivity extends BaseActivity implements NotificationView {
    public Button actionButton;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView contentText;
    public TextView detailsText;
    public ImageView headerImage;
    public Handler handler;
    /**
     * Re-read from the intent on every onStart.
     */
    public RemoteMessage remoteMessage;
    public Toolbar toolbar;

    @Override
    public Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public NotificationDelegate createDelegate() {
        return new NotificationDelegate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags go on before super.onCreate so the bar settings are in place before any
        // content is laid out.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Required for the transparent color passed to setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setTranslucentBars(true);
        super.onCreate(savedInstanceState);
        this.handler = new Handler(Looper.getMainLooper());
        super.setContentView(LayoutResources.activity_notification_details);
        this.appBar = findViewById(IdResources.appbar_primary);
        this.collapsingToolbar = findViewById(IdResources.container_collapsing_header);
        this.toolbar = findViewById(IdResources.toolbar_actionbar);
        this.headerImage = findViewById(IdResources.image_notification_header);
        this.contentText = findViewById(IdResources.text_notification_content);
        this.detailsText = findViewById(IdResources.text_notification_detailed_message);
        this.actionButton = findViewById(IdResources.button_notification_action);
        // getSupportActionBar returns the toolbar-backed bar only after this call, so the three
        // setters must follow it.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Collapsed without animation at first; onStart collapses it again when there is no header
        // image.
        this.appBar.setExpanded(false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the up arrow is handled here: it finishes this screen rather than navigating to a
        // parent, and every other item goes to the superclass.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.remoteMessage = getIntent().getParcelableExtra("remote_message");
        RemoteMessage remoteMessage = this.remoteMessage;
        // getNotification is null for data-only messages, which then take the empty-message path.
        RemoteMessage.Notification notification = remoteMessage != null ? remoteMessage.getNotification() : null;
        if (remoteMessage != null) {
            if (notification != null) {
                String title = notification.getTitle();
                // A null or empty title falls back to the full_notification string, applied to the
                // same three title holders.
                if (!TextUtils.isEmpty(title)) {
                    this.toolbar.setTitle(title);
                    getSupportActionBar().setTitle(title);
                    this.collapsingToolbar.setTitle(title);
                } else {
                    this.toolbar.setTitle(getBaseContext().getString(StringResources.full_notification));
                    getSupportActionBar().setTitle(getBaseContext().getString(StringResources.full_notification));
                    this.collapsingToolbar.setTitle(getBaseContext().getString(StringResources.full_notification));
                }
                String body = notification.getBody();
                if (!TextUtils.isEmpty(body)) {
                    this.contentText.setText(body);
                    this.contentText.setVisibility(View.VISIBLE);
                } else {
                    // GONE also frees the text's layout space, so no blank gap is left for a
                    // missing body.
                    this.contentText.setVisibility(View.GONE);
                }
                this.detailsText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty("")) {
                    this.detailsText.setText(Html.fromHtml(""));
                    this.detailsText.setVisibility(View.VISIBLE);
                } else {
                    this.detailsText.setVisibility(View.GONE);
                }
                // content_url decides whether an action button appears, and button_term_key is
                // passed on to pick its label.
                Map<String, String> data = remoteMessage.getData();
                String contentUrl = data.get("content_url");
                String buttonTermKey = data.get("button_term_key");

                // Any failure resolving the label or intent hides the button; with no content_url,
                // its visibility is left as the layout set it.
                try {
                    if (contentUrl != null) {
                        this.actionButton.setText(ButtonActionResolver.INSTANCE.getButtonText(this, buttonTermKey));
                        // The intent is built once here, and each click starts that same intent.
                        this.actionButton.setOnClickListener(new IntentClickListener(ButtonActionResolver.INSTANCE.createIntent(contentUrl)));
                        this.actionButton.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    this.actionButton.setVisibility(View.GONE);
                }

                Uri imageUri = notification.getImageUrl();
                if (imageUri != null) {
                    // Glide loads the image asynchronously and places it in the header when ready.
                    Glide.with(this.headerImage).load(imageUri).into(this.headerImage);
                } else {
                    this.appBar.setExpanded(false, false);
                }
                // Returning here skips the toast and finish that handle a missing message.
                return;
            }
        }
        // Reached when the intent carries no message or the message has no notification part.
        Toast.makeText(this, StringResources.notification_empty, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu show, though nothing is added to it.
        return true;
    }

    /**
     * Inner class, so each instance holds the activity it starts the intent from.
     */
    public class IntentClickListener implements View.OnClickListener {
        public Intent intent;

        public IntentClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Throws ActivityNotFoundException when no activity can handle the intent; nothing
            // here catches it.
            NotificationDetailsActivity.this.startActivity(this.intent);
        }
    }
}
