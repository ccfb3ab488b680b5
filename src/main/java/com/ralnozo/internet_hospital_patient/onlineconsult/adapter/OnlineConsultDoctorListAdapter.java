/*
 * Fills each row of a doctor list from one ResDoctorListBean.DataBean: portrait, name, title and
 * department, speciality, hospital, an online-status badge and two consultation entries. The
 * entries are driven by findService, which picks the doctor's service record of a given type, and
 * by the doctor's status code. The picture entry is enabled whenever its service is switched on;
 * the video entry also needs the doctor to be online or busy. Each enabled entry's container is
 * registered as a child-click target so the host screen can react to taps.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

import java.util.List;

public class OnlineConsultDoctorListAdapter extends LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder> {
    /**
     * Used for Glide loading, the circle transform and resolving colour resources in every convert
     * call.
     */
    private final Context context;

    public OnlineConsultDoctorListAdapter(Context context) {
        // No initial list is passed; rows come from data handed to the adapter later.
        super(R.layout.item_consult_doctor_list, null);
        this.context = context;
    }

    /**
     * Returns the first service whose code equals serviceType's code, or null when the list is
     * null, empty or has no match, so callers must null-check the result.
     */
    @Nullable
    private ResDoctorListBean.DataBean.ServicesBean findService(@Nullable List<ResDoctorListBean.DataBean.ServicesBean> beans
            , @NonNull Mapping.ServiceType serviceType) {
        if (beans != null && beans.size() > 0) {
            for (ResDoctorListBean.DataBean.ServicesBean bean : beans) {
                // On duplicate entries of the same type, the earliest one in the list wins.
                if (bean.getService() == serviceType.getCode())
                    return bean;
            }
        }
        return null;
    }

    /**
     * Rows are recycled, so each view's text, colour and enabled state is set in both branches.
     * Otherwise a row could keep another doctor's state. Empty fields fall back to the "无" label.
     * For example, an empty title with department X shows "无 | X", while a title T with no
     * department shows just T.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResDoctorListBean.DataBean item) {
        //头像
        // Glide 加载圆形图片
        Glide.with(context)
                .load(item.getPortrait())
                .placeholder(R.mipmap.pic_doctor)
                .error(R.mipmap.pic_doctor)
                .transform(new CircleImageTransformer(context))
                .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
        //医生姓名
        helper.setText(R.id.tv_doctor_name, item.getDoctor_name());
        //职称 科室
        helper.setText(R.id.tv_doctor_title_department, (TextUtils.isEmpty(item.getTitle_show()) ? "无" : item.getTitle_show()) + (TextUtils.isEmpty(item.getClinical_department_show()) ? "" : " | " +
                item.getClinical_department_show()));
        //擅长
        helper.setText(R.id.tv_doctor_desc, "擅长：" + (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()));
        //医院
        helper.setText(R.id.tv_doctor_hospital, !TextUtils.isEmpty(item.getHospital_name()) ? item.getHospital_name() : "无");

        //在线状态
        Mapping.DoctorOnlineStatus offlineStatus = Mapping.DoctorOnlineStatus.OFFLINE;
        // Status is matched against offline, online and busy in turn, each with its own badge
        // background. A status matching none of them leaves the badge untouched.
        if (offlineStatus.getCode() == item.getStatus()) {
            helper.setText(R.id.tv_doctor_online_status, offlineStatus.getName())
                    .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_offline_bg);
        } else {
            Mapping.DoctorOnlineStatus onlineStatus = Mapping.DoctorOnlineStatus.ONLINE;
            if (onlineStatus.getCode() == item.getStatus()) {
                helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
                        .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_online_bg);
            } else {
                Mapping.DoctorOnlineStatus busyStatus = Mapping.DoctorOnlineStatus.BUSY;
                if (busyStatus.getCode() == item.getStatus()) {
                    helper.setText(R.id.tv_doctor_online_status, busyStatus.getName())
                            .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_busy_bg);
                }
            }
        }

        // Both service lookups read this one list, which may be null; findService handles that.
        List<ResDoctorListBean.DataBean.ServicesBean> services = item.getServices();

        ResDoctorListBean.DataBean.ServicesBean textDiagnoseService = findService(services, Mapping.ServiceType.TEXT_DIAGNOSE);

        // A missing service and a switched-off one are treated alike: both take the disabled
        // branch.
        if (null != textDiagnoseService && textDiagnoseService.isIs_on()) {
            helper.setText(R.id.tv_picture_price, "￥" + textDiagnoseService.getPrice());

            // Both the icon and its container are toggled so that the enabled state and any
            // state-based drawables stay consistent.
            helper.itemView.findViewById(R.id.iv_picture).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_picture).setEnabled(true);

            // Only enabled rows register the child click, and a disabled view does not deliver
            // clicks, so taps on an unavailable service reach no handler.
            helper.addOnClickListener(R.id.ll_picture);//设置可点击
            helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(context, R.color.color_FF736E));
        } else {
            // Shown instead of a price when the picture service is absent or off, with grey label
            // and price colours.
            helper.setText(R.id.tv_picture_price, "暂未开通");

            helper.itemView.findViewById(R.id.iv_picture).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_picture).setEnabled(false);

            helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }

        // The price text depends only on whether the video service is on. The enabled state below
        // also depends on the doctor's status.
        ResDoctorListBean.DataBean.ServicesBean videoDiagnoseService = findService(services, Mapping.ServiceType.VIDEO_DIAGNOSE);

        if (null != videoDiagnoseService && videoDiagnoseService.isIs_on()) {
            helper.setText(R.id.tv_media_price, "￥" + videoDiagnoseService.getPrice());
        } else {
            helper.setText(R.id.tv_media_price, "暂未开通");
        }

        // For example, video switched on but status offline: the price still shows, yet the entry
        // is greyed and not clickable.
        if (null != videoDiagnoseService && videoDiagnoseService.isIs_on() &&
                (item.getStatus() == Mapping.DoctorOnlineStatus.BUSY.getCode() || item.getStatus() == Mapping.DoctorOnlineStatus.ONLINE.getCode())) {

            helper.itemView.findViewById(R.id.iv_media).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_media).setEnabled(true);

            // Clicks arrive through the adapter's child-click listener under the ll_media id.
            helper.addOnClickListener(R.id.ll_media);//设置可点击

            helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(context, R.color.color_FF736E));
        } else {
            helper.itemView.findViewById(R.id.iv_media).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_media).setEnabled(false);

            helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }
    }
}
