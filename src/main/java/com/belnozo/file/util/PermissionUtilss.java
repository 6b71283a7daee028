package com.belnozo.file.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.belnozo.file.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for permissions after telling the user why: with all of them granted the listener hears
 * true at once; else a dialog gives the reason, and the system's answer (or a refusal in the
 * dialog) is passed on.
 */
public class PermissionUtilss {

    /** The storage the file scans and the browser read. */
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static int requests;

    public interface PermissionListener {
        void allow(boolean asBoolean);
    }

    public static void check(FragmentActivity activity, String reason, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.allow(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(reason)
                .setNegativeButton(R.string.permission_deny, (dialog, which) -> listener.allow(false))
                .setPositiveButton(R.string.permission_allow, (dialog, which) -> {
                    List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                    launcher.add(activity.getActivityResultRegistry().register("permissions-" + requests++,
                            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                                launcher.get(0).unregister();
                                listener.allow(!result.containsValue(false) && result.size() == missing.size());
                            }));
                    launcher.get(0).launch(missing.toArray(new String[0]));
                })
                .show();
    }
}
