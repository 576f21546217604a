/*
 * Tests product search and category lists against the server's catalogue. It covers paging through
 * a category, opening one without cached home data, searching from the keyboard, suggestions and
 * completion on the home search tab, the three-character minimum, and the filter sheet. Results
 * are compared as strings of product IDs built from the activity's latest response. The filter
 * helper runs FiltersActivity by hand, returns its result, and waits until the response's search
 * model matches the one the screen sent.
 */
package com.galnevel.liquorworld.Search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Filters.FiltersActivity;
import com.galnevel.liquorworld.Home.*;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.*;
import com.galnevel.liquorworld.Utility.*;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends StandInTest {

    private static RecyclerView list(Activity results) {
        return HomeTest.list(results, R.id.searchRecyclerView);
    }

    private SearchResultActivity wine() {
        signedIn();
        return HomeTest.category(0);
    }

    /**
     * Joins the product IDs of the current response in order, each followed by a comma, giving
     * "1,2,3,". The trailing comma lets a check like contains(",9,") match 9 alone and not 19 or
     * 29.
     */
    private static String ids(SearchResultActivity results) {
        waitFor("ok", () -> list(results).getAdapter() != null);
        String ids = "";
        for (int i = 0; i < results.productGetListResponse.getListProduct().size(); i++) {
            ids += results.productGetListResponse.getListProduct().get(i).getProductId() + ",";
        }
        return ids;
    }

    /**
     * Sends Enter as separate down and up events. The search test then checks that only one of
     * them starts a new search.
     */
    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void categoryListsItsProductsAndPagesToTheLast() {
        SearchResultActivity wine = wine();
        assertEquals("Wine", text(wine, R.id.tv_toolbar_title));
        assertTrue(ids(wine).startsWith("1,2,3,4,5,6,7,8,21,") && !ids(wine).contains(",9,"));
        // Each poll scrolls 40 pixels and checks again, so the next page is reached by gradual
        // scrolling. The next test covers a single long jump.
        waitFor("ok", () -> {
            list(wine).scrollBy(0, 40);
            return list(wine).getAdapter().getItemCount() == 21;
        });
        waitFor("ok", () -> {
            list(wine).scrollBy(0, 200);
            return !list(wine).canScrollVertically(1);
        });
        // Scrolling to the end must not ask for a page after the last, so the page number stays at
        // 2.
        assertEquals("no page after the last", 2, wine.productSearchModel.getPageNumber());
        assertTrue(ids(wine).endsWith(",32,33,"));

        // The static search text is set before launching with category -1. "Absinthe" matches
        // nothing, so the no-results layout must show instead of the list.
        AppConstants.SCAN_RESULTS = "Absinthe";
        SearchResultActivity empty = launch(new Intent(wine, SearchResultActivity.class).putExtra("SelectedCategory", -1));
        waitFor("ok", () -> empty.findViewById(R.id.layout_no_results).isShown());
        assertFalse(list(empty).isShown());
    }

    @Test
    public void aFlingPastTheTriggerLoadsTheNextPage() {
        SearchResultActivity wine = wine();
        // One 3000-pixel scroll jumps straight past the load trigger and must still load the next
        // page.
        list(wine).scrollBy(0, 3000);
        waitFor("the next page", () -> list(wine).getAdapter().getItemCount() == 21);
    }

    @Test
    public void categoryOpensWithoutTheCachedHome() {
        signedIn();
        // Clearing the cached home response, the screen must load its category without it.
        APICallSingleton.setStoreGetHomeResponse(null); // as when Android restarted the app on this screen
        SearchResultActivity wine = launch(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("SelectedCategory", 0));
        assertFalse(ids(wine).isEmpty());
    }

    @Test
    public void keyboardSearchKeyReplacesTheResults() {
        signedIn();
        // Counts the cart observers before the two screens exist. Once the first is destroyed,
        // only the second should still be registered, giving before + 1.
        int before = CartAddObserver.getSharedInstance().countObservers();
        ActivityController<SearchResultActivity> first = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("SelectedCategory", 0)).setup();
        EditText field = first.get().findViewById(R.id.edit_search);
        field.setText("Chardonnay");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity chardonnay = next(first.get(), SearchResultActivity.class);
        first.pause().stop().destroy();
        assertEquals("the finished screen observes nothing", before + 1, CartAddObserver.getSharedInstance().countObservers());
        assertEquals("7,8,28,33,", ids(chardonnay));
    }

    @Test
    public void searchTabSuggestsAndFindsByName() {
        signedIn();
        HomeActivity home = HomeTest.home();
        click(home, R.id.layout_search);
        CustomAutoCompleteTextView field = home.findViewById(R.id.edit_search);
        field.requestFocus();
        // The misspelled "silvr" still has to offer Silver Ridge as the first suggestion, from the
        // suggestion adapter, whose items are Option objects.
        field.setText("silvr");
        waitFor("ok", () -> field.getAdapter() instanceof ProductSearchSugessionAdapter);
        assertEquals("Silver Ridge Cabernet Sauvignon", ProductSearchSugessionAdapter.getName((Option) field.getAdapter().getItem(0)));
        // Typing a full word swaps in ProductSearchAdapter, whose items are Hit objects, with two
        // bourbons for this query.
        field.setText("bourbon");
        waitFor("ok", () -> field.getAdapter() instanceof ProductSearchAdapter && field.getAdapter().getCount() == 2);
        assertEquals("Bluegrass Reserve Bourbon", ProductSearchAdapter.getName((Hit) field.getAdapter().getItem(0)));
        field.showDropDown();
        field.setListSelection(1);
        // Completing with row 1, the second hit, opens results holding just product 11.
        field.performCompletion();
        SearchResultActivity results = next(home, SearchResultActivity.class);
        assertEquals("11,", ids(results));

        enter(results.findViewById(R.id.edit_search), "Chardonnay");
        SearchResultActivity chardonnay = next(results, SearchResultActivity.class);
        // Searching from a results screen replaces it: the old screen finishes instead of staying
        // on the stack.
        assertTrue(results.isFinishing());
        assertNull("the key up searches again", shadowOf(results).getNextStartedActivity());
        assertEquals("7,8,28,33,", ids(chardonnay));
    }

    @Test
    public void underThreeCharactersShowTheError() {
        signedIn();
        HomeActivity home = HomeTest.home();
        click(home, R.id.layout_search);
        EditText field = home.findViewById(R.id.edit_search);
        field.setText("Si");
        // Two characters are below the minimum, so tapping search sets the field's error and
        // starts no screen.
        click(home, R.id.img_search);
        assertEquals(home.getString(R.string.plzenter3characters), field.getError().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        SearchResultActivity wine = HomeTest.category(0);
        enter(wine.findViewById(R.id.edit_search), "Me");
        assertEquals(wine.getString(R.string.plzenter3characters), ((EditText) wine.findViewById(R.id.edit_search)).getError().toString());
        assertNull(shadowOf(wine).getNextStartedActivity());
    }

    /** Opens the filter sheet, taps the rows named on the tabs named ("Type:White"), applies or clears. */
    private static void filter(SearchResultActivity results, boolean clear, String... picks) {
        click(results, R.id.img_filter);
        // Robolectric only records the started intent, so the sheet is built from it here and its
        // result is passed back by hand below.
        Intent asked = shadowOf(results).getNextStartedActivityForResult().intent;
        FiltersActivity sheet = launch(asked);
        for (String pick : picks) {
            // "Club price" is a switch, not a tab row. It must be visible before it is clicked.
            if (pick.equals("Club price")) {
                assertTrue(sheet.findViewById(R.id.sw_club_price).isShown());
                click(sheet, R.id.sw_club_price);
                continue;
            }
            // "Type:White" picks the tab "Type" in the type list and then the row "White" in the
            // category list. A pick without a colon throws on index 1.
            tap(sheet, R.id.typeRecyclerView, pick.split(":")[0]);
            tap(sheet, R.id.categoryRecyclerView, pick.split(":")[1]);
        }
        click(sheet, clear ? R.id.btn_clear_filter : R.id.img_apply_filter);
        shadowOf(results).receiveResult(asked, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        // Waits until the response's search model serializes to the same JSON as the screen's
        // current model, so the list shown answers the latest filters and not an earlier request.
        waitFor("ok", () -> results.productGetListResponse != null && new Gson().toJson(
                results.productGetListResponse.getProductSearchModel()).equals(new Gson().toJson(results.productSearchModel)));
    }

    private static void tap(Activity sheet, int listId, String name) {
        RecyclerView list = sheet.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only if one of its shown text lines equals the name exactly. If none
            // does, the error lists every row's text.
            if (Arrays.asList(HomeTest.shown(list.getChildAt(i)).split("\n")).contains(name)) {
                list.getChildAt(i).performClick();
                waitFor("ok", () -> true);
                return;
            }
        }
        throw new AssertionError(name + " not in " + HomeTest.shown(list));
    }

    @Test
    public void filtersNarrowTheListAndClearRestoresIt() {
        SearchResultActivity wine = wine();
        filter(wine, false, "Type:White", "Country:France");
        assertEquals("29,30,31,", ids(wine));
        filter(wine, true);
        // Clearing restores the unfiltered category: the first page shows 20 of the 22 products.
        assertEquals(20, list(wine).getAdapter().getItemCount());
        assertEquals(22, wine.productGetListResponse.getTotalCount());
        filter(wine, false, "Club price");
        assertEquals("1,2,3,6,7,22,25,28,", ids(wine));
    }

    @Test
    public void filterIdListsOrWithinAndAndAcross() {
        SearchResultActivity wine = wine();
        // Picks on the same tab are joined by OR and different tabs by AND, so this means France
        // or Italy, and 750ml, and under $20 or $20 to $50. The two countries are kept as "2,4,".
        filter(wine, false, "Country:France", "Country:Italy", "Size:750ml", "Price:Under $20", "Price:$20 to $50");
        assertEquals("2,4,", wine.productSearchModel.getCountryId());
        assertEquals("4,6,24,26,27,29,30,31,", ids(wine));
        // The earlier picks remain, so adding Red and Merlot narrows the eight earlier results to
        // 4 and 24.
        filter(wine, false, "Type:Red", "Varietal:Merlot");
        assertEquals("4,24,", ids(wine));
        filter(wine, false, "Club price");
        assertEquals("the varietal chosen before stays", "2,", wine.productSearchModel.getVaritalId());
    }

    @Test
    public void filterSheetKeepsItsSwitchWhenTheAppReturns() {
        SearchResultActivity wine = wine();
        click(wine, R.id.img_filter);
        ActivityController<FiltersActivity> sheet = Robolectric.buildActivity(FiltersActivity.class,
                shadowOf(wine).getNextStartedActivityForResult().intent).setup();
        click(sheet.get(), R.id.sw_club_price);
        // Takes the sheet through pause, stop, restart and resume, as when the user leaves the app
        // and comes back. The switch must still be on afterwards.
        sheet.pause().stop().restart().start().resume();
        assertTrue(((Checkable) sheet.get().findViewById(R.id.sw_club_price)).isChecked());
    }
}
