package com.ralnozo.internet_hospital_patient.home.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.home.contract.MainContract;
import com.ralnozo.internet_hospital_patient.home.presenter.MainPresenter;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.ralnozo.internet_hospital_patient.im.view.MessageFragment;

import java.util.List;

/**
 * Main screen with four tabs: home, messages, knowledge and mine. A chat notification starts it
 * with KEY_LAUNCHER_TYPE_MESSAGE, the sender or group id and the chat type; it then shows the
 * message tab and opens that chat.
 */
public class MainActivity extends MVPActivityImpl<MainContract.Presenter> implements MainContract.View,
        SysMsgCacheManager.SysMsgObserver {

    public static final String KEY_LAUNCHER_TYPE_MESSAGE = "key_launcher_type_message";
    public static final String KEY_USER_ID = "userId";
    /**
     * 1 single chat, 2 group chat, 3 other.
     */
    public static final String KEY_CHAT_TYPE = "chatType";

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_message)
    TextView tvTabMessage;
    @BindView(R.id.tv_tab_knowledge)
    TextView tvTabKnowledge;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private KnowledgeFragment knowledgeFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    /**
     * Chat messages that arrive while the main screen lives update the unread count.
     */
    private final EMMessageListener unreadListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(() -> updateUnreadCount());
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Fragments kept by the fragment manager after a re-creation are reused, not added twice.
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = (HomeFragment) fm.findFragmentByTag("home");
        messageFragment = (MessageFragment) fm.findFragmentByTag("message");
        knowledgeFragment = (KnowledgeFragment) fm.findFragmentByTag("knowledge");
        mineFragment = (MineFragment) fm.findFragmentByTag("mine");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            messageFragment = new MessageFragment();
            knowledgeFragment = new KnowledgeFragment();
            mineFragment = new MineFragment();
            fm.beginTransaction()
                    .add(R.id.fl_container, homeFragment, "home")
                    .add(R.id.fl_container, messageFragment, "message")
                    .add(R.id.fl_container, knowledgeFragment, "knowledge")
                    .add(R.id.fl_container, mineFragment, "mine")
                    .hide(messageFragment)
                    .hide(knowledgeFragment)
                    .hide(mineFragment)
                    .commit();
        }
        currentFragment = homeFragment;
        showTab(homeFragment, tvTabHome);
        SysMsgCacheManager.get().addSysMsgObserver(this);
        EMClient.getInstance().chatManager().addMessageListener(unreadListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a chat: its messages may have been read.
        updateUnreadCount();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(unreadListener);
        SysMsgCacheManager.get().removeSysMsgObserver(this);
        super.onDestroy();
    }

    private void updateUnreadCount() {
        SysMsgCacheManager.get().onUnreadChange(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /**
     * The message tab shows the unread chat messages, or that a system notice is unread.
     */
    private void showMessageBadge() {
        int unread = SysMsgCacheManager.get().getUnReadNormalMsgCount();
        tvTabMessage.setText(unread > 0 ? "消息(" + unread + ")"
                : SysMsgCacheManager.get().hasUnreadSystemMsg(this) ? "消息(新)" : "消息");
    }

    @Override
    public void onSystemMsgInComing(LastSystemMsgBean lastSysMsg) {
        showMessageBadge();
    }

    @Override
    public void onNormalMsgUnreadCountChange(int unReadCount) {
        showMessageBadge();
    }

    @Override
    public void onSystemMsgRead() {
        showMessageBadge();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        presenter.httpGetCityList();
        presenter.fetchLastSystemMsg();
        openFromNotification(intent);
    }

    /**
     * Started again while it exists ("返回首页" and the chat notification): a notification opens
     * its chat, anything else goes back to the home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!openFromNotification(intent)) {
            switchToHome();
        }
    }

    private boolean openFromNotification(Intent intent) {
        if (!intent.getBooleanExtra(KEY_LAUNCHER_TYPE_MESSAGE, false)) {
            return false;
        }
        switchToMessage();
        String userId = intent.getStringExtra(KEY_USER_ID);
        if (!TextUtils.isEmpty(userId)) {
            // A single chat's peer is looked up first; a group id opens the chat as it is.
            if (intent.getIntExtra(KEY_CHAT_TYPE, 1) == 1) {
                messageFragment.openChat(userId);
            } else {
                IMManager.getInstance().startChat(this, userId, false);
            }
        }
        return true;
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_message, R.id.tv_tab_knowledge, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                // Tapping the home tab while it is shown refreshes it.
                if (currentFragment == homeFragment) {
                    homeFragment.delegateRefresh();
                } else {
                    switchToHome();
                }
                break;
            case R.id.tv_tab_message:
                switchToMessage();
                break;
            case R.id.tv_tab_knowledge:
                switchToKnowledge();
                break;
            case R.id.tv_tab_mine:
                switchToMine();
                break;
            default:
                break;
        }
    }

    private void showTab(Fragment fragment, TextView tab) {
        for (TextView tabView : new TextView[]{tvTabHome, tvTabMessage, tvTabKnowledge, tvTabMine}) {
            tabView.setSelected(tabView == tab);
            tabView.setTextColor(ContextCompat.getColor(this, tabView == tab ? R.color.color_1EBEA0 : R.color.color_545454));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tabFragment : new Fragment[]{homeFragment, messageFragment, knowledgeFragment, mineFragment}) {
            if (tabFragment != fragment) {
                transaction.hide(tabFragment);
            }
        }
        transaction.show(fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void switchToHome() {
        showTab(homeFragment, tvTabHome);
    }

    @Override
    public void switchToMessage() {
        showTab(messageFragment, tvTabMessage);
    }

    @Override
    public void switchToKnowledge() {
        showTab(knowledgeFragment, tvTabKnowledge);
    }

    @Override
    public void switchToMine() {
        showTab(mineFragment, tvTabMine);
    }
}
