/*
 * Java object that page scripts see as _clientBridge; each annotated method can be called from
 * JavaScript. Storage, address and config calls go straight to native code, the two send methods
 * only log, and the getters return helper objects held in static fields, so every bridge instance
 * shares the same ones.
 */
package lum.five.city.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import lum.five.city.cpp.CppNatives;
import lum.five.city.web.javascript.WebJSPrivateStorage;
import lum.five.city.web.javascript.WebJSTouchManager;
import lum.five.city.web.javascript.WebJSWebSocket;

public class WebJavaScript {

	static WebJSWebSocket mJSWebSocket = new WebJSWebSocket();
	static WebJSPrivateStorage mJSPrivateStorage = new WebJSPrivateStorage();
	static WebJSTouchManager mJSTouchManager = new WebJSTouchManager();

	@JavascriptInterface
	public String PrivateStorageGet(String key) {
		return CppNatives.PrivateStorageGet(key);
	}
	@JavascriptInterface
	public void PrivateStorageSet(String key, String value) {
		CppNatives.PrivateStorageSet(key, value);
	}

	@JavascriptInterface
	public String GetAddressLauncher() {
		// Native code picks the address by this id: 0 here, 1 in GetAddressGame.
		return CppNatives.GetWebSocketAddress(0);
	}

	@JavascriptInterface
	public String GetAddressGame() {
		return CppNatives.GetWebSocketAddress(1);
	}

	@JavascriptInterface
	public void SendWebSocketMessageGame(String message) {
		// The message is only written to the debug log under the WebBridge tag; nothing is sent
		// anywhere.
		Log.d("WebBridge", "SendWebSocketMessageGame " + message);
	}

	@JavascriptInterface
	public void SendWebSocketMessageLauncher(String message) {
		Log.d("WebBridge", "SendWebSocketMessageLauncher " + message);
	}

	@JavascriptInterface
	public String GetConfig(String id) {
		return CppNatives.GetWebConfig(id);
	}

	@JavascriptInterface
	public WebJSWebSocket GetWebSocket() {
		return mJSWebSocket;
	}

	@JavascriptInterface
	public WebJSPrivateStorage GetPrivateStorage() {
		return mJSPrivateStorage;
	}

	@JavascriptInterface
	public WebJSTouchManager GetTouchManager() {
		return mJSTouchManager;
	}
}
