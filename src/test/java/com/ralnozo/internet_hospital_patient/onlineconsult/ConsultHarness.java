package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppHarness with the steps the consultation screens share: list rows, dialogs, screens started for a result. */
public abstract class ConsultHarness extends AppHarness {

    public static void clickItem(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        settle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View dialogView(FragmentActivity activity, Class<?> type) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()))
                .getDialog().getWindow().getDecorView();
    }

    /** Builds the screen the host (or its fragment) started for a result. */
    public static <T extends Activity> T startedForResult(Activity host, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the result of a finished screen back to the host that started it. */
    public static void returnResult(Activity host, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(host).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }
}
