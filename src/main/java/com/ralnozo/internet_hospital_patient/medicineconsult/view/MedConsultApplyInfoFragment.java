/*
 * Collects the second step of a medicine consultation request: the symptom description, an
 * optional past history, up to nine photos and an optional imported prescription. All of it is
 * written into the request entity received through newInstance. Picker, preview, prescription-list
 * and confirmation screens are opened with startActivityForResult, and onActivityResult dispatches
 * their results by request code. Newly picked photos go to the presenter, and photos enter the
 * list only through appendPhotoData. Submitting validates the form in checkAndSave and forwards
 * the entity to the order confirmation screen, whose OK result finishes the host activity.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedConsultApplyInfoContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedicineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.MedConsultApplyInfoPresenter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.PhotosAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from createPresenter and is reached through the inherited presenter field,
 * which onActivityResult uses for uploads.
 */
public class MedConsultApplyInfoFragment extends MVPCompatFragmentImpl<MedConsultApplyInfoContract.Presenter>
        implements MedConsultApplyInfoContract.View {
    @BindView(R.id.edt_history_disease)
    EditText edtHistoryDisease;
    @BindView(R.id.tv_history_disease_count)
    TextView tvHistoryDiseaseCount;
    @BindView(R.id.edt_disease_describe)
    EditText edtDiseaseDescribe;
    @BindView(R.id.tv_disease_describe_count)
    TextView tvDiseaseDescribeCount;
    @BindView(R.id.tv_label_import_prescription)
    TextView tvLabelImportPrescription;
    @BindView(R.id.tv_import_prescription)
    TextView tvImportPrescription;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.tv_label_please_import)
    TextView tvLabelPleaseImport;
    @BindView(R.id.tv_label_diagnose)
    TextView tvLabelDiagnose;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.tv_label_diagnose_time)
    TextView tvLabelDiagnoseTime;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.ctl_prescription_info)
    ConstraintLayout ctlPrescriptionInfo;
    @BindView(R.id.tv_label_photos)
    TextView tvLabelPhotos;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Request entity taken from the arguments; this step writes into the same object that is later
     * sent to the confirmation screen, so a value left null here reaches that screen as null.
     */
    private ReqMedicineConsultApplyBean mEntity;
    private PhotosAdapter photosAdapter;
    /**
     * Ordered photo list handed by reference to photosAdapter in initData, so changes here appear
     * only after a notify or setData call; it is final so that shared reference never changes.
     */
    private final List<ImageItem> photosList = new ArrayList<>();
    /**
     * Single cap for the photo count, used as the counter's denominator, passed to the adapter and
     * used to compute the picker's remaining selection.
     */
    private final int MAX_PHOTO_ITEMS = 9;

    /**
     * Patient id recorded when a prescription was imported; it is 0 before any import and -1 after
     * clearPrescription, so only a positive value is compared against the entity's patient.
     */
    private int currentPrecriptionPatientId;
    /**
     * Last imported prescription, kept so initData can draw it again when the patient has not
     * changed.
     */
    private ResPrescriptionListBean.DataBean currentPrescriptionBean;

    /**
     * Validates the form, copies it into mEntity, then opens the confirmation screen. An empty
     * description stops here with a toast, scrolls to the field and focuses it, and nothing is
     * sent. An empty past history is stored as null rather than as an empty string.
     */
    private void checkAndSave() {
        String diseaseDesc = edtDiseaseDescribe.getText().toString();
        if (TextUtils.isEmpty(diseaseDesc)) {
            showToast("问题描述不能为空");
            scrollToView(edtDiseaseDescribe);
            edtDiseaseDescribe.requestFocus();
            return;
        }
        mEntity.setDescription(diseaseDesc);

        String history = edtHistoryDisease.getText().toString();
        if (!TextUtils.isEmpty(history)) {
            mEntity.setPast_history(history);
        } else {
            mEntity.setPast_history(null);
        }

        // With no photos the entity's picture list is cleared; otherwise it is replaced by
        // the current paths, in display order.
        if (photosList.size() > 0) {
            mEntity.setPictures(new ArrayList<>());
            for (ImageItem imageItem : photosList) {
                mEntity.getPictures().add(imageItem.path);
            }
        } else {
            mEntity.setPictures(null);
        }

        // Only the result under request code 400 is acted on back in onActivityResult, where
        // RESULT_OK finishes the host activity.
        Intent i = new Intent(getActivity(), ConfirmMedicineOrderActivity.class);
        i.putExtra("extra_order_entity", mEntity); // 把患者信息继续向后传递。
        startActivityForResult(i, 400);
    }

    /**
     * Restores the no-prescription state: the card is hidden, the prompt is shown, the action
     * label goes back to the import text and the id is removed from mEntity. Setting the patient
     * id to -1 keeps the patient check in initData from firing again.
     */
    private void clearPrescription() {
        currentPrecriptionPatientId = -1;
        currentPrescriptionBean = null;
        mEntity.setPrescription_id(null);
        ctlPrescriptionInfo.setVisibility(View.GONE);
        tvLabelPleaseImport.setVisibility(View.VISIBLE);
        tvImportPrescription.setText("导入");
    }

    /**
     * Callers should build the fragment through this factory, because initData reads the entity
     * back from the same data key.
     */
    public static MedConsultApplyInfoFragment newInstance(ReqMedicineConsultApplyBean entity) {
        MedConsultApplyInfoFragment fragment = new MedConsultApplyInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", entity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the chosen prescription's diagnosis and creation time in the card, switches the action
     * label to the change text and writes the prescription id into mEntity. The entity's patient
     * id is recorded at import time so that initData can detect a later patient change.
     */
    private void onImportPrescription(ResPrescriptionListBean.DataBean data) {
        currentPrescriptionBean = data;
        currentPrecriptionPatientId = mEntity.getPatient_id();

        tvLabelPleaseImport.setVisibility(View.GONE);
        ctlPrescriptionInfo.setVisibility(View.VISIBLE);
        tvImportPrescription.setText("更换");
        tvDiagnose.setText(data.getClinical_diagnosis());
        tvDiagnoseTime.setText(data.getCreate_time());
        mEntity.setPrescription_id(data.getId());
    }


    /**
     * Scrolls to the view's top offset in pixels, measured within its parent; used to bring an
     * invalid field into view.
     */
    private void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
    }

    /**
     * Renders count over maximum; for example, four photos show 4/9.
     */
    private void updatePhotoCountText() {
        tvPhotoCount.setText(photosList.size() + "/" + MAX_PHOTO_ITEMS);
    }

    // region View接口实现
    @Override
    public void appendPhotoData(ImageItem imageItem) {
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
        updatePhotoCountText();
    }
    // endregion


    //region 父类方法重写和系统回调
    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // The entity must be read before anything below touches mEntity, including the
        // prescription check at the end of this method.
        mEntity = arguments.getParcelable("data");

        // Both watchers keep a live length counter; for example, 12 typed characters show 12/300.
        // Only afterTextChanged does any work.
        edtDiseaseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvDiseaseDescribeCount.setText(edtDiseaseDescribe.getText().toString().length() + "/300");
            }
        });

        edtHistoryDisease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvHistoryDiseaseCount.setText(edtHistoryDisease.getText().toString().length() + "/300");
            }
        });

        // Three-column grid with 8dp spacing converted to pixels; nested scrolling is turned off
        // so the grid moves with the surrounding NestedScrollView instead of scrolling on its own.
        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3,
                DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                new DialogConfirm.Builder().content("确认删除这张图片？")
                        .negativeMenuText("取消").positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                photosAdapter.removeData(position);
                                updatePhotoCountText();
                            }
                        }).build()
                        .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
            }

            @Override
            public void onItemClick(int position, boolean isAddButton) {
                // The add cell opens the multi-select picker with the camera allowed and no
                // cropping. It is preloaded with a copy of the current photos and limited to the
                // remaining slots; with 4 photos the limit is 9 - 4 = 5. Results return under code
                // 200.
                if (isAddButton) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);
                    imagePicker.setShowCamera(true);
                    // ImagePicker is a shared instance, so each needed setting is applied again on
                    // every open rather than carried over from the last one.
                    imagePicker.setSelectedImages(new ArrayList<>(photosList));
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    // Tapping a photo opens the preview at that position with a copy of the list;
                    // deleted positions come back under code 201.
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setCrop(false);
                    imagePicker.setImageLoader(new GlideImageLoader());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());

                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("extra_image_items", new ArrayList(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 201);
                }
            }
        });

        // When this setup runs after an import, a prescription recorded for a different patient is
        // dropped; otherwise a remembered one is redrawn. On a first setup the id is 0 and the
        // bean is null, so neither branch runs.
        if (currentPrecriptionPatientId > 0 && mEntity.getPatient_id() != currentPrecriptionPatientId) {
            clearPrescription();
        } else if (currentPrescriptionBean != null) {
            onImportPrescription(currentPrescriptionBean);
        }
    }

    @Override
    protected MedConsultApplyInfoContract.Presenter createPresenter() {
        return new MedConsultApplyInfoPresenter();
    }

    /**
     * One handler serves all four bound click targets, dispatched on view id.
     */
    @OnClick({R.id.tv_import_prescription, R.id.ctl_prescription_info, R.id.btn_submit, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import_prescription: {
                Intent intent = new Intent(getActivity(), PrescriptionListActivity.class);
                intent.putExtra("extra_import_prescription", true); // 导入处方标志。
                // The list receives the import flag and the entity's patient id; a chosen
                // prescription comes back under code 202.
                intent.putExtra("extra_patient_id", mEntity.getPatient_id());
                startActivityForResult(intent, 202);
                break;
            }
            case R.id.ctl_prescription_info: { // 查看处方详情。
                Intent i = new Intent(getActivity(), PrescriptionDetailActivity.class);
                i.putExtra("extra_prescription_id", mEntity.getPrescription_id());
                i.putExtra("title", "处方详情");
                startActivity(i);
                break;
            }
            case R.id.btn_submit: {
                checkAndSave();
                break;
            }
            // The host activity must implement MedicineConsultApplyContract.View, or this cast
            // fails. Nothing from the form is written to mEntity on this path.
            case R.id.btn_previous: {
                ((MedicineConsultApplyContract.View) getActivity()).hostPreviousStep();
                break;
            }
        }
    }

    /**
     * Dispatches on the request code set when each screen was opened. A null Intent is ignored in
     * every branch, and only code 400 looks at resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 添加选中的图片到照片墙。
        if (requestCode == 200) {
            if (data != null) {
                // Picked items are not added directly: they go to the presenter for upload, and
                // photos reach the list only through appendPhotoData.
                ArrayList<ImageItem> selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImageItems != null) {
                    presenter.uploadFiles(selectedImageItems);
                }
            }
        }

        // 删除选中的图片。
        else if (requestCode == 201) { // 删除图片。
            if (data != null) {
                ArrayList<Integer> deletedPositions = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deletedPositions != null) {
                    // Positions are removed in the order the preview reported them; the adapter is
                    // then given the list again and the counter is refreshed.
                    for (int deletePosition : deletedPositions) {
                        photosList.remove(deletePosition);
                    }
                    photosAdapter.setData(photosList);
                    updatePhotoCountText();

                    rvPhotos.requestFocus();
                }
            }
        }

        // 获取导入的处方。
        else if (requestCode == 202) {
            if (data != null) {
                // A non-null prescription replaces any earlier one, because onImportPrescription
                // overwrites the bean, the id and the card text.
                ResPrescriptionListBean.DataBean aBean = data.getParcelableExtra("result_selected_prescription");
                if (aBean != null) {
                    onImportPrescription(aBean);
                }
            }
        }

        // 保存或者提示成功的回调。
        else if (requestCode == 400) {
            // On OK from the confirmation screen the whole host activity closes; any other result
            // leaves the form as it was so it can be edited.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    /**
     * Slides the fragment horizontally by its own width. On open it enters from the right while
     * the outgoing fragment leaves to the left, and on close the directions reverse. Other
     * transits get a zero-distance translation, so every case returns a 300 ms animation rather
     * than null.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            animation = enter ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0)
                    : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            animation = enter ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0)
                    : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        }
        if (animation == null) {
            animation = new TranslateAnimation(0f, 0f, 0f, 0f);
        }
        animation.setDuration(300);
        return animation;
    }
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_med_consult_apply_info;
    }
}
