/*
 * Binds one card per doctor (ResDoctorListBean.DataBean): a portrait, the name, title and
 * department, specialty, hospital, an online-status badge and four service entries. findService
 * looks each entry up in the doctor's services list by its Mapping.ServiceType code. The entry is
 * then either shown with its price, enabled and registered for child clicks, or greyed out with
 * 暂未开通. The video entry also depends on the online status, so an offline doctor can show a video
 * price while that entry stays disabled. Each service branch sets the text, colours and enabled
 * state explicitly, because the rows are recycled.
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

public class DepartmentDoctorListAdapter extends LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder> {

    /**
     * Used by Glide for loading the portrait and by ContextCompat for colour lookups.
     */
    private final Context context;

    @Nullable
    private ResDoctorListBean.DataBean.ServicesBean findService(@Nullable List<ResDoctorListBean.DataBean.ServicesBean> services, @NonNull Mapping.ServiceType type) {
        if (services != null && services.size() > 0) {
            for (ResDoctorListBean.DataBean.ServicesBean service : services) {
                if (service.getService() == type.getCode()) {
                    return service;
                }
            }
        }

        return null;
    }

    public DepartmentDoctorListAdapter(Context context) {
        super(R.layout.item_department_doctor_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDoctorListBean.DataBean item) {
        // pic_doctor is shown while the portrait loads and also if loading fails; the image then
        // passes through CircleImageTransformer.
        Glide.with(context)
                .load(item.getPortrait())
                .placeholder(R.mipmap.pic_doctor)
                .error(R.mipmap.pic_doctor)
                .transform(new CircleImageTransformer(context))
                .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
        // A missing title or specialty falls back to 无, and a missing department is dropped
        // together with its separator. For example, title T with department D shows "T | D", no
        // title with department D shows "无 | D", and title T alone shows "T".
        helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
                .setText(R.id.tv_doctor_title_department, (TextUtils.isEmpty(item.getTitle_show()) ? "无" : item.getTitle_show())
                        + (TextUtils.isEmpty(item.getClinical_department_show()) ? "" : " | " + item.getClinical_department_show()))
                .setText(R.id.tv_doctor_desc, "擅长：" + (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()))
                .setText(R.id.tv_doctor_hospital, !TextUtils.isEmpty(item.getHospital_name()) ? item.getHospital_name() : "无");

        // Only the three known status codes update the badge. Any other code leaves its text and
        // background as the row's previous binding set them.
        if (Mapping.DoctorOnlineStatus.OFFLINE.getCode() == item.getStatus()) {
            helper.setText(R.id.tv_doctor_online_status, Mapping.DoctorOnlineStatus.OFFLINE.getName())
                    .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_offline_bg);
        } else if (Mapping.DoctorOnlineStatus.ONLINE.getCode() == item.getStatus()) {
            helper.setText(R.id.tv_doctor_online_status, Mapping.DoctorOnlineStatus.ONLINE.getName())
                    .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_online_bg);
        } else if (Mapping.DoctorOnlineStatus.BUSY.getCode() == item.getStatus()) {
            helper.setText(R.id.tv_doctor_online_status, Mapping.DoctorOnlineStatus.BUSY.getName())
                    .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_busy_bg);
        }

        List<ResDoctorListBean.DataBean.ServicesBean> services = item.getServices();

        @Nullable
        ResDoctorListBean.DataBean.ServicesBean textDiagnose = findService(services, Mapping.ServiceType.TEXT_DIAGNOSE);
        if (textDiagnose != null && textDiagnose.isIs_on()) {
            helper.setText(R.id.tv_picture_price, "￥" + textDiagnose.getPrice());
            helper.itemView.findViewById(R.id.iv_picture).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_picture).setEnabled(true);
            helper.addOnClickListener(R.id.ll_picture);
            helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(context, R.color.color_FF736E));
        } else {
            helper.setText(R.id.tv_picture_price, "暂未开通");
            helper.itemView.findViewById(R.id.iv_picture).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_picture).setEnabled(false);
            helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }

        @Nullable
        ResDoctorListBean.DataBean.ServicesBean videoDiagnose = findService(services, Mapping.ServiceType.VIDEO_DIAGNOSE);
        // The price text depends only on the service's own on flag. It can therefore appear while
        // the entry below stays disabled for an offline doctor.
        if (videoDiagnose != null && videoDiagnose.isIs_on()) {
            helper.setText(R.id.tv_media_price, "￥" + videoDiagnose.getPrice());
        } else {
            helper.setText(R.id.tv_media_price, "暂未开通");
        }
        // the video entry is only clickable while the doctor is online or busy
        if (videoDiagnose != null && videoDiagnose.isIs_on() &&
                (item.getStatus() == Mapping.DoctorOnlineStatus.BUSY.getCode() || item.getStatus() == Mapping.DoctorOnlineStatus.ONLINE.getCode())) {
            helper.itemView.findViewById(R.id.iv_media).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_media).setEnabled(true);
            helper.addOnClickListener(R.id.ll_media);
            helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(context, R.color.color_FF736E));
        } else {
            // This branch is reached when the service is missing or off, or when the doctor is
            // offline or in an unrecognised status. The price text set above stays, only greyed.
            helper.itemView.findViewById(R.id.iv_media).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_media).setEnabled(false);
            helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }

        @Nullable
        ResDoctorListBean.DataBean.ServicesBean chronic = findService(services, Mapping.ServiceType.CHRONIC_PRESCRIPTION);
        if (chronic != null && chronic.isIs_on()) {
            helper.setText(R.id.tv_chronic_disease_price, "￥" + chronic.getPrice());
            helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(true);
            helper.addOnClickListener(R.id.ll_chronic_disease);
            helper.setTextColor(R.id.tv_label_chronic_disease, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_chronic_disease_price, ContextCompat.getColor(context, R.color.color_FF736E));
        } else {
            helper.setText(R.id.tv_chronic_disease_price, "暂未开通");
            helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(false);
            helper.setTextColor(R.id.tv_label_chronic_disease, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_chronic_disease_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }

        @Nullable
        ResDoctorListBean.DataBean.ServicesBean register = findService(services, Mapping.ServiceType.RESERVATION);
        if (register != null && register.isIs_on()) {
            helper.setText(R.id.tv_register_price, "门诊预约");
            helper.itemView.findViewById(R.id.iv_register).setEnabled(true);
            helper.itemView.findViewById(R.id.ll_register).setEnabled(true);
            helper.addOnClickListener(R.id.ll_register);
            helper.setTextColor(R.id.tv_label_register, ContextCompat.getColor(context, R.color.color_161616));
            helper.setTextColor(R.id.tv_register_price, ContextCompat.getColor(context, R.color.color_545454));
        } else {
            helper.setText(R.id.tv_register_price, "暂未开通");
            helper.itemView.findViewById(R.id.iv_register).setEnabled(false);
            helper.itemView.findViewById(R.id.ll_register).setEnabled(false);
            helper.setTextColor(R.id.tv_label_register, ContextCompat.getColor(context, R.color.color_ABABAB));
            helper.setTextColor(R.id.tv_register_price, ContextCompat.getColor(context, R.color.color_ABABAB));
        }
    }
}
