/*
 * Screen for adding or editing a patient record. initData reads a patient id from the launching
 * intent and picks add or edit mode; in edit mode it asks the presenter to load the record, which
 * is shown through setData. Name, id card, phone and address are typed in, while relation,
 * birthday, nation and region come from pickers that are created on first use and kept in fields.
 * Typing an id card number also fills in birthday and gender. checkAndSave validates the fields in
 * screen order, builds a ReqUpdatePatientInfoBean and hands it to the presenter with patientId;
 * onSaveSucceed then returns the saved patient to the caller.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdatePatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.CustomLinkMovementMethod;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogDatePicker;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogOptionPicker;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.ralnozo.internet_hospital_patient.user.contract.PatientEditContract;
import com.ralnozo.internet_hospital_patient.user.presenter.PatientEditPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PatientInfoEditActivity extends MVPActivityImpl<PatientEditContract.Presenter> implements PatientEditContract.View, OnTimeSelectListener {

    /**
     * The caller puts the patient id in the launching intent as an int under this key. A missing
     * value, or one of zero or less, opens the screen in add mode.
     */
    public static final String EXTRA_PATIENT_ID = "extra_patient_info";
    /**
     * onSaveSucceed returns the saved patient bean to the caller under this key in the result
     * intent.
     */
    public static final String RESULT_PATIENT = "result_patient";

    @BindView(R.id.tv_label_relation)
    TextView tvLabelRelation;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_label_gender)
    TextView tvLabelGender;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.tv_label_id_card)
    TextView tvLabelIdCard;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.tv_label_birthday)
    TextView tvLabelBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_label_nation)
    TextView tvLabelNation;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.tv_label_phone)
    TextView tvLabelPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_label_region)
    TextView tvLabelRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_label_detail_address)
    TextView tvLabelDetailAddress;
    @BindView(R.id.edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * 日期选择器
     */
    private DialogDatePicker dialogDatePicker;
    /**
     * 地区选择器
     */
    private DialogRegionPicker dialogRegionPicker;
    /**
     * 民族选择器
     */
    private DialogOptionPicker dialogNationPicker;
    /**
     * 关系选择器
     */
    private DialogOptionPicker dialogRelationPicker;

    /**
     * 是否是编辑
     */
    private boolean isEdit = false;
    /**
     * 患者id
     */
    private int patientId = 0;

    /**
     * 校验数据并提交
     */
    private void checkAndSave() {
        // Each check stops at the first failing field and shows a message, so one tap reports only
        // one problem. Most checks also scroll to the failing field. Relation is read back as its
        // display name here and turned into a code at the end.
        String relation = tvRelation.getText().toString().trim();
        if (TextUtils.isEmpty(relation)) {
            showToast("请选择就诊人关系");
            scrollToView(tvRelation);
            return;
        }
        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            scrollToView(edtName);
            return;
        }
        String idCard = edtIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            scrollToView(edtIdCard);
            return;
        }
        // A non-empty number must also pass ValidateUtil.verifyCardCode before any later field is
        // checked.
        if (!ValidateUtil.verifyCardCode(idCard)) {
            showToast("请输入正确的身份证号码");
            scrollToView(edtIdCard);
            return;
        }
        String birthday = tvBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            showToast("请选择出生日期");
            scrollToView(tvBirthday);
            return;
        }
        String nation = tvNation.getText().toString().trim();
        if (TextUtils.isEmpty(nation)) {
            showToast("请选择民族");
            scrollToView(tvNation);
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入电话号码");
            scrollToView(edtPhone);
            return;
        }
        // Only the length is checked: 11 characters after trimming. Unlike the other checks, this
        // branch does not scroll.
        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return;
        }
        String region = tvRegion.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            showToast("请选择所在地区");
            scrollToView(tvRegion);
            return;
        }
        String address = edtDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            scrollToView(edtDetailAddress);
            return;
        }
        ReqUpdatePatientInfoBean bean = new ReqUpdatePatientInfoBean();
        bean.setName(name);
        bean.setAddress(address);
        bean.setBirth_date(birthday);
        // The region text must be in the province-city-district form that the region picker and
        // setData write. For example, "A-B-C" splits into three parts. A part that itself contains
        // a hyphen gives a different count, and the save is dropped.
        String[] ss = region.split("-");
        if (ss.length == 3) {
            bean.setProvince(ss[0]);
            bean.setCity(ss[1]);
            bean.setDistrict(ss[2]);
        } else {
            showToast("地址格式错误");
            return;
        }
        // Gender depends only on the male button. Anything other than a checked male button is
        // sent as female.
        Mapping.Gender gender = rbMale.isChecked() ? Mapping.Gender.MALE : Mapping.Gender.FEMALE;
        bean.setGender(gender.getCode());
        bean.setId_card_number(idCard);
        bean.setNation(nation);
        bean.setPhone_num(phone);
        // The relation display name is mapped back to its code through
        // Mapping.Relations.findByName.
        bean.setRelation(Mapping.Relations.findByName(relation).getCode());
        // patientId is zero in add mode and the loaded id in edit mode; the presenter receives it
        // along with the bean.
        presenter.save(bean, patientId);
    }

    /**
     * 初始化按钮状态
     */
    private void initButtonState() {
        // In edit mode, save is always enabled and delete is shown. In add mode, save starts
        // enabled only if the agreement line is already selected, and the tv_contract click later
        // toggles the two together.
        if (isEdit) {
            btnSave.setEnabled(true);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnSave.setEnabled(tvContract.isSelected());
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户协议的显示状态
     */
    private void initContractState() {
        // The agreement line is shown only when adding a patient.
        if (isEdit) {
            tvContract.setVisibility(View.GONE);
        } else {
            tvContract.setVisibility(View.VISIBLE);
            // 同意用户协议标签
            ClickableSpan clickableSpan = new ClickableSpan() {
                // Tapping the linked words opens the user service agreement screen.
                @Override
                public void onClick(@NonNull View widget) {
                    startToActivity(new Intent(getActivity(), UserServiceContractActivity.class));
                }

                // This is left empty so the default link drawing, with link color and underline,
                // is not applied. The color comes from the ForegroundColorSpan instead.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1EBEA0));
            // Indexes 3 to 7 cover the last four characters, after two characters and a space.
            // Only those four are colored and clickable.
            SpannableString spannableString = new SpannableString("同意 用户协议");
            spannableString.setSpan(colorSpan, 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContract.setOnTouchListener(CustomLinkMovementMethod.getInstance());
            tvContract.setText(spannableString);
        }
    }

    /**
     * 滚动到指定view
     */
    private void scrollToView(View view) {
        // Scrolls the ScrollView by the view's top offset within its parent, then gives the view
        // focus, so the user lands on the field that failed.
        scrollView.scrollTo(0, view.getTop());
        view.requestFocus();
    }

    @Override
    protected void initView() {
        edtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once at least 14 characters are typed, characters 6 to 13 are read as the birth
                // date. For example, "19900307" gets a hyphen at index 4, giving "1990-0307". A
                // second hyphen at index 7, which counts that first insert, gives "1990-03-07".
                if (s.length() >= 14) {
                    String subSequence = s.subSequence(6, 14).toString();
                    if (subSequence.length() == 8) {
                        StringBuilder stringBuilder = new StringBuilder(subSequence);
                        stringBuilder.insert(4, "-");
                        stringBuilder.insert(7, "-");
                        tvBirthday.setText(stringBuilder.toString());
                    }
                }
                // Gender is read from the 17th character. An even digit checks female and an odd
                // one checks male, and each branch unchecks the other button first. A character
                // with no numeric value gives -1, whose remainder is -1, so it selects male.
                if (s.length() >= 17) {
                    char c = s.charAt(16);
                    if (Character.isDefined(c)) {
                        int i = Character.getNumericValue(c);
                        if (i % 2 == 0) {
                            rbMale.setChecked(false);
                            rbFemale.setChecked(true);
                        } else {
                            rbFemale.setChecked(false);
                            rbMale.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra falls back to 0, which means add mode.
        patientId = intent.getIntExtra(EXTRA_PATIENT_ID, 0);
        if (patientId <= 0) {
            isEdit = false;
            setToolbarTitle("添加就诊人");
        } else {
            isEdit = true;
            setToolbarTitle("编辑就诊人");
            // Details are loaded only in edit mode; otherwise the form starts empty.
            presenter.loadPatientDetailById(patientId);
        }
        // Both helpers read isEdit, so they must run after it is set above.
        initButtonState();
        initContractState();
    }

    @Override
    protected PatientEditContract.Presenter createPresenter() {
        return new PatientEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_info_edit;
    }

    @Override
    public void setData(ResPatientInfoBean.DataBean bean) {
        tvRelation.setText(bean.getRelation_show());
        edtName.setText(bean.getName());
        edtDetailAddress.setText(bean.getAddress());
        // Setting the id card text fires the watcher from initView, which can derive birthday and
        // gender from the number. Birthday and gender are set again below from the stored record,
        // so the stored values win.
        edtIdCard.setText(bean.getId_card_number());
        edtPhone.setText(bean.getPhone_num());
        tvBirthday.setText(bean.getBirth_date());
        tvNation.setText(bean.getNation());
        // Region is shown only when all three parts are present, in the same hyphenated form that
        // checkAndSave splits.
        if (!TextUtils.isEmpty(bean.getProvince())
                && !TextUtils.isEmpty(bean.getCity()) && !TextUtils.isEmpty(bean.getDistrict())) {
            tvRegion.setText(String.format("%s-%s-%s", bean.getProvince(), bean.getCity(), bean.getDistrict()));
        }
        // Any gender code other than the male code checks female.
        if (bean.getGender() == Mapping.Gender.MALE.getCode()) {
            rgGender.check(rbMale.getId());
        } else {
            rgGender.check(rbFemale.getId());
        }
    }

    @Override
    public void onSaveSucceed(ResPatientListBean.DataBean bean) {
        // Returns the saved patient to the caller with RESULT_OK, then leaves through
        // onBackPressed.
        Intent intent = new Intent();
        intent.putExtra(RESULT_PATIENT, bean);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_relation, R.id.tv_birthday, R.id.tv_nation, R.id.btn_save, R.id.tv_contract, R.id.tv_region, R.id.btn_delete})
    public void onClick(View view) {
        // The soft keyboard is hidden for every handled click before the action runs.
        ImeUtil.hideSoftKeyboard(PatientInfoEditActivity.this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_relation:
                // The relation picker is built once and reused. Its options are listed in
                // Mapping.Relations.values() order, so the selected position indexes straight back
                // into values().
                if (dialogRelationPicker == null) {
                    dialogRelationPicker = new DialogOptionPicker();
                    List<CharSequence> list = new ArrayList<>();
                    for (Mapping.Relations relation : Mapping.Relations.values()) {
                        list.add(relation.getName());
                    }
                    dialogRelationPicker.setData(list);
                    dialogRelationPicker.setTitle("选择关系");
                    dialogRelationPicker.setDefaultShowSize(list.size());
                    dialogRelationPicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                        @Override
                        public void onSelected(List<CharSequence> datas, int position) {
                            tvRelation.setText(Mapping.Relations.values()[position].getName());
                        }

                        @Override
                        public void onNothingSelected() {
                            // Choosing nothing just closes the picker and leaves the current
                            // relation text unchanged.
                            dialogRelationPicker.dismiss();
                        }
                    });
                }
                dialogRelationPicker.show(getSupportFragmentManager(), dialogRelationPicker.getClass().getSimpleName());
                break;
            case R.id.tv_birthday:
                if (dialogDatePicker == null) {
                    dialogDatePicker = new DialogDatePicker();
                }
                // calendar1 is set to now. calendar2 stays null when no birthday is shown, and
                // stays at now when the text does not parse to a positive time. The activity is
                // passed as the listener, so the chosen date arrives in onTimeSelect.
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = null;
                String text = tvBirthday.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    calendar2 = Calendar.getInstance();
                    long time = DateUtil.parseLong2(text);
                    if (time > 0) {
                        calendar2.setTimeInMillis(time);
                    }
                }
                dialogDatePicker.show(this, rootView, null, calendar1, calendar2, this);
                break;
            case R.id.tv_nation:
                if (dialogNationPicker == null) {
                    dialogNationPicker = new DialogOptionPicker();
                    // The nation names are split on the Chinese enumeration comma, and the chosen
                    // entry is written back unchanged.
                    String[] nation = "汉族、满族、蒙古族、回族、藏族、维吾尔族、苗族、彝族、壮族、布依族、侗族、瑶族、白族、土家族、哈尼族、哈萨克族、傣族、黎族、傈僳族、佤族、畲族、高山族、拉祜族、水族、东乡族、纳西族、景颇族、柯尔克孜族、土族、达斡尔族、仫佬族、羌族、布朗族、撒拉族、毛南族、仡佬族、锡伯族、阿昌族、普米族、朝鲜族、塔吉克族、怒族、乌孜别克族、俄罗斯族、鄂温克族、德昂族、保安族、裕固族、京族、塔塔尔族、独龙族、鄂伦春族、赫哲族、门巴族、珞巴族、基诺族".split("、");
                    dialogNationPicker.setData(Arrays.asList(nation));
                    dialogNationPicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                        @Override
                        public void onSelected(List<CharSequence> datas, int position) {
                            tvNation.setText(datas.get(position));
                        }

                        @Override
                        public void onNothingSelected() {
                            // As with relation, choosing nothing only dismisses the picker.
                            dialogNationPicker.dismiss();
                        }
                    });
                }
                dialogNationPicker.show(getSupportFragmentManager(), dialogNationPicker.getClass().getSimpleName());
                break;
            case R.id.btn_save:
                checkAndSave();
                break;
            case R.id.tv_contract:
                // Toggles the agreement's selected state, and save is enabled only while the
                // agreement is selected. This only matters in add mode, because the line is hidden
                // when editing.
                if (tvContract.isSelected()) {
                    tvContract.setSelected(false);
                    btnSave.setEnabled(false);
                } else {
                    tvContract.setSelected(true);
                    btnSave.setEnabled(true);
                }
                break;
            case R.id.tv_region:
                // The region picker is created once. Its callback writes "province-city-area", the
                // form checkAndSave splits into three parts.
                if (dialogRegionPicker == null) {
                    dialogRegionPicker = new DialogRegionPicker();
                    dialogRegionPicker.setOnAddressSelecteListener(new DialogRegionPicker.OnAddressSelectListener() {
                        @Override
                        public void onSelect(String province, String city, String area) {
                            tvRegion.setText(province + "-" + city + "-" + area);
                        }
                    });
                }
                dialogRegionPicker.showPickerView(PatientInfoEditActivity.this, rootView);
                break;
            case R.id.btn_delete:
                // Deleting asks for confirmation first. Only the buttonRight callback calls
                // presenter.deletePatient, and no id is passed from here.
                new DialogConfirm.Builder()
                        .content("确认删除该就诊人信息？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                presenter.deletePatient();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Writes the picked date through DateUtil.getYMDDate. Editing the id card number
        // afterwards can overwrite it through the watcher.
        tvBirthday.setText(DateUtil.getYMDDate(date.getTime()));
    }
}
