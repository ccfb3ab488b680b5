package com.ralnozo.internet_hospital_patient.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

/**
 * A row of round avatars, each one overlapping the one before it.
 */
public class DiscussionAvatarView extends LinearLayout {

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the avatars with one per url; an empty list leaves the row empty. A url may also be
     * an android.resource uri of a bundled picture.
     */
    public void initDatas(List<String> urls) {
        removeAllViews();
        int size = DeviceUtil.dip2px(getContext(), 20);
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -size / 3;
            }
            addView(imageView, params);
            Glide.with(getContext()).load(urls.get(i))
                    .placeholder(R.mipmap.pic_doctor).error(R.mipmap.pic_doctor)
                    .transform(new CircleImageTransformer(getContext()))
                    .into(imageView);
        }
    }
}
