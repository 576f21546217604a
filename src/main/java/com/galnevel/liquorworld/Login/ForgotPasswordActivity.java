/*
 * Runs a password-reset screen that takes an email address and sends a reset request. onCreate
 * binds the views, wires the back and submit clicks, and registers this activity with two shared
 * observables. A submit click that passes getValidation hands the email to APICallSingleton. The
 * reply comes back later through update, which clears the field and shows the server message, or
 * shows an error alert. onDestroy removes both observers, so the registration lasts as long as the
 * activity does.
 */
package com.galnevel.liquorworld.Login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ForgotPasswordObserver;
import com.galnevel.liquorworld.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    @BindView(R.id.layout_forgot_password)
    RelativeLayout layoutForgotPassword;

    @BindView(R.id.img_view)
    ImageView imageView;

    @BindView(R.id.edt_email_id)
    EditText edtEmailId;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.img_nav_back)
    ImageView btnBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Kept so calls into APICallSingleton get this activity as their context.
     */
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        activityContext = this;
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // every @BindView field is null before this line.
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Forgot Password");

        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvBack.setOnClickListener(this);

        imgCart.setVisibility(View.INVISIBLE);

        Utility.setAppFont(layoutForgotPassword);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        // java.util.Observable holds strong references to its observers, so this registration must
        // be matched by deleteObservers in onDestroy or the closed activity would keep receiving
        // updates.
        addObservers();
    }

    private void addObservers() {
        ForgotPasswordObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ForgotPasswordObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The toolbar arrow and the back text both close the screen without sending anything.
            case R.id.img_nav_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Only input that passes getValidation reaches the network; on failure the error
                // text is already set on the field.
                if (getValidation()) {
                    APICallSingleton.getInstance(activityContext).makeForgotPassword(activityContext, edtEmailId.getText().toString());
                }
                break;
        }

    }

    /**
     * Checks run in order and the first failure sets its message on the field and returns false;
     * e.g. "   " fails the empty check after trimming, and "abc" fails Utility.isValidEmail.
     */
    private boolean getValidation() {
        String emailId = edtEmailId.getText().toString();
        if (emailId == null || emailId.trim().length() == 0) {
            edtEmailId.setError("" + getString(R.string.enteremailid));
            return false;
        }

        if (emailId != null && !Utility.isValidEmail(emailId)) {
            edtEmailId.setError("" + getString(R.string.entervalidemailid));
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void update(Observable o, Object data) {
        if (o instanceof ForgotPasswordObserver) {
            ForgotPasswordResponse forgotPasswordResponse = (ForgotPasswordResponse) data;
            edtEmailId.setText("");
            Utility.showStatusAlert(this, "I", "", forgotPasswordResponse.getMesaage(), false);
        }
        if (o instanceof ErrorObserver) {
            Utility.showStatusAlert(this, "E", "Unknown Error", data != null ? data.toString() : "Something went wrong please try again later!!", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }
}
