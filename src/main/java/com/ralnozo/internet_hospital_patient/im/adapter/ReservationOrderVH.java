/*
 * Handles system messages in the reservation classification. Every tap opens the appointment order
 * detail for the order_id in the message body, whatever the identify. Binding fills the shared
 * header and first clears the tips and info views. Only for reservation_create does it then show
 * the tips line and an info block.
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
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.evnonor.framework.util.DateUtil;

/**
 * Describe: 预约挂号
 */
public class ReservationOrderVH extends AbsTypeMsgViewHolder {
    /**
     * Key the list adapter uses to route rows of this classification to this handler.
     */
    public static final int TYPE_TAG = Classification.RESERVATION.getCode();
    public ReservationOrderVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean item = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        // getIntValue yields 0 if order_id is absent, and the detail screen is then opened with id
        // 0.
        int orderId = jsonObject.getIntValue("order_id");
        Intent intent = new Intent(context, AppointmentOrderDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public void convertView(BaseViewHolder holder, ResSystemMsgListBean.DataBean item) {
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        holder.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, getStringOrEmpty(jsonObject, "title"))
                .setText(R.id.tv_action, getStringOrEmpty(jsonObject, "start"));

        // Resets tips and info before the switch because RecyclerView reuses row views. Without
        // this reset, a recycled row could keep the tips and info of an earlier reservation_create
        // item.
        holder.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_tips, "")
                .setText(R.id.tv_info, "");
        switch (item.getIdentify()){
            // Only this identify shows the tips line, filled from the body's end field, plus
            // patient, doctor and source-time rows; other identifies keep the reset state.
            case "reservation_create":{ // 预约挂号前 样式
                holder.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, getStringOrEmpty(jsonObject, "end"))
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getStringRes(R.string.label_patient_name), 4), getStringOrNone(jsonObject, "patient_name"))
                                .add(justifyString(getStringRes(R.string.label_doctor_name), 4), getStringOrNone(jsonObject, "doctor_name"))
                                .add(justifyString(getStringRes(R.string.label_source_time), 4), getStringOrNone(jsonObject, "reserve_time"))
                                .build());
                break;
            }
        }
    }
}
