package com.galnevel.liquorworld.Login;

import android.widget.EditText;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignInTest extends StandInTest {

    @Test
    public void seededCustomerSignsInAndReachesHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText("jane@liquorworld.example");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("Cheers123");
        click(login, R.id.btn_signin);
        HomeActivity home = next(login, HomeActivity.class);
        assertTrue(SharedPrefencesSingleton.getInstance(home).getUserLoggedIn());
        assertEquals(1, SharedPrefencesSingleton.getInstance(home).getStoreId());
    }
}
