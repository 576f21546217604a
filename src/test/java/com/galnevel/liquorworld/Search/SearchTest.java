package com.galnevel.liquorworld.Search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.EditText;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.Filters.FiltersActivity;
import com.galnevel.liquorworld.Home.*;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.*;
import com.galnevel.liquorworld.Utility.*;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends StandInTest {

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private static RecyclerView list(Activity results) {
        return results.findViewById(R.id.searchRecyclerView);
    }

    /** The results screen for the home screen's category at the given row. */
    private SearchResultActivity category(int row) {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        ((RecyclerView) home.findViewById(R.id.homeCategoriesRecycler)).findViewHolderForAdapterPosition(row).itemView.performClick();
        SearchResultActivity results = next(home, SearchResultActivity.class);
        waitFor("the first page", () -> list(results).getAdapter() != null);
        return results;
    }

    private static String names(Activity results) {
        StringBuilder names = new StringBuilder();
        SearchResultActivity screen = (SearchResultActivity) results;
        for (int i = 0; screen.productGetListResponse != null && i < screen.productGetListResponse.getListProduct().size(); i++) {
            names.append(screen.productGetListResponse.getListProduct().get(i).getProductName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void categoryListsItsProductsAndPagesToTheLast() {
        SearchResultActivity wine = category(0);
        assertEquals("Wine", text(wine, R.id.tv_toolbar_title));
        assertTrue(names(wine).startsWith("Silver Ridge Cabernet Sauvignon;Hillcrest Merlot;Willamette Pinot Noir;"));
        assertFalse("out of stock is left out", names(wine).contains("Loire Breeze"));
        waitFor("the second and last page", () -> {
            list(wine).scrollBy(0, 40);
            return list(wine).getAdapter().getItemCount() == 21;
        });
        waitFor("the end of the list", () -> {
            list(wine).scrollBy(0, 200);
            return !list(wine).canScrollVertically(1);
        });
        assertEquals("no page after the last", 2, wine.productSearchModel.getPageNumber());
        assertTrue(names(wine).endsWith("Russian River Chardonnay Magnum;"));

        AppConstants.SCAN_RESULTS = "Absinthe";
        Intent nothing = new Intent(wine, SearchResultActivity.class).putExtra("SelectedCategory", -1);
        SearchResultActivity empty = launch(nothing);
        waitFor("the empty result", () -> empty.findViewById(R.id.layout_no_results).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(empty).getVisibility());
    }

    @Test
    public void searchTabSuggestsAndFindsByName() {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        click(home, R.id.layout_search);
        CustomAutoCompleteTextView field = home.findViewById(R.id.edit_search);
        field.requestFocus();
        field.setText("silvr");
        waitFor("fuzzy suggestions", () -> field.getAdapter() instanceof ProductSearchSugessionAdapter);
        assertEquals("Silver Ridge Cabernet Sauvignon", ProductSearchSugessionAdapter.getName((Option) field.getAdapter().getItem(0)));
        field.setText("bourbon");
        waitFor("hits", () -> field.getAdapter() instanceof ProductSearchAdapter && field.getAdapter().getCount() == 2);
        assertEquals("Bluegrass Reserve Bourbon", ProductSearchAdapter.getName((Hit) field.getAdapter().getItem(0)));
        field.showDropDown();
        field.setListSelection(1);
        field.performCompletion();
        SearchResultActivity results = next(home, SearchResultActivity.class);
        waitFor("the results", () -> list(results).getAdapter() != null);
        assertEquals("Search Results", text(results, R.id.tv_toolbar_title));
        assertEquals("Old Barrel Kentucky Straight Bourbon;", names(results));

        EditText again = results.findViewById(R.id.edit_search);
        again.setText("Chardonnay");
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity chardonnay = next(results, SearchResultActivity.class);
        assertTrue(results.isFinishing());
        waitFor("the second search", () -> list(chardonnay).getAdapter() != null);
        assertEquals("Coastline Chardonnay;Sunny Valley Chardonnay Magnum;Golden Gate Chardonnay;Russian River Chardonnay Magnum;", names(chardonnay));
    }

    @Test
    public void fewerThanThreeCharactersShowTheErrorAndSearchNothing() {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        click(home, R.id.layout_search);
        EditText field = home.findViewById(R.id.edit_search);
        field.setText("Si");
        click(home, R.id.img_search);
        assertEquals(home.getString(R.string.plzenter3characters), field.getError().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        SearchResultActivity wine = category(0);
        EditText inResults = wine.findViewById(R.id.edit_search);
        inResults.setText("Me");
        inResults.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(wine.getString(R.string.plzenter3characters), inResults.getError().toString());
        assertNull(shadowOf(wine).getNextStartedActivity());
    }

    /** Opens the filter sheet, taps the rows named on the tabs named ("Type:White"), applies or clears it. */
    private static void filter(SearchResultActivity results, boolean clear, String... picks) {
        click(results, R.id.img_filter);
        Intent asked = shadowOf(results).getNextStartedActivityForResult().intent;
        FiltersActivity sheet = launch(asked);
        for (String pick : picks) {
            tap(sheet, R.id.typeRecyclerView, pick.split(":")[0]);
            tap(sheet, R.id.categoryRecyclerView, pick.split(":")[1]);
        }
        click(sheet, clear ? R.id.btn_clear_filter : R.id.img_apply_filter);
        assertTrue(sheet.isFinishing());
        shadowOf(results).receiveResult(asked, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        waitFor("the filtered list", () -> results.productGetListResponse != null
                && GSON.toJson(results.productGetListResponse.getProductSearchModel()).equals(GSON.toJson(results.productSearchModel)));
    }

    private static void tap(Activity sheet, int listId, String name) {
        RecyclerView list = sheet.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Arrays.asList(HomeTest.shown(list.getChildAt(i)).split("\n")).contains(name)) {
                list.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + HomeTest.shown(list));
    }

    @Test
    public void filtersNarrowTheListAndClearRestoresIt() {
        SearchResultActivity wine = category(0);
        filter(wine, false, "Type:White", "Country:France");
        assertEquals("Chablis Premier;Bordeaux Blanc Classic;Sancerre Les Pierres;", names(wine));
        filter(wine, true);
        assertEquals(20, list(wine).getAdapter().getItemCount());
        assertEquals(22, wine.productGetListResponse.getTotalCount());
    }

    @Test
    public void filterIdListsCombineWithinAFilterAndNarrowAcrossFilters() {
        SearchResultActivity wine = category(0);
        filter(wine, false, "Country:France", "Country:Italy", "Size:750ml", "Price:Under $20", "Price:$20 to $50");
        assertEquals("2,4,", wine.productSearchModel.getCountryId());
        assertEquals("Chateau Belair Bordeaux;Tuscan Hills Chianti;Saint Emile Merlot;Cote Doree Pinot Noir;Montalcino Rosso;Chablis Premier;Bordeaux Blanc Classic;Sancerre Les Pierres;", names(wine));
        filter(wine, false, "Type:Red", "Varietal:Merlot");
        assertEquals("Chateau Belair Bordeaux;Saint Emile Merlot;", names(wine));
    }
}
