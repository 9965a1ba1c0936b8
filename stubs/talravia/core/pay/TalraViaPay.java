// Stand-in for the channel's billing SDK, which is not part of this project. It answers unpaid;
// only a test sets Paid.
package talravia.core.pay;

public class TalraViaPay extends PayBase {
	public static Boolean Paid = false;

	@Override
	public Boolean Init(){
		return true;
	}

	@Override
	public Boolean Pay(String pointid){
		mPayCallBack.PayCallBack(pointid, Paid);
		return true;
	}
}
