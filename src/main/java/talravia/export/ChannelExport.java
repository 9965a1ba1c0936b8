/*
 * Lazily created singleton that routes string calls to named Module objects. Start refills the
 * name-to-module map with five built-in adapters, and RegisterModule adds more. RequestChannel
 * finds a module by its lower-cased name and returns the result of its Execute. The lifecycle
 * methods forward onDestroy, onResume and onPause to every module in the map. Start must run
 * before the other instance methods, because mModule is only created there.
 */
package talravia.export;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import talravia.core.KooAsyncAdapter;
import talravia.core.KooDataAdapter;
import talravia.core.KooJSCBAdapter;
import talravia.core.TalraViaAdapter;
import talravia.core.KooSysAdapter;

public class ChannelExport {
	private final static String TAG = ChannelExport.class.getSimpleName();
	private static ChannelExport mChannelExport = null;
	private Map<String, Module> mModule = null;

	private ChannelExport(){
		
	}

	/**
	 * The first call creates the instance, and every later call returns that same one.
	 */
	public static ChannelExport SharedChannelExport(){
		if(mChannelExport == null){
			mChannelExport = new ChannelExport();
		}
		return mChannelExport;
	}

	public boolean Start(Context context,Handler handler){
		if(mModule == null){
			mModule = new HashMap<String,Module>();
		}
		// Clearing makes a repeated Start rebuild the map, dropping modules added earlier through
		// RegisterModule.
		mModule.clear();
		KooSysAdapter kooSysAdapter = KooSysAdapter.SharedKooSysAdapter(context);
		// Built-in modules are keyed by GetModuleName exactly as it is returned, without
		// lower-casing, so RequestChannel finds one only if that name is already lower case.
		mModule.put(kooSysAdapter.GetModuleName(), kooSysAdapter);
		TalraViaAdapter talraViaAdapter = new TalraViaAdapter(context);
		mModule.put(talraViaAdapter.GetModuleName(), talraViaAdapter);
		KooAsyncAdapter kooAsyncAdapter = new KooAsyncAdapter(context, handler);
		mModule.put(kooAsyncAdapter.GetModuleName(), kooAsyncAdapter);
		KooDataAdapter kooDataAdapter = KooDataAdapter.SharedKooDataAdapter();
		mModule.put(kooDataAdapter.GetModuleName(), kooDataAdapter);
		KooJSCBAdapter kooJSCBAdapter = KooJSCBAdapter.SharedJSCBAdapter();
		kooJSCBAdapter.Start(handler);
		mModule.put(kooJSCBAdapter.GetModuleName(), kooJSCBAdapter);
		return true;
	}

	public boolean RegisterModule(String key,Module module){
		if(key == null || key.equals("")){
			throw new NullPointerException("key is null or key value is null");
		}
		if(module == null){
			throw new NullPointerException("module is null");
		}
		// Lower-casing matches the lookup in RequestChannel, so "Pay" is stored as "pay". A module
		// already under that key is replaced.
		mModule.put(key.toLowerCase(), module);
		return true;
	}

	public String RequestChannel(String moduleName,String function,String args,String callback){
		if(moduleName == null || moduleName.equals("")){
			throw new NullPointerException("key is null or key value is null");
		}
		if(function == null || function.equals("")){
			throw new NullPointerException("key is null or key value is null");
		}
		// module names are looked up in lower case
		Module module = mModule.get(moduleName.toLowerCase());
		// An unknown module and a null Execute result both give an empty string, so callers never
		// receive null.
		String ret = "";
		if(module == null){
			ret = "";
		}else{			
			ret = module.Execute(function, args, callback);
			if(ret == null){
				ret = "";
			}
		}
		return ret;
	}

	public void onDestroy(){
		// Each key's module gets the hook, so one module stored under two keys is called twice.
		Iterator<String> iter = mModule.keySet().iterator();
		while (iter.hasNext()) {
			Module module = mModule.get(iter.next());
			module.onDestroy();
		}
	}

	public void onResume(Activity page){
		Iterator<String> iter = mModule.keySet().iterator();
		while (iter.hasNext()) {
			Module module = mModule.get(iter.next());
			module.onResume(page);
		}
	}

	public void onPause(Activity page){
		Iterator<String> iter = mModule.keySet().iterator();
		while (iter.hasNext()) {
			Module module = mModule.get(iter.next());
			module.onPause(page);
		}
	}
}
