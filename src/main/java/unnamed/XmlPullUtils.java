/*
 * Static helpers for XmlPullParser that test the current event type and tag name and look up
 * attributes. The "IgnoringPrefix" variants compare only the part after the first colon, so
 * "ns:Item" matches "Item". The plain variants need the name to match exactly.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlPullUtils {

    private XmlPullUtils() {
        // Prevent instantiation
    }

    public static boolean isStartTagIgnoringPrefix(
            XmlPullParser xpp, String name) throws XmlPullParserException {
        // Only the parser's name is stripped, so the name argument should be given without a
        // prefix.
        return isStartEvent(xpp) && stripNamespace(xpp.getName()).equals(name);
    }

    public static boolean isEndTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        return isEndEvent(xpp) && xpp.getName().equals(name);
    }

    @Nullable
    public static String getAttributeValue(XmlPullParser xpp, String name) {
        int count = xpp.getAttributeCount();
        for (int index = 0; index < count; index++) {
            if (xpp.getAttributeName(index).equals(name)) {
                return xpp.getAttributeValue(index);
            }
        }
        return null;
    }

    @Nullable
    public static String getAttributeValueIgnoringPrefix(XmlPullParser xpp, String name) {
        int count = xpp.getAttributeCount();
        for (int index = 0; index < count; index++) {
            if (stripNamespace(xpp.getAttributeName(index)).equals(name)) {
                return xpp.getAttributeValue(index);
            }
        }
        return null;
    }

    /**
     * Cuts at the first colon only, so "a:b:c" becomes "b:c"; a name with no colon is returned
     * unchanged.
     */
    private static String stripNamespace(String name) {
        int index = name.indexOf(':');
        return index != -1 ? name.substring(index + 1) : name;
    }

    public static boolean isStartTag(XmlPullParser xpp, String name) throws XmlPullParserException {
        return isStartEvent(xpp) && xpp.getName().equals(name);
    }

    public static boolean isEndEvent(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.END_TAG;
    }

    public static boolean isStartEvent(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG;
    }

}
