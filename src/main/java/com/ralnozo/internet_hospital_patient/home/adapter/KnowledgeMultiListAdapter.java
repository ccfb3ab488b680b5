/*
 * Binds media content items to one of three row layouts in a multi-type RecyclerView list. The
 * constructor maps item types 1, 2 and 3 to layouts. convert then fills the text for each row's
 * type, and for every type it also loads the cover image and writes the shared count line.
 */
package com.ralnozo.internet_hospital_patient.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;

public class KnowledgeMultiListAdapter extends BaseMultiItemQuickAdapter<ResMediaContentListBean.DataBean, BaseViewHolder> {

    private final Context mContext;

    public KnowledgeMultiListAdapter(Context context) {
        // Starts with null data, which the library replaces with an empty list, so rows must be
        // supplied later through the adapter's data methods.
        super(null);
        mContext = context;

        // These keys must match the item type that each DataBean reports.
        addItemType(1, R.layout.item_home_knoledge);
        addItemType(2, R.layout.item_knoledge_article_big);
        addItemType(3, R.layout.item_knoledge_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMediaContentListBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 also shows the abstract and hides the play icon, because setGone with
                // false sets the view to GONE.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author_name, item.getAuthor_name())
                        .setText(R.id.tv_content, item.getAbstractX())
                        .setGone(R.id.iv_player_icon, false);
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author_name, item.getAuthor_name());
                break;
            case 3:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author_name, item.getAuthor_name())
                        .setText(R.id.tv_video_time, item.getLength_time());
                break;
        }
        // Runs for every type, so iv_pic must exist in all three layouts. The placeholder is shown
        // both while loading and when the load fails, and center crop runs before the round
        // transform.
        Glide.with(mContext)
                .load(item.getCover_big_img_url())
                .placeholder(R.drawable.shape_common_picture_placeholder)
                .error(R.drawable.shape_common_picture_placeholder)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                .into((ImageView) helper.itemView.findViewById(R.id.iv_pic));
        // For example, 12 reads, 3 likes and 5 comments give "12人看过  丨  3人点赞  丨  5个评论".
        helper.setText(R.id.tv_counts, item.getRead_count() + "人看过  丨  " +
                item.getLike_count() + "人点赞  丨  " + item.getComments_count() + "个评论");
    }
}
