/*
 * Stand-in for ZFile's permission helper (com.kathline.library): asks the system for the
 * permissions not yet granted and tells the listener how it went.
 */
package com.kathline.library.util;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionUtil {

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> permissions);

        /** The denied ones the system says to explain before asking again. */
        void onShouldShowRationale(List<String> permissions);
    }

    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private static int requests;
    private Fragment fragment;

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public PermissionUtil with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        FragmentActivity activity = fragment.requireActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("zfile-permission-" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> denied = new ArrayList<>();
                    List<String> explain = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                            if (activity.shouldShowRequestPermissionRationale(permission)) {
                                explain.add(permission);
                            }
                        }
                    }
                    if (denied.isEmpty()) {
                        listener.onGranted();
                        return;
                    }
                    if (!explain.isEmpty()) {
                        listener.onShouldShowRationale(explain);
                    }
                    listener.onDenied(denied);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
