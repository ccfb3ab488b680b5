/*
 * Drives a list of city groups (ResCityListBean.DataBean): each row shows the group name, and the
 * row at selectedItemIndex is drawn bold on opaque white while the others are normal on a
 * transparent background. Two positions are kept. selectedItemIndex is what is highlighted now,
 * and reallyItemIndex is the position the caller has confirmed; restoreSelectedIndex copies the
 * second into the first. A click moves neither index here, so callers set them through the
 * setters, each of which rebinds every row.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;

public class CityCategoryAdapter extends BaseQuickAdapter<ResCityListBean.DataBean, BaseViewHolder> {

    /**
     * Both indexes start at -1, which matches no adapter position, so no row is highlighted until
     * a setter runs.
     */
    int selectedItemIndex = -1;
    int reallyItemIndex = -1;

    public CityCategoryAdapter() {
        super(R.layout.item_secondary_category, null);
    }

    public int getReallyItemIndex() {
        return reallyItemIndex;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCityListBean.DataBean item) {
        TextView tvCategory = helper.itemView.findViewById(R.id.tv_category);
        tvCategory.setText(item.getName());
        if (helper.getAdapterPosition() == selectedItemIndex) {
            helper.itemView.setSelected(true);
            tvCategory.setSelected(true);
            tvCategory.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCategory.setBackgroundColor(0xFFFFFFFF);
        } else {
            helper.itemView.setSelected(false);
            tvCategory.setSelected(false);
            tvCategory.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCategory.setBackgroundColor(0x00000000);
        }
    }

    public void restoreSelectedIndex() {
        // With no rows loaded, both indexes stay as they are and no listener fires.
        if (null == mData || mData.size() == 0) {
            return;
        }
        selectedItemIndex = reallyItemIndex;
        // Replays a click on the restored position with a null view, so the listener can reload
        // whatever depends on the group. If reallyItemIndex is still -1, the listener receives -1.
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
