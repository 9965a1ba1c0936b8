/*
 * Drives ChannelExport.RequestChannel against the core adapters under Robolectric, checking return
 * values and, through a main-looper handler that records callback=result pairs, what reaches the
 * script. Each request idles the main looper so posted work and sent messages finish before the
 * assertions run.
 */
package talravia.export;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelExportTest {
	private List<String> mSent = new ArrayList<String>();
	private List<String> mEvents = new ArrayList<String>();
	private ChannelExport mChannel = ChannelExport.SharedChannelExport();

	/**
	 * Echo module: function f with args a returns "fa", and its lifecycle hooks log their names so
	 * the forwarding order can be checked.
	 */
	private Module mOwn = new Module("own"){
		public String Execute(String function,String args,String callback){
			return function + args;
		}
		public void onResume(Activity page){ mEvents.add("resume"); }
		public void onPause(Activity page){ mEvents.add("pause"); }
		public void onDestroy(){ mEvents.add("destroy"); }
	};

	@Before
	public void SetUp(){
		mChannel.Start(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()){
			public void handleMessage(Message msg){
				// obj follows KooJSCBAdapter's layout, with index 0 the callback name and index 1
				// the result.
				String[] obj = (String[])msg.obj;
				mSent.add(obj[0] + "=" + obj[1]);
			}
		});
	}

	private String Request(String module,String function,String args,String callback){
		String ret = mChannel.RequestChannel(module, function, args, callback);
		shadowOf(Looper.getMainLooper()).idle();
		return ret;
	}

	@Test
	public void OwnModuleIsReachedUntilStartRebuilds(){
		// Registered as "Own" but reached as "OWN", so module names match regardless of case.
		mChannel.RegisterModule("Own", mOwn);
		assertEquals("fa", Request("OWN", "f", "a", null));
		mChannel.onResume(null);
		mChannel.onPause(null);
		mChannel.onDestroy();
		assertEquals("[resume, pause, destroy]", mEvents.toString());
		// A second Start drops the registration, so "own" is no longer found and yields "".
		mChannel.Start(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
		assertEquals("", Request("own", "f", "a", null));
		// An empty name or a null module is rejected with NullPointerException.
		assertThrows(NullPointerException.class, () -> mChannel.RegisterModule("", mOwn));
		assertThrows(NullPointerException.class, () -> mChannel.RegisterModule("k", null));
	}

	@Test
	public void RequestChannelLooksUpModuleAndFunction(){
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), Request("KooSys", "getPackageName", null, null));
		// An unknown module and an unknown function both yield "".
		assertEquals("", Request("nosuch", "getPackageName", null, null));
		assertEquals("", Request("koosys", "nosuch", null, null));
		assertThrows(NullPointerException.class, () -> mChannel.RequestChannel(null, "f", null, null));
		assertThrows(NullPointerException.class, () -> mChannel.RequestChannel("koosys", "", null, null));
	}

	@Test
	public void DataIsSetAndGot(){
		assertEquals("true", Request("koodata", "set", "{\"key\":\"k\",\"value\":\"v\"}", null));
		assertEquals("v", Request("koodata", "get", "k", null));
		// "bad" is not JSON, so set fails; getting a key that was never set yields "" through the
		// channel.
		assertEquals("false", Request("koodata", "set", "bad", null));
		assertEquals("", Request("koodata", "get", "bad", null));
	}

	@Test
	public void CallbackReachesHandler(){
		assertEquals("", Request("koojscb", "callback", "r", "cb"));
		// An empty callback sends nothing, which leaves only cb=r.
		Request("koojscb", "callback", "r", "");
		assertEquals("[cb=r]", mSent.toString());
	}

	@Test
	public void ToastRunsLaterAndCallsBack(){
		// Called without idling: the toast is only posted, so the return is "" and nothing has
		// been sent yet.
		assertEquals("", mChannel.RequestChannel("kooaync", "toast", "hi", "cb"));
		assertEquals(0, mSent.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		assertEquals("[cb=hi]", mSent.toString());
	}

	@Test
	public void PayAnswersUnpaidThroughCallback(){
		// Pay returns true, while the callback carries false because TalraViaPay.Paid is left
		// false.
		assertEquals("true", Request("talravia", "pay", "gold100", "onPay"));
		assertEquals("[onPay=false]", mSent.toString());
	}
}
