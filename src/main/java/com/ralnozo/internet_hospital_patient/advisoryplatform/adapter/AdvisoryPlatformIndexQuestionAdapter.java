/*
 * Binds one question row of the advisory platform home list: the asker's avatar and name, the
 * question date and text, and an answers area. The answers area shows either "no doctor answer
 * yet" or the newest answering doctor plus a pile of other answerers' avatars. Glide loads every
 * image into a circle crop with a fallback picture. One drawable resource URI is built in the
 * constructor and reused in each bind as the extra avatar that marks further answerers.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.ralnozo.internet_hospital_patient.common.widget.DiscussionAvatarView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdvisoryPlatformIndexQuestionAdapter extends LoadingAdapter<ResQuestionListBean.DataBean, BaseViewHolder> {

    /**
     * Context used by Glide and by CircleImageTransformer on every bind.
     */
    private final Context context;
    /**
     * Shared by every row, so a question time renders as e.g. 2023-05-01 with no time of day.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * A URI string rather than a resource id, so it can sit in the same String list as the
     * doctors' portrait URLs handed to DiscussionAvatarView.
     */
    private final String defaultDoctorHead;

    public AdvisoryPlatformIndexQuestionAdapter(Context context) {
        // Passes no data; rows are supplied to the adapter later.
        super(R.layout.item_advisory_platform_index_question, null);
        this.context = context;
        defaultDoctorHead = getUriFromDrawableRes(context,R.mipmap.icon_plant_spot);
    }

    private String getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + '/'
                + resources.getResourceTypeName(id) + '/'
                + resources.getResourceEntryName(id);

        return path;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResQuestionListBean.DataBean item) {
        // The asker's portrait, name, gender and age all come from this nested bean.
        ResQuestionListBean.DataBean.QuestionerInfoBean questioner_info = item.getQuestioner_info();
        Glide.with(context)
                .load(questioner_info.getPatient_portrait())
                .placeholder(R.mipmap.icon_anonymous_avatar)
                .error(R.mipmap.icon_anonymous_avatar)
                .transform(new BitmapTransformation[]{new CircleImageTransformer(context)})
                .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
        // Gender and age are shown only on the user's own questions, joined by two spaces; other
        // people's questions show only the name. In BaseViewHolder, setGone(id, true) makes the
        // view visible and false makes it gone.
        if (item.isIs_mine()) {
            helper.setGone(R.id.tv_gender_age, true)
                    .setText(R.id.tv_gender_age, questioner_info.getPatient_gender_display() + "  " + questioner_info.getPatient_age())
                    .setText(R.id.tv_name, questioner_info.getPatient_name());
        } else {
            helper.setGone(R.id.tv_gender_age, false).setText(R.id.tv_name, questioner_info.getPatient_name());
        }
        // Both branches above leave name and visibility set before the date and content, which
        // every row shows.
        helper.setText(R.id.tv_date, dateFormat.format(DateUtil.parseLong3(item.getQu_time())))
                .setText(R.id.tv_content, item.getDescription());
        //如果其他医生回答数量为0，则显示文字
        if (item.getAnswer_count() == 0) {
            // The latest-answer card and the avatar pile are both hidden, so a recycled row that
            // used to have answers shows none.
            helper.setGone(R.id.ctl_doctor_answer, false)
                    .setGone(R.id.pile_icons,false)
                    .setText(R.id.tv_answers_count, "暂无医生回答");
        } else {
            //如果最新回答医生存在，则显示最新回答医生
            if (item.getLatest_answerner_info()!=null) {
                helper.setGone(R.id.ctl_doctor_answer, true);
                ResQuestionListBean.DataBean.LatestAnswernerInfoBean latest = item.getLatest_answerner_info();
                // The placeholder starts as the doctor picture and is switched to the pharmacist
                // picture only when the profession code matches PHARMACIST.
                int doctorHeadPlaceHolder = R.mipmap.pic_doctor;
                if (latest.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
                    doctorHeadPlaceHolder = R.mipmap.pic_pharmacist;
                }
                Glide.with(context)
                        .load(latest.getDoctor_portrait())
                        .placeholder(doctorHeadPlaceHolder)
                        .error(doctorHeadPlaceHolder)
                        .transform(new BitmapTransformation[]{new CircleImageTransformer(context)})
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_doctor_head_icon));
                helper.setText(R.id.tv_doctor_name, latest.getDoctor_name())
                        .setText(R.id.tv_title_hospital, (TextUtils.isEmpty(latest.getDoctor_title_display()) ? "" : latest.getDoctor_title_display()) + "  " + latest.getDoctor_hospital_name())
                        .setText(R.id.tv_doctor_answer, latest.getAnswer());
            }else {
                helper.setGone(R.id.ctl_doctor_answer, false);
            }
            //如果有其他回答医生，则显示icon
            helper.setGone(R.id.pile_icons, true)
                    .setText(R.id.tv_answers_count, (item.getAnswer_count() > 999 ? "999+" : item.getAnswer_count()) + "位医生已回答");
            // The pile is shown whenever answer_count is nonzero, even if no other-answerer list
            // came with the item. The count text caps at "999+", so 1200 reads "999+位医生已回答" and 5
            // reads "5位医生已回答".
            DiscussionAvatarView avatarView = helper.itemView.findViewById(R.id.pile_icons);
            if (item.getOther_answerner_info() != null) {
                List<String> otherAnswers = item.getOther_answerner_info();
                // With more than 3 answers, the default head is added once to the item's own list.
                // Checking whether the last entry already starts with "android.resource" keeps a
                // rebind of the same item from adding it again.
                if (item.getAnswer_count()>3&&!otherAnswers.get(otherAnswers.size() - 1).startsWith("android.resource")){
                    otherAnswers. add(defaultDoctorHead);
                }
                avatarView.initDatas(otherAnswers);
            }else {
                // An empty list clears any avatars left on a recycled view.
                avatarView.initDatas(new ArrayList<String>());
            }
        }

    }
}
