/*
 * Builds the notice's view from its arguments, applies the app font and theme colour, and strips
 * the dialog's own title bar so only the layout's title row can show.
 */
package com.galnevel.liquorworld.Rewards;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

/**
 * A notice with an optional "title" and a "message" (both arguments) and an OK button that closes
 * it. The checkout screen shows the cart's coupon and reward remarks in it.
 */
public class RewardsPopUpDialogue extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_dialogue_rewards_popup, container);
        LinearLayout rootLayout = view.findViewById(R.id.rewards_popup_root_layout);
        TextView tvTitle = view.findViewById(R.id.tv_rewards_popup_title);
        TextView tvMessage = view.findViewById(R.id.tv_rewards_popup_message);
        Button btnOk = view.findViewById(R.id.btn_rewards_popup_ok);

        Utility.setAppFont(rootLayout);
        // If theming the button throws, the error is ignored and the button keeps its layout
        // colour.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // Missing arguments act like an empty bundle, so both texts are null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("title");
        tvTitle.setText(title);
        // A null or empty title hides the row entirely, leaving no blank gap above the message.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(args.getString("message"));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This has to run before the dialog's content is set, which DialogFragment does after this
        // method returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
}
