package com.galnevel.liquorworld;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer;

/** Small helpers for the cart, checkout, address and order tests: server rows, list rows and dialog texts. */
public class Shop {

    /** Puts {productId, quantity} pairs in the seeded customer's cart on the server. */
    public static JsonObject putInCart(StandInServer server, int... productsAndQuantities) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < productsAndQuantities.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("ProductId", productsAndQuantities[i]);
            item.addProperty("Quantity", productsAndQuantities[i + 1]);
            items.add(item);
        }
        JsonObject cart = find(server, "Carts", "UserId", 1);
        if (cart == null) {
            server.data().getAsJsonArray("Carts").add(cart = new JsonObject());
            cart.addProperty("UserId", 1);
        }
        cart.add("Items", items);
        return cart;
    }

    /** The row of a top-level list of the server's data whose key holds the value. */
    public static JsonObject find(StandInServer server, String list, String key, Object value) {
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonArray orders(StandInServer server) {
        return server.data().getAsJsonArray("Orders");
    }

    public static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The row's view, or null while it is not laid out (the list is then scrolled to it, as a user would). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    public static String textOf(View view, int id) {
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Every shown text under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The shown DialogFragment of that class, or null. */
    public static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
