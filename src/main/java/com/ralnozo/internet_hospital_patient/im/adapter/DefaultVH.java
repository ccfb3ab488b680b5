/*
 * Renders a system message row with its own layout, showing the fixed title "未知的系统消息类型" and the
 * creation time while ignoring the message body. It keeps the base class's empty click handlers,
 * so tapping the row does nothing.
 */
package com.ralnozo.internet_hospital_patient.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.evnonor.framework.util.DateUtil;

public class DefaultVH extends AbsTypeMsgViewHolder {
    public DefaultVH(Context context) {
        super(context);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // The time uses the same create_time conversion as AdvisoryPlatformVH, so both row types
        // show times alike.
        helper.setText(R.id.tv_title, "未知的系统消息类型")
                .setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())));
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_unknown_msg, parent, false);
    }
}
