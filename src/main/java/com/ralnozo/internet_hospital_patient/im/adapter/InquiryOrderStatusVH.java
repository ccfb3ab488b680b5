/*
 * Renders order-related system messages in the message list and opens the matching screen when one
 * is tapped. convertView parses the item's JSON message_body and fills a date, a title and an
 * action line. It then picks the rows of the info block by the item's identify string, and decides
 * whether the tips line is shown. onItemClick parses the same body again. A follow-up record opens
 * a web page from its "url" field. Any other item routes by service_type to an order-detail
 * activity, passing the order id under the "extra_order_id" extra.
 */
package com.ralnozo.internet_hospital_patient.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.FollowUpWebActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.evnonor.framework.util.DateUtil;

public class InquiryOrderStatusVH extends AbsTypeMsgViewHolder{
    /**
     * Public message-type code for this holder, read from Classification.INQUIRY_ORDER.
     */
    public static final int TYPE_TAG = Classification.INQUIRY_ORDER.getCode();
    /**
     * The two prescription identify keys serve two purposes: they are case labels in convertView,
     * and in onItemClick they pick which JSON field holds the order id.
     */
    private static final String KEY_PRESCRIPTION_ORDER_ACCEPT = "prescription_order_accept";
    private static final String KEY_PRESCRIPTION_ORDER_REFUSE = "prescription_order_refuse";
    /**
     * This field is non-static, but it is a final String set from a literal, so it is a
     * compile-time constant and can be used as a switch case label.
     */
    private final String KEY_FOLLOW_UP = "follow_record";

