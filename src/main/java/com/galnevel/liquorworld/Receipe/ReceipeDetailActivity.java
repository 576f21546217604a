/*
 * Shows one recipe. onCreate registers with the detail and error observables, shows a loading
 * dialog and asks for the recipe whose id came in the RECIPE_ID extra. update hides the dialog on
 * any notification, then either fills the views from a detail reply or shows an error alert.
 * onDestroy removes both observers.
 */
package com.galnevel.liquorworld.Receipe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ReceipeDetailObserver;
import com.galnevel.liquorworld.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * One recipe (Recipe/RecipeGetDetail for the RECIPE_ID extra): picture, name, description,
 * ingredients and directions.
 */
public class ReceipeDetailActivity extends AppCompatActivity implements Observer {

    /**
     * Extra key written by FragmentReceipe's adapter; its value is the recipe id as a string.
     */
    public final static String RECIPE_ID = "RecipeId";

    ImageView imgRecipe;
    TextView tvToolbarTitle;
    TextView tvRecipeName;
    TextView tvRecipeDescription;
    TextView tvRecipeIngredients;
    TextView tvRecipeDirections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipe_detail);
        imgRecipe = findViewById(R.id.img_recipe);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvRecipeName = findViewById(R.id.tv_recipe_name);
        tvRecipeDescription = findViewById(R.id.tv_recipe_description);
        tvRecipeIngredients = findViewById(R.id.tv_recipe_ingredients);
        tvRecipeDirections = findViewById(R.id.tv_recipe_directions);
        findViewById(R.id.img_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A generic title shows until the reply replaces it with the recipe's name.
        tvToolbarTitle.setText(R.string.home_recipe);
        Utility.setToolbarColor(findViewById(R.id.layout_toolbar));
        Utility.setStatusbar(this);
        Utility.setAppFontWithType((ViewGroup) findViewById(R.id.layout_parent), AppConstants.AppFont_Semi_Bold);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_RECIPE_DETAIL_ID);

        ReceipeDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        Utility.customDialogConfig(this);
        Utility.showORHideDialog(true, "");
        // getStringExtra returns null when the extra is absent, and that null is what the request
        // then receives.
        APICallSingleton.getInstance(this).makeGetReceipeDetail(this, getIntent().getStringExtra(RECIPE_ID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReceipeDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hidden for every notification, errors included, so the dialog never stays up
                // after a reply.
                Utility.showORHideDialog(false, "");
                // A null detail reply leaves the screen showing its layout's empty views.
                if (observable instanceof ReceipeDetailObserver && data != null) {
                    ReceipeDetailResponse response = (ReceipeDetailResponse) data;
                    tvToolbarTitle.setText(response.getRecipeName());
                    tvRecipeName.setText(response.getRecipeName());
                    tvRecipeDescription.setText(response.getRecipeDescription());
                    tvRecipeIngredients.setText(response.getIngredients());
                    tvRecipeDirections.setText(response.getDirections());
                    // Without an image URL, the image view keeps whatever the layout gives it.
                    if (!TextUtils.isEmpty(response.getRecipeImage()))
                        Glide.with(ReceipeDetailActivity.this).load(response.getRecipeImage()).into(imgRecipe);
                }
                // The RELOGIN text gets no alert; any other error text is shown under the "Unknown
                // Error" title.
                if (observable instanceof ErrorObserver && data != null && !data.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                    Utility.showStatusAlert(ReceipeDetailActivity.this, "E", "Unknown Error", data.toString(), false);
            }
        });
    }
}
