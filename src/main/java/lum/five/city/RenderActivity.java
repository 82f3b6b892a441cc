/*
 * Full-screen SDL activity that starts the native side and keeps the device awake while rendering.
 * onCreate lets SDLActivity set up first, gives the activity to native code, then sets window,
 * lock-screen and priority options and asks for audio and storage permissions. onResume and
 * onPause tell native code after the framework has run its own handling.
 */
package lum.five.city;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.WindowManager;

import lum.five.city.cpp.CppNatives;

import org.libsdl.app.SDLActivity;

public class RenderActivity extends SDLActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		CppNatives.fModInit(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setShowWhenLocked(true);
		setTurnScreenOn(true);
		// VERSION_CODES.R is API 30, so sustained performance mode is only set on API 30 and
		// above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setSustainedPerformanceMode(true);
		}
		// Raises the priority of the thread running onCreate, which is the main thread.
		Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
		WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		String[] permissions = new String[2];
		permissions[0] = android.Manifest.permission.RECORD_AUDIO;
		permissions[1] = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		// One request covers both permissions if either is denied; 200 is the request code the
		// result callback reports.
		if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED ||
		checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_DENIED) {
			requestPermissions(permissions, 200);
		}
    }

	@Override
	protected void onResume() {
		super.onResume();
		CppNatives.OnResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CppNatives.OnPause();
	}
}
