/*
 * Follows a doctor from the doctor's page and adds a pharmacist follow straight to the server's
 * focus table. It then checks that the followed list shows both and sends each row to the right
 * detail screen with its id extras. Finally, an emptied table must produce the empty state. next
 * takes started intents from the application's shadow rather than from an activity's.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.ConsultHarness;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.user.view.ConcernedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctors and pharmacists I follow. */
@RunWith(RobolectricTestRunner.class)
public class ConcernedListTest extends ConsultHarness {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void followedDoctorsAndPharmacistsOpenTheirClinics() {
        storeSessionOfSeededUser();
        DoctorDetailActivity doctor = start(DoctorDetailActivity.class, new Intent().putExtra("extra_doctor_id", 1)
                .putExtra("extra_doctor_name", "王建国").putExtra("extra_order_source", 1));
        waitFor(() -> texts(doctor.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王建国", "+关注")));
        click(doctor.findViewById(R.id.tv_doctor_concern));
        // The seeded focus table already has one row, so the new follow makes two.
        waitFor(() -> server.table("focus").size() == 2);
        // Followed in the pharmacist's clinic.
        server.table("focus").add(ApiServer.obj("user_id", "1", "doctor_id", 8));

        // "关注医生" in the Mine tab starts the list without extras.
        ConcernedListActivity list = start(ConcernedListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Three entries: the seeded follow, the doctor just followed and pharmacist 8.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("李秀英", "消化内科", "副主任医师")));
        clickItem(rv, 1);
        Intent detail = next();
        assertEquals(DoctorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 opens doctor 1 with order source 1, the same extras the test used to open that
        // doctor's page.
        assertEquals(1, detail.getIntExtra("extra_doctor_id", 0));
        assertEquals(1, detail.getIntExtra("extra_order_source", 0));
        clickItem(rv, 2);
        Intent pharmacist = next();
        assertEquals(PharmacistDetailActivity.class.getName(), pharmacist.getComponent().getClassName());
        // Row 2 is the pharmacist follow, so it opens the pharmacist screen with id 8.
        assertEquals(8, pharmacist.getIntExtra("extra_pharmacist_id", 0));

        server.table("focus").clear();
        ConcernedListActivity empty = start(ConcernedListActivity.class, new Intent());
        // With no follows, the list shows its empty text 暂无关注.
        waitFor(() -> texts(empty.getWindow().getDecorView()).contains("暂无关注"));
    }
}
