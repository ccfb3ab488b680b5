/*
 * Bottom sheet dialog that lists text options in a RecyclerView and reports which one the user
 * tapped, or that none was picked. Callers fill the list with setData and may preselect an entry
 * with setDefaultValue, setSelectedItemText or setSelectedItem, while onCreateDialog builds the
 * window, adapter and listeners. The shared selectedItemPosition drives both the highlighted row
 * and getSelectedItem. The itemPicked flag links the item click handler with the dismiss callback,
 * so that callback reports onNothingSelected only when no row was tapped.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogOptionPicker extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Final and filled only by copying in setData, so the adapter built in onCreateDialog keeps
     * reading this same list; getData hands out this live list.
     */
    private final List<CharSequence> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnItemSelectedListener onItemSelectedListener;
    private CharSequence title = "请选择";
    /**
     * -1 means no row is highlighted; any value that matches no adapter position also highlights
     * nothing.
     */
    private int selectedItemPosition = -1;
    /**
     * Set by an item tap just before dismissal and cleared again in the dismiss callback, so a
     * later showing starts unpicked.
     */
    private boolean itemPicked;
    //显示几个条目
    private int defaultShowSize = 3;

    public List<CharSequence> getData() {
        return data;
    }

    public int getSelectedItem() {
        return selectedItemPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_widget_options_picker;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View rootView = dialog.getWindow().getDecorView();
        recyclerView = rootView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Window height is fixed once, here, from the current size. With the default of 3, four or
        // more options give 3*60+50+20 = 250 for dip2px, so the list scrolls inside it; setData
        // after creation refreshes rows but not this height.
        if (data != null && data.size() > defaultShowSize) {
            int paddingY = 10 * 2;
            params.height = DeviceUtil.dip2px(getActivity(), defaultShowSize * 60 + 50 + paddingY);
        } else {
            // Short lists let both the window and the RecyclerView wrap their content, so no empty
            // space shows below the rows.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
        }

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        BaseQuickAdapter<CharSequence, BaseViewHolder> adapter = new BaseQuickAdapter<CharSequence, BaseViewHolder>(R.layout.item_dialog_widget_options_picker, data) {
            @Override
            protected void convert(BaseViewHolder helper, CharSequence item) {
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(item);
                // The highlight follows selectedItemPosition at bind time, so a change to it shows
                // only after notifyDataSetChanged.
                tvLabel.setSelected(helper.getAdapterPosition() == selectedItemPosition);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before notifying, so getSelectedItem already returns this index inside
                // onSelected.
                selectedItemPosition = position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(data, position);
                }
                // Must be set before dismiss so the dismiss callback sees the tap and skips
                // onNothingSelected.
                itemPicked = true;
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tvTitle = rootView.findViewById(R.id.tv_label_choose);
        tvTitle.setText(title);
        // An onDismiss that does not follow an item click reports onNothingSelected.
        setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                if (onItemSelectedListener != null && !itemPicked) {
                    onItemSelectedListener.onNothingSelected();
                }
                // Reset so that a later cancel on the same instance again reports nothing
                // selected.
                itemPicked = false;
            }
        });
        return dialog;
    }

    /**
     * Copies the entries instead of keeping the caller's list; passing null makes addAll throw.
     */
    public void setData(List<CharSequence> data) {
        this.data.clear();
        this.data.addAll(data);
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setDefaultShowSize(int number) {
        this.defaultShowSize = number;
    }

    /**
     * Returns the index of the first entry equal to value, or -1 with the previous selection left
     * unchanged. Unlike setSelectedItemText, it does not refresh visible rows.
     */
    public int setDefaultValue(CharSequence value) {
        for (int i = 0; i < data.size(); i++) {
            CharSequence d = data.get(i);
            if (d.equals(value)) {
                selectedItemPosition = i;
                return selectedItemPosition;
            }
        }
        return -1;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Stores the index unchecked and without refreshing the list.
     */
    public void setSelectedItem(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    /**
     * Selects the first equal entry and refreshes the rows if the list already exists; with no
     * match, the selection stays as it was.
     */
    public void setSelectedItemText(CharSequence text) {

        if(data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CharSequence d = data.get(i);
                if (d.equals(text)) {
                    selectedItemPosition = i;
                    if (recyclerView != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * onSelected receives the live data list and the tapped index.
     */
    public interface OnItemSelectedListener {
        void onSelected(List<CharSequence> data, int position);

        void onNothingSelected();
    }
}
