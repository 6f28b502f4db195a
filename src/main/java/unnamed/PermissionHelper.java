/*
 * Requests only those runtime permissions from a list that are not yet granted. Below API 23 it
 * returns true at once. Otherwise it returns true when nothing is missing; if something is, it
 * starts a request through the fragment if given, else through the activity, and returns false so
 * the caller waits for the result tagged with requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static PermissionHelper instance;


    public final boolean requestPermissionsIfNeeded(Fragment fragment, Activity activity, int requestCode ,
            List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        List<String> permissionsRequired = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            boolean hasPermission = true;
            String permission = permissions.get(i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The activity performs the check even when a fragment is passed, so it must not
                // be null.
                hasPermission = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }


            if (!hasPermission) {
                permissionsRequired.add(permissions.get(i));
            }
        }

        // An empty permissions list also reaches here and returns true.
        if (permissionsRequired.isEmpty()) {
            return true;
        }
        String[] requestPermissions = new String[permissionsRequired.size()];
        requestPermissions = permissionsRequired.toArray(requestPermissions);

        if (fragment != null) {
            fragment.requestPermissions(requestPermissions, requestCode);
        } else {
            activity.requestPermissions(requestPermissions, requestCode);
        }
        return false;
    }

}
