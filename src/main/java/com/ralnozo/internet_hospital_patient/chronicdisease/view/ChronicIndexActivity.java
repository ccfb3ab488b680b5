/*
 * Runs the chronic prescription renewal landing screen, which holds a keyword search box, a doctor
 * filter bar and one doctor list fragment in a shared container. Search actions, filter-bar
 * selections and calls delegated from the fragment each choose a query kind. Each passes that
 * kind, with the current search text, to the presenter. Results and failures come back through
 * setDoctorList and the two fail callbacks, which forward them to the single DoctorListFragment
 * instance. On first launch, onCreate opens the guide screen instead and stores a preference flag,
 * so this happens only once.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicIndexContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.DoctorListContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.presenter.ChronicIndexPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.SharedPreUtil;

import java.util.List;

public class ChronicIndexActivity extends MVPActivityImpl<ChronicIndexContract.Presenter>
    implements ChronicIndexContract.View, DoctorFilterBar.Callback,
    DoctorListContract.DelegateParentView {

  @BindView(R.id.filterBar)
  DoctorFilterBar doctorFilterBar;
  @BindView(R.id.edt_search_key)
  EditText edtSearchKey;
  @BindView(R.id.iv_icon_delete)
  ImageView ivIconDelete;

  /**
   * Created with the activity and reused for its whole life, so showDoctorList can add it once and
   * afterwards only show it.
   */
  DoctorListFragment doctorListFragment = new DoctorListFragment();

  private void jumToGuidePage() {
    Intent _intent = new Intent(this, ChronicGuideActivity.class);
    startToActivity(_intent);
  }

  /**
   * Only the keyboard's search action is consumed. Returning false for any other action lets the
   * EditText handle it as usual.
   */
  private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      doctorFilterBar.hideAllFilter();
      showDoctorList();
      presenter.doctorListRefreshByKeyword(edtSearchKey.getText().toString());
      return true;
    }
    return false;
  }

  private void showDoctorList() {
    // The first call adds the fragment under its simple class name, and later calls only show it,
    // because a fragment instance can be added to a manager only once.
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    if (!doctorListFragment.isAdded()) {
      ft.add(R.id.fl_container, doctorListFragment,
          doctorListFragment.getClass().getSimpleName());
    } else {
      ft.show(doctorListFragment);
    }
    ft.commit();
  }

  // DoctorListContract.DelegateParentView

  @Override
  public void delegateDoctorListLoadMore() {
    presenter.doctorListLoadMore();
  }

  @Override
  public void delegateDoctorListRefresh(Integer id) {
    doctorFilterBar.hideAllFilter();
    showDoctorList();
    presenter.doctorListRefreshByDepartment(id, edtSearchKey.getText().toString());
  }

  @Override
  public void delegateDoctorListRefreshCurrent() {
    presenter.doctorListRefreshCurrent();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.chronic_activity_index;
  }

  @Override
  protected void initView() {
    super.initView();
    doctorFilterBar.setCallback(this);
    // The filter bar gets the same fl_container as the doctor list, so its panels and the list
    // share one area. onHideFilterBar shows the list again.
    doctorFilterBar.setContainerId(R.id.fl_container);

    // 监听edittext文字变化事件
    edtSearchKey.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The clear icon appears only when the text has non-whitespace content, so "  " keeps it
        // hidden.
        if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
          ivIconDelete.setVisibility(View.GONE);
        } else {
          ivIconDelete.setVisibility(View.VISIBLE);
        }
      }
    });

    // 监听键盘搜索按钮点击
    edtSearchKey.setOnEditorActionListener((v, actionId, event) -> {
      return onSearchAction(v, actionId, event);
    });
  }

  @Override
  protected void initData(Intent intent) {
    super.initData(intent);
    setToolbarTitle("慢病续方");
    // Puts the list fragment in place at startup. The fragment's onActivityCreated then requests
    // the first load through delegateDoctorListRefreshCurrent.
    showDoctorList();
  }

  @Override
  protected ChronicIndexContract.Presenter createPresenter() {
    return new ChronicIndexPresenter();
  }

  @Override
  public void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX data) {
    // Choosing a city first clears the presenter's hospital filter. It then refreshes by city
    // name, with a null first argument and the current search text.
    presenter.resetHospitalFilter();
    presenter.doctorListRefreshByArea(null, data.getName(), edtSearchKey.getText().toString());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The flag is read before super.onCreate. When it is false, the guide starts, this activity
    // finishes and the flag is stored as true, so later launches open this screen directly.
    // super.onCreate still runs afterwards, because the activity lifecycle requires that call.
    boolean isChronicGuide = SharedPreUtil
        .getBoolean(ChronicIndexActivity.this, "is_chronic_guide");
    if (!isChronicGuide) {
      jumToGuidePage();
      finish();
      SharedPreUtil.putBoolean(ChronicIndexActivity.this, "is_chronic_guide", true);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean data) {
    presenter.doctorListRefreshByDepartment(data.getId(), edtSearchKey.getText().toString());
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // 阻止当前的Fragment状态信息的保存
    outState.putParcelable("android:support:fragments", null);
  }

  @Override
  public void onHideFilterBar(Fragment fragment) {
    // A focused search box loses focus and the soft keyboard is hidden before the list is shown
    // again.
    View view = getCurrentFocus();
    if (view != null && view instanceof EditText) {
      view.clearFocus();
      ImeUtil.hideSoftKeyboard(getActivity(), view);
    }
    showDoctorList();
  }

  @Override
  public void onHospitalSelect(ResHospitalListBean.DataBean data) {
    presenter.doctorListRefreshByHospital(data.getName(), edtSearchKey.getText().toString());
  }

  @OnClick({R.id.iv_icon_delete, R.id.iv_back, R.id.iv_tip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        ChronicIndexActivity.this.onBackPressed();
        break;
      case R.id.iv_tip:
        jumToGuidePage();
        break;
      case R.id.iv_icon_delete: {
        // Clearing the text also fires afterTextChanged, which hides this icon. The list is then
        // refreshed with a null keyword.
        edtSearchKey.setText("");
        presenter.doctorListRefreshByKeyword(null);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void setDoctorList(List<ResDoctorListBean.DataBean> doctorList, int pageIndex,
      int pageTotal) {
    doctorListFragment.setDoctorList(doctorList, pageIndex, pageTotal);
  }

  @Override
  public void setDoctorListLoadMoreFail() {
    doctorListFragment.setLoadMoreFail();
  }

  @Override
  public void setDoctorListRefreshFail() {
    doctorListFragment.refreshFail();
  }
}
