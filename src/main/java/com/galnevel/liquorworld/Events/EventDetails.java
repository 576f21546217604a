/*
 * Requests one event by the id in the launch intent and fills the name, date, description and
 * image from the reply. Replies and errors come through two shared observables that this activity
 * joins in onCreate and leaves in onDestroy, and update handles them on the UI thread.
 */
package com.galnevel.liquorworld.Events;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.EventObserver;
import com.galnevel.liquorworld.Pojo.Request.Event.EventRequest;
import com.galnevel.liquorworld.Pojo.Response.Event.EventResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Keys;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * One event of the home page's pager (Event/EventGetDetail for the "EventId" extra): picture, name,
 * date and description.
 */
public class EventDetails extends AppCompatActivity implements Observer {

    ImageView imgEvent;
    TextView tvToolbarTitle;
    TextView tvEventName;
    TextView tvEventDate;
    TextView tvEventDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        imgEvent = findViewById(R.id.img_event);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvEventName = findViewById(R.id.tv_event_name);
        tvEventDate = findViewById(R.id.tv_event_date);
        tvEventDescription = findViewById(R.id.tv_event_description);
        findViewById(R.id.img_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText(R.string.home_event);
        Utility.setToolbarColor(findViewById(R.id.layout_toolbar));
        Utility.setStatusbar(this);
        Utility.setAppFontWithType((ViewGroup) findViewById(R.id.layout_parent), AppConstants.AppFont_Semi_Bold);
        // Records a page view with the event-detail page id through Utility.
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_EVENT_DETAIL_ID);

        // The observers are added before the request goes out so the reply cannot be missed.
        EventObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        EventRequest eventRequest = new EventRequest();
        // A missing extra sends id 0.
        eventRequest.setEventId(getIntent().getIntExtra(Keys.EVENT_ID, 0));
        Utility.customDialogConfig(this);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeEventGetDetail(this, eventRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity from the shared observables stops updates after destruction and
        // releases the references they hold to it.
        EventObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the progress dialog on any notification from either observable, whether it
                // carries data or an error.
                Utility.showORHideDialog(false, "");
                // Null data leaves the fields as the layout set them.
                if (observable instanceof EventObserver && data != null) {
                    EventResponse response = (EventResponse) data;
                    tvEventName.setText(response.getEventName());
                    tvEventDate.setText(response.getEventDate());
                    tvEventDescription.setText(response.getEventDescription());
                    // The image is loaded only when a URL is present; Glide.with(activity) ties
                    // the load to this activity's lifecycle.
                    if (!TextUtils.isEmpty(response.getEventImage()))
                        Glide.with(EventDetails.this).load(response.getEventImage()).into(imgEvent);
                }
                // The RELOGIN value, matched ignoring case, is not shown; any other error text
                // appears in an alert.
                if (observable instanceof ErrorObserver && data != null && !data.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                    Utility.showStatusAlert(EventDetails.this, "E", "Unknown Error", data.toString(), false);
            }
        });
    }
}
