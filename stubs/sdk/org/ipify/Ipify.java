// Replacement for the ipify client: answers this machine's own address instead of asking a web
// service. The first up, non-loopback interface address wins (IPv4 only when ipv4Only is true);
// without one, the local host address, and at last 127.0.0.1.
package org.ipify;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Enumeration;

public final class Ipify {

    private Ipify() {
    }

    public static String getPublicIp(boolean ipv4Only) throws IOException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces != null) {
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (ipv4Only && !(address instanceof Inet4Address)) {
                        continue;
                    }
                    return address.getHostAddress();
                }
            }
        }
        try {
            InetAddress local = InetAddress.getLocalHost();
            if (!ipv4Only || local instanceof Inet4Address) {
                return local.getHostAddress();
            }
        } catch (UnknownHostException e) {
            // fall through to the loopback address
        }
        return "127.0.0.1";
    }
}
