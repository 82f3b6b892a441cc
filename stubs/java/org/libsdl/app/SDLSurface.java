// Stand-in for SDL2's surface (no registry serves it): takes touches; there is no native SDL to hand them to.
package org.libsdl.app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class SDLSurface extends SurfaceView implements View.OnTouchListener {
	public SDLSurface(Context context) {
		super(context);
		setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
