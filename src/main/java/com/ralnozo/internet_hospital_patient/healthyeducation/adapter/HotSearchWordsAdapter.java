/*
 * Binds a list of plain strings to rows built from the hot-search-word item layout, writing each
 * string into the row's name text view. Construction passes null data, so the items are supplied
 * later through the base adapter.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;

public class HotSearchWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;

    public HotSearchWordsAdapter(Context context) {
        super(R.layout.education_item_hot_search_word, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
