// Stand-in for RxPermissions (headless fragment): asks Android for permissions and hands each
// answer to the waiting subject.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /**
     * Unlike RxPermissions, whose fragment calls setRetainInstance(true), this one is rebuilt on a
     * configuration change, so the subjects waiting here are lost and their subscribers get no
     * answer.
     */
    private final Map<String, AsyncSubject<Permission>> subjects = new HashMap<>();

    AsyncSubject<Permission> subjectFor(String permission) {
        AsyncSubject<Permission> subject = subjects.get(permission);
        if (subject == null) {
            subject = AsyncSubject.create();
            subjects.put(permission, subject);
        }
        return subject;
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
