/*
 * A full-screen transparent WebView over the SDL surface, used as an HTML overlay that native code
 * drives. Create builds one and adds it to the content view; SetLoadURL, Eval and Remove post
 * their work to the main thread and block until it has run. Pages reach native code through the
 * _clientBridge object and, where supported, by posting to the client object, and touches also go
 * on to SDL.
 */
package lum.five.city.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import lum.five.city.cpp.CppNatives;

import org.libsdl.app.SDLActivity;

public class WebGraphics extends WebView {
	/**
	 * Cleared by SetLoadURL before a load starts and set by onPageFinished on the main thread.
	 */
	public boolean mPageIsLoadeed = false;



	@SuppressLint("ClickableViewAccessibility")
	@SuppressWarnings("deprecation")
	public WebGraphics(Context context) {
		super(context);

		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.MATCH_PARENT));

		// A Z of 1 is the same state that ToggleClickable(true) sets.
		setZ(1.f);
		setBackgroundColor(Color.TRANSPARENT);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Resolves to the private empty overload below, so no context-click listener is
		// registered.
		setOnContextClickListener(this);
		setTextClassifier(TextClassifier.NO_OP);

		// Remote debugging of the page follows the app's debuggable flag.
		WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setDatabaseEnabled(false);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View view) {
				return true;
			}
		});
		setLongClickable(false);
		setHapticFeedbackEnabled(false);

		addJavascriptInterface(new WebJavaScript(), "_clientBridge");
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri target = Uri.parse(url);
				Uri page = Uri.parse(String.valueOf(view.getUrl()));
				// Only a link with the same scheme and authority as the current page is loaded;
				// returning true in every case stops the WebView from navigating by itself, so a
				// link to another host is dropped.
				if (Objects.equals(target.getScheme(), page.getScheme()) && Objects.equals(target.getAuthority(), page.getAuthority())) {
					view.loadUrl(url);
				}
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mPageIsLoadeed = true;
			}
		});
		setOnTouchListener((view, motionEvent) -> {
			// Each touch also goes to SDL's surface; returning false lets the WebView handle it as
			// well.
			SDLActivity.mSurface.onTouch(view, motionEvent);
			return false;
		});

		if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            WebViewCompat.addWebMessageListener(
				this,
				"client",
				Collections.singleton("*"),
				(view, message, sourceOrigin, isMainFrame, replyProxy) -> {
					// Any origin may post, but only main-frame messages reach native code, tagged
					// with this view.
					if (isMainFrame) {
						CppNatives.OnPostMessage(this, message.getData());
					}
				}
			);
		}

		// Starts fully transparent until SetVisible(true) is called.
		setAlpha(0.f);
    }

	public void SetVisible(boolean enable) {
		if (enable) {
			setAlpha(1.f);
		}
		else {
			setAlpha(0.f);
		}
	}

	public void Eval(final String javascript) {
		final CountDownLatch latch = new CountDownLatch(1); // For waiting for the task to complete
		// The caller must not be on the main thread: await would block the very thread that must
		// run the posted task.
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				evaluateJavascript(javascript, value -> {
				});
			} finally {
				latch.countDown();
			}
		});
		try {
			// Waits only until evaluateJavascript has been called, not for the script's result,
			// which is discarded. An interrupt ends the wait early while the posted task still
			// runs.
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void SetLoadURL(final String url) {
		mPageIsLoadeed = false;
		final CountDownLatch latch = new CountDownLatch(1);
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				loadUrl(url);
			} finally {
				latch.countDown();
			}
		});
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static WebGraphics Create() {
		// Runs on the calling thread, unlike the posting methods, so the caller must already be on
		// the main thread.
		WebGraphics new_webview = new WebGraphics(SDLActivity.getContext());
		ViewGroup root_viewgroup = ((ViewGroup)SDLActivity.getContentView());
		root_viewgroup.addView(new_webview);
		return new_webview;
	}

	public void Remove() {
		final CountDownLatch latch = new CountDownLatch(1);
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				ViewGroup root_viewgroup = ((ViewGroup)SDLActivity.getContentView());
				root_viewgroup.removeView(this);
				// The view is destroyed after removal, so this instance must not be used again.
				destroy();
			} finally {
				latch.countDown();
			}
		});
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void ToggleClickable(boolean clickable) {
		if (clickable) {
			setZ(1.f);
		}
		else {
			setZ(0.f);
		}
	}

	public boolean performLongClick() {
		return true;
	}

	private void setOnContextClickListener(WebGraphics webGraphics) {

	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
}
