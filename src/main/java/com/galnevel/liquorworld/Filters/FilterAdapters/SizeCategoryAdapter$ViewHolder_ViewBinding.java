/*
 * Connects a SizeCategoryAdapter.ViewHolder to its row by looking up the name text view and the
 * check box by id and storing them in the holder's fields; unbind later nulls those fields and
 * forgets the holder.
 */
package com.galnevel.liquorworld.Filters.FilterAdapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class SizeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SizeCategoryAdapter.ViewHolder target;

  @UiThread
  public SizeCategoryAdapter$ViewHolder_ViewBinding(SizeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_check_box, "field 'imgCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeCategoryAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgCheckBox = null;
  }
}
