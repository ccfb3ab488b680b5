/*
 * Lets the user change the avatar, the nickname and the notification setting, open password
 * change, and log out. Each change goes through the presenter: updateHeadIcon, updateNick,
 * updateNotificationState and logout. The presenter answers through refreshHeadIcon,
 * refreshUserName and refreshNotificationState, the same methods initView uses for the values
 * stored in UserManager and SettingManager. The avatar and nickname pass through other screens,
 * the image picker and NickSettingActivity, whose answers reach the presenter through
 * onActivityResult.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPictureType;
import com.ralnozo.internet_hospital_patient.user.contract.SettingContract;
import com.ralnozo.internet_hospital_patient.user.presenter.SettingPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

import java.util.ArrayList;

/**
 * Settings: avatar, nickname, notification switch, change password and log out. The stored
 * values are shown at start; the presenter shows the saved ones after each change.
 */
public class SettingActivity extends MVPActivityImpl<SettingContract.Presenter> implements SettingContract.View {

    /**
     * The nickname result also needs RESULT_OK; the picker result is matched by request code alone
     * in onActivityResult.
     */
    private static final int REQ_NICK = 100;
    private static final int REQ_HEAD_ICON = 101;

    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("设置");
        // The refresh methods the presenter calls are used here too, so the first display and
        // later updates are drawn the same way.
        refreshHeadIcon(UserManager.get().getAvatar());
        refreshUserName(UserManager.get().getNickName());
        refreshNotificationState(SettingManager.isIsNotificationOpen());
    }

    @OnClick({R.id.iv_back, R.id.ll_head_icon, R.id.ll_nick, R.id.switch_notification, R.id.tv_change_pwd, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_head_icon:
                DialogPictureType dialogPictureType = new DialogPictureType();
                // The dialog calls back with the chosen picture type, and pickHeadIcon turns that
                // into the picker setup.
                dialogPictureType.setCallBack(this::pickHeadIcon);
                dialogPictureType.show(getSupportFragmentManager(), DialogPictureType.class.getSimpleName());
                break;
            case R.id.ll_nick:
                Intent intent = new Intent(this, NickSettingActivity.class);
                // The current label is sent as the starting name, so the nickname screen opens
                // with what is shown here.
                intent.putExtra(NickSettingActivity.ORIGINAL_NAME, tvNick.getText().toString());
                startActivityForResult(intent, REQ_NICK);
                break;
            case R.id.switch_notification:
                // The switch has already flipped; a failed save flips it back.
                presenter.updateNotificationState(switchNotification.isChecked());
                break;
            case R.id.tv_change_pwd:
                Intent resetIntent = new Intent(this, ResetPwdActivity.class);
                // The flag marks the password screen as a reset. It is started without a result,
                // so nothing here refreshes after it.
                resetIntent.putExtra(ResetPwdActivity.TYPE_KEY_IS_RESET, true);
                startActivity(resetIntent);
                break;
            case R.id.btn_logout:
                // Logout happens only through the dialog's right button; the negative button has
                // no handler here.
                new DialogConfirm.Builder()
                        .content("确认退出登录？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                // The base callback runs first, then the presenter logs out.
                                super.buttonRight(v);
                                presenter.logout();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * One picture is picked; the camera choice opens the picker with its camera cell.
     */
    private void pickHeadIcon(int pictureType) {
        // The picker is a single shared instance, so every option is set again on each use instead
        // of relying on what an earlier use left.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        // The camera cell shows only for the take-picture choice; any other type gives the grid
        // without it.
        imagePicker.setShowCamera(pictureType == DialogPictureType.TYPE_TAKE_PICTURE);
        imagePicker.setSelectedImages(new ArrayList<>());
        imagePicker.setSelectLimit(1);
        imagePicker.setImageLoader(new GlideImageLoader());
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQ_HEAD_ICON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns no data is ignored, and both branches below need data.
        if (data == null) {
            return;
        }
        if (requestCode == REQ_NICK && resultCode == RESULT_OK) {
            presenter.updateNick(data.getStringExtra(NickSettingActivity.RESULT_NAME));
        } else if (requestCode == REQ_HEAD_ICON) {
            // Read under the picker's result key. Only the first image is used, which matches the
            // one-image limit set in pickHeadIcon.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                presenter.updateHeadIcon(images.get(0).path);
            }
        }
    }

    @Override
    public void refreshHeadIcon(String filePath) {
        // The same default picture covers the loading time and a failed load.
        Glide.with(this).load(filePath).placeholder(R.mipmap.pic_patient_man).error(R.mipmap.pic_patient_man)
                .transform(new CircleImageTransformer(this)).into(ivHeadIcon);
    }

    @Override
    public void refreshUserName(String nick) {
        tvNick.setText(nick);
    }

    @Override
    public void refreshNotificationState(boolean enableNotification) {
        // setChecked does not fire the click listener, so showing a saved state sends no new
        // update to the presenter.
        switchNotification.setChecked(enableNotification);
    }
}
