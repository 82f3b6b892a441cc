/*
 * Gives page JavaScript two socket addresses, both from one native call, selected by passing index
 * 0 or 1.
 */
package lum.five.city.web.javascript;

import android.webkit.JavascriptInterface;

import lum.five.city.cpp.CppNatives;

public class WebJSWebSocket
{

    @JavascriptInterface
    public String GetAddressLauncher()
    {
        return CppNatives.GetWebSocketAddress(0);
    }

    @JavascriptInterface
    public String GetAddressGame()
    {
        return CppNatives.GetWebSocketAddress(1);
    }

}
