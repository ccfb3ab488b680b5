/*
 * Supplies the load-more footer for BaseQuickAdapter lists: the layout to inflate and the ids of
 * its loading, failed and finished views. The library switches between these views by load state.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralnozo.internet_hospital_patient.R;

public class ListLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
