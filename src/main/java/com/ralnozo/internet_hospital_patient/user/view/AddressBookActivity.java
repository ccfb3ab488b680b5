/*
 * Shows the user's delivery addresses and, when started in select mode, hands a tapped address
 * back to the caller. The presenter loads the list and reports through setData or setLoadFail,
 * which switch between the list, the empty layout and the error layout. Adding or editing opens
 * AddressEditActivity for a result. A RESULT_OK result marks the list as modified and reloads it,
 * and a later back press returns the adapter's selected item with RESULT_CANCEL_MODIFY.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.user.adapter.AddressBookAdapter;
import com.ralnozo.internet_hospital_patient.user.contract.AddressBookContract;
import com.ralnozo.internet_hospital_patient.user.presenter.AddressBookPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends MVPActivityImpl<AddressBookContract.Presenter> implements AddressBookContract.View {

    /**
     * Upper bound checked before the add screen opens: with 5 rows loaded, either add button only
     * shows a toast.
     */
    private final int MAX_ADDRESS_NUM = 5;
    public static final String EXTRA_SELECT_ADDRESS = "extra_select_address";
    public static final String EXTRA_SELECTED_ADDRESS_ID = "extra_selected_address_id";
    // 地址取消修改的返回码
    public static final int RESULT_CANCEL_MODIFY = 200;

    public static final String RESULT_ADDRESS = "result_address";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.layout_error)
    View layoutError;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    /**
     * Set from EXTRA_SELECT_ADDRESS in initData; a row tap returns that address to the caller only
     * while this is true.
     */
    private boolean isSelectAddressMode = false;
    /**
     * Stays -1 unless the caller passes EXTRA_SELECTED_ADDRESS_ID; initData hands it to the
     * adapter.
     */
    private int selectedItemId = -1;
    /**
     * Turns true after any RESULT_OK from the edit screen, and from then on makes onBackPressed
     * return a result instead of simply closing.
     */
    private boolean hasModify = false;
    AddressBookAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        super.initView();

        setToolbarTitle("收货地址");
        // All three content areas start hidden, so nothing shows until the presenter reports
        // either data or a failure.
        tvAddAddress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter();
        adapter.setOnItemClickListener(this::onAddressItemClick);
        adapter.setOnItemChildClickListener(this::onEditItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        isSelectAddressMode = intent.getBooleanExtra(EXTRA_SELECT_ADDRESS, false);
        selectedItemId = intent.getIntExtra(EXTRA_SELECTED_ADDRESS_ID, selectedItemId);
        // Uses the adapter built in initView, so initView has to run before initData or this call
        // has no adapter.
        adapter.setSelectedItemId(selectedItemId);
    }

    @Override
    protected AddressBookContract.Presenter createPresenter() {
        return new AddressBookPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either add (200) or edit (201) reloads
        // the list; a cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            hasModify = true;
            presenter.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // If nothing changed, or the adapter has no selected item, back behaves as usual;
        // otherwise the selected item goes back under RESULT_ADDRESS with code 200.
        if (hasModify){
            ResAddressListBean.DataBean defaultAddress = adapter.getSelectedItem();
            if (defaultAddress != null){
                Intent intent = new Intent();
                intent.putExtra(RESULT_ADDRESS, defaultAddress);
                setResult(RESULT_CANCEL_MODIFY, intent);
                finish();
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_add_address, R.id.tv_add_address_2,R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
            case R.id.tv_add_address_2:
                // Counts the rows now in the adapter, so five loaded addresses block a sixth.
                if (adapter.getData().size() >= MAX_ADDRESS_NUM){
                    showToast("收货地址不能大于5个");
                    return;
                }
                // Request code 200 marks an add; onActivityResult treats it the same as an edit.
                startActivityForResult(new Intent(this, AddressEditActivity.class), 200);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_retry:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void setData(List<ResAddressListBean.DataBean> dataList) {
        // A null or empty list shows the empty layout and clears the adapter's data.
        if (dataList == null || dataList.size() == 0){
            adapter.replaceData(new ArrayList<>());
            tvAddAddress.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }else {
            // Non-empty data hides the empty and error layouts and shows the list together with
            // the add button.
            layoutEmpty.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceData(dataList);
        }
    }

    @Override
    public void setLoadFail() {
        tvAddAddress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    /**
     * item的点击事件
     * @param adapter
     * @param view
     * @param position
     */
    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside select mode a row tap does nothing; editing goes through the edit icon instead.
        if (isSelectAddressMode){
            ResAddressListBean.DataBean address = (ResAddressListBean.DataBean) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra(RESULT_ADDRESS, address);
            selectedItemId = address.getId();
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Edit按钮点击的事件
     * @param adapter
     * @param view
     * @param position
     */
    private void onEditItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the iv_edit child is handled; a click on any other child id is ignored.
        if (id == R.id.iv_edit) {
            ResAddressListBean.DataBean address = (ResAddressListBean.DataBean) adapter.getData().get(position);
            Intent intent = new Intent(this, AddressEditActivity.class);
            // A positive id makes AddressEditActivity open in edit mode and load that address.
            intent.putExtra(AddressEditActivity.EXTRA_ADDRESS_ID, address.getId());
            startActivityForResult(intent, 201);
        }
    }
}
