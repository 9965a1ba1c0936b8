/*
 * Starts a payment for the pointid in args and reports the outcome twice: Pay's Boolean as the
 * return value, and the success flag through koojscb to the callback given to pay, either during
 * Pay or later.
 */
package talravia.core;

import android.content.Context;

import talravia.core.pay.PayBase;
import talravia.core.pay.PayCallBackListener;
import talravia.core.pay.PayInfoArgs;
import talravia.core.pay.TalraViaPay;
import talravia.export.Method;
import talravia.export.Module;

/**
 * pay pays the pointid in args; the result reaches the callback through koojscb.
 */
public class TalraViaAdapter extends Module implements PayCallBackListener {
	private Context mContext = null;
	private PayBase mPayBase = null;
	private String mCallback = null;

	public TalraViaAdapter(Context context){
		super("talravia");
		mContext = context;
		mPayBase = new TalraViaPay();
		Register("pay", (args, callback) -> {
			// Stored before Pay because Pay may call PayCallBack before it returns; since there is
			// one field, each pay replaces the callback of any earlier one.
			mCallback = callback;
			mPayBase.Start(mContext, new PayInfoArgs[]{new PayInfoArgs(args)}, this);
			return String.valueOf(mPayBase.Pay(args));
		});
	}

	@Override
	public void PayCallBack(String pointid,Boolean success){
		KooJSCBAdapter.SharedJSCBAdapter().Execute("callback", String.valueOf(success), mCallback);
	}

	@Override
	public String Execute(String function,String args,String callback){
		Method method = Find(function);
		return method == null ? "" : method.Execute(args, callback);
	}
}
