/*
 * Builds the rating dialog's view and pre-fills it from the fragment arguments. On submit it
 * requires at least a partial star before handing the values to the host activity and closing.
 * Cancel closes without reporting anything.
 */
package com.galnevel.liquorworld.Product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

/**
 * Lets a signed-in customer give stars and an optional text for a product. When the customer
 * already reviewed it, the arguments RATING_GIVEN and RATING_DESC of ProductDetailActivity fill
 * the dialog in. Submit hands the rating to the host through ProductRatingListner; the host sends
 * the insert or update request and hears back through RatingGivenObserver.
 */
public class ProductRatingDialogueFragment extends DialogFragment {

    /**
     * The host activity must implement this to receive the rating. If it does not, submit still
     * closes the dialog but the entry is lost.
     */
    public interface ProductRatingListner {
        void onRatingEntered(float ratingGiven, String ratingDesc);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_product_rating, container);
        LinearLayout rootLayout = view.findViewById(R.id.rating_root_layout);
        final RatingBar rbRating = view.findViewById(R.id.rb_rate_product);
        final EditText edtReview = view.findViewById(R.id.edt_review_desc);
        Button btnSubmit = view.findViewById(R.id.btn_submit_rating);
        Button btnCancel = view.findViewById(R.id.btn_cancel_rating);

        // Applies the app font to every view under the dialog's root layout.
        Utility.setAppFont(rootLayout);

        Bundle args = getArguments();
        // Without arguments the dialog opens with the bar at its default and an empty text box.
        if (args != null) {
            String ratingGiven = args.getString(ProductDetailActivity.RATING_GIVEN);
            // A missing or empty rating leaves the bar untouched. A non-numeric value such as
            // "four" falls back to 0 stars instead of crashing.
            if (!TextUtils.isEmpty(ratingGiven)) {
                try {
                    rbRating.setRating(Float.parseFloat(ratingGiven));
                } catch (NumberFormatException e) {
                    rbRating.setRating(0);
                }
            }
            String ratingDesc = args.getString(ProductDetailActivity.RATING_DESC);
            // A null description leaves the box empty; any other string, including an empty one,
            // is set as is.
            if (ratingDesc != null)
                edtReview.setText(ratingDesc);
        }

        // A failure while applying the theme colour is ignored, so the dialog still opens with the
        // button's default background.
        try {
            Utility.setBtnBackroundColorToTheme(btnSubmit);
        } catch (Exception e) {
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stars selected (rating 0) shows a toast and keeps the dialog open so the
                // customer can pick some.
                if (rbRating.getRating() <= 0) {
                    Toast.makeText(getActivity(), R.string.pd_select_rating, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description is trimmed before it is handed over: "  great  " becomes
                // "great", and a blank box becomes "".
                if (getActivity() instanceof ProductRatingListner)
                    ((ProductRatingListner) getActivity()).onRatingEntered(rbRating.getRating(), edtReview.getText().toString().trim());
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hides the dialog's title bar. requestFeature must run before the window's content is
        // set, which is why it happens here, before the view is returned and placed in the dialog.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
