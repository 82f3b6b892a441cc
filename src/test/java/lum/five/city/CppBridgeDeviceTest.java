/*
 * Calls the static device bridge the engine uses, with a RenderActivity started under Robolectric
 * as the activity behind it. Setup grants audio and write access before that activity exists. Each
 * test then changes permissions or package manager state and reads what the bridge returned, and
 * which intent or permission request it left on the activity's shadow.
 */
package lum.five.city;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import java.io.File;

import lum.five.city.cpp.bridge.CppBridgeDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CppBridgeDeviceTest {
	private RenderActivity activity;
	private ShadowApplication application;

	@Before
	public void start() {
		application = shadowOf(RuntimeEnvironment.getApplication());
		// With both granted, the activity makes no start-up request, so getLastRequestedPermission
		// stays null until the bridge itself asks.
		application.grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
		activity = Robolectric.buildActivity(RenderActivity.class).setup().get();
	}

	@Test
	public void deviceFacts() throws Exception {
		// With read access held, the path comes straight from getExternalFilesDir and the bridge
		// asks for nothing.
		application.grantPermissions(READ_EXTERNAL_STORAGE);
		assertEquals(activity.getExternalFilesDir(null).getPath(), CppBridgeDevice.GetApplicationExternalDirectoryPath());
		assertNull(shadowOf(activity).getLastRequestedPermission());
		// Once read access is denied, the same call asks for it under request code 8001; its
		// return value is not checked in that case.
		application.denyPermissions(READ_EXTERNAL_STORAGE);
		CppBridgeDevice.GetApplicationExternalDirectoryPath();
		assertEquals(8001, shadowOf(activity).getLastRequestedPermission().requestCode);

		// The ANDROID_ID written into Robolectric's secure settings is what GetDeviceID must hand
		// back.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		assertEquals("device-1", CppBridgeDevice.GetDeviceID());
		assertEquals("1.0", CppBridgeDevice.GetVersionName());
	}

	@Test
	public void appInstall() throws Exception {
		File folder = activity.getExternalFilesDir(null);
		// A path to a file that does not exist gives false and starts no activity.
		assertFalse(CppBridgeDevice.InstallApk(new File(folder, "missing.apk").getPath()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		File apk = new File(folder, "update.apk");
		// An empty file is enough for InstallApk to return true; createNewFile must succeed so the
		// file exists.
		assertTrue(apk.createNewFile());
		assertTrue(CppBridgeDevice.InstallApk(apk.getPath()));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The APK is passed as a content URI under an external_files segment, ending in the file
		// name, not as a file path.
		assertEquals("content://com.rendatra.fc.provider/external_files/update.apk", install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Without the read grant flag the installer could not open that content URI.
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

		// The bridge opens the per-app unknown-sources settings screen, addressed by a package:
		// URI naming this app.
		CppBridgeDevice.RequestPermissionInstall();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
		assertEquals("package:com.rendatra.fc", settings.getDataString());
		// The check follows the package manager: false by default, true once the shadow allows
		// package installs.
		assertFalse(CppBridgeDevice.CheckPermissionInstall());
		shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
		assertTrue(CppBridgeDevice.CheckPermissionInstall());
	}
}
