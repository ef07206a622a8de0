/*
 * Reads and writes text through one 8 KB copy loop and handles picture data. decrypt checks the
 * "OPS1" header, XORs the body and verifies the stored CRC32. crypt both decrypts and, given a
 * plain SVG, builds a new header and encrypts. decryptData also re-encrypts the plain result under
 * another key for the replay file.
 */
package app.valdevo;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;

import common.AppUtils;

import valdevo.PaintFileHelper;

/**
 * Text of assets and files, and file housekeeping.
 */
public final class AssetReader {

    /** The text of a bundled asset, or null. */
    public static String readAsset(Context context, String name) {
        // Any read failure, a missing asset included, gives null.
        try (InputStream in = context.getAssets().open(name)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes an app-private file (the data caches). */
    public static void writeText(Context context, String name, String text) throws IOException {
        // MODE_PRIVATE replaces any earlier contents. The text is written as UTF-8, and errors
        // pass to the caller.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The text of an app-private file, or null when it is missing. */
    public static String readText(Context context, String name) {
        try (InputStream in = context.openFileInput(name)) {
            return read(in);
        } catch (IOException e) {
            // Any read error, not only a missing file, gives null.
            return null;
        }
    }

    /** The text of a file; "" when it cannot be read. */
    public static String readText(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            // Failure gives "" here, while the Context overload gives null.
            return "";
        }
    }

    public static void deleteDir(String path) {
        delete(new File(path));
    }

    /**
     * Depth-first: children are deleted before their directory, since a directory that is not
     * empty cannot be deleted. A plain file lists null children and is deleted directly; delete
     * results are ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /** Copies a finished picture's video to its public place. */
    public static void cacheFile(Context context, String srcPath, String itemId) {
        File dest = new File(PaintFileHelper.getVideoPath(itemId));
        // Parent folders are made first so the destination can be opened; copy failures are only
        // logged.
        dest.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Picture data (2.data, and the replay copy): "OPS1", the CRC32 of the plain SVG (4 bytes, big
    // endian), then the SVG XOR a key stream of SHA-256(key ":" itemId ":" blockIndex) blocks.

    /** Decrypts a picture's 2.data and keeps a copy (key "pvf") for the replay; null on failure. */
    public static ByteArrayInputStream decryptData(Context context, String key, String itemId, String path) {
        byte[] plain = decrypt(key, itemId, path);
        if (plain == null) return null;
        // A failed write is only logged; the decrypted stream is still returned.
        try (OutputStream out = new FileOutputStream(AppUtils.getPaintPath(context, itemId))) {
            // skip 8 marks plain input, so crypt adds a fresh header with the CRC of this plain
            // SVG and then encrypts it under "pvf".
            out.write(crypt("pvf", itemId, plain, 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ByteArrayInputStream(plain);
    }

    /** Decrypts picture data written under the given key; null on failure. */
    public static ByteArrayInputStream openSvgStream(Context context, String key, String itemId, String path) {
        byte[] plain = decrypt(key, itemId, path);
        return plain == null ? null : new ByteArrayInputStream(plain);
    }

    private static byte[] decrypt(String key, String itemId, String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            byte[] data = bytes.toByteArray();
            // Files shorter than 8 bytes, or with the wrong magic, are rejected before any
            // decryption.
            if (data.length < 8 || data[0] != 'O' || data[1] != 'P' || data[2] != 'S' || data[3] != '1') return null;
            // With skip 0 the whole file is copied and only bytes from 8 on are XORed, so the SVG
            // starts at offset 8.
            byte[] plain = crypt(key, itemId, data, 0);
            byte[] svg = new byte[plain.length - 8];
            System.arraycopy(plain, 8, svg, 0, svg.length);
            CRC32 crc = new CRC32();
            crc.update(svg);
            // Rebuilds the big-endian CRC from bytes 4 to 7; masking with 0xFFL stops bytes above
            // 0x7F from sign-extending.
            long stored = ((data[4] & 0xFFL) << 24) | ((data[5] & 0xFFL) << 16) | ((data[6] & 0xFFL) << 8) | (data[7] & 0xFFL);
            // A mismatch, such as garbage from a wrong key or itemId, returns null instead of
            // broken SVG.
            return stored == crc.getValue() ? svg : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * From an encrypted file (skip 0): the header copied, the body XORed. From a plain SVG (skip 8):
     * a new file, header first, then the encrypted body.
     */
    private static byte[] crypt(String key, String itemId, byte[] in, int skip) throws Exception {
        // The output is skip bytes longer than the input: the same size when decrypting, 8 bytes
        // more when a header is added.
        byte[] out = new byte[in.length + skip];
        if (skip == 8) {
            CRC32 crc = new CRC32();
            crc.update(in);
            long v = crc.getValue();
            byte[] head = {'O', 'P', 'S', '1', (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
            System.arraycopy(head, 0, out, 0, 8);
            System.arraycopy(in, 0, out, 8, in.length);
        } else {
            System.arraycopy(in, 0, out, 0, in.length);
        }
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] block = null;
        // The first 8 bytes are the header and stay unencrypted. Body byte n uses byte n % 32 of
        // block n / 32; for example, n = 70 uses block 2, byte 6.
        for (int i = 8; i < out.length; i++) {
            int n = i - 8;
            // A new digest is made every 32 bytes. Because n starts at 0, block 0 is computed
            // before block is first read.
            if (n % 32 == 0) {
                block = sha.digest((key + ":" + itemId + ":" + (n / 32)).getBytes(StandardCharsets.UTF_8));
            }
            // XOR undoes itself, so the same routine encrypts and decrypts given the same key and
            // itemId.
            out[i] ^= block[n % 32];
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }
}
