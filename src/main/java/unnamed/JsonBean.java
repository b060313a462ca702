/*
 * Serializes an instance to a JSONObject from annotations on its runtime class.
 */
package unnamed;

import org.json.JSONObject;

public class JsonBean {

    public JSONObject toJson(){
        return AutoSensorsJsonBuilder.toJsonFromAnnotations(this, getClass());
    }

}
