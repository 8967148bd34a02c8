/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by Maven Central): asks
 * Android for runtime permissions and emits its answers as Permission objects. A permission that
 * is already granted is answered at once; the others are asked through a headless fragment added
 * to the activity (or the fragment's child fragments), which calls requestPermissions and emits
 * what onRequestPermissionsResult brings. Only the members the app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = activity != null ? activity : fragment.requireActivity();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for each of permissions, in their order, when Android has answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return request(permissions);
            }
        });
    }

    /** One Permission for all of permissions together. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> list) {
                return new Permission(list);
            }
        });
    }

    private Observable<Permission> request(String... permissions) {
        PermissionsFragment requester = requester();
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            // A permission already being asked waits for that answer instead of asking twice.
            PublishSubject<Permission> answer = requester.pending.get(permission);
            if (answer == null) {
                answer = PublishSubject.create();
                requester.pending.put(permission, answer);
                toAsk.add(permission);
            }
            answers.add(answer);
        }
        if (!toAsk.isEmpty()) {
            requester.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(answers);
    }

    private PermissionsFragment requester() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        PermissionsFragment requester = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new PermissionsFragment();
            manager.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
        }
        return requester;
    }

    /** The headless fragment that asks and hears the answers. */
    public static class PermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (permissions.length == 0) {
                // The prompt was interrupted: everything asked counts as denied.
                for (String permission : new ArrayList<>(pending.keySet())) {
                    answer(permission, false);
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                answer(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        private void answer(String permission, boolean granted) {
            PublishSubject<Permission> answer = pending.remove(permission);
            if (answer != null) {
                answer.onNext(new Permission(permission, granted,
                        !granted && shouldShowRequestPermissionRationale(permission)));
                answer.onComplete();
            }
        }
    }
}
