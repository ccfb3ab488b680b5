/*
 * A FrameLayout that shows a prescription's medicine list, its fee rows and a delivery-address
 * block, and switches between online and offline delivery. Construction inflates the layout and
 * binds the annotated fields. setData then loads a prescription bean and picks the adapter and fee
 * rows from its drug type. Later, switchDeliverType toggles the mode and setNewAddress replaces
 * the shown address. A tap on the address row starts an address activity for a result, so the
 * hosting Activity has to receive that result and pass the chosen address back through
 * setNewAddress. The getters expose the address id and phone number of the most recently applied
 * address.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.order.adapter.OrderChineseMedicineAdapter;
import com.ralnozo.internet_hospital_patient.order.adapter.OrderWesternMedicineAdapter;
import com.ralnozo.internet_hospital_patient.user.view.AddressBookActivity;
import com.ralnozo.internet_hospital_patient.user.view.AddressEditActivity;

import java.util.List;

public class MedicineDetailView extends FrameLayout {
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_hospital_address)
    TextView tvHospitalAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.divider_total_money)
    View dividerTotalMoney;
    @BindView(R.id.rl_total_money)
    RelativeLayout rlDrugsMoney;
    @BindView(R.id.rl_deliver_money)
    RelativeLayout rlDeliverMoney;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rl_quantity_use)
    RelativeLayout rlQuantityUse;
    @BindView(R.id.tv_quantity_use)
    TextView tvQuantityUse;
    @BindView(R.id.divider_quantity_use)
    View dividerQuantityUse;
    @BindView(R.id.rv_medicines)
    RecyclerView recyclerView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_label_quantity_use)
    TextView tvLabelQuantityUse;
    @BindView(R.id.tv_address_default)
    RoundCornerTextView tvAddressDefault;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Starts as ONLINE until setData or switchDeliverType sets it. Every visibility decision below
     * reads this field.
     */
    Mapping.DeliverType deliverType = Mapping.DeliverType.ONLINE;
    private View decorView;
    /**
     * Keeps the last applied address id. It is 0 until an address arrives and is not cleared when
     * switching to offline, unlike currentAddressId.
     */
    private int addressId;
    private String phoneNumber;
    private ResPrescriptionPreviewDetailBean.DataBean mDataEntity;
    /**
     * Null means no address is selected. onViewClicked uses this to choose between the edit screen
     * and the address book.
     */
    private Integer currentAddressId = null;
    private ResAddressListBean.DataBean mAddress;
    private Unbinder unbinder;

    public MedicineDetailView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MedicineDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MedicineDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MedicineDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        decorView = layoutInflater.inflate(R.layout.layout_buy_medicine_detail, this, true);
        unbinder = ButterKnife.bind(decorView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the list does not take scroll gestures as a nested child of
        // an enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_gray_divider));

        recyclerView.addItemDecoration(dividerItemDecoration);

    }

    /**
     * Releases the ButterKnife bindings made in initView.
     */
    public void destroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public int getAddressId() {
        return addressId;
    }

    /**
     * The result is true while the name line has no visible text, for example when setData found
     * no default address and nothing set the text. Text that is only whitespace also counts as
     * empty because of trim().
     */
    public boolean getAddressIsEmpty() {
        return TextUtils.isEmpty(tvHospitalName.getText().toString().trim());
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The branch reads the deliverType field, and the parameter only sets the visibility of
     * rlAddress. Callers assign the field from the same flag first. In online mode mDataEntity
     * must already have been stored by setData.
     */
    private void refreshAddressByType(boolean isOnLine) {
        if (deliverType == Mapping.DeliverType.ONLINE) {
            ResPrescriptionPreviewDetailBean.DataBean.DefaultShippingAddresBean addres = mDataEntity.getDefault_shipping_addres();
            if (addres != null) {
                tvAddAddress.setVisibility(GONE);
                tvAddressDefault.setVisibility(VISIBLE);
                ivArrow.setVisibility(VISIBLE);
                tvHospitalName.setVisibility(VISIBLE);
                tvHospitalAddress.setVisibility(VISIBLE);

                // The name line is "consignee phone" joined by a single space. The address line
                // concatenates province, city, district and street with no separator.
                tvHospitalName.setText(addres.getConsignee() + " " + addres.getPhone_num());
                tvHospitalAddress.setText(addres.getProvince() + addres.getCity() + addres.getDistrict() + addres.getAddress());
                currentAddressId = addres.getId();
            } else {
                tvHospitalAddress.setVisibility(GONE);
                tvHospitalName.setVisibility(GONE);
                ivArrow.setVisibility(GONE);
                tvAddressDefault.setVisibility(GONE);
                tvAddAddress.setVisibility(VISIBLE);
            }
        } else {
            // Offline mode clears the selection. Switching back to online re-reads the bean's
            // default address, so an address chosen through setNewAddress is replaced by the
            // default.
            currentAddressId = null;
        }
        rlAddress.setVisibility(isOnLine ? VISIBLE : GONE);
    }

    private void refreshView() {
        if (deliverType == Mapping.DeliverType.ONLINE) {
            rlDeliverMoney.setVisibility(VISIBLE);
        } else {
            rlDeliverMoney.setVisibility(GONE);
        }
    }

    /**
     * Only reacts in online mode. With no selected address it opens the edit screen with request
     * code 201. Otherwise it opens the address book in selection mode with request code 200 and
     * passes the current id. mContext must be an Activity for these casts to work.
     */
    @OnClick(R.id.rl_address)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_address) {
            if (deliverType == Mapping.DeliverType.ONLINE) {
                if (currentAddressId == null) {
                    Intent intent = new Intent(mContext, AddressEditActivity.class);
                    ((Activity) mContext).startActivityForResult(intent, 201);
                } else {
                    Intent intent = new Intent(mContext, AddressBookActivity.class);
                    intent.putExtra("extra_select_address", true);
                    intent.putExtra("extra_selected_address_id", currentAddressId);
                    ((Activity) mContext).startActivityForResult(intent, 200);
                }
            }
        }
    }

    /**
     * deliverType is assigned before the null check, so a null entity still changes the mode but
     * returns false and leaves the display untouched. The address id and phone are updated only
     * when the bean carries a default address; otherwise earlier values remain.
     */
    public boolean setData(@NonNull ResPrescriptionPreviewDetailBean.DataBean entity, boolean isOnLine) {
        deliverType = isOnLine ? Mapping.DeliverType.ONLINE : Mapping.DeliverType.OFFLINE;
        if (entity == null) {
            return false;
        }
        mDataEntity = entity;
        ResPrescriptionPreviewDetailBean.DataBean.DefaultShippingAddresBean endAddress = mDataEntity.getDefault_shipping_addres();
        if (endAddress != null) {
            addressId = endAddress.getId();
            phoneNumber = endAddress.getPhone_num();
        }

        refreshAddressByType(isOnLine);
        refreshView();
        //中药
        int drugsType = mDataEntity.getDrugs_type();
        List<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean> drugs = mDataEntity.getDrugs();
        // For Chinese medicine it shows the drug-fee and usage rows and uses the Chinese adapter.
        // Any other drug type hides those rows, keeps only the delivery fee, and uses the Western
        // adapter.
        if (drugsType == Mapping.PrescriptionCategory.CHINESE_MEDICINE.getCode()) {
            rlDrugsMoney.setVisibility(VISIBLE);
            dividerTotalMoney.setVisibility(VISIBLE);
            rlQuantityUse.setVisibility(VISIBLE);
            dividerQuantityUse.setVisibility(VISIBLE);
            // Fees are shown as "￥" followed by the bean value's string form, with no formatting.
            tvTotalMoney.setText("￥" + mDataEntity.getDrugs_fee());
            tvDeliverMoney.setText("￥" + mDataEntity.getDelivery_fee());

            recyclerView.setAdapter(new OrderChineseMedicineAdapter(mContext, drugs));
            // Only the first drug's usage_format is shown. With a null or empty list the usage
            // text keeps whatever it held before.
            if (drugs != null && drugs.size() > 0) {
                String usage_format = drugs.get(0).getUsage_format();
                tvQuantityUse.setText(usage_format);
            }
        } else {
            rlDrugsMoney.setVisibility(GONE);
            dividerTotalMoney.setVisibility(GONE);
            rlQuantityUse.setVisibility(GONE);
            dividerQuantityUse.setVisibility(GONE);
            tvDeliverMoney.setText("￥" + mDataEntity.getDelivery_fee());
            recyclerView.setAdapter(new OrderWesternMedicineAdapter(mContext, drugs));
        }
        return true;
    }

    /**
     * Overrides the address block with an address picked from the address activity. It updates
     * addressId, phoneNumber and currentAddressId together, so the next tap on the row opens the
     * address book. It leaves deliverType and the visibility of rlAddress unchanged.
     */
    public void setNewAddress(ResAddressListBean.DataBean dataBean) {
        mAddress = dataBean;
        addressId = mAddress.getId();
        phoneNumber = mAddress.getPhone_num();

        tvAddAddress.setVisibility(GONE);
        tvAddressDefault.setVisibility(VISIBLE);
        ivArrow.setVisibility(VISIBLE);
        tvHospitalName.setVisibility(VISIBLE);
        tvHospitalAddress.setVisibility(VISIBLE);
        currentAddressId = mAddress.getId();

        // Replaces the VISIBLE set a few lines above: the default tag appears only when this
        // address is flagged as default.
        tvAddressDefault.setVisibility(mAddress.isIs_default() ? VISIBLE : GONE);
        // The consignee and phone are joined by two spaces here, whereas refreshAddressByType uses
        // one.
        tvHospitalName.setText(mAddress.getConsignee() + "  " + mAddress.getPhone_num());
        tvHospitalAddress.setText(mAddress.getProvince() + mAddress.getCity() + mAddress.getDistrict() + mAddress.getAddress());
    }

    /**
     * Mode changes reuse the same two refresh steps as setData. Going offline hides the address
     * row and delivery-fee row and clears the selection. Going online restores the bean's default
     * address.
     */
    public void switchDeliverType(boolean isOnline) {
        if (isOnline) {
            deliverType = Mapping.DeliverType.ONLINE;
        } else {
            deliverType = Mapping.DeliverType.OFFLINE;
        }
        refreshAddressByType(isOnline);
        refreshView();
    }
}
