// Replacement for the Android-PickerView library, which no registry serves: a picker of up to three
// linked wheels (ids options1, options2, options3) under a cancel/title/submit bar. The second wheel shows
// the list at the first wheel's index, the third the list at the first two indexes; a level given as
// null is hidden. Submit reports the three indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.ralnozo.internet_hospital_patient.R;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        contentContainer.addView(createTitleBar());
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = addWheel(wheels, R.id.options1);
        wheel2 = addWheel(wheels, R.id.options2);
        wheel3 = addWheel(wheels, R.id.options3);
        contentContainer.addView(wheels);
        // When the first wheel moves, the second and third wheels here always go back to their
        // first item, whereas the library's picker by default keeps the second wheel's position
        // and lowers it to the new list's last item when that list is shorter.
        wheel1.setOnItemSelectedListener(index -> {
            showLevel2(index);
            showLevel3(index, 0);
        });
        wheel2.setOnItemSelectedListener(index -> showLevel3(wheel1.getCurrentItem(), index));
    }

    private WheelView addWheel(LinearLayout parent, int id) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id);
        wheel.setGravity(Gravity.CENTER);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Each wheel here starts at its first item, whereas the library's setPicker then applies the
     * indexes chosen with the builder's setSelectOptions.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        showLevel2(0);
        showLevel3(0, 0);
    }

    private void showLevel2(int index1) {
        if (options2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2, index1)));
            wheel2.setCurrentItem(0);
        }
    }

    private void showLevel3(int index1, int index2) {
        if (options3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, index1), index2)));
            wheel3.setCurrentItem(0);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    @Override
    protected void onSubmit() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2 == null ? 0 : wheel2.getCurrentItem(), options3 == null ? 0 : wheel3.getCurrentItem(), clickView);
        }
        dismiss();
    }
}
