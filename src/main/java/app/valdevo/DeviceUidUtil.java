/*
 * Produces a 16-character hexadecimal device id and caches it in Prefs under "pre_uid", returning
 * the cached value on later calls. On first use it joins four parts in a fixed order and replaces
 * any empty part with buildInfoHash. The parts are the hardware address of the first non-loopback
 * IPv4 interface, the device serial, the MAC reported by WifiManager, and a final build-hash part.
 * It then MD5-hashes the joined string and keeps the middle 16 hex characters.
 */
package app.valdevo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

public final class DeviceUidUtil {
    /**
     * Each term is a field length mod 10, and the leading "" makes every + a string concatenation,
     * giving 13 digits. For example, a 6-character BRAND contributes "6" and a 12-character MODEL
     * contributes "2".
     */
    public static String buildInfoHash() {
        return "" + Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }

    public static String getDeviceUid(Context context) {
        String deviceUid = "";
        // Any non-empty cached value short-circuits, so the id stays fixed unless the preference
        // is cleared.
        if (!TextUtils.isEmpty(Prefs.getString(context, "pre_uid", "")))
            return Prefs.getString(context, "pre_uid", "");
        // Wifi MAC
        String wifiMac = null;
        InetAddress ia = null;
        try {
            try {
                // Stops at the first address that is neither loopback nor contains ':' (IPv6). ia
                // is nulled on each skip so that running out of addresses leaves it null.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                        .hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIps = intf.getInetAddresses(); enumIps
                            .hasMoreElements(); ) {
                        ia = enumIps.nextElement();
                        if (ia.isLoopbackAddress()) {
                            ia = null;
                            continue;
                        }
                        if (ia.getHostAddress().indexOf(":") != -1) {
                            ia = null;
                            continue;
                        }
                        break;
                    }
                    if (ia != null)
                        break;
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            // If no address was found or the interface reports no hardware address, the exception
            // is caught below and wifiMac stays null, so buildInfoHash replaces it.
            byte[] macByte = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
            StringBuffer macAddress = new StringBuffer();
            for (int i = 0; i < macByte.length; i++) {
                if (i != 0)
                    macAddress.append(':');
                // Masking maps each signed byte to 0-255, and single digits are zero-padded: byte
                // -16 gives "f0" and byte 5 gives "05" before upper-casing.
                String str = Integer.toHexString(macByte[i] & 0xFF);
                macAddress.append(str.length() == 1 ? "0" + str : str);
            }
            wifiMac = macAddress.toString().toUpperCase();
        } catch (Exception ex) {
            // no usable interface: fall back to the build info below
        }

        // 序列号
        String deviceSerial = "";
        try {
            // The serial is read only on Android O and later, via Build.getSerial when
            // READ_PHONE_STATE is granted and via reflection on SystemProperties otherwise; on
            // older versions it stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceSerial = Build.getSerial();
                } else {
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    deviceSerial = (String) get.invoke(c, "ro.serialno");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wifi MAC
        String wifiBSSID = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    // getMacAddress may return null, which TextUtils.isEmpty treats as empty, so
                    // the fallback applies.
                    wifiBSSID = info.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceUid = (!TextUtils.isEmpty(wifiMac) ? wifiMac : buildInfoHash())
                + (!TextUtils.isEmpty(deviceSerial) ? deviceSerial : buildInfoHash())
                + (!TextUtils.isEmpty(wifiBSSID) ? wifiBSSID : buildInfoHash())
                + (TextUtils.isEmpty("") ? buildInfoHash() : deviceUid);

        if (!TextUtils.isEmpty(deviceUid)) {
            String hashedUid = null;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                digest.update(deviceUid.getBytes());
                byte[] hash = digest.digest();
                StringBuilder builder = new StringBuilder();
                for (byte aHash : hash) {
                    String hex = Integer.toHexString(aHash & 0xFF);
                    if (hex.length() == 1) {
                        builder.append('0');
                    }
                    builder.append(hex);
                }
                // MD5 yields 16 bytes, which become 32 hex characters, and substring(8, 24) keeps
                // characters 8 through 23.
                hashedUid = builder.toString().substring(8, 24);
            } catch (NoSuchAlgorithmException e) {
            }
            // Stored so the next call returns it from the early cache check.
            Prefs.putString(context, "pre_uid", hashedUid);
            deviceUid = hashedUid;
        }
        return deviceUid;
    }
}
