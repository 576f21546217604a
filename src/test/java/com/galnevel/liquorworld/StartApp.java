package com.galnevel.liquorworld;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Layout;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.SplashScreen.SplashActivity;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): plays the host's part and no more. It starts the stand-in server, points
 * the app at it, launches the launcher activity as Android would, runs the main looper while replies arrive,
 * starts each screen the app asks for, and prints and saves (target/screens/N-Name.png) every screen it
 * reaches. As Android, it destroys a screen that finishes (in front or not) and keeps its result for the screen
 * that asked for it until that one is in front again, clears the task or the top for
 * those intent flags, runs the services the app starts until they are stopped, allows the permissions
 * the app asks for, prints what the app hands to another app (and answers a content pick with -Dstart.pick),
 * answers the address book from -Dstart.contacts, loads the pages the app puts in a WebView as a browser,
 * and shows popup windows like dialogs. -Dstart.signedIn=true stores the seeded customer's sign-in first, as
 * after an earlier run; -Dstart.offline=true starts without a connection; -Dstart.steps (see README) taps,
 * types, scrolls and so on, one step per quiet screen. Not a test: surefire leaves it out unless asked for
 * by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTest {

    private final Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    private int shots;
    private Object lastShown;
    private String lastPrinted;
    private android.app.Application app;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    /** What each WebView was last asked to load, and the page it holds: its address and HTML. */
    private final Map<WebView, List<Object>> loaded = new WeakHashMap<>();
    private final Map<WebView, String[]> pages = new WeakHashMap<>();
    /** The screen that asked for each screen's result, and its request; the results kept for a screen until it is in front again. */
    private final Map<Activity, Object[]> askedBy = new HashMap<>();
    private final Map<Activity, List<Object[]>> results = new HashMap<>();
    private NetworkInfo online;

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in backend at " + server.apiUrl());
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.signedIn")) {
            SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app);
            prefs.saveUserLogin(new Gson().fromJson("{\"IsAccess\":true,\"UserId\":1,\"StoreId\":1,\"SessionId\":\"from-an-earlier-run\"}",
                    LoginResponse.class), "E");
            prefs.saveEmailId("jane@liquorworld.example");
            prefs.savePassword("Cheers123");
        }
        online = connectivity().getActiveNetworkInfo();
        if (Boolean.getBoolean("start.offline")) {
            shadowOf(connectivity()).setActiveNetworkInfo(null);
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a touch screen, as a phone's
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        String[] steps = System.getProperty("start.steps", "").isEmpty() ? new String[0] : System.getProperty("start.steps").split(";");
        screens.push(Robolectric.buildActivity(SplashActivity.class).setup());
        Activity front = screens.peek().get();
        show(front);
        int step = 0;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 6000) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View root = front.getWindow().getDecorView();
            if (root.getWidth() > 0) {
                root.draw(frame); // frames drive animations (the side menu's slide), as the screen would
            }
            if (host(front)) {
                quietSince = System.currentTimeMillis();
            }
            ShadowActivity.IntentForResult asked = shadowOf(front).getNextStartedActivityForResult(); // the same start as next, with its request
            Intent next = shadowOf(front).getNextStartedActivity();
            if (!overlays(front).equals(lastShown)) {
                show(front);
                quietSince = System.currentTimeMillis();
            }
            if (next != null && next.getComponent() == null) {
                handOver(front, next);
                quietSince = System.currentTimeMillis();
            } else if (next != null) {
                screens.peek().pause().stop();
                String target = next.getComponent().getClassName();
                boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && screens.stream().anyMatch(screen -> screen.get().getClass().getName().equals(target));
                // The task is cleared, or the screens down to the one of that class, which is started anew: each is destroyed.
                for (boolean reached = !clearTask && !clearTop; !reached && !screens.isEmpty(); ) {
                    ActivityController<? extends Activity> screen = screens.pop().destroy();
                    reached = !clearTask && screen.get().getClass().getName().equals(target);
                }
                screens.push(Robolectric.buildActivity(screenClass(next), next).setup());
                if (asked.requestCode >= 0) {
                    askedBy.put(screens.peek().get(), new Object[]{front, asked.requestCode});
                }
                front = screens.peek().get();
                show(front);
                quietSince = System.currentTimeMillis();
            } else if (front.isFinishing() && screens.size() > 1) {
                // Back to the screen underneath, which gets the results kept for it before it resumes.
                finished(screens.pop().pause().stop().destroy().get());
                front = screens.peek().get();
                screens.peek().restart().start();
                for (Object[] result : results.getOrDefault(front, Collections.emptyList())) {
                    shadowOf(front).internalCallDispatchActivityResult(null, (int) result[0], (int) result[1], (Intent) result[2]);
                }
                results.remove(front);
                screens.peek().resume();
                show(front);
                quietSince = System.currentTimeMillis();
            } else if (step < steps.length && System.currentTimeMillis() - quietSince > 1500 && act(front, steps[step])) {
                System.out.println("> " + steps[step++]);
                ShadowLooper.idleMainLooper();
                show(front);
                quietSince = System.currentTimeMillis();
            }
        }
        if (!texts(front).equals(lastPrinted)) {
            show(front); // as the screen ended up
        } else {
            shoot(front); // with the pictures loaded since
        }
        if (step < steps.length) {
            System.out.println("Step not done, no such view on " + front.getClass().getSimpleName() + ": " + steps[step]);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The rest of Android's part on each turn: finished screens underneath are destroyed, started services run
     * and stopped ones end, a permission request is allowed, and pages put in a WebView load. True if any acted.
     */
    @SuppressWarnings("unchecked")
    private boolean host(Activity front) throws Exception {
        boolean acted = false;
        Iterator<ActivityController<? extends Activity>> underneath = screens.iterator();
        underneath.next();
        while (underneath.hasNext()) {
            ActivityController<? extends Activity> screen = underneath.next();
            if (screen.get().isFinishing()) {
                finished(screen.destroy().get());
                underneath.remove();
                acted = true;
            }
        }
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            String name = started.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create());
                running();
            }
            services.get(name).withIntent(started).startCommand(0, 1);
            System.out.println("> service started: " + name);
            acted = true;
        }
        Intent stopped = shadowOf(app).getNextStoppedService();
        if (stopped != null && services.containsKey(stopped.getComponent().getClassName())) {
            services.remove(stopped.getComponent().getClassName()).destroy();
            running();
            System.out.println("> service stopped: " + stopped.getComponent().getClassName());
            acted = true;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(front).getLastRequestedPermission();
        if (asked != null && answered.add(asked)) {
            // Answered as a user who allows it.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            System.out.println("> permission allowed: " + Arrays.toString(asked.requestedPermissions));
            front.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            acted = true;
        }
        for (View web : all(front.getWindow().getDecorView(), view -> view instanceof WebView)) {
            acted |= load((WebView) web);
        }
        return acted;
    }

    /** A screen that finished: its result is kept for the screen that asked for it, as Android keeps it until that one resumes. */
    private void finished(Activity closed) {
        Object[] asker = askedBy.remove(closed);
        if (asker != null) {
            results.computeIfAbsent((Activity) asker[0], screen -> new ArrayList<>())
                    .add(new Object[]{asker[1], shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent()});
        }
    }

    /** What ActivityManager reports as running: the services started and not yet stopped. */
    private void running() {
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            info.started = true;
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(infos);
    }

    /**
     * An intent for another app: printed with what it hands over. A content pick is answered with the file
     * that -Dstart.pick names, as a gallery would, or cancelled when none is given.
     */
    private void handOver(Activity front, Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the permission prompt, answered in host()
        }
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        StringBuilder text = new StringBuilder("== another app: ").append(inner.getAction());
        if (inner != intent) {
            text.append(" (chooser: ").append(intent.getStringExtra(Intent.EXTRA_TITLE)).append(")");
        }
        if (inner.getData() != null || inner.getType() != null) {
            text.append("\n  ").append(inner.getData() != null ? inner.getData() : inner.getType());
        }
        Bundle extras = inner.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : new TreeSet<>(extras.keySet())) {
            text.append("\n  ").append(key).append(": ").append(extras.get(key) instanceof String[] ? Arrays.toString((String[]) extras.get(key)) : extras.get(key));
        }
        System.out.println(text);
        if (Intent.ACTION_GET_CONTENT.equals(inner.getAction())) {
            String pick = System.getProperty("start.pick", "");
            if (pick.isEmpty()) {
                shadowOf(front).receiveResult(intent, Activity.RESULT_CANCELED, null);
            } else {
                File file = new File(pick).getAbsoluteFile();
                Uri uri = Uri.fromFile(file);
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new UncheckedIOException(e);
                    }
                });
                System.out.println("> picked " + file);
                shadowOf(front).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(uri));
            }
        }
    }

    /**
     * Loads what the app last put in the WebView, as the browser would: a page on this machine is fetched, data
     * is taken as it is; then its text is printed and the page's clients hear it finish. An address elsewhere
     * is not reached. True if something new was loaded.
     */
    private boolean load(WebView web) throws IOException {
        ShadowWebView shadow = shadowOf(web);
        List<Object> asked = Arrays.asList(shadow.getLastLoadedUrl(), shadow.getLastLoadData(), shadow.getLastLoadDataWithBaseURL());
        List<Object> before = loaded.put(web, asked);
        if (asked.equals(before) || (asked.get(0) == null && asked.get(1) == null && asked.get(2) == null)) {
            return false;
        }
        String url = shadow.getLastLoadedUrl();
        String html;
        if (url != null && (before == null || !url.equals(before.get(0)))) {
            if (!url.startsWith(server.baseUrl())) {
                System.out.println("== web page " + url + "\n  (outside this machine: not reached)");
                return true;
            }
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            html = read(http);
        } else if (shadow.getLastLoadData() != null && (before == null || shadow.getLastLoadData() != before.get(1))) {
            url = "data:";
            html = shadow.getLastLoadData().data;
        } else {
            url = shadow.getLastLoadDataWithBaseURL().baseUrl;
            html = shadow.getLastLoadDataWithBaseURL().data;
        }
        opened(web, url, html);
        return true;
    }

    private void opened(WebView web, String url, String html) {
        pages.put(web, new String[]{url, html});
        System.out.println("== web page " + url + textOf(html));
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(web, 100);
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client != null) {
            client.onPageFinished(web, url);
        }
    }

    private static String read(HttpURLConnection http) throws IOException {
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return in == null ? "" : new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** The page's text, a line per block; a form field shows its value in brackets. */
    private static String textOf(String html) {
        StringBuilder text = new StringBuilder();
        String plain = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "")
                .replaceAll("(?i)<input[^>]*?name=\"([^\"]*)\"[^>]*?value=\"([^\"]*)\"[^>]*>", " [$2]")
                .replaceAll("<[^>]*>", "\n");
        for (String line : plain.split("\n")) {
            if (!line.trim().isEmpty()) {
                text.append("\n  ").append(unescape(line.trim()));
            }
        }
        return text.toString();
    }

    private static String unescape(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /**
     * form:FIELD=value&...: sends the shown page's form with these fields set, as the browser would, and hands
     * the address it is sent to to the app's WebViewClient; a page that comes back instead is shown.
     */
    private boolean sendForm(Activity front, String fields) throws IOException {
        for (View view : all(front.getWindow().getDecorView(), view -> view instanceof WebView && view.isShown())) {
            WebView web = (WebView) view;
            String[] page = pages.get(web);
            Matcher form = Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(page == null ? "" : page[1]);
            if (!form.find()) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            Matcher input = Pattern.compile("(?i)<input([^>]*)>").matcher(form.group(2));
            while (input.find()) {
                values.put(unescape(attribute(input.group(1), "name")), unescape(attribute(input.group(1), "value")));
            }
            for (String field : fields.isEmpty() ? new String[0] : fields.split("&")) {
                String[] pair = field.split("=", 2);
                values.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> value : values.entrySet()) {
                body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(value.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(value.getValue(), "UTF-8"));
            }
            boolean post = attribute(form.group(1), "method").equalsIgnoreCase("post");
            URL action = new URL(new URL(page[0]), unescape(attribute(form.group(1), "action")));
            HttpURLConnection http = (HttpURLConnection) new URL(post ? action.toString() : action.toString().replaceFirst("\\?.*", "") + "?" + body).openConnection();
            http.setInstanceFollowRedirects(false);
            if (post) {
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (http.getResponseCode() / 100 == 3) {
                String location = new URL(action, http.getHeaderField("Location")).toString();
                System.out.println("> the page sends the browser to " + location);
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(web, location)) {
                    web.loadUrl(location);
                }
            } else {
                opened(web, action.toString(), read(http));
            }
            return true;
        }
        return false;
    }

    private static String attribute(String tag, String name) {
        Matcher value = Pattern.compile("(?i)\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return value.find() ? value.group(1) : "";
    }

    /** The shown popup windows (a Spinner's list, a field's suggestions), oldest first. */
    @SuppressWarnings("unchecked")
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View root : (List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams && root.isShown()
                    && ((WindowManager.LayoutParams) params).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && ((WindowManager.LayoutParams) params).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                popups.add(root);
            }
        }
        return popups;
    }

    /**
     * Does the step on what is in front: the open dialog (back cancels one that can be cancelled), else the screen,
     * with a popup over it first; false while it can't.
     */
    private boolean act(Activity front, String step) throws IOException {
        String[] parts = step.split(":", 2);
        Dialog dialog = dialog(front);
        switch (step) {
            case "back":
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    front.onBackPressed();
                }
                return true;
            case "network:on":
            case "network:off":
                shadowOf(connectivity()).setActiveNetworkInfo(step.endsWith("on") ? online : null);
                return true;
            case "server:restart":
                server.forgetSessions();
                return true;
        }
        if (parts[0].equals("form")) {
            return sendForm(front, parts[1]);
        }
        View window = dialog != null ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
        List<View> roots = popups();
        roots.removeIf(popup -> ((WindowManager.LayoutParams) popup.getLayoutParams()).token != window.getWindowToken()); // those over another window
        Collections.reverse(roots);
        roots.add(window);
        String[] target = parts[1].split("=", 2);
        int id = front.getResources().getIdentifier(target[0], "id", front.getPackageName());
        for (View root : roots) {
            if (parts[0].equals("tap")) {
                List<View> exact = all(root, view -> view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(target[0]));
                List<View> holding = all(root, view -> view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(target[0]));
                if (!exact.isEmpty()) {
                    press(exact.get(0));
                    return true;
                } else if (!holding.isEmpty()) {
                    // Part of a text (a link's words): a finger touches it where those words show.
                    touch(root, (TextView) holding.get(0), ((TextView) holding.get(0)).getText().toString().indexOf(target[0]) + target[0].length() / 2);
                    return true;
                }
                continue;
            }
            List<View> found = all(root, view -> view.getId() == id && id != 0 && view.isShown());
            if (found.isEmpty()) {
                continue;
            }
            View view = found.get(0);
            switch (parts[0]) {
                case "type":
                    return type(view, target[1]);
                case "enter":
                    enter((TextView) view);
                    return true;
                case "scroll":
                    // As a finger drags it, a little at a time, until it can go no further.
                    for (int i = 0; i < 2000 && view.canScrollVertically(1); i++) {
                        if (view instanceof AbsListView) {
                            ((AbsListView) view).scrollListBy(24);
                        } else {
                            view.scrollBy(0, 24);
                        }
                    }
                    return true;
                default:
                    press(view);
                    return true;
            }
        }
        return false;
    }

    /**
     * The keyboard's action key on the field: its action (done when it names none) goes to the field's listener; one
     * that the listener leaves, other than done, comes to the field as the enter key, as TextView turns it.
     */
    private static void enter(TextView field) {
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        action = action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_DONE;
        field.requestFocus();
        Object editor = ReflectionHelpers.getField(field, "mEditor");
        Object type = editor == null ? null : ReflectionHelpers.getField(editor, "mInputContentType");
        TextView.OnEditorActionListener listener = type == null ? null : ReflectionHelpers.getField(type, "onEditorActionListener");
        if ((listener == null || !listener.onEditorAction(field, action, null)) && action != EditorInfo.IME_ACTION_DONE) {
            int flags = KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE | KeyEvent.FLAG_EDITOR_ACTION;
            long now = SystemClock.uptimeMillis();
            field.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
            field.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
        }
    }

    /** Taps the view, or the nearest one around it that takes taps (a list's row counts as its item). */
    private static void press(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger's touch on the window, where the text shows that character. */
    private static void touch(View root, TextView view, int at) {
        Layout layout = view.getLayout();
        if (layout == null) {
            press(view);
            return;
        }
        int line = layout.getLineForOffset(at);
        int[] window = new int[2];
        view.getLocationInWindow(window);
        float x = window[0] + layout.getPrimaryHorizontal(at) + view.getTotalPaddingLeft() - view.getScrollX();
        float y = window[1] + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types into a field one key at a time over what it held; sets a RatingBar's stars; chooses a Spinner's entry. */
    private static boolean type(View view, String text) {
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(text));
            return true;
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (String.valueOf(list.getItemAtPosition(i)).equals(text)) {
                    list.setSelection(i);
                    return true;
                }
            }
            return false;
        }
        TextView field = (TextView) view;
        field.requestFocus();
        InputConnection keys = field.onCreateInputConnection(new EditorInfo());
        keys.setSelection(0, field.getText().length());
        keys.commitText("", 1);
        for (int i = 0; i < text.length(); i++) {
            keys.commitText(text.substring(i, i + 1), 1);
        }
        return true;
    }

    /** Every view under the root (itself included) that passes the test, in drawing order. */
    private static List<View> all(View view, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), test));
        }
        return found;
    }

    private void show(Activity activity) throws IOException {
        lastShown = overlays(activity);
        lastPrinted = texts(activity);
        System.out.println("== " + activity.getClass().getSimpleName() + lastPrinted);
        shoot(activity);
    }

    private void shoot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** What lies over the screen: its open dialog, the last toast and the popups. */
    private static Object overlays(Activity front) {
        return dialog(front) + "|" + ShadowToast.getLatestToast() + "|" + popups();
    }

    /** The open dialog in front: the latest one shown, unless another screen owns it. */
    private static Dialog dialog(Activity front) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner instanceof Activity && owner != front ? null : dialog;
    }

    /** The screen's visible texts, then those of its open dialog and popups, and the last toast. */
    private static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            texts.append("\n  dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (View popup : popups()) {
            texts.append("\n  popup:");
            collect(popup, texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The device's address book as the start command's stand-in: phone rows from -Dstart.contacts="Name=number,...". */
    public static class AddressBook extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String[]> people = new ArrayList<>();
            for (String entry : System.getProperty("start.contacts", "").split(",")) {
                if (entry.contains("=")) {
                    people.add(entry.split("=", 2));
                }
            }
            people.sort((a, b) -> a[0].compareToIgnoreCase(b[0]));
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (int i = 0; i < people.size(); i++) {
                rows.addRow(new Object[]{i + 1, people.get(i)[0].trim(), people.get(i)[1].trim()});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
