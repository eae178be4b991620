/*
 * Copies the bundled asset testImg.png to misdktest/testImg.png on external storage when storage
 * is mounted, creating the folder if it is missing.
 */
package com.fenvelix.fish2.online;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DemoUtils {

	/**
	 * 用来初始化图片的
	 */
	public static void intiTestImg(Context context) {
		// 将资源文件写到SD卡中
		try {
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
			if (sdCardExist) {
				File file = new File(Environment.getExternalStorageDirectory()
						+ "/misdktest");
				if (!file.exists()) {
					file.mkdir();
				}
				File fileINFO = new File(
						Environment.getExternalStorageDirectory()
								+ "/misdktest/testImg.png");
				// An existing file is left untouched, so later calls copy nothing.
				if (!fileINFO.exists()) {
					try (InputStream ins = context.getAssets().open("testImg.png");
						 FileOutputStream fos = new FileOutputStream(fileINFO)) {
						// Copies in 1 KB chunks until read returns -1; try-with-resources closes
						// both streams even when an error occurs.
						byte[] buffer = new byte[1024];
						int l;
						while ((l = ins.read(buffer)) != -1) {
							fos.write(buffer, 0, l);
						}
						fos.flush();
					}
				}

			}
		} catch (FileNotFoundException e) {
			// Errors are only printed, and the method returns normally.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
