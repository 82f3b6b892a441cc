/*
 * Runs the app's file helpers against its external files folder: a copied asset must read back as
 * its text, and a file that does not exist must read as an empty string rather than throwing.
 */
package lum.five.city;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import lum.five.city.core.CoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
	@Test
	public void copiesGameAssetsAndReadsFiles() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File folder = context.getExternalFilesDir(null);
		CoreUtils.copyAssetsToFiles(context);
		assertEquals("Placeholder for the engine's game data.", CoreUtils.readFromFile(new File(folder, "placeholder.txt").getPath()));
		File lines = new File(folder, "lines.txt");
		Files.write(lines.toPath(), "first\nsecond\n".getBytes());
		// The file ends in a newline but the expected text does not, so readFromFile must join
		// lines with a single newline and drop the last one.
		assertEquals("first\nsecond", CoreUtils.readFromFile(lines.getPath()));
		assertEquals("", CoreUtils.readFromFile(new File(folder, "missing.txt").getPath()));
	}
}
