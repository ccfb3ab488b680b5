/*
 * Shows each drug in a prescription as one numbered row of name, any special requirement and
 * quantity. The row number comes from the adapter position, and the text is built fresh on every
 * bind. Either constructor can be used; the one without a list passes null data to the base
 * adapter.
 */
package com.ralnozo.internet_hospital_patient.order.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;

import java.util.List;

public class OrderChineseMedicineAdapter extends BaseQuickAdapter<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean, BaseViewHolder> {
    private final Context mContext;
    public OrderChineseMedicineAdapter(Context context) {
        super(R.layout.item_order_chinese_medicine,null);
        mContext = context;
    }

    public OrderChineseMedicineAdapter(Context context,List<ResPrescriptionPreviewDetailBean.DataBean.DrugsBean> data){
        super(R.layout.item_order_chinese_medicine,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionPreviewDetailBean.DataBean.DrugsBean item) {
        // Adapter position is zero-based, so the first row is numbered 1, for example position 0
        // with name A gives "1.A".
        int position = helper.getAdapterPosition();
        StringBuilder sb = new StringBuilder();
        sb.append(position+1).append(".")
                .append(item.getName());
        //判断有无备注信息
        if(!TextUtils.isEmpty(item.getSpecial_requirements())){
            // The requirement goes in parentheses after the name, so name A with requirement R at
            // position 2 shows "3.A(R)"; an empty or null requirement adds nothing.
            sb.append("(").append(item.getSpecial_requirements()).append(")");
        }
        // The quantity is the item's number followed directly by its unit.
        helper.setText(R.id.tv_prescription_name, sb)
                .setText(R.id.tv_medicine_quantity, item.getNumber() + item.getUnit());
    }
}
