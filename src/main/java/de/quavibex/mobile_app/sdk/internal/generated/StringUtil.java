package de.quavibex.mobile_app.sdk.internal.generated;

import java.util.Collection;
import java.util.Iterator;

public class StringUtil {
  /**
   * Check if the given array contains the given value (with case-insensitive comparison).
   *
   * @param array The array
   * @param value The value to search
   * @return true if the array contains the value
   */
  public static boolean containsIgnoreCase(String[] array, String value) {
    // A null value matches only a null element. A non-null value is compared to each element
    // ignoring case.
    for (String str : array) {
      if (value == null && str == null) {
        return true;
      }
      if (value != null && value.equalsIgnoreCase(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Join an array of strings with the given separator.
   *
   * @param array The array of strings
   * @param separator The separator
   * @return the resulting string
   */
  public static String join(String[] array, String separator) {
    // An empty array gives "". Null elements are appended as the text "null". For example,
    // {"a","b"} joined with "," gives "a,b".
    int len = array.length;
    if (len == 0) {
      return "";
    }

    StringBuilder out = new StringBuilder();
    out.append(array[0]);
    for (int i = 1; i < len; i++) {
      out.append(separator).append(array[i]);
    }
    return out.toString();
  }

    /**
     * Same result as the array version: an empty collection gives "", and the delimiter goes only
     * between elements.
     */
    public static String join(Collection<String> col, String delim) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = col.iterator();
        if (iter.hasNext())
            sb.append(iter.next());
        while (iter.hasNext()) {
            sb.append(delim);
            sb.append(iter.next());
        }
        return sb.toString();
    }
}
