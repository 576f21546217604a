package com.galnevel.liquorworld;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Login.LoginResponse;
import com.galnevel.liquorworld.SplashScreen.SplashActivity;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): plays the host's part and no more. It starts the stand-in server, points
 * the app at it, launches the launcher activity as Android would, runs the main looper while replies arrive,
 * starts each screen the app asks for, and prints and saves (target/screens/N-Name.png) every screen it
 * reaches. -Dstart.signedIn=true stores the seeded customer's sign-in first, as after an earlier run;
 * -Dstart.steps="click:id;tap:Shown text;type:id=text;back" taps and types on the screen in front (or its
 * dialog), one step per quiet screen; a screen that closes hands its result back to the one underneath.
 * Not a test: surefire leaves it out unless asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTest {

    private final Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    private int shots;
    private Object lastShown;

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in backend at " + server.apiUrl());
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        if (Boolean.getBoolean("start.signedIn")) {
            SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication());
            prefs.saveUserLogin(new Gson().fromJson("{\"IsAccess\":true,\"UserId\":1,\"StoreId\":1,\"SessionId\":\"from-an-earlier-run\"}",
                    LoginResponse.class), "E");
            prefs.saveEmailId("jane@liquorworld.example");
            prefs.savePassword("Cheers123");
        }
        String[] steps = System.getProperty("start.steps", "").isEmpty() ? new String[0] : System.getProperty("start.steps").split(";");
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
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
            Intent next = shadowOf(front).getNextStartedActivity();
            Object shown = ShadowDialog.getLatestDialog() + "|" + ShadowToast.getLatestToast();
            if (!shown.equals(lastShown)) {
                lastShown = shown;
                show(front);
                quietSince = System.currentTimeMillis();
            }
            if (next != null && next.getComponent() != null) {
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(screenClass(next), next).setup());
                front = screens.peek().get();
                show(front);
                quietSince = System.currentTimeMillis();
            } else if (front.isFinishing() && screens.size() > 1) {
                // Back to the screen underneath, with the result the closed one set.
                Activity closed = screens.pop().pause().stop().destroy().get();
                front = screens.peek().get();
                shadowOf(front).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                screens.peek().restart().start().resume();
                show(front);
                quietSince = System.currentTimeMillis();
            } else if (step < steps.length && System.currentTimeMillis() - quietSince > 1500 && act(front, steps[step])) {
                System.out.println("> " + steps[step++]);
                ShadowLooper.idleMainLooper();
                show(front);
                quietSince = System.currentTimeMillis();
            }
        }
        if (step < steps.length) {
            System.out.println("Step not done, no such view on " + front.getClass().getSimpleName() + ": " + steps[step]);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Does the step on the screen in front (or its open dialog); false while there is no such view. */
    private static boolean act(Activity front, String step) {
        String[] parts = step.split(":", 2);
        if (parts[0].equals("back")) {
            front.onBackPressed();
            return true;
        }
        String[] target = parts[1].split("=", 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
        View view = parts[0].equals("tap") ? withText(root, target[0])
                : root.findViewById(front.getResources().getIdentifier(target[0], "id", front.getPackageName()));
        if (view == null && root != front.getWindow().getDecorView()) {
            view = front.findViewById(front.getResources().getIdentifier(target[0], "id", front.getPackageName()));
        }
        if (view == null) {
            return false;
        } else if (parts[0].equals("type")) {
            ((EditText) view).setText(target[1]);
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        return true;
    }

    /** The shown view whose text is exactly the given one. */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void show(Activity activity) throws IOException {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.append("\n  dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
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
}
