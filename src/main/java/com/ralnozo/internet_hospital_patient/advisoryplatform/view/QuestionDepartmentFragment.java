/*
 * Lets the user pick one or more departments for a question being filed, then passes the filled
 * request on for confirmation. initData takes the request bean from the arguments set by
 * newInstance and asks the presenter to load departments only while the shared list is empty.
 * setDepartmentData refills that list and refreshes the tag adapter built in initView, which draws
 * each entry as a selectable label. On submit, checkAndSave maps the selected tag positions to
 * department ids and starts the confirmation screen. A RESULT_OK back from that screen tells the
 * host activity the submission succeeded and closes it.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.InitiateQuestionContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionDepartmentFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.QuestionDepartmentFragmentPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class QuestionDepartmentFragment extends MVPCompatFragmentImpl<QuestionDepartmentFragmentContract.Presenter> implements QuestionDepartmentFragmentContract.View {

    /**
     * Request code for the confirmation screen; onActivityResult checks only the result code, not
     * this value.
     */
    private final int REQ_CODE_SUBMIT_TABLE = 202;
    @BindView(R.id.tagLayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Request bean read from the arguments; checkAndSave writes the chosen department ids into it
     * before passing it on.
     */
    private ReqInitiateQuestionBean mEntity;
    /**
     * Backing list shared with the tag adapter. The positions returned by the flow layout's
     * selection index into it, so it must keep the same order as the labels on screen.
     */
    private final List<ResDepartmentListBean.DataBean> list = new ArrayList<>();
    private TagAdapter<ResDepartmentListBean.DataBean> tagAdapter;

    /**
     * 检查科室选择情况，若通过则保存
     */
    private void checkAndSave() {
        // Selected positions are indexes into list. For example, selecting the first and third
        // labels yields {0, 2}, which become the ids of list.get(0) and list.get(2).
        Set<Integer> integers = tagFlowLayout.getSelectedList();
        // An empty selection stops here with a prompt, so the confirmation screen is only started
        // with at least one department id.
        if (integers.size() == 0) {
            showToast("请至少选择一个科室");
            return;
        }
        List<Integer> departmentIds = new ArrayList<>();
        for (Integer selectIndex : integers) {
            departmentIds.add(list.get(selectIndex).getId());
        }
        // Overwrites any ids from an earlier attempt, so going back and submitting again sends
        // only the current selection.
        mEntity.setDepartment_ids(departmentIds);
        Intent intent = new Intent(getActivity(), ConfirmationQuestionConsultationActivity.class);
        intent.putExtra("extra_table_data", mEntity);
        startActivityForResult(intent, REQ_CODE_SUBMIT_TABLE);
    }

    /**
     * Stores the request bean as a Parcelable under "data", the key initData reads back, so the
     * fragment should be created through this factory.
     */
    public static QuestionDepartmentFragment newInstance(ReqInitiateQuestionBean data) {
        QuestionDepartmentFragment mFragment = new QuestionDepartmentFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // Requires the arguments set by newInstance; without them getArguments() returns null.
        mEntity = getArguments().getParcelable("data");
        // Skips the network load when this fragment instance still holds departments from an
        // earlier load.
        if (list.size() == 0) {
            presenter.loadData();
        }
    }

    @Override
    protected QuestionDepartmentFragmentContract.Presenter createPresenter() {
        return new QuestionDepartmentFragmentPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter wraps the same list instance, so setDepartmentData must change list in place
        // rather than replace it for notifyDataChanged to show new entries.
        tagAdapter = new TagAdapter<ResDepartmentListBean.DataBean>(list) {

            // Padding is converted from dp to pixels once per adapter: 14 dp horizontally and 6 dp
            // vertically.
            private final int dp_14 = DeviceUtil.dip2px(getActivity(), 14);
            private final int dp_6 = DeviceUtil.dip2px(getActivity(), 6);

            @Override
            public View getView(FlowLayout parent, int position, ResDepartmentListBean.DataBean departmentBean) {
                // Each label is a new TextView whose background and text colour selectors change
                // with the tag's selected state.
                TextView tv = new TextView(getActivity());
                tv.setBackgroundResource(R.drawable.selector_question_department_label);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(dp_14, dp_6, dp_14, dp_6);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.selector_department_label));
                tv.setText(departmentBean.getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK ends the flow; the host activity must implement
        // InitiateQuestionContract.View or the cast fails.
        if (resultCode == Activity.RESULT_OK) {
            // Returns early when the fragment is no longer attached to an activity by the time the
            // result arrives.
            if (getActivity() == null) {
                return;
            }
            ((InitiateQuestionContract.View) getActivity()).onSubmitSucceed();
            getActivity().finish();
        }
    }

    /**
     * Previous asks the host activity to step back; submit runs the selection check.
     */
    @OnClick({R.id.btn_previous, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                ((InitiateQuestionContract.View) getActivity()).hostPreviousStep();
                break;
            case R.id.btn_submit:
                checkAndSave();
                break;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        TranslateAnimation animation = null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (enter) {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        }
        // Any other transit value gets a zero-distance translation, so a 300 ms animation still
        // runs but nothing moves.
        if (animation == null) {
            animation = new TranslateAnimation(0f, 0f, 0f, 0f);
        }
        animation.setDuration(300);
        return animation;
    }

    @Override
    public void setDepartmentData(List<ResDepartmentListBean.DataBean> list) {
        // Drops the first entry of the received list before copying. The list therefore needs at
        // least one element, and the caller's list is changed too.
        list.remove(0);
        // Cleared and refilled in place because the adapter holds this same list instance.
        this.list.clear();
        this.list.addAll(list);
        tagAdapter.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_department;
    }
}
