/*
 * Collects the paper prescription step of a chronic disease repeat prescription request: up to
 * nine photos, a required repeat reason and an optional past history, then sends the filled
 * request bean to the order confirmation screen. The bean arrives through the newInstance
 * arguments, is read in initData, and is written only in checkAndSave. Gallery picks go to the
 * presenter's uploadFiles, while photosList grows in this class only through the appendPhotoData
 * view callback. onActivityResult routes the three request codes, and the host activity is
 * finished once the order screen returns RESULT_OK.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.LocalUploadContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.presenter.LocalUploadPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.PhotosAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConfirmOrderActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 慢病续方申请 - 续方对象信息 - 上传纸本处方 Fragment
 */
public class LocalUploadFragment extends MVPCompatFragmentImpl<LocalUploadContract.Presenter>
        implements LocalUploadContract.View {

    @BindView(R.id.tv_label_photos)
    TextView tvLabelPhotos;

    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    @BindView(R.id.edt_history_disease)
    EditText edtHistoryDisease;

    @BindView(R.id.tv_history_disease_count)
    TextView tvHistoryDiseaseCount;

    @BindView(R.id.edt_disease_describe)
    EditText edtDiseaseDescribe;

    @BindView(R.id.tv_disease_describe_count)
    TextView tvDiseaseDescribeCount;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_previous)
    Button btnPrevious;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Request bean handed over by the previous step; checkAndSave fills in reason, history and
     * picture paths before forwarding it.
     */
    private ReqChronicApplyBean mEntity;
    private PhotosAdapter photosAdapter;

    //region 选择图片

    private final int REQ_SELECT_IMAGE = 200;
    /**
     * Request codes let onActivityResult tell the picker, preview and order screens apart, so each
     * must stay distinct.
     */
    private final int REQ_DELETE_IMAGE = 201;

    /**
     * Selected photos in display order; checkAndSave takes each item's path from here, so it must
     * match what the grid shows.
     */
    private final List<ImageItem> photosList = new ArrayList<>();
    /**
     * Shared cap used by the adapter, the picker limit and the count label, so changing it here
     * updates all three.
     */
    private final int MAX_PHOTO_ITEMS = 9;

    //endregion

    private final int REQ_GENERATE_ORDER = 400;


    @Override
    protected int getLayoutId() {
        return R.layout.chronic_fragment_local_upload;
    }

    /**
     * Requires arguments holding the bean under "entity", as newInstance sets them; without them
     * args is null and this throws.
     */
    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        mEntity = args.getParcelable("entity");

        edtDiseaseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, e.g. 12 typed characters give
                // "12/200".
                tvDiseaseDescribeCount.setText(edtDiseaseDescribe.getText().toString().length() + "/200");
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

        // Runs after the bean and listeners are set, so the photo grid is wired before any result
        // can come back.
        initPhotos();
    }

    /**
     * Builds a three column photo grid that adds or previews photos on tap and deletes them after
     * a confirm dialog.
     */
    private void initPhotos() {
        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        // Turning off nested scrolling leaves scrolling to the outer NestedScrollView, so the grid
        // scrolls with the form.
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3,
                DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAddPhoto) {
                // The adapter flags the add tile separately from real photos, so a tap either
                // opens the picker or previews the tapped photo.
                if (isAddPhoto) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);
                    imagePicker.setShowCamera(true);
                    // Passes a copy of the current photos so the picker starts with them marked.
                    imagePicker.setSelectedImages(new ArrayList<>(photosList));
                    // Only the free slots may be picked, e.g. with 4 photos and a cap of 9 the
                    // picker allows 5 more.
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());

                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQ_SELECT_IMAGE);
                } else {
                    //文件浏览
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setCrop(false);
                    imagePicker.setImageLoader(new GlideImageLoader());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());

                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    // The preview gets a copy of the list and the tapped position; it reports
                    // removals back under "extra_image_delete_items".
                    intent.putExtra("extra_image_items", new ArrayList<>(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQ_DELETE_IMAGE);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removal waits for the right hand "确认" button; dismissing the dialog leaves the
                // photo in place.
                new DialogConfirm.Builder()
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);

                                photosAdapter.removeData(position);
                                // The label is refreshed after removal so the count follows the
                                // list size.
                                updatePhotoCountText();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
            }
        });
    }

    @Override
    protected LocalUploadContract.Presenter createPresenter() {
        return new LocalUploadPresenter();
    }

    //region 图片选择与删除

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code is not checked for the picker; a non-null intent carrying
        // "extra_result_items" is enough to start an upload.
        if (requestCode == REQ_SELECT_IMAGE) {
            if (data != null) {
                ArrayList<ImageItem> resultImages = (ArrayList<ImageItem>)
                        data.getSerializableExtra("extra_result_items");

                if (resultImages != null) {
                    presenter.uploadFiles(resultImages);
                }
            }
        } else if (requestCode == REQ_DELETE_IMAGE) {
            if (data != null) {
                ArrayList<Integer> deleteIndexes = data.getIntegerArrayListExtra("extra_image_delete_items");

                if (deleteIndexes != null) {
                    // Each reported index is removed from photosList in the order the preview
                    // returned them, then the adapter is reset with the list.
                    for (Integer index : deleteIndexes) {
                        photosList.remove(index.intValue());
                    }
                    photosAdapter.setData(photosList);

                    updatePhotoCountText();

                    // Focus moves to the grid, which takes it away from the text fields after
                    // returning.
                    rvPhotos.requestFocus();
                }
            }
        } else if (requestCode == REQ_GENERATE_ORDER) {
            // Only a RESULT_OK from the order screen ends the whole request flow; any other result
            // leaves the user on this step.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    /**
     * Adds one photo at the end, refreshes the whole grid and the count label.
     */
    @Override
    public void appendPhotoData(ImageItem imageItem) {
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();

        rvPhotos.requestFocus();

        updatePhotoCountText();
    }

    private void updatePhotoCountText() {
        // Label reads as current over cap, e.g. three photos give "3/9".
        tvPhotoCount.setText(photosList.size() + "/" + MAX_PHOTO_ITEMS);
    }

    //endregion


    //region 数据校验

    private void checkAndSave() {
        // Checks run in screen order: photos first, then the reason; the first failure shows a
        // toast, scrolls to the field and stops.
        if (photosList.size() == 0) {
            showToast("请上传药品/处方单照片");
            scrollView.scrollTo(0, 0);
            return;
        }

        String continuePrescriptionReason = edtDiseaseDescribe.getText().toString();
        if (TextUtils.isEmpty(continuePrescriptionReason)) {
            showToast("续方原因不能为空");

            scrollToView(edtDiseaseDescribe);
            edtDiseaseDescribe.requestFocus();
            return;
        }

        // The reason is written only after it passes the check, so the bean is untouched on early
        // returns.
        mEntity.setContinue_prescription_reason(continuePrescriptionReason);

        String pastHistory = edtHistoryDisease.getText().toString();
        // Empty history is sent as null rather than an empty string.
        if (!TextUtils.isEmpty(pastHistory)) {
            mEntity.setPast_history(pastHistory);
        } else {
            mEntity.setPast_history(null);
        }

        // The picture list is rebuilt on every submit, so submitting twice does not duplicate
        // paths.
        mEntity.setPictures(new ArrayList<>());
        for (ImageItem imageItem : photosList) {
            mEntity.getPictures().add(imageItem.path);
        }
        final Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        // Marks the order as a chronic repeat prescription for the confirmation screen.
        intent.putExtra("extra_inquiry_type", Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode());
        intent.putExtra("extra_order_entity", mEntity);
        startActivityForResult(intent, REQ_GENERATE_ORDER);
    }

    //endregion

    @OnClick({R.id.btn_submit, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Assumes the host activity implements ChronicApplyContract.View; any other host fails
            // with a ClassCastException.
            case R.id.btn_previous:
                ((ChronicApplyContract.View) getActivity()).showBasicInfoFragment();
                break;
            case R.id.btn_submit:
                checkAndSave();
                break;
        }
    }

    /**
     * Creates the fragment with the bean stored under "entity", the key initData reads.
     */
    public static LocalUploadFragment newInstance(ReqChronicApplyBean bean) {
        LocalUploadFragment retFragment = new LocalUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", bean);
        retFragment.setArguments(bundle);
        return retFragment;
    }

    /**
     * Scrolls so the view's top, measured from its parent, sits at the top of the scroll area.
     */
    private void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
    }

    // Horizontal slide animation for fragment open/close transitions
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation animation = null;
        // Open slides the entering screen in from the right and pushes the leaving one left; close
        // does the reverse.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.f,
                        Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
            } else {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (enter) {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            } else {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            }
        }

        // Any other transition gets a zero distance move so a non-null animation is still
        // returned.
        if (animation == null) {
            animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
        }

        // All cases, the zero move included, last 300 ms.
        animation.setDuration(300);
        return animation;
    }

}
