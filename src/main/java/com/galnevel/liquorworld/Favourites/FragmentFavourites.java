package com.galnevel.liquorworld.Favourites;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Observers.ProductSearchObserver;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.Product;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Search.SearchResultAdapter;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The favourites tab: the customer's favourite products, asked from the product list with the
 * favourite flag. The list is loaded again each time the tab comes to the front, so a product
 * taken off the favourites on its detail page is gone on return. A tap opens the product.
 */
public class FragmentFavourites extends Fragment implements Observer {

    RecyclerView favouritesRecyclerView;
    TextView tvNoFavourites;
    List<Product> products = new ArrayList<>();
    SearchResultAdapter favouritesAdapter;

    public static FragmentFavourites newInstance() {
        return new FragmentFavourites();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        favouritesRecyclerView = view.findViewById(R.id.favouritesRecyclerView);
        tvNoFavourites = view.findViewById(R.id.tv_no_favourites);
        Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);

        favouritesAdapter = new SearchResultAdapter(getActivity(), products, false, true);
        favouritesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        favouritesRecyclerView.setAdapter(favouritesAdapter);
        Utility.customDialogConfig(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observed only while this tab is in front: the home and results screens raise the same
        // observer for their own lists.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setFavorite(true);
        productSearchModel.setPageNumber(1);
        // 0 asks for the whole list, as the home screen's featured call does.
        productSearchModel.setPageSize(0);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(getActivity(), productSearchModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!(observable instanceof ProductSearchObserver) || favouritesAdapter == null)
                    return;
                Utility.showORHideDialog(false, "");
                ProductGetListResponse response = (ProductGetListResponse) data;
                products.clear();
                if (response != null && response.getListProduct() != null) {
                    products.addAll(response.getListProduct());
                }
                favouritesAdapter.notifyDataSetChanged();
                tvNoFavourites.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
