// Stand-in for the native C++ engine behind CppNatives (not rebuilt): a Robolectric shadow.
// Private storage keeps its values; addresses and config come from stubs/engine.properties;
// audio init, resume, pause, touches and page messages are kept in order and printed.
package lum.five.city.engine;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lum.five.city.cpp.CppNatives;
import lum.five.city.web.WebGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CppNatives.class)
public class ShadowCppNatives {
	public static final List<String> calls = new ArrayList<>();
	private static final Map<String, String> storage = new HashMap<>();
	private static final Properties settings = new Properties();

	static {
		try (FileInputStream in = new FileInputStream("stubs/engine.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void got(String call) {
		calls.add(call);
		System.out.println("engine: " + call);
	}

	@Implementation
	public static void fModInit(Activity activity) {
		got("fModInit " + activity);
	}

	@Implementation
	public static void OnResume() {
		got("OnResume");
	}

	@Implementation
	public static void OnPause() {
		got("OnPause");
	}

	@Implementation
	public static void OnTouch(int pointerid, int action, float x, float y, float dx, float dy) {
		got("OnTouch " + pointerid + " " + action + " " + x + " " + y + " " + dx + " " + dy);
	}

	@Implementation
	public static void OnPostMessage(WebGraphics mCurrentWebGraphics, String message) {
		got("OnPostMessage " + message);
	}

	@Implementation
	public static String PrivateStorageGet(String key) {
		return storage.get(key);
	}

	@Implementation
	public static void PrivateStorageSet(String key, String value) {
		storage.put(key, value);
	}

	@Implementation
	public static String GetWebSocketAddress(int id) {
		return settings.getProperty("websocket." + id);
	}

	@Implementation
	public static String GetWebConfig(String id) {
		return settings.getProperty("config." + id);
	}
}
