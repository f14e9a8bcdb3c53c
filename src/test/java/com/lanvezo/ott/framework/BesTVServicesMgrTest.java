/*
 * Exercises the manager's connect callback, user info, module lookup and order service against the
 * content providers each test registers. The @Before step connects the shared manager with a fresh
 * listener, so each test starts with a callback pending on the main looper.
 */
package com.lanvezo.ott.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixleria.transportation.Launch;
import com.lanvezo.ott.framework.adapter.BesTVFrameworkV2;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.proxy.authen.AuthParam;
import com.lanvezo.ott.framework.proxy.authen.ModuleServiceInfo;
import com.lanvezo.ott.framework.services.OrderService;
import com.lanvezo.ott.provider.ModuleProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BesTVServicesMgrTest {

	/**
	 * Records the manager and the thread it was called on, so a test can check both.
	 */
	static class Listener implements IBesTVServicesConnListener {
		BesTVServicesMgr mgr;
		Thread thread;

		@Override
		public void onBesTVServicesConnected(BesTVServicesMgr mgr) {
			this.mgr = mgr;
			this.thread = Thread.currentThread();
		}
	}

	BesTVServicesMgr mgr;
	Listener listener = new Listener();

	@Before
	public void connect() {
		mgr = BesTVServicesMgr.getInstance(RuntimeEnvironment.getApplication());
		mgr.connect(listener);
	}

	@Test
	public void connectCallsBackLaterOnTheMainThread() {
		// Still null before the looper runs, because connect posts the callback rather than
		// calling it.
		assertNull(listener.mgr);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(mgr, listener.mgr);
		assertSame(Looper.getMainLooper().getThread(), listener.thread);
	}

	@Test
	public void disconnectBeforeTheCallbackDropsIt() {
		Listener dropped = new Listener();
		// A separate framework is built so that disconnect is tried on an instance other than the
		// manager's.
		BesTVFrameworkV2 framework = new BesTVFrameworkV2(mgr);
		framework.connect(RuntimeEnvironment.getApplication(), dropped);
		// Disconnecting before the looper runs drops the pending callback, so this listener never
		// hears of the connection.
		framework.disconnect(RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(dropped.mgr);
	}

	@Test
	public void noBoxUserGivesNoUserInfo() {
		Launch.registerBoxStandIns();
		// The registered providers hold no user, so the ID and token are null and isLogined is
		// false.
		assertNull(mgr.getUserService().getUserID());
		assertNull(mgr.getUserService().getUserToken());
		assertFalse(mgr.getUserService().isLogined());
	}

	@Test
	public void moduleLookup() {
		Launch.registerBoxStandIns();
		ModuleServiceInfo user = mgr.getModuleService().getModuleService("SERVICE_USER");
		assertEquals("http://localhost:8080/user", user.getServiceAddress());
		// An unknown id still yields an info object; only its service address is null.
		assertNull(mgr.getModuleService().getModuleService("SERVICE_NONE").getServiceAddress());
	}

	@Test
	public void authorizationAndOrderingAnswerUnpaid() {
		Launch.registerBoxStandIns();
		OrderService orders = mgr.getOrderService();
		AuthParam param = new AuthParam();
		for (BesTVResult result : new BesTVResult[] { orders.auth(param, 30000),
				orders.localAuth(param, 30000), orders.order(param, 30000) }) {
			assertTrue(result.isSuccessed());
			assertTrue(orders.getAuthResult(result).getReturnCode() < 0);
		}
	}

	@Test
	public void productsAndOrderRecords() {
		Launch.registerBoxStandIns();
		OrderService orders = mgr.getOrderService();
		assertTrue(orders.getProductsEx(30000).isEmpty());
		// With the auth provider present, products and order records come back as empty lists.
		assertTrue(orders.getOrdersEx(new AuthParam(), 30000).isEmpty());
	}

	@Test
	public void withoutTheAuthProviderAuthFails() {
		// Only the module provider is registered here, so auth returns -99 and getProductsEx
		// returns null instead of an empty list.
		Robolectric.setupContentProvider(ModuleProvider.class, "com.lanvezo.ott.provider.module");
		OrderService orders = mgr.getOrderService();
		assertEquals(-99, orders.auth(new AuthParam(), 30000).getRetCode());
		assertNull(orders.getProductsEx(30000));
	}
}
