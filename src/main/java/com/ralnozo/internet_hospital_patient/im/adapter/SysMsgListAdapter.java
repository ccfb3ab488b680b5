/*
 * Feeds the system message list by handing each row to a handler chosen by the item's
 * classification code. The constructor fills a SparseArray of handlers and registers the adapter
 * as its own item and child-click listener. View creation, row binding and both kinds of click
 * each look up the handler again through getDefItemViewType and getViewHolder, then delegate to
 * it. Each handler is one instance shared by every row of its type.
 */
package com.ralnozo.internet_hospital_patient.im.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;

/**
 * Describe: 系统消息列表
 */

public class SysMsgListAdapter extends BaseQuickAdapter<ResSystemMsgListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private final Context context;
    private final SparseArray<AbsTypeMsgViewHolder> viewHolders;
    /**
     * Key of the fallback handler, used for classification 0 and for any code that has no
     * registered handler.
     */
    private final int defaultType = -255;

    public SysMsgListAdapter(Context context) {
        super(null);
        this.context = context;

        // The map must exist before registerViewHolders fills it, and context is assigned first
        // because each handler is built with it.
        viewHolders = new SparseArray<>();
        registerViewHolders();

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    private AbsTypeMsgViewHolder getViewHolder(int type) {
        AbsTypeMsgViewHolder vh = viewHolders.get(type);
        if (vh == null) {
            // Unregistered codes fall back to DefaultVH; for example, classification 99 with no
            // entry gets the default handler.
            vh = viewHolders.get(defaultType);
        }
        return vh;
    }

    /**
     * SparseArray.put replaces an existing key, so if two TYPE_TAG values were equal the later
     * registration would win.
     */
    private void registerViewHolders() {
        viewHolders.put(defaultType, new DefaultVH(context)); //Default
        viewHolders.put(InquiryStatusVH.TYPE_TAG, new InquiryStatusVH(context)); //问诊状态
        viewHolders.put(InquiryOrderStatusVH.TYPE_TAG, new InquiryOrderStatusVH(context)); //问诊订单状态
        viewHolders.put(OtherActionVH.TYPE_TAG, new OtherActionVH(context)); //Default Other...
        viewHolders.put(ReservationOrderVH.TYPE_TAG, new ReservationOrderVH(context)); //预约挂号
        viewHolders.put(AdvisoryPlatformVH.TYPE_TAG, new AdvisoryPlatformVH(context)); //咨询平台消息
    }

    @Override
    protected int getDefItemViewType(int position) {
        ResSystemMsgListBean.DataBean item = mData.get(position);
        // Classification 0 maps to -255, so a message without a classification still resolves to
        // DefaultVH.
        return item.getClassification() == 0 ? defaultType : item.getClassification();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AbsTypeMsgViewHolder holder = getViewHolder(viewType);
        return createBaseViewHolder(holder.onCreateView(parent, viewType));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AbsTypeMsgViewHolder holder = getViewHolder(getDefItemViewType(position));
        holder.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AbsTypeMsgViewHolder holder = getViewHolder(getDefItemViewType(position));
        holder.onItemClick(adapter, view, position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResSystemMsgListBean.DataBean item) {
        // The row position comes from the holder and goes through the same type lookup that was
        // used when the view was created.
        AbsTypeMsgViewHolder holder = getViewHolder(getDefItemViewType(baseViewHolder.getAdapterPosition()));
        holder.convertView(baseViewHolder, item);
    }
}
