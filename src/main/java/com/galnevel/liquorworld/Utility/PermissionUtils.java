package com.galnevel.liquorworld.Utility;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {
    /**
     * Returns true only when every permission is already granted. Otherwise it requests just the
     * missing ones and returns false, and the answer arrives later in onRequestPermissionsResult.
     * With no permissions passed it returns true and requests nothing.
     */
    public static boolean requestPermission(Activity context, int requestId, String... permissionType) {
        ArrayList<String> permissionsToGrant = new ArrayList<String>();

        boolean granted = true;

        for (String permission : permissionType) {

            int currentstatus = ContextCompat
                    .checkSelfPermission(context, permission);

            boolean result = currentstatus == PackageManager.PERMISSION_GRANTED;

            granted &= result; // Track 'all granted' status here

            // Check to see if this particular permission was granted. If not
            // then add it to the list which will be requested.
            if (result != true) {
                permissionsToGrant.add(permission);
            }
        }
        // If all permissions requested have been granted then return true to
        // the calling method
        if (granted) {
            return true;
        }

        ActivityCompat.requestPermissions(context, permissionsToGrant
                .toArray(new String[permissionsToGrant.size()]), requestId);

        return false;
    }

    /**
     * Looks only at the first result; later permissions in the same request are not checked. An
     * empty result array, as from a cancelled request, gives false.
     */
    public static boolean permissionGranted(int requestId, int request, int[] grantResults) {

        if (requestId == request) {
            return grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        return false;
    }

}
