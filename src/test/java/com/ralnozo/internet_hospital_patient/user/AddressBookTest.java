/*
 * Exercises the address book and its edit form against the test server's addresses and regions
 * tables. The tests add, edit and delete an address, pick one in select mode, and step through
 * each form check in order. Every test logs in the seeded user first; that user's book starts with
 * one address, id 1, for consignee 张三. Child screens are reached with next, and a child's result
 * is handed back to its parent through returnResult.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.user.view.AddressBookActivity;
import com.ralnozo.internet_hospital_patient.user.view.AddressEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipping-address book reached from the Mine tab, its edit form and region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends AppHarness {

    /**
     * Runs before each test so every screen opens with a stored session.
     */
    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        AddressBookActivity book = start(AddressBookActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // The seeded book holds exactly one address, so one row is expected before adding.
        waitFor(() -> list.getChildCount() == 1);
        click(book.findViewById(R.id.tv_add_address));

        AddressEditActivity add = next(AddressEditActivity.class);
        type(add.findViewById(R.id.edt_name), "李四");
        type(add.findViewById(R.id.edt_phone), "13900139000");
        pickRegion(add);
        type(add.findViewById(R.id.edt_detail_address), "解放路 8 号");
        click(add.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
        JSONObject saved = server.find("addresses", "consignee", "李四");
        // The stored fields are joined so they can be checked in one assertion; a new address is
        // saved with is_default false.
        assertEquals("浙江省/杭州市/上城区/解放路 8 号/false", saved.getString("province") + "/" + saved.getString("city")
                + "/" + saved.getString("district") + "/" + saved.getString("address") + "/" + saved.getBoolean("is_default"));
        // The form's result is delivered to the book by hand, and the wait below covers the reload
        // that follows.
        returnResult(book, add);
        waitFor(() -> list.getChildCount() == 2);
        // A row shows province, city, district and detail run together with no separators.
        assertTrue(texts(list).contains("浙江省杭州市上城区解放路 8 号"));

        // Edit: the form is filled from the server, the phone too; the change and the default flag are saved.
        click(list.getChildAt(1).findViewById(R.id.iv_edit));
        AddressEditActivity edit = next(AddressEditActivity.class);
        TextView phone = edit.findViewById(R.id.edt_phone);
        // The form fills in once the server answers, so the test waits on the phone text instead
        // of reading it at once.
        waitFor(() -> "13900139000".equals(phone.getText().toString()));
        assertEquals("地址详情", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        type(edit.findViewById(R.id.edt_detail_address), "解放路 9 号");
        // Tapping the default label sets the flag. Saving then clears the flag on the seeded
        // address, id 1, leaving a single default.
        click(edit.findViewById(R.id.tv_default_address));
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        // The row object fetched before the edit shows the new values, so the server updates rows
        // in place.
        assertEquals("解放路 9 号", saved.getString("address"));
        assertTrue(saved.getBoolean("is_default"));
        assertFalse(server.find("addresses", "id", 1).getBoolean("is_default"));

        // Delete after the confirmation.
        Intent again = new Intent(book, AddressEditActivity.class).putExtra(AddressEditActivity.EXTRA_ADDRESS_ID, saved.getIntValue("id"));
        AddressEditActivity delete = start(AddressEditActivity.class, again);
        waitFor(() -> ((TextView) delete.findViewById(R.id.edt_name)).getText().length() > 0);
        click(delete.findViewById(R.id.btn_delete));
        // Deletion waits on a DialogConfirm fragment, and confirm presses its positive button.
        confirm(delete);
        waitFor(delete::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertNull(server.find("addresses", "consignee", "李四"));
    }

    @Test
    public void selectModeReturnsTheTappedAddress() {
        // With EXTRA_SELECT_ADDRESS set to true, a row tap returns the address to the caller and
        // closes the book.
        Intent intent = new Intent().putExtra(AddressBookActivity.EXTRA_SELECT_ADDRESS, true);
        AddressBookActivity book = start(AddressBookActivity.class, intent);
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        assertTrue(book.isFinishing());
        // The tapped address comes back as a parcelable under RESULT_ADDRESS.
        ResAddressListBean.DataBean address = shadowOf(book).getResultIntent().getParcelableExtra(AddressBookActivity.RESULT_ADDRESS);
        assertEquals("张三/13800138000", address.getConsignee() + "/" + address.getPhone_num());
    }

    @Test
    public void formChecksCapAndServerAnswers() {
        AddressEditActivity add = start(AddressEditActivity.class, new Intent());
        View save = add.findViewById(R.id.btn_save);
        // Each save click shows the first check that fails, in this order: name, phone present,
        // phone format, region, detail.
        click(save);
        assertEquals("请输入姓名", lastToast());
        type(add.findViewById(R.id.edt_name), "李四");
        click(save);
        assertEquals("请输入手机号", lastToast());
        // Ten digits fail the form's own phone check.
        type(add.findViewById(R.id.edt_phone), "1390013900");
        click(save);
        assertEquals("手机号码格式不正确", lastToast());
        type(add.findViewById(R.id.edt_phone), "23900139000");
        click(save);
        assertEquals("请选择所在地区", lastToast());
        pickRegion(add);
        click(save);
        assertEquals("请输入详细地址", lastToast());
        type(add.findViewById(R.id.edt_detail_address), "解放路 8 号");
        click(save);
        // Eleven characters pass the form; the server refuses a number that is not a mobile one.
        waitFor(() -> "手机号码格式不正确".equals(lastToast()) && server.table("addresses").size() == 1);
        assertFalse(add.isFinishing());

        // The region data is cached: a new picker opens without the server's region table.
        server.table("regions").clear();
        // A new form instance still fills the picker, so the cache outlives a single activity.
        AddressEditActivity other = start(AddressEditActivity.class, new Intent());
        pickRegion(other);

        // At five addresses the book refuses to open the add form.
        for (int i = 0; i < 4; i++) {
            // Clones of the seeded row, with ids 2 to 5 and no default flag, bring the count to
            // five.
            server.table("addresses").add(((JSONObject) server.find("addresses", "id", 1).clone()).fluentPut("id", i + 2).fluentPut("is_default", false));
        }
        AddressBookActivity book = start(AddressBookActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // The adapter's item count is awaited because it counts all five addresses, whether or not
        // their rows are laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        click(book.findViewById(R.id.tv_add_address));
        assertEquals("收货地址不能大于5个", lastToast());
        // The refusal starts no activity.
        assertNull(shadowOf(book).getNextStartedActivity());
        // All deleted: the reloaded, empty book opens the add form again.
        server.table("addresses").clear();
        // Retry reloads the list. With no rows, the empty-state button tv_add_address_2 appears.
        click(book.findViewById(R.id.btn_retry));
        waitFor(() -> book.findViewById(R.id.tv_add_address_2).isShown());
        click(book.findViewById(R.id.tv_add_address_2));
        assertEquals(AddressEditActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the region picker and confirms its first province, city and district. */
    private static void pickRegion(AddressEditActivity form) {
        // The picker is confirmed without scrolling, so the first entry at each level is taken,
        // from the server's regions table or the cache.
        TextView region = form.findViewById(R.id.tv_region);
        click(region);
        View root = form.findViewById(R.id.rootView);
        waitFor(() -> withText(root, "确定") != null);
        click(withText(root, "确定"));
        assertEquals("浙江省-杭州市-上城区", region.getText().toString());
    }

    /**
     * Depth-first search from v that returns the first TextView whose text equals text, checking
     * each view before its children; it returns null when nothing matches. Buttons are TextViews,
     * so they are found too.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The loop condition checks ViewGroup before each cast, so a view that is not a group
        // skips the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void confirm(Activity activity) {
        // If no fragment tagged DialogConfirm exists, the cast yields null and getDialog throws a
        // NullPointerException.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        click(dialog.getDialog().findViewById(R.id.btn_positive));
    }

    /** Hands the finished child's result to the activity that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child's own starting intent is passed as the request intent, so the parent can match
        // the result to the request it made.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }
}
