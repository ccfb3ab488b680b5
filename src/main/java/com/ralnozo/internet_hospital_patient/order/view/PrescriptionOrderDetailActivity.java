/*
 * Shows one prescription order's details and lets the patient act on it according to its status.
 * initData reads the order id from the intent and asks the presenter to load it; setData and
 * showErrorView are this screen's side of the contract. setData stores the order in the shared
 * data field, then fills status, address, drug list, fee and time rows, and bottom buttons, in
 * that order. Bottom-button clicks are dispatched on the button's visible text, so the labels
 * written in setBottomBarButton must match the strings in onClick exactly. For offline pickup
 * orders awaiting collection, a QR code is built on a background thread and shown instead of the
 * bottom bar.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.event.PrescriptionBuyAgain;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.order.adapter.OrderChineseMedicineAdapter;
import com.ralnozo.internet_hospital_patient.order.adapter.OrderWesternMedicineAdapter;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderDetailContract;
import com.ralnozo.internet_hospital_patient.order.presenter.PrescriptionOrderDetailPresenter;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.base.BaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方单订单详情
 */
public class PrescriptionOrderDetailActivity extends MVPActivityImpl<PrescriptionOrderDetailContract.Presenter> implements PrescriptionOrderDetailContract.View {
	/**
	 * Template for the QR code payload, filled by String.format in createQRCode; a prescription
	 * order id of 57 gives {"id":"57"}.
	 */
	private static final String KEY_URL = "{\"id\":\"%s\"}";
	@BindView(R.id.bottomBar)
	ConstraintLayout bottomBar;
	@BindView(R.id.layout_error)
	ViewGroup errorView;
	@BindView(R.id.content_view)
	ViewGroup contentView;
	@BindView(R.id.iv_status)
	ImageView ivStatus;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_refuse_reason)
	TextView tvRefuseReason;
	@BindView(R.id.tv_address_default)
	RoundCornerTextView tvAddressDefault;
	@BindView(R.id.tv_hospital_name)
	TextView tvHospitalName;
	@BindView(R.id.tv_hospital_address)
	TextView tvHospitalAddress;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.rl_quantity_use)
	RelativeLayout rlQuantityUse;
	@BindView(R.id.tv_label_quantity_use)
	TextView tvLabelQuantityUse;
	@BindView(R.id.tv_quantity_use)
	TextView tvQuantityUse;
	@BindView(R.id.divider_quantity_use)
	View dividerQuantityUse;
	@BindView(R.id.tv_label_total_money)
	TextView tvLabelTotalMoney;
	@BindView(R.id.tv_total_money)
	TextView tvTotalMoney;
	@BindView(R.id.rl_total_money)
	RelativeLayout rlTotalMoney;
	@BindView(R.id.tv_label_drug_money)
	TextView tvLabelDrugMoney;
	@BindView(R.id.tv_drug_money)
	TextView tvDrugMoney;
	@BindView(R.id.rl_drug_money)
	RelativeLayout rlDrugMoney;
	@BindView(R.id.divider_drug_money)
	View dividerDrugMoney;
	@BindView(R.id.tv_label_deliver_money)
	TextView tvLabelDeliverMoney;
	@BindView(R.id.tv_deliver_money)
	TextView tvDeliverMoney;
	@BindView(R.id.rl_deliver_money)
	RelativeLayout rlDeliverMoney;
	@BindView(R.id.divider_deliver_money)
	View dividerDeliverMoney;
	@BindView(R.id.tv_label_order_no)
	TextView tvLabelOrderNo;
	@BindView(R.id.tv_order_no)
	TextView tvOrderNo;
	@BindView(R.id.rl_order_no)
	RelativeLayout rlOrderNo;
	@BindView(R.id.divider_order_no)
	View dividerOrderNo;
	@BindView(R.id.tv_label_order_time)
	TextView tvLabelOrderTime;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.rl_order_time)
	RelativeLayout rlOrderTime;
	@BindView(R.id.divider_order_time)
	View dividerOrderTime;
	@BindView(R.id.tv_label_order_pay_time)
	TextView tvLabelOrderPayTime;
	@BindView(R.id.tv_order_pay_time)
	TextView tvOrderPayTime;
	@BindView(R.id.rl_order_pay_time)
	RelativeLayout rlOrderPayTime;
	@BindView(R.id.divider_order_pay_time)
	View dividerOrderPayTime;
	@BindView(R.id.tv_label_order_refuse_time)
	TextView tvLabelOrderRefuseTime;
	@BindView(R.id.tv_order_refuse_time)
	TextView tvOrderRefuseTime;
	@BindView(R.id.rl_order_refuse_time)
	RelativeLayout rlOrderRefuseTime;
	@BindView(R.id.tv_label_order_cancel_time)
	TextView tvLabelOrderCancelTime;
	@BindView(R.id.tv_order_cancel_time)
	TextView tvOrderCancelTime;
	@BindView(R.id.rl_order_cancel_time)
	RelativeLayout rlOrderCancelTime;



	@BindView(R.id.btn_left)
	TextView btnLeft;
	@BindView(R.id.btn_right)
	TextView btnRight;
	@BindView(R.id.rl_code)
	RelativeLayout rlCode;
	@BindView(R.id.tv_qr_code)
	ImageView tvQrCode;
	/**
	 * Holds the running QR code subscription so onDestroy can dispose it.
	 */
	private DisposableObserver subscribe;
	/**
	 * Intent extra key read in initData and written by showRepeatDialog when it opens another
	 * order.
	 */
	public static final String EXTRA_ORDER_ID = "extra_order_id";
	/**
	 * Id of the order on screen; the retry button reloads it and onPrescriptionBuyAgain replaces
	 * it.
	 */
	private int orderId;

	/**
	 * Last order passed to setData, null until the first load succeeds; the buy-again click checks
	 * for null, and createQRCode reads it without a check because it runs only from setData after
	 * assignment.
	 */
	ResPrescriptionOrderDetailBean.DataBean data;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_prescription_order_detail;
	}

	@Override
	protected PrescriptionOrderDetailContract.Presenter createPresenter() {
		return new PrescriptionOrderDetailPresenter();
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected void initView() {
		super.initView();
		setToolbarTitle("订单详情");
		// One vertical list of drugs, separated by the gray divider drawable, with nested
		// scrolling and the overscroll glow turned off.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
		recyclerView.addItemDecoration(itemDecoration);
	}

	@Override
	protected void initData(Intent intent) {
		super.initData(intent);
		// A missing extra yields 0, which the check below rejects together with negative ids, so
		// the presenter is never asked to load an invalid order.
		orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
		if (orderId <= 0) {
			showToast("参数错误，订单ID不能为空");
			finish();
			return;
		}
		presenter.loadDetailById(orderId);
	}

	@OnClick({R.id.iv_back, R.id.btn_retry, R.id.btn_left, R.id.btn_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.btn_retry:
				presenter.loadDetailById(orderId);
				break;
			case R.id.btn_left:
			case R.id.btn_right: {
				// Chooses the action by the button's current label rather than by its id, because
				// either button can carry different actions depending on the order status; any
				// unlisted label does nothing. "付 款" contains a space and must match the text set
				// in setBottomBarButton.
				String text = ((TextView) view).getText().toString();
				switch (text) {
					case "取消订单": {
						// Cancelling needs confirmation: presenter.cancelOrder runs only from the
						// dialog's right (confirm) button.
						new DialogConfirm.Builder()
								.content("确认取消该订单？")
								.negativeMenuText("取消")
								.positiveMenuText("确认")
								.callback(new BaseDialogFragment.BaseDialogCallback() {
									@Override
									public void buttonRight(View view) {
										super.buttonRight(view);
										presenter.cancelOrder();
									}
								}).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
					}
					break;
					case "确认收货":
						// Confirming receipt likewise runs presenter.confirmOrder only after the
						// user confirms.
						new DialogConfirm.Builder()
								.content("确认收货？")
								.negativeMenuText("取消")
								.positiveMenuText("确认")
								.callback(new BaseDialogFragment.BaseDialogCallback() {
									@Override
									public void buttonRight(View view) {
										super.buttonRight(view);
										presenter.confirmOrder();
									}
								}).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
						break;
					case "查看物流":
						presenter.jumpToLogistic();
						break;
					case "付 款":
						presenter.pay();
						break;
					case "再次购买":
						// Buy again needs a loaded order; it opens the medicine screen with the
						// prescription id and this order's prescription order id.
						if (data != null)
							ConPrescriptionMedicineActivity.launcher(getContext(), data.getPrescription_id(), true, data.getPrescription_order_id(), false);
						break;

				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds every @BindView field and @OnClick handler to this activity's views.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a QR code job that is still running so its callbacks do not touch views after the
		// activity is destroyed.
		if (subscribe != null && !subscribe.isDisposed())
			subscribe.dispose();
	}

	@Override
	public void setData(ResPrescriptionOrderDetailBean.DataBean dataBean) {
		// Swaps the error view for the content before filling it, undoing an earlier
		// showErrorView.
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		// Must be stored before the section fillers run: setBottomBarButton may call createQRCode,
		// which formats its payload from this field.
		this.data = dataBean;
		setStatus(dataBean);
		setAddress(dataBean);
		setMedicineInfo(dataBean);
		setOrderInfo(dataBean);
		setBottomBarButton(dataBean);
	}


	@Override
	public void showPriceChangeDialog() {
		// Confirming closes this screen and returns RESULT_OK to whoever started it; cancelling
		// only dismisses the dialog.
		new DialogConfirm.Builder()
				.content("订单价格发生变化，请重新下单")
				.negativeMenuText("取消")
				.positiveMenuText("确认")
				.callback(new BaseDialogFragment.BaseDialogCallback() {
					@Override
					public void buttonRight(View view) {
						super.buttonRight(view);
						setResult(Activity.RESULT_OK);
						finish();
					}
				}).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
	}

	@Override
	public void showRepeatDialog(int orderId) {
		// The parameter orderId shadows the field and names the order already in progress, not the
		// one on screen.
		new DialogConfirm.Builder()
				.content("存在进行中订单\n请勿重复")
				.negativeMenuText("取消")
				.positiveMenuText("查看")
				.callback(new BaseDialogFragment.BaseDialogCallback() {
					@Override
					public void buttonRight(View view) {
						super.buttonRight(view);
						// Confirming opens a new instance of this screen for that in-progress
						// order, then finishes the current one so only that instance stays on the
						// back stack.
						Intent intent = new Intent(getActivity(), PrescriptionOrderDetailActivity.class);
						intent.putExtra(EXTRA_ORDER_ID, orderId);
						startActivity(intent);
						PrescriptionOrderDetailActivity.this.finish();
					}
				}).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
	}

	@Override
	public void showErrorView() {
		// Hides the bottom bar too, so no order action can be taken while nothing is loaded.
		contentView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.GONE);
	}

	private void createQRCode() {
		// Encodes the payload as a 480 by 480 bitmap on the io scheduler and delivers it on the
		// main thread. On success the code panel, hidden earlier by setBottomBarButton, becomes
		// visible; on failure only a toast appears and the panel stays hidden.
		subscribe = Observable.just(String.format(KEY_URL, data.getPrescription_order_id()))
				.map(text -> CodeUtils.createImage(text, 480, 480, null))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<Bitmap>() {
					@Override
					public void onError(Throwable e) {
						showToast("生成取药二维码失败,请重试");
					}

					@Override
					public void onNext(Bitmap bitmap) {
						rlCode.setVisibility(View.VISIBLE);
						tvQrCode.setImageBitmap(bitmap);
					}

					@Override
					public void onComplete() {
					}
				});
	}


	/**
	 * Maps status and delivery method to the bottom buttons. Unpaid: cancel and pay. Awaiting
	 * pickup or in delivery, online: logistics and confirm receipt; offline: QR code with no bar.
	 * Completed online: logistics only. Cancelled or refused: buy again. Awaiting acceptance:
	 * cancel on the right. Anything else, including completed offline, hides the bar.
	 */
	private void setBottomBarButton(ResPrescriptionOrderDetailBean.DataBean dataBean) {
		// Visibilities persist across reloads, so the bar is shown and the code panel hidden
		// first, and each branch then sets only what it needs.
		bottomBar.setVisibility(View.VISIBLE);
		rlCode.setVisibility(View.GONE);
		if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_PAY.getCode()) {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText("取消订单");
			btnLeft.setBackgroundResource(R.drawable.shape_cancel_round_corner);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText("付 款");
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_TAKE.getCode() || dataBean.getStatus() == Mapping.PrescriptionOrderStatus.DELIVER_GOODS.getCode()) {
			//待取药、送货中
			if (dataBean.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode()) {
				//线上
				btnLeft.setVisibility(View.VISIBLE);
				btnLeft.setText("查看物流");
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText("确认收货");
			} else {
				//线下
				createQRCode();
				// Offline orders are collected with the QR code, so the bar is hidden even though
				// the code appears later, asynchronously.
				bottomBar.setVisibility(View.GONE);
			}
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.COMPLETED.getCode() && dataBean.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode()) {
			//已完成
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText("查看物流");
			btnRight.setVisibility(View.GONE);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.CANCELED.getCode() || dataBean.getStatus() == Mapping.PrescriptionOrderStatus.REFUSE.getCode()) {
			//已取消、已拒绝
			btnLeft.setVisibility(View.GONE);
			btnRight.setText("再次购买");
			btnRight.setVisibility(View.VISIBLE);
		} else if(dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAITING_FOR_ORDERS.getCode()){
			//待接单
			btnLeft.setVisibility(View.GONE);
			btnRight.setText("取消订单");
			btnRight.setVisibility(View.VISIBLE);
		}else {
			btnLeft.setVisibility(View.GONE);
			btnRight.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
		}
	}

	private void setOrderInfo(ResPrescriptionOrderDetailBean.DataBean dataBean) {
		// Fees are shown as the returned value with a ￥ prefix; the total is also drawn in fake
		// bold.
		tvTotalMoney.setText("￥" + dataBean.getTotal_fee());
		tvTotalMoney.getPaint().setFakeBoldText(true);
		tvDrugMoney.setText("￥" + dataBean.getDrugs_fee());
		tvDeliverMoney.setText("￥" + dataBean.getDelivery_fee());
		tvOrderNo.setText(dataBean.getOrder_no());
		tvOrderTime.setText(dataBean.getCreate_time());
		tvOrderPayTime.setText(dataBean.getPayment_time());
		tvOrderCancelTime.setText(dataBean.getCancel_time());
		// The refuse-time value starts hidden; only the REFUSE branch at the end shows it again.
		tvOrderRefuseTime.setVisibility(View.GONE);

		int type = dataBean.getPrescription_category();
		if (dataBean.getDrugs() != null && dataBean.getDrugs().size() > 0) {
			// Only the first drug's usage text is shown, as the quantity-and-use value for the
			// whole order.
			String value = dataBean.getDrugs().get(0).getUsage_format();
			tvQuantityUse.setText(value);
		}

		// Herbal orders show the quantity-and-use and drug-fee rows, and show delivery fee and
		// total only when delivered online. Other orders hide those two rows and always show the
		// total, adding the delivery fee only online. For example, an offline non-herbal order
		// shows just the total among the money rows.
		if (type == Mapping.PrescriptionCategory.CHINESE_MEDICINE.getCode()) {
			//中草药处方单
			rlTotalMoney.setVisibility(View.VISIBLE);
			rlQuantityUse.setVisibility(View.VISIBLE);
			dividerQuantityUse.setVisibility(View.VISIBLE);
			rlDrugMoney.setVisibility(View.VISIBLE);
			dividerDrugMoney.setVisibility(View.VISIBLE);
			if (dataBean.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode()) {
				rlDeliverMoney.setVisibility(View.VISIBLE);
				rlTotalMoney.setVisibility(View.VISIBLE);
				dividerDeliverMoney.setVisibility(View.VISIBLE);
			} else {
				rlDeliverMoney.setVisibility(View.GONE);
				rlTotalMoney.setVisibility(View.GONE);
				dividerDeliverMoney.setVisibility(View.GONE);
			}
		} else {
			//成药处方单
			rlTotalMoney.setVisibility(View.GONE);
			rlQuantityUse.setVisibility(View.GONE);
			dividerQuantityUse.setVisibility(View.GONE);
			rlDrugMoney.setVisibility(View.GONE);
			dividerDrugMoney.setVisibility(View.GONE);
			if (dataBean.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode()) {
				rlDeliverMoney.setVisibility(View.VISIBLE);
				rlTotalMoney.setVisibility(View.VISIBLE);
				dividerDeliverMoney.setVisibility(View.VISIBLE);
			} else {
				rlDeliverMoney.setVisibility(View.GONE);
				rlTotalMoney.setVisibility(View.VISIBLE);
				dividerDeliverMoney.setVisibility(View.GONE);
			}
		}

		// Unpaid, cancelled and awaiting-acceptance orders have no payment time, so that row is
		// hidden; every other status shows it, until the REFUSE check below hides it again.
		if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_PAY.getCode() ||
				dataBean.getStatus() == Mapping.PrescriptionOrderStatus.CANCELED.getCode()
				|| dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAITING_FOR_ORDERS.getCode()) {
			rlOrderPayTime.setVisibility(View.GONE);
			dividerOrderPayTime.setVisibility(View.GONE);
			rlOrderRefuseTime.setVisibility(View.GONE);
		} else {
			rlOrderPayTime.setVisibility(View.VISIBLE);
			dividerOrderPayTime.setVisibility(View.VISIBLE);
		}

		// The cancel-time row appears only for cancelled orders.
		if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.CANCELED.getCode()) {
			rlOrderCancelTime.setVisibility(View.VISIBLE);
		} else {
			rlOrderCancelTime.setVisibility(View.GONE);
		}

		// Runs last so that, for refused orders, it overrides the pay-time visibility set above;
		// the refuse time comes from the order's update time.
		if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.REFUSE.getCode()) {
			rlOrderRefuseTime.setVisibility(View.VISIBLE);
			rlOrderPayTime.setVisibility(View.GONE);
			dividerOrderPayTime.setVisibility(View.GONE);
			tvOrderRefuseTime.setText(dataBean.getUpdate_time());
			tvOrderRefuseTime.setVisibility(View.VISIBLE);
		} else {
			rlOrderRefuseTime.setVisibility(View.GONE);
		}
	}


	private void setStatus(ResPrescriptionOrderDetailBean.DataBean dataBean) {
		// Hidden first so a refusal reason from an earlier load does not remain; only the REFUSE
		// branch shows it.
		tvRefuseReason.setVisibility(View.GONE);
		if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_PAY.getCode()) {
			tvStatus.setText("待付款");
			ivStatus.setImageResource(R.mipmap.icon_order_unpaid);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.COMPLETED.getCode()) {
			tvStatus.setText("已完成");
			ivStatus.setImageResource(R.mipmap.icon_order_finished);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_TAKE.getCode()) {
			tvStatus.setText("待取药");
			ivStatus.setImageResource(R.mipmap.icon_order_await);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.CANCELED.getCode()) {
			tvStatus.setText("已取消");
			ivStatus.setImageResource(R.mipmap.icon_order_cancel);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.REFUNDED.getCode()) {
			//已退款
			tvStatus.setText("已退款");
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.REFUNDED.getCode()) {
			tvStatus.setText("退款中");
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.WAITING_FOR_ORDERS.getCode()) {
			tvStatus.setText("待接单");
			ivStatus.setImageResource(R.mipmap.icon_order_waitinglist);
		} else if (dataBean.getStatus() == Mapping.PrescriptionOrderStatus.REFUSE.getCode()) {
			tvStatus.setText("已拒绝");
			tvRefuseReason.setVisibility(View.VISIBLE);
			tvRefuseReason.setText(dataBean.getRefuse_reason());
			ivStatus.setImageResource(R.mipmap.icon_order_refuse);
		}
		else {
			// Statuses without a local label fall back to the display text supplied with the
			// order.
			tvStatus.setText(dataBean.getStatus_show());
		}
	}


	private void setAddress(ResPrescriptionOrderDetailBean.DataBean data) {
		// Online orders show the recipient's name and phone on the first line and province, city,
		// district and street joined without separators on the second, with the default tag only
		// for the default address. Offline orders show the pickup site instead.
		if (data.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode()) {
			//线上配送
			ResPrescriptionOrderDetailBean.DataBean.DeliveryAddressBean deliveryAddress = data.getDelivery_address();
			if (deliveryAddress != null) {
				tvAddressDefault.setVisibility(deliveryAddress.isIs_default() ? View.VISIBLE : View.GONE);
				tvHospitalName.setText(deliveryAddress.getConsignee() + " " + deliveryAddress.getPhone_num());
				tvHospitalAddress.setText(deliveryAddress.getProvince() + deliveryAddress.getCity() + deliveryAddress.getDistrict() + deliveryAddress.getAddress());
			} else {
				// When the address object is missing, a toast is shown and the address texts keep
				// their previous content.
				showToast("线上地址没有返回");
			}
		} else {
			//线下取药点配送
			tvAddressDefault.setVisibility(View.GONE);
			ResPrescriptionOrderDetailBean.DataBean.DrugWithdralSiteBean drugWithdralSite = data.getDrug_withdral_site();
			if (drugWithdralSite != null) {
				tvHospitalName.setText("取药点：" + drugWithdralSite.getSite());
				tvHospitalAddress.setText(drugWithdralSite.getAddress());
			} else {
				showToast("线下药店地址没有返回");
			}
		}
	}

	private void setMedicineInfo(ResPrescriptionOrderDetailBean.DataBean dataBean) {
		// Converts the order's drug list into the preview drug bean type the adapters accept by
		// serializing it to JSON and parsing it back, so fields carry over only where their JSON
		// names match.
		List<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean> drugsBeans = JSON.parseArray(JSON.toJSONString(dataBean.getDrugs()), ResPrescriptionPreviewDetailBean.DataBean.DrugsBean.class);
		// Herbal prescriptions use the Chinese medicine adapter; every other category uses the
		// Western medicine adapter.
		if (dataBean.getPrescription_category() == Mapping.PrescriptionCategory.CHINESE_MEDICINE.getCode()) {
			recyclerView.setAdapter(new OrderChineseMedicineAdapter(this, drugsBeans));
		} else {
			recyclerView.setAdapter(new OrderWesternMedicineAdapter(this, drugsBeans));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPrescriptionBuyAgain(PrescriptionBuyAgain event) {
		// Switches this screen to the order id carried by the event and reloads it, so later
		// retries also load that order.
		orderId = event.getPrescriptionOrderId();
		presenter.loadDetailById(orderId);
	}

}
