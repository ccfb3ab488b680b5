/*
 * Shows the order confirmation for a question consultation and hands the order to payment.
 * initData reads the request from the intent, shows its question text and passes the request to
 * the presenter. The presenter then calls back setPatientInfo, setPrice and enablePay. The pay
 * button stays disabled until enablePay runs; tapping it calls presenter.submitOrder. On success,
 * onSubmitSucceed opens PayActivity using the price stored by setPrice. On a price change,
 * showPriceChangeDialog sends the user back to place the order again.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.ConfirmationQuestionConsultationContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.ConfirmationQuestionConsultationPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.util.CheckDoubleClick;
import com.ralnozo.internet_hospital_patient.common.util.FontSizeUtils;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;

/**
 * <p>订单确认--问题咨询</p>
 *
 */
public class ConfirmationQuestionConsultationActivity extends MVPActivityImpl<ConfirmationQuestionConsultationPresenter>
        implements ConfirmationQuestionConsultationContract.View {


    /**
     * Key of the Parcelable request extra read in initData. If the extra is missing, reqData is
     * null and getQuestion throws a NullPointerException.
     */
    public static final String EXTRA_TABLE_DATA = "extra_table_data";
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_id_card_no)
    TextView tvPatientIdCardNo;
    @BindView(R.id.tv_patient_age_gender)
    TextView tvPatientAgeGender;
    @BindView(R.id.tv_disease_description)
    TextView tvDiseaseDescription;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Holds the last value given to setPrice; it stays null until then. onSubmitSucceed forwards
     * it to PayActivity as the amount.
     */
    private String price;

    @Override
    public void enablePay() {
        // This is the only place the pay button is turned back on, so the presenter decides when
        // an order may be submitted.
        btnPay.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmation_question_consultation;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单确认");
        tvOrderType.setText("问题咨询");
        // Keeps the button off until the presenter calls enablePay, so submitOrder cannot run
        // before the patient and price data are loaded.
        btnPay.setEnabled(false);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        ReqInitiateQuestionBean reqData = intent.getParcelableExtra(EXTRA_TABLE_DATA);
        tvDiseaseDescription.setText(reqData.getQuestion());
        // The presenter gets the whole request bean, and all further screen updates arrive through
        // the View callbacks.
        presenter.loadNecData(reqData);
    }

    @Override
    protected ConfirmationQuestionConsultationPresenter createPresenter() {
        return new ConfirmationQuestionConsultationPresenter();
    }

    @Override
    public void onSubmitSucceed(int orderId) {
        // The result is set before finish so the screen that opened this one receives RESULT_OK,
        // even though the user continues in PayActivity.
        setResult(RESULT_OK);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("extra_pay_money", price);
        intent.putExtra("extra_order_id", orderId);
        // Tells PayActivity which kind of order the id refers to, using the code from
        // Mapping.PayType.
        intent.putExtra("extra_order_type", Mapping.PayType.ADVISORY_PLATFORM.getCode());
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        // A fast second tap is dropped for both the back icon and the pay button, so a double tap
        // cannot submit the order twice.
        if (CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                // 提交信息
                presenter.submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPatientInfo(ResPatientListBean.DataBean bean) {
        tvPatientIdCardNo.setText(bean.getPatient_id_card());
        tvPatientName.setText(bean.getName());
        // Gender and age are joined with three spaces: for example, a gender text "M" and age 30
        // give "M   30".
        tvPatientAgeGender.setText(bean.getGender_show() + "   " + bean.getAge());
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
        // For a price "12.50", the money row reads "12.50元". tvTotal is given "￥12.50" along with
        // the split mark "." and the sizes 20 and 13.
        tvOrderMoney.setText(price + "元");
        FontSizeUtils.setSubsection("￥" + price, ".", tvTotal, 20, 13);
    }

    @Override
    public void showPriceChangeDialog() {
        // Only the right (confirm) button is handled: it returns RESULT_OK to the caller and
        // closes this screen so the order can be placed again.
        new DialogConfirm.Builder()
                .content("订单价格发生变化，请重新下单")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        ConfirmationQuestionConsultationActivity.this.setResult(RESULT_OK);
                        ConfirmationQuestionConsultationActivity.this.finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }
}
