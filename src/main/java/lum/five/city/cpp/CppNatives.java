/*
 * JNI entry points into native code for lifecycle, touch, web messages, key-value storage and web
 * configuration. Calling any of them before its native library is loaded throws
 * UnsatisfiedLinkError.
 */
package lum.five.city.cpp;

import android.app.Activity;

import lum.five.city.web.WebGraphics;

public class CppNatives {
	public static native void fModInit(Activity activity);

	public static native void OnResume();
	public static native void OnPause();

	public static native void OnTouch(int pointerid, int action, float x, float y, float dx, float dy);

	public static native void OnPostMessage(WebGraphics mCurrentWebGraphics, String message);

	public static native String PrivateStorageGet(String key);
	public static native void PrivateStorageSet(String key, String value);

	public static native String GetWebSocketAddress(int id);
	public static native String GetWebConfig(String id);
}
