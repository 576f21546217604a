/*
 * Inflates the dialog's card, applies the app font and the theme colour on the button, fills in
 * the message and wires OK. The window title is removed before the view is returned.
 */
package com.galnevel.liquorworld.Utility;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galnevel.liquorworld.R;

/**
 * Shows the message passed in the "success_info" argument with an OK button. OK closes the dialog
 * and tells the host activity (a SuccessOkListner) through onOkClicked(true).
 */
public class SuccessDialogue extends DialogFragment {

    public interface SuccessOkListner {
        void onOkClicked(boolean isOk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        CardView rootLayout = view.findViewById(R.id.root_layout);
        TextView tvSuccess = view.findViewById(R.id.tv_success);
        Button btnOk = view.findViewById(R.id.btn_ok);

        Utility.setAppFont(rootLayout);
        Utility.setBtnBackroundColorToTheme(btnOk);
        // Without arguments, the text view keeps the text from its layout.
        if (getArguments() != null) {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is read before dismiss, so the callback does not depend on the fragment
                // still being attached afterwards.
                Object host = getActivity();
                dismiss();
                // A host that does not implement the listener only sees the dialog close; no call
                // is made with false.
                if (host instanceof SuccessOkListner) {
                    ((SuccessOkListner) host).onOkClicked(true);
                }
            }
        });
        // requestFeature must run before the window's content is set, so it is called here, before
        // the dialog installs the returned view.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
}
