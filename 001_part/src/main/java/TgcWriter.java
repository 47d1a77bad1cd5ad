import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * The controller's log, tgc.log. Lines are appended to what earlier sessions wrote; a line that
 * cannot be written is dropped.
 */
class TgcWriter {
	String sysReturnStr = System.getProperty("line.separator");
	BufferedWriter logWriter;

	public void registSysReturnStr(String returnStr) {
		sysReturnStr = returnStr;
	}

	public void registLogfile(String logFile) {
		try {
			// Opened in append mode and written in the platform's default charset.
			logWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true)));
		} catch (Exception e) {
			// With no writer, each logPrintln meets a NullPointerException, which its catch takes,
			// so every line is dropped.
			logWriter = null;
		}
	}

	public synchronized void logPrintln(String line) {
		try {
			logWriter.write(line + sysReturnStr);
			// Flushed per line, so the file is current even if the process ends without closing
			// it.
			logWriter.flush();
		} catch (Exception e) {
		}
	}
}
