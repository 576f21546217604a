/*
 * Connects a TypeCategoryAdapter.ViewHolder to its row by looking up the name text view and two
 * check boxes, one by cb_subcat and one by img_check_box, and storing them in the holder; unbind
 * nulls all three fields and drops the holder.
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

public class TypeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeCategoryAdapter.ViewHolder target;

  @UiThread
  public TypeCategoryAdapter$ViewHolder_ViewBinding(TypeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view found has another type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.cbSelectType = Utils.findRequiredViewAsType(source, R.id.cb_subcat, "field 'cbSelectType'", CheckBox.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_check_box, "field 'imgCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCategoryAdapter.ViewHolder target = this.target;
    // A repeat unbind throws here since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.cbSelectType = null;
    target.imgCheckBox = null;
  }
}
