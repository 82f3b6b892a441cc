/*
 * Tests the WebView overlay the engine draws its UI with, and the JavaScript bridge the page uses
 * to reach the engine. Before each test a RenderActivity is started so SDL's content view exists.
 * The overlay is then created, and the object it registered under _clientBridge is taken from its
 * shadow. Engine calls from the page arrive in ShadowCppNatives, whose calls list the tests read
 * back.
 */
package lum.five.city.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lum.five.city.RenderActivity;
import lum.five.city.engine.ShadowCppNatives;
import lum.five.city.web.javascript.WebJSPrivateStorage;
import lum.five.city.web.javascript.WebJSTouchManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.libsdl.app.SDLSurface;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebGraphicsTest {
	private WebGraphics web;
	private WebJavaScript bridge;

	@Before
	public void create() {
		// Create attaches the overlay to SDL's content view, which exists only once an SDLActivity
		// has run onCreate.
		Robolectric.buildActivity(RenderActivity.class).setup();
		web = WebGraphics.Create();
		bridge = (WebJavaScript) shadowOf(web).getJavascriptInterface("_clientBridge");
	}

	/** The engine calls from its own thread and waits for the main thread. */
	private static void fromEngineThread(Runnable call) throws InterruptedException {
		Thread engine = new Thread(call);
		engine.start();
		// The looper is idled in a loop rather than once, because the engine thread may post its
		// work after a given idle; join(10) bounds each wait so both are checked again.
		while (engine.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			engine.join(10);
		}
	}

	@Test
	public void overlayOverSdl() throws Exception {
		ViewGroup content = (ViewGroup) SDLActivity.getContentView();
		assertSame(content, web.getParent());
		// A new overlay starts fully transparent, and SetVisible(true) raises alpha to 1.
		assertEquals(0f, web.getAlpha(), 0f);
		web.SetVisible(true);
		assertEquals(1f, web.getAlpha(), 0f);
		// ToggleClickable changes only the overlay's Z: 0 when not clickable and 1 when clickable.
		web.ToggleClickable(false);
		assertEquals(0f, web.getZ(), 0f);
		web.ToggleClickable(true);
		assertEquals(1f, web.getZ(), 0f);

		// The flag is set by hand so the test can see SetLoadURL clear it and onPageFinished set
		// it again.
		web.mPageIsLoadeed = true;
		fromEngineThread(() -> web.SetLoadURL("http://localhost/ui.html"));
		assertEquals("http://localhost/ui.html", shadowOf(web).getLastLoadedUrl());
		assertFalse(web.mPageIsLoadeed);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/ui.html");
		assertTrue(web.mPageIsLoadeed);
		// Every navigation is overridden: the localhost page is then loaded into the overlay by
		// hand, while the https page also returns true but leaves shop.html as the last loaded
		// URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/shop.html"));
		assertEquals("http://localhost/shop.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
		assertEquals("http://localhost/shop.html", shadowOf(web).getLastLoadedUrl());
		fromEngineThread(() -> web.Eval("start()"));
		assertEquals("start()", shadowOf(web).getLastEvaluatedJavascript());

		List<MotionEvent> sdlTouches = new ArrayList<>();
		// The surface is replaced after start-up, yet the touch still reaches it, so the overlay
		// looks up SDLActivity.mSurface when a touch arrives.
		SDLActivity.mSurface = new SDLSurface(web.getContext()) {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return sdlTouches.add(event);
			}
		};
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 6f, 0);
		web.dispatchTouchEvent(touch);
		assertEquals(List.of(touch), sdlTouches);
		// A long press on the overlay counts as handled.
		assertTrue(web.performLongClick());

		// Remove runs from the engine thread and detaches the overlay from SDL's content view.
		fromEngineThread(web::Remove);
		assertEquals(-1, content.indexOfChild(web));
	}

	@Test
	public void pageBridgeReachesEngine() {
		// Bridge and storage-object calls share the engine's one key map, so level set to 3 and
		// then 4 reads back 4, and name keeps its value.
		bridge.PrivateStorageSet("name", "ada");
		bridge.PrivateStorageSet("level", "3");
		assertEquals("ada", bridge.PrivateStorageGet("name"));
		WebJSPrivateStorage storage = bridge.GetPrivateStorage();
		storage.Set("level", "4");
		assertEquals("4", storage.Get("level"));
		assertEquals("ada", storage.Get("name"));

		// The shadow engine reads these from stubs/engine.properties; the WebSocket object must
		// report the same two addresses as the bridge.
		assertEquals("ws://localhost:8080/launcher", bridge.GetAddressLauncher());
		assertEquals("ws://localhost:8081/game", bridge.GetAddressGame());
		assertEquals(bridge.GetAddressLauncher(), bridge.GetWebSocket().GetAddressLauncher());
		assertEquals(bridge.GetAddressGame(), bridge.GetWebSocket().GetAddressGame());
		assertEquals("en", bridge.GetConfig("language"));

		// Sending is checked only through the log: each call writes its method name and payload
		// under the WebBridge tag, in call order, so indexes 0 and 1 assume nothing earlier in
		// this test logged there.
		bridge.SendWebSocketMessageGame("hello");
		bridge.SendWebSocketMessageLauncher("hi");
		assertEquals("SendWebSocketMessageGame hello", ShadowLog.getLogsForTag("WebBridge").get(0).msg);
		assertEquals("SendWebSocketMessageLauncher hi", ShadowLog.getLogsForTag("WebBridge").get(1).msg);
	}

	@Test
	public void pageTouchesReachEngine() {
		WebJSTouchManager touches = bridge.GetTouchManager();
		// Cleared after setup so that only the three touch calls remain.
		ShadowCppNatives.calls.clear();
		touches.down(3, 10f, 20f);
		touches.move(3, 12f, 25f, 2f, 5f);
		touches.up(3, 12f, 25f);
		// down, move and up arrive as actions 0, 1 and 2; down and up pass zero for dx and dy,
		// while move passes its 2 and 5 through.
		assertEquals(List.of("OnTouch 3 0 10.0 20.0 0.0 0.0", "OnTouch 3 1 12.0 25.0 2.0 5.0", "OnTouch 3 2 12.0 25.0 0.0 0.0"),
				ShadowCppNatives.calls);
	}
}
