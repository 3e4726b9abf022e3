// Stand-in for the OpenInstall SDK's missing parts (not available here): calls no host; every post
// answers failure.
package com.fm.openinstall.core;

import com.fm.openinstall.model.Error;
import com.fm.openinstall.util.Logger;

import java.util.Map;

final class HttpClient {

    static Response post(String url, Map params) {
        Logger.log("post " + url + " " + params + " : not sent");
        return new Response(Error.FAILURE, "OpenInstall service not available");
    }
}
