/*
 * Collects part of an online-consultation application: an illness description, an optional past
 * history, an allergy history that is required only when the yes button is checked, and up to nine
 * photos. newInstance stores the request bean as the "data" argument, and initData reads it back
 * and wires up the text counters, the radio listener and the photo grid. Picked images are passed
 * to the presenter's uploadFiles, and the presenter adds images back through appendPhotoData.
 * Removals from the preview screen come back as indices. Submit fills the bean in checkAndSave and
 * starts ConfirmOrderActivity, and an OK result from that screen finishes the host activity.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.PhotosAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyInfoContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.OnlineConsultApplyInfoPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineConsultApplyInfoFragment extends MVPCompatFragmentImpl<OnlineConsultApplyInfoContract.Presenter> implements OnlineConsultApplyInfoContract.View
{
    /**
     * Handed to PhotosAdapter in initData. This fragment appends to it in appendPhotoData and
     * removes from it on preview results, then notifies or resets the adapter. On submit its paths
     * become the bean's pictures.
     */
    private final List<ImageItem> photosList = new ArrayList<>();
    @BindView(R.id.edt_history_disease)
    EditText edtHistoryDisease;
    @BindView(R.id.tv_history_disease_count)
    TextView tvHistoryDiseaseCount;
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rg_history_of_allergry)
    RadioGroup rgHistoryOfAllergry;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.edt_history_allergry)
    EditText edtHistoryOfAllergry;
    @BindView(R.id.tv_history_allergry_count)
    TextView tvHistoryOfAllergry;
    @BindView(R.id.root_history_allergry)
    LinearLayout rootHistoryAllergry;

    private PhotosAdapter photosAdapter;
    /**
     * Caps the photo count. It is the denominator of the counter, it is passed to the adapter, and
     * the picker's limit is this value minus the photos already held; with 4 photos that gives 9 -
     * 4 = 5 more.
     */
    private final int MAX_PHOTO_ITEMS = 9;
    private ReqConsultApplyBean mEntity;

    /**
     * onActivityResult uses these request codes to tell the confirm-order screen, the image
     * preview and the image picker apart, so they must stay distinct.
     */
    private final int REQ_CODE_PAY = 400;
    private final int REQ_CODE_DELETE = 201;
    private final int REQ_CODE_SELECT = 200;


    /**
     * Keeps the allergy counter at "n/50", recounting the whole field after every edit; 7
     * characters show "7/50".
     */
    private void addHistoryOfAllergryEditTextListener()
    {
        edtHistoryOfAllergry.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                tvHistoryOfAllergry.setText(edtHistoryOfAllergry.getText().toString().length() + "/50");
            }
        });
    }

    /**
     * Checks fields in screen order and writes each one into mEntity before leaving. An empty
     * description, or an empty allergy text while yes is checked, stops with a toast, scrolls to
     * the field and focuses it. Fields written before a failed check stay set on mEntity.
     */
    private void checkAndSave()
    {
        String description = edtDiseaseDescribe.getText().toString();
        if (TextUtils.isEmpty(description))
        {
            showToast("病情描述不能为空");
            scrollToView(edtDiseaseDescribe);
            edtDiseaseDescribe.requestFocus();
            return;
        }
        // The description is stored untrimmed; only the emptiness check applies to it.
        mEntity.setDescription(description);

        // An empty past history is stored as null rather than an empty string, so a value written
        // by an earlier submit is cleared.
        String strHistoryOfDisease = edtHistoryDisease.getText().toString();
        if (!TextUtils.isEmpty(strHistoryOfDisease))
        {
            mEntity.setPast_history(strHistoryOfDisease);
        } else
        {
            mEntity.setPast_history(null);
        }

        // Allergy text is read only when yes is checked. With no, or with neither button checked,
        // the bean's allergy is set to null even if the hidden field still holds text.
        if (rbYes.isChecked())
        {
            String str = null;
            if (this.edtHistoryOfAllergry != null)
            {
                // Trimmed so that whitespace-only input counts as empty; the trimmed value is what
                // gets stored.
                str = this.edtHistoryOfAllergry.getText().toString().trim();
            }
            if (TextUtils.isEmpty(str))
            {
                scrollToView(this.edtHistoryOfAllergry);
                this.edtHistoryOfAllergry.requestFocus();
                showToast("过敏史不能为空");
                return;
            }
            mEntity.setHistory_of_allergry(str);
        } else
        {
            mEntity.setHistory_of_allergry(null);
        }

        // Pictures are replaced with a fresh list of paths when photos exist. With no photos,
        // pictures are cleared to null.
        if (photosList.size() > 0)
        {
            // A fresh list is built on every submit, so paths from an earlier attempt are not
            // carried over.
            mEntity.setPictures(new ArrayList<>());
            for (ImageItem imageItem : photosList)
            {
                mEntity.getPictures().add(imageItem.path);
            }
        } else
        {
            mEntity.setPictures(null);
        }

        // The filled bean and its inquiry type travel as extras, and the outcome returns under
        // REQ_CODE_PAY.
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        intent.putExtra("extra_order_entity", mEntity);
        intent.putExtra("extra_inquiry_type", mEntity.getInquiry_type());
        startActivityForResult(intent, REQ_CODE_PAY);
    }

    private void radioGroupListener()
    {
        rgHistoryOfAllergry.setOnCheckedChangeListener((radioGroup, id) ->
        {
            updateAllergyVisibility(radioGroup, id);
        });
    }

    /**
     * Shows the allergy input block only for yes and hides it for no; any other id leaves
     * visibility unchanged.
     */
    private void updateAllergyVisibility(RadioGroup radioGroup, int id)
    {
        switch (id)
        {
        case R.id.rb_no:
            rootHistoryAllergry.setVisibility(View.GONE);
            break;
        case R.id.rb_yes:
            rootHistoryAllergry.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * Stores the bean under "data", the key that initData reads back, so both sides must use the
     * same key.
     */
    public static OnlineConsultApplyInfoFragment newInstance(ReqConsultApplyBean applyBean)
    {
        OnlineConsultApplyInfoFragment fragment = new OnlineConsultApplyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", applyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getTop is measured within the view's own parent, and the scroll view scrolls by that offset
     * with no horizontal movement.
     */
    private void scrollToView(View v)
    {
        scrollView.scrollTo(0, v.getTop());
    }

    /**
     * Four photos show "4/9".
     */
    private void updatePhotoCountText()
    {
        tvPhotoCount.setText(photosList.size() + "/" + MAX_PHOTO_ITEMS);
    }

    /**
     * Called through the view contract with one image at a time. It appends the image, redraws the
     * whole grid, moves focus to it and refreshes the counter.
     */
    @Override
    public void appendPhotoData(ImageItem imageItem)
    {
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
        updatePhotoCountText();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_online_consult_apply_info;
    }

    /**
     * updatePhotoCountText runs before any image exists, so the counter starts at "0/9". mEntity
     * is read here, before submit can use it.
     */
    @Override
    protected void initData(Bundle args)
    {
        super.initData(args);
        radioGroupListener();
        addHistoryOfAllergryEditTextListener();

        this.mEntity = (ReqConsultApplyBean) getArguments().getParcelable("data");

        updatePhotoCountText();

        // The description and past-history counters both show the length over 300, so 12
        // characters give "12/300".
        edtDiseaseDescribe.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String text = edtDiseaseDescribe.getText().toString();
                int count = text.length();
                tvDiseaseDescribeCount.setText(count + "/300");
            }
        });
        edtHistoryDisease.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String text = edtHistoryDisease.getText().toString();
                int length = text.length();
                tvHistoryDiseaseCount.setText(length + "/300");
            }
        });

        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        // A three-column grid with 8dp spacing converted to pixels. Nested scrolling is off, so
        // the grid moves with the outer NestedScrollView instead of scrolling on its own.
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8.0F), false));

        // The adapter receives the same limit of nine used by the counter and the picker.
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener()
        {

            @Override
            public void onDeleteClick(int removePosition)
            {
                new DialogConfirm.Builder().content("确认删除这张图片？").negativeMenuText("取消").positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback()
                        {
                            @Override
                            public void buttonRight(View v)
                            {
                                super.buttonRight(v);
                                photosAdapter.removeData(removePosition);
                                updatePhotoCountText();
                            }
                        }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
            }

            @Override
            public void onItemClick(int position, boolean isAdd)
            {
                // The add cell opens the multi-select picker with the camera and without cropping.
                // It is preloaded with the current photos and limited to the remaining slots, so 7
                // photos allow 9 - 7 = 2.
                if (isAdd)// add
                {
                    ImagePicker pickerInstance = ImagePicker.getInstance();
                    pickerInstance.setMultiMode(true);
                    pickerInstance.setCrop(false);
                    pickerInstance.setShowCamera(true);

                    // Passes a copy, so the picker's selection list is a separate object from
                    // photosList.
                    pickerInstance.setSelectedImages(new ArrayList<>(photosList));
                    pickerInstance.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    pickerInstance.setImageLoader(new GlideImageLoader());// 设置图片加载器

                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);

                    startActivityForResult(intent, REQ_CODE_SELECT);
                } else
                {
                    // Tapping an existing photo opens the preview on a copy of the list at the
                    // tapped position. The from-items flag is set for the preview screen, and
                    // indices to delete come back under REQ_CODE_DELETE.
                    ImagePicker pickerInstance = ImagePicker.getInstance();
                    pickerInstance.setCrop(false);
                    pickerInstance.setImageLoader(new GlideImageLoader());
                    pickerInstance.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());

                    Intent intentPreview = new Intent(getActivity(), ImagePreviewActivity.class);
                    intentPreview.putExtra("extra_image_items", new ArrayList<>(photosList));
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQ_CODE_DELETE);
                }
            }
        });
    }

    @Override
    protected OnlineConsultApplyInfoContract.Presenter createPresenter()
    {
        return new OnlineConsultApplyInfoPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked images are not added here; they go to the presenter's uploadFiles. Nothing
        // happens when the picker returns no intent or no list.
        if (requestCode == REQ_CODE_SELECT)
        {
            if (data != null)
            {
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageItems != null)
                {
                    presenter.uploadFiles(imageItems);
                }
            }
        } else if (requestCode == REQ_CODE_DELETE)
        {
            if (data != null)
            {
                ArrayList<Integer> integerArrayList = data
                        .getIntegerArrayListExtra("extra_image_delete_items");
                if (integerArrayList != null)
                {
                    // Each index is removed in the order returned. The adapter is then reset with
                    // the list, and the counter and focus are refreshed.
                    for (Integer integer : integerArrayList)
                    {
                        photosList.remove(integer.intValue());
                    }
                    photosAdapter.setData(photosList);
                    updatePhotoCountText();
                    rvPhotos.requestFocus();
                }
            }
        } else if (requestCode == REQ_CODE_PAY)
        {
            // Only an OK result closes the whole host activity. Any other result returns to this
            // form with its fields and photos as they were.
            if (resultCode == Activity.RESULT_OK)
            {
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_previous})
    public void onClick(View view)
    {
        switch (view.getId())
        {
        // Submit validates and, if every check passes, moves on to confirmation.
        case R.id.btn_submit:
            checkAndSave();
            break;
        case R.id.btn_previous:
            // The cast requires the host activity to implement the apply contract's View, which
            // handles going back a step.
            OnlineConsultApplyContract.View v = (OnlineConsultApplyContract.View) getActivity();
            v.hostPreviousStep();
            break;
        }
    }

    /**
     * Slides horizontally by the fragment's full width over 300 ms. On open, the new fragment
     * enters from the right while the old one leaves to the left; on close, the directions
     * reverse. Any other transit gets a zero-distance animation of the same length.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation = null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        {
            if (enter)
            {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            } else
            {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit)
        {
            if (enter)
            {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            } else
            {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            }
        }
        if (animation == null)
        {
            animation = new TranslateAnimation(0, 0, 0, 0);
        }
        animation.setDuration(300);
        return animation;
    }
}
