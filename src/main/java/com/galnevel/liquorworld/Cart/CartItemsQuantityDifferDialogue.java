/*
 * Shows, in a dialog, one row per cart item whose stock no longer covers the order, built from the
 * serialized difference model in the fragment arguments. Each item gets either an out-of-stock
 * message or a message with the ordered and available counts. The "from_check" argument is read
 * once into a final flag, and the OK listener uses it to decide whether to open the cart screen
 * before dismissing.
 */
package com.galnevel.liquorworld.Cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.Utility;

/**
 * Lists the cart items whose stock changed (argument "cart_difference", a
 * CartItemsDifferentsModel): out of stock, or fewer available than ordered. OK closes it; opened
 * from checkout (argument "from_check"), OK goes back to the cart screen, which closes checkout.
 */
public class CartItemsQuantityDifferDialogue extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_dialogue_quantity_differ, container);
        LinearLayout rootLayout = view.findViewById(R.id.quantity_differ_root_layout);
        LinearLayout itemsLayout = view.findViewById(R.id.quantity_differ_items_layout);
        Button btnOk = view.findViewById(R.id.btn_quantity_differ_ok);

        // An empty Bundle stands in for missing arguments, so the lookups below return null and
        // the dialog opens with an empty list instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        CartItemsDifferentsModel differentsModel = (CartItemsDifferentsModel) args.getSerializable(ActivityCartDetail.CART_DIFFERENCE);
        // The flag is sent as a string, not a boolean, and is matched ignoring case; a missing
        // value gives null, which equalsIgnoreCase rejects, so the default is false.
        final boolean fromCheckOut = "true".equalsIgnoreCase(args.getString("from_check"));

        // A null model or a null item list leaves itemsLayout empty; only OK is shown.
        if (differentsModel != null && differentsModel.getCartItems() != null) {
            for (Item item : differentsModel.getCartItems()) {
                // Passing itemsLayout with attachToRoot false gives the row that parent's layout
                // params; the row is added by hand once its text is set.
                View row = inflater.inflate(R.layout.cart_quantity_differ_row, itemsLayout, false);
                TextView tvName = row.findViewById(R.id.tv_differ_product_name);
                TextView tvMessage = row.findViewById(R.id.tv_differ_message);
                tvName.setText(item.getProductName());
                // A quantity of 0 means nothing is left. Otherwise the format gets the ordered
                // count, then the available one: ordered 5 with 2 left passes 5 and then 2 into
                // cart_quantity_changed.
                if (item.getQuantity() == 0) {
                    tvMessage.setText(R.string.no_stock_available);
                } else {
                    tvMessage.setText(getString(R.string.cart_quantity_changed, item.getQuantityOrdered(), item.getQuantity()));
                }
                itemsLayout.addView(row);
            }
        }

        Utility.setAppFont(rootLayout);
        // Any failure while tinting the button is ignored, and the button keeps the colour from
        // its layout.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen is opened with an empty Bundle before the dialog dismisses
                // itself, and only when the dialog was opened from checkout.
                if (fromCheckOut) {
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }
                dismiss();
            }
        });

        // The title bar is removed here, in onCreateView, because the fragment's view has not yet
        // been set as the dialog's content, and requestFeature must run before that.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }
}
