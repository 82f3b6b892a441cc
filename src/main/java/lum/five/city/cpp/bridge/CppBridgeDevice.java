/*
 * Static device and install helpers that work through SDLActivity.mSingleton, so that activity
 * must exist when they are called. They return paths, identifiers and version text, check or
 * request the right to install packages, and launch the system installer for an APK file.
 */
package lum.five.city.cpp.bridge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import org.libsdl.app.SDLActivity;

public class CppBridgeDevice {
	public static String GetApplicationExternalDirectoryPath() {
		// The permission request is only started here; the path is returned at once, granted or
		// not.
		if (ContextCompat.checkSelfPermission(SDLActivity.mSingleton, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			String[] requiredPermissions = new String[1];
			requiredPermissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
			ActivityCompat.requestPermissions(SDLActivity.mSingleton, requiredPermissions, 8001);
		}
		return SDLActivity.mSingleton.getExternalFilesDir(null).getPath();
	}

	public static String GetDeviceID() {
		return Settings.Secure.getString(SDLActivity.mSingleton.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String GetDeviceName() {
		return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
	}

	public static String GetAndroidName() {
		// The release string comes first, then the integer API level, split by a vertical bar.
		return "Android: " + Build.VERSION.RELEASE + " | " + Build.VERSION.SDK_INT;
	}

	public static String GetVersionName() throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException if the package lookup fails, so callers must handle it.
		return SDLActivity.mSingleton.getPackageManager().getPackageInfo(SDLActivity.mSingleton.getPackageName(), 0).versionName;
	}

	public static boolean CheckPermissionInstall() {
		return SDLActivity.mSingleton.getPackageManager().canRequestPackageInstalls();
	}
	public static void RequestPermissionInstall() {
		// Opens this app's unknown-sources settings screen with request code 0;
		// CheckPermissionInstall reads the current grant back.
		SDLActivity.mSingleton.startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
		.setData(Uri.parse(String.format("package:%s", SDLActivity.mSingleton.getPackageName()))), 0);
	}
	public static boolean InstallApk(String apkPath) {
		File apkFile = new File(apkPath);
		if (!apkFile.exists()) {
			return false;
		}

		// The authority is the package name plus .provider; FileProvider throws
		// IllegalArgumentException if no provider with that authority covers the file's path.
		Uri apkUri = FileProvider.getUriForFile(SDLActivity.mSingleton, SDLActivity.mSingleton.getPackageName() + ".provider", apkFile);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		SDLActivity.mSingleton.startActivity(installIntent);
		// True means only that the installer was launched, not that the install succeeded.
		return true;
	}
}
