/*
 * Binds each collected video row with title, author, duration, view count and cover image. Unlike
 * the article rows, select mode here only shows the check box, with no sideways shift. The box's
 * state comes from the base adapter's selection set, and changes go back through onItemChildClick.
 */
package com.ralnozo.internet_hospital_patient.user.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;

public class CollectionsVideoAdapter extends CollectionsBaseAdapter {

    public CollectionsVideoAdapter(Context context) {
        super(context, R.layout.item_collection_video, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ResMediaContentListBean.DataBean item) {
        ((CheckBox) helper.itemView.findViewById(R.id.cb_select)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at change time, so reused holders report their current row;
                // the setChecked below can fire this when a reused box changes state.
                CollectionsVideoAdapter.this.onItemChildClick(CollectionsVideoAdapter.this, buttonView, helper.getAdapterPosition());
            }
        });
        helper.setText(R.id.tv_desc, item.getTitle())
                .setText(R.id.tv_author_name, item.getAuthor_name())
                .setText(R.id.tv_video_time, item.getLength_time())
                .setText(R.id.tv_view_count, item.getRead_count() + "人看过");
        Glide.with(context)
                .load(item.getCover_big_img_url())
                .placeholder(R.drawable.shape_common_picture_placeholder)
                .error(R.drawable.shape_common_picture_placeholder)
                .into((ImageView) helper.itemView.findViewById(R.id.iv_picture));
        if (isSelectMode()) {
            // setGone removes the box from the layout in normal mode, so the row reflows instead
            // of leaving a gap. Both branches run because holders are reused.
            helper.setGone(R.id.cb_select, true);
            helper.setChecked(R.id.cb_select, isItemSelected(item));
        } else {
            helper.setGone(R.id.cb_select, false);
        }
    }
}
