/*
 * Builds a single-choice list of driver tips from the CartResponse in the arguments and writes the
 * choice back into that same list. Each radio button carries its list index as a tag, and every
 * lookup goes from the checked button to that index and then to the entry. The entry whose
 * percentage is 0 is the "Other" tip; the amount field is visible only while that entry is
 * checked. On Apply the input is checked, exactly one entry is flagged as default, and the list is
 * passed to the host activity.
 */
package com.galnevel.liquorworld.Cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Driver tip chooser. Lists the cart's tips (argument ActivityCartDetail.CART_DETAIL, a
 * CartResponse): each percentage with its amount, and the entry with percentage 0 as "Other"
 * with an amount field. "Apply" marks the chosen tip as the default (with the typed amount for
 * "Other") and hands the list to the host activity's TipsSelectedListner.
 */
public class DialogueTips extends DialogFragment {

    /**
     * Implemented by the host activity; it receives the same list object the dialog edited, with
     * the default flags and any typed "Other" amount already written in.
     */
    public interface TipsSelectedListner {
        void onTipSelected(List<ListTipForDriver> tipsList);
    }

    /**
     * Starts empty, so missing arguments produce no radio buttons. Otherwise it holds the list
     * returned by getListTipForDriver, and Apply edits those entries in place.
     */
    private List<ListTipForDriver> tipsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_dialogue_tips, container);
        LinearLayout rootLayout = view.findViewById(R.id.tips_root_layout);
        final RadioGroup rgTips = view.findViewById(R.id.rg_tips);
        final EditText edtOtherTip = view.findViewById(R.id.edt_other_tip);
        Button btnApply = view.findViewById(R.id.btn_tip_apply);
        Button btnCancel = view.findViewById(R.id.btn_tip_cancel);

        Utility.setAppFont(rootLayout);
        try {
            Utility.setBtnBackroundColorToTheme(btnApply);
        } catch (Exception e) {
        }

        if (getArguments() != null && getArguments().getSerializable(ActivityCartDetail.CART_DETAIL) != null) {
            CartResponse cartResponse = (CartResponse) getArguments().getSerializable(ActivityCartDetail.CART_DETAIL);
            if (cartResponse.getListTipForDriver() != null) {
                tipsList = cartResponse.getListTipForDriver();
            }
        }

        for (int i = 0; i < tipsList.size(); i++) {
            ListTipForDriver tip = tipsList.get(i);
            RadioButton radioButton = new RadioButton(getActivity());
            // A generated id lets RadioGroup.check and getCheckedRadioButtonId address the button.
            // The tag carries the list index that getCheckedIndex reads back.
            radioButton.setId(View.generateViewId());
            radioButton.setTag(i);
            if (isOther(tip)) {
                radioButton.setText(R.string.cart_tip_other);
            } else {
                // The percentage is printed as an integer and the amount with two decimals; 15 and
                // 4.5 give "15% ($4.50)". Locale.US keeps the decimal point whatever the device
                // locale is.
                radioButton.setText(String.format(Locale.US, "%d%% ($%.2f)", tip.getPercentage(), tip.getTipAmount()));
            }
            rgTips.addView(radioButton);
            // If more than one entry is flagged default, each check replaces the last, so the last
            // flagged entry ends up checked.
            if (tip.getIsDeafault()) {
                rgTips.check(radioButton.getId());
                // The field is prefilled only for a saved "Other" amount above zero, so an unset 0
                // leaves the field blank.
                if (isOther(tip) && tip.getTipAmount() > 0) {
                    edtOtherTip.setText(String.format(Locale.US, "%.2f", tip.getTipAmount()));
                }
            }
        }
        // Visibility is set once here because the checks above ran before the change listener was
        // attached.
        edtOtherTip.setVisibility(isOtherChecked(rgTips) ? View.VISIBLE : View.GONE);

        rgTips.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                edtOtherTip.setVisibility(isOtherChecked(rgTips) ? View.VISIBLE : View.GONE);
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives -1 when no button is checked, and then a toast asks for a choice.
                int selected = getCheckedIndex(rgTips);
                if (selected < 0) {
                    Utility.showToast(getString(R.string.cart_select_tip), getActivity());
                    return;
                }
                float otherAmount = 0;
                if (isOther(tipsList.get(selected))) {
                    String typed = edtOtherTip.getText().toString().trim();
                    try {
                        // Blank or unparsable text becomes -1 and is rejected below, along with
                        // negative input. Zero passes: "abc" shows the toast, while "0" is applied
                        // as a tip of 0.
                        otherAmount = TextUtils.isEmpty(typed) ? -1 : Float.parseFloat(typed);
                    } catch (NumberFormatException e) {
                        otherAmount = -1;
                    }
                    if (otherAmount < 0) {
                        Utility.showToast(getString(R.string.cart_enter_tip_amount), getActivity());
                        return;
                    }
                }
                // After this loop exactly one entry, the chosen one, has the default flag.
                for (int i = 0; i < tipsList.size(); i++) {
                    tipsList.get(i).setIsDeafault(i == selected);
                }
                if (isOther(tipsList.get(selected))) {
                    tipsList.get(selected).setTipAmount(otherAmount);
                }
                // The host is read before dismiss, so the callback does not rely on the fragment
                // still being attached once dismissal starts.
                Object host = getActivity();
                dismiss();
                // If the host does not implement the listener, the list entries have still been
                // changed but no one is told.
                if (host instanceof TipsSelectedListner) {
                    ((TipsSelectedListner) host).onTipSelected(tipsList);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    /**
     * Percentage 0 marks the free-amount "Other" entry; every other value is a fixed percentage.
     */
    private static boolean isOther(ListTipForDriver tip) {
        return tip.getPercentage() == 0;
    }

    /**
     * With nothing checked the id is -1 (View.NO_ID), for which findViewById returns null, so the
     * method returns -1; otherwise it returns the Integer tag set when the button was built.
     */
    private int getCheckedIndex(RadioGroup rgTips) {
        View checked = rgTips.findViewById(rgTips.getCheckedRadioButtonId());
        return checked != null ? (Integer) checked.getTag() : -1;
    }

    /**
     * Checks the index before get, so an unchecked group does not throw and simply counts as not
     * "Other".
     */
    private boolean isOtherChecked(RadioGroup rgTips) {
        int index = getCheckedIndex(rgTips);
        return index >= 0 && isOther(tipsList.get(index));
    }
}
