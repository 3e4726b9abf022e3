// Small working replacement for Bigkoo's ConvenientBanner (not served), written from the app's calls:
// tap on a banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
