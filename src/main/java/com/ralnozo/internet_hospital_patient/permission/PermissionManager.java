/*
 * Checks and requests Android runtime permissions for a FragmentActivity through a view-less
 * PermissionsFragment that it finds or adds on construction. isGranted treats every permission as
 * granted below API 23, where no runtime prompt exists. request filters out permissions already
 * held and returns an Observable. On subscription, that Observable either emits true at once or
 * hands its emitter to the fragment, which emits the outcome later.
 */
package com.ralnozo.internet_hospital_patient.permission;

import android.os.Build;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private final PermissionsFragment mPermissionFragment;

    /**
     * The fragment is committed and executed synchronously inside getOrAddFragment, so it is
     * usable as soon as this constructor returns.
     */
    public PermissionManager(FragmentActivity activity) {
        mPermissionFragment = PermissionsFragment.getOrAddFragment(activity);
    }

    boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Stops at the first permission the fragment reports as not granted; an empty argument list
     * yields true.
     */
    public boolean isGranted(String... permissions) {
        if (!isRuntimePermissionSupported()) {
            return true;
        }

        for (String p : permissions) {
            if (!mPermissionFragment.isPermissionGranted(p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null or empty input short-circuits to an Observable of true without touching the fragment.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.just(true);
        }
        // The denied list is computed at call time, not at subscription, so a permission granted
        // in between is still requested.
        final List<String> denied = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }

        // Nothing is requested until subscription. Each subscription calls startPermissionRequest
        // again with the same list, replacing the emitter the fragment held.
        return Observable.just(0)
                .compose(new ObservableTransformer<Integer, Boolean>() {
                    @Override
                    public ObservableSource<Boolean> apply(Observable<Integer> upstream) {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                if (denied.size() == 0) {
                                    emitter.onNext(true);
                                    emitter.onComplete();
                                } else {
                                    mPermissionFragment.startPermissionRequest(emitter, denied.toArray(new String[]{}));
                                }
                            }
                        });
                    }
                });
    }



}
