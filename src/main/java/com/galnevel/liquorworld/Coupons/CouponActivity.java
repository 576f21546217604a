/*
 * Shows a toolbar and a list filled from a coupon request sent on create. The activity observes
 * two shared observables; coupon data either fills the list or shows the empty-state text, and an
 * error hides the progress dialog and shows an alert. The observer registrations made in onCreate
 * are undone in onDestroy.
 */
package com.galnevel.liquorworld.Coupons;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.CouponObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.liquorworld.Pojo.Response.Coupons.ListCoupon;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The store's coupons (Coupon/CouponGetList), one row each with its code, title, description and
 * expiry date. Opened from the side menu's "coupon" target.
 */
public class CouponActivity extends AppCompatActivity implements Observer {

    /**
     * The activity itself, stored so that the listeners and Runnables have a Context.
     */
    Context activityContext;
    RecyclerView rvCoupons;
    TextView tvNoCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        activityContext = this;

        View toolbarLayout = findViewById(R.id.layout_toolbar);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        // The toolbar's cart icon is hidden on this screen.
        findViewById(R.id.img_cart).setVisibility(View.GONE);
        rvCoupons = findViewById(R.id.rv_coupons);
        tvNoCoupons = findViewById(R.id.tv_no_coupons);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        tvToolbarTitle.setText(R.string.account_coupons_title);
        findViewById(R.id.img_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvCoupons.setLayoutManager(new LinearLayoutManager(activityContext));

        // Registering before the request is sent keeps the reply from arriving before this screen
        // is listening.
        CouponObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        // The progress dialog stays up until update hides it on either a coupon reply or an error.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        // getInstance's return value is not used; the request goes through the static call below.
        APICallSingleton.getInstance(activityContext);
        APICallSingleton.makeGetCouponsRequest(activityContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observables are shared objects, so without this they would keep calling update on
        // this destroyed activity and keep it referenced.
        CouponObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Notifications can arrive off the main thread, so all view changes are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof CouponObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null response or a null or empty coupon list shows the empty-state text
                    // and hides the list.
                    CouponResponse couponResponse = (CouponResponse) arg;
                    List<ListCoupon> coupons = couponResponse != null ? couponResponse.getListCoupon() : null;
                    if (coupons != null && coupons.size() > 0) {
                        // A new adapter is set on every reply, replacing the previous list.
                        rvCoupons.setAdapter(new CouponAdapter(coupons));
                        rvCoupons.setVisibility(View.VISIBLE);
                        tvNoCoupons.setVisibility(View.GONE);
                    } else {
                        rvCoupons.setVisibility(View.GONE);
                        tvNoCoupons.setVisibility(View.VISIBLE);
                    }
                }
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // An error equal to AppConstants.RELOGIN, ignoring case, only hides the
                    // dialog; any other non-null error text is shown in an alert.
                    if (arg != null && !arg.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                }
            }
        });
    }

    /**
     * Static, so the adapter holds no reference to the activity; it reads strings from the row's
     * own context.
     */
    static class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
        private final List<ListCoupon> coupons;

        CouponAdapter(List<ListCoupon> coupons) {
            this.coupons = coupons;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ListCoupon coupon = coupons.get(position);
            holder.tvCode.setText(coupon.getCouponCode());
            holder.tvTitle.setText(coupon.getCouponTitle());
            holder.tvDescription.setText(coupon.getCouponDescription());
            // Both visibilities are set on every bind because holders are recycled and might keep
            // a previous row's GONE.
            if (TextUtils.isEmpty(coupon.getCouponDescription())) {
                holder.tvDescription.setVisibility(View.GONE);
            } else {
                holder.tvDescription.setVisibility(View.VISIBLE);
            }
            // An empty or null expiry hides the line; otherwise the date is put into the
            // account_coupon_expiry text.
            if (TextUtils.isEmpty(coupon.getExpiryDate())) {
                holder.tvExpiry.setVisibility(View.GONE);
            } else {
                holder.tvExpiry.setVisibility(View.VISIBLE);
                holder.tvExpiry.setText(holder.tvExpiry.getContext().getString(R.string.account_coupon_expiry, coupon.getExpiryDate()));
            }
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCode, tvTitle, tvDescription, tvExpiry;

            ViewHolder(View view) {
                super(view);
                tvCode = view.findViewById(R.id.tv_coupon_code);
                tvTitle = view.findViewById(R.id.tv_coupon_title);
                tvDescription = view.findViewById(R.id.tv_coupon_description);
                tvExpiry = view.findViewById(R.id.tv_coupon_expiry);
            }
        }
    }
}
