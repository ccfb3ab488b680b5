/*
 * Shows the top-level department groups (ResDepartmentListBean.DataBean) as a single-choice list.
 * convert draws the row whose adapter position equals selectedItemIndex bold on opaque white and
 * every other row normal on a transparent background. selectedItemIndex is the visible choice,
 * while reallyItemIndex is the confirmed one that restoreSelectedIndex falls back to. Clicks
 * update neither field; both change only through the setters, and each setter refreshes all rows.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;

public class DepartmentCategoryAdapter extends BaseQuickAdapter<ResDepartmentListBean.DataBean, BaseViewHolder> {

    /**
     * A value of -1 matches no row, so nothing is highlighted until an index is set.
     */
    int selectedItemIndex = -1;
    int reallyItemIndex = -1;

    public DepartmentCategoryAdapter() {
        super(R.layout.item_secondary_category, null);
    }

    public int getReallyItemIndex() {
        return reallyItemIndex;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDepartmentListBean.DataBean item) {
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
        // An empty or absent data list makes this a no-op: the indexes stay unchanged and no
        // callback fires.
        if (null == mData || mData.size() == 0) {
            return;
        }

        selectedItemIndex = reallyItemIndex;
        // The registered listener is called as if the confirmed row had been clicked, with a null
        // view. Listeners must therefore not dereference the view, and they may receive -1 if no
        // index was ever confirmed.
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
