/*
 * A non-cancelable dialog with no title that shows a message passed in its arguments under
 * Keys.MESSAGE_INFO, with a single OK button. Its views are wired by the generated
 * MessageInfoDialogue_ViewBinding through ButterKnife.bind.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.R;

public class MessageInfoDialogue extends DialogFragment {

    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown, because getArguments is dereferenced
        // without a null check here and in the click handler.
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        if (getArguments().containsKey(Keys.MESSAGE_INFO)) {
            tvSuccess.setText(getArguments().getString(Keys.MESSAGE_INFO));
        }
        try{
            Utility.setBtnBackroundColorToTheme(btnOk);
        }catch (Exception e){}
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the message equals the orderfailed string resource (ignoring case), OK
                // opens HomeActivity and finishes the host activity; any other message only
                // dismisses the dialog.
                if(getString(R.string.orderfailed).equalsIgnoreCase(getArguments().getString(Keys.MESSAGE_INFO))){
                    Utility.gotoActivity(getActivity(), HomeActivity.class, true, new Bundle());
                    getActivity().finish();
                }
                dismiss();

            }
        });
        // The no-title feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return view;
    }
}
