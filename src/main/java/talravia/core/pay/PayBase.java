/*
 * Abstract payment base. Start records the context and callback, indexes the given PayInfoArgs by
 * pointid, and then calls the subclass's Init. Subclasses implement Init and Pay, and may override
 * the lifecycle hooks.
 */
package talravia.core.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class PayBase {
	protected Map<String, PayInfoArgs> mPayArgsMap = null;
	protected PayCallBackListener mPayCallBack = null;
	protected Context mContext = null;

	public PayBase(){
		if(mPayArgsMap == null){
			mPayArgsMap = new HashMap<String, PayInfoArgs>();
		}
	}

	public Boolean Start(Context context,PayInfoArgs[] args,PayCallBackListener callback)
	{
		mContext = context;
		mPayCallBack = callback;	
		for(int i = 0;i < args.length;i++){
			// A later entry with the same pointid replaces an earlier one.
			mPayArgsMap.put(args[i].pointid, args[i]);
		}
		Init();
		return true;
	}

	public abstract Boolean Init();

	public abstract Boolean Pay(String pointid);

	public void onKeyDown(){}

	public void onDestroy(){}

	public void onResume(){}

	public void onPause(){}
}
