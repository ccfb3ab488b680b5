/*
 * Lists days as Calendar items and highlights one selected day. Each row shows the month and day
 * and a short Chinese weekday. selectedPosition, which is -1 when nothing is chosen, decides which
 * row is drawn selected. A wrapped click listener updates the selection and redraws before it
 * calls the caller's listener.
 */
package com.ralnozo.internet_hospital_patient.appointment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SelectDateAdapter extends BaseQuickAdapter<Calendar, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a tap or setSelectedPosition.
     */
    private int selectedPosition = -1;
    private final SimpleDateFormat dateFormat;

    private final SimpleDateFormat weekDayFormat;

    private final Context context;

    public SelectDateAdapter(Context context) {
        super(R.layout.item_appoint_doctor_date, null);
        // Locale.CHINA makes the weekday come out as, for example, "星期一", which convert shortens
        // to "周一".
        dateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        weekDayFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Calendar item) {
        helper.setText(R.id.tv_date, dateFormat.format(item.getTimeInMillis()))
                .setText(R.id.tv_week_day, weekDayFormat.format(item.getTimeInMillis()).replace("星期", "周"));

        // Both branches set the selected state and the background, because rows are recycled and
        // would otherwise keep an earlier day's highlight.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.itemView.setSelected(true);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_1EBEA0));
        } else {
            helper.itemView.setSelected(false);
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable final OnItemClickListener clickListener) {
        // The caller's listener is wrapped, so a tap on position 2 first sets selectedPosition to
        // 2 and redraws the whole list. A null listener still updates the selection.
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (clickListener != null)
                    clickListener.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Only stores the value and does not redraw. Call it before the data is set, or refresh the
     * list afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
