/*
 * Renders inquiry status messages (refused, finished, accepted) in the system message list and
 * handles taps on them. convertView parses the item's JSON message_body, fills the shared date,
 * title and action lines, and then builds the info rows for the item's identify. onItemClick
 * parses the body again. A finished inquiry opens the evaluation list. Any other item opens an
 * order-detail activity chosen by service_type, with the order id in the "extra_order_id" extra.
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
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.evnonor.framework.util.DateUtil;

public class InquiryStatusVH extends AbsTypeMsgViewHolder{

    /**
     * Public message-type code for this holder, read from Classification.INQUIRY.
     */
    public static final int TYPE_TAG = Classification.INQUIRY.getCode();

    public InquiryStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Uses the same row layout as InquiryOrderStatusVH, so both holders fill the same view
        // ids.
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder holder, ResSystemMsgListBean.DataBean item) {
        // fastjson's getIntValue returns 0 for absent keys, so a body without service_type is
        // looked up as code 0 below.
        JSONObject boby_info = JSON.parseObject(item.getMessage_body());
        holder.setText(R.id.tv_date_time,DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title,getStringOrEmpty(boby_info,"title"))
                .setText(R.id.tv_action,getStringOrEmpty(boby_info,"start"));
        // Read once before the switch. It picks the order-type name and, through
        // isNotMedicineConsult, whether doctor_name is shown under the doctor or the pharmacist
        // label.
        int serviceType = boby_info.getIntValue("service_type");
        switch (item.getIdentify()){
                //问诊拒绝
               case "inquiry_refuse":
                // A refusal shows the tips line with "end", and ends its rows with the reason read
                // from "refuse_cause".
                holder.setGone(R.id.tv_tips,true)
                        .setText(R.id.tv_tips,getStringOrEmpty(boby_info,"end"))
                        .setText(R.id.tv_info,new InfoBuilder()
                        .add(justifyString(getStringRes(R.string.label_order_type),4),
                                Mapping.PayType.findByCode(serviceType).getName())
                        .add(justifyString(getStringRes(R.string.label_patient_name),4),
                             getStringOrNone(boby_info,"patient_name"))
                        .add(justifyString(isNotMedicineConsult(serviceType)
                                ? getStringRes(R.string.label_doctor_name)
                               :getStringRes(R.string.label_pharmacist_name),4),
                             getStringOrNone(boby_info,"doctor_name"))
                        .add(justifyString(getStringRes(R.string.label_order_money),4),
                             getStringOrEmpty(boby_info,"payment")+"元")
                        .add(justifyString(getStringRes(R.string.label_order_no),4),
                             getStringOrNone(boby_info,"order_no"))
                        .add(justifyString(getStringRes(R.string.label_refuse_reason),4),
                             getStringOrNone(boby_info,"refuse_cause"))
                        .build());
                break;
            //问诊完成
            case "inquiry_finish":
                // A finished inquiry shows only type, patient and doctor or pharmacist. Hiding
                // tips afterwards still runs before the row is drawn, so the order of these two
                // calls does not matter.
                holder.setText(R.id.tv_info,new AbsTypeMsgViewHolder.InfoBuilder()
                        .add(justifyString(getStringRes(R.string.label_order_type),4),
                                Mapping.PayType.findByCode(serviceType).getName())
                        .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                getStringOrNone(boby_info,"patient_name"))
                        .add(justifyString(isNotMedicineConsult(serviceType)
                                        ? getStringRes(R.string.label_doctor_name)
                                        :getStringRes(R.string.label_pharmacist_name),4),
                                getStringOrNone(boby_info,"doctor_name"))
                        .build());
                holder.setGone(R.id.tv_tips,false);
                break;
            //问诊受理
            case "inquiry_accept":
                // Acceptance hides the tips line and adds the consult time, reformatted from
                // "inquiry_time".
                holder.setGone(R.id.tv_tips,false)
                        .setText(R.id.tv_info,new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_order_type),4),
                                        Mapping.PayType.findByCode(serviceType).getName())
                                .add(justifyString(getStringRes(R.string.label_patient_name),4),
                                        getStringOrNone(boby_info,"patient_name"))
                                .add(justifyString(isNotMedicineConsult(serviceType)
                                                ? getStringRes(R.string.label_doctor_name)
                                                :getStringRes(R.string.label_pharmacist_name),4),
                                        getStringOrNone(boby_info,"doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_consult_time),4),
                                        FormatTimeUtil.reFormatDispDateTime(
                                                getStringOrEmpty(boby_info,"inquiry_time")))
                                .build());
                break;
            default:
                // Unknown identifies hide the tips line and clear tv_info.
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
        // A body without "order_id" yields 0.
        int order_id = boby.getIntValue("order_id");
        int serviceType = boby.getIntValue("service_type");
        // This test comes first, so a finished inquiry opens the evaluation list whatever its
        // service type, and passes no order id.
        if ("inquiry_finish".equals(item.getIdentify())){
            Intent intent = new Intent(context, EvaluationListActivity.class);
            context.startActivity(intent);
        } else if (serviceType == Mapping.PayType.TEXT_DIAGNOSE.getCode()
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
        }
    }

}
