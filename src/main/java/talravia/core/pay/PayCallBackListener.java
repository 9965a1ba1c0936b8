package talravia.core.pay;

/**
 * What a pay base calls with the result of Pay.
 */
public interface PayCallBackListener {
	/**
	 * success is boxed and can be null; TalraViaAdapter then sends "null".
	 */
	public void PayCallBack(String pointid,Boolean success);
}
