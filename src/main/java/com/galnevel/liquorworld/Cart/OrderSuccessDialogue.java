/*
 * Shows the placed order's number and the optional success message taken from the arguments, then
 * reports OK to the host activity. Without arguments both text views keep their layout content.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Keys;
import com.galnevel.liquorworld.Utility.Utility;

/**
 * Shown once an order is placed: the order number ("order_id") and the server's message
 * ("success_info"). OK closes it and tells the host activity's OrderSuccessOkListner.
 */
public class OrderSuccessDialogue extends DialogFragment {

    /**
     * The host activity implements this; the dialog only ever passes true.
     */
    public interface OrderSuccessOkListner {
        void onOkClicked(boolean isOk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_dialogue_order_success, container);
        LinearLayout rootLayout = view.findViewById(R.id.order_success_root_layout);
        TextView tvOrderNo = view.findViewById(R.id.tv_order_success_no);
        TextView tvSuccessInfo = view.findViewById(R.id.tv_order_success_info);
        Button btnOk = view.findViewById(R.id.btn_order_success_ok);

        Utility.setAppFont(rootLayout);
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        if (getArguments() != null) {
            // A missing order id becomes an empty string, so the formatted label still renders,
            // with nothing after it.
            tvOrderNo.setText(getString(R.string.cart_order_number, getArguments().getString(Keys.ORDER_ID, "")));
            String successInfo = getArguments().getString(Keys.SUCCESS_INFO);
            tvSuccessInfo.setText(successInfo);
            // A null or empty message hides the view so that no blank gap is left.
            tvSuccessInfo.setVisibility(TextUtils.isEmpty(successInfo) ? View.GONE : View.VISIBLE);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is captured before dismiss so the callback does not depend on the
                // fragment still being attached.
                Object host = getActivity();
                dismiss();
                if (host instanceof OrderSuccessOkListner) {
                    ((OrderSuccessOkListner) host).onOkClicked(true);
                }
            }
        });

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
}
