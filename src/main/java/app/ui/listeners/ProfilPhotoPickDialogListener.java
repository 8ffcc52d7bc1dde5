/*
 * Starts a gallery image pick for the profile photo if storage read permission is held. Otherwise
 * it requests that permission with request code 42 and picks nothing on this click. The pick
 * result returns to the profile activity under ProfilActivity.INTENT_PHOTO_ID.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import dfmv.sevenworkout.ProfilActivity;

public final class ProfilPhotoPickDialogListener implements DialogInterface.OnClickListener {
    public final ProfilActivity profilActivity;

    public ProfilPhotoPickDialogListener(ProfilActivity activity) {
        this.profilActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (ContextCompat.checkSelfPermission(profilActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions exists only from API 23, so on older versions this branch does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                profilActivity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        42);
            }
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            profilActivity.startActivityForResult(pickIntent, ProfilActivity.INTENT_PHOTO_ID);
        }
    }
}
