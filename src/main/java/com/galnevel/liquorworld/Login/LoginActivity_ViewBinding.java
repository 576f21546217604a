/*
 * Connects each view field of LoginActivity to the view with the matching id, and later releases
 * those fields. The one-argument constructor searches from the activity's decor view. The
 * two-argument constructor accepts any root view and assigns eleven fields through
 * Utils.findRequiredViewAsType, which finds the id, casts the view to the given class, and puts
 * the quoted field name in its failure message. unbind clears the same fields and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package com.galnevel.liquorworld.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail and
    // names the field from the quoted string.
    target.layoutActionBar = Utils.findRequiredViewAsType(source, R.id.layout_actionbar, "field 'layoutActionBar'", RelativeLayout.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.layoutLoginParent = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLoginParent'", RelativeLayout.class);
    target.layoutSignup = Utils.findRequiredViewAsType(source, R.id.layout_login_signup, "field 'layoutSignup'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'btnSignIn'", Button.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignUp'", Button.class);
    target.tvForgotPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    target.tvTermsCond = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tvTermsCond'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here and touches no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding drops its reference even if the
    // activity outlives it.
    this.target = null;

    target.layoutActionBar = null;
    target.imgBackArrow = null;
    target.layoutLoginParent = null;
    target.layoutSignup = null;
    target.edtEmail = null;
    target.edtPwd = null;
    target.btnSignIn = null;
    target.btnSignUp = null;
    target.tvForgotPwd = null;
    target.tvTermsCond = null;
    target.tvSkip = null;
  }
}
