/*
 * Shows the purchase screen for the drugs of one prescription and hands the chosen delivery option
 * on to drugstore selection. initData reads the launch extras, closes the screen on a missing
 * prescription id, and otherwise asks the presenter to load the preview. setDetailData builds a
 * MedicineDetailView inside the container on the first data and refreshes it afterwards. The
 * delivery radio group switches that view between online and offline and updates the shown total.
 * The pay button passes the prescription, delivery code, address, phone and fee to
 * ChooseDrugstoreActivity, and the screen closes when a SuccessfulPrescriptionSubmission event
 * reaches it.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.event.SuccessfulPrescriptionSubmission;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.order.contract.ConPrescriptionMedicineContract;
import com.ralnozo.internet_hospital_patient.order.presenter.ConPrescriptionMedicinePresenter;
import com.evnonor.framework.base.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConPrescriptionMedicineActivity
    extends MVPActivityImpl<ConPrescriptionMedicineContract.Presenter>
    implements ConPrescriptionMedicineContract.View {

  /**
   * Request codes matched in onActivityResult; both results carry the address under the
   * result_address extra.
   */
  private static final int KEY_CHOOSE_ADDRESS = 200;
  private static final int KEY_ADD_ADDRESS = 201;
  public static final String EXTRA_PRESCRIPTION_ID = "extra_prescription_id";
  public static final String EXTRA_PRESCRIPTION_ORDER_ID = "extra_prescription_order_id";
  public static final String EXTRA_OPEN_ORDER_DETAIL = "extra_open_order_detail";
  public static final String EXTRA_BUY_AGAIN = "buyAgain";
  @BindView(R.id.fl_container)
  FrameLayout flContainer;
  @BindView(R.id.rg_deliver_method)
  RadioGroup rgDeliverMethod;
  @BindView(R.id.rb_deliver_offline)
  RadioButton rbDeliverOffline;
  @BindView(R.id.rb_deliver_online)
  RadioButton rbDeliverOnline;
  @BindView(R.id.tv_total)
  TextView tvTotal;
  private MedicineDetailView detailView;
  private int prescriptionId;
  private boolean openOrderDetail;
  private int orderId;
  private boolean buyAgain;
  private ResPrescriptionPreviewDetailBean.DataBean dataBean;

  /**
   * Every argument travels as an intent extra that initData reads back; a prescriptionId of 0 or
   * less makes the screen close at once.
   */
  public static void launcher(Context context, int prescriptionId, boolean buyAgain, int orderId,
      boolean openOrderDetail) {
    Intent intent = new Intent(context, ConPrescriptionMedicineActivity.class);
    intent.putExtra(EXTRA_PRESCRIPTION_ID, prescriptionId);
    intent.putExtra(EXTRA_PRESCRIPTION_ORDER_ID, orderId);
    intent.putExtra(EXTRA_OPEN_ORDER_DETAIL, openOrderDetail);
    intent.putExtra(EXTRA_BUY_AGAIN, buyAgain);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_con_prescription_medicine;
  }

  @Override
  protected void initView() {
    super.initView();
    setToolbarTitle("购买处方药品");
  }

  @Override
  protected void initData(Intent intent) {
    super.initData(intent);
    // Missing extras fall back to 0 and false, so an absent prescription id lands in the check
    // below.
    prescriptionId = this.getIntent().getIntExtra(EXTRA_PRESCRIPTION_ID, 0);
    orderId = this.getIntent().getIntExtra(EXTRA_PRESCRIPTION_ORDER_ID, 0);
    openOrderDetail = this.getIntent().getBooleanExtra(EXTRA_OPEN_ORDER_DETAIL, false);
    buyAgain = intent.getBooleanExtra(EXTRA_BUY_AGAIN, false);
    // On a bad id the activity finishes before the radio listener is set or any load starts.
    if (prescriptionId <= 0) {
      showToast("参数错误，处方id不能为空");
      finish();
      return;
    }

    //监听配送方式切换
    rgDeliverMethod.setOnCheckedChangeListener(
        (group, checkedId) -> onDeliverMethodChanged(group, checkedId));

    presenter.loadOrderPreviewById(prescriptionId);
  }

  @Override
  protected ConPrescriptionMedicineContract.Presenter createPresenter() {
    return new ConPrescriptionMedicinePresenter();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A picked and a newly added address are applied the same way; an address is also applied when
    // the result code itself equals KEY_CHOOSE_ADDRESS, whatever the request code.
    if (resultCode == RESULT_OK && detailView != null && data != null) {
      if (requestCode == KEY_CHOOSE_ADDRESS) {
        ResAddressListBean.DataBean address = data.getParcelableExtra("result_address");
        detailView.setNewAddress(address);
      } else if (requestCode == KEY_ADD_ADDRESS) {
        ResAddressListBean.DataBean address = data.getParcelableExtra("result_address");
        detailView.setNewAddress(address);
      }
    } else if (resultCode == KEY_CHOOSE_ADDRESS && data != null && detailView != null) {
      ResAddressListBean.DataBean address = data.getParcelableExtra("result_address");
      detailView.setNewAddress(address);
    }
  }

  private String getMedicalFee() {
    return String.format("%.2f",Float.valueOf(dataBean.getDrugs_fee()));
  }

  /**
   * Adds delivery_fee to drugs_fee as floats, then formats the sum with two decimals, e.g. 12.5
   * and 8 give "20.50".
   */
  private String getTotalFee() {
   return String.format("%.2f",(Float.valueOf(dataBean.getDrugs_fee()) + Float.valueOf(dataBean.getDelivery_fee())));
  }

  @Override
  public void setDetailData(ResPrescriptionPreviewDetailBean data) {
    dataBean = data.getData();
    // On the first call the container is empty: online delivery is checked while detailView is
    // still null, so the change listener does nothing and the new view starts in online mode;
    // later calls only refresh the existing view with the current mode.
    if (flContainer.getChildCount() == 0) {
      rgDeliverMethod.check(rbDeliverOnline.getId());
      detailView = new MedicineDetailView(this);
      detailView.setData(dataBean, rbDeliverOnline.isChecked());
      flContainer.addView(detailView);
    } else {
      detailView.setData(dataBean, rbDeliverOnline.isChecked());
    }

    // This total always includes the delivery fee, whichever method is checked.
    tvTotal.setText("¥" + getTotalFee());
  }

  @Override
  public void showRepeatDialog(int orderId) {
    new DialogConfirm.Builder()
        .content("存在进行中订单\n请勿重复")
        .negativeMenuText("取消")
        .positiveMenuText("查看")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            // The positive button opens the detail of the given order and closes this screen.
            super.buttonRight(view);
            Intent intent = new Intent(ConPrescriptionMedicineActivity.this.getActivity(),
                PrescriptionOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            ConPrescriptionMedicineActivity.this.startActivity(intent);
            ConPrescriptionMedicineActivity.this.finish();
          }
        })
        .build()
        .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  protected void onDestroy() {
    if (detailView != null) {
      detailView.destroy();
      detailView = null;
    }
    super.onDestroy();
  }

  /**
   * 监听配货方式切换的事件
   */
  private void onDeliverMethodChanged(RadioGroup radioGroup, int checkedId) {
    // Changes made before setDetailData has built the view are ignored, including the check made
    // while building it.
    if (detailView != null) {
      detailView.switchDeliverType(rbDeliverOnline.isChecked());
      // Online shows the formatted sum, offline shows drugs_fee as stored: fees 12.5 and 8 give
      // ¥20.50 online and ¥12.5 offline.
      tvTotal.setText("¥"+(rbDeliverOnline.isChecked()?getTotalFee():dataBean.getDrugs_fee()));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSuccessfulPrescriptionSubmission(SuccessfulPrescriptionSubmission event) {
    finish();
  }

  @OnClick({R.id.btn_pay, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_pay:
        // Pay does nothing until the preview has loaded and the detail view exists.
        if (detailView == null || dataBean == null) {
          break;
        }
        // Only online delivery needs an address; offline goes straight to drugstore selection.
        if (rbDeliverOnline.isChecked() &&
                detailView.getAddressIsEmpty()) {
          showToast("请选择收货地址");
        } else {
          // The delivery type is passed as its code, and the fee passed is drugs_fee alone,
          // without delivery.
          ChooseDrugstoreActivity.launcher(
              this,
              prescriptionId,
              (rbDeliverOnline.isChecked() ? Mapping.DeliverType.ONLINE : Mapping.DeliverType.OFFLINE).getCode(),
              detailView.getAddressId(),
              detailView.getPhoneNumber(),
              buyAgain,
              orderId,
              openOrderDetail,
              dataBean.getDrugs_fee()
          );
        }
        break;
      case R.id.iv_back:
        this.onBackPressed();
        break;
    }
  }
}
