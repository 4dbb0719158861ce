// Stand-in for the ad SDK's hidden-string decoder: it decodes nothing and returns an empty string.
package mimo_1011.s.s;

public class s {
    public static String d(byte[] data, String key) {
        return "";
    }
}
