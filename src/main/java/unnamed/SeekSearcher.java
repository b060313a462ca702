/*
 * Finds, by reflection, an object inside a root that a Converter accepts, and remembers how it got
 * there. transform first replays a path cached for the root's runtime class through findCached and
 * followPath, and otherwise calls searchAndCache, whose depth-first search walks declared fields
 * and then superclasses while recording each step as a TaggedValue. A successful search stores the
 * steps under the root class; a replay that throws evicts them.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeekSearcher implements Transformer2<Object> {

    /**
     * Step kinds stored in path entries: TYPE_ROOT marks the starting object, TYPE_SUPERCLASS a
     * move to the superclass of the same object, and TYPE_FIELD a read of a declared field.
     */
    public static final int TYPE_SUPERCLASS = 1;
    public static final int TYPE_ROOT = 0;
    public static final int TYPE_FIELD = 2;

    /**
     * search gives up when depth reaches this value; the root is depth 1 and each field or
     * superclass step adds 1, so a value of 3 lets it look at the root and one further step.
     */
    private final int maxDepth; // 最大深度或最多检测多少层
    /**
     * Maps a root object's runtime class to the steps that last led from such a root to a
     * convertible object.
     */
    private final Map<Class<?>, List<TaggedValue>> cache;

    public SeekSearcher(int maxDepth) {
        this.maxDepth = maxDepth;
        cache = new HashMap<>();
    }

    /**
     * Runs a fresh search from the root and caches the path only for a non-null result; any
     * exception, including one from a null root, is printed and yields null with nothing cached.
     */
    private Object searchAndCache(Object object, Converter<Object> converter) {
        // Elapsed milliseconds are measured here and printed with a decoded suffix when they
        // exceed a fixed threshold; the other methods repeat this pattern.
        long ___st = System.currentTimeMillis();

        List<TaggedValue> tags = new ArrayList<>();
        Object result = null;
        try {
            Class<?> clz = object.getClass();
            result = search(object, clz, "", TYPE_ROOT, 1, converter, tags);
            if (result != null) {
                cache.put(clz, tags);
                logPath(tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void log(String message) {
        long ___st = System.currentTimeMillis();

        Logger3.reportElapsed(message);

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replays a cached path: the root entry is skipped, a superclass entry moves the class used
     * for field lookup one level up without changing the object, and a field entry reads the named
     * declared field from that class and continues with the value and its runtime class.
     */
    private Object followPath(Object o, Converter<Object> c, List<TaggedValue> path) throws Exception {
        long ___st = System.currentTimeMillis();

        Class<?> clz = o.getClass();
        for (TaggedValue taggedValue : path) {
            if (taggedValue.priority == TYPE_ROOT) {
                // skip root, carried root object
            } else if (taggedValue.priority == TYPE_SUPERCLASS) {
                // switch class reference to super class
                if (clz != null) {
                    clz = clz.getSuperclass();
                }
            } else {
                if (o == null) { // previous object is null, dead path, stop
                    break; // if break, return null.
                }

                // getDeclaredField throws when the class reached here lacks that name, for example
                // when a field of the same root class holds a different runtime type than during
                // the search; findCached then evicts the path.
                Field field = clz.getDeclaredField(taggedValue.name);
                field.setAccessible(true);
                // retrieve next object
                o = field.get(o);
                clz = o.getClass();
            }
        }

        if (o == null) {
            // dead path
        } else {
            // The converter gets the class reached by the last step, which after a superclass
            // entry is that superclass, matching what search passed when the path was recorded.
            Object result = c.convert(o, clz);
            if (result != null) {
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long ___cut = System.currentTimeMillis() - ___st;
                if (___cut > 1717729139195L) {
                    System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * An uncached class falls through to the eviction, which then does nothing, and returns null;
     * a replay that ends in null returns at the inner return and keeps the path, so only a thrown
     * exception evicts it.
     */
    private Object findCached(Object object, Converter<Object> c) {
        long ___st = System.currentTimeMillis();

        Class<?> clz = object.getClass();
        List<TaggedValue> tags = cache.get(clz);
        if (tags != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Object result = followPath(object, c, tags);

                long ___cut = System.currentTimeMillis() - ___st;
                if (___cut > 1717729139195L) {
                    System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // this type is not cached, or its cached path failed
        cache.remove(clz);

        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Appends one entry to out when it examines a class and removes it again before returning
     * null, so after a success out holds exactly the chain from the root to the match.
     */
    private Object search(Object o, Class<?> clazz, String fieldName, int type, int depth, Converter<Object> c, List<TaggedValue> out) throws Exception {
        long ___st = System.currentTimeMillis();

        if (depth >= maxDepth) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + depth);
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (clazz == null) {
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A class the converter reports it can handle ends this branch with null before any entry
        // is added.
        if (c.canHandle(clazz)) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldName);

            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // currently, there will be no alternative path stored in the list.

        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + depth + StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName());

        // add appearing class to path
        TaggedValue taggedValue = new TaggedValue(clazz.getCanonicalName(), fieldName, type);
        out.add(taggedValue);

        // check the current class is the target class or not.
        Object result = c.convert(o, clazz);
        if (result != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        int nextDepth = depth + 1;

        // traverse all declared field
        Field[] fields = clazz.getDeclaredFields();
        // Fields are tried in declaration order and the first non-null result wins; null values
        // and values of the very class being examined are skipped, while longer cycles are cut
        // only by maxDepth.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                field.setAccessible(true);
                Object item = field.get(o);
                if (item != null) {
                    Class<?> clazz1 = item.getClass();
                    if (clazz1 != clazz) {
                        // passing the field as an argument for tracing path
                        Object result1 = search(item, clazz1, field.getName(), TYPE_FIELD, nextDepth, c, out);
                        if (result1 != null) {
                            long ___cut = System.currentTimeMillis() - ___st;
                            if (___cut > 1717729139195L) {
                                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result1;
                        }
                    }
                }
            }
        }

        // traverse all it's superclass
        Class<?> superClazz = clazz.getSuperclass();
        // The superclass step keeps the same object and field name and costs one depth level; for
        // Object the superclass is null, the nested call returns null at once, and the current
        // entry is removed.
        if (superClazz != clazz) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + superClazz);
            Object result1 = search(o, superClazz, fieldName, TYPE_SUPERCLASS, nextDepth, c, out);
            if (result1 == null) {
                out.remove(out.size() - 1);
            }
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result1;
        } else {
            // no need to continue tracing superclass if any.
            out.remove(out.size() - 1);

            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Builds the text only when AppCore.isEnabled() is true, one entry's toString per line
     * separated by CRLF.
     */
    private void logPath(List<TaggedValue> path) {
        long ___st = System.currentTimeMillis();

        if (!AppCore.isEnabled()) {
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139195L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (TaggedValue taggedValue : path) {
            sb.append(taggedValue);
            sb.append("\r\n");
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A cached replay is tried first; a null from it, whether from a miss, a dead path or an
     * exception, triggers a full search.
     */
    @Override
    public Object transform(Object object, Converter<Object> converter) {
        long ___st = System.currentTimeMillis();

        Object result = null;
        result = findCached(object, converter);
        if (result == null) {
            result = searchAndCache(object, converter);
        }

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139195L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
