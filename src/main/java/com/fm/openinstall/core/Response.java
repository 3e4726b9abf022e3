/*
 * Carries one HTTP result as a code and a message, where code 0 is success and the message holds
 * the JSON body; it also hosts static helpers. savePref writes a string into the same "FM_config"
 * preferences that OpenInstall uses. parseSigningBlock finds the ZIP end-of-central-directory
 * record at the end of an APK, then reads the APK signing block just before the central directory
 * into id-value pairs. It falls back to an ApkSigningBlock holding only the record when the block
 * is absent or inconsistent, and returns null when no record is found. The private readers decode
 * little-endian fields from byte arrays.
 */
package com.fm.openinstall.core;

import android.content.Context;

import com.fm.openinstall.apk.ApkSigningBlock;
import com.fm.openinstall.apk.EndOfCentralDirectory;
import com.fm.openinstall.apk.IdValuePairs;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;

public final class Response {
    private int code;
    private String message;

    public Response() {
    }

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static void savePref(Context context, String key, String value)
    {
        context.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 在APK末尾查找中央目录结束记录，并读取其前面的APK签名块
     */
    public static ApkSigningBlock parseSigningBlock(FileChannel src)
            throws IOException
    {
        // In each 128-byte window a record start is tried at offsets 0 to 106, which leaves room
        // for the 22 fixed bytes.
        byte buffer[] = new byte[128];
        long fileSize = src.size();
        EndOfCentralDirectory eocd = null;
        if (fileSize >= 22L) {
            // The search covers the last 65557 bytes, which is the 22-byte record plus the largest
            // comment a 16-bit length allows, and the extra 106 lets the last step reach below
            // that; a small file gives a negative bound.
            long minPosition = (fileSize > 65557L ? fileSize - 65557L : 0L) - 106L;
            // Steps back 106 bytes so consecutive windows share one start offset and none is
            // skipped. Example: a 1000-byte file is scanned from 872 (starts 872 to 978, where an
            // empty-comment record ending at 1000 lies) down to -82.
            search:
            for (long position = fileSize - 128L; position >= minPosition; position -= 106L)
            {
                int skip = 0;
                if (position < 0L) {
                    // Before the file start, the missing prefix is zero-filled and only the rest
                    // is read; at -82, 82 bytes are zeroed and 46 are read from offset 0.
                    skip = (int) -position;
                    Arrays.fill(buffer, 0, skip, (byte) 0);
                }
                readFully(src, position < 0L ? 0L : position, buffer, skip, 128 - skip);
                for (int i = 106; i >= 0; i--)
                {
                    // 中央目录结束记录的签名 "PK\5\6"
                    if (buffer[i] != 80 || buffer[i + 1] != 75 || buffer[i + 2] != 5 || buffer[i + 3] != 6)
                        continue;
                    int commentLength = readShortAt(buffer, i + 20, ByteOrder.LITTLE_ENDIAN) & 0xffff;
                    // Accepted only if the comment ends exactly at end of file, so a
                    // signature-like byte run inside comment data is not taken as the record.
                    if (i + position + 22L + commentLength == fileSize)
                    {
                        eocd = new EndOfCentralDirectory();
                        eocd.offset = i + position;
                        // 磁盘编号、记录数和中央目录大小被读取但不使用
                        readShortAt(buffer, i + 4, ByteOrder.LITTLE_ENDIAN);
                        readShortAt(buffer, i + 6, ByteOrder.LITTLE_ENDIAN);
                        readShortAt(buffer, i + 8, ByteOrder.LITTLE_ENDIAN);
                        readShortAt(buffer, i + 10, ByteOrder.LITTLE_ENDIAN);
                        readIntAt(buffer, i + 12, ByteOrder.LITTLE_ENDIAN);
                        eocd.centralDirectoryOffset = readIntAt(buffer, i + 16, ByteOrder.LITTLE_ENDIAN) & 0xffffffffL;
                        if (commentLength > 0) {
                            eocd.comment = new byte[commentLength];
                            readFully(src, eocd.offset + 22L, eocd.comment, 0, commentLength);
                        }
                        break search;
                    }
                }
            }
        }
        if (eocd == null) {
            return null;
        }
        else if (eocd.centralDirectoryOffset < 32L) {
            return new ApkSigningBlock(eocd);
        }
        else {
            // The 24 bytes before the central directory are the block's trailing size field and
            // its 16-byte magic.
            byte footer[] = new byte[24];
            readFully(src, eocd.centralDirectoryOffset - 24L, footer, 0, footer.length);
            long blockSize = readLongAt(footer, 0, ByteOrder.LITTLE_ENDIAN);
            long magicLow = readLongAt(footer, 8, ByteOrder.LITTLE_ENDIAN);
            long magicHigh = readLongAt(footer, 16, ByteOrder.LITTLE_ENDIAN);
            // 签名块魔数 "APK Sig Block 42"
            if (magicLow == 2334950737559900225L && magicHigh == 3617552046287187010L) {
                // The whole block spans 8 + blockSize bytes ending at the central directory,
                // because the size excludes its own leading 8-byte copy.
                int totalSize = (int) (8L + blockSize);
                long blockOffset = eocd.centralDirectoryOffset - (long) totalSize;
                if (totalSize < 32 || blockOffset < 0L || blockOffset < 0L)
                    return new ApkSigningBlock(eocd);
                // Blocks above this cap are not read into memory; only the record is returned.
                if ((long) totalSize <= 0x1400000L) {
                    // Holds everything except the 24-byte footer: the leading size copy followed
                    // by the pairs.
                    ByteBuffer blockBuffer = ByteBuffer.allocate(totalSize - 24);
                    blockBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int readTotal = 0;
                    long readPosition = blockOffset;
                    while (blockBuffer.hasRemaining()) {
                        int read = src.read(blockBuffer, readPosition);
                        if (read == -1)
                            break;
                        readPosition += (long) read;
                        readTotal += read;
                    }
                    if (readTotal != blockBuffer.capacity()) {
                        return new ApkSigningBlock(eocd);
                    }
                    else if (((ByteBuffer) ((Buffer) blockBuffer).flip()).getLong() != blockSize) {
                        return new ApkSigningBlock(eocd);
                    }
                    else {
                        IdValuePairs pairs = new IdValuePairs();
                        while (blockBuffer.hasRemaining())
                        {
                            // Each pair is an 8-byte length, then a 4-byte id counted in that
                            // length, then the value; a length of 12 gives an 8-byte value and
                            // consumes 20 bytes.
                            long pairLength = blockBuffer.getLong();
                            int valueLength = (int) (pairLength - 4L);
                            int id = blockBuffer.getInt();
                            byte value[] = new byte[valueLength];
                            blockBuffer.get(value, 0, value.length);
                            pairs.put(id, value);
                        }
                        return new ApkSigningBlock(blockOffset, pairs, eocd);
                    }
                } else {
                    return new ApkSigningBlock(eocd);
                }
            } else {
                return new ApkSigningBlock(eocd);
            }
        }
    }

    private static int readIntAt(byte bytes[], int offset, ByteOrder order)
    {
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // Little-endian bytes are reversed into the big-endian combiner, so bytes 01 00 00 00
            // read as 1.
            return bytesToInt(bytes[offset + 3], bytes[offset + 2], bytes[offset + 1], bytes[offset]);
        }
        else {
            return bytesToInt(bytes[offset], bytes[offset + 1], bytes[offset + 2], bytes[offset + 3]);
        }
    }

