/*
 * Delivers results to the script by sending a Message on the handler given to Start, with what 0
 * and obj String[]{callback, result}; KooAsyncAdapter and TalraViaAdapter both reach the script
 * through its callback function.
 */
package talravia.core;

import android.os.Handler;

import talravia.export.Method;
import talravia.export.Module;

/**
 * Hands results to the script as Messages whose obj is {callback, result}.
 */
public class KooJSCBAdapter extends Module {
	private static KooJSCBAdapter mKooJSCBAdapter = null;
	private Handler mHandler = null;

	private KooJSCBAdapter(){
		super("koojscb");
		Register("callback", (args, callback) -> {
			// A null or empty callback name means nobody listens, so nothing is sent, though the
			// result is still "".
			if(callback != null && !callback.equals("")){
				mHandler.sendMessage(mHandler.obtainMessage(0, new String[]{callback, args}));
			}
			return "";
		});
	}

	public static KooJSCBAdapter SharedJSCBAdapter(){
		if(mKooJSCBAdapter == null){
			mKooJSCBAdapter = new KooJSCBAdapter();
		}
		return mKooJSCBAdapter;
	}

	public void Start(Handler handler){
		mHandler = handler;
	}

	@Override
	public String Execute(String function,String args,String callback){
		Method method = Find(function);
		return method == null ? "" : method.Execute(args, callback);
	}
}
