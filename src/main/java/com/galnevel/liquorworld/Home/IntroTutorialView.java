/*
 * Shows a one-screen tutorial. It applies the montserrat_medium font to the description and
 * button, paints the button and the store-icon background in AppConstants.themeColor, starts a
 * bounce animation on the thumb layout, and closes when btn_okay is pressed. The activity is the
 * click listener for both the button and the description, and onClick tells them apart by view id.
 */
package com.galnevel.liquorworld.Home;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

public class IntroTutorialView extends Activity implements View.OnClickListener {

    @BindView(R.id.btn_okay)
    Button btnOkay;
    @BindView(R.id.thumb_layout)
    LinearLayout thumb_layout;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.layout_store_icon)
    RelativeLayout layoutStoreIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_tutorial_view);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        btnOkay.setOnClickListener(this);
        txtDesc.setOnClickListener(this);
        Utility.setFont(this,txtDesc,null,"montserrat_medium.ttf");
        Utility.setFont(this,null,btnOkay,"montserrat_medium.ttf");
        // themeColor must be a string that Color.parseColor accepts, such as #RRGGBB, or this line
        // throws IllegalArgumentException.
        btnOkay.setBackgroundColor(Color.parseColor(AppConstants.themeColor));

        // The cast needs the layout_store_icon background to be a GradientDrawable, such as one
        // inflated from a shape drawable. setColor then replaces its fill.
        GradientDrawable storeIconDrawable = (GradientDrawable) layoutStoreIcon.getBackground();
        storeIconDrawable.setColor(Color.parseColor(AppConstants.themeColor));

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_interpolator);

        thumb_layout.startAnimation(myAnim);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Only btn_okay has a branch, so a tap on txtDesc reaches this method and returns without
        // effect.
        if (id == R.id.btn_okay){
            finish();
        }
    }
}
