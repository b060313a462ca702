package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
  public static Map emptyMapFor(AdRequest3 adRequest){
    return Collections.emptyMap();
  }
}
