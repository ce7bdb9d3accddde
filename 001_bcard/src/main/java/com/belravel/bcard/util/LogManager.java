/*
 * Appends one timestamped line of content to a per-day log file in the configured directory,
 * creating the file when absent; the static synchronized method keeps concurrent callers from
 * interleaving writes.
 */
package com.belravel.bcard.util;

import com.belravel.bcard.bean.PropBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogManager {
	public synchronized static void saveContent(String content) throws Exception{
		File myFile = null;
		FileOutputStream fileOutputStream = null;
		PrintWriter printWriter = null;
		try {
			// The name is the configured prefix plus yyyyMMdd plus ".LOG", so each calendar day
			// gets its own file.
			myFile = new File(PropBean.getTrxLogPath(), PropBean.getTrxLogFileName() + new SimpleDateFormat("yyyyMMdd").format(new Date())+".LOG");

			if (!myFile.isFile()) {
				fileOutputStream = new FileOutputStream(myFile);
			} else {
				fileOutputStream = new FileOutputStream(myFile, true);
			}

			printWriter = new PrintWriter(fileOutputStream);
			printWriter.println(new SimpleDateFormat("dd MMMM yyyy h:mm a").format(new Date()) + " : " + content + "\r\n");
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the writer first flushes its buffered text into the stream.
			if (printWriter != null) {
				printWriter.close();
			}
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			if (myFile != null) {
				myFile = null;
			}
		}
	}
}
