package com.ralnozo.internet_hospital_patient.im.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.home.contract.MessageContract;
import com.ralnozo.internet_hospital_patient.home.presenter.MessagePresenter;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;

import java.util.ArrayList;

/**
 * Message tab: the newest system message on top (tap opens the list of system messages) and the
 * chat conversations below (tap resolves the peer, then opens the chat).
 */
public class MessageFragment extends MVPCompatFragmentImpl<MessageContract.Presenter>
        implements MessageContract.View, SysMsgCacheManager.SysMsgObserver {

    @BindView(R.id.tv_system_msg_title)
    TextView tvSystemMsgTitle;
    @BindView(R.id.tv_system_msg_content)
    TextView tvSystemMsgContent;
    @BindView(R.id.tv_system_msg_time)
    TextView tvSystemMsgTime;
    @BindView(R.id.view_system_msg_unread)
    View viewSystemMsgUnread;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private BaseQuickAdapter<String, BaseViewHolder> sessionAdapter;
    /**
     * A chat asked for before the presenter exists; opened once the fragment is set up.
     */
    private String pendingChatId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sessionAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_session, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The name the main screen fetched for the conversation (#96), else its id.
                EaseUser user = EaseUI.getInstance().getUser(item);
                helper.setText(R.id.tv_session_name, user == null ? item : user.getUsername());
            }
        };
        sessionAdapter.setOnItemClickListener((adapter, view, position) ->
                presenter.loadIMPatientInfo(sessionAdapter.getData().get(position)));
        recyclerView.setAdapter(sessionAdapter);
        setSystemMsg(SysMsgCacheManager.get().getLastUnReadSystemMsg(getActivity()));
        SysMsgCacheManager.get().addSysMsgObserver(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        refreshSessions();
        if (pendingChatId != null) {
            presenter.loadIMPatientInfo(pendingChatId);
            pendingChatId = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: reload, once the views have been set up.
        if (!hidden && sessionAdapter != null) {
            presenter.fetchLastSystemMsg();
            refreshSessions();
        }
    }

    @Override
    public void onDestroyView() {
        SysMsgCacheManager.get().removeSysMsgObserver(this);
        super.onDestroyView();
    }

    /**
     * Opens the chat with userId, resolving the peer first.
     */
    public void openChat(String userId) {
        if (presenter == null) {
            pendingChatId = userId;
        } else {
            presenter.loadIMPatientInfo(userId);
        }
    }

    private void refreshSessions() {
        sessionAdapter.setNewData(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet()));
        tvEmpty.setVisibility(sessionAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_system_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_system_msg:
                startToActivity(new Intent(getActivity(), SystemMsgListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setSystemMsg(LastSystemMsgBean lastSystemMsgBean) {
        if (tvSystemMsgTitle == null) {
            return;
        }
        if (lastSystemMsgBean == null) {
            tvSystemMsgTitle.setText("系统通知");
            tvSystemMsgContent.setText("暂无系统消息");
            tvSystemMsgTime.setText("");
        } else {
            tvSystemMsgTitle.setText(lastSystemMsgBean.getTitle());
            tvSystemMsgContent.setText(lastSystemMsgBean.getContent());
            tvSystemMsgTime.setText(FormatTimeUtil.reFormatDispDateTime(lastSystemMsgBean.getRecvDate()));
        }
        viewSystemMsgUnread.setVisibility(SysMsgCacheManager.get().hasUnreadSystemMsg(getActivity()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void jumpToChat(String targetId, boolean privateMsg) {
        IMManager.getInstance().startChat(getActivity(), targetId, privateMsg);
    }

    @Override
    public void onSystemMsgInComing(LastSystemMsgBean lastSysMsg) {
        setSystemMsg(lastSysMsg);
    }

    @Override
    public void onNormalMsgUnreadCountChange(int unReadCount) {
        // A message arrived or was read: a new conversation may show.
        if (sessionAdapter != null) {
            refreshSessions();
        }
    }

    @Override
    public void onSystemMsgRead() {
        if (viewSystemMsgUnread != null) {
            viewSystemMsgUnread.setVisibility(View.GONE);
        }
    }
}
