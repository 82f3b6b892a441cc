// Stand-in for SDL2's Android Java shim (no registry serves it): only the members this app calls.
// It sets SDL's content view, a RelativeLayout holding the surface; it runs no native SDL.
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class SDLActivity extends Activity {
	public static SDLActivity mSingleton;
	public static SDLSurface mSurface;
	protected static RelativeLayout mLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSingleton = this;
		mSurface = new SDLSurface(this);
		mLayout = new RelativeLayout(this);
		mLayout.addView(mSurface);
		setContentView(mLayout);
	}

	public static Context getContext() {
		return mSingleton;
	}

	public static View getContentView() {
		return mLayout;
	}
}
