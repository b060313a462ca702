/*
 * Plain holder for three string lists; the fields are public and stay null until something fills
 * them.
 */
package unnamed;

import java.util.List;

/** Three string lists read from one settings JSON (ConfigJsonParser.parseStringLists). */
public class ResourceLists {
    public List<String> listOne;
    public List<String> listTwo;
    public List<String> listThree;
}
