/*
 * Shows the first ad from the home response held by APICallSingleton as an image with a close
 * button. Closing marks the ad as viewed and finishes. Tapping the image also marks it viewed and
 * finishes, then acts on the ad's target type: weblink opens its content in a browser, and
 * productsearch starts a keyword search in SearchResultActivity. After either branch, the tap is
 * reported through adViewCountRequest. onCreate reads the list once, and both handlers use index 0
 * of that same list, so the ad acted on is the one displayed.
 */
package com.galnevel.liquorworld.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Search.SearchResultActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.util.List;

public class InAppAd extends Activity {
    @BindView(R.id.ad_iv)
    ImageView ad_iv;
    @BindView(R.id.cross_iv)
    ImageView cross_iv;
    List<InAppAdsList> AdsList = null;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inapp_ads);
        ButterKnife.bind(this);
        context = this;
        // Orientation is left unspecified only on API level 26 exactly; every other version is
        // locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        APICallSingleton.getInstance(this);
        AdsList=APICallSingleton.getStoreGetHomeResponse().getAdsList();
        // Only index 0 is ever used, and the list must hold at least one ad, because get(0) throws
        // on an empty list.
        Glide.with(this).load(AdsList.get(0).getAdUrl()).into(ad_iv);
        RegisterEvents();
    }
    private void RegisterEvents(){

        cross_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Utility.setIsAdViewed(true);
                InAppAd.this.finish();
            }
        });
        ad_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InAppAd.this.finish();
                Utility.setIsAdViewed(true);
                // The type is compared ignoring case, so WebLink or PRODUCTSEARCH also match. Any
                // other type skips both branches, but the view count is still sent.
                String adTargetType = AdsList.get(0).getAdTargetType();
                if (adTargetType.equalsIgnoreCase("weblink")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsList.get(0).getAdTargetContent()));
                    InAppAd.this.startActivity(browserIntent);
                } else if(adTargetType.equalsIgnoreCase("productsearch")){
                    ProductSearchModel productSearchModel = new ProductSearchModel();
                    productSearchModel.setKeyWord(AdsList.get(0).getAdTargetContent());
                    productSearchModel.setCategoryId("");

                    Bundle bundle = new Bundle();
                    // SelectedCategory is read with getIntExtra; -1 means no category, a plain
                    // keyword search.
                    bundle.putInt("SelectedCategory", -1);
                    bundle.putString("FilterModel", ""+new Gson().toJson(productSearchModel));
                    // Besides the JSON in the bundle, the keyword is written to the shared static
                    // SCAN_RESULTS and HAS_SEARCH_RESULT is set to true. Both stay set after this
                    // screen closes.
                    AppConstants.SCAN_RESULTS = AdsList.get(0).getAdTargetContent();
                    AppConstants.HAS_SEARCH_RESULT = true;
                    Utility.gotoActivity(InAppAd.this.context, SearchResultActivity.class,false,bundle);
                }
                APICallSingleton.getInstance(InAppAd.this.context).adViewCountRequest(InAppAd.this.context,AdsList.get(0).getAdId(),false,true);
            }
        });

    }
}
