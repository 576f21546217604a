package com.galnevel.liquorworld.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.R;

/**
 * Asks a guest to sign in. Opened with no extras from cart checkout, product reviews and the
 * invite menu item when the user is not signed in. Sign in opens the intro screen (email or
 * Facebook sign-in); cancel returns to the screen that asked.
 */
public class SignInAskActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnSignIn;
    Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_ask);

        btnSignIn = (Button) findViewById(R.id.btn_sign_in_ask);
        btnCancel = (Button) findViewById(R.id.btn_cancel_ask);

        btnSignIn.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in_ask:
                // Signing in starts over from the intro screen; the guest's screens are closed, as
                // they hold the guest session.
                Intent intent = new Intent(this, IntroScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_cancel_ask:
                finish();
                break;
        }
    }
}
