/*
 * Binds and handles taps for system messages in the other classification, reading every field from
 * a JSON message body parsed with fastjson. The adapter calls convertView to fill the date, title
 * and action text and then an info block that depends on the identify. It calls onItemClick to
 * open a screen picked by the identify. For order-expiry reminders, onItemClick hands the choice
 * to jumpToOrderDetail, which picks the order screen from the body's service_type instead. Each
 * method parses the body again from the item itself, so no parsed data is kept between calls.
 */
package com.ralnozo.internet_hospital_patient.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.QuestionListActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.global.MedicalRecordDetailActivity;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.evnonor.framework.util.DateUtil;

/**
 * Describe: 其他的样式,封装统一
 */
public class OtherActionVH extends AbsTypeMsgViewHolder {
    /**
     * Key under which the list adapter registers this handler; rows whose classification equals
     * this code are drawn and clicked here.
     */
    public static final int TYPE_TAG = Classification.OTHER.getCode();

    public OtherActionVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Uses the same row layout as the reservation handler, so both fill the same view ids.
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    /**
     * Opens the order detail screen that matches the body's service_type and passes order_id as
     * extra_order_id. A service type that matches none of the branches opens nothing. The item is
     * looked up again by position instead of being passed in by the caller.
     */
    private void jumpToOrderDetail(BaseQuickAdapter adapter, int position) {
        ResSystemMsgListBean.DataBean item = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());

        // fastjson's getIntValue gives 0 when the key is absent, so a matching branch then opens
        // its screen with order id 0.
        int orderId = jsonObject.getIntValue("order_id");
        int serviceType = jsonObject.getIntValue("service_type");
        // Text and video consultations share one detail screen; each later branch tests one more
        // service code in turn.
        if (serviceType == Mapping.PayType.TEXT_DIAGNOSE.getCode() || serviceType == Mapping.PayType.VIDEO_DIAGNOSE.getCode()) {
            Intent intent = new Intent(context, ConsultOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            context.startActivity(intent);
        }//购药问诊
        else if (serviceType == Mapping.PayType.MEDICINE_CONSULT.getCode()) {
            Intent intent = new Intent(context, MedicineConsultOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            context.startActivity(intent);
        }//慢病开方
        else if (serviceType == Mapping.PayType.CHRONIC_PRESCRIPTION.getCode()) {
            Intent intent = new Intent(context, ChronicOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            context.startActivity(intent);
        }// 预约挂号.
        else if (serviceType == Mapping.PayType.RESERVATION.getCode()) {
            Intent intent = new Intent(context, AppointmentOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            context.startActivity(intent);
        }// 购药订单.
        else if (serviceType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {
            Intent intent = new Intent(context, PrescriptionOrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            context.startActivity(intent);
        }// 咨询订单.
        else if (serviceType == Mapping.PayType.ADVISORY_PLATFORM.getCode()) {
            // The advisory-platform branch opens the question list without any id, so order_id
            // goes unused here.
            Intent intent = new Intent(context, QuestionListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean item = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        // Read once up front; each branch below treats it as the id its own screen expects, such
        // as a prescription id or a medical record id.
        int orderId = jsonObject.getIntValue("order_id");

        String identify = item.getIdentify();
        // An identify that matches no case falls through the switch, and the tap opens no screen
        // here.
        switch (identify) {
            case "out_time_remind": { // 订单过期提醒
                // Expiry reminders have no fixed target screen, so the target is chosen from
                // service_type rather than from identify.
                jumpToOrderDetail(adapter, position);
                break;
            }
            case "electronic_prescription": { // (生成)电子处方提醒,查看处方详情
                Intent intent = new Intent(context, PrescriptionDetailActivity.class);
                intent.putExtra("extra_prescription_id", orderId); //(电子处方id)
                intent.putExtra("extra_read_only", false);  //是否只读不可点击
                context.startActivity(intent);
                break;
            }
            case "electronic_medical_records": { // (生成)电子病历,查看病历详情
                Intent intent = new Intent(context, MedicalRecordDetailActivity.class);
                intent.putExtra("extra_medical_record_id", orderId); //(电子病历主键)
                context.startActivity(intent);
                break;
            }
            case "mediconsultinstrument_send": { //医馔点评,查看点评详情
                // Consult documents are addressed by consult_id instead of order_id, so this
                // branch ignores orderId.
                int consultId = jsonObject.getIntValue("consult_id");
                Intent intent = new Intent(context, ConsultDocumentDetailActivity.class);
                intent.putExtra("extra_document_id", consultId);
                context.startActivity(intent);
                break;
            }
            // All three prescription-order events lead to the same order detail screen with the
            // same extra.
            case "prescription_order_create":   //生成 订单，查看订单详情
            case "prescription_order_pay":  //支付 订单，查看订单详情
            case "prescription_order_cancel": {   //取消 订单，查看订单详情
                Intent intent = new Intent(context, PrescriptionOrderDetailActivity.class);
                intent.putExtra("extra_order_id", orderId);
                context.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void convertView(BaseViewHolder holder, ResSystemMsgListBean.DataBean item) {
        // The common header is filled for every identify before the switch adds the
        // identify-specific part. Header fields go through getStringOrEmpty, while info rows go
        // through getStringOrNone.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        holder.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, getStringOrEmpty(jsonObject, "title"))
                .setText(R.id.tv_action, getStringOrEmpty(jsonObject, "start"));

        switch (item.getIdentify()) {
            // BaseViewHolder.setGone(id, false) sets the view to GONE, so expiry reminders show
            // only the header.
            case "out_time_remind":{ // 订单过期提醒
                holder.setGone(R.id.tv_tips,false)
                        .setGone(R.id.tv_info,false);
                break;
            }
            // Prescription and medical-record messages build the same three rows from
            // patient_name, doctor_name and diagnose.
            case "electronic_prescription": { // (生成)电子处方提醒
                holder.setGone(R.id.tv_tips, false)
                        .setGone(R.id.tv_info, true)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_patient_name), 4), getStringOrNone(jsonObject, "patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name), 4), getStringOrNone(jsonObject, "doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose), 4), getStringOrNone(jsonObject, "diagnose"))
                                .build());
                break;
            }
            case "electronic_medical_records": { // (生成)电子病历
                holder.setGone(R.id.tv_tips, false)
                        .setGone(R.id.tv_info, true)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_patient_name), 4), getStringOrNone(jsonObject, "patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name), 4), getStringOrNone(jsonObject, "doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose), 4), getStringOrNone(jsonObject, "diagnose"))
                                .build());
                break;
            }
            case "mediconsultinstrument_send": { // 医馔点评
                // Builds only two rows; the second is labelled with the pharmacist string but
                // reads the body's doctor_name key.
                holder.setGone(R.id.tv_tips, false)
                        .setGone(R.id.tv_info, true)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_patient_name), 4), getStringOrNone(jsonObject, "patient_name"))
                                .add(justifyString(getStringRes(R.string.label_pharmacist_name), 4), getStringOrNone(jsonObject, "doctor_name"))
                                .build());
                break;
            }
            default:
                // Other identifies hide the tips line and blank the info text without changing the
                // info view's visibility.
                holder.setGone(R.id.tv_tips, false).setText(R.id.tv_info, "");
                break;
        }
    }
}
