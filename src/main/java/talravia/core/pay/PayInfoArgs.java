/*
 * Holds a payment point id and an optional money string, which stays null with the one-argument
 * constructor.
 */
package talravia.core.pay;

public class PayInfoArgs {
	public String pointid;
	public String money;
	
	public PayInfoArgs(String pointid){
		this.pointid = pointid;
	}
	
	public PayInfoArgs(String pointid,String money){
		this.pointid = pointid;
		this.money = money;
	}
}
