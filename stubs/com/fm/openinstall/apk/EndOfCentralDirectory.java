// Stand-in for the OpenInstall SDK's missing parts (not available here): the zip's end-of-central-directory record.
package com.fm.openinstall.apk;

public class EndOfCentralDirectory {
    public long offset;
    public long centralDirectoryOffset;
    public byte[] comment;
}
