/*
 * Collects the first step of a question: the patient it is for, a written description of the
 * illness and up to nine photos, all written into the ReqInitiateQuestionBean passed in through
 * newInstance. initData reads that bean back from the arguments and wires the character counter
 * and the photo grid. setBasicData and appendPhotoData are the contract's view callbacks that
 * supply the patient list and new photos. The gallery, the preview screen and the patient editor
 * report back through onActivityResult with request codes 200, 201 and 300. Pressing Next checks
 * the patient and description, copies photo paths into the bean and asks the hosting activity,
 * which must implement InitiateQuestionContract.View, to move on.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.InitiateQuestionContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionBasicInfoFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.QuestionBasicInfoFragmentPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.PhotosAdapter;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionBasicInfoFragment extends MVPCompatFragmentImpl<QuestionBasicInfoFragmentContract.Presenter>
        implements QuestionBasicInfoFragmentContract.View {

    @BindView(R.id.tv_label_patient_name)
    RemindTextView tvLabelPatientName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_label_gender)
    RemindTextView tvLabelGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.divider_gender)
    View dividerGender;
    @BindView(R.id.tv_label_age)
    RemindTextView tvLabelAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.edt_disease_describe)
    EditText edtDiseaseDescribe;
    @BindView(R.id.tv_disease_describe_count)
    TextView tvDiseaseDescribeCount;
    @BindView(R.id.tv_label_photos)
    TextView tvLabelPhotos;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Request bean read from the arguments in initData; this fragment fills patient_id, question
     * and pictures on it, so any method touching it needs initData to have run first.
     */
    private ReqInitiateQuestionBean mEntity;
    /**
     * Photos chosen so far; its size drives the count label and the remaining pick limit.
     */
    private final List<ImageItem> photosList = new ArrayList<>();

    /**
     * Cap used by the count label, the adapter and the picker's select limit; with 4 photos chosen
     * the gallery allows 5 more.
     */
    private final int MAX_PHOTO_ITEMS = 9;

    private PhotosAdapter photosAdapter;

    /**
     * Stops with a toast if no patient id has been set (0 or less) or the description is empty;
     * otherwise it writes the description and photo paths into mEntity and hands control to the
     * host activity. The cast throws ClassCastException if the activity does not implement
     * InitiateQuestionContract.View.
     */
    private void checkAndNext() {
        if (mEntity.getPatient_id() <= 0) {
            showToast("请先选择患者");
            return;
        }
        String disease = edtDiseaseDescribe.getText().toString();
        if (TextUtils.isEmpty(disease)) {
            showToast("病情描述不能为空");
            return;
        }
        mEntity.setQuestion(disease);
        // With no photos, pictures is cleared. Otherwise a new list replaces it, so pressing
        // Next twice does not duplicate paths.
        if (photosList.size() > 0) {
            mEntity.setPictures(new ArrayList<String>());
            for (ImageItem item : photosList) {
                mEntity.getPictures().add(item.path);
            }
        } else {
            mEntity.setPictures(null);
        }
        ((InitiateQuestionContract.View) getActivity()).hostNextStep();
    }

    /**
     * Passing true shows the age row, the gender row and the divider, and false hides all three;
     * initData hides them until a patient is chosen.
     */
    private void hideUserBaseInfo(boolean isShow) {
        //不展示基本信息
        if (!isShow) {
            rlAge.setVisibility(View.GONE);
            rlGender.setVisibility(View.GONE);
            dividerGender.setVisibility(View.GONE);
        } else {
            rlAge.setVisibility(View.VISIBLE);
            rlGender.setVisibility(View.VISIBLE);
            dividerGender.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the bean under the "data" key that initData reads back with getParcelable.
     */
    public static QuestionBasicInfoFragment newInstance(ReqInitiateQuestionBean entity) {
        QuestionBasicInfoFragment fragment = new QuestionBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the name, age and gender labels from the chosen patient and records its id in mEntity,
     * which is the value checkAndNext tests before moving on.
     */
    private void onSelectPatient(ResPatientListBean.DataBean item) {
        hideUserBaseInfo(true);

        tvAge.setText(item.getAge());
        tvGender.setText(item.getGender_show());
        tvPatientName.setText(item.getName());
        mEntity.setPatient_id(item.getId());
    }

    private void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
    }

    private DialogPatientPicker dialogPatientPicker;

    /**
     * With 3 photos the label reads "3/9".
     */
    private void updatePhotoCountText() {
        tvPhotoCount.setText(photosList.size() + "/" + MAX_PHOTO_ITEMS);
    }

    /**
     * Adds one photo to the end of the list, redraws the whole grid and recounts the label.
     */
    @Override
    public void appendPhotoData(ImageItem item) {
        photosList.add(item);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
        updatePhotoCountText();
    }

    /**
     * mEntity and photosAdapter are first assigned here, so the click, result and callback methods
     * rely on this having run.
     */
    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        mEntity = getArguments().getParcelable("data");
        hideUserBaseInfo(false);
        updatePhotoCountText();

        edtDiseaseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows characters typed against 300; 42 characters shows "42/300".
                tvDiseaseDescribeCount.setText(edtDiseaseDescribe.getText().toString().length() + "/300");
            }
        });

        //初始化图片列表
        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        // Three columns, matching the span count given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(photosAdapter);

        // Turning nested scrolling off lets the outer NestedScrollView scroll the grid together
        // with the rest of the form.
        rvPhotos.setNestedScrollingEnabled(false);
        //动画
        rvPhotos.setItemAnimator(new DefaultItemAnimator());

        // The 8 dp gap is converted to pixels for the current device.
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8.0F), false));
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int i, boolean isAddIcon) {
                // The add tile opens the multi-select gallery with camera and no cropping; the
                // limit is the remaining slots, so 2 photos already chosen leaves 7. The selection
                // comes back as request 200.
                if (isAddIcon) {
                    ImagePicker imagePicker = ImagePicker.getInstance();

                    imagePicker.setMultiMode(true);

                    imagePicker.setCrop(false);        //不进行裁剪
                    imagePicker.setShowCamera(true);

                    // A new list is passed, so changes the picker makes to its selection do not
                    // touch photosList directly.
                    imagePicker.setSelectedImages(new ArrayList<>(photosList));
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    // Tapping a photo opens the preview at that position with the full list;
                    // indexes deleted there come back as request 201.
                    ImagePicker imagePicker = ImagePicker.getInstance();

                    imagePicker.setCrop(false);        //不进行裁剪
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    Intent intentPreview = new Intent(getActivity(), ImagePreviewActivity.class);
                    intentPreview.putExtra("extra_image_items", new ArrayList<Serializable>(photosList));
                    intentPreview.putExtra("selected_image_position", i);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 201);
                }
            }

            // Removal only happens when the user confirms in the dialog; the count label is
            // refreshed after the adapter removes the item.
            @Override
            public void onDeleteClick(int position) {
                new DialogConfirm.Builder().content("确认删除这张图片？").negativeMenuText("取消").positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                photosAdapter.removeData(position);
                                updatePhotoCountText();
                            }
                        }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
            }
        });
    }

    @Override
    protected QuestionBasicInfoFragmentContract.Presenter createPresenter() {
        return new QuestionBasicInfoFragmentPresenter();
    }

    /**
     * Dispatches on this class's request codes: 200 gallery selection, 201 preview deletions, 300
     * patient added or edited.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (data != null) {
                // Selected images are handed to the presenter to upload rather than added to
                // photosList here.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    presenter.uploadFiles(images);
                }
            }
        } else if (requestCode == 201) {
            if (data != null) {
                ArrayList<Integer> deleteIndexList = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deleteIndexList != null) {
                    for (Integer i : deleteIndexList) {
                        photosList.remove(i.intValue());
                    }
                    // Gives the updated list back to the adapter so the grid redraws after the
                    // deletions.
                    photosAdapter.setData(photosList);
                    updatePhotoCountText();
                    rvPhotos.requestFocus();
                }
            }
        } else if (requestCode == 300) {
            // Only a successful return carries a patient; its id goes to the presenter, which
            // reloads the patient list.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ResPatientListBean.DataBean patient = data.getParcelableExtra("result_patient");
                presenter.loadPatientList(patient.getId());
            }
        }
    }

    /**
     * Both views route here; Next runs the checks, and the patient name opens either the picker or
     * the editor.
     */
    @OnClick({R.id.btn_next, R.id.tv_patient_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next://下一步
                checkAndNext();
                break;
            case R.id.tv_patient_name:
                // The picker is shown only once setBasicData has supplied a non-empty list;
                // otherwise the user goes straight to the patient editor (request 300) to add a
                // first patient.
                if (dialogPatientPicker != null &&
                        dialogPatientPicker.getPatientList() != null &&
                        dialogPatientPicker.getPatientList().size() > 0) {
                    dialogPatientPicker.show(getFragmentManager(), DialogPatientPicker.class.getSimpleName());
                } else {
                    Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                    startActivityForResult(intent, 300);
                }
                break;
        }
    }


    /**
     * Builds a fresh picker on each call and preselects a patient: with patientId 0 or less, the
     * first entry whose relation is SELF; otherwise the entry with that id; if none matches, the
     * first entry. For ids [5, 8, 12] and patientId 8 the index is 1. A null or empty list leaves
     * the current selection and labels untouched.
     */
    @Override
    public void setBasicData(List<ResPatientListBean.DataBean> patientList, int patientId) {
        dialogPatientPicker = new DialogPatientPicker();
        dialogPatientPicker.setPatientList(patientList);
        // Adding a patient from inside the picker uses the same editor and request code 300 as
        // tapping the name with no list.
        dialogPatientPicker.setOnItemSelectedListener(new DialogPatientPicker.OnItemSelectedListener() {
            @Override
            public void onClickAddPatient(View view) {
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                startActivityForResult(intent, 300);
            }

            @Override
            public void onSelected(List<ResPatientListBean.DataBean> patientList, int position) {
                onSelectPatient(patientList.get(position));
            }
        });
        dialogPatientPicker.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                reset();
                dialogPatientPicker.dismiss();
            }
        });

        if (patientList != null && patientList.size() > 0) {
            // Fallback when the loop below finds no match.
            ResPatientListBean.DataBean dataBean = patientList.get(0);

            int selectIndex = 0;
            for (int i = 0; i < patientList.size(); i++) {
                ResPatientListBean.DataBean item = patientList.get(i);
                if (patientId <= 0) {
                    if (item.getRelation() == Mapping.Relations.SELF.getCode()) {
                        dataBean = item;
                        selectIndex = i;
                        break;
                    }
                } else {
                    if (item.getId() == patientId) {
                        dataBean = item;
                        selectIndex = i;
                        break;
                    }
                }
            }
            dialogPatientPicker.setDefaultShowSize(patientList.size());
            dialogPatientPicker.setSelectedItem(selectIndex);
            onSelectPatient(dataBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_basic_info;
    }
}
