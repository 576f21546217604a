package com.galnevel.liquorworld;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galnevel.liquorworld.Utility.GetApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own classes against a fresh stand-in server: points GetApi at it before the app starts
 * and puts every static of the app (singletons, observers, cached replies, flags) back as it was, since
 * Robolectric keeps one class loader for all tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    static {
        // Spinners report a new selection on the next layout, as on Android.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private static final String[] PACKAGES = {"com/galnevel/liquorworld/", "com/facebook/", "io/branch/", "org/ipify/", "libs/"};
    private static Map<Field, Object> initialStatics;
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        restoreStatics();
        server = new StandInServer().start(0);
        pointAppAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The setting that points the app at the stand-in: every backend and billing root. */
    public static void pointAppAt(StandInServer server) throws IllegalAccessException {
        for (Field field : GetApi.class.getFields()) {
            String name = field.getName();
            if (name.equals("BASE_URL")) {
                field.set(null, server.apiUrl());
            } else if (name.endsWith("_URL") || name.contains("_TEST_URL") || name.contains("_LIVE_URL") || name.startsWith("Paypal_")) {
                String old = (String) field.get(null);
                String path = old.replaceFirst("^https?://[^/]*/?", "");
                field.set(null, old.isEmpty() ? "" : server.baseUrl() + name.toLowerCase() + "/" + path);
            }
        }
    }

    private void restoreStatics() throws Exception {
        if (initialStatics == null) {
            initialStatics = new HashMap<>();
            List<String> names = new ArrayList<>();
            File root = new File("target/classes");
            collect(root, root, names);
            for (String name : names) {
                Class<?> type;
                try {
                    type = Class.forName(name, true, getClass().getClassLoader());
                } catch (Throwable e) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        initialStatics.put(field, field.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> entry : initialStatics.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    private static void collect(File root, File dir, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String path = root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
            if (file.isDirectory()) {
                collect(root, file, names);
            } else if (path.endsWith(".class") && startsWithAny(path)) {
                names.add(path.substring(0, path.length() - 6).replace('/', '.'));
            }
        }
    }

    private static boolean startsWithAny(String path) {
        for (String p : PACKAGES) {
            if (path.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The state the app keeps after the seeded customer signed in and chose store 1: the stored sign-in
     * (through the app's own SharedPrefencesSingleton) and the home reply cached in APICallSingleton,
     * fetched through the app's own request.
     */
    protected void signedIn() {
        signedIn("jane@liquorworld.example", "Cheers123");
    }

    protected void signedIn(String email, String password) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.galnevel.liquorworld.Models.LoginModel login = new com.galnevel.liquorworld.Models.LoginModel();
        login.setEmailId(email);
        login.setPassword(password);
        login.setLoginType(email.isEmpty() ? "B" : "E");
        Object[] reply = new Object[1];
        java.util.Observer observer = (o, data) -> reply[0] = data;
        com.galnevel.liquorworld.Observers.LoginObserver.getSharedInstance().addObserver(observer);
        com.galnevel.liquorworld.APIManager.APICallSingleton.getInstance(app);
        com.galnevel.liquorworld.APIManager.APICallSingleton.makeCutomerLoginRequest(app, login);
        waitFor("sign-in", () -> reply[0] != null);
        com.galnevel.liquorworld.Observers.LoginObserver.getSharedInstance().deleteObserver(observer);
        com.galnevel.liquorworld.Utility.SharedPrefencesSingleton prefs = com.galnevel.liquorworld.Utility.SharedPrefencesSingleton.getInstance(app);
        com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse response = (com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse) reply[0];
        if (email.isEmpty()) {
            prefs.saveSessionId(response.getSessionId());
            prefs.saveStoreId(1);
        } else {
            prefs.saveUserLogin(response, "E");
            prefs.saveEmailId(email);
            prefs.savePassword(password);
        }
        reply[0] = null;
        com.galnevel.liquorworld.Observers.StoreGetHomeObserver.getSharedInstance().addObserver(observer);
        com.galnevel.liquorworld.APIManager.APICallSingleton.getInstance(app).makeStoreGetHomeRequest(app);
        waitFor("the store's home", () -> reply[0] != null);
        com.galnevel.liquorworld.Observers.StoreGetHomeObserver.getSharedInstance().deleteObserver(observer);
        com.galnevel.liquorworld.APIManager.APICallSingleton.setStoreGetHomeResponse(
                (com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse) reply[0]);
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the screen of that class that the app opens next (other screens it opened meanwhile are passed over). */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        List<String> seen = new ArrayList<>();
        Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName() + " (opened: " + seen + ")", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                seen.add(intent.getComponent().getShortClassName());
                if (intent.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return launch(found[0]);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps the row that shows the text. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("No row shows " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
