/*
 * Lets a patient pick one pharmacy for a prescription and then submits the purchase order.
 * launcher puts the prescription, delivery, address, phone and amount into the intent; initData
 * reads them back and, if the ids and delivery type are present, asks the presenter for the store
 * list. The presenter sends pages back through setData into a pull-to-refresh list where tapping a
 * row or its check box keeps at most one store checked. Submitting opens a delivery or pick-up
 * confirmation dialog, and confirming builds a ReqPrescriptionOrders from the intent values and
 * the checked store. A region picker narrows the list, and its choice is reused by every later
 * refresh and load-more.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionOrders;
import com.ralnozo.internet_hospital_patient.common.util.CheckDoubleClick;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogDrugsStoreRegionPicker;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogMultilineContentTips;
import com.ralnozo.internet_hospital_patient.order.adapter.DrugstoreAdapter;
import com.ralnozo.internet_hospital_patient.order.contract.ChooseDrugstoreContract;
import com.ralnozo.internet_hospital_patient.order.presenter.ChooseDrugstorePresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class ChooseDrugstoreActivity extends MVPActivityImpl<ChooseDrugstorePresenter>
        implements ChooseDrugstoreContract.View {

    public static final String EXTRA_BUY_AGAIN = "buyAgain";
    public static final String EXTRA_OPEN_ORDER_DETAIL = "extra_open_order_detail";
    /**
     * Also the region sentinel: the three region fields start at this value, and onSelect compares
     * the chosen province with it to show the nationwide label.
     */
    private static final String KEY_COUNTRY = "全国";
    private static final String KEY_PRESCRIPTION_ID = "prescriptionId";
    private static final String KEY_PRESCRIPTION_ORDER_ID = "prescriptionOrderId";
    private static final String KEY_DELIVERY = "delivery";
    private static final String KEY_ADDRESS_ID = "address";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOTAL_MONEY = "total_money";
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_drugstore)
    RecyclerView rvDrugstore;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.rl_city_info)
    RelativeLayout rlCityInfo;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_city_line)
    View viewCityLine;
    /**
     * The int extras default to -1 in initData when missing, and initData closes the screen in
     * that case.
     */
    private int prescriptionId;
    private int prescriptionOrderId;
    private String mProvince = KEY_COUNTRY;
    private String mCity = KEY_COUNTRY;
    private String mArea = KEY_COUNTRY;
    private boolean openOrderDetail;
    private DrugstoreAdapter drugstoreAdapter;
    private DialogMultilineContentTips mOfflineDialog;
    private DialogMultilineContentTips mOnlineDialog;
    /**
     * The store shown in the latest confirmation dialog. The dialog lambdas read this field when
     * confirm is pressed, so a reused dialog submits the store checked most recently, not the one
     * from when it was built.
     */
    private ResDrugstoreBean.DataBean mCheckedStore;
    private DialogDrugsStoreRegionPicker dialogRegionPicker;
    private int addressId;
    private String phoneNumber;
    private String totalMoney;
    private int delivery;
    private boolean buyAgain;
    /**
     * Filled by the first city-list response; later openings of the picker reuse it without a new
     * request.
     */
    private List<ResCityListBean.DataBean> mCityList;

    /**
     * Only clicks on the check box count; clicks on other child views of a row are ignored.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cb_check) {
            updateCheckBok(position);
        }
    }

    /**
     * Takes the first checked store; updateCheckBok keeps at most one checked, so that is the only
     * one.
     */
    private void checkStore() {
        ResDrugstoreBean.DataBean data = null;
        for (ResDrugstoreBean.DataBean dataBean : drugstoreAdapter.getData()) {
            if (dataBean.isCheck()) {
                data = dataBean;
                break;
            }
        }
        if (data != null) {
            // Any delivery code other than ONLINE, including an unknown one, gets the pick-up
            // dialog.
            if (delivery == Mapping.DeliverType.ONLINE.getCode()) {
                displayOnlineTipsDialog(data);
            } else {
                // 到店自取
                displayOfflineTipsDialog(data);
            }


        } else {
            showToast("请选择药店");
        }
    }

    private void displayOfflineTipsDialog(ResDrugstoreBean.DataBean data) {
        String content = "药店接单后，您需进行付款，即可获取取药二维码。";
        String title = "提交申请后请留意药店接单信息并付款";
        mCheckedStore = data;
        // The dialog is built once with fixed text; later calls only show it again.
        if (mOfflineDialog == null) {
            mOfflineDialog = new DialogMultilineContentTips(this, content, title, () -> confirmOfflineOrder(mCheckedStore));

        }
        mOfflineDialog.show();
    }

    private void displayOnlineTipsDialog(ResDrugstoreBean.DataBean data) {
        String content = "药店接单后，您需进行付款，药店即会安排物流进行配送。";
        String title = "提交申请后请留意药店接单信息并付款";
        mCheckedStore = data;
        if (mOnlineDialog == null) {
            mOnlineDialog = new DialogMultilineContentTips(this, content, title, () -> confirmOnlineOrder(mCheckedStore));
        }

        mOnlineDialog.show();
    }

    private void displayRegionPicker(List<ResCityListBean.DataBean> cityList) {
        // Submit is hidden while the picker is up; both listener callbacks make it visible again.
        // The listener is registered only when the picker is first created.
        btnSubmit.setVisibility(View.GONE);
        if (dialogRegionPicker == null) {
            dialogRegionPicker = new DialogDrugsStoreRegionPicker();
            dialogRegionPicker.setOnAddressSelecteListener(new DialogDrugsStoreRegionPicker.OnAddressSelectListener() {
                @Override
                public void onCancel() {
                    btnSubmit.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSelect(String province, String city, String area) {
                    mProvince = province;
                    mCity = city;
                    mArea = area;
                    if (KEY_COUNTRY.equals(province)) {
                        tvArea.setText("当前: 全国");
                    } else {
                        tvArea.setText("当前: " + province + city + area);
                    }


                    // Reloads the list for the newly chosen region with the same delivery type.
                    presenter.refresh(province, city, area, delivery);
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            });
        }
        dialogRegionPicker.showPickerView(this, rlRoot, cityList);
    }


    @Override
    public void displayCityList(List<ResCityListBean.DataBean> cityList) {
        hideLoadingTextDialog();
        mCityList = cityList;
        displayRegionPicker(cityList);
    }

    private void generatePurchase(ResDrugstoreBean.DataBean bean) {
        // 请求接口
        ReqPrescriptionOrders reqPrescriptionOrders = new ReqPrescriptionOrders();
        // For a repeat purchase the prescription order id goes in the prescription id slot; for
        // example, buyAgain true with prescriptionOrderId 42 sends prescription_id 42.
        reqPrescriptionOrders.setPrescription_id(buyAgain ? prescriptionOrderId : prescriptionId);
        reqPrescriptionOrders.setDelivery_method(delivery);
        reqPrescriptionOrders.setPharmacy_id(bean.getId());
        reqPrescriptionOrders.setDelivery_address_id(addressId);
        reqPrescriptionOrders.setPhone_num(phoneNumber);
        reqPrescriptionOrders.setOrder_drug_fee(totalMoney);
        presenter.httpGeneratePurchasePrescriptionOrders(reqPrescriptionOrders, buyAgain, openOrderDetail);
    }

    /**
     * Every int passed here must differ from -1, or initData shows an error toast and finishes the
     * screen.
     */
    public static void launcher(Context context, int prescriptionId, int delivery, int addressId, String phone, boolean buyAgain, int prescriptionOrderId, boolean openOrderDetail, String totalMoney) {
        Intent intent = new Intent(context, ChooseDrugstoreActivity.class);
        intent.putExtra(KEY_PRESCRIPTION_ID, prescriptionId);
        intent.putExtra(KEY_PRESCRIPTION_ORDER_ID,prescriptionOrderId);
        intent.putExtra(EXTRA_OPEN_ORDER_DETAIL,openOrderDetail);
        intent.putExtra(KEY_DELIVERY, delivery);
        intent.putExtra(KEY_ADDRESS_ID, addressId);
        intent.putExtra(EXTRA_BUY_AGAIN, buyAgain);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_TOTAL_MONEY, totalMoney);

        context.startActivity(intent);
    }

    private void confirmOfflineOrder(ResDrugstoreBean.DataBean data) {

        generatePurchase(data);
    }


    private void confirmOnlineOrder(ResDrugstoreBean.DataBean data) {
        // 请求接口
        generatePurchase(data);
    }

    /**
     * Tapping the checked row unchecks only that row. Tapping another row clears all rows, checks
     * it and redraws the whole list, because the old check could be on any row. Example: row 1
     * checked, tap row 3, then row 1 is cleared and row 3 is checked.
     */
    private void updateCheckBok(int position) {
        ResDrugstoreBean.DataBean dataBean = drugstoreAdapter.getData().get(position);
        if (dataBean.isCheck()) {
            dataBean.setCheck(false);
            drugstoreAdapter.notifyItemChanged(position);
        } else {
            for (ResDrugstoreBean.DataBean itemDataBean : drugstoreAdapter.getData()) {
                itemDataBean.setCheck(false);
            }
            dataBean.setCheck(true);
            drugstoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择药店");
        tvArea.setText("当前: 全国");
        drugstoreAdapter = new DrugstoreAdapter();
        rvDrugstore.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewVerticalDivider recyclerViewVerticalDivider = new RecyclerViewVerticalDivider(this);
        recyclerViewVerticalDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        rvDrugstore.addItemDecoration(recyclerViewVerticalDivider);
        rvDrugstore.setAdapter(drugstoreAdapter);
        // Load-more stays off while the list does not fill the screen.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> refreshDrugstores(refreshLayout));
        srLayout.setOnLoadMoreListener(refreshLayout -> loadMoreDrugstores(refreshLayout));
        drugstoreAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        drugstoreAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
    }

    private void refreshDrugstores(RefreshLayout refreshLayout) {
        presenter.refresh(mProvince, mCity, mArea, delivery);
    }

    private void loadMoreDrugstores(RefreshLayout refreshLayout) {
        presenter.loadMore(mProvince, mCity, mArea, delivery);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        updateCheckBok(position);
    }

    @Override
    protected void initData(Intent intent) {
        openOrderDetail = getIntent().getBooleanExtra(EXTRA_OPEN_ORDER_DETAIL,false);
        buyAgain = intent.getBooleanExtra(EXTRA_BUY_AGAIN, false);
        prescriptionId = intent.getIntExtra(KEY_PRESCRIPTION_ID, -1);
        prescriptionOrderId = intent.getIntExtra(KEY_PRESCRIPTION_ORDER_ID,-1);
        delivery = intent.getIntExtra(KEY_DELIVERY, -1);
        addressId = intent.getIntExtra(KEY_ADDRESS_ID, -1);
        phoneNumber = intent.getStringExtra(KEY_PHONE);
        totalMoney = intent.getStringExtra(KEY_TOTAL_MONEY);
        // All four ids must be present; phone and total money are not checked here.
        if (-1 != prescriptionId && -1 != delivery && -1 != addressId&&-1!=prescriptionOrderId) {
            // 获取药店列表信息
            presenter.refresh("", "", "", delivery);

        } else {
            showToast("id错误");
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit, R.id.iv_back, R.id.tv_choose_city})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // 选择药店
                checkStore();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_city:
                // 选择城市
                if (dialogRegionPicker == null) {

                    presenter.httpGetCityList(delivery);
                } else {
                    displayRegionPicker(mCityList);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected ChooseDrugstorePresenter createPresenter() {
        return new ChooseDrugstorePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_drugstore;
    }

    @Override
    public void setData(List<ResDrugstoreBean.DataBean> dataList, int page, int totalPage) {
        // Page 1 replaces the list and scrolls to the top; any other page is appended.
        if (page == 1) {
            srLayout.finishRefresh();
            drugstoreAdapter.replaceData(dataList);
            if (dataList.size() > 0) {
                rvDrugstore.scrollToPosition(0);
            }
        } else {
            srLayout.finishLoadMore();
            drugstoreAdapter.addData(dataList);
        }
        // With totalPage 3, pages 1 and 2 reset the no-more-data state so load-more stays active,
        // and page 3 disables it.
        if (page == totalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Clears both the adapter's load-more state and the refresh layout's footer, so neither
        // stays in loading.
        drugstoreAdapter.loadMoreFail();
        srLayout.finishLoadMore();
    }

    @Override
    public void setRefreshDone() {
        srLayout.finishRefresh();
    }

    @Override
    public void showPriceChangeDialog() {
        new DialogConfirm.Builder()
                .content("订单价格发生变化，请重新下单")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Only the positive button returns RESULT_OK and closes the screen; the
                        // negative button just closes the dialog.
                        ChooseDrugstoreActivity.this.getActivity().setResult(Activity.RESULT_OK);
                        ChooseDrugstoreActivity.this.getActivity().finish();
                    }
                }).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }


}
