/*
 * Tests the product details screen. It is opened from a category or directly by product id, and it
 * shows prices, sale and deal text and stock state. Adding to or removing from the cart updates
 * the badge and the server's cart, and the heart toggles the customer's favourites. Reviews can be
 * written and then updated, and all reviews page in with sharing available. open() builds the
 * screen and waits until loaded() sees the details layout. dialog() polls the fragment tagged
 * "fragment_edit_ratng", which rate() uses twice in turn: for the rating form, then for its
 * success dialog.
 */
package com.galnevel.liquorworld.Product;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.*;
import com.galnevel.liquorworld.Search.SearchResultActivity;
import com.galnevel.liquorworld.Utility.SignInAskActivity;
import com.google.gson.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.galnevel.liquorworld.Home.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProductTest extends StandInTest {

    /**
     * Builds the screen for a product id and waits for its details to load.
     */
    private static ProductDetailActivity open(int productId) {
        return loaded(Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, productId)).setup().get());
    }

    private static ProductDetailActivity loaded(ProductDetailActivity detail) {
        // The details layout becomes visible only once the product has loaded.
        waitFor("ok", () -> visible(detail, R.id.pd_details_layout));
        return detail;
    }

    private static boolean visible(ProductDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The view of the dialog in front, other than the one given. */
    private static View dialog(ProductDetailActivity detail, View other) {
        // A one-element array lets the polling lambda hand back the view it found.
        View[] view = new View[1];
        waitFor("ok", () -> {
            DialogFragment shown = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
            // The rating form and its success dialog share one tag, so passing the form as other
            // makes the wait hold out for a different view.
            return shown != null && (view[0] = shown.getView()) != null && view[0] != other && shown.getDialog().isShowing();
        });
        return view[0];
    }

    /**
     * Rates with the given stars and text, dismisses the success dialog, waits until the new text
     * appears among the user's rating, and returns the success message.
     */
    private static String rate(ProductDetailActivity detail, int opener, int stars, String text) {
        click(detail, opener);
        View rating = dialog(detail, null);
        ((RatingBar) rating.findViewById(R.id.rb_rate_product)).setRating(stars);
        ((EditText) rating.findViewById(R.id.edt_review_desc)).setText(text);
        rating.findViewById(R.id.btn_submit_rating).performClick();
        View success = dialog(detail, rating);
        success.findViewById(R.id.btn_ok).performClick();
        waitFor("ok", () -> shown(detail.findViewById(R.id.user_rating_layout)).contains(text));
        return ((TextView) success.findViewById(R.id.tv_success)).getText().toString();
    }

    @Test
    public void productOpensFromItsCategoryWithItsDetails() {
        signedIn();
        SearchResultActivity wine = category(0);
        // Opens row 0 of the first category's results, whose next start must be the product
        // details.
        row(wine, R.id.searchRecyclerView, 0);
        ProductDetailActivity detail = loaded(next(wine, ProductDetailActivity.class));
        // The fields are joined with "|"; the rating of 4.5 and the count of 2 reviews come from
        // that product's existing reviews.
        assertEquals("Silver Ridge Cabernet Sauvignon|750ml|Wine/ Red/ Cabernet Sauvignon/ USA/ California|SKU: LW1001 | UPC: 0700000000001|4.5|2 reviews|Tom B.",
                texts(detail, R.id.tv_item_name, R.id.tv_item_size, R.id.tv_item_category, R.id.tv_upc_sku, R.id.tv_rating, R.id.tv_no_reviews, R.id.tv_rated_user_name));
        assertTrue(visible(detail, R.id.tv_see_all_reviews) && visible(detail, R.id.tv_write_review));
    }

    @Test
    public void stockDealsAndOfferPrices() {
        signedIn();
        ProductDetailActivity offer = open(1);
        assertEquals("$24.99|$19.99", texts(offer, R.id.tv_item_cost, R.id.tv_sale_price));
        // A sale shows both prices, with the list price struck through.
        assertTrue(visible(offer, R.id.tv_sale_price) && (((TextView) offer.findViewById(R.id.tv_item_cost)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        ProductDetailActivity plain = open(2);
        // Product 2 has no sale price and no deal text.
        assertFalse(visible(plain, R.id.tv_sale_price) || visible(plain, R.id.tv_deal_text));

        ProductDetailActivity outOfStock = open(9);
        // Product 9 is out of stock, so the add button reads "Out of stock".
        assertEquals("Out of stock", text(outOfStock, R.id.btn_add_to_cart));
        ProductDetailActivity dealUsed = open(10);
        assertEquals("Already purchased|You have already used this deal.|Liquor/ Whiskey", texts(dealUsed, R.id.btn_add_to_cart, R.id.tv_deal_text, R.id.tv_item_category));
        // Tapping add on the out-of-stock product and the used-deal product adds nothing: the cart
        // below holds only product 16.
        click(outOfStock, R.id.btn_add_to_cart);
        click(dealUsed, R.id.btn_add_to_cart);
        ProductDetailActivity deal = open(16);
        // The deal text gives the limit per customer and how many are left for this customer.
        assertEquals("Deal price: 2 per customer, 2 left for you.", text(deal, R.id.tv_deal_text));
        click(deal, R.id.btn_add_to_cart);
        waitFor("ok", () -> visible(deal, R.id.btn_remove_from_cart));
        assertEquals("[{\"ProductId\":16,\"Quantity\":1}]", server.data().getAsJsonArray("Carts").get(0).getAsJsonObject().get("Items").toString());
    }

    @Test
    public void addAndRemoveMoveTheBadge() {
        signedIn();
        ProductDetailActivity detail = open(2);
        // The badge starts hidden, with the cart empty.
        assertFalse(visible(detail, R.id.tv_cart_count));
        click(detail, R.id.btn_add_to_cart);
        waitFor("ok", () -> visible(detail, R.id.tv_cart_count) && text(detail, R.id.tv_cart_count).equals("1"));
        assertTrue(visible(detail, R.id.btn_remove_from_cart) && !visible(detail, R.id.btn_add_to_cart));
        // This cart array is read again after the removal, which expects it to be empty.
        JsonArray items = server.data().getAsJsonArray("Carts").get(0).getAsJsonObject().getAsJsonArray("Items");
        assertEquals(1, items.size());

        click(detail, R.id.btn_remove_from_cart);
        // The remove confirmation is shown under the same dialog tag.
        View ask = dialog(detail, null);
        assertEquals(detail.getString(R.string.wnat_remove_from_cart), ((TextView) ask.findViewById(R.id.tv_delete_content)).getText().toString());
        ask.findViewById(R.id.btn_delete_yes).performClick();
        waitFor("ok", () -> !visible(detail, R.id.tv_cart_count));
        assertTrue(visible(detail, R.id.btn_add_to_cart) && items.size() == 0);
    }

    @Test
    public void addToCartWithoutTheCachedHome() {
        signedIn();
        APICallSingleton.setStoreGetHomeResponse(null); // as when Android restarted the app on this screen
        // Adding to the cart still reaches the server when the cached home response is missing.
        ProductDetailActivity detail = open(2);
        click(detail, R.id.btn_add_to_cart);
        waitFor("ok", () -> visible(detail, R.id.btn_remove_from_cart));
        assertEquals("[{\"ProductId\":2,\"Quantity\":1}]", server.data().getAsJsonArray("Carts").get(0).getAsJsonObject().get("Items").toString());
    }

    @Test
    public void heartWaitsForTheDetails() {
        signedIn();
        // Product 999 does not load, so the "no product" text shows instead of the details.
        ProductDetailActivity gone = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 999)).setup().get();
        waitFor("ok", () -> visible(gone, R.id.noProductText));
        click(gone, R.id.img_favour);
        // The always-true wait gives any request the heart tap started a chance to run.
        waitFor("ok", () -> true);
        // The favourites stay [3,11], because the heart does nothing until details have loaded.
        assertEquals("[3,11]", server.data().getAsJsonArray("Customers").get(0).getAsJsonObject().getAsJsonArray("Favorites").toString());
    }

    @Test
    public void heartTogglesTheFavouriteAndTheTabFollows() {
        signedIn();
        ProductDetailActivity detail = open(1);
        // The list of the server's favourites is read on each poll below, so it reflects both
        // taps.
        JsonArray favorites = server.data().getAsJsonArray("Customers").get(0).getAsJsonObject().getAsJsonArray("Favorites");
        click(detail, R.id.img_favour);
        // The first tap appends product 1, giving [3,11,1], and marks the loaded product as a
        // favourite.
        waitFor("ok", () -> favorites.toString().equals("[3,11,1]") && detail.productResponse.getProduct().isFavorite());
        HomeActivity home = home();
        click(home, R.id.layout_favourites);
        // The favourites tab on the home screen then lists all three products.
        waitFor("ok", () -> list(home, R.id.favouritesRecyclerView).getAdapter().getItemCount() == 3);
        click(detail, R.id.img_favour);
        // The second tap removes product 1 again.
        waitFor("ok", () -> favorites.toString().equals("[3,11]"));
    }

    @Test
    public void reviewWrittenThenChangedGuestsSignIn() {
        signedIn("", "");
        ProductDetailActivity guest = open(2);
        click(guest, R.id.tv_write_review);
        // A guest's write-review tap starts the sign-in prompt instead of the rating form.
        assertEquals(SignInAskActivity.class.getName(), waitForStart(guest).getComponent().getClassName());

        signedIn();
        ProductDetailActivity detail = open(2);
        assertEquals("Thank you for your review.", rate(detail, R.id.tv_write_review, 4, "Soft and fruity."));
        // With one review of 4 stars, the rating reads 4.0 and the count reads 1 review.
        assertEquals("4.0|1 review|Jane C.", texts(detail, R.id.tv_rating, R.id.tv_no_reviews, R.id.tv_user_name));
        // The edit icon reopens the form on the existing review, so the count stays at 1.
        assertEquals("Your review is updated.", rate(detail, R.id.img_edit_rating, 2, "Thin after a day."));
        assertEquals("2.0|1 review", texts(detail, R.id.tv_rating, R.id.tv_no_reviews));
    }

    @Test
    public void secondReviewUpdatesTheFirst() {
        signedIn();
        // The screen loads before the review below is added on the server, so it still offers to
        // write a new review.
        ProductDetailActivity stale = open(7);
        // A review by the same user for product 7 is added on the server only.
        server.data().getAsJsonArray("Reviews").add(new JsonParser().parse(
                "{ReviewId:99,ProductId:7,UserId:1,UserName:'Jane C.',ReviewRating:5,ReviewDescription:'From my phone.',ReviewedAt:'-1d'}"));
        // The second write replaces the existing review, so the message is "updated" and the count
        // stays at 1.
        assertEquals("Your review is updated.", rate(stale, R.id.tv_write_review, 3, "Too oaky."));
        assertEquals("3.0|1 review", texts(stale, R.id.tv_rating, R.id.tv_no_reviews));
    }

    @Test
    public void allReviewsPageOnAndShare() {
        signedIn();
        ProductDetailActivity detail = open(12);
        click(detail, R.id.tv_see_all_reviews);
        ProductReviewsActivity all = next(detail, ProductReviewsActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_product_reviews);
        // The first page of product 12's reviews holds ten.
        waitFor("ok", () -> list.getAdapter().getItemCount() == 10);
        // Reviews are newest first: the top one is from ten days ago.
        assertTrue(shown(list).startsWith("Kai N.\n10 days ago\nGreat finish.\nEve W.\n"));
        waitFor("ok", () -> {
            // Each poll scrolls further, until the next page brings the count to 11.
            list.scrollBy(0, 300);
            return list.getAdapter().getItemCount() == 11;
        });

        click(detail, R.id.img_share);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(detail.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
