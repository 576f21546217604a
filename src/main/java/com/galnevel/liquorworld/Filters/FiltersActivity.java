/*
 * Lets the user pick product-search filters for one store filter category, then hands the updated
 * search model back to the screen that started it. The launching intent supplies a category index
 * and a JSON ProductSearchModel. The category index selects one StoreFilter from the store-home
 * response that APICallSingleton holds. One list shows the available filter categories (Type,
 * Varietal, Country, Region, Size, Price) and the other shows the entries of the chosen category,
 * rebuilt by setSubCategoryAdapter. The adapters report selections back through the listener
 * callbacks; varietal and region choices are written into the shared response by position, and
 * those positions are assigned only when their tab is built. Applying joins the selected ids into
 * comma strings, stores them in the model, resets the page and returns it as JSON under
 * "FilterModel".
 */
package com.galnevel.liquorworld.Filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Filters.FilterAdapters.CountryCategoryAdapter;
import com.galnevel.liquorworld.Filters.FilterAdapters.PriceCategoryAdapter;
import com.galnevel.liquorworld.Filters.FilterAdapters.RegionCategoryAdapter;
import com.galnevel.liquorworld.Filters.FilterAdapters.SizeCategoryAdapter;
import com.galnevel.liquorworld.Filters.FilterAdapters.TypeCategoryAdapter;
import com.galnevel.liquorworld.Filters.FilterAdapters.VarietalCategoryAdapter;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Country;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Price;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Region;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Size;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Type;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the listener for the category adapter and for all six filter adapters, so every
 * selection change is reported straight back to this activity.
 */
