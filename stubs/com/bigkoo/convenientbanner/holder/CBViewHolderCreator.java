// Small working replacement for Bigkoo's ConvenientBanner (not served), written from the app's calls:
// makes one page holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
