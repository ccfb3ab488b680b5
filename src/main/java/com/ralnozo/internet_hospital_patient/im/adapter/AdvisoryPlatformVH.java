/*
 * Renders consultation system messages and opens the related order on tap. convertView parses the
 * item's message_body JSON, fills date, title and action text, and builds a four-line block of
 * order type, patient name, amount and order number. The identify field then picks the tip and
 * info shown. onItemClick parses the body again for order_id and starts
 * QuestionConsultationOrderActivity for the three consult identifies.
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
import com.ralnozo.internet_hospital_patient.order.view.QuestionConsultationOrderActivity;
import com.evnonor.framework.util.DateUtil;

public class AdvisoryPlatformVH extends AbsTypeMsgViewHolder {
    /**
     * Matches Classification.CONSULT, code 4.
     */
    public static final int TYPE_TAG = Classification.CONSULT.getCode();
    public AdvisoryPlatformVH(Context context) {
        super(context);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        final JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, getStringOrEmpty(jsonObject, "title"))
                .setText(R.id.tv_action, getStringOrEmpty(jsonObject, "start"));

        final InfoBuilder infoBuilder = new InfoBuilder();
        // Each label is padded to four character widths so the colons line up; the amount gets the
        // 元 suffix even when payment is empty, giving just "元".
        infoBuilder.add(justifyString(getStringRes(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())
                .add(justifyString(getStringRes(R.string.label_patient_name), 4), getStringOrNone(jsonObject, "patient_name"))
                .add(justifyString(getStringRes(R.string.label_order_money), 4), getStringOrEmpty(jsonObject, "payment") + "元")
                .add(justifyString(getStringRes(R.string.label_order_no), 4), getStringOrNone(jsonObject, "order_no"));

        // The identify value decides the tip and info. Other values hide tv_tips and clear
        // tv_info.
        switch (item.getIdentify()) {
            // Every branch sets tv_tips visibility because the row view may be reused from an item
            // with another identify; setGone with true shows the view, so only consult_create
            // displays the "end" text.
            case "consult_create": {
                helper.setGone(R.id.tv_tips, true).setText(R.id.tv_tips, getStringOrEmpty(jsonObject, "end"))
                        .setText(R.id.tv_info, infoBuilder.build());
            }break;
            case "consult_pay": {
                helper.setGone(R.id.tv_tips, false).setText(R.id.tv_info, infoBuilder.build());
            }break;
            case "consult_cancel": {
                // The cancel reason is appended to the same builder as a fifth line, "无" if
                // absent.
                helper.setGone(R.id.tv_tips, false).setText(R.id.tv_info, infoBuilder
                        .add(justifyString(getStringRes(R.string.label_cancel_reason), 4), getStringOrNone(jsonObject, "cancel_cause")).build());
            }break;
            default:
                helper.setGone(R.id.tv_tips, false).setText(R.id.tv_info, "");
                break;
        }
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the adapter adds the row itself while the parent still supplies
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        final ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        final JSONObject jsonObject = JSON.parseObject(dataBean.getMessage_body());
        // getIntValue yields 0 when order_id is missing, and that 0 is still passed to the order
        // screen.
        final int id = jsonObject.getIntValue("order_id");
        switch (dataBean.getIdentify()) {
            case "consult_create":
            case "consult_pay":
            case "consult_cancel": {
                Intent intent = new Intent(context, QuestionConsultationOrderActivity.class);
                intent.putExtra("extra_order_id", id);
                context.startActivity(intent);
            }break;
            default:break;
        }
    }
}
