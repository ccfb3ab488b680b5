/*
 * Walks the 24-hour e-clinic flow: from the home tab, through the router screen, to the doctor
 * list and its city filter. It then checks that both the doctor detail and the picture-consult
 * form are opened with order source 2. Doctor names are read from the adapter data, so the checks
 * do not depend on which rows are laid out.
 */
package com.ralnozo.internet_hospital_patient.eleclinic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.ConsultHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.RouterAiActivity;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.ralnozo.internet_hospital_patient.eleclinic.view.DepartmentListActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.OnlineConsultApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 24-hour e-clinic doctor list, from the home tab through the router screen. */
@RunWith(RobolectricTestRunner.class)
public class EClinicTest extends ConsultHarness {

    /**
     * Reads doctor_name from each adapter item in list order, so rows outside the screen count
     * too.
     */
    private static List<String> doctors(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((ResEClinicDoctorListBean.DataBean) o).getDoctor_name());
        }
        return names;
    }

    @Test
    public void eClinicDoctorsLeadToConsultationsOfTheEClinic() {
        storeSessionOfSeededUser();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tv_eclinic));
        RouterAiActivity router = next(RouterAiActivity.class);
        // The router shows the e-clinic title when it is opened from this home module.
        assertTrue(texts(router.getWindow().getDecorView()).contains("24小时E诊室"));
        click(router.findViewById(R.id.tv_user_see_doctor));
        DepartmentListActivity list = next(DepartmentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // All three e-clinic doctors are listed before any city is chosen.
        waitFor(() -> doctors(rv).size() == 3);
        assertEquals("[王建国, 张伟, 杨丽]", doctors(rv).toString());

        // Province position 2, then city position 0, narrows the list to one doctor.
        click(list.findViewById(R.id.tv_city));
        clickItem(list.findViewById(R.id.rv_province), 2);
        clickItem(list.findViewById(R.id.rv_city), 0);
        waitFor(() -> doctors(rv).size() == 1);
        assertEquals("[张伟]", doctors(rv).toString());

        clickItem(rv, 0);
        // A row tap opens the doctor detail for doctor 3, with order source 2 marking the
        // e-clinic.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("extra_doctor_id", 0));
        assertEquals(2, detail.getIntExtra("extra_order_source", 0));
        // The picture-consult area inside the row skips the detail and opens the apply form, again
        // with source 2.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_picture));
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineConsultApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getIntExtra("extra_order_source", 0));
    }
}
