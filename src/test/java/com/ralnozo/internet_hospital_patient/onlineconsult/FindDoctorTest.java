/*
 * Walks the patient from the home screen's online consult entry to the doctor list and narrows
 * that list. The steps are a keyword search, clearing it, and then city, hospital and department
 * filters that stack. Each step is checked by the doctor names the list adapter holds: 7
 * unfiltered, 1 for the keyword, 3 for the city, and 1 once hospital and department are added.
 * Finally a tapped doctor starts the profile screen with that doctor's id.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DepartmentListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Find a doctor by keyword and by the city, hospital and department filters. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest extends ConsultHarness {

    /**
     * Names come from the adapter's data rather than the laid-out rows, so doctors scrolled out of
     * view still count.
     */
    private static List<String> doctors(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((ResDoctorListBean.DataBean) o).getDoctor_name());
        }
        return names;
    }

    @Test
    public void findDoctorBySearchAndFilters() {
        storeSessionOfSeededUser();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tv_online_consult));
        DepartmentListActivity list = next(DepartmentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> doctors(rv).size() == 7);

        EditText key = list.findViewById(R.id.edt_search_key);
        type(key, "王");
        // The search runs on the keyboard's search action, which is why typing is followed by this
        // call.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> doctors(rv).size() == 1);
        assertEquals("[王建国]", doctors(rv).toString());
        // The delete icon clears the keyword, and the list returns to all seven doctors.
        click(list.findViewById(R.id.iv_icon_delete));
        waitFor(() -> doctors(rv).size() == 7);

        click(list.findViewById(R.id.tv_city));
        // Picks province row 1, then city row 0 within it, and the list drops to that city's three
        // doctors.
        clickItem(list.findViewById(R.id.rv_province), 1);
        clickItem(list.findViewById(R.id.rv_city), 0);
        waitFor(() -> doctors(rv).size() == 3);
        assertEquals("[王建国, 李秀英, 赵强]", doctors(rv).toString());

        click(list.findViewById(R.id.tv_hospital));
        // Hospital and department narrow within the chosen city, from 3 doctors to 1. The
        // department picker takes a category row first and then a department row inside it.
        clickItem(list.findViewById(R.id.rv_hospital), 1);
        click(list.findViewById(R.id.tv_department));
        clickItem(list.findViewById(R.id.rv_department_category), 1);
        clickItem(list.findViewById(R.id.rv_department), 1);
        waitFor(() -> doctors(rv).size() == 1);
        assertEquals("[李秀英]", doctors(rv).toString());
        // Each filter bar label now shows the name picked in place of its heading.
        assertEquals("[杭州市, 杭州城西人民医院, 消化内科]", texts(list.findViewById(R.id.filterBar)).toString());

        clickItem(rv, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped 李秀英 row starts the profile with doctor id 2.
        assertEquals(2, detail.getIntExtra("extra_doctor_id", 0));
    }
}
