package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Meituan's Walle channel reader (not served by any registry here). It reads the
 * channel that a Walle-packaged APK carries in its APK Signing Block (pair id 0x71777777, a JSON
 * object with a "channel" key); an APK without one, or no APK at all, gives null.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(context.getPackageCodePath(), "r")) {
            long centralDirectory = centralDirectoryOffset(apk);
            if (centralDirectory < 24) {
                return null;
            }
            byte[] footer = read(apk, centralDirectory - 24, 24);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long blockSize = footerBuffer.getLong();
            for (int i = 0; i < SIGNING_BLOCK_MAGIC.length; i++) {
                if (footer[8 + i] != SIGNING_BLOCK_MAGIC[i]) {
                    return null;
                }
            }
            long pairsStart = centralDirectory - blockSize;
            ByteBuffer pairs = ByteBuffer.wrap(read(apk, pairsStart, (int) (blockSize - 24))).order(ByteOrder.LITTLE_ENDIAN);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Offset of the zip central directory, from the End of Central Directory record. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        byte[] end = read(apk, length - tail, tail);
        ByteBuffer buffer = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = tail - 22; i >= 0; i--) {
            if (buffer.getInt(i) == 0x06054b50) {
                return buffer.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static byte[] read(RandomAccessFile apk, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return bytes;
    }
}
