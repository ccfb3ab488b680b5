package com.ralnozo.internet_hospital_patient.im;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.util.SharedPreUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 系统消息脏数据管理类
 * 适用范围：存储单条离线系统消息，并提供相关数据操作
 * 1.用户查看系统消息列表，取消系统消息角标显示及脏数据缓存
 * 2.用户点击系统消息进入，已读指定系统消息
 * 3.提供接口用于获取普通消息未读数量
 */
public class SysMsgCacheManager {

    /**
     * Created eagerly, so every caller of get() shares one cache and one observer list.
     */
    private static final SysMsgCacheManager ourInstance = new SysMsgCacheManager();
    /**
     * Observers are held weakly so a registered screen is not kept alive. Cleared references are
     * pruned on every notification pass.
     */
    private final List<WeakReference<SysMsgObserver>> observers = Collections.synchronizedList(new ArrayList<>());
    private LastSystemMsgBean lastSystemMsgBean = null;
    private int unReadNormalMsgCount = 0;

    public static SysMsgCacheManager get() {
        return ourInstance;
    }

    private SysMsgCacheManager() {
    }

    /**
     * 储存脏数据，根据 通知收到消息新增 获得可疑，根据 接口获得系统消息记录 获得准确
     *
     * @param bean 最一条未读系统消息
     */
    private void storeLastUnReadSystemMsg(final Context context, LastSystemMsgBean bean, boolean hasUnRead) {
        // The IM account is saved with the message so a cache left by another account is ignored
        // on reload.
        SharedPreUtil.putString(context, "lastSystemMsgAccount", UserManager.get().getIMAccount());
        SharedPreUtil.putString(context, "lastSystemMsgContent", bean.getContent());
        SharedPreUtil.putString(context, "lastSystemMsgTitle", bean.getTitle());
        SharedPreUtil.putString(context, "lastSystemMsgDate", bean.getRecvDate());
        lastSystemMsgBean = bean;
        // With hasUnRead false the flag keeps its previous value. Only cleanUnreadStatus sets it
        // to false.
        if (hasUnRead) {
            SharedPreUtil.putBoolean(context, "hasUnreadSystemMsg", true);
        }
    }

    public void addSysMsgObserver(SysMsgObserver observer) {
        observers.add(new WeakReference<>(observer));
    }

    /**
     * 清理系统未读缓存
     */
    public void cleanLastUnReadSystemMsg(Context context) {
        // A blank account never equals a non-empty current account, so after this the lazy reload
        // returns null.
        SharedPreUtil.putString(context, "lastSystemMsgAccount", "");
        SharedPreUtil.putString(context, "lastSystemMsgContent", "");
        SharedPreUtil.putString(context, "lastSystemMsgTitle", "");
        SharedPreUtil.putString(context, "lastSystemMsgDate", "");
        cleanUnreadStatus(context);
        lastSystemMsgBean = null;
    }

    private void cleanUnreadStatus(Context context) {
        SharedPreUtil.putBoolean(context, "hasUnreadSystemMsg", false);
    }

    /**
     * 获取系统脏数据，有可能为null，只做展示用
     *
     * @return 标题/内容/时间戳 结构体
     */
    public LastSystemMsgBean getLastUnReadSystemMsg(Context context) {
        // Reads the memory copy first. Preferences are read only when the current IM account is
        // non-empty and equals the stored one; otherwise this returns null.
        if (lastSystemMsgBean == null) {
            String account = SharedPreUtil.getString(context, "lastSystemMsgAccount", "");
            if (!TextUtils.isEmpty(UserManager.get().getIMAccount())
                    && UserManager.get().getIMAccount().equals(account)) {
                lastSystemMsgBean = new LastSystemMsgBean(
                        SharedPreUtil.getString(context, "lastSystemMsgTitle", ""),
                        SharedPreUtil.getString(context, "lastSystemMsgContent", ""),
                        SharedPreUtil.getString(context, "lastSystemMsgDate", ""));
            }
        }
        return lastSystemMsgBean;
    }

    public int getUnReadNormalMsgCount() {
        return unReadNormalMsgCount;
    }

    /**
     * A stored flag counts only when a cached message exists. With no message this returns false
     * even if the flag is true.
     */
    public boolean hasUnreadSystemMsg(Context context) {
        boolean hasUnreadSystemMsg = SharedPreUtil.getBoolean(context, "hasUnreadSystemMsg", false);
        final LastSystemMsgBean lastSystemMsgBean = getLastUnReadSystemMsg(context);
        if (lastSystemMsgBean == null) {
            return false;
        }
        return hasUnreadSystemMsg;
    }

    /**
     * 接口获取到系统消息列表后，更新脏数据
     *
     * @param lastSystemMsgBean 最新未读系统消息
     */
    public void onRestGetSystemMsgRecord(LastSystemMsgBean lastSystemMsgBean) {
        // A REST record refreshes the content but passes false, so the unread flag is left as it
        // was.
        storeLastUnReadSystemMsg(BaseApplication.getContext(), lastSystemMsgBean, false);
        Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            SysMsgObserver observer = iterator.next().get();
            if (observer == null) {
                iterator.remove();
            } else {
                observer.onSystemMsgInComing(lastSystemMsgBean);
            }
        }
    }

    public void onSystemMsgIncoming(LastSystemMsgBean sysMsgBean) {
        // The unread flag is set before observers run, so hasUnreadSystemMsg is already true
        // inside their callbacks.
        storeLastUnReadSystemMsg(BaseApplication.getContext(), sysMsgBean, true);
        Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            SysMsgObserver observer = iterator.next().get();
            if (observer == null) {
                iterator.remove();
            } else {
                observer.onSystemMsgInComing(sysMsgBean);
            }
        }
    }

    public void onSystemMsgRead() {
        Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        // The flag is cleared before callbacks, while the cached message content stays.
        cleanUnreadStatus(BaseApplication.getContext());
        while (iterator.hasNext()) {
            SysMsgObserver observer = iterator.next().get();
            if (observer == null) {
                iterator.remove();
            } else {
                observer.onSystemMsgRead();
            }
        }
    }

    /**
     * 可以触发多次，每次都是最新角标数量
     *
     * @param unReadNormalMsgCount 最新未读普通消息总数
     */
    public void onUnreadChange(int unReadNormalMsgCount) {
        // The count is stored before notifying, so getUnReadNormalMsgCount matches the value
        // observers receive. It is kept in memory only and starts at 0.
        this.unReadNormalMsgCount = unReadNormalMsgCount;
        Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            SysMsgObserver observer = iterator.next().get();
            if (observer == null) {
                iterator.remove();
            } else {
                observer.onNormalMsgUnreadCountChange(unReadNormalMsgCount);
            }
        }
    }

    public void removeSysMsgObserver(SysMsgObserver observer) {
        Iterator<WeakReference<SysMsgObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            // Matches by identity and removes only the first entry. An observer added twice stays
            // registered once.
            if (iterator.next().get() == observer) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Callbacks run on whatever thread calls the matching on* method.
     */
    public interface SysMsgObserver {
        void onSystemMsgInComing(LastSystemMsgBean lastSysMsg);

        void onNormalMsgUnreadCountChange(int unReadCount);

        void onSystemMsgRead();
    }
}