public class FiltersActivity extends Activity implements CategoryAdapter.ListAdapterListener,
        TypeCategoryAdapter.ListAdapterListener,
        SizeCategoryAdapter.ListAdapterListener,
        PriceCategoryAdapter.ListAdapterListener,
        VarietalCategoryAdapter.ListAdapterListener,
        RegionCategoryAdapter.ListAdapterListener,
        CountryCategoryAdapter.ListAdapterListener,
        View.OnClickListener {

    public static int FILTER_ACTIVITY_REQUEST_CODE = 120;

    /**
     * Shows the entries of the chosen filter category; setSubCategoryAdapter replaces its adapter
     * on each category click.
     */
    @BindView(R.id.categoryRecyclerView)
    RecyclerView catRecyclerView;
    /**
     * Shows the category titles from subCatTitles through CategoryAdapter, not the types
     * themselves.
     */
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.tv_filter_by)
    TextView tvFilterBy;
    @BindView(R.id.stock_layout)
    LinearLayout stockLayout;

    @BindView(R.id.club_layout)
    LinearLayout clubLayout;

    /**
     * Hidden whenever a category is opened, so price filtering on this screen goes through the
     * PriceCategoryAdapter list.
     */
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.price_Range_Seekbar)
    RangeSeekBar<Integer> priceRangeSeekbar;
    @BindView(R.id.img_apply_filter)
    ImageView imgApplyFilter;
    @BindView(R.id.img_close_filter)
    ImageView imgCloseFilter;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.filter_btn_layout)
    LinearLayout filterBtnLayout;
    @BindView(R.id.sw_in_stock)
    SwitchButton swInStock;
    @BindView(R.id.sw_club_price)
    SwitchButton swInClub;
    @BindView(R.id.filter_layout)
    RelativeLayout filterLayout;

    Context activityContext;
    LinearLayoutManager layoutManager;
    /**
     * Category titles in display order. A position from onClickAtCategoryButton indexes this list,
     * and each title must equal, ignoring case, a string tested in setSubCategoryAdapter.
     */
    List<String> subCatTitles = new ArrayList<>();
    /**
     * The filter set for seletedCategory, taken from the shared response in init.
     */
    StoreFilter storeFilter;
    TypeCategoryAdapter typeCategoryAdapter;
    VarietalCategoryAdapter varietalCategoryAdapter;
    SizeCategoryAdapter sizeCategoryAdapter;
    PriceCategoryAdapter priceCategoryAdapter;
    CountryCategoryAdapter countryCategoryAdapter;
    RegionCategoryAdapter regionCategoryAdapter;
    CategoryAdapter categoryAdapter;
    ProductSearchModel productSearchModel;
    @BindView(R.id.edt_min_price)
    EditText edtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText edtMaxPrice;
    /**
     * Ids of the types that were selected when the Varietal tab was last built; used to narrow the
     * varietal list.
     */
    List<Integer> selectedtypeID = new ArrayList<>();
    /**
     * Ids of the countries that were selected when the Region tab was last built; used to narrow
     * the region list.
     */
    List<Integer> selectedcountryID = new ArrayList<>();
    /**
     * After parseSelectedValues, holds a single comma-terminated string of selected price range
     * ids, such as "3,7,".
     */
    List<String> selectedPricePosition = new ArrayList<>();
    List<Price> priceArrayList = new ArrayList<Price>();

    /**
     * Index into the response's store filters list, read from the "SelectedCategory" extra with 0
     * as the default.
     */
    int seletedCategory = 0;

    /**
     * Last adapter put on catRecyclerView. The local variable of the same name in
     * setSubCategoryAdapter shadows it and is copied here only when a title matched.
     */
    RecyclerView.Adapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Binding must follow setContentView so that the views exist; every @BindView field is
        // null until this runs.
        ButterKnife.bind(this);
        activityContext = this;
        // On API level 26 the orientation is left unspecified; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        imgCloseFilter.setOnClickListener(this);
        imgApplyFilter.setOnClickListener(this);
        btnClearFilter.setOnClickListener(this);
        // init reads and configures bound views, so it has to run after ButterKnife.bind.
        init();
        Utility.setBtnBackroundColorToTheme(filterBtnLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressLint("WrongConstant")
    public void init() {

        // Both extras come from the caller. "FilterModel" is the same key under which
        // makeCallToFilter returns the edited model.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        String data = getIntent().getStringExtra("FilterModel");
        productSearchModel = new Gson().fromJson(data, ProductSearchModel.class);

        // Fresh lists are created so entries from an earlier init are not added twice.
        varietalArrayList = new ArrayList<Varietal>();
        regionArrayList = new ArrayList<Region>();
        storeFilter = null;

        APICallSingleton.getInstance(activityContext);
        // seletedCategory must be a valid index into getStoreFilters(), or get throws
        // IndexOutOfBoundsException.
        storeFilter = APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(seletedCategory);
        typeArrayList = new ArrayList<Type>();
        // Varietals and regions chosen before are kept in the shared response, so they are
        // returned even when their tabs are not opened this time.
        for (Type type : storeFilter.getListType())
            varietalArrayList.addAll(type.getListVarietal());
        for (Country country : storeFilter.getListCountries())
            regionArrayList.addAll(country.getListRegions());

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse;
        // the empty catch then leaves both switches with their default tint.
        try {
            swInStock.setTintColor(Color.parseColor(AppConstants.themeColor));
            swInClub.setTintColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {

        }


        // Each list is replaced by the list the response getter returns, but only when it is not
        // empty. The in-place sorts in setSubCategoryAdapter therefore reorder the lists that were
        // handed out by the response.
        if (!storeFilter.getListType().isEmpty())
            typeArrayList = storeFilter.getListType();

        if (!storeFilter.getListSize().isEmpty())
            sizeArrayList = storeFilter.getListSize();

        if (!storeFilter.getListPrice().isEmpty())
            priceArrayList = storeFilter.getListPrice();

        if (!storeFilter.getListCountries().isEmpty())
            countryArrayList = storeFilter.getListCountries();

        // Category index 3 shows the entry list and hides the price layout from the start.
        if (seletedCategory == 3) {
            catRecyclerView.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
        }

        // Builds the titles in a fixed order. Varietal is added only after Type, and only if some
        // type has varietals; Region follows Country in the same way. For example, types with
        // varietals, no countries and some sizes give ["Type", "Varietal", "Size"].
        subCatTitles = new ArrayList<>();


        if (storeFilter.getListType() != null) {
            if (storeFilter.getListType().size() > 0) {
                subCatTitles.add(Type.class.getSimpleName());
                for (Type type : storeFilter.getListType()) {
                    if (type.getListVarietal() != null && type.getListVarietal().size() > 0) {
                        subCatTitles.add(Varietal.class.getSimpleName());
                        break;
                    }
                }
            }
        }
        if (storeFilter.getListCountries() != null) {
            if (storeFilter.getListCountries().size() > 0) {
                subCatTitles.add(Country.class.getSimpleName());
                for (Country country : storeFilter.getListCountries()) {
                    if (country.getListRegions() != null && country.getListRegions().size() > 0) {
                        subCatTitles.add(Region.class.getSimpleName());
                        break;
                    }
                }
            }
        }
        if (storeFilter.getListSize() != null) {
            if (storeFilter.getListSize().size() > 0)
                subCatTitles.add(Size.class.getSimpleName());
        }
        if (storeFilter.getListPrice() != null) {
            if (storeFilter.getListPrice().size() > 0)
                subCatTitles.add("Price");
        }


        // Passing this as the listener routes title clicks to onClickAtCategoryButton.
        categoryAdapter = new CategoryAdapter(this, subCatTitles, this);
        layoutManager = new LinearLayoutManager(this);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.setAdapter(categoryAdapter);

        // The lowercase "type" still matches through equalsIgnoreCase. The type list is shown
        // first even when there are no types, and in that case it is empty.
        setSubCategoryAdapter("type");

        Utility.setAppFontWithType(filterLayout, AppConstants.AppFont_Semi_Bold);

        // INVISIBLE rather than GONE keeps the club row's space in the layout.
        if(storeFilter.getIsClubPrice()) {
            clubLayout.setVisibility(View.VISIBLE);
        }else {
            clubLayout.setVisibility(View.INVISIBLE);
        }

        // The switches are set before any listener is attached, so these initial setChecked calls
        // do not write back to the model.
        swInStock.setChecked(productSearchModel.getIsStock());
        swInClub.setChecked(productSearchModel.getIsClub());
        // The stock listener is attached only when the response reports club prices as available.
        // makeCallToFilter reads both switches again, so the returned model follows the switch
        // states either way.
        if(APICallSingleton.getStoreGetHomeResponse().getIsClubPriceAvailable()) {
            swInStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    productSearchModel.setIsStock(isChecked);
                }
            });
        }
        swInClub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                productSearchModel.setIsClub(isChecked);
            }
        });
    }

    /**
     * Every click first resets visibility, showing the entry list and hiding the price layout, and
     * then rebuilds the entry adapter for the chosen title.
     */
    @Override
    public void onClickAtCategoryButton(int position) {
        priceLayout.setVisibility(View.GONE);
        catRecyclerView.setVisibility(View.VISIBLE);

        // The position is taken from CategoryAdapter, which was built from this same subCatTitles
        // list, so the two indexes line up.
        String listTitle = subCatTitles.get(position);
        if (listTitle.equalsIgnoreCase(Type.class.getSimpleName())) {
            setSubCategoryAdapter(Type.class.getSimpleName());
        } else if (listTitle.equalsIgnoreCase(Varietal.class.getSimpleName())) {
            setSubCategoryAdapter(Varietal.class.getSimpleName());
        } else if (listTitle.equalsIgnoreCase(Country.class.getSimpleName())) {
            setSubCategoryAdapter(Country.class.getSimpleName());
        } else if (listTitle.equalsIgnoreCase(Region.class.getSimpleName())) {
            setSubCategoryAdapter(Region.class.getSimpleName());
        } else if (listTitle.equalsIgnoreCase(Size.class.getSimpleName())) {
            setSubCategoryAdapter(Size.class.getSimpleName());
        } else if (listTitle.equalsIgnoreCase("Price")) {
            // Price.class.getSimpleName() gives "Price", the title this branch matched, so the
            // price list is shown like any other category.
            setSubCategoryAdapter(Price.class.getSimpleName());
            catRecyclerView.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_apply_filter:
                // Fresh lists mean parseSelectedValues leaves exactly one string in each. That
                // yields "2,5," rather than a joined value such as "2,5,, 3,".
                resetFilters();
                makeCallToFilter(RESULT_OK, false);
                break;
            // No setResult call is made here, so the caller receives Android's default
            // RESULT_CANCELED and the model it sent stays unchanged.
            case R.id.img_close_filter:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);
                break;
            case R.id.btn_clear_filter:
                Utility.clearFilters(activityContext, seletedCategory);
                resetFilters();
                productSearchModel.setIsStock(false);
                productSearchModel.setIsClub(false);
                swInClub.setChecked(false);
                swInStock.setChecked(false);
                // With doClearFilter true, parsing is skipped and every selected list stays empty.
                // convertToString then gives "" and every id field in the model becomes an empty
                // string.
                makeCallToFilter(RESULT_OK, true);
                break;
        }
    }

    /**
     * New lists are assigned rather than cleared in place, so any earlier reference to the old
     * lists keeps its contents.
     */
    private void resetFilters() {
        selectedRegionPosition = new ArrayList<String>();
        selectedVarietalPosition = new ArrayList<String>();
        selectedCountryPosition = new ArrayList<String>();
        selectedSizePosition = new ArrayList<String>();
        selectedPricePosition = new ArrayList<String>();
        selectedTypePosition = new ArrayList<String>();
    }

    /**
     * Chooses the entry list by title, ignoring case, sorts it in place by ascending sort number
     * and puts a new adapter on catRecyclerView. A title that matches no branch leaves the current
     * adapter in place.
     */
    public void setSubCategoryAdapter(String selectedTitle) {

        RecyclerView.Adapter adapter = null;

        if (selectedTitle.equalsIgnoreCase("Type")) {

            // The comparator subtracts sort numbers, so lower numbers come first; for example, 2
            // and 5 give -3, which puts 2 ahead of 5.
            Collections.sort(typeArrayList, new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = typeCategoryAdapter = new TypeCategoryAdapter(this, this, typeArrayList);

        } else if (selectedTitle.equalsIgnoreCase("Varietal")) {

            // Rebuilds the full varietal list and tags each varietal with its owning type id and
            // its two list positions. onVarietalFilterClickListener later uses those positions to
            // find the same varietal in the shared response.
            varietalArrayList = new ArrayList<Varietal>();
            int j = 0;
            // The counter j indexes typeArrayList while the loop walks the response's type list,
            // so both lists must have the same order and length.
            for (Type types : APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListType()) {
                if (types.getListVarietal().size() > 0) {
                    for (int i = 0; i < types.getListVarietal().size(); i++) {
                        typeArrayList.get(j).getListVarietal().get(i).setTypeID(types.getTypeId());
                        typeArrayList.get(j).getListVarietal().get(i).setTypePosition(j);
                        typeArrayList.get(j).getListVarietal().get(i).setVarietalPosition(i);
                    }

                    varietalArrayList.addAll(typeArrayList.get(j).getListVarietal());
                }
                // j advances for every type, including types without varietals, so it stays equal
                // to the type's index.
                j++;
            }

            selectedtypeID = new ArrayList<Integer>();
            varietalsOfSelectedTypes = new ArrayList<Varietal>();

            // Collects the ids of the types currently marked selected.
            for (int i = 0; i < typeArrayList.size(); i++) {
                if (typeArrayList.get(i).isSelected())
                    selectedtypeID.add(typeArrayList.get(i).getTypeId());
            }

            for (int i = 0; i < selectedtypeID.size(); i++) {
                int id = selectedtypeID.get(i);
                for (int j1 = 0; j1 < varietalArrayList.size(); j1++) {
                    // A selected type id of 0 never matches, so such a type contributes no
                    // varietals.
                    if (id != 0)
                        if (id == varietalArrayList.get(j1).getTypeID()) {
                            varietalsOfSelectedTypes.add(varietalArrayList.get(j1));
                        }
                }

                Log.d("selectedtypeID", "" + varietalsOfSelectedTypes.size());
            }

            // With any type selected, only that type's varietals are shown. For example, if type 4
            // is selected and type 7 is not, only varietals tagged with 4 appear, and the list is
            // empty when type 4 has none. With no type selected, every varietal is shown.
            if (!selectedtypeID.isEmpty()) {
                Collections.sort(varietalsOfSelectedTypes, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });

                adapter = varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalsOfSelectedTypes);

            } else {
                Collections.sort(varietalArrayList, new Comparator<Varietal>() {
                    @Override
                    public int compare(Varietal o1, Varietal o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });

                adapter = varietalCategoryAdapter = new VarietalCategoryAdapter(this, this, varietalArrayList);

            }

        } else if (selectedTitle.equalsIgnoreCase("Country")) {

            Collections.sort(countryArrayList, new Comparator<Country>() {
                @Override
                public int compare(Country o1, Country o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = countryCategoryAdapter = new CountryCategoryAdapter(this, this, countryArrayList);

        } else if (selectedTitle.equalsIgnoreCase("Region")) {

            // Mirrors the Varietal branch for regions. It tags each region with its country id,
            // the country's index in countryArrayList and the region's index within that country.
            regionArrayList = new ArrayList<>();
            int counterValue = 0;
            // counterValue indexes countryArrayList while the loop walks the response's country
            // list, so both lists must match in order and length.
            for (Country countries : APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getListCountries()) {


                Log.d("Regionseleted", "" + seletedCategory);
                // A country whose region list is null is skipped, but counterValue still advances
                // so that later indexes stay aligned.
                if (countries.getListRegions() != null) {
                    if (countries.getListRegions().size() > 0) {
                        for (int i = 0; i < countries.getListRegions().size(); i++) {
                            countryArrayList.get(counterValue).getListRegions().get(i).setCountryID(countries.getCountryId());
                            countryArrayList.get(counterValue).getListRegions().get(i).setCountryPosition(counterValue);
                            countryArrayList.get(counterValue).getListRegions().get(i).setRegionPosition(i);
                        }

                        regionArrayList.addAll(countryArrayList.get(counterValue).getListRegions());
                    }
                }
                counterValue++;
            }

            selectedcountryID = new ArrayList<Integer>();
            regionsOfSelectedCountries = new ArrayList<>();

            for (int i = 0; i < countryArrayList.size(); i++) {
                if (countryArrayList.get(i).isSelected())
                    selectedcountryID.add(countryArrayList.get(i).getCountryId());
            }

            // For each selected country id other than 0, gathers that country's regions from the
            // full region list.
            for (int i = 0; i < selectedcountryID.size(); i++) {
                int id = selectedcountryID.get(i);
                for (int j1 = 0; j1 < regionArrayList.size(); j1++) {
                    if (id != 0)
                        if (id == regionArrayList.get(j1).getCountryID()) {
                            regionsOfSelectedCountries.add(regionArrayList.get(j1));
                        }
                }
                Log.d("selectedcountryID", "" + regionsOfSelectedCountries.size());

            }

            // With any country selected, only that country's regions are listed; otherwise all
            // regions are listed, sorted by sort number.
            if (!selectedcountryID.isEmpty()) {
                Collections.sort(regionsOfSelectedCountries, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
                adapter = regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionsOfSelectedCountries);

            } else {
                Collections.sort(regionArrayList, new Comparator<Region>() {
                    @Override
                    public int compare(Region o1, Region o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });

                adapter = regionCategoryAdapter = new RegionCategoryAdapter(this, this, regionArrayList);

            }

        } else if (selectedTitle.equalsIgnoreCase("Size")) {

            Collections.sort(sizeArrayList, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = sizeCategoryAdapter = new SizeCategoryAdapter(this, this, sizeArrayList);

        } else if (selectedTitle.equalsIgnoreCase("Price")) {
            Collections.sort(priceArrayList, new Comparator<Price>() {
                @Override
                public int compare(Price o1, Price o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
            adapter = priceCategoryAdapter = new PriceCategoryAdapter(this, this, priceArrayList);

        }

        // The adapter and a new layout manager are set only when one of the branches created an
        // adapter.
        if (adapter != null) {
            layoutManager = new LinearLayoutManager(this);
            catRecyclerView.setLayoutManager(layoutManager);
            catRecyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }


    }
     /**
      * The type list shown by the Type tab and read by the Varietal tab and parseSelectedValues.
      * Its indexes must match the response's type list for the position tagging to hold.
      */
     List<Type> typeArrayList = new ArrayList<Type>();
     List<String> selectedTypePosition = new ArrayList<String>();

    @Override
    public void onTypeFilterClickListener(List<Type> arrayList) {

        // Takes the adapter's list as the new type list. The selection flags on that list decide
        // which varietals are shown and which type ids are sent.
        typeArrayList = arrayList;
        String ary = new Gson().toJson(typeArrayList);
        Log.d("TYPESARAYLIST", ary);

    }

    /**
     * Every varietal of every type. parseSelectedValues reads this full list, so a varietal stays
     * in the result even when its type is no longer selected.
     */
    List<Varietal> varietalArrayList = new ArrayList<Varietal>();
    List<Varietal> varietalsOfSelectedTypes = new ArrayList<Varietal>();
    List<String> selectedVarietalPosition = new ArrayList<>();

    @Override
    public void onVarietalFilterClickListener(Varietal value) {

        APICallSingleton.getInstance(activityContext);
        StoreFilter storeFilter = APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(seletedCategory);
        // Copies the varietal's selected flag into the shared response at the type and varietal
        // positions tagged in the Varietal branch. Those positions exist only after
        // setSubCategoryAdapter("Varietal") has run.
        storeFilter.getListType().get(value.getTypePosition()).getListVarietal().get(value.getVarietalPosition()).setSelected(value.isSelected());
        String ary = new Gson().toJson(varietalArrayList);
        Log.d("VarietalList", "" + ary);
    }

    List<Size> sizeArrayList = new ArrayList<>();
    List<String> selectedSizePosition = new ArrayList<>();

    @Override
    public void onSizeFilterClickListener(List<Size> arrayList) {

        // Takes the adapter's list as the new size list, whose selection flags parseSelectedValues
        // reads.
        sizeArrayList = arrayList;

        String ary = new Gson().toJson(sizeArrayList);
        Log.d("SizesARAYLIST", ary);

    }

    List<Country> countryArrayList = new ArrayList<Country>();
    List<String> selectedCountryPosition = new ArrayList<>();

    @Override
    public void onCountryFilterClickListener(List<Country> arrayList) {

        // Takes the adapter's list as the new country list, which both the Region tab and
        // parseSelectedValues read.
        countryArrayList = arrayList;

        String ary = new Gson().toJson(countryArrayList);
        Log.d("CountryARAYLIST", ary);
    }

    /**
     * Every region of every country; parseSelectedValues sends every selected region in it,
     * whichever countries are selected.
     */
    List<Region> regionArrayList = new ArrayList<Region>();
    List<Region> regionsOfSelectedCountries = new ArrayList<Region>();

    List<String> selectedRegionPosition = new ArrayList<>();

    @Override
    public void onRegionFilterClickListener(Region value) {

        APICallSingleton.getInstance(activityContext);
        StoreFilter storeFilter = APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(seletedCategory);
        // Copies the region's selected flag into the shared response at the country and region
        // positions tagged in the Region branch.
        storeFilter.getListCountries().get(value.getCountryPosition()).getListRegions().get(value.getRegionPosition()).setSelected(value.isSelected());
    }


    /**
     * Fills the model's id fields from the selected lists, resets paging and copies both switch
     * states. It then sets the result, reports the selected varietal and type names, and closes
     * the screen.
     */
    public void makeCallToFilter(int resultCode, boolean doClearFilter) {

        // parseSelectedValues appends to the selected lists, so callers reset them first, as both
        // onClick paths do.
        if(!doClearFilter)
        parseSelectedValues();

        StringBuilder stringBuilder = null;

        stringBuilder = new StringBuilder();
        // A list holding "12,40," turns into the region id string "12,40,".
        stringBuilder.append(convertToString(selectedRegionPosition));
        productSearchModel.setRegionId(stringBuilder.toString());

        stringBuilder = new StringBuilder();
        stringBuilder.append(convertToString(selectedVarietalPosition));
        productSearchModel.setVaritalId(stringBuilder.toString());

        stringBuilder = new StringBuilder();
        stringBuilder.append(convertToString(selectedCountryPosition));
        productSearchModel.setCountryId(stringBuilder.toString());

        stringBuilder = new StringBuilder();
        stringBuilder.append(convertToString(selectedSizePosition));
        productSearchModel.setSizeId(stringBuilder.toString());

        stringBuilder = new StringBuilder();
        stringBuilder.append(convertToString(selectedPricePosition));
        productSearchModel.setPriceId(stringBuilder.toString());

        stringBuilder = new StringBuilder();
        stringBuilder.append(convertToString(selectedTypePosition));
        productSearchModel.setTypeId(stringBuilder.toString());

        /**
         * Restart the search from the first page
         * */
        productSearchModel.setPageNumber(1);

        // The switch states are read directly, so the model matches what is on screen whatever the
        // listeners recorded.
        if(swInClub.isChecked()){
            productSearchModel.setIsClub(true);
        }else {
            productSearchModel.setIsClub(false);
        }
        if(swInStock.isChecked()){
            productSearchModel.setIsStock(true);
        }else {
            productSearchModel.setIsStock(false);
        }

        // The result intent carries the whole model as JSON under the same "FilterModel" key that
        // init reads.
        Intent i = new Intent();
        //Here setting Model to Intent
        i.putExtra("FilterModel", new Gson().toJson(productSearchModel));
        // Set result and pass it back to the calling Activity
        setResult(resultCode, i);

        // Reports the name of each selected varietal and type as a searched property.
        for(int j=0; j<varietalArrayList.size(); j++){
            // Only varietals flagged selected in the full varietal list are reported, one property
            // value per varietal.
            if(varietalArrayList.get(j).isSelected()){
                Utility.addBlueconicPropertyValue(this,
                        AppConstants.BL_PD_SEARCHED_VAR_ID,
                        varietalArrayList.get(j).getVarietalName());
            }
        }

        for(int j=0; j<typeArrayList.size(); j++){
            if(typeArrayList.get(j).isSelected()){
                Utility.addBlueconicPropertyValue(this,
                        AppConstants.BL_PD_SEARCHED_TYPE_ID,
                        typeArrayList.get(j).getTypeName());
            }
        }

        // setResult has already run, so the result is delivered when the activity finishes; the
        // slide-down animation matches the close path.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.filter_popup_slide_down);

    }

    /**
     * Appends one string per filter to its selected* list. The string is the ids of the selected
     * entries, each followed by a comma. Types 2 and 5 selected give "2,5,". With nothing
     * selected, an empty string is appended.
     */
    public void parseSelectedValues() {

        //parsing type ids

        StringBuilder stringBuilder = new StringBuilder();
        // Only type ids are joined; for example, types 2 and 5 selected give "2,5,".
        for (int i = 0; i < typeArrayList.size(); i++) {
            if (typeArrayList.get(i).isSelected()) {
                stringBuilder.append(typeArrayList.get(i).getTypeId() + ",");
            }
        }

        selectedTypePosition.add(stringBuilder.toString());


        //parsing Varietal ids
        stringBuilder = new StringBuilder();
        // The full varietal list is scanned, not only the varietals of the selected types.
        for (int i = 0; i < varietalArrayList.size(); i++) {
            if (varietalArrayList.get(i).isSelected())

                stringBuilder.append(varietalArrayList.get(i).getVarietalId() + ",");

        }

        selectedVarietalPosition.add(stringBuilder.toString());

        //parsing Size ids
        stringBuilder = new StringBuilder();
        for (int i = 0; i < sizeArrayList.size(); i++) {
            if (sizeArrayList.get(i).isSelected())
                stringBuilder.append(sizeArrayList.get(i).getSizeId() + ",");

        }

        selectedSizePosition.add(stringBuilder.toString());

        //parsing Price ids
        stringBuilder = new StringBuilder();
        // Prices are identified by their price range id, not by list position.
        for (int i = 0; i < priceArrayList.size(); i++) {
            if (priceArrayList.get(i).isSelected()) {
                stringBuilder.append(priceArrayList.get(i).getPriceRangeId() + ",");
            }
        }

        selectedPricePosition.add(stringBuilder.toString());

        //parsing Country ids
        stringBuilder = new StringBuilder();
        for (int i = 0; i < countryArrayList.size(); i++) {
            if (countryArrayList.get(i).isSelected())
                stringBuilder.append(countryArrayList.get(i).getCountryId() + ",");

        }

        selectedCountryPosition.add(stringBuilder.toString());


        //parsing Region ids
        stringBuilder = new StringBuilder();
        // The full region list is scanned, including regions of countries that are not selected.
        for (int i = 0; i < regionArrayList.size(); i++) {
            if (regionArrayList.get(i).isSelected())
                stringBuilder.append(regionArrayList.get(i).getRegionId() + ",");

        }

        selectedRegionPosition.add(stringBuilder.toString());


    }

    /**
     * Turns the list's toString form into plain text. ["2,5,"] gives "[2,5,]", which becomes
     * "2,5,", and an empty list gives "[]", which becomes "".
     */
    public String convertToString(List<String> arrayList) {
        String stringWithBrackets = arrayList.toString();
        // The pattern removes every square bracket, parenthesis and brace. Commas stay, along with
        // the ", " that toString puts between several entries.
        String stringWithoutBrackets = stringWithBrackets.replaceAll("[\\[\\](){}]", "");

        return stringWithoutBrackets;
    }

    @Override
    public void onPriceFilterClickListener(List<Price> arrayList) {
        // Takes the adapter's list as the new price list, whose selection flags
        // parseSelectedValues turns into price range ids.
        priceArrayList = arrayList;

    }
}
