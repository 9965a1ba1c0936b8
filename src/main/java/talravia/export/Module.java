/*
 * Abstract base for a named module that keeps a string-keyed table of Method objects. Subclasses
 * implement Execute and may override the lifecycle hooks.
 */
package talravia.export;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class Module {
	private String mModuleName;
	protected Map<String, Method> mMethodMap = null;

	public Module(String moduleName){
		mMethodMap = new HashMap<String, Method>();
		this.mModuleName = moduleName;
	}

	abstract public String Execute(String function,String args,String callback);

	public void Register(String key,Method method){
		if(key == null || key.equals("")){
			throw new NullPointerException();
		}
		if(method == null){
			throw(new NullPointerException());
		}
		// Keys are case-sensitive, and a repeated key replaces the earlier method.
		mMethodMap.put(key, method);
	}

	public Method Find(String key){
		if(key == null || key.equals("")){
			throw new NullPointerException();
		}
		// Returns null when no method is registered under the key, whereas a null or empty key
		// throws.
		return mMethodMap.get(key);
	}

	public void onDestroy(){}

	public void onResume(Activity page){}

	public void onPause(Activity page){}

	public String GetModuleName(){
		return this.mModuleName;
	}
}
