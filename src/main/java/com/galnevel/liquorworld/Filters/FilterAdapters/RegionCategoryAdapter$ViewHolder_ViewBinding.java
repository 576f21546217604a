/*
 * Copies references to a filter row's label and checkbox from the inflated row onto a region
 * holder, and nulls them on unbind. Both lookups happen in the constructor. A second unbind finds
 * the target already cleared and throws, so the binding can be released only once.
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

public class RegionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionCategoryAdapter.ViewHolder target;

  @UiThread
  public RegionCategoryAdapter$ViewHolder_ViewBinding(RegionCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    // Both lookups are required, so a row layout without these ids, or with a non-CheckBox view
    // here, fails at construction with the field name.
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_check_box, "field 'imgCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgCheckBox = null;
  }
}
