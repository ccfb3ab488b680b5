/*
 * Runs a two-step form for asking a question. Both steps are fragments in fl_container that share
 * one ReqInitiateQuestionBean. The fragments ask the host to switch steps through hostNextStep and
 * hostPreviousStep. The department step is added on the back stack over the hidden basic step, and
 * going back pops that transaction. Leaving the screen always goes through a confirm dialog.
 * onSubmitSucceed closes the screen with RESULT_OK.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.InitiateQuestionContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.InitiateQuestionPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.evnonor.framework.base.BaseDialogFragment;

/**
 * <p>发起提问</p>
 *
 */
public class InitiateQuestionActivity extends MVPActivityImpl<InitiateQuestionContract.Presenter>
        implements InitiateQuestionContract.View {


    /**
     * 提问基本信息
     */
    private QuestionBasicInfoFragment mBasicInfoFragment;
    /**
     * 提问科室疾病
     */
    private QuestionDepartmentFragment mApplyInfoFragment;

    /**
     * 显示申请信息页面
     */
    private void showApplyInfoFragment() {
        // If the department fragment is already showing, a repeated call does nothing.
        if (!mApplyInfoFragment.isAdded()) {
            // 提交事务
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // 如果之前没有添加过
            //给Fragment设置一个Tag
            String tag = mApplyInfoFragment.getClass().getSimpleName();
            ft.add(R.id.fl_container, mApplyInfoFragment, tag);
            // 隐藏基本信息页面
            ft.hide(mBasicInfoFragment);
            // 对Fragment设置动画效果
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // 加入到回退栈
            ft.addToBackStack(tag);
            // 直接提交: 异步
            ft.commit();
            // 让事务马上提交(阻塞)
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 显示基本信息页面，已添加时返回到第一个fragment
     */
    private void showBasicFragment() {
        // The first call, from initData, adds the basic fragment. Later calls only pop back to
        // it.
        if (!mBasicInfoFragment.isAdded()) {
            // 提交事务
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // 如果之前没有添加过
            String tag = mBasicInfoFragment.getClass().getSimpleName();
            ft.add(R.id.fl_container, mBasicInfoFragment, tag);
            //直接show()
            ft.show(mBasicInfoFragment);
            // 隐藏申请咨询页面
            if (mApplyInfoFragment.isAdded()) {
                // On the first call from initData, the department fragment is not added yet, so
                // nothing is hidden.
                ft.hide(mApplyInfoFragment);
            }
            ft.commit();

        } else {
            // 出栈
            getSupportFragmentManager().popBackStack();
        }
    }



    @Override
    public void hostNextStep() {
        showApplyInfoFragment();
    }

    @Override
    public void hostPreviousStep() {
        showBasicFragment();
    }


    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("发起提问");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // A single bean is passed to both fragments, so what step one fills in is seen by step two
        // when it submits.
        ReqInitiateQuestionBean reqData = new ReqInitiateQuestionBean();

        mBasicInfoFragment = QuestionBasicInfoFragment.newInstance(reqData);

        mApplyInfoFragment = QuestionDepartmentFragment.newInstance(reqData);

        // Adds the basic fragment, because neither fragment has been added yet.
        showBasicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_question;
    }

    @Override
    protected InitiateQuestionContract.Presenter createPresenter() {
        return new InitiateQuestionPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back is overridden, so it never pops the department step. Both system back and the
        // toolbar icon ask whether to quit, and only the right button finishes the activity.
        new DialogConfirm.Builder()
                .content("是否退出提问填写？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        InitiateQuestionActivity.this.finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());

    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Activity销毁重建时，不保存Fragment的状态
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onSubmitSucceed() {
        // Sets RESULT_OK so the caller can tell that a question was submitted.
        setResult(RESULT_OK);
        finish();
    }
}
