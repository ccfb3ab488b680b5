/*
 * Lists the child entries (ResCityListBean.DataBean.ChildrenBeanX) of one city group by name,
 * drawing the row at selectedItemIndex bold in color_1EBEA0 and the others normal in color_545454.
 * Unlike the group adapter, a click records itself: the wrapper installed by
 * setOnItemClickListener writes the clicked position into both selectedItemIndex and
 * reallySelectedIndex before passing the click on. restoreSelectedIndex then moves a highlight
 * that was shifted only through setSelectedItemIndex back to the last confirmed position.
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
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;

public class CityNameAdapter extends BaseQuickAdapter<ResCityListBean.DataBean.ChildrenBeanX, BaseViewHolder> {

    int selectedItemIndex = -1;
    /**
     * Both indexes start at -1, which is no position, so nothing is highlighted at first.
     */
    int reallySelectedIndex = -1;

    public CityNameAdapter() {
        super(R.layout.item_secondary_name, null);
    }

    public int getReallySelectedIndex() {
        return reallySelectedIndex;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCityListBean.DataBean.ChildrenBeanX item) {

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

    /**
     * Unlike the category adapters, restoring here fires no click callback; it only rebinds the
     * rows, and it does nothing while the list is empty.
     */
    public void restoreSelectedIndex() {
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
