// Stand-in for the OpenInstall SDK's missing parts (not available here): the install-channel report is only
// logged; no host is called.
package com.fm.openinstall.core;

import com.fm.openinstall.util.Logger;

import java.util.Map;

final class ChannelTask implements Runnable {
    private final Map params;

    ChannelTask(Map params) {
        this.params = params;
    }

    @Override
    public void run() {
        Logger.log("channel : " + params + " : not sent");
    }
}
