package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/** Defines common utility methods for working with {@link Uri}s. */
public final class UriUtil {

  private static final int SCHEME_INDEX = 0;
  private static final int AUTHORITY_INDEX = 1;
  private static final int QUERY_INDEX = 2;
  private static final int FRAGMENT_INDEX = 3;
  private static final int COMPONENT_COUNT = 4;

  private UriUtil() {}

  /** Returns whether the given URI string has a scheme. */
  public static boolean hasScheme(@Nullable String uriString) {
    return uriString != null && splitUriComponents(uriString)[SCHEME_INDEX] != -1;
  }

  /**
   * Removes all the parameters matching {@code parameterName} from {@code uri}.
   *
   * @param uri The original Uri.
   * @param parameterName The name of the parameter to remove.
   * @return The stripped {@link Uri}.
   */
  public static Uri removeQueryParameter(Uri uri, String parameterName) {
    Uri.Builder builder = uri.buildUpon();
    builder.clearQuery();
    for (String key : uri.getQueryParameterNames()) {
      if (!key.equals(parameterName)) {
        for (String value : uri.getQueryParameters(key)) {
          builder.appendQueryParameter(key, value);
        }
      }
    }
    return builder.build();
  }

  /**
   * Splits the given URI into the start indices of its components.
   *
   * <p>The scheme index is the index of the scheme's ':' and is {@code -1} if the URI has no
   * scheme or is empty. {@link #AUTHORITY_INDEX} holds the start of the path. A component that is
   * not present takes the index at which the next component (or the end of the URI) starts.
   *
   * @param uri The {@link String} to be split.
   * @return The indices, indexed by {@link #SCHEME_INDEX}, {@link #AUTHORITY_INDEX}, {@link
   *     #QUERY_INDEX} and {@link #FRAGMENT_INDEX}.
   */
  private static int[] splitUriComponents(String uri) {
    int[] uriComponents = new int[COMPONENT_COUNT];
    if (TextUtils.isEmpty(uri)) {
      uriComponents[SCHEME_INDEX] = -1;
      return uriComponents;
    }
    int end = uri.length();
    int fragmentIndex = uri.indexOf('#');
    if (fragmentIndex != -1) {
      end = fragmentIndex;
    }
    int queryIndex = uri.indexOf('?');
    if (queryIndex == -1 || queryIndex > end) {
      queryIndex = end;
    }
    int slashIndex = uri.indexOf('/');
    if (slashIndex == -1 || slashIndex > queryIndex) {
      slashIndex = queryIndex;
    }
    int schemeIndexLimit = slashIndex;
    int schemeIndex = uri.indexOf(':');
    if (schemeIndex > schemeIndexLimit) {
      schemeIndex = -1;
    }
    boolean hasAuthority = schemeIndex + 2 < queryIndex
        && uri.charAt(schemeIndex + 1) == '/'
        && uri.charAt(schemeIndex + 2) == '/';
    int pathIndex;
    if (hasAuthority) {
      pathIndex = uri.indexOf('/', schemeIndex + 3);
      if (pathIndex == -1 || pathIndex > queryIndex) {
        pathIndex = queryIndex;
      }
    } else {
      pathIndex = schemeIndex + 1;
    }
    uriComponents[SCHEME_INDEX] = schemeIndex;
    uriComponents[AUTHORITY_INDEX] = pathIndex;
    uriComponents[QUERY_INDEX] = queryIndex;
    uriComponents[FRAGMENT_INDEX] = end;
    return uriComponents;
  }

  /**
   * Returns the result of resolving {@code referenceUri} against {@code baseUriString}.
   *
   * @param baseUriString The base URI, which should be absolute URI or null.
   * @param referenceUri The reference URI, which may be either relative or absolute.
   * @return The result.
   */
  public static Uri resolveUri(@Nullable String baseUriString, @Nullable String referenceUri) {
    return Uri.parse(resolveUriString(baseUriString, referenceUri));
  }

