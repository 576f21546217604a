/*
 * Lists the store's recipes page by page and opens one on tap. onCreateView resets the list and
 * counters, wires a scroll listener, registers with two shared observables and asks for page 1.
 * Each recipe reply arrives in update, is appended to the one list the adapter also holds, and
 * refreshes the rows. isLoading is set in loadPage and cleared by a reply or an error, so a second
 * page request cannot go out while one is pending. onDestroyView removes the observers.
 */
package com.galnevel.liquorworld.Receipe;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ReceipeObserver;
import com.galnevel.liquorworld.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.liquorworld.Pojo.Response.Receipe.Recipe;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The recipes tab: Recipe/RecipeGetList a page (10) at a time; the next page is asked for when the
 * last row comes into view and fewer than TotalCount are loaded. A tap opens the recipe's detail.
 */
public class FragmentReceipe extends Fragment implements Observer {

    RecyclerView receipeRecyclerView;
    TextView tvNoRecipes;
    LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is all it takes to show new rows.
     */
    List<Recipe> recipes = new ArrayList<>();
    ReceipeAdapter receipeAdapter;
    /**
     * Number of the page last asked for; the scroll listener asks for the one after it.
     */
    int pageNumber = 1;
    /**
     * Total number of recipes the server reports, replaced by every page reply; it stays 0 until
     * the first reply, which keeps the scroll listener from asking for more.
     */
    int totalCount = 0;
    /**
     * True from a request until its reply or an error arrives.
     */
    boolean isLoading = false;

    public static FragmentReceipe newInstance() {
        return new FragmentReceipe();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipe, container, false);
        // The side menu's "recipes" entry opens Home on this tab through the flag; it is used up
        // here so that a later Home opens on its own tab again.
        AppConstants.isReceipe = false;
        receipeRecyclerView = view.findViewById(R.id.receipeRecyclerView);
        tvNoRecipes = view.findViewById(R.id.tv_no_recipes);
        Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_RECIPE_SEARCH_ID);

        // The fragment can outlive its view, so these fields may still hold rows and counters from
        // the previous view; they are reset before page 1 is asked for again.
        recipes.clear();
        pageNumber = 1;
        totalCount = 0;
        receipeAdapter = new ReceipeAdapter(getActivity(), recipes);
        layoutManager = new LinearLayoutManager(getActivity());
        receipeRecyclerView.setLayoutManager(layoutManager);
        receipeRecyclerView.setAdapter(receipeAdapter);
        receipeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with totalCount 25, 20 rows loaded and pageNumber 2, showing row 19
                // asks for page 3; once all 25 are loaded, or while page 3 is pending, nothing
                // more is asked for.
                if (!isLoading && recipes.size() < totalCount
                        && layoutManager.findLastVisibleItemPosition() == recipes.size() - 1) {
                    loadPage(pageNumber + 1);
                }
            }
        });

        // Registered before the first request so that its reply reaches update.
        ReceipeObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        Utility.customDialogConfig(getActivity());
        loadPage(1);
        return view;
    }

    /**
     * Matches the registration in onCreateView, so replies stop reaching a fragment that has no
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReceipeObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void loadPage(int page) {
        isLoading = true;
        pageNumber = page;
        // Only the first page shows the loading dialog; later pages load while the list stays
        // usable.
        if (page == 1)
            Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(getActivity()).makeGetReceipeList(getActivity(), page);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // A reply can arrive after the fragment is detached, when there is no activity to post to;
        // such replies are dropped.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ErrorObserver) {
                    // The home screen hides the loader; a failed page may be asked for again.
                    isLoading = false;
                }
                // An error stops here after resetting isLoading; the adapter check covers a reply
                // that arrives before onCreateView has built the adapter.
                if (!(observable instanceof ReceipeObserver) || receipeAdapter == null)
                    return;
                Utility.showORHideDialog(false, "");
                isLoading = false;
                ReceipeResponse response = (ReceipeResponse) data;
                if (response != null) {
                    // totalCount is taken from each reply; a page with a null list adds nothing
                    // but still refreshes the rows and the empty text.
                    totalCount = response.getTotalCount();
                    if (response.getListRecipe() != null)
                        recipes.addAll(response.getListRecipe());
                }
                receipeAdapter.notifyDataSetChanged();
                // The "no recipes" text shows only when nothing has been loaded at all.
                tvNoRecipes.setVisibility(recipes.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * One row per recipe: picture and name. A tap opens ReceipeDetailActivity with the recipe id.
     */
    static class ReceipeAdapter extends RecyclerView.Adapter<ReceipeAdapter.ViewHolder> {
        /**
         * Used both for Glide and for starting the detail screen.
         */
        Context context;
        /**
         * The fragment's own list, read directly by onBindViewHolder and getItemCount.
         */
        List<Recipe> recipes;

        ReceipeAdapter(Context context, List<Recipe> recipes) {
            this.context = context;
            this.recipes = recipes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.receipe_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Recipe recipe = recipes.get(position);
            holder.tvRecipeName.setText(recipe.getRecipeName());
            // A row without a picture has its image cleared, so a recycled row does not keep the
            // previous recipe's picture.
            if (!TextUtils.isEmpty(recipe.getRecipeImage())) {
                Glide.with(context).load(recipe.getRecipeImage()).into(holder.imgRecipe);
            } else {
                holder.imgRecipe.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id travels as a string under ReceipeDetailActivity.RECIPE_ID, the key
                    // that activity reads in onCreate.
                    bundle.putString(ReceipeDetailActivity.RECIPE_ID, String.valueOf(recipe.getRecipeId()));
                    Utility.gotoActivity(context, ReceipeDetailActivity.class, false, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return recipes.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgRecipe;
            TextView tvRecipeName;

            ViewHolder(View itemView) {
                super(itemView);
                imgRecipe = itemView.findViewById(R.id.img_recipe);
                tvRecipeName = itemView.findViewById(R.id.tv_recipe_name);
            }
        }
    }
}
