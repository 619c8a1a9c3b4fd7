package com.zallario.guesscity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the city database that ships in assets. On first use it is copied to the app's database
 * path, since SQLite can't open a file inside the package.
 */
public class ExternalDbOpenHelper {
	private static final String DB_NAME = "cities.db";
	private final Context context;

	public ExternalDbOpenHelper(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDataBase() {
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			copyDataBase(file);
		}
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private void copyDataBase(File file) {
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			throw new RuntimeException("Can't copy " + DB_NAME, e);
		}
	}
}
