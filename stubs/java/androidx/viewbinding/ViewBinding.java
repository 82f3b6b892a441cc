// Stand-in for androidx.viewbinding.ViewBinding (not served by Maven Central): the one method bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
	View getRoot();
}
