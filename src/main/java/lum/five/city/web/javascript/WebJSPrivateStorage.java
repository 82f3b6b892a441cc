/*
 * Lets page JavaScript get and set string values by key, passing each call's arguments unchanged
 * to the matching native method.
 */
package lum.five.city.web.javascript;

import android.webkit.JavascriptInterface;

import lum.five.city.cpp.CppNatives;

public class WebJSPrivateStorage
{

    @JavascriptInterface
    public String Get(String key)
    {
        return CppNatives.PrivateStorageGet(key);
    }

    @JavascriptInterface
    public void Set(final String key, final String value)
    {
        CppNatives.PrivateStorageSet(key, value);
    }

}
