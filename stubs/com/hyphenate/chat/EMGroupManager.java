/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): group chats. The app joins no groups, so the account's group list stays empty.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {

    private final List<String> groupIds = new ArrayList<>();

    /**
     * The in-process server keeps no groups, so loading leaves the list empty.
     */
    public void loadAllGroups() {
        groupIds.clear();
    }
}
