/*
 * Form for adding a delivery address or editing an existing one, with the mode chosen by the id
 * extra. In edit mode initData asks the presenter for the details, which come back through setData
 * to fill the fields. Save validates the fields, builds a request bean and passes it with the id
 * to presenter.save; onSaveSucceed then returns the saved address with RESULT_OK. Delete, shown
 * only when editing, asks for confirmation before calling presenter.deleteAddress.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.ralnozo.internet_hospital_patient.user.contract.AddressEditContract;
import com.ralnozo.internet_hospital_patient.user.presenter.AddressEditPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;

public class AddressEditActivity extends MVPActivityImpl<AddressEditContract.Presenter> implements AddressEditContract.View {
    /**
     * Carries an int address id; a missing or non-positive value selects add mode.
     */
    public static final String EXTRA_ADDRESS_ID = "extra_address_info";

    // 地址保存成功的返回结果
    public static final String RESULT_ADDRESS = "result_address";

    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.edt_name)
    EditText edtName;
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
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    /***
     * 地址Id
     */
    private int addressId;

    /**
     * Created on the first region tap and reused afterwards, so its listener is attached only
     * once.
     */
    private DialogRegionPicker dialogRegionPicker;

    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        addressId = intent.getIntExtra(EXTRA_ADDRESS_ID, 0);
        // For example, an id of 0 or -3 gives add mode with no detail load, while 12 gives edit
        // mode and loads address 12.
        if (addressId <= 0){
            isEdit = false;
            setToolbarTitle("添加收货地址");
        }else {
            isEdit = true;
            setToolbarTitle("地址详情");
            presenter.loadAddressDetailById(addressId);
        }
        // Has to follow the mode decision, because it reads isEdit.
        initButtonState();
    }

    @Override
    protected AddressEditContract.Presenter createPresenter() {
        return new AddressEditPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_region, R.id.tv_default_address, R.id.btn_save, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ImeUtil.hideSoftKeyboard(this,view);
                onBackPressed();
                break;
            case R.id.tv_region:
                ImeUtil.hideSoftKeyboard(this,view);
                if (dialogRegionPicker == null) {
                    dialogRegionPicker = new DialogRegionPicker();
                    dialogRegionPicker.setOnAddressSelecteListener(new DialogRegionPicker.OnAddressSelectListener() {
                        @Override
                        public void onSelect(String province, String city, String district) {
                            // Joined with "-" because checkAndSave splits on that character. A
                            // region name that contains "-" gives more than three parts and is
                            // refused with the format-error toast.
                            tvRegion.setText(province + "-" + city + "-" + district);
                        }
                    });
                }
                dialogRegionPicker.showPickerView(this, rootView);
                break;
            case R.id.tv_default_address:
                ImeUtil.hideSoftKeyboard(this,view);
                // The selected state of this TextView is the default-address flag; checkAndSave
                // reads it into is_default.
                tvDefaultAddress.setSelected(!tvDefaultAddress.isSelected());
                break;
            case R.id.btn_save:
                ImeUtil.hideSoftKeyboard(this,view);
                checkAndSave();
                break;
            case R.id.btn_delete:
                ImeUtil.hideSoftKeyboard(this,view);
                new DialogConfirm.Builder().content("确认删除该收货地址？")
                        .negativeMenuText("取消").positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                // Deletion runs only from the right-hand confirm button; the other
                                // button just closes the dialog.
                                presenter.deleteAddress();
                            }
                        }).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
        }
    }

    /**
     * 检查信息填写是否正确并保存
     */
    private void checkAndSave(){
        // Checks run in order and stop at the first failure, so only one toast shows.
        String name = edtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        String phone = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Only the length is checked: any 11 characters pass, digits or not, and 10 or 12 fail.
        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return;
        }

        String region = tvRegion.getText().toString();
        if (TextUtils.isEmpty(region)) {
            showToast("请选择所在地区");
            return;
        }

        String detailAddress = edtDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址");
            return;
        }

        ReqUpdateAddressInfoBean addressInfoBean = new ReqUpdateAddressInfoBean();
        addressInfoBean.setPhone_num(phone);
        addressInfoBean.setConsignee(name);
        addressInfoBean.setAddress(detailAddress);
        addressInfoBean.setIs_default(tvDefaultAddress.isSelected());

        // For example, "A-B-C" splits into three parts and is accepted, while text with fewer
        // dashes is refused before anything is saved.
        String[] regs = region.split("-");
        if (regs.length == 3) {
            addressInfoBean.setProvince(regs[0]);
            addressInfoBean.setCity(regs[1]);
            addressInfoBean.setDistrict(regs[2]);
        }else {
            showToast("地址格式错误");
            return;
        }

        presenter.save(addressInfoBean, addressId);
    }

    /**
     * 初始化“删除”按钮的状态
     */
    private void initButtonState(){
        if (isEdit){
            btnDelete.setVisibility(View.VISIBLE);
        }else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveSucceed(ResAddressListBean.DataBean address) {
        Intent data = new Intent();
        data.putExtra(RESULT_ADDRESS, address);
        setResult(RESULT_OK, data);
        // The result is set before leaving, so AddressBookActivity receives RESULT_OK and reloads
        // its list.
        onBackPressed();
    }

    @Override
    public void setData(ResAddressInfoBean.DataBean data) {
        edtName.setText(data.getConsignee());
        edtPhone.setText(data.getPhone_num());
        edtDetailAddress.setText(data.getAddress());
        // Region text is filled only when all three parts are non-empty; otherwise it stays blank
        // and save asks the user to choose a region.
        if (!TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity()) && !TextUtils.isEmpty(data.getDistrict())){
            tvRegion.setText(String.format("%s-%s-%s", data.getProvince(), data.getCity(), data.getDistrict()));
        }
        tvDefaultAddress.setSelected(data.isIs_default());
    }
}
