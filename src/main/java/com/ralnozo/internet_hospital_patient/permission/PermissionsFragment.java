/*
 * Runs runtime permission requests for PermissionManager from a retained, view-less fragment
 * attached to the activity. startPermissionRequest stores the emitter and the permission list and
 * asks the system. The result callback emits true when every permission is granted; on the first
 * denial it shows PermissionRejectInfoDialog instead. That dialog's left button emits false. Its
 * right button opens the app's details settings page, and on return from settings the stored list
 * is requested again with the stored emitter. Only one request is tracked at a time, in the
 * subscriber and permissions fields.
 */
package com.ralnozo.internet_hospital_patient.permission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evnonor.framework.base.BaseDialogFragment;

import io.reactivex.ObservableEmitter;

import java.util.Map;

import rx.Subscriber;

/**
 * An invisible Fragment to request permissions.
 */
public class PermissionsFragment extends Fragment {

    /**
     * Passed to requestPermissions, and the only code onRequestPermissionsResult acts on.
     */
    private static final int REQ_CODE_GROUP_PERMISSIONS = 500;
    private static final int REQ_CODE_SINGLE_PERMISSIONS = 501;
    /**
     * Tag used to find an already added instance, so the activity's fragment manager keeps a
     * single one.
     */
    private static final String INJECT_FRAGMENT_TAG = PermissionsFragment.class.getCanonicalName();
    //跳转应用设置页面的请求码
    private static final int REQ_CODE_SETTIING = 200;
    private Map<String, Subscriber<? super Boolean>> mSubjects;

    /**
     * Reuses the tagged instance, or adds a new one and executes pending transactions at once so
     * the caller can use it immediately.
     */
    static PermissionsFragment getOrAddFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment permissionsFragment
                = (PermissionsFragment) fm.findFragmentByTag(INJECT_FRAGMENT_TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new PermissionsFragment();
            fm.beginTransaction().add(permissionsFragment, INJECT_FRAGMENT_TAG).commit();
            fm.executePendingTransactions();
        }
        return permissionsFragment;
    }

    /**
     * Emitter from the most recent request; every path checks that it is non-null and not disposed
     * before emitting.
     */
    private ObservableEmitter<? super Boolean> subscriber;

    /**
     * 处理权限回调结果
     *
     * @param permissions  请求的权限
     * @param grantResults 权限请求结果
     */
    private void onGroupPermissionResponse(final String[] permissions, int[] grantResults) {
        // Stays true only while every checked result is granted. For example, results [granted,
        // denied] set it false at index 1; the dialog then opens and nothing is emitted until a
        // dialog button is pressed.
        boolean isAllGranted = true;
        // permissions and grantResults are parallel arrays. On the first denial the settings
        // dialog opens and the loop stops, so only one dialog appears. Empty results mean the
        // request was interrupted, and false is emitted.
        if (grantResults.length == 0) {
            if (subscriber != null && !subscriber.isDisposed()) {
                subscriber.onNext(false);
                subscriber.onComplete();
            }
            return;
        }
        for (int i = 0, size = permissions.length; i < size; i++) {
            String permission = permissions[i];
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            isAllGranted = isAllGranted && granted;
            if (!granted) {
                shouldShowRequestPermissionRationale(permission);
                showJumpToSettingDialog();
                break;
            }
        }
        // Emission happens only on full success; after a denial, completion is left to the dialog
        // callback or the retry from settings.
        if (subscriber != null && !subscriber.isDisposed() && isAllGranted) {
            subscriber.onNext(true);
            subscriber.onComplete();
        }

    }

    private void showJumpToSettingDialog() {
        PermissionRejectInfoDialog dialog = new PermissionRejectInfoDialog();
        // The callback reads the subscriber field when a button is pressed, not when the dialog is
        // built.
        dialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void buttonLeft(View view) {
                super.buttonLeft(view);
                // Left button: close the dialog and end the stream with false.
                dialog.dismiss();
                if (subscriber != null && !subscriber.isDisposed()) {
                    subscriber.onNext(false);
                    subscriber.onComplete();
                }
            }

            @Override
            public void buttonRight(View view) {
                super.buttonRight(view);
                dialog.dismiss();

                // Right button: open this package's details settings page; the request code routes
                // the return through onActivityResult.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                startActivityForResult(intent, REQ_CODE_SETTIING);
            }
        });
        dialog.show(getFragmentManager(), PermissionRejectInfoDialog.class.getSimpleName());
    }

    /**
     * Last requested list, kept so a return from settings can repeat the same request.
     */
    private String[] permissions;

    /**
       开始权限请求
     **/
     void startPermissionRequest(final ObservableEmitter<? super Boolean> subscriber, String[] permissions) {
        // Overwrites any earlier emitter and list, so a request still pending will deliver its
        // result to this emitter.
        this.subscriber = subscriber;
        this.permissions = permissions;
        requestPermissions(permissions, REQ_CODE_GROUP_PERMISSIONS);


    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionGranted(final String permission) {
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: returning from settings always re-requests the stored list,
        // whatever the user changed there.
        if (requestCode == REQ_CODE_SETTIING) {
            if(subscriber!=null){
                startPermissionRequest(subscriber, permissions);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the emitter and the permission list across configuration
        // changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results carrying any other request code are ignored.
        switch (requestCode) {
            case REQ_CODE_GROUP_PERMISSIONS:
                onGroupPermissionResponse(permissions, grantResults);
                break;
        }
    }

}
