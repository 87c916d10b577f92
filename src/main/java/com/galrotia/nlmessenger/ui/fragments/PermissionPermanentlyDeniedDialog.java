/*
 * Shows an alert saying a permission is permanently denied and offers to open the app's system
 * details screen, where the user can grant it. newInstance stores the permission name in the
 * arguments. onCreateDialog reads it back, looks up its readable label through the package manager
 * and puts that label into the message.
 */
package com.galrotia.nlmessenger.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrotia.nlmessenger.R;

public class PermissionPermanentlyDeniedDialog extends DialogFragment {

    public static final String TAG = "PermissionPermanentlyDeniedDialog.TAG";

    private static final String ARG_PERMISSION = "ARG_PERMISSION";

    /**
     * The name is stored with putSerializable but read back with getString; a String is
     * Serializable, so both calls refer to the same value.
     */
    public static PermissionPermanentlyDeniedDialog newInstance(@NonNull String permission) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_PERMISSION, permission);

        PermissionPermanentlyDeniedDialog result = new PermissionPermanentlyDeniedDialog();
        result.setArguments(arguments);

        return result;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Stays empty when the fragment has no arguments, so the message is still formatted, just
        // without a label.
        String permissionDescription = "";

        if (getArguments() != null) {
            String permission = getArguments().getString(ARG_PERMISSION);

            permissionDescription = getPermissionDescription(permission);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
            .setMessage(getString(R.string.permission_permanently_denied_message, permissionDescription))
            .setPositiveButton(R.string.permission_settings, (dialog, w) -> {
                // Opens the system application details screen for this app, identified by a
                // "package" URI built from the activity's package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            })
            .setNegativeButton(R.string.cancel, (dialog, w) -> {})
        ;
        return builder.create();
    }

    /**
     * Returns the label the system holds for the permission, or an empty string when the package
     * manager does not know that permission name.
     */
    String getPermissionDescription(final String permission) {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            CharSequence label = permissionInfo.loadLabel(packageManager);
            return label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
