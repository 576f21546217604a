/*
 * Supplies ViewPager pages, one per event, each showing the event image and opening the event
 * details screen when tapped. instantiateItem inflates a page, loads its image with Glide, sets
 * the click handler and adds the view to the pager. The view itself is the key object, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.galnevel.liquorworld.Home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Events.EventDetails;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Event;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    int pos = 0;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Static, so every adapter instance reads the list passed to the most recent constructor.
     */
    private static List<Event> events;

    public ViewPagerAdapter(Context context, List<Event> events) {
        this.context = context;
        ViewPagerAdapter.events = events;
    }
    @Override
    public int getCount() {
        Log.e("alex", "cons:" + events.size());
        return events.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Event event = events.get(position);
        // Inflated without a parent; the view joins the pager only through addView below.
        View view = layoutInflater.inflate(R.layout.viewpager_row, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView text = (TextView) view.findViewById(R.id.tv_event_id);
        Glide.with(context).load(event.getEventImage()).into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle  = new Bundle();
                // The event id is that of this page.
                bundle.putInt("EventId", events.get(position).getEventId());
                Utility.gotoActivity(context, EventDetails.class, false, bundle);
            }
        });

        ViewPager viewPager = (ViewPager) container;
        // Adding the view here pairs with removeView in destroyItem, so the pager's children are
        // the pages currently instantiated.
        viewPager.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }
}
