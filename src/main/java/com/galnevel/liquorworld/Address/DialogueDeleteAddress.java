/*
 * Builds a confirmation view from the fragment arguments each time its view is created. A missing
 * argument falls back to a default: empty question, hidden icon, position -1. Only "Yes" reports
 * back, after closing the dialog, to the first DeleteListner found among the target fragment, the
 * parent fragment and the host activity; when none implements it the click only closes the dialog.
 */
package com.galnevel.liquorworld.Address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

/**
 * Yes/no confirmation used before removing something (an address, a card, a cart item) or
 * cancelling an order. Arguments: "delete_content" (the question), optional "image_drawable"
 * (an icon resource) and "position" (handed back unchanged). "Yes" calls
 * DeleteListner.onDelete(true, position) on the target fragment if one is set, otherwise on the
 * host activity; "No" only closes the dialog.
 */
public class DialogueDeleteAddress extends DialogFragment {

    public interface DeleteListner {
        void onDelete(boolean isOkClicked, int position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_delete_address, container);
        LinearLayout rootLayout = view.findViewById(R.id.delete_root_layout);
        ImageView imgDelete = view.findViewById(R.id.img_delete);
        TextView tvDeleteContent = view.findViewById(R.id.tv_delete_content);
        Button btnYes = view.findViewById(R.id.btn_delete_yes);
        Button btnNo = view.findViewById(R.id.btn_delete_no);

        Utility.setAppFont(rootLayout);

        // Without arguments an empty bundle is used, so the defaults below apply.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tvDeleteContent.setText(args.getString("delete_content", ""));
        if (args.containsKey("image_drawable")) {
            imgDelete.setImageResource(args.getInt("image_drawable"));
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }
        // -1 when absent, so a receiver that range-checks the position, as
        // AddressActivity.onDelete does, ignores the click.
        final int position = args.getInt("position", -1);

        // Errors while applying the theme colour are ignored so the dialog still shows.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        } catch (Exception e) {
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is resolved before dismiss(), while the fragment is still attached
                // to its activity.
                DeleteListner listener = getDeleteListener();
                dismiss();
                if (listener != null)
                    listener.onDelete(true, position);
            }
        });
        // onDelete(false, ...) is never sent from here; "No" only closes the dialog.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Removes the dialog window's title area; skipped when the fragment has no dialog or
        // window.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The target fragment takes precedence over the parent fragment, which takes precedence over
     * the activity; null when none implements DeleteListner.
     */
    private DeleteListner getDeleteListener() {
        Fragment target = getTargetFragment();
        if (target instanceof DeleteListner)
            return (DeleteListner) target;
        if (getParentFragment() instanceof DeleteListner)
            return (DeleteListner) getParentFragment();
        if (getActivity() instanceof DeleteListner)
            return (DeleteListner) getActivity();
        return null;
    }
}
