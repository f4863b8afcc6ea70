// Stand-in for RxPermissions (rxpermissions2): isGranted checks Android's permission state;
// requestEach asks Android for the permissions not yet granted (through a headless fragment, when
// subscribed) and emits one Permission per name, in the order given; requestEachCombined emits one
// Permission for them all (granted when each is, a rationale when any would show one).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                RxPermissionsFragment fragment = null;
                for (String permission : permissions) {
                    // Unlike RxPermissions, this stub does not check whether device policy revoked
                    // a permission, so such a permission is requested like any other that is not
                    // granted.
                    if (isGranted(permission)) {
                        answers.add(Observable.just(new Permission(permission, true, false)));
                    } else {
                        if (fragment == null) {
                            fragment = fragment();
                        }
                        answers.add(fragment.subjectFor(permission));
                        // Unlike RxPermissions, which asks Android only for permissions with no
                        // pending subject, this stub asks again for a permission still awaiting an
                        // earlier answer, sharing that earlier subject.
                        ask.add(permission);
                    }
                }
                if (fragment != null) {
                    fragment.request(ask.toArray(new String[0]));
                }
                return Observable.concat(answers);
            }
        });
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
