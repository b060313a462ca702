/*
 * Acts as a Converter that pulls a JSONObject out of an object by reflection. scanClass takes the
 * methods declared on the given class, invokes each one that takes no arguments and returns
 * exactly JSONObject, and returns the first result holding at least one required key, or null if
 * none does. canHandle accepts a class only when isAllowedClass rejects it.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonMethodScanner implements Converter{

	private static final String[] allowedPrefixes = {};
	private static final String[] excludedParts = {};
	private static final String[] requiredKeys = {};
	
	private static final Class<?> jsonObjectClass = JSONObject.class;
	private JSONObject findJsonResult(Method[] methods,Object instance) throws Exception {

		if (methods != null && methods.length > 0) 
		{
			Method method = null;
			
			for (int i = 0; i < methods.length; i++) 
			{
				method = methods[i];
				
				// The return type must equal JSONObject exactly, so a method declared to return a
				// subclass is skipped.
				if(!method.getReturnType().equals(jsonObjectClass))
				{	
					continue;
				}
				
				Class<?>[] parameterTypes = method.getParameterTypes();
				
				if (parameterTypes != null && parameterTypes.length != 0) 
				{	
					continue;
				}
				
				// Lets private and package methods be invoked too; matching methods run one by one
				// in getDeclaredMethods order until a result passes.
				method.setAccessible(true);
				logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + method.getName());
				
				// Any exception from the invoked method propagates out through scanClass and
				// convert.
				JSONObject result = (JSONObject) method.invoke(instance);
				
				if (hasRequiredKeys(result)) {
					
					return result;
				}
			}
		}

		return null;
	}
	
	private boolean hasRequiredKeys(JSONObject json) {
		
		boolean flag = false;
		
		if (json != null) 
		{	
			for (int i = 0; i < requiredKeys.length; i++) 
			{	
				// opt yields null for an absent key, so one present key is enough, and the loop
				// stops at the first hit.
				flag |= json.opt(requiredKeys[i]) != null;
				
				if (flag) 
				{
					break;
				}
			}
		}

		return flag;
	}
	
	private void logMessage(String message)
	{
        Logger3.reportElapsed(message);
	}
	
	private boolean isAllowedClass(Class<?> cls)
	{
		String canonicalName = cls.getCanonicalName();
		
		// A class with a null or empty canonical name, such as an anonymous or local class, is
		// never allowed.
		if(TextUtils.isEmpty(canonicalName))
		{
			return false;
		}
		
		// Exclusions are checked before prefixes, so a name that starts with an allowed prefix but
		// contains an excluded part is still rejected.
		for(int i = 0; i < excludedParts.length; i ++){
			
			String part = excludedParts[i];
			
			if(canonicalName.contains(part))
			{
				return false;
			}
		}
		
		for(int i = 0; i < allowedPrefixes.length; i ++)
		{
			String prefix = allowedPrefixes[i];
			
			if(canonicalName.startsWith(prefix))
			{
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean canHandle(Class cls) {
		
		// Inverted on purpose by this code: allowed classes are reported as not handled.
		return !isAllowedClass(cls);
	}

	@Override
	public Object convert(Object instance, Class cls) throws Exception {
		
		return scanClass(instance, cls);
	}

	public JSONObject scanClass(Object instance, Class<?> cls) throws Exception {
		
		// Only methods declared on cls itself are scanned; inherited ones are not.
		JSONObject json = findJsonResult(cls.getDeclaredMethods(), instance);
		
		if(json != null)
		{	
			logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getCanonicalName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			
			return json;		
		}

		return null;
	}
}
