/*
 * Finds an IPv4 address for the device's active connection and returns it as a string, or null. On
 * a mobile connection it scans the network interfaces for an address. On Wi-Fi it takes the packed
 * int address from WifiManager and formats it byte by byte. Any other connection type, or no
 * connection, yields null. The system service names and the separator are strings produced by
 * StringDecoder.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2
{
    public static String getMobileIpAddress()
    {
        // The cast assumes the decoded name selects the connectivity service; any other service
        // object would throw ClassCastException here.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // The connection type is checked here again, so a direct call returns null unless the
        // active network is mobile.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
        {
            try
            {
                // Interfaces are scanned in the order the platform lists them. The first
                // non-loopback IPv4 address on any of them is returned, not only one on the mobile
                // interface.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
                {
                    NetworkInterface networkInterface = en.nextElement();

                    for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements();)
                    {
                        InetAddress inetAddress = enumIpAddr.nextElement();

                        // IPv6 addresses are skipped, so an interface that has only IPv6 addresses
                        // contributes nothing.
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
            catch (SocketException ex)
            {
                // A socket error is printed, and the method then falls through to return null.
                ex.printStackTrace();
            }
        }

        return null;
    }

    public static String getIpAddress2()
    {
        ConnectivityManager conn = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected())
        {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                // This delegates to getMobileIpAddress, which queries the connectivity state a
                // second time.
                return getMobileIpAddress();
            }
            else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                WifiManager wifiManager = (WifiManager)  AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // formatIpAddress reads the lowest byte of this int first.
                int ip = wifiInfo.getIpAddress();
                return formatIpAddress(ip);
            }
        }

        return null;
    }

    /**
     * Each octet is masked with 0xFF, which also undoes sign extension from the arithmetic shift.
     * For example, 0x0100A8C0 gives 192, 168, 0, 1 in that order. The top byte 0xC8 shifts to -56
     * and masks to 200.
     */
    public static String formatIpAddress(int ip)
    {
        return (ip & 0xFF) + StringDecoder.decode(new byte[] {}, new byte[] {}) + ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[] {}, new byte[] {}) + ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[] {}, new byte[] {}) + (ip >> 24 & 0xFF);
    }
}
