/*
 * Keeps a process-wide string map behind one lazily created instance: set parses a JSON object
 * with key and value strings and stores them, and get returns the value stored under args.
 */
package talravia.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import talravia.export.Method;
import talravia.export.Module;

/**
 * Data shared with the script, kept in memory for as long as the process.
 */
public class KooDataAdapter extends Module {
	private static KooDataAdapter mKooDataAdapter = null;
	private Map<String, String> mData = new HashMap<String, String>();

	private KooDataAdapter(){
		super("koodata");
		Register("set", (args, callback) -> {
			try{
				JSONObject json = new JSONObject(args);
				// A repeated key overwrites the old value; input like "bad", or JSON lacking
				// either field, throws JSONException and yields "false".
				mData.put(json.getString("key"), json.getString("value"));
				return "true";
			}catch(JSONException e){
				return "false";
			}
		});
		// A key that was never set yields null from the map.
		Register("get", (args, callback) -> mData.get(args));
	}

	public static KooDataAdapter SharedKooDataAdapter(){
		if(mKooDataAdapter == null){
			mKooDataAdapter = new KooDataAdapter();
		}
		return mKooDataAdapter;
	}

	@Override
	public String Execute(String function,String args,String callback){
		Method method = Find(function);
		return method == null ? "" : method.Execute(args, callback);
	}
}
