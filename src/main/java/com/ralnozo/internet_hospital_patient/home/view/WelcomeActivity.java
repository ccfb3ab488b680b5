/*
 * Runs the splash screen: on the first launch it shows a privacy dialog, and accepting it clears
 * the first-time flag and moves on to the permission check. Once the permissions are granted, a
 * delayed runnable asks the presenter to check login, which answers through startLogin, startMain
 * or jumpToBindPhone, each of which finishes this screen. Refusing the permission request finishes
 * the screen, and onDestroy cancels both the pending runnable and the permission subscription.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.home.contract.WelcomeContract;
import com.ralnozo.internet_hospital_patient.home.presenter.WelcomePresenter;
import com.ralnozo.internet_hospital_patient.permission.PermissionManager;
import com.ralnozo.internet_hospital_patient.permission.PermissionTipsDialog;
import com.ralnozo.internet_hospital_patient.permission.PrivacyDialog;
import com.ralnozo.internet_hospital_patient.user.view.BindPhoneActivity;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * 欢迎页
 */
public class WelcomeActivity extends MVPActivityImpl<WelcomeContract.Presenter> implements WelcomeContract.View {

  private final String TAG = getClass().getSimpleName();
  private DisposableObserver subscription;
  /**
   * Held in a field so the same instance can be removed from the decor view in onDestroy.
   */
  private final Runnable runnable = new Runnable() {
    @Override
    public void run() {
      presenter.checkLogin();
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected WelcomeContract.Presenter createPresenter() {
    return new WelcomePresenter();
  }

  @Override
  protected boolean isAnimationEnabled() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    // Defaults to true, so a fresh install with no stored flag counts as a first visit.
    boolean isFirstTime = SharedPreUtil.getBoolean(this, "isFirstTimeEnterTag", true);
    if (isFirstTime) {
      final PrivacyDialog privacyDialog = new PrivacyDialog();
      privacyDialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
        @Override
        public void buttonRight(View v) {
          super.buttonRight(v);
          // The flag is saved before the permission check, so the privacy dialog does not appear
          // again even if permissions are later refused.
          SharedPreUtil.putBoolean(getActivity(), "isFirstTimeEnterTag", false);
          checkPermission();
        }
      });
      privacyDialog.show(getSupportFragmentManager(), PrivacyDialog.class.getSimpleName());
    } else {
      checkPermission();
    }
  }

  @Override
  protected void onDestroy() {
    // Disposing stops a late permission result from posting the runnable or calling finish after
    // the activity is destroyed.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
    // Removes a login check that is still waiting out its 800 ms delay.
    getWindow().getDecorView().removeCallbacks(runnable);
    super.onDestroy();
  }

  private void checkPermission() {
    final PermissionManager permissionManager = new PermissionManager(WelcomeActivity.this);
    final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    if (permissionManager.isGranted(permissions)) {
      // The 800 ms delay keeps the welcome screen visible briefly before the login check runs.
      getWindow().getDecorView().postDelayed(runnable, 800);
    } else {
      PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog();
      permissionTipsDialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
        @Override
        public void buttonRight(View v) {
          super.buttonRight(v);
          // The subscription is kept so onDestroy can dispose it; a true result schedules the
          // login check, and false closes the screen.
          subscription = permissionManager.request(permissions).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
              if (granted) {
                getWindow().getDecorView().postDelayed(runnable, 800);
              } else {
                finish();
              }
            }
            // An error is ignored, so neither the login check nor finish runs.
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onComplete() {
            }
          });
        }
      });
      permissionTipsDialog.show(getSupportFragmentManager(), PermissionTipsDialog.class.getSimpleName());
    }
  }

  @Override
  public void startLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    // Finishing removes the welcome screen from the back stack, so Back does not return to it; the
    // two methods below do the same.
    finish();
  }

  @Override
  public void startMain() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public void jumpToBindPhone() {
    Intent intent = new Intent(this, BindPhoneActivity.class);
    startActivity(intent);
    finish();
  }
}