    private static long bytesToLong(byte b0, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7)
    {
        return (long) bytesToInt(b0, b1, b2, b3) << 32 | bytesToInt(b4, b5, b6, b7);
    }

    private static int bytesToInt(byte b0, byte b1, byte b2, byte b3)
    {
        return (b0 & 255) << 24 | (b1 & 255) << 16 | (b2 & 255) << 8 | b3 & 255;
    }

    private static short readShortAt(byte bytes[], int offset, ByteOrder order) {
        return (order == ByteOrder.LITTLE_ENDIAN) ? bytesToShort(bytes[offset + 1], bytes[offset]) : bytesToShort(bytes[offset], bytes[offset + 1]);
    }

    private static short bytesToShort(byte b0, byte b1)
    {
        // The result is signed, so callers mask it with 0xffff to get an unsigned length.
        return (short) (b0 << 8 | b1 & 255);
    }

    /**
     * Reads until length bytes are filled or end of file is hit; the returned count can be short.
     */
    private static int readFully(FileChannel fileChannel, long position, byte bytes[], int offset, int length)
            throws IOException
    {
        ByteBuffer bytebuffer = ByteBuffer.wrap(bytes, offset, length);
        int total = 0;
        do {
            if (total >= length)
                break;
            int read = fileChannel.read(bytebuffer, position);
            if (read == -1) {
                break;
            }
            position += read;
            total += read;
        } while (true);

        return total;
    }

    private static long readLongAt(byte bytes[], int offset, ByteOrder order)
    {
        long value;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            value = bytesToLong(bytes[offset + 7], bytes[offset + 6], bytes[offset + 5], bytes[offset + 4], bytes[offset + 3], bytes[offset + 2], bytes[offset + 1], bytes[offset]);
        }
        else {
            value = bytesToLong(bytes[offset], bytes[offset + 1], bytes[offset + 2], bytes[offset + 3], bytes[offset + 4], bytes[offset + 5], bytes[offset + 6], bytes[offset + 7]);
        }
        return value;
    }

    /**
     * 获取请求响应码
     *
     * @return 响应码, 0为正常访问
     */
    public final int getCode() {
        return code;
    }

    /**
     * 获取请求返回数据
     *
     * @return 正常返回json串, 异常返回为错误描述信息
     */
    public final String getMessage() {
        return message;
    }
}
