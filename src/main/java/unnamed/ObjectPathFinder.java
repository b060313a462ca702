/*
 * Searches an object graph by reflection for the first object the converter turns into a
 * JSONObject, and remembers the route to it for each runtime class of source object. find first
 * replays a stored route through searchCached and followPath. Only when that yields null does it
 * run searchAndCache, which walks declared fields and then superclasses depth-first with
 * searchRecursive. Each level appends a TaggedValue step tagged ROOT_STEP, FIELD_STEP or
 * SUPERCLASS_STEP to a shared list and removes it when its branch fails, so a successful search
 * leaves only the route, which pathCache keeps between calls.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ObjectPathFinder implements Transformer2 {
    // kinds of step stored in a cached path
    public static final int SUPERCLASS_STEP= 1;
    /**
     * A field step keeps the field name, which followPath looks up with getDeclaredField on the
     * class reached so far and then reads from the current object.
     */
    public static final int FIELD_STEP= 2;
    /**
     * Tags only the first step, which searchAndCache adds for the source's own class; followPath
     * skips it because replay already starts at the source object.
     */
    public static final int ROOT_STEP= 0;
    /**
     * Depth starts at 1 and the search stops at depth >= maxDepth. With maxDepth 3, only the
     * source (depth 1) and one level below it (depth 2, a field value or a superclass view) are
     * examined; a value of 1 or less examines nothing.
     */
    private final int maxDepth;
    /**
     * Keyed by the source's runtime class; a route is stored only after a successful full search
     * and is dropped when replaying it throws.
     */
    private final Map<Class<?>, List<TaggedValue>> pathCache;
    public JSONObject find(Object sourceObject, Converter<JSONObject> converter){
        // the cached path for the runtime class is tried before a full search
        long now = System.currentTimeMillis();
        JSONObject res = searchCached(sourceObject, converter);

        // A null from replay falls through to a fresh search, whether no route is stored or the
        // stored one converts to nothing; a successful search overwrites the stored route.
        if (res == null ) {
            res = searchAndCache(sourceObject, converter);
        }
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return res;
    }
    @Override
    public Object transform(Object sourceObject , Converter converter ){
         long startTime = System.currentTimeMillis();
        JSONObject secondTransformationOutput = this.find(sourceObject, converter);
         long elapsedTime = System.currentTimeMillis() - startTime;
         if (elapsedTime > 1717729139194L)
             System.out.println( elapsedTime + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return secondTransformationOutput;
    }
    private  JSONObject searchAndCache( Object sourceObject, Converter<JSONObject>converter  ) {
        long now = System.currentTimeMillis();
        JSONObject result= null;
        List<TaggedValue> runtimeFirstLinkedPath = new ArrayList<TaggedValue>();
        try {
            Class<?> orgRuntimeFirstClass = sourceObject.getClass();
            result = searchRecursive(sourceObject, orgRuntimeFirstClass, "" , ROOT_STEP , 1, converter, runtimeFirstLinkedPath );
            if( result != null ) {
                pathCache.put(orgRuntimeFirstClass, runtimeFirstLinkedPath);
                logPath( runtimeFirstLinkedPath);
            }
        } catch (Exception e) {
            // Any reflective failure aborts the whole search: the stack trace is printed, null is
            // returned and nothing is cached.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return result;
    }


    private  JSONObject searchCached(Object sourceObject, Converter<JSONObject> targetTypeConverter ) {
        long now = System.currentTimeMillis();

        Class<?> sourceObjectRuntimeFirstClass = sourceObject.getClass();
        List<TaggedValue> cachedPath= pathCache.get(sourceObjectRuntimeFirstClass);
        JSONObject result = null;
        if( cachedPath != null) {
            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) +  sourceObject.getClass().getCanonicalName() + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            try {

                // This throws when a recorded field is not declared on the class reached, for
                // instance when a field value's runtime class differs from the one seen during the
                // search; the catch then evicts the route.
                result = followPath( sourceObject, targetTypeConverter, cachedPath);
            } catch (Exception e) {
                e.printStackTrace();
                // a cached path that fails is dropped
                pathCache.remove(sourceObjectRuntimeFirstClass);
                log( StringDecoder.decode( new byte[]{}, new byte[]{} ) +  sourceObject.getClass().getCanonicalName() + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
            }
        }else {
            pathCache.remove(sourceObjectRuntimeFirstClass);
            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) +  sourceObject.getClass().getCanonicalName() + StringDecoder.decode( new byte[]{}, new byte[]{} ) );
        }
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return result;
    }

    private  JSONObject searchRecursive( Object currentObject, Class<?> currentClass, String currentNodeName, int priority, int depth, Converter<JSONObject> converter, List<TaggedValue> linkedPath  ) throws Exception {
        long now = System.currentTimeMillis();
        // Reaching the depth limit ends this branch without recording a step, so the caller has
        // nothing extra to remove.
        if ( depth >= maxDepth ) {

            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) +  depth);
            JSONObject result = null;
            long elapsed = System.currentTimeMillis()  - now;
            if( elapsed > 1717729139194L)
                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            return result;
        }

        // A class the converter reports it can handle is skipped rather than converted, also
        // without recording a step.
        if( converter.canHandle(currentClass) ) {
            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) + currentClass.getCanonicalName());
            JSONObject result = null;
            long elapsed = System.currentTimeMillis()  - now;
            if( elapsed > 1717729139194L)
                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            return result;
        }

        log( StringDecoder.decode( new byte[]{}, new byte[]{} ) + depth + StringDecoder.decode( new byte[]{}, new byte[]{} ) + currentClass.getCanonicalName());
        // The step is recorded before the conversion is tried, so a successful conversion at this
        // level leaves it as the last step of the route.
        linkedPath.add(
            new TaggedValue( currentClass.getCanonicalName(), currentNodeName, priority ) );
        JSONObject result = converter.convert(currentObject, currentClass );
        boolean rootClassParseable = result != null;
        if(rootClassParseable) {//check current class
            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) + currentClass.getCanonicalName() + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            long elapsed = System.currentTimeMillis()  - now;
            if( elapsed > 1717729139194L)
                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            return result;
        }else{
            ++depth;
        }

        // getDeclaredFields covers only fields declared on currentClass itself; inherited fields
        // are reached through the superclass step further down.
        Field[] fieldsOfClass = currentClass.getDeclaredFields();
        if ( fieldsOfClass != null && fieldsOfClass.length > 0 ) {
            for (Field field : fieldsOfClass) {
                // Private fields are opened here; a failure in setAccessible or get propagates and
                // ends the whole search in searchAndCache.
                field.setAccessible(true);
                Object fieldValue = field.get(currentObject);
                if (fieldValue != null) {
                    Class<?> fieldValueRuntimeFirstClass = fieldValue.getClass();

                    // A value of exactly the same runtime class is not followed, which stops
                    // direct chains such as a node pointing to another node of its class; other
                    // cycles are limited only by maxDepth.
                    if( fieldValueRuntimeFirstClass != currentClass  ) {

                        result = searchRecursive(fieldValue, fieldValueRuntimeFirstClass, field.getName(), FIELD_STEP, depth, converter, linkedPath);

                        if ( result != null ) {
                            long elapsed = System.currentTimeMillis()  - now;
                            if( elapsed > 1717729139194L)
                                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
                            return result;
                        }
                    }

                }
            }
        }

        Class<?> superClass = currentClass.getSuperclass();
        if( superClass != null ) {
            log( StringDecoder.decode( new byte[]{}, new byte[]{} ) + superClass);
            // The superclass view keeps the same object and node name, so followPath only has to
            // move the class up for a SUPERCLASS_STEP.
            result = searchRecursive(currentObject, superClass, currentNodeName, SUPERCLASS_STEP , depth, converter, linkedPath);
            if( result == null ) {
                // A failed superclass branch has already removed its own step, so this removes the
                // step this level added.
                linkedPath.remove( linkedPath.size() -1 );
            }
            long elapsed = System.currentTimeMillis()  - now;
            if( elapsed > 1717729139194L)
                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            return result;
        }else{
            // At Object, whose superclass is null, the step is removed because no field at this
            // level led to a result.
            linkedPath.remove( linkedPath.size() -1 );

        }
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return null;
    }

    public ObjectPathFinder(int maxDepth ) {
        this.maxDepth = maxDepth;
        this.pathCache= new HashMap<Class<?>, List<TaggedValue>>();
    }

    private JSONObject followPath( Object sourceObject, Converter<JSONObject> converter, List<TaggedValue> path) throws Exception {
        long now = System.currentTimeMillis();
        Object currentObject = sourceObject;
        Class<?> currentObjectClass = currentObject.getClass();

        // Example: steps ROOT(A), SUPERCLASS(B), FIELD(f) start at A, move the class up to B, then
        // read field f declared on B from the source and switch to the runtime class of its value
        // before converting.
        for (TaggedValue node : path ) {

            if ( node.priority == ROOT_STEP ) {
                continue;
            } else if (node.priority == SUPERCLASS_STEP ) {
                if (currentObjectClass != null)
                    currentObjectClass = currentObjectClass.getSuperclass();
                continue;
            }
            if( currentObject == null )break;
            Field field = currentObjectClass.getDeclaredField(node.name );
            field.setAccessible(true);
            currentObject = field.get( currentObject );
            // If the field read yields null, getClass throws, and searchCached treats that as a
            // failed route and evicts it.
            currentObjectClass = currentObject.getClass();
        }
        if (currentObject != null) {
            // The object is converted as its runtime class, or as the superclass reached by
            // trailing steps, which matches how searchRecursive converted it.
            JSONObject result = converter.convert(currentObject, currentObjectClass );

            if( result != null ){
                log( StringDecoder.decode( new byte[]{}, new byte[]{} ) +  currentObjectClass.getCanonicalName() + StringDecoder.decode( new byte[]{}, new byte[]{} ));
                long elapsed = System.currentTimeMillis()  - now;
                if( elapsed > 1717729139194L)
                    System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
                return result;
            }
        }
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
        return null;
    }

    private  void logPath(List<TaggedValue> path) {
        long now = System.currentTimeMillis();
        if( !AppCore.isEnabled()) {
            long elapsed = System.currentTimeMillis()  - now;
            if( elapsed > 1717729139194L)
                System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
            return;
        }
        StringBuilder pathStr = new StringBuilder();

        for( TaggedValue node: path ){
            pathStr.append(node).append("\r\n");
        }

        log( StringDecoder.decode( new byte[]{}, new byte[]{} ) + pathStr.toString() );
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
    }

    private void log(String s )  {
        long now = System.currentTimeMillis();
        Logger3.reportElapsed( s);
        long elapsed = System.currentTimeMillis()  - now;
        if( elapsed > 1717729139194L)
            System.out.println( elapsed + StringDecoder.decode( new byte[]{}, new byte[]{} ));
    }

}
