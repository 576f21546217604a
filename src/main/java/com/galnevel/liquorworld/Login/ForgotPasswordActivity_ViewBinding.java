/*
 * Connects each view field of ForgotPasswordActivity to the view with the matching id, and later
 * releases those fields. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor accepts any root view and assigns nine fields through
 * Utils.findRequiredViewAsType, which finds the id, casts the view to the given class, and puts
 * the quoted field name in its failure message. unbind clears the same fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.galnevel.liquorworld.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type, construction
    // fails and names the field from the quoted string.
    target.layoutForgotPassword = Utils.findRequiredViewAsType(source, R.id.layout_forgot_password, "field 'layoutForgotPassword'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", ImageView.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edt_email_id, "field 'edtEmailId'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that even a partly finished unbind counts as
    // done.
    this.target = null;

    target.layoutForgotPassword = null;
    target.imageView = null;
    target.edtEmailId = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.tvBack = null;
  }
}
