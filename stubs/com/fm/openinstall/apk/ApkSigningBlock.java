// Stand-in for the OpenInstall SDK's missing parts (not available here): an APK signing block
// (offset and pairs, when present) with its end-of-central-directory record.
package com.fm.openinstall.apk;

public class ApkSigningBlock {
    public final long offset;
    public final IdValuePairs pairs;
    public final EndOfCentralDirectory eocd;

    public ApkSigningBlock(EndOfCentralDirectory eocd) {
        this(-1L, null, eocd);
    }

    public ApkSigningBlock(long offset, IdValuePairs pairs, EndOfCentralDirectory eocd) {
        this.offset = offset;
        this.pairs = pairs;
        this.eocd = eocd;
    }
}
