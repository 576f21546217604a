/*
 * Drives the search tab: each non-blank edit of the field sends a predictive product search
 * through APICallSingleton, and the reply comes back asynchronously through the shared
 * ProductPredictiveSearchObserver, which this fragment listens to only between onResume and
 * onPause. update builds a fresh drop-down adapter from each reply, preferring product hits over
 * fuzzy suggestions, and shows it if the field still has focus. The keyboard search action, the
 * search icon and a drop-down choice all lead into search, which checks the keyword length,
 * records the keyword in shared AppConstants state and starts SearchResultActivity.
 */
package com.galnevel.liquorworld.Search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Observers.ProductPredictiveSearchObserver;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.CustomAutoCompleteTextView;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.util.Observable;
import java.util.Observer;

/**
 * The search tab. Typing asks values/SerchTextValue for suggestions (exact product hits, or fuzzy
 * suggestions when there are none) and lists them under the field. Searching, or choosing a
 * suggestion, opens SearchResultActivity with the keyword the way it reads one: in
 * AppConstants.SCAN_RESULTS, with no category (-1).
 */
public class FragmentSearch extends Fragment implements Observer {

    /**
     * Assigned in onCreateView; update checks it for null because a reply can be delivered before
     * the view exists, and update may be called off the UI thread.
     */
    CustomAutoCompleteTextView editSearch;
    ImageView imgSearch;

    public static FragmentSearch newInstance() {
        return new FragmentSearch();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        editSearch = view.findViewById(R.id.edit_search);
        imgSearch = view.findViewById(R.id.img_search);
        // Applies the semi-bold app font across the inflated layout; the cast needs the root of
        // fragment_search to be a ViewGroup.
        Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);

        // Puts a search key on the soft keyboard, so the editor action below receives
        // IME_ACTION_SEARCH.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search and done actions and also a hardware Enter key-down, where
                // event is non-null; returning true consumes the action, and any other action
                // falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(editSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text sends no request; non-blank text is sent untrimmed, one
                // request for every edit.
                if (editable.toString().trim().length() > 0) {
                    APICallSingleton.getInstance(getActivity()).makeProductSearch(getActivity(), editable.toString());
                }
            }
        });
        // The field keeps the typed text (CustomAutoCompleteTextView does not replace it), so the
        // chosen suggestion's product name is searched as the keyword.
        editSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item type depends on which adapter update installed last: Hit for product
                // hits, otherwise Option for fuzzy suggestions.
                Object item = parent.getItemAtPosition(position);
                search(item instanceof Hit ? ProductSearchAdapter.getName((Hit) item) : ProductSearchSugessionAdapter.getName((Option) item));
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(editSearch.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observed only while this tab is in front: SearchResultActivity raises the same
        // observer for its own field.
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the addObserver in onResume, so replies that arrive while another screen is
        // in front do not reach this fragment.
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Fewer than 3 characters shows the field error; otherwise opens the results for the keyword.
     */
    private void search(String keyword) {
        // Trimming comes before the length check: "  ab " becomes "ab", length 2, so the field
        // shows the three-character error and nothing opens.
        keyword = keyword.trim();
        if (keyword.length() < 3) {
            editSearch.requestFocus();
            editSearch.setError(getString(R.string.plzenter3characters));
            return;
        }
        // The category id is left empty and SelectedCategory is -1, so no category is selected;
        // the model travels as a Gson JSON string under FilterModel.
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(keyword);
        productSearchModel.setCategoryId("");

        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", -1);
        bundle.putString("FilterModel", new Gson().toJson(productSearchModel));
        // Shared static state, set before gotoActivity so it is in place when the results screen
        // starts.
        AppConstants.SCAN_RESULTS = keyword;
        // Keeps SearchResultActivity from asking for suggestions when it puts the keyword in its
        // own field.
        AppConstants.HAS_SEARCH_RESULT = true;
        // The suggestion list and keyboard are closed before leaving, so they are not still open
        // when the user returns to this tab.
        editSearch.dismissDropDown();
        Utility.HideKeyboard(getActivity());
        Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // update may run after the fragment has detached; with no activity there is no UI thread
        // to post to, so the reply is dropped.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the Runnable because it runs later on the UI thread; the
                // observable check also guards the cast below.
                if (!(observable instanceof ProductPredictiveSearchObserver) || data == null || editSearch == null)
                    return;
                ProductSearchResponse response = (ProductSearchResponse) data;
                // Exact hits win: fuzzy suggestions are used only when the hit list is missing or
                // empty, and then only the options of the first suggestion entry.
                if (response.getHits() != null && response.getHits().getHits() != null && response.getHits().getHits().size() > 0) {
                    ProductSearchAdapter adapter = new ProductSearchAdapter(getActivity(), response.getHits().getHits());
                    // A new adapter is installed for every reply rather than refilling the old
                    // one, so the list always matches the latest reply received.
                    editSearch.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (response.getSuggest() != null && response.getSuggest().getProductsuggestfuzzy() != null
                        && response.getSuggest().getProductsuggestfuzzy().size() > 0) {
                    ProductSearchSugessionAdapter adapter = new ProductSearchSugessionAdapter(getActivity(), response.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                    editSearch.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With neither hits nor suggestions the old list is hidden, and the method
                    // returns before the showDropDown check.
                    editSearch.dismissDropDown();
                    return;
                }
                // The list is forced open only while the field has focus, so a reply that arrives
                // after the user has moved on does not pop it up.
                if (editSearch.hasFocus() && editSearch.getAdapter().getCount() > 0) {
                    editSearch.showDropDown();
                }
            }
        });
    }
}
