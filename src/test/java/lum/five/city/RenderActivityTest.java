/*
 * Starts RenderActivity under Robolectric and checks what start-up does. SDL's layout becomes the
 * first child of the content frame. The window keeps the screen on and shows over the lock screen.
 * Both runtime permissions are asked for in one request, and the engine hears init, resume and
 * pause in that order. The second test shows the request is made while either permission is
 * missing and is skipped only when both are held.
 */
package lum.five.city;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;

import lum.five.city.engine.ShadowCppNatives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class RenderActivityTest {
	@Test
	public void startSetsWindowAsksPermissionsAndTellsEngine() {
		// calls is a static list shared by every test and activity, so it is cleared first and the
		// order check sees only this activity's calls.
		ShadowCppNatives.calls.clear();
		ActivityController<RenderActivity> controller = Robolectric.buildActivity(RenderActivity.class).setup();
		RenderActivity activity = controller.get();
		// getContentView is static, so identity with the content frame's first child shows this
		// activity installed SDL's layout as its view.
		assertSame(SDLActivity.getContentView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
		assertTrue(shadowOf(activity).getShowWhenLocked() && shadowOf(activity).getTurnScreenOn());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(200, request.requestCode);
		assertArrayEquals(new String[] {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
		controller.pause();
		// setup runs create, start and resume, so fModInit with this activity and OnResume come
		// before the OnPause from pause; the first entry holds the activity's toString.
		assertEquals(List.of("fModInit " + activity, "OnResume", "OnPause"), ShadowCppNatives.calls);
	}

	@Test
	public void asksUntilBothPermissionsAreGranted() {
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		application.grantPermissions(RECORD_AUDIO);
		// Audio alone is not enough: write access is still missing, so a request appears.
		assertNotNull(shadowOf(Robolectric.buildActivity(RenderActivity.class).setup().get()).getLastRequestedPermission());
		application.grantPermissions(WRITE_EXTERNAL_STORAGE);
		// Grants stay on the shadow application, so this second activity sees both and asks for
		// nothing.
		assertNull(shadowOf(Robolectric.buildActivity(RenderActivity.class).setup().get()).getLastRequestedPermission());
	}
}
