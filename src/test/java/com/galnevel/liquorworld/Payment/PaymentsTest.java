package com.galnevel.liquorworld.Payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the payment tests: screens opened and closed as Android would, dialogs, the cards Jane adds. */
public abstract class PaymentsTest extends StandInTest {

    /** Jane signed in at a store: 1 takes cards through Authorize.net, 2 through Vantiv. */
    protected void signedInAt(int storeId) {
        customer().addProperty("StoreId", storeId);
        signedIn();
    }

    protected JsonObject customer() {
        return server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
    }

    /** Opens the screen the activity starts next; finish() on it ends it (onDestroy) as Android would. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = waitForStart(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Destroys a screen that finished, and brings the one below back to the front. */
    protected static void closed(ActivityController<?> top, ActivityController<?> below) {
        waitFor("the screen to close", () -> top.get().isFinishing());
        top.pause().stop().destroy();
        if (below != null) {
            below.pause().resume();
        }
    }

    /** The list laid out: each row's texts. */
    protected static java.util.List<String> rows(android.support.v7.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim().replace("\n", " | "));
        }
        return rows;
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The texts of the dialog the screen shows in front, or "" when it shows none. */
    protected static String dialogText(FragmentActivity screen) {
        DialogFragment shown = shownDialog(screen);
        return shown == null ? "" : texts(shown.getDialog().getWindow().getDecorView());
    }

    protected static void tapInDialog(FragmentActivity screen, int id) {
        shownDialog(screen).getDialog().findViewById(id).performClick();
        waitFor("the tap", () -> true);
    }

    private static DialogFragment shownDialog(FragmentActivity screen) {
        DialogFragment shown = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                shown = (DialogFragment) f;
            }
        }
        return shown;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Fills the add-card form; the address is typed into the Places field and chosen. */
    protected static void fillCard(AddNewPaymentMethod add, String number, String month, String year, String address) {
        type(add, R.id.edt_card_digit, number);
        type(add, R.id.edt_month, month);
        type(add, R.id.edt_year, year);
        type(add, R.id.edt_card_cvv, "123");
        EditText field = add.findViewById(R.id.places_autocomplete_search_input);
        waitFor("the Places key", () -> add.keysResponse != null);
        field.setText(address);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The payment methods screen as the profile opens it, once it has listed the store's methods. */
    protected static ActivityController<PaymentMethodActivity> paymentMethods() {
        ActivityController<PaymentMethodActivity> methods = Robolectric.buildActivity(PaymentMethodActivity.class).setup();
        waitFor("the payment methods", () -> methods.get().findViewById(R.id.add_payment_layout).getVisibility() == View.VISIBLE);
        return methods;
    }

    /** Jane adds a card through the form (store 1) and confirms; the payment methods screen is in front again. */
    protected static void addCardThroughForm(ActivityController<PaymentMethodActivity> methods, String number) {
        click(methods.get(), R.id.add_payment_layout);
        ActivityController<AddNewPaymentMethod> add = open(methods.get(), AddNewPaymentMethod.class);
        waitFor("Jane's default address", () -> text(add.get(), R.id.edt_address_zip).equals("62703"));
        fillCard(add.get(), number, "12", "30", "120 Main Street");
        waitFor("the zip from Places", () -> text(add.get(), R.id.edt_address_zip).equals("62701"));
        click(add.get(), R.id.btn_card_save);
        waitFor("the card added", () -> dialogText(add.get()).contains("Card added"));
        tapInDialog(add.get(), R.id.btn_ok);
        closed(add, methods);
    }

    /**
     * Jane adds a card on Vantiv's hosted page (store 2): the payment methods screen opens the page, she types the
     * card there and the page returns to the app, which checks it and stores the account. Answers the screen's
     * last dialog text; the payment methods screen is in front again.
     */
    protected static String addCardOnHostedPage(ActivityController<PaymentMethodActivity> methods, String number, String address, String zip, String cvv) throws Exception {
        click(methods.get(), R.id.add_payment_layout);
        ActivityController<VantivTransWebviewActivity> page = open(methods.get(), VantivTransWebviewActivity.class);
        waitFor("the page's hint", () -> dialogText(page.get()).contains("fill in every field"));
        tapInDialog(page.get(), R.id.btn_ok);
        WebView web = page.get().findViewById(R.id.vantiv_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(fetch(url, null).contains("CardNumber"));
        String back = fetch(url, "CardNumber=" + number + "&ExpirationMonth=12&ExpirationYear=30&CVV=" + cvv
                + "&BillingAddress1=" + URLEncoder.encode(address, "UTF-8") + "&BillingZipcode=" + zip);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        waitFor("the page's result", () -> !dialogText(page.get()).isEmpty());
        String shown = dialogText(page.get());
        tapInDialog(page.get(), R.id.btn_ok);
        closed(page, methods);
        return shown;
    }

    /** A GET (form null) or a form POST to the hosted page: its HTML, or where it sends the browser. */
    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setInstanceFollowRedirects(false);
        if (form != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (http.getResponseCode() == 302) {
            return http.getHeaderField("Location");
        }
        try (InputStream in = http.getInputStream()) {
            return new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
        }
    }
}
