// The host's part (Android is not here): starts RenderActivity under Robolectric, drives it
// through create, resume and pause, and prints what the app did. Run: see README.md.
package lum.five.city.engine;

import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import java.util.Arrays;

import lum.five.city.RenderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ActivityController<RenderActivity> controller = Robolectric.buildActivity(RenderActivity.class).create().start().resume();
		RenderActivity activity = controller.get();
		int flags = activity.getWindow().getAttributes().flags;
		System.out.println("started: " + activity.getComponentName().flattenToShortString());
		System.out.println("keep screen on: " + ((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
				+ ", hardware accelerated: " + ((flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0));
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		System.out.println("permissions asked: " + (request == null ? "none" : Arrays.toString(request.requestedPermissions) + " request " + request.requestCode));
		controller.pause();
		System.out.println("paused");
	}
}
