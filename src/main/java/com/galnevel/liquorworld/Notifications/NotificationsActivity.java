/*
 * For a logged-in user, requests the notification list and its on/off state through
 * APICallSingleton, then shows the reply that arrives in update(). The reply becomes a sorted
 * list, an empty panel or a turned-off panel. Moving the switch sends a status-change request: an
 * "on" reply triggers a new list request and an "off" reply hides the list. A progress dialog is
 * shown before each request and hidden when a list, an "off" status or an error comes back.
 * onCreate also resets the notification menu count in the cached home response to zero.
 */
package com.galnevel.liquorworld.Notifications;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.NotificationsChangeStatusObserver;
import com.galnevel.liquorworld.Observers.NotificationsListObserver;
import com.galnevel.liquorworld.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.liquorworld.Pojo.Response.Notifications.NotificationList;
import com.galnevel.liquorworld.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows the signed-in user's notifications and a switch that turns them on or off. Results arrive
 * through three shared observers. They are registered in onCreate and removed on back
 * navigation, when leaving for login and on destroy.
 */
public class NotificationsActivity extends AppCompatActivity implements Observer, View.OnClickListener, NotificationAdapter.ListAdapterListener {

    @BindView(R.id.sw_enable_notifications)
    SwitchButton switchNotification;
    @BindView(R.id.notification_enable_layout)
    LinearLayout notification_enable_layout;
    /**
     * Bound as a plain View, unlike the typed layouts around it.
     */
    @BindView(R.id.no_notification_layout)
    View noNotificationsView;
    @BindView(R.id.notificationRecyclerView)
    RecyclerView notificationRecyclerView;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_notify_notsignedin)
    RelativeLayout layout_notify_notsignedin;
    @BindView(R.id.layout_notify_turnoff)
    RelativeLayout layout_notify_turnoff;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    Context activityContext;
    /**
     * Replaced by a new adapter on every list reply.
     */
    RecyclerView.Adapter notificationAdapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(NotificationsActivity.this);

        activityContext = NotificationsActivity.this;
        imgCart.setVisibility(View.GONE);

        Utility.setToolbarColor(toolbarLayout);
        Utility.setStatusbar(activityContext);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        /* Adding Observers */
        addObservers();
        // Runs before any showORHideDialog call below.
        Utility.customDialogConfig(activityContext);
        tvToolbarTitle.setText("Notifications");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        // Removes the observers before finishing, just like onBackPressed, so later replies no
        // longer reach this screen.
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteObservers();
                NotificationsActivity.this.finish();
            }
        });

        // The observers were registered above before this request is sent, so its reply is sure to
        // reach update(). Users who are not logged in get a tappable sign-in prompt instead of the
        // list.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            Utility.showORHideDialog(true, "");
            // getInstance is called before each static request method, the same pairing used at
            // every request site here.
            APICallSingleton.getInstance(activityContext);
            APICallSingleton.makeGetNotificationRequest(activityContext);
        } else {
            askSignInLayout.setOnClickListener(NotificationsActivity.this);
            askSignInLayout.setVisibility(View.VISIBLE);
            notificationRecyclerView.setVisibility(View.GONE);
        }

        // Color.parseColor throws on a malformed theme string; the exception is ignored and the
        // switch keeps its current tint.
        try {
            switchNotification.setTintColor(Color.parseColor(AppConstants.themeColor));
        }
        catch (Exception ex){}
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext);
                // isChecked() already holds the new state at this point, so the request asks for
                // the state the user just chose.
                APICallSingleton.makeGetNotificationChangeRequest(activityContext, switchNotification.isChecked());
            }
        });
        // Starts unchecked; the first list reply sets the state from the server.
        switchNotification.setChecked(false);

        // Finds the first menu entry whose target equals "notification", ignoring case, and sets
        // its count to 0. If the home response is not cached, or any step in the chain is null,
        // the exception is ignored and nothing changes.
        try {
            for (int i = 0; i < APICallSingleton.getInstance(NotificationsActivity.this).getStoreGetHomeResponse().getAppMenu().getListAppMenu().size(); i++) {
                if (APICallSingleton.getInstance(NotificationsActivity.this).getStoreGetHomeResponse().getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification")) {
                    APICallSingleton.getInstance(NotificationsActivity.this).getStoreGetHomeResponse().getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        // Records a page view under the notifications id.
        Utility.setBlueconicPageViewValue(NotificationsActivity.this, AppConstants.BL_NOTIFICATIONS_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observable.deleteObserver does nothing if the activity is not registered, so running
        // this after back navigation or the login jump does no harm.
        deleteObservers();
        Utility.destroyPlugins();
    }

    private void addObservers() {
        // Observable.addObserver skips an observer it already holds, so one activity is never
        // notified twice for the same event.
        NotificationsListObserver.getSharedInstance().addObserver(NotificationsActivity.this);
        NotificationsChangeStatusObserver.getSharedInstance().addObserver(NotificationsActivity.this);
        ErrorObserver.getSharedInstance().addObserver(NotificationsActivity.this);
    }

    private void deleteObservers() {
        NotificationsListObserver.getSharedInstance().deleteObserver(NotificationsActivity.this);
        NotificationsChangeStatusObserver.getSharedInstance().deleteObserver(NotificationsActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(NotificationsActivity.this);
    }

    @Override
    public void update(final Observable observable, final Object data) {

        NotificationsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout_notify_notsignedin.setVisibility(View.INVISIBLE);
                layout_notify_turnoff.setVisibility(View.INVISIBLE);

                if (observable instanceof NotificationsListObserver) {
                    Utility.showORHideDialog(false, "");
                    // data must be a NotificationsListResponse whenever the list observer fires.
                    NotificationsListResponse notificationsListResponse = (NotificationsListResponse) data;

                    // Sort the notifications by their sort number
                    if (notificationsListResponse.getNotificationList() != null) {
                        // Sorts the response's own list in place, in ascending order: sort numbers
                        // 3, 1, 2 come out as 1, 2, 3.
                        Collections.sort(notificationsListResponse.getNotificationList(), new Comparator<NotificationList>() {
                            @Override
                            public int compare(NotificationList o1, NotificationList o2) {
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                    }

                    // The adapter is built even for a null or empty list, but it is attached only
                    // in the non-empty case below.
                    notificationAdapter = new NotificationAdapter(activityContext, notificationsListResponse.getNotificationList(), NotificationsActivity.this);
                    switchNotification.setChecked(notificationsListResponse.getNotificationStatus());

                    // Three outcomes: status on with items shows the list; status on with a null
                    // or empty list shows layout_notify_notsignedin as the empty panel; status off
                    // hides the list and shows layout_notify_turnoff.
                    if (notificationsListResponse.getNotificationStatus()) {
                        if (notificationsListResponse.getNotificationList() != null && notificationsListResponse.getNotificationList().size() > 0) {
                            /* setting the adapter */
                            layoutManager = new LinearLayoutManager(activityContext);
                            // A new layout manager is set on each reply, replacing the previous
                            // one.
                            notificationRecyclerView.setLayoutManager(layoutManager);
                            notificationRecyclerView.setAdapter(notificationAdapter);
                            layout_notify_notsignedin.setVisibility(View.GONE);
                            notificationRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            layout_notify_notsignedin.setVisibility(View.VISIBLE);
                            notificationRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        notificationRecyclerView.setVisibility(View.GONE);
                        layout_notify_turnoff.setVisibility(View.VISIBLE);
                    }
                }

                if (observable instanceof NotificationsChangeStatusObserver) {
                    NotificationChangeStatusResponse statusResponse = (NotificationChangeStatusResponse) data;
                    // Only a non-null reply changes the switch or the panels.
                    if (data != null) {
                        layout_notify_notsignedin.setVisibility(View.INVISIBLE);
                        switchNotification.setChecked(statusResponse.getNotificationStatus());

                        if (statusResponse.getNotificationStatus()) {
                            APICallSingleton.getInstance(activityContext);
                            // The dialog stays up on this path, and the list branch hides it when
                            // the new list arrives.
                            APICallSingleton.makeGetNotificationRequest(activityContext);
                        } else {
                            Utility.showORHideDialog(false, "");
                            notificationRecyclerView.setVisibility(View.GONE);
                            layout_notify_turnoff.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Hides the dialog. It shows an alert with the error text unless the text is
                // absent or equals "ReLogin" (ignoring case), in which case it stays silent.
                if (observable instanceof ErrorObserver) {
                    NotificationsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (data != null && !data.toString().equalsIgnoreCase("ReLogin"))
                                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The sign-in prompt leads to the login flow. The switch id sends the same change request
        // as the checked-change listener, using the switch's current state.
        switch (v.getId()) {
            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;

            case R.id.sw_enable_notifications:
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext);
                APICallSingleton.makeGetNotificationChangeRequest(activityContext, switchNotification.isChecked());
                break;
        }
    }

    @Override
    public void onClickAtNotification(int position) {

    }

    private void gotoLoginScreen() {
        // Observers are removed before leaving for the intro screen, so replies that arrive
        // afterwards do not update this activity.
        deleteObservers();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
    }

    @Override
    public void onBackPressed() {
        deleteObservers();
        finish();
    }
}
