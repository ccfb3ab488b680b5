/*
 * Lets the user search hospitals by keyword and return the chosen one to the caller. Every edit
 * shows or hides the clear icon and reschedules a pending search 500 ms ahead, so only a pause in
 * typing reaches presenter.getSelectHospital. Results arrive in showSelectHospital, which replaces
 * the list. Tapping a row returns its DataBean under KEY_BUNDLE_DATA with RESULT_OK and finishes.
 * onDestroy cancels any search still pending.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.SelectHospitalAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.SelectHospitalContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.SelectHospitalPresenter;
import com.evnonor.framework.util.ImeUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalActivity extends
    MVPActivityImpl<SelectHospitalContract.Presenter>
    implements SelectHospitalContract.View, TextWatcher, BaseQuickAdapter.OnItemClickListener {

  public static final String KEY_BUNDLE_DATA = "key_bundle_data";
  @BindView(R.id.iv_icon_search)
  ImageView ivIconSearch;
  @BindView(R.id.edt_search_key)
  EditText edtSearchKey;
  @BindView(R.id.iv_icon_delete)
  ImageView ivIconDelete;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * 监听器延迟指定时间-{@link SelectHospitalActivity#SEARCH_INTERVAL_TIME}进行搜索
   */
  private static final int SEARCH_INTERVAL_TIME = 500;
  private SelectHospitalAdapter adapter;

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  /**
   * selectKeyRunnable 检索关键词runnable(监听器延迟指定时间才进行搜索)
   */
  private final Runnable selectKeyRunnable = new Runnable() {
    @Override
    public void run() {
      if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
        return;
      }
      presenter.getSelectHospital(edtSearchKey.getText().toString());
    }
  };

  @Override
  public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    ivIconDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

    // Clearing the text empties the list at once. The search posted afterwards returns early on
    // empty text, so no request is made.
    if (s.length() == 0) {
      adapter.replaceData(new ArrayList<>());
    }

  }

  /**
   * 设置搜索
   */
  private void doSearch() {
    // Removing the pending runnable before posting it again debounces typing. For example, if "a"
    // then "b" are typed 200 ms apart, the first post is cancelled and one search for "ab" runs
    // 500 ms after the last key.
    edtSearchKey.removeCallbacks(selectKeyRunnable);
    edtSearchKey.postDelayed(selectKeyRunnable, SEARCH_INTERVAL_TIME);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    doSearch();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_hospital;
  }

  @Override
  protected SelectHospitalContract.Presenter createPresenter() {
    return new SelectHospitalPresenter();
  }

  @Override
  protected void initView() {
    super.initView();
    setToolbarTitle("就诊医院");
    edtSearchKey.addTextChangedListener(this);
    adapter = new SelectHospitalAdapter(new ArrayList<>());
    adapter.setOnItemClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The soft keyboard is hidden as soon as the user starts dragging the results.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          ImeUtil.hideSoftKeyboard(SelectHospitalActivity.this, recyclerView);
        }
      }
    });

    edtSearchKey.requestFocus();
  }

  @Override
  protected void onDestroy() {
    // Stops a posted search from running after the activity is gone.
    if (edtSearchKey != null && selectKeyRunnable != null) {
      edtSearchKey.removeCallbacks(selectKeyRunnable);
    }
    super.onDestroy();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ResSelectHospitalBean.DataBean item = (ResSelectHospitalBean.DataBean)
        this.adapter.getData().get(position);
    Intent intent = new Intent();
    intent.putExtra(KEY_BUNDLE_DATA, item);
    setResult(RESULT_OK, intent);
    finish();
  }

  @OnClick({R.id.iv_back, R.id.iv_icon_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_icon_delete:
        // Setting empty text fires onTextChanged, which hides this icon and empties the list.
        edtSearchKey.setText("");
        break;
      default:
        break;
    }
  }


  @Override
  public void showSelectHospital(List<ResSelectHospitalBean.DataBean> dataBeanList) {
    adapter.replaceData(dataBeanList);
  }
}
