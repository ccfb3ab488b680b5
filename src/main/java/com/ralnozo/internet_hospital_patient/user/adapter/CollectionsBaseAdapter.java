/*
 * Shared base for the collection lists. It keeps the ids of checked items and a normal/select mode
 * flag, and it swaps the row click handler between opening the article page and toggling the row's
 * check box. Subclass convert methods read isSelectMode and isItemSelected while binding and
 * forward check box changes to onItemChildClick, which updates the id set and reports the new
 * count to OnItemSelectListener. replaceData, switchToNormalMode and switchToSelectMode each clear
 * the selection before rows are redrawn.
 */
package com.ralnozo.internet_hospital_patient.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionsBaseAdapter extends LoadingAdapter<ResMediaContentListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds ids, not positions; rows that share an id share one entry.
     */
    private final Set<Integer> selectItemIds = new HashSet<>();
    private OnItemSelectListener onItemSelectListener;
    private boolean selectMode = false;
    /**
     * Used by subclasses to load images and here to start the article activity.
     */
    protected Context context;

    public CollectionsBaseAdapter(Context context, int layoutResId, @Nullable List<ResMediaContentListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Returns a fixed-size copy. Later changes to the set do not show in it, add or remove on it
     * throw, and its order follows HashSet iteration, not list order.
     */
    public List<Integer> getSelectItemIds() {
        return Arrays.asList(selectItemIds.toArray(new Integer[0]));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // view must be a CheckBox, or the cast throws. The box's current checked state, not a
        // toggle, decides between add and remove, so repeated calls leave the set the same.
        List<ResMediaContentListBean.DataBean> data = adapter.getData();
        ResMediaContentListBean.DataBean dataBean = data.get(position);
        if (((CheckBox) view).isChecked()) {
            selectItemIds.add(dataBean.getId());
        } else {
            selectItemIds.remove(dataBean.getId());
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ResMediaContentListBean.DataBean> data = adapter.getData();
        ResMediaContentListBean.DataBean dataBean = data.get(position);
        // Opens the article page with the whole entity, its title and its h5 url as extras.
        Intent intent = new Intent(context, ArticleWebViewActivity.class);
        intent.putExtra("extra_article_entity", dataBean);
        intent.putExtra("title", dataBean.getTitle());
        intent.putExtra("url", dataBean.getH5_url());
        context.startActivity(intent);
    }

    protected boolean isSelectMode() {
        return selectMode;
    }

    protected boolean isItemSelected(ResMediaContentListBean.DataBean item) {
        return selectItemIds.contains(item.getId());
    }

    @Override
    public void replaceData(@NonNull Collection<? extends ResMediaContentListBean.DataBean> data) {
        // New data always starts in normal mode, with nothing selected and row clicks opening
        // articles.
        selectMode = false;
        selectItemIds.clear();
        super.setOnItemClickListener(this);
        super.replaceData(data);
    }

    public void selectAll() {
        // Works as a toggle: if the set size equals the row count, everything is cleared;
        // otherwise every id is added. With 3 rows, 3 selected clears to 0 and 2 selected fills to
        // 3. If two rows share an id, the sizes never match, so this only adds.
        if (getData() != null && selectItemIds.size() == getData().size()) {
            selectItemIds.clear();
        } else {
            if (getData() != null && getData().size() > 0) {
                for (int i = 0; i < getData().size(); i++) {
                    ResMediaContentListBean.DataBean dataBean = getData().get(i);
                    selectItemIds.add(dataBean.getId());
                }
            }
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelect(selectItemIds.size());
        }
        // A full redraw rebinds every visible check box to the new set.
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void switchToNormalMode() {
        selectItemIds.clear();
        selectMode = false;
        // Row clicks open articles again, and rebinding every row hides the check boxes and resets
        // their offset.
        super.setOnItemClickListener(this);
        if (getData() != null) {
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * In select mode, a row click flips the row's box and records it. Setting the box can also
     * fire the listener attached in convert, so onItemChildClick may run twice; the set ends the
     * same because add and remove follow the checked state.
     */
    private final BaseQuickAdapter.OnItemClickListener mDeleteClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_select);
            cb.setChecked(!cb.isChecked());
            onItemChildClick(adapter, cb, position);
        }
    };

    public void switchToSelectMode() {
        selectItemIds.clear();
        selectMode = true;
        // From here on, row clicks toggle selection instead of opening articles, starting from an
        // empty set.
        super.setOnItemClickListener(mDeleteClickListener);
        if (getData() != null) {
            notifyItemRangeChanged(0, getData().size());
        } else {
            notifyDataSetChanged();
        }
    }

    public interface OnItemSelectListener {
        /**
         * Receives the number of selected ids after each change, including 0 after a clear.
         */
        void onSelect(int selectItemCount);
    }
}
