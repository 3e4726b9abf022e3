// Stand-in for the OpenInstall SDK's missing parts (not available here): the link report is only
// logged; no host is called.
package com.fm.openinstall.core;

import com.fm.openinstall.util.Logger;

import java.util.Map;

final class ReportTask implements Runnable {
    private final Map params;

    ReportTask(Map params) {
        this.params = params;
    }

    @Override
    public void run() {
        Logger.log("report : " + params + " : not sent");
    }
}
