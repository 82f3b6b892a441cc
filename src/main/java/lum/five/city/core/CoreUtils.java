/*
 * Helpers for reading a text file and for copying the bundled game assets onto storage.
 * copyAssetsToFiles starts a recursive walk at the game asset folder: copyAssetFolder recreates
 * each folder and passes each leaf entry to copyAssetFile, which streams its bytes out. Both
 * public methods print errors instead of throwing them.
 */
package lum.five.city.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class CoreUtils {
	/**
	 * Joins lines with \n and drops line terminators, so a file holding a, newline, b, newline
	 * gives a, \n, b with no trailing newline. A missing file gives an empty string, and a read
	 * error midway returns the lines read so far.
	 */
	public static String readFromFile(String file_path) {
		String return_value = "";
		try {
			File f = new File(file_path);
			FileInputStream fis = new FileInputStream(f);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
				String line;
				String separator = "";
				while ((line = reader.readLine()) != null) {
					return_value = return_value + separator + line;
					separator = "\n";
				}
			}
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return return_value;
	}

	public static void copyAssetsToFiles(Context context) {
		AssetManager assetManager = context.getAssets();
		try {
			// The contents of assets/game land directly in the external files dir, so
			// assets/game/a/b.bin becomes <dir>/a/b.bin.
			copyAssetFolder(assetManager, "game", context.getExternalFilesDir(null).getPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private static void copyAssetFolder(AssetManager assetManager, String assetPath, String targetPath) throws IOException {
		String[] assetList = assetManager.list(assetPath);

		// An entry with no children is treated as a file, which ends the recursion.
		if (assetList == null || assetList.length == 0) {
			copyAssetFile(assetManager, assetPath, targetPath);
		} else {
			File outFolder = new File(targetPath);
			if (!outFolder.exists()) {
				outFolder.mkdirs();
			}
			for (String fileName : assetList) {
				String currentAssetPath = assetPath + (assetPath.isEmpty() ? "" : File.separator) + fileName;
				String currentTargetPath = targetPath + File.separator + fileName;
				copyAssetFolder(assetManager, currentAssetPath, currentTargetPath);
			}
		}
	}
	private static void copyAssetFile(AssetManager assetManager, String assetPath, String targetPath) throws IOException {
		File outFile = new File(targetPath);
		try (InputStream in = assetManager.open(assetPath);
			OutputStream out = new FileOutputStream(outFile)) {
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}
}
