// Stand-in for the NetEase NIM UIKit (not available here): contact provider type (only passed around by the app).
package com.netease.nim.uikit.contact;

public interface ContactProvider {
}
