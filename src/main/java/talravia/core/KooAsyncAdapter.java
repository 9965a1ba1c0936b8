/*
 * Defers a named function to the handler's thread and delivers its result through koojscb's
 * callback instead of the return value; only toast is registered, and it echoes args back.
 */
package talravia.core;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import talravia.export.Method;
import talravia.export.Module;

/**
 * Runs its functions later on the handler's thread and hands their results to the callback.
 */
public class KooAsyncAdapter extends Module {
	private Context mContext = null;
	private Handler mHandler = null;

	public KooAsyncAdapter(Context context,Handler handler){
		super("kooaync");
		mContext = context;
		mHandler = handler;
		Register("toast", (args, callback) -> {
			Toast.makeText(mContext, args, Toast.LENGTH_SHORT).show();
			return args;
		});
	}

	@Override
	public String Execute(String function,String args,String callback){
		Method method = Find(function);
		if(method != null){
			// Execute returns "" at once on both paths; an unknown function posts nothing, so no
			// callback is sent.
			mHandler.post(() -> KooJSCBAdapter.SharedJSCBAdapter().Execute("callback", method.Execute(args, callback), callback));
		}
		return "";
	}
}
