/*
 * Connects a VarietalCategoryAdapter.ViewHolder to its row by finding the name text view and check
 * box by id and assigning them to the holder; unbind sets both fields back to null and releases
 * the holder.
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

public class VarietalCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VarietalCategoryAdapter.ViewHolder target;

  @UiThread
  public VarietalCategoryAdapter$ViewHolder_ViewBinding(VarietalCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row lacks the id or the view found is of another type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_check_box, "field 'imgCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VarietalCategoryAdapter.ViewHolder target = this.target;
    // target is nulled below, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgCheckBox = null;
  }
}
