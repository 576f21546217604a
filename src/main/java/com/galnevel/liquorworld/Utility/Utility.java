package com.galnevel.liquorworld.Utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Application.DBottlecapp;
import com.galnevel.liquorworld.Pojo.Response.Cart.ListDoPTimeSlot;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Country;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Price;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Region;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Size;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Type;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.liquorworld.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * Helpers shared by every screen: navigation, the one loader dialog, alerts and toasts, network
 * checks, formats, sign-out, fonts and theme colours, saved filters.
 */
public class Utility {

    private static final String TAG = "Utility";

    private static final String DEFAULT_LOADER_TEXT = "Please wait...";

    /** The one loader dialog, shown over the activity it was built for. */
    private static ProgressDialog loaderDialog;
    private static Activity loaderActivity;

    private static boolean isAdViewed = false;

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    // ------------------------------------------------------------------ navigation

    /**
     * Opens the given screen with the bundle as extras; finishCaller closes the calling activity.
     * A context that is not an activity (an application or service context) opens it in a new
     * task.
     */
    public static void gotoActivity(Context context, Class<?> activityClass, boolean finishCaller, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Activity activity = getActivity(context);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finishCaller && activity != null) {
            activity.finish();
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // ------------------------------------------------------------------ loader

    /**
     * Builds the shared loader for the given activity (replacing one built for another activity).
     * A context that is not a live activity leaves the loader as it is.
     */
    public static void customDialogConfig(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity(context);
                if (!isAlive(activity)) {
                    return;
                }
                buildLoader(activity);
            }
        });
    }

    /**
     * Shows (with the given text, or a default one when empty) or hides the shared loader. It is
     * shown over the activity in front when that differs from the one the loader was built for;
     * with no live activity nothing is shown.
     */
    public static void showORHideDialog(final boolean show, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (show) {
                        Activity front = DBottlecapp.getCurrentActivity();
                        if (isAlive(front) && front != loaderActivity) {
                            buildLoader(front);
                        }
                        if (loaderDialog == null || !isAlive(loaderActivity)) {
                            return;
                        }
                        loaderDialog.setMessage(TextUtils.isEmpty(message) ? DEFAULT_LOADER_TEXT : message);
                        if (!loaderDialog.isShowing()) {
                            loaderDialog.show();
                        }
                    } else {
                        dismissLoader();
                    }
                } catch (RuntimeException e) {
                    // A window that went away with its activity; the loader is simply dropped.
                    Log.w(TAG, "loader: " + e);
                    loaderDialog = null;
                    loaderActivity = null;
                }
            }
        });
    }

    private static void buildLoader(Activity activity) {
        if (loaderActivity == activity && loaderDialog != null) {
            return;
        }
        dismissLoader();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(DEFAULT_LOADER_TEXT);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        loaderDialog = dialog;
        loaderActivity = activity;
    }

    private static void dismissLoader() {
        if (loaderDialog != null && loaderDialog.isShowing()
                && loaderActivity != null && !loaderActivity.isDestroyed()) {
            try {
                loaderDialog.dismiss();
            } catch (RuntimeException e) {
                Log.w(TAG, "loader dismiss: " + e);
            }
        }
    }

    // ------------------------------------------------------------------ messages

    /**
     * Shows a server or app message. type "E" is an error, any other type ("I", the server's
     * MessageType) information. isAccess true means the message goes with a granted request (a
     * sign-in that lets the user in, after which the caller moves on to another screen), so it is
     * shown as a toast that outlives the screen; otherwise it is an alert with an OK button. From
     * a context with no live activity (a Service) the alert is shown over the activity in front,
     * or as a toast when there is none.
     */
    public static void showStatusAlert(final Context context, final String type, final String title,
                                       final String message, final boolean isAccess) {
        if (context == null || (TextUtils.isEmpty(title) && TextUtils.isEmpty(message))) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                String text = TextUtils.isEmpty(message) ? title : message;
                if (isAccess) {
                    showToast(text, context);
                    return;
                }
                Activity activity = getActivity(context);
                if (!isAlive(activity)) {
                    activity = DBottlecapp.getCurrentActivity();
                }
                if (!isAlive(activity)) {
                    showToast(text, context);
                    return;
                }
                boolean isError = "E".equalsIgnoreCase(type);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setIcon(isError ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }
                if (!TextUtils.isEmpty(message)) {
                    builder.setMessage(message);
                }
                builder.show();
            }
        });
    }

    public static void showToast(final String message, final Context context) {
        if (context == null || message == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the text in MessageInfoDialogue (argument Keys.MESSAGE_INFO). */
    public static void showMessageInfoDialogue(String message, FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Keys.MESSAGE_INFO, message);
        MessageInfoDialogue dialogue = new MessageInfoDialogue();
        dialogue.setArguments(bundle);
        fragmentManager.beginTransaction().add(dialogue, "message_info").commitAllowingStateLoss();
    }

    /**
     * Builds the icon/title/message dialog and shows it over the given activity, or over the
     * activity in front when the context is not one (LoginService). With no activity to show it on
     * it is returned unshown and the message goes to a toast.
     */
    public static PrettyDialog configPrettyDialog(Context context, String title, String message, int iconRes) {
        Activity activity = getActivity(context);
        if (!isAlive(activity)) {
            activity = DBottlecapp.getCurrentActivity();
        }
        PrettyDialog dialog = new PrettyDialog(isAlive(activity) ? activity : context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes);
        if (isAlive(activity)) {
            dialog.show();
        } else {
            showToast(TextUtils.isEmpty(message) ? title : message, context);
        }
        return dialog;
    }

    public static void HideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ------------------------------------------------------------------ network

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    // ------------------------------------------------------------------ validation and formats

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The digits of a phone number, without brackets, spaces or dashes. */
    public static String removeNumberFormation(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /** A ten-digit number as "(xxx) xxx-xxxx"; any other number as it was given. */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String digits = removeNumberFormation(phoneNumber);
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return phoneNumber;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /** The distinct delivery/pickup dates of the slots, in the order they come. */
    public static List<String> getDateSlotsList(List<ListDoPTimeSlot> slots) {
        LinkedHashSet<String> dates = new LinkedHashSet<>();
        if (slots != null) {
            for (ListDoPTimeSlot slot : slots) {
                if (slot != null && slot.getDoPDate() != null) {
                    dates.add(slot.getDoPDate());
                }
            }
        }
        return new ArrayList<>(dates);
    }

    /** The time slots of the given date, in the order they come. */
    public static List<String> getTimeSlotsList(String date, List<ListDoPTimeSlot> slots) {
        List<String> times = new ArrayList<>();
        if (slots != null && date != null) {
            for (ListDoPTimeSlot slot : slots) {
                if (slot != null && date.equalsIgnoreCase(slot.getDoPDate()) && slot.getDoPSlot() != null
                        && !times.contains(slot.getDoPSlot())) {
                    times.add(slot.getDoPSlot());
                }
            }
        }
        return times;
    }

    // ------------------------------------------------------------------ Facebook and session

    /** The app's signing key hash as Facebook expects it (SHA, Base64); logged, and "" if none. */
    public static String getFbKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    String keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    Log.d("KeyHash", keyHash);
                    return keyHash;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "key hash: " + e);
        }
        return "";
    }

    public static boolean isFBLoginActive() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    public static void logoutFromFacebook() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Signs out on this device: forgets the stored sign-in (SharedPrefencesSingleton), signs out of
     * Facebook and clears the saved filters. The callers (SplashActivity, SettingsLoadingActivity,
     * LoginService) send Login/LogOutCustomer and open the intro screen themselves.
     */
    public static void logout(Context context) {
        SharedPrefencesSingleton.getInstance(context).clearUserLogin();
        logoutFromFacebook();
        clearAllSavedFilters(context);
    }

    public static void loginServiceStart(Context context) {
        if (context == null) {
            return;
        }
        try {
            context.startService(new Intent(context, LoginService.class));
        } catch (RuntimeException e) {
            // Android refuses to start a service while the app is in the background.
            Log.w(TAG, "LoginService not started: " + e);
        }
    }

    public static void loginServiceStop(Context context) {
        if (context == null) {
            return;
        }
        context.stopService(new Intent(context, LoginService.class));
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ ads

    public static void setIsAdViewed(boolean adViewed) {
        isAdViewed = adViewed;
    }

    public static boolean isIsAdViewed() {
        return isAdViewed;
    }

    // ------------------------------------------------------------------ fonts

    /** Sets the regular app font on every text view, button and edit text in the group. */
    public static void setAppFont(ViewGroup viewGroup) {
        setAppFontWithType(viewGroup, AppConstants.AppFont_Regular);
    }

    /** Sets the given font (a file in assets/fonts) on every text view in the group. */
    public static void setAppFontWithType(ViewGroup viewGroup, String font) {
        if (viewGroup == null) {
            return;
        }
        Typeface typeface = getTypeface(viewGroup.getContext(), font);
        if (typeface != null) {
            applyTypeface(viewGroup, typeface);
        }
    }

    private static void applyTypeface(ViewGroup viewGroup, Typeface typeface) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child, typeface);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    /** Sets the font on the text view or the button, whichever is given. */
    public static void setFont(Context context, TextView textView, Button button, String font) {
        Typeface typeface = getTypeface(context, font);
        if (typeface == null) {
            return;
        }
        if (textView != null) {
            textView.setTypeface(typeface);
        }
        if (button != null) {
            button.setTypeface(typeface);
        }
    }

    private static Typeface getTypeface(Context context, String font) {
        if (context == null || TextUtils.isEmpty(font)) {
            return null;
        }
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(font);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                    typefaces.put(font, typeface);
                } catch (RuntimeException e) {
                    Log.w(TAG, "font " + font + ": " + e);
                }
            }
            return typeface;
        }
    }

    // ------------------------------------------------------------------ theme colour

    /** The store's theme colour (AppConstants.themeColor), or vivid_color when unset or unreadable. */
    public static int getThemeColor(Context context) {
        String color = AppConstants.themeColor;
        if (!TextUtils.isEmpty(color)) {
            color = color.trim();
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "theme colour " + AppConstants.themeColor + ": " + e);
            }
        }
        return ContextCompat.getColor(context, R.color.vivid_color);
    }

    public static void setStatusbar(Context context) {
        Activity activity = getActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getThemeColor(activity));
    }

    public static void setToolbarColor(View toolbar) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(getThemeColor(toolbar.getContext()));
        }
    }

    /** Colours the view's background with the theme colour, keeping a shape's corners. */
    public static void setBtnBackroundColorToTheme(View view) {
        if (view == null) {
            return;
        }
        int color = getThemeColor(view.getContext());
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
        if (view instanceof TextView) {
            // The theme colour is a dark one, so the label turns white to stay readable.
            ((TextView) view).setTextColor(Color.WHITE);
        }
    }

    public static void setTextViewTextColorToTheme(TextView textView) {
        if (textView != null) {
            textView.setTextColor(getThemeColor(textView.getContext()));
        }
    }

    public static void setIconColor(Context context, ImageView imageView) {
        if (imageView != null) {
            imageView.setColorFilter(getThemeColor(context != null ? context : imageView.getContext()), PorterDuff.Mode.SRC_IN);
        }
    }

    // ------------------------------------------------------------------ filters

    /**
     * Clears the filter choices saved for one category. They are kept as the selected flags of
     * that category's StoreFilter in the cached store home response (FiltersActivity writes them
     * there).
     */
    public static void clearFilters(Context context, int category) {
        StoreGetHomeResponse home = APICallSingleton.getStoreGetHomeResponse();
        if (home == null || home.getStoreFilters() == null
                || category < 0 || category >= home.getStoreFilters().size()) {
            return;
        }
        clearStoreFilter(home.getStoreFilters().get(category));
    }

    /** Clears the filter choices saved for every category. */
    public static void clearAllSavedFilters(Context context) {
        StoreGetHomeResponse home = APICallSingleton.getStoreGetHomeResponse();
        if (home == null || home.getStoreFilters() == null) {
            return;
        }
        for (StoreFilter storeFilter : home.getStoreFilters()) {
            clearStoreFilter(storeFilter);
        }
    }

    private static void clearStoreFilter(StoreFilter storeFilter) {
        if (storeFilter == null) {
            return;
        }
        if (storeFilter.getListType() != null) {
            for (Type type : storeFilter.getListType()) {
                type.setSelected(false);
                if (type.getListVarietal() != null) {
                    for (Varietal varietal : type.getListVarietal()) {
                        varietal.setSelected(false);
                    }
                }
            }
        }
        if (storeFilter.getListCountries() != null) {
            for (Country country : storeFilter.getListCountries()) {
                country.setSelected(false);
                if (country.getListRegions() != null) {
                    for (Region region : country.getListRegions()) {
                        region.setSelected(false);
                    }
                }
            }
        }
        if (storeFilter.getListSize() != null) {
            for (Size size : storeFilter.getListSize()) {
                size.setSelected(false);
            }
        }
        if (storeFilter.getListPrice() != null) {
            for (Price price : storeFilter.getListPrice()) {
                price.setSelected(false);
            }
        }
    }

    // ------------------------------------------------------------------ BlueConic

    // BlueConic (visitor profiling) is switched off (AppConstants.ISBLUECONICENABLED) and its
    // library is not part of the app, so these record nothing.

    public static void setBlueconicPageViewValue(Context context, String pageId) {
        if (!AppConstants.ISBLUECONICENABLED) {
            return;
        }
        Log.d("BlueConic", "page view " + pageId);
    }

    public static void addBlueconicScreenName(Context context, String screenName) {
        if (!AppConstants.ISBLUECONICENABLED) {
            return;
        }
        Log.d("BlueConic", "screen " + screenName);
    }

    public static void addBlueconicPropertyValue(Context context, String property, String value) {
        if (!AppConstants.ISBLUECONICENABLED) {
            return;
        }
        Log.d("BlueConic", "add " + property + "=" + value);
    }

    public static void setBlueconicPropertyValue(Context context, String property, String value) {
        if (!AppConstants.ISBLUECONICENABLED) {
            return;
        }
        Log.d("BlueConic", "set " + property + "=" + value);
    }

    public static void destroyPlugins() {
        if (!AppConstants.ISBLUECONICENABLED) {
            return;
        }
        Log.d("BlueConic", "destroy plugins");
    }

    // ------------------------------------------------------------------ internals

    /** The activity behind a context (unwrapping ContextWrappers), or null. */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
