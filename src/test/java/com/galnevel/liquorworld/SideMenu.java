package com.galnevel.liquorworld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.galnevel.liquorworld.Home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.galnevel.liquorworld.StandInTest.click;
import static com.galnevel.liquorworld.StandInTest.launch;
import static com.galnevel.liquorworld.StandInTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's side menu as a user opens it, and what a screen shows. */
public class SideMenu {

    /**
     * Opens a side menu entry of the home screen and follows the screen it starts. The drawer slides while
     * the screen is drawn, so each wait draws a frame, as the device would.
     */
    public static <T extends Activity> T open(String title, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        Runnable frame = () -> root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        click(home, R.id.btn_menu);
        RecyclerView menu = home.findViewById(R.id.navRecyclerView);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        waitFor("the side menu", () -> { frame.run(); return drawer.isDrawerOpen(Gravity.START); });
        View row = null;
        for (int scrolls = 0; row == null && scrolls < 10; scrolls++, menu.scrollBy(0, menu.getHeight() / 2)) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                row = Shop.texts(menu.getChildAt(i)).contains(title) ? menu.getChildAt(i) : row;
            }
        }
        row.performClick();
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> { frame.run(); // the home's tutorial may start first
            return (started[0] = shadowOf(home).getNextStartedActivity()) != null && started[0].getComponent().getClassName().equals(screen.getName()); });
        return launch(started[0]);
    }

    public static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? "" : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
