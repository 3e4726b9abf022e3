// Stand-in for the NetEase NIM UIKit (not available here): string helpers.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {
    // 32 位、不带横线的 UUID
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
