/*
 * Base fragment that checks a permission request's outcome and shows a "Permission not granted"
 * snackbar if the result is empty or any requested permission is not currently held. It then
 * passes the result on to the superclass.
 */
package app.comic.screens;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

public class PermissionResultFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            int granted = 0;
            for (String permission : permissions) {
                // Grant state is read again from the activity instead of from grantResults. Below
                // Android M, every permission counts as granted.
                boolean permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    granted++;
                }
            }

            if (granted != permissions.length) {
                Snackbar.make(getView(), "Permission not granted", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(getView(), "Permission not granted", Snackbar.LENGTH_LONG).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
