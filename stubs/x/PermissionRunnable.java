// Stand-in for the renamed pre-API-23 permission request: hands the permissions' state to the activity.
package x;

import android.app.Activity;

public final class PermissionRunnable implements Runnable {
    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public PermissionRunnable(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = activity.getPackageManager().checkPermission(permissions[i], activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
