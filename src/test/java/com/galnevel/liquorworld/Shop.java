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
import com.google.gson.JsonParser;

import standin.StandInServer;

/** Helpers for the cart, checkout and order tests: server rows, list rows, dialogs. */
public class Shop {

    /** Puts {productId, quantity} pairs in the signed-in customer's cart on the server. */
    public static JsonObject putInCart(StandInServer server, int... pairs) {
        JsonObject cart = find(server, "Carts", "UserId", 1);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            items.append(i > 0 ? "," : "").append("{\"ProductId\":").append(pairs[i]).append(",\"Quantity\":").append(pairs[i + 1]).append('}');
        }
        cart.add("Items", new JsonParser().parse("[" + items + "]"));
        return cart;
    }

    /** The row of a top-level list of the server's data whose key holds that value. */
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

    /** The row, or null while not laid out (the list then scrolls to it, as a user would). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    public static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(View view, int id) {
        view.findViewById(id).performClick();
    }

    /** "Yes" in the shown DialogueDeleteAddress. */
    public static void yes(AppCompatActivity activity) {
        tap(dialog(activity, com.galnevel.liquorworld.Address.DialogueDeleteAddress.class).getView(), R.id.btn_delete_yes);
    }

    public static String join(android.app.Activity screen, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) screen.findViewById(id)).getText());
        }
        return out.toString();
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

    /** Waits for that DialogFragment and gives its texts. */
    public static String said(AppCompatActivity activity, Class<? extends DialogFragment> type) {
        StandInTest.waitFor("a dialog", () -> dialog(activity, type) != null);
        return texts(dialog(activity, type).getView());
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
