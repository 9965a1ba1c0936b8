/*
 * Exposes the app's package name to the script through one lazily created instance.
 */
package talravia.core;

import android.content.Context;

import talravia.export.Method;
import talravia.export.Module;

public class KooSysAdapter extends Module {
	private static KooSysAdapter mKooSysAdapter = null;
	private Context mContext = null;

	private KooSysAdapter(Context context){
		super("koosys");
		mContext = context;
		// args and callback are not used.
		Register("getPackageName", (args, callback) -> mContext.getPackageName());
	}

	/**
	 * Only the first call's context is kept; contexts passed on later calls are ignored.
	 */
	public static KooSysAdapter SharedKooSysAdapter(Context context){
		if(mKooSysAdapter == null){
			mKooSysAdapter = new KooSysAdapter(context);
		}
		return mKooSysAdapter;
	}

	@Override
	public String Execute(String function,String args,String callback){
		Method method = Find(function);
		return method == null ? "" : method.Execute(args, callback);
	}
}
