/*
 * Forwards touch events from page JavaScript to a single native handler, tagging each with the
 * ordinal of its eTouchType phase.
 */
package lum.five.city.web.javascript;

import android.webkit.JavascriptInterface;

import lum.five.city.cpp.CppNatives;

public class WebJSTouchManager
{
    @JavascriptInterface
    public void down(final int id, final float x, final float y)
    {
        // Down and up report no movement, so both delta arguments are zero.
        CppNatives.OnTouch(id, eTouchType.DOWN.ordinal(), x, y, 0.0f, 0.0f);
    }

    @JavascriptInterface
    public void move(final int id, final float x, final float y, final float dx, final float dy)
    {
        // Move alone passes through the caller's dx and dy.
        CppNatives.OnTouch(id, eTouchType.MOVE.ordinal(), x, y, dx, dy);
    }

    @JavascriptInterface
    public void up(final int id, final float x, final float y)
    {
        CppNatives.OnTouch(id, eTouchType.UP.ordinal(), x, y, 0.0f, 0.0f);
    }
}
