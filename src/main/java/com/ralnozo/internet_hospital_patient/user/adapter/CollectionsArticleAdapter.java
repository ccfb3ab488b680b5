/*
 * Binds one collected media item per row: title, author, abstract, a counts line, the cover image,
 * and a play icon for every genre except pictures. In select mode the row content is shifted
 * sideways to make room for a check box. The box's state comes from the base adapter's selection
 * set, and toggling it reports back through onItemChildClick.
 */
package com.ralnozo.internet_hospital_patient.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.evnonor.framework.util.DeviceUtil;

public class CollectionsArticleAdapter extends CollectionsBaseAdapter {

    /**
     * Pixel shift for select mode, measured on first need and then reused for every row; 0 means
     * not yet measured.
     */
    private int hScrollBy = 0;

    public CollectionsArticleAdapter(Context context) {
        super(context, R.layout.item_collection_article, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ResMediaContentListBean.DataBean item) {
        ((CheckBox) helper.itemView.findViewById(R.id.cb_select)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box changes, not at bind time, so a reused holder
                // reports the row it currently shows.
                CollectionsArticleAdapter.this.onItemChildClick(CollectionsArticleAdapter.this, buttonView, helper.getAdapterPosition());
            }
        });
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author_name, item.getAuthor_name())
                .setText(R.id.tv_content, item.getAbstractX());
        helper.setText(R.id.tv_counts,
                item.getRead_count() + "人看过" +
                        "  |  " +
                        item.getLike_count() + "人点赞" +
                        "  |  " +
                        item.getComments_count() + "个评论");
        Glide.with(context)
                .load(item.getCover_big_img_url())
                .placeholder(R.drawable.shape_common_picture_placeholder)
                .error(R.drawable.shape_common_picture_placeholder)
                .into(((ImageView) helper.itemView.findViewById(R.id.iv_pic)));
        // setVisible hides the icon with INVISIBLE, so its space is kept.
        helper.setVisible(R.id.iv_player_icon, item.getGenre() != Mapping.MediaType.TYPE_PICTURE.getType());
        if (isSelectMode()) {
            helper.setVisible(R.id.cb_select, true);
            View fromItem = helper.itemView.findViewById(R.id.cb_select);
            View content = helper.itemView.findViewById(R.id.ctl_content);
            if (hScrollBy == 0) {
                // A 0,0 measure spec is UNSPECIFIED, which gives the box's natural width even
                // before layout. For example, a 60 px box and a dip2px(15) of 45 give 60 + 2 × 45
                // = 150.
                fromItem.measure(0, 0);
                hScrollBy = fromItem.getMeasuredWidth() + DeviceUtil.dip2px(context, 15) * 2;
            }
            // A negative x scrolls the content to the right by hScrollBy pixels.
            content.scrollTo(-hScrollBy, 0);
            // The listener is already attached, so if a reused box changes state here it fires.
            // The set gets back the same value, and onSelect is reported again.
            helper.setChecked(R.id.cb_select, isItemSelected(item));
        } else {
            helper.setVisible(R.id.cb_select, false);
            // Both branches set the scroll because holders are reused; without this, a row leaving
            // select mode would stay shifted.
            helper.itemView.findViewById(R.id.ctl_content).scrollTo(0, 0);
        }
    }
}
