/*
 * Lists the child departments (ResDepartmentListBean.DataBean.ChildrenBean) of one department
 * group, drawing the row at selectedItemIndex bold in color_1EBEA0 and the rest normal in
 * color_545454. Clicks flow through the wrapper that setOnItemClickListener installs. That wrapper
 * marks the clicked position as both selected and confirmed (reallySelectedIndex) before the
 * caller's listener runs. restoreSelectedIndex undoes a highlight set only through
 * setSelectedItemIndex by copying the confirmed position back, and it fires no callback.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;

public class DepartmentNameAdapter extends BaseQuickAdapter<ResDepartmentListBean.DataBean.ChildrenBean, BaseViewHolder> {

    /**
     * Both indexes are -1 at first, which matches no position, so no row is highlighted.
     */
    int selectedItemIndex = -1;
    int reallySelectedIndex = -1;

    public DepartmentNameAdapter() {
        super(R.layout.item_secondary_name, null);
    }

    public int getReallySelectedIndex() {
        return reallySelectedIndex;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDepartmentListBean.DataBean.ChildrenBean item) {
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
        if (helper.getAdapterPosition() == selectedItemIndex) {
            tvName.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_1EBEA0));
            tvName.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvName.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_545454));
            tvName.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void restoreSelectedIndex() {
        // Does nothing while the list is empty, leaving both indexes as they were.
        if (null == mData || mData.size() == 0) {
            return;
        }
        selectedItemIndex = reallySelectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reallySelectedIndex = position;
                selectedItemIndex = position;
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    public void setReallySelectedIndex(int reallySelectedIndex) {
        this.reallySelectedIndex = reallySelectedIndex;
        notifyDataSetChanged();
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }
}
