/*
 * Runs the main tabbed screen: five bottom tabs that swap fragments into one frame, a side drawer
 * listing menu entries from the cached store-home response, and a toolbar with a cart badge.
 * onCreate reads the shared store-home response held by APICallSingleton for the theme color, menu
 * and customer info, then picks the first tab from static AppConstants flags. Tab clicks go
 * through onClick to setSelectedFragment, which sets selectedFragment and the icon tint before
 * goToFragment commits it. Drawer links store a target activity that onDrawerClosed launches. Cart
 * and error notifications arrive through update() while the activity is registered, between
 * onCreate and onDestroy.
 */
package com.galnevel.liquorworld.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Favourites.FragmentFavourites;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.SessionExpiryObserver;
import com.galnevel.liquorworld.Orders.FragmentOrders;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.liquorworld.Profile.ProfileActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Receipe.FragmentReceipe;
import com.galnevel.liquorworld.Search.FragmentSearch;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.branch.referral.util.BranchEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, Observer {

    /**
     * Passed to Utility.gotoActivity when the drawer finishes closing. Set together with gotoClass
     * in closeDrawer.
     */
    boolean finishActivity;
    /**
     * Activity waiting to be opened after the drawer closes; null means none is pending.
     * onDrawerClosed clears it after launching, so a later close does not open it again.
     */
    Class gotoClass;
    Context context;

    /**
     * Fragment that goToFragment places in the frame. Each caller must assign a new instance
     * first, or the previous one is committed again.
     */
    Fragment selectedFragment = null;
    /**
     * Filled from the store-home response in setHomeData. introView shows an ad only when this is
     * non-null and non-empty.
     */
    List<InAppAdsList> AdsList = null;
    /**
     * Stays true for 3000 ms after a back press on the Home tab; a second press in that window
     * leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    @BindView(R.id.tv_nav_user_name)
    TextView tvNavUserName;
    @BindView(R.id.navRecyclerView)
    RecyclerView navRecyclerView;
    @BindView(R.id.app_logo)
    ImageView imgUserImage;
    @BindView(R.id.app_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.btn_menu)
    ImageView menuBtn;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.layout_home)
    LinearLayout homeFragment;
    @BindView(R.id.layout_store_drop_icon)
    RelativeLayout storeIconDropDown;
    @BindView(R.id.layout_search)
    LinearLayout searchFragment;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_order)
    LinearLayout orderFragment;
    @BindView(R.id.layout_favourites)
    LinearLayout favouritesFragment;
    @BindView(R.id.img_home_icon)
    ImageView homeIcon;
    @BindView(R.id.img_search_icon)
    ImageView searchIcon;
    @BindView(R.id.img_order_icon)
    ImageView orderIcon;
    @BindView(R.id.img_favourite_icon)
    ImageView favouriteIcon;
    @BindView(R.id.img_deal_icon)
    ImageView dealIcon;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_deal)
    LinearLayout dealFragment;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_powered_by)
    TextView tvPoweredBy;
    @BindView(R.id.profile_short_layout)
    RelativeLayout profileShortLayout;
    @BindView(R.id.txt_deal)
    TextView tvDeal;
    @BindView(R.id.txt_home)
    TextView tvHome;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.txt_order)
    TextView tvOrder;
    @BindView(R.id.txt_favourite)
    TextView tvFavourite;
    /**
     * These four are set up in onCreate rather than bound by ButterKnife.
     */
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    RecyclerView.Adapter navAdapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // Binding must follow setContentView, and it must come before any bound view is touched
        // below.
        ButterKnife.bind(this);

        menuBtn.setVisibility(View.VISIBLE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);

        FirebaseApp.initializeApp(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(getLocalClassName(), new Bundle());

        AppConstants.SERVICE = true;

        BranchEvent event = new BranchEvent("home");
        event.logEvent(this);

        // Any failure here falls back to the default color: a missing response, an unparseable
        // color, or a background that is not a GradientDrawable. This fallback also replaces a
        // store color that was already read, so applyTint and setHomeData always have a string to
        // parse.
        try {
            APICallSingleton.getInstance(this);

            AppConstants.themeColor = APICallSingleton.getStoreGetHomeResponse().getMainColor();
            SharedPrefencesSingleton.getInstance(this).saveThemeColor(AppConstants.themeColor);

            ((GradientDrawable) storeIconDropDown.getBackground()).setColor(Color.parseColor(AppConstants.themeColor));
        } catch (Exception e) {
            AppConstants.themeColor = "#eb1c2e";
        }

        Utility.addBlueconicPropertyValue(this, AppConstants.BL_STORE_ID, "" + SharedPrefencesSingleton.getInstance(this).getStoreId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        storeIconDropDown.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Home");

        // setHomeData has to run before introView, because introView decides whether to show an ad
        // from the AdsList that setHomeData fills.
        setHomeData();
        introView();

        Utility.loginServiceStart(this);
        // This is the same drawer view that ButterKnife bound to mDrawerLayout; the toggle drives
        // the toolbar indicator, which toolBar() later disables.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        Gson gson = new GsonBuilder().create();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Matched by deleteObservers in onDestroy. Without that removal, the shared observables
        // would keep notifying a destroyed activity.
        addObservers();

        Utility.addBlueconicScreenName(this, AppConstants.BL_HOME_DUMMY);
        navRecyclerView = (RecyclerView) findViewById(R.id.navRecyclerView);

        try {
            APICallSingleton.getInstance(this);
            // Sorts the shared menu list in place, in ascending order of sort number, so anyone
            // reading it later sees the same order. For example, numbers 3 and 1 give 3 - 1 = 2 >
            // 0, so the item numbered 1 comes first.
            Collections.sort(APICallSingleton.getStoreGetHomeResponse().getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
                @Override
                public int compare(ListAppMenu listAppMenu, ListAppMenu t1) {
                    return listAppMenu.getSortNumber() - t1.getSortNumber();
                }
            });
            APICallSingleton.getInstance(this);
            List<ListAppMenu> appMenuList = APICallSingleton.getStoreGetHomeResponse().getAppMenu().getListAppMenu();
            navAdapter = new SideMenuAdapter(this, appMenuList);
        } catch (Exception e) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }


        layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setAdapter(navAdapter);

        toolBar();
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer opens, the menu is checked again; an empty list or a
                // missing response raises the same ReLogin notification as above.
                try {
                    APICallSingleton.getInstance(HomeActivity.this);
                    if (APICallSingleton.getStoreGetHomeResponse().getAppMenu().getListAppMenu().size() == 0) {
                        AppConstants.SERVICE = true;
                        SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                    }

                } catch (Exception e) {
                    AppConstants.SERVICE = true;
                    SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // closeDrawer only records the target, and the launch happens here once the close
                // animation ends. Resetting gotoClass keeps the next close from relaunching it.
                if (gotoClass != null) {
                    Utility.gotoActivity(context, gotoClass, finishActivity, new Bundle());
                    gotoClass = null;
                }


            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        homeFragment.setOnClickListener(this);
        searchFragment.setOnClickListener(this);
        orderFragment.setOnClickListener(this);
        favouritesFragment.setOnClickListener(this);
        dealFragment.setOnClickListener(this);
        storeIconDropDown.setOnClickListener(this);
        cartBtn.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        profileShortLayout.setOnClickListener(this);

        getResources().getColor(R.color.vivid_color);

        // When the store color is present, the toolbar and the profile strip take it; a null or
        // empty value keeps the layout colors, and a malformed one is ignored.
        try {
            APICallSingleton.getInstance(this);

            String storeColor = APICallSingleton.getStoreGetHomeResponse().getMainColor();

            if (storeColor != null && !TextUtils.isEmpty(storeColor)) {
                int colorInt = Color.parseColor(storeColor);

                toolbarLayout.setBackgroundColor(colorInt);
                profileShortLayout.setBackgroundColor(colorInt);
            }
        } catch (Exception ignored) {
        }


        // Home is the default. The flags are checked in order: recipe, then continue, then search.
        // Only isContinue is cleared here; onBackPressed clears isSearch.
        selectedFragment = FragmentHome.newInstance();
        if(AppConstants.isReceipe) {
            setSelectedFragment(R.id.layout_deal);
        }else if (AppConstants.isContinue) {
            setSelectedFragment(R.id.layout_search);
            AppConstants.isContinue = false;
        }
        else if (AppConstants.isSearch) {
            setSelectedFragment(R.id.layout_search);
        }
        else {
            // Home goes straight to goToFragment, which sets the active home drawable and tint
            // itself, so setDefaultImages is not needed on first load.
            goToFragment("fragHome");
        }


        // Setting fonts
        Utility.setAppFontWithType(drawer, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(HomeActivity.this, tvHome, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvSearch, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvOrder, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvDeal, null, "montserrat_semibold.ttf");
        Utility.setFont(HomeActivity.this, tvFavourite, null, "montserrat_semibold.ttf");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the three shared observables that addObservers joined.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Registers for cart-add, cart-remove and error notifications; update() tells them apart by
     * the Observable passed in.
     */
    private void addObservers() {
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * Fills the cart badge, the drawer's name and avatar, and AdsList from the cached store-home
     * response. It runs on create and on every resume. If there is no response, nothing changes.
     * If the response has no customer info, the name reads as the sign-in prompt.
     */
    private void setHomeData() {
        if (APICallSingleton.getStoreGetHomeResponse() != null) {

            Gson gson = new Gson();
            APICallSingleton.getInstance(this);
            Log.d("ResponseStatus", "" + gson.toJson(APICallSingleton.getStoreGetHomeResponse().getCustomerInfo()));

            APICallSingleton.getInstance(this);
            if (APICallSingleton.getStoreGetHomeResponse().getCustomerInfo() != null) {

                APICallSingleton.getInstance(this);
                CustomerInfo customerInfo = APICallSingleton.getStoreGetHomeResponse().getCustomerInfo();

                // Any non-zero count shows the badge here, whereas setCartCount shows it only for
                // counts above zero.
                if (customerInfo.getCartItemCount() != 0) {
                    tvCartCount.setText("" + customerInfo.getCartItemCount());
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + customerInfo.getCartItemCount());
                    tvCartCount.setVisibility(View.VISIBLE);
                } else {
                    Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
                    tvCartCount.setVisibility(View.GONE);
                }

                // Logged-out users keep the placeholder avatar, tinted with the theme color.
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                    // A value of 0 (not updated) shows the update prompt and skips loading the avatar and name.
                    if (customerInfo.getIsProfileUpdated() == 0) {
                        tvNavUserName.setText("Please update profile");
                    } else {

                        // Load the profile image, or tint the placeholder with the theme color
                        if (!TextUtils.isEmpty(customerInfo.getProfileImage()) && URLUtil.isValidUrl(customerInfo.getProfileImage())) {
                            Glide.with(this).load(customerInfo.getProfileImage()).into(imgUserImage);
                            imgUserImage.setColorFilter(null);
                        } else {
                            imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                        }
                        // An empty first name falls back to showing the email; the email is sent
                        // to BlueConic in both cases.
                        if (!TextUtils.isEmpty(customerInfo.getFirstName())) {
                            tvNavUserName.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvNavUserName.getText().toString());
                        } else {
                            tvNavUserName.setText(customerInfo.getEmailId());
                        }
                        Utility.setBlueconicPropertyValue(this, AppConstants.BL_EMAIL_ID, customerInfo.getEmailId());
                    }

                } else {
                    imgUserImage.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                tvNavUserName.setText("" + getString(R.string.plzsignin));
            }
            APICallSingleton.getInstance(this);
            // The list is kept for introView; the JSON dump goes only to the verbose log.
            if (APICallSingleton.getStoreGetHomeResponse().getAdsList() != null) {
                Gson gsonAds = new Gson();

                APICallSingleton.getInstance(this);
                Log.v("adslist", (gsonAds.toJson(APICallSingleton.getStoreGetHomeResponse().getAdsList())));

                try {
                    APICallSingleton.getInstance(this);
                    AdsList = APICallSingleton.getStoreGetHomeResponse().getAdsList();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Reloads from the shared response so the badge and name match any changes made to it while
     * this screen was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setHomeData();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        // Looks up whatever goToFragment last placed in the frame container.
        Fragment Currentfragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        /*
         * Startup screen is Home Tab. Hence if current fragment is Home
         * then on pressing back button exit the app.
         * Otherwise, goto Home on pressing back button
         */
        if(AppConstants.isSearch){
            // The screen was opened for search, so back closes it outright, and the flag is
            // cleared so the next launch starts on the normal tab.
            AppConstants.isSearch = false;
            finish();
        }
        else if (Currentfragment instanceof FragmentHome) {
            // The second press within the window sends the user to the launcher. This activity is
            // not finished; the task just moves to the background.
            if (doubleBackToExitPressedOnce) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "" + getString(R.string.clickbacktoexit), Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs there 3000 ms later and
            // reopens the two-press window.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);

        } else {
            // From any other tab, back returns to a fresh Home fragment with the Home icon active.
            selectedFragment = FragmentHome.newInstance();
            setDefaultImages();
            applyTint(homeIcon);
            goToFragment("fragHome");
        }


    }

    /**
     * Returning false leaves every item unselected. The drawer's visible entries come from
     * SideMenuAdapter in navRecyclerView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Sets the toolbar title and the black label for the tag, then replaces the frame content with
     * selectedFragment under that tag. Callers must run applyTint before this, because applyTint
     * turns every label grey. For example, the search case runs applyTint and then this, leaving
     * only Search black. Tags match case-insensitively; an unknown tag keeps the old title but
     * still swaps the fragment.
     */
    public void goToFragment(String tag) {
        try {

            if (tag.equalsIgnoreCase("fragHome")) {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbarTitle.setText("Home");
                homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
                applyTint(homeIcon);
                tvHome.setTextColor(getResources().getColor(R.color.black));
            } else {
                storeIconDropDown.setVisibility(View.GONE);
                toolbarTitle.setVisibility(View.VISIBLE);
                if (tag.equalsIgnoreCase("fragSearch")) {
                    tvSearch.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Search");
                } else if (tag.equalsIgnoreCase("fragOrder")) {
                    tvOrder.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Order");
                } else if (tag.equalsIgnoreCase("fragFavourite")) {
                    tvFavourite.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Favorite");
                } else if (tag.equalsIgnoreCase("fragReceipe")) {
                    tvDeal.setTextColor(getResources().getColor(R.color.black));
                    toolbarTitle.setText("Recipes ");
                }
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Tagging the fragment lets it be found later; onBackPressed looks it up by container
            // id.
            fragmentTransaction.replace(R.id.frame_layout, selectedFragment, tag);
            // commit() is asynchronous. Errors such as committing after state is saved are caught
            // below and only printed.
            fragmentTransaction.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every tab, the cart icon, the badge, the store icon and the profile strip send their clicks
     * here, sorted by view id.
     */
    @Override
    public void onClick(View view) {
        try {
            setSelectedFragment(view.getId());
        } catch (Exception e) {
            Log.e("setSelectedFragment:", "" + e.getMessage());
        }
    }

    /**
     * Resets all five tab icons to their inactive drawables. Color filters are cleared separately
     * in applyTint.
     */
    private void setDefaultImages() {
        homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_icon));
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_icon));
        favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.favourites_icon));
        dealIcon.setImageDrawable(getResources().getDrawable(R.drawable.recipe_icon));
        orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_icon));


    }

    /**
     * Each tab case builds a new fragment instance, so switching tabs does not keep the previous
     * tab's state. The order is: reset icons, set the active drawable, tint, then commit. Ids not
     * listed do nothing.
     */
    public void setSelectedFragment(int id) {
        switch (id) {

            case R.id.img_cart:
            case R.id.tv_cart_count:
                // The cart opens on top without finishing this screen.
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.layout_home:
                selectedFragment = FragmentHome.newInstance();
                setDefaultImages();
                applyTint(homeIcon);
                goToFragment("fragHome");
                break;
            case R.id.layout_search:
                selectedFragment = FragmentSearch.newInstance();
                setDefaultImages();
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_active));
                applyTint(searchIcon);
                goToFragment("fragSearch");
                break;
            case R.id.layout_order:
                selectedFragment = FragmentOrders.newInstance();
                setDefaultImages();
                orderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_orders_active));
                applyTint(orderIcon);
                goToFragment("fragOrder");

                break;
            case R.id.layout_favourites:
                selectedFragment = FragmentFavourites.newInstance();
                setDefaultImages();
                favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_favorites_active));
                applyTint(favouriteIcon);
                goToFragment("fragFavourite");

                break;
            case R.id.layout_store_drop_icon:
                Utility.gotoActivity(this, StoreDropDown.class, false, new Bundle());
                overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;

            // Logged-in users go to their profile, and others go to the intro screen. The launch
            // waits until the drawer closes, through gotoClass.
            case R.id.profile_short_layout:
                if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn())
                    closeDrawer(ProfileActivity.class, false);
                else
                    closeDrawer(IntroScreenActivity.class, false);

                break;
            case R.id.layout_deal:

                selectedFragment = FragmentReceipe.newInstance();
                setDefaultImages();
                dealIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_search_recipe_active));
                applyTint(dealIcon);
                goToFragment("fragReceipe");
                break;

        }
    }

    /**
     * Hides the toggle's own indicator and opens the drawer from menuBtn instead. This needs
     * toggle and toolbar, so it must run after onCreate creates them.
     */
    public void toolBar() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(null);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openDrawer();
            }
        });

        Utility.setStatusbar(this);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Stores the target and its finish flag for onDrawerClosed, then starts closing every open
     * drawer.
     */
    public void closeDrawer(Class className, boolean isFinish) {
        gotoClass = className;
        finishActivity = isFinish;
        mDrawerLayout.closeDrawers();
    }

    /**
     * Clears the tint from all five icons, greys all five labels, then multiplies the chosen icon
     * by the theme color. If themeColor cannot be parsed, the icon is simply left untinted. The
     * active label is set back to black by goToFragment.
     */
    public void applyTint(ImageView icon) {


        homeIcon.clearColorFilter();
        searchIcon.clearColorFilter();
        orderIcon.clearColorFilter();
        favouriteIcon.clearColorFilter();
        dealIcon.clearColorFilter();

        tvHome.setTextColor(getResources().getColor(R.color.striked_price));
        tvSearch.setTextColor(getResources().getColor(R.color.striked_price));
        tvFavourite.setTextColor(getResources().getColor(R.color.striked_price));
        tvOrder.setTextColor(getResources().getColor(R.color.striked_price));
        tvDeal.setTextColor(getResources().getColor(R.color.striked_price));
        try {
            icon.setColorFilter(Color.parseColor(AppConstants.themeColor), PorterDuff.Mode.MULTIPLY);
        } catch (Exception ignored) {
        }
    }

    public void introView() {
        // On the first ever load, the flag is saved and the tutorial is opened. The ad flag is
        // also set, so no ad follows in the same run.
        if (!SharedPrefencesSingleton.getInstance(this).isHomeLodaed()) {

            SharedPrefencesSingleton.getInstance(this).setHomeLoaded();
            Utility.gotoActivity(this, IntroTutorialView.class, false, new Bundle());
            Utility.setIsAdViewed(true);

        } else {
            // for ads view


            if (!Utility.isIsAdViewed() && AdsList != null && AdsList.size() > 0) {
                Utility.setIsAdViewed(true);
                Utility.gotoActivity(this, InAppAd.class, false, new Bundle());
                APICallSingleton.getInstance(context).adViewCountRequest(context, AdsList.get(0).getAdId(), true, false);
            }

        }
    }

    /**
     * A count of zero or below hides the badge and reports "0"; a positive count shows the number
     * and reports it.
     */
    public void setCartCount(int cartCount) {

        if (cartCount > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText("" + cartCount);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "" + cartCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_CART_ITEM_COUNT, "0");
        }
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // The UI work is posted to the main thread because the shared observables may notify from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof CartRemoveObserver || o instanceof CartAddObserver) {
                    // Cart notifications carry a CartResponse as their argument; the badge updates
                    // only when the cached response has customer info.
                    CartResponse cartResponse = (CartResponse) arg;
                    APICallSingleton.getInstance(HomeActivity.this);
                    if (APICallSingleton.getStoreGetHomeResponse().getCustomerInfo() != null) {

                        // The text is set even for zero, but the badge is hidden in that case.
                        tvCartCount.setText("" + cartResponse.getCartItemCount());
                        if (cartResponse.getCartItemCount() > 0) {
                            tvCartCount.setVisibility(View.VISIBLE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        } else {
                            tvCartCount.setVisibility(View.GONE);
                            Utility.setBlueconicPropertyValue(HomeActivity.this, AppConstants.BL_CART_ITEM_COUNT, "" + cartResponse.getCartItemCount());
                        }

                        APICallSingleton.getInstance(HomeActivity.this);
                        // The new count is written back into the shared response, so setHomeData
                        // on the next resume shows the same value.
                        APICallSingleton.getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(cartResponse.getCartItemCount());
                    }
                }
                // An error notification hides the progress dialog through Utility.
                if (o instanceof ErrorObserver)
                    Utility.showORHideDialog(false, "");
            }
        });
    }
}
