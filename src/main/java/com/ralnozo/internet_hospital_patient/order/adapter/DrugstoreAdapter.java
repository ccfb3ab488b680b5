/*
 * Fills each drugstore row with the store name in bold, the address, and a checkbox whose checked
 * state comes from the item. Clicks on the checkbox are reported through the adapter's child-click
 * mechanism rather than being handled here.
 */
package com.ralnozo.internet_hospital_patient.order.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;

public class DrugstoreAdapter extends BaseQuickAdapter<ResDrugstoreBean.DataBean, BaseViewHolder> {

    public DrugstoreAdapter() {
        super(R.layout.item_drugstore_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDrugstoreBean.DataBean item) {
        TextView textView= helper.getView(R.id.tv_store_name);
        textView.getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_store_name, item.getName()).setText(R.id.tv_address, item.getAddress());
        // Taps on the checkbox go to the adapter's item-child click listener, which is set by the
        // screen that uses this adapter.
        helper.addOnClickListener(R.id.cb_check);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // Set on every bind because a recycled row still carries the checked state of the item it
        // showed before.
        checkBox.setChecked(item.isCheck());
    }

}