    public InquiryOrderStatusVH(Context context) {
        super(context);
    }
    /**
     * 跳转随访页面
     */
    private void jumpToFollowUpPage(String url){
        // The page address goes in the "url" extra. onItemClick only calls this after checking
        // that the url is not empty.
        Intent intent = new Intent(context, FollowUpWebActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder holder, ResSystemMsgListBean.DataBean item) {
        // The body is parsed once, and every field below is read from this object. fastjson's
        // getIntValue returns 0 for a missing key, so a body without service_type is treated as
        // code 0.
        JSONObject boby_info = JSON.parseObject(item.getMessage_body());
        // The date, title and action lines are set the same way for every identify. create_time is
        // parsed with DateUtil.parseLong3 and shown as year-month-day hour-minute.
        holder.setText(R.id.tv_date_time,DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title,getStringOrEmpty(boby_info,"title"))
                .setText(R.id.tv_action,getStringOrEmpty(boby_info,"start"));
         // Only the create, pay and cancel cases use this shared builder. Every other case builds
         // its own InfoBuilder, so the rows added here are ignored for those identifies.
         AbsTypeMsgViewHolder.InfoBuilder builder = new InfoBuilder();
        // service_type chooses the order-type name and the person label. When
        // isNotMedicineConsult(serviceType) is false, the doctor_name value is shown under the
        // pharmacist label instead of the doctor label.
        int serviceType = boby_info.getIntValue("service_type");
        // Rows are added in display order: order type, patient, doctor or pharmacist, amount with
        // the 元 suffix, order number.
        builder.add(justifyString(getStringRes(R.string.label_order_type),4),
                Mapping.PayType.findByCode(serviceType).getName())
                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                        getStringOrNone(boby_info,"patient_name"))
                .add(justifyString(isNotMedicineConsult(serviceType) ? getStringRes(R.string.label_doctor_name)
                        :getStringRes(R.string.label_pharmacist_name),4),
                        getStringOrNone(boby_info,"doctor_name"))
                .add(justifyString(getStringRes(R.string.label_order_money),4),
                        getStringOrEmpty(boby_info,"payment")+"元")
                .add(justifyString(getStringRes(R.string.label_order_no),4),
                        getStringOrNone(boby_info,"order_no"));
        // Every branch sets both the tips visibility and tv_info. Row views are recycled, so a
        // branch that skipped either would keep the previous item's values on screen.
        switch (item.getIdentify()){
            //生成订单
            case "inquiry_order_create":
                // An order-creation message always shows the tips line, filled from the body's
                // "end" field.
                holder.setGone(R.id.tv_tips,true)
                        .setText(R.id.tv_tips,getStringOrNone(boby_info,"end"))
                        .setText(R.id.tv_info,builder.build());
                break;
            //支付
            case "inquiry_order_pay":
                // A payment message is rendered exactly like a creation message.
                holder.setGone(R.id.tv_tips,true)
                        .setText(R.id.tv_tips,getStringOrNone(boby_info,"end"))
                        .setText(R.id.tv_info,builder.build());
                break;
            //取消
            case "inquiry_order_cancel":
                // A cancellation appends the cancel reason after the order number, so it becomes
                // the last row of the shared builder.
                builder.add(justifyString(getStringRes(R.string.label_cancel_reason),4),
                        getStringOrNone(boby_info,"cancel_cause"));
                String endText = getStringOrEmpty(boby_info,"end");
                // Unlike create and pay, the tips line is hidden here when "end" is missing or
                // empty, and shown only when it has text.
                if (TextUtils.isEmpty(endText)){
                    holder.setGone(R.id.tv_tips,false);
                } else {
                    holder.setGone(R.id.tv_tips,true)
                            .setText(R.id.tv_tips,endText);
                }
               holder.setText(R.id.tv_info,builder.build());
                break;
            //随访
            case KEY_FOLLOW_UP:
                // A follow-up record hides the tips line and shows only two rows: the patient
                // name, and the visit time reformatted from "receive_time".
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new AbsTypeMsgViewHolder.InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                        getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(getStringRes(R.string.label_visit_time),4),
                                        FormatTimeUtil.reFormatDispDateTime(getStringOrEmpty(boby_info,"receive_time")))
                                .build());
                break;
            //处方单支付
            case "prescription_order_pay":
                // Prescription messages build a fresh builder and add a diagnosis row. They always
                // use the doctor label, with no pharmacist switch. Payment reads the diagnosis
                // from the "diagnose" key.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new AbsTypeMsgViewHolder.InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_order_type),4),
                                      Mapping.PayType.findByCode(
                                      boby_info.getIntValue("service_type")).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                    getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name),4),
                                         getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose),4),
                                              getStringOrNone(boby_info,"diagnose"))
                                .add(justifyString(getStringRes(R.string.label_order_money),4),
                                              getStringOrEmpty(boby_info,"payment")+"元")
                                .add(justifyString(getStringRes(R.string.label_order_no),4),
                                              getStringOrEmpty(boby_info,"order_no"))
                                .build());
                break;
            //处方订单取消
            case "prescription_order_cancel":
                // Same rows as prescription payment, with the cancel reason from "cancel_cause"
                // added as the last row.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_order_type),4),
                                        Mapping.PayType.findByCode(
                                                boby_info.getIntValue("service_type")).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                        getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name),4),
                                        getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose),4),
                                        getStringOrNone(boby_info,"diagnose"))
                                .add(justifyString(getStringRes(R.string.label_order_money),4),
                                        getStringOrEmpty(boby_info,"payment")+"元")
                                .add(justifyString(getStringRes(R.string.label_order_no),4),
                                        getStringOrEmpty(boby_info,"order_no"))
                                .add(justifyString(getStringRes(R.string.label_cancel_reason),4),
                                        getStringOrEmpty(boby_info,"cancel_cause"))
                                .build());
                break;
            //处方受理
            case KEY_PRESCRIPTION_ORDER_ACCEPT:
                // Acceptance takes the diagnosis row from "clinical_diagnosis", not "diagnose".
                // The refusal case reads it the same way.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_order_type),4),
                                      Mapping.PayType.findByCode(
                                      boby_info.getIntValue("service_type")).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                      getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name),4),
                                      getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose),4),
                                      getStringOrNone(boby_info,"clinical_diagnosis"))
                                .add(justifyString(getStringRes(R.string.label_order_money),4),
                                      getStringOrEmpty(boby_info,"payment")+"元")
                                .add(justifyString(getStringRes(R.string.label_order_no),4),
                                      getStringOrEmpty(boby_info,"order_no"))
                                .build());
                break;
            //处方订单生成
            case "prescription_order_create":
                // Prescription creation shows the same rows and keys as prescription payment.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_order_type),4),
                                        Mapping.PayType.findByCode(
                                                boby_info.getIntValue("service_type")).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                        getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name),4),
                                        getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose),4),
                                        getStringOrNone(boby_info,"diagnose"))
                                .add(justifyString(getStringRes(R.string.label_order_money),4),
                                        getStringOrEmpty(boby_info,"payment")+"元")
                                .add(justifyString(getStringRes(R.string.label_order_no),4),
                                              getStringOrEmpty(boby_info,"order_no"))
                                .build());
                break;
            //处方单受理拒绝
            case KEY_PRESCRIPTION_ORDER_REFUSE:
                // Refusal shows the acceptance rows with "refuse_reason" added last. The field
                // name differs from the "refuse_cause" key used by InquiryStatusVH.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new InfoBuilder()
                                 .add(justifyString(getStringRes(R.string.label_order_type),4),
                                       Mapping.PayType.findByCode(
                                        boby_info.getIntValue("service_type")).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                      getStringOrNone(boby_info,"patient_name"))
                                 .add(justifyString(getStringRes(R.string.label_doctor_name),4),
                                       getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_diagnose),4),
                                       getStringOrNone(boby_info,"clinical_diagnosis"))
                                .add(justifyString(getStringRes(R.string.label_order_money),4),
                                       getStringOrEmpty(boby_info,"payment")+"元")
                                .add(justifyString(getStringRes(R.string.label_order_no),4),
                                       getStringOrEmpty(boby_info,"order_no"))
                                .add(justifyString(getStringRes(R.string.label_refuse_reason),4),
                                     getStringOrEmpty(boby_info,"refuse_reason"))
                                .build());
                break;
            // Unknown identifies hide the tips line and clear tv_info.
            default:
                // The tips line is hidden and tv_info is cleared, so a recycled row shows no stale
                // details; the header lines set above still show.
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,"");
                break;
        }

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter's data list by position and cast to the message
        // bean this holder renders.
        ResSystemMsgListBean.DataBean item = (ResSystemMsgListBean.DataBean)adapter.getData().get(position);
        JSONObject boby = JSON.parseObject(item.getMessage_body());
        // A follow-up tap opens the web page only when the body carries a non-empty "url".
        // Otherwise the tap does nothing.
        if (KEY_FOLLOW_UP.equals(item.getIdentify())){
            String url = boby.getString("url");
            if (!TextUtils.isEmpty(url)){
                jumpToFollowUpPage(url);
            }
        } else{
            // A body without "order_id" gives 0, which is still passed to the detail screen.
            int order_id = boby.getIntValue("order_id");
            int serviceType = boby.getIntValue("service_type");
            // The detail screen depends only on service_type, not on identify. A service type that
            // matches none of these branches leaves the tap without any navigation.
            if (serviceType == Mapping.PayType.TEXT_DIAGNOSE.getCode()
                    || serviceType == Mapping.PayType.VIDEO_DIAGNOSE.getCode()) {//图文、音视频
                Intent intent = new Intent(context, ConsultOrderDetailActivity.class);
                intent.putExtra("extra_order_id", order_id);
                context.startActivity(intent);
            } else if (serviceType == Mapping.PayType.MEDICINE_CONSULT.getCode()) {//用药咨询
                Intent intent = new Intent(context, MedicineConsultOrderDetailActivity.class);
                intent.putExtra("extra_order_id", order_id);
                context.startActivity(intent);
            } else if (serviceType == Mapping.PayType.CHRONIC_PRESCRIPTION.getCode()) {//慢病续方
                Intent intent = new Intent(context, ChronicOrderDetailActivity.class);
                intent.putExtra("extra_order_id", order_id);
                context.startActivity(intent);
            } else if (serviceType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {//处方购药
                // Prescription accept and refuse messages carry the target id under
                // "prescription_order_id", and it replaces order_id. For example, a refuse message
                // with order_id 12 and prescription_order_id 34 opens the prescription detail with
                // 34.
                if (KEY_PRESCRIPTION_ORDER_ACCEPT.equals(item.getIdentify())
                        || KEY_PRESCRIPTION_ORDER_REFUSE.equals(item.getIdentify())){
                    order_id = boby.getIntValue("prescription_order_id");
                }
                // Every other prescription-purchase identify opens the same screen with the plain
                // "order_id".
                Intent intent = new Intent(context, PrescriptionOrderDetailActivity.class);
                intent.putExtra("extra_order_id", order_id);
                context.startActivity(intent);
            }
        }
    }
}
