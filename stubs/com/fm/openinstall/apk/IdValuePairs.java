// Stand-in for the OpenInstall SDK's missing parts (not available here): the id-value pairs of an APK signing block.
package com.fm.openinstall.apk;

import java.util.LinkedHashMap;

public class IdValuePairs extends LinkedHashMap<Integer, byte[]> {
}
