/*
 * Signs in, opens the coupons screen through the side menu and waits until its list shows a known
 * code. It then checks that one coupon's code, title and description appear as consecutive lines,
 * that an end date is listed, and that an expired code is absent.
 */
package com.galnevel.liquorworld.Coupons;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Shop;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CouponTest extends StandInTest {

    @Test
    public void couponsShowTheStoresCurrentOnes() {
        signedIn();
        CouponActivity coupons = SideMenu.open("Coupons", CouponActivity.class);
        // Waiting for one code first lets the list fill from its asynchronous response, so a
        // single read of the list's text can serve all the assertions below.
        waitFor("the coupons", () -> Shop.texts(coupons.findViewById(R.id.rv_coupons)).contains("CHEERS5"));
        String shown = Shop.texts(coupons.findViewById(R.id.rv_coupons));
        assertTrue(shown, shown.contains("WINE10\n10% off\n10% off orders of $40 or more."));
        assertTrue(shown, shown.contains("12/31/2030"));
        assertFalse("expired", shown.contains("SPRING25"));
    }
}
