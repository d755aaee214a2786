// Stub server host setup: a Robolectric shadow, registered in src/test/resources/robolectric.properties.
// Robolectric's own shadow of libcore.net.InetAddressUtils answers parseNumericAddressNoThrow(s) with
// InetAddress.getByName(s), so every name that resolves (and stubs/hosts makes the OSS endpoints
// resolve) passes for an IP literal: the OSS SDK then refuses "https://oss-cn-hangzhou.aliyuncs.com"
// ("endpoint should not be format with https://ip.") and uses path-style URLs for http. On a device
// only literals are numeric; this shadow keeps it so.
package stubserver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowNumericOnlyInetAddressUtils {
    private static final Pattern V4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern V6 = Pattern.compile("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*(%[0-9A-Za-z]+)?");

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(V4.matcher(address).matches() || V6.matcher(address).matches())) {
            return null;
        }
        try {
            // a literal: no name lookup happens
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
