/*
 * Renders a list of hospitals (ResHospitalListBean.DataBean) by name, where the row at
 * selectedItemIndex gets the selected state and a bold typeface. No background colour is set here,
 * unlike the category adapters. selectedItemIndex is the current highlight and reallyItemIndex is
 * the confirmed choice that restoreSelectedIndex brings back. Neither index changes on a click;
 * only the setters change them, and each setter refreshes every row.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;

public class HospitalListAdapter extends BaseQuickAdapter<ResHospitalListBean.DataBean, BaseViewHolder> {

    /**
     * -1 is no adapter position, so no hospital is highlighted until an index is set.
     */
    int selectedItemIndex = -1;
    int reallyItemIndex = -1;

    public HospitalListAdapter() {
        super(R.layout.item_hospital_name, null);
    }

    public int getReallyItemIndex() {
        return reallyItemIndex;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHospitalListBean.DataBean item) {

        TextView tvCategory = helper.itemView.findViewById(R.id.tv_category);
        tvCategory.setText(item.getName());
        if (helper.getAdapterPosition() == selectedItemIndex) {
            helper.itemView.setSelected(true);
            tvCategory.setSelected(true);
            tvCategory.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.itemView.setSelected(false);
            tvCategory.setSelected(false);
            tvCategory.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    public void restoreSelectedIndex() {
        // With no hospitals loaded, this returns early, leaving the indexes and the listener
        // untouched.
        if (null == mData || mData.size() == 0) {
            return;
        }

        selectedItemIndex = reallyItemIndex;
        // Notifies the listener as a click on the restored row, passing a null view and, if
        // nothing was ever confirmed, position -1.
        if (null != getOnItemClickListener()) {
            getOnItemClickListener().onItemClick(this, null, selectedItemIndex);
        }
        notifyDataSetChanged();
    }

    public void setReallyItemIndex(int reallyItemIndex) {
        this.reallyItemIndex = reallyItemIndex;
        notifyDataSetChanged();
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }
}
