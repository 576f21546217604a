/*
 * Binds the two views of one category row, the icon and the name, into a
 * HomeCategoryAdapter.ViewHolder and clears them again in unbind. The constructor is reached
 * through ButterKnife.bind in the holder's constructor, with the row's item view as source, and a
 * second unbind throws.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class HomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter.ViewHolder target;

  @UiThread
  public HomeCategoryAdapter$ViewHolder_ViewBinding(HomeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCategoryIcon = Utils.findRequiredViewAsType(source, R.id.img_category_icon, "field 'imgCategoryIcon'", ImageView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'txtCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategoryIcon = null;
    target.txtCategoryName = null;
  }
}
