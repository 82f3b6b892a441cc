/*
 * Checks under Robolectric that the main layout's binding inflates a root with no parent when no
 * container is given, attaches it to a supplied container on request, and throws on a null view.
 */
package com.rendatra.fc.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {
	@Test
	public void inflatesMainLayout() {
		Context context = RuntimeEnvironment.getApplication();
		// A view not yet added to any group has a null parent, so this shows the one-argument
		// inflate adds the root nowhere.
		assertNull(ActivityMainBinding.inflate(LayoutInflater.from(context)).getRoot().getParent());
		FrameLayout parent = new FrameLayout(context);
		// With attachToParent true the root is added into this FrameLayout, so its parent must be
		// that same instance.
		assertSame(parent, ActivityMainBinding.inflate(LayoutInflater.from(context), parent, true).getRoot().getParent());
		assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(null));
	}
}
