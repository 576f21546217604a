/*
 * Displays a fixed text screen. onCreate inflates the layout, finds the back arrow, toolbar title
 * and text view, fills both texts from string resources and registers the activity as the back
 * arrow's click listener. onClick then finishes the screen, which returns to the screen that
 * opened it.
 */
package com.galnevel.liquorworld.TermsConditions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevel.liquorworld.R;

/**
 * Shows the terms and conditions text. Opened from LoginActivity's terms link, with no extras.
 */
public class TermsConditionsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imgNavBack;
    TextView tvToolbarTitle;
    TextView tvTermsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);

        imgNavBack = (ImageView) findViewById(R.id.img_nav_back);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvTermsText = (TextView) findViewById(R.id.tv_terms_text);

        tvToolbarTitle.setText(getString(R.string.start_terms_title));
        tvTermsText.setText(getString(R.string.start_terms_text));

        imgNavBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered, but the id check keeps any view added as a listener
        // later from closing the screen.
        if (v.getId() == R.id.img_nav_back) {
            finish();
        }
    }
}
