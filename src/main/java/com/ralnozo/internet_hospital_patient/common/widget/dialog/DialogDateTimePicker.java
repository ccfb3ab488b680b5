/*
 * Shows a bottom-anchored dialog with two swipeable wheel pages, one for the date and one for the
 * time, and reports the combined choice through ConfirmListener. onCreateDialog builds the window,
 * both WheelTime pickers and the pager only on its first call and keeps that dialog. Every call
 * then re-seeds both wheels from selectedDateTime, or from now when none is set, and reapplies the
 * cyclic flag. The two tab labels switch pages and follow the current page, and each wheel's
 * change callback rewrites its own label. Confirm merges the date wheel's day with the time
 * wheel's hour, minute and second, writes the result into selectedDateTime, sends a formatted
 * string plus both raw wheel dates to the listener, and dismisses.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DialogDateTimePicker extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Patterns for the date label and the two time label forms; type decides which time form is
     * used.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public final DateFormat timeFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Bounds for the date wheel, read only while the dialog is first built, so changing them
     * afterwards does not move the wheel's range; when left null a default range is filled in.
     */
    private Calendar beginDate;
    private boolean cyclic;
    private WheelTime dateWheel;
    private Dialog dialog;
    private Calendar endDate;
    private ConfirmListener mConfirmListener;
    /**
     * Seeds both wheels whenever the dialog is built and receives the confirmed value; it is the
     * caller's own Date object from setDateTime, so confirming changes that object in place.
     */
    private Date selectedDateTime;
    private WheelTime timeWheel;
    private TextView tvConfirm;
    private TextView tvDate;
    private TextView tvTime;
    private ViewPager viewPager;
    /**
     * Defaults to 1, which equals TYPE_SECONDS, so a seconds column and HH:mm:ss labels are used
     * unless setType(TYPE_MINUTE) is called before the dialog is first built.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_widget_date_time_picker;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Each wheel returns a full date-time, but only the date fields of the first and
                // the time fields of the second are wanted, so the two are merged on one Calendar.
                Date timePost = dateWheel.getDateTime();
                Date timeTime = timeWheel.getDateTime();
                Calendar calendarPost = Calendar.getInstance();
                Calendar calendarPostTime = Calendar.getInstance();
                calendarPost.setTime(timePost);
                calendarPostTime.setTime(timeTime);
                // Example: date wheel on some day D and time wheel at 14:30:05 give D at 14:30:05.
                calendarPost.set(Calendar.HOUR_OF_DAY, calendarPostTime.get(Calendar.HOUR_OF_DAY));
                calendarPost.set(Calendar.MINUTE, calendarPostTime.get(Calendar.MINUTE));
                calendarPost.set(Calendar.SECOND, calendarPostTime.get(Calendar.SECOND));
                // With no Date from setDateTime a new one is made, so the confirmed value still
                // seeds the wheels the next time the dialog is built.
                if (selectedDateTime == null) {
                    selectedDateTime = new Date();
                }
                selectedDateTime.setTime(calendarPost.getTimeInMillis());
                // Gives a label such as yyyy-MM-dd 14:30 for TYPE_MINUTE or yyyy-MM-dd 14:30:05
                // for TYPE_SECONDS; the listener gets the two separate wheel dates, not the merged
                // value.
                StringBuilder sb = new StringBuilder(dateFormat.format(timePost))
                        .append(" ").append(type == TYPE_SECONDS ? timeFormat2.format(timeTime) : timeFormat.format(timeTime));
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(sb.toString(), timePost, timeTime);
                }
                dismiss();
                break;
            // Tapping a label only moves the pager; the page listener then updates which label
            // looks selected.
            case R.id.tv_date:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_time:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Values for setType: TYPE_MINUTE leaves out the seconds column and TYPE_SECONDS shows it.
     */
    public static final int TYPE_MINUTE = 0;
    public static final int TYPE_SECONDS = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window, views and wheels are built once per fragment instance and cached in dialog;
        // later calls skip this block and only refresh wheel positions and labels below.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A full-width sheet 300dp tall, anchored to the bottom of the screen.
            attributes.height = DeviceUtil.dip2px(getActivity(), 300);
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The pager and tab labels are looked up from the window's decor view.
            View view = dialog.getWindow().getDecorView();
            viewPager = view.findViewById(R.id.viewPager);
            tvTime = view.findViewById(R.id.tv_time);
            tvDate = view.findViewById(R.id.tv_date);
            tvConfirm = view.findViewById(R.id.tv_confirm);
            tvTime.setOnClickListener(this);
            tvDate.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            View contentViewDate = inflater.inflate(R.layout.dialog_widget_date_time_picker_date, null, false);
            // The flags choose which columns a wheel shows, in the same order as setPicker's
            // arguments; this wheel shows only year, month and day.
            dateWheel = new WheelTime(contentViewDate, new boolean[]{true, true, true, false, false, false},
                    Gravity.CENTER, 17);
            // Each change on the date wheel rewrites the date label, with the formatter set to
            // GMT+8 first.
            dateWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    tvDate.setText(dateFormat.format(dateWheel.getDateTime()));
                }
            });
            View contentViewTime = inflater.inflate(R.layout.dialog_widget_date_time_picker_time, null, false);
            // Hours and minutes always; seconds only when type is TYPE_SECONDS at build time.
            timeWheel = new WheelTime(contentViewTime, new boolean[]{false, false, false, true, true, type == TYPE_SECONDS}, Gravity.CENTER, 17);
            timeWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    tvTime.setText(type == TYPE_SECONDS ? timeFormat2.format(timeWheel.getDateTime()) : timeFormat.format(timeWheel.getDateTime()));
                }
            });

            // A default range is filled in only when the caller set no bound before the first
            // build.
            if (beginDate == null) {
                beginDate = Calendar.getInstance();
                beginDate.set(2014, 1, 23);
            }

            if (endDate == null) {
                endDate = Calendar.getInstance();
                endDate.set(2069, 2, 28);
            }
            dateWheel.setRangDate(beginDate, endDate);

            // Two pages: 0 holds the date wheel's view and 1 the time wheel's; each view is its
            // own key object, so isViewFromObject compares identity.
            PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = null;
                    switch (position) {
                        case 0:
                            view = dateWheel.getView();
                            container.addView(view);
                            break;
                        case 1:
                            view = timeWheel.getView();
                            container.addView(view);
                            break;
                    }
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
                    super.destroyItem(container, position, object);
                    container.removeView((position == 0 ? dateWheel : timeWheel).getView());
                }
            };

            viewPager.setAdapter(pagerAdapter);
            // The date label is highlighted by hand because the page listener is only added below.
            viewPager.setCurrentItem(0);
            tvDate.setSelected(true);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps exactly one label selected to match the page, whether it was reached
                    // by swiping or by tapping a label.
                    switch (position) {
                        case 0:
                            tvDate.setSelected(true);
                            tvTime.setSelected(false);
                            break;
                        case 1:
                            tvDate.setSelected(false);
                            tvTime.setSelected(true);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
        }

        // Runs on every call: both wheels get all six fields even though each shows only some of
        // them.
        Calendar cal = Calendar.getInstance();
        // 时间选择器
        cal.setTime(selectedDateTime == null ? new Date() : selectedDateTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        dateWheel.setPicker(year, month, day, hours, minute, seconds);
        timeWheel.setPicker(year, month, day, hours, minute, seconds);
        // Cyclic lets a column wrap from its last value to its first; reapplied on every call.
        dateWheel.setCyclic(cyclic);
        timeWheel.setCyclic(cyclic);

        Date temp = selectedDateTime;
        if (temp == null)
            temp = new Date();

        // Labels are set once here; afterwards the wheel callbacks keep them in step.
        tvDate.setText(dateFormat.format(temp));
        tvTime.setText(type == TYPE_SECONDS ? timeFormat2.format(temp) : timeFormat.format(temp));

        return dialog;
    }

    /**
     * Keeps the caller's Date itself, so confirming later writes the picked value back into that
     * object.
     */
    public void setDateTime(@NonNull Date time) {
        selectedDateTime = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only effective if called before the dialog is first built; a null bound falls back to the
     * default.
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.beginDate = startDate;
        this.endDate = endDate;
    }

    public void setBeginDate(Calendar beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setOnConfirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public interface ConfirmListener {
        /**
         * dateTime is the label string; date carries the picked day and time the picked clock
         * time, each from its own wheel.
         */
        void onConfirm(String dateTime, Date date, Date time);
    }
}
