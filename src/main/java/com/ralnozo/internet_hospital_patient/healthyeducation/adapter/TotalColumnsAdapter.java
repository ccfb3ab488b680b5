/*
 * Shows a list of column entries, labelling each row with the entry's Chinese-name field, and
 * tracks one selected row. A click or a call to setSelectedPosition stores the position and
 * redraws every row, so only the row whose adapter position matches is marked selected.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;

public class TotalColumnsAdapter extends BaseQuickAdapter<ResMediaColumnListBean.DataBean, BaseViewHolder> {

    private final Context context;
    /**
     * -1 matches no adapter position, so no row is selected until a click or a setter call.
     */
    private int selectedPosition = -1;

    public TotalColumnsAdapter(Context context) {
        super(R.layout.education_item_column, null);
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMediaColumnListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName_cn());
        // Recomputed on every bind because rows are recycled, and a reused view would otherwise
        // keep the previous row's selected state.
        helper.itemView.setSelected(selectedPosition == helper.getAdapterPosition());
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener clickListener) {
        // The caller's listener is wrapped so the selection is recorded before it runs, and a null
        // listener still gets a working selection. notifyDataSetChanged runs after the callback
        // and rebinds every row, which clears the old highlight.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                if (clickListener != null) {
                    clickListener.onItemClick(adapter, view, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