  public static String resolveUriString(
      @Nullable String baseUriString, @Nullable String referenceUriString) {
    StringBuilder uri = new StringBuilder();
    if (baseUriString == null) {
      baseUriString = "";
    }
    if (referenceUriString == null) {
      referenceUriString = "";
    }

    int[] referenceUriComponents = splitUriComponents(referenceUriString);
    if (referenceUriComponents[SCHEME_INDEX] != -1) {
      // Already resolved.
      uri.append(referenceUriString);
      return removeDotSegments(
          uri, referenceUriComponents[AUTHORITY_INDEX], referenceUriComponents[QUERY_INDEX]);
    } else {
      int[] baseUriComponents = splitUriComponents(baseUriString);
      if (referenceUriComponents[FRAGMENT_INDEX] == 0) {
        // This is a fragment only URI, which inherits the base URI up to its fragment.
        return uri.append(
                baseUriString, /* start= */ 0, /* end= */ baseUriComponents[FRAGMENT_INDEX])
            .append(referenceUriString)
            .toString();
      } else if (referenceUriComponents[QUERY_INDEX] == 0) {
        // This is a query only URI, which inherits the base URI's scheme.
        return uri.append(
                baseUriString, /* start= */ 0, /* end= */ baseUriComponents[QUERY_INDEX])
            .append(referenceUriString)
            .toString();
      } else if (referenceUriComponents[AUTHORITY_INDEX] != 0) {
        // This is a network path reference, which inherits the base URI's scheme.
        return removeDotSegments(
            uri.append(baseUriString, /* start= */ 0, /* end= */ baseUriComponents[SCHEME_INDEX] + 1)
                .append(referenceUriString),
            baseUriComponents[SCHEME_INDEX] + 1 + referenceUriComponents[AUTHORITY_INDEX],
            baseUriComponents[SCHEME_INDEX] + 1 + referenceUriComponents[QUERY_INDEX]);
      } else if (referenceUriString.charAt(referenceUriComponents[AUTHORITY_INDEX]) == '/') {
        // This is an absolute-path reference, which inherits the base URI's scheme and authority.
        return removeDotSegments(
            uri.append(
                baseUriString, /* start= */ 0, /* end= */ baseUriComponents[AUTHORITY_INDEX])
                .append(referenceUriString),
            baseUriComponents[AUTHORITY_INDEX],
            baseUriComponents[AUTHORITY_INDEX] + referenceUriComponents[QUERY_INDEX]);
      } else {
        // This is a relative-path reference, which inherits the base URI's scheme and authority.
        if (baseUriComponents[SCHEME_INDEX] + 2 < baseUriComponents[AUTHORITY_INDEX]
            && baseUriComponents[AUTHORITY_INDEX] == baseUriComponents[QUERY_INDEX]) {
          // The authority is specified, but the path is empty.
          return removeDotSegments(
              uri.append(
                  baseUriString, /* start= */ 0, /* end= */ baseUriComponents[AUTHORITY_INDEX])
                  .append('/')
                  .append(referenceUriString),
              baseUriComponents[AUTHORITY_INDEX],
              baseUriComponents[AUTHORITY_INDEX] + referenceUriComponents[QUERY_INDEX] + 1);
        } else {
          // The base URI's path trimmed to exclude everything following its final '/'. This
          // ensures that concatenating the trimmed path to a relative path results in a
          // well-formed path.
          int baseUriPathEnd = baseUriString.lastIndexOf('/', baseUriComponents[QUERY_INDEX] - 1);
          return removeDotSegments(
              uri.append(
                  baseUriString,
                  /* start= */ 0,
                  /* end= */ baseUriPathEnd == -1 ? baseUriComponents[AUTHORITY_INDEX] : baseUriPathEnd + 1)
                  .append(referenceUriString),
              baseUriComponents[AUTHORITY_INDEX],
              baseUriPathEnd == -1
                  ? baseUriComponents[AUTHORITY_INDEX] + referenceUriComponents[QUERY_INDEX]
                  : baseUriPathEnd + 1 + referenceUriComponents[QUERY_INDEX]);
        }
      }
    }
  }

  /**
   * Removes "." and ".." segments from a URI's path component.
   *
   * @param uri The URI.
   * @param pathStart The index of the start of the path component.
   * @param pathEnd The index of the end of the path component.
   * @return The URI with dot segments removed.
   */
  private static String removeDotSegments(StringBuilder uri, int pathStart, int pathEnd) {
    if (pathStart >= pathEnd) {
      return uri.toString();
    }
    // Skips a leading '/'.
    if (uri.charAt(pathStart) == '/') {
      pathStart++;
    }
    int segmentStart = pathStart;
    int i = pathStart;
    while (i <= pathEnd) {
      int nextSegmentStart;
      if (i == pathEnd) {
        nextSegmentStart = i;
      } else if (uri.charAt(i) == '/') {
        nextSegmentStart = i + 1;
      } else {
        i++;
        continue;
      }
      if (i == segmentStart + 1 && uri.charAt(segmentStart) == '.') {
        // Removes a "." segment.
        uri.delete(segmentStart, nextSegmentStart);
        pathEnd -= nextSegmentStart - segmentStart;
        i = segmentStart;
      } else if (i == segmentStart + 2
          && uri.charAt(segmentStart) == '.'
          && uri.charAt(segmentStart + 1) == '.') {
        // Removes a ".." segment together with the segment before it.
        int prefixStart = uri.lastIndexOf("/", segmentStart - 2) + 1;
        int removeFrom = prefixStart > pathStart ? prefixStart : pathStart;
        uri.delete(removeFrom, nextSegmentStart);
        pathEnd -= nextSegmentStart - removeFrom;
        segmentStart = prefixStart;
        i = prefixStart;
      } else {
        i++;
        segmentStart = i;
      }
    }
    return uri.toString();
  }
}
