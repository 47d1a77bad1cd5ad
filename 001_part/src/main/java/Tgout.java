/*
 * Sends program text to a caller-supplied writer and can copy it to an append-mode spool file, and
 * it writes separately to an append-mode log file. When the execution mode is 2 or higher, the
 * framed methods put a header in front of the text: a begin marker, the server ID, destination and
 * type tags, and the body length zero-padded to eight digits. Call initialize before any printing;
 * otherwise the null line separators are concatenated as the text "null". All I/O exceptions are
 * swallowed, so a writer that was never set simply produces no output. DisableStandardOutput
 * silences the output and spool paths, but the log methods and the direct spool writers ignore it.
 */
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class Tgout {
	/**
	 * Main destination, supplied by setOutputStream; while it is null every write here throws and
	 * is silently dropped.
	 */
	BufferedWriter output = null;
	BufferedWriter buffer = null;
	/**
	 * Spool copy, written by the print methods only while spool is true; the spoolwrite methods
	 * write to it unconditionally.
	 */
	BufferedWriter spoolBuffer = null;
	boolean spool = false;
	int tgServerID = 0;
	/**
	 * Always ":" plus tgServerID; setTGServerID keeps the two in step for the header.
	 */
	String strServID = ":0";
	/**
	 * Values of 2 or higher turn on header framing in the framed print methods.
	 */
	int executionMode = 0;
	byte codeEOF = 0;
	String sysReturnStr;
	/**
	 * Line ending used on the main output. setReturnStrOutput can change it, while the spool and
	 * log writers always use sysReturnStr.
	 */
	String sysReturnStrOutput;
	static String NetSvHead = ":TGSrvMsgBgn";
	static String NetSvFoot = ":TGSrvMsgEnd";
	static String NetClHead = ":TGCltMsgBgn";
	static String NetClFoot = ":TGCltMsgEnd";
	static String NetSvID   = ":N";
	static String MsgDestCon = ":CONS";
	static String MsgDestEvt = ":EVNT";
	static String MsgDestCmd = ":CMND";
	static String MsgDestMlt = ":MLTI";
	static String MsgTypeInf = ":INFO";
	static String MsgTypeVbs = ":VERB";
	static String MsgTypeMnt = ":MNTR";
	static String MsgTypeWrn = ":WARN";
	static String MsgTypeErr = ":EROR";
	static String MsgTypeAEr = ":AERR";
	/**
	 * Width of the zero-padded length field. A length with more digits is written unpadded and
	 * wider.
	 */
	int LengthMsgSize = 8;
	FileOutputStream stLogfile;
	/**
	 * When true, the console and spool print methods return at once; log writes still happen.
	 */
	boolean suppressOutput = false;

	/**
	 * Both separators start as the platform line separator, so this must run before any print
	 * method.
	 */
	public void initialize() {
		sysReturnStr = System.getProperty("line.separator");
		sysReturnStrOutput = sysReturnStr;
	}

	public void DisableStandardOutput() {
		suppressOutput = true;
	}

	public void EnableStandardOutput() {
		suppressOutput = false;
	}

	/**
	 * Opens in append mode. If opening fails, buffer keeps its previous value, which may be null.
	 */
	public void setLogfileStream(String Logfile) {
		try {
			stLogfile = new FileOutputStream(Logfile , true);
			OutputStreamWriter sw = new OutputStreamWriter(stLogfile);
			buffer = new BufferedWriter(sw);
		} catch (Exception e) {
		}
	}

	public FileOutputStream getLogfileStream() {
		return stLogfile;
	}

	/**
	 * Append mode. Opening a new spool file does not close the previous spoolBuffer.
	 */
	public void setSpoolfileStream(String Spoolfile) {
		try {
			FileOutputStream oss;
			oss = new FileOutputStream(Spoolfile, true);
			OutputStreamWriter sw = new OutputStreamWriter(oss);
			spoolBuffer = new BufferedWriter(sw);
		} catch (Exception e) {
		}
	}

	/**
	 * Example: serverID 3 makes strServID ":3", and headers then read ":TGSrvMsgBgn:3...".
	 */
	public void setTGServerID(int serverID) {
		tgServerID = serverID;
		strServID = ":" + Integer.toString(tgServerID);
	}

	public int getTGServerID() {
		return tgServerID;
	}

	public void setExecutionMode(int mode) {
		executionMode = mode;
	}

	public void setReturnStrOutput (String rtOutput) {
		sysReturnStrOutput = rtOutput;
	}

	public void setOutputStream(BufferedWriter ostream) {
		output = ostream;
		return;
	}

	public BufferedWriter getBuffer() {
		return buffer;
	}

	/**
	 * If buffer was never opened, the NullPointerException is caught and nothing happens.
	 */
	public void logClose() {
		try {
			buffer.close();
		} catch (Exception e) {
		}
	}

	public void spoolOn() {
		spool = true;
	}

	/**
	 * Closes the spool writer. A later spoolOn without a new setSpoolfileStream makes spool writes
	 * fail silently.
	 */
	public void spoolOff() {
		spool = false;
		try {
			spoolBuffer.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Ignores both the spool flag and suppressOutput.
	 */
	public void spoolLineFeed() {
		try {
			spoolBuffer.write(sysReturnStr);
			spoolBuffer.flush();
		} catch (Exception e) {
			return;
		}
	}

	public void spoolClose() {
		try {
			spoolBuffer.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The output gets sysReturnStrOutput and the spool copy gets sysReturnStr, so the two line
	 * endings can differ.
	 */
	public void println(String outStr) {
		if (suppressOutput) return;
		try {
			output.write(outStr + sysReturnStrOutput);
			output.flush();
		} catch (Exception e) {
		}
		if ( spool ) {
			try {
				spoolBuffer.write(outStr + sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * The length counts the text plus the output line ending, in chars. Example: mode 2, server 0,
	 * ":CONS", ":INFO", "abc", "\n" gives ":TGSrvMsgBgn:0:CONS:INFO:00000004:abc\n".
	 */
	public void println(String msgDest, String msgType, String outStr) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			strbody = Integer.toString(outStr.length() + sysReturnStrOutput.length());
			// Prepends zeros until strSize plus strbody reach LengthMsgSize: body "4" gets seven
			// zeros.
			for (iSize = (LengthMsgSize  - strbody.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			// Below mode 2 strMsg stays empty, so only the bare text and line ending are written.
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strbody + ":";
			}
			strMsg = strMsg + outStr + sysReturnStrOutput;
			output.write(strMsg);
			output.flush();
		} catch (Exception e) {
		}
		// Only console-destination messages reach the spool. msgDest is dereferenced outside any
		// try, so a null msgDest throws to the caller.
		if ( spool && msgDest.equals(MsgDestCon) ) {
			try {
				spoolBuffer.write(outStr + sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * Never spools, and it ends the line with sysReturnStr rather than sysReturnStrOutput.
	 */
	public void printlnNs(String outStr) {
		if (suppressOutput) return;
		try {
			output.write(outStr + sysReturnStr);
			output.flush();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the exception's toString form.
	 */
	public void println(Exception e) {
		if (suppressOutput) return;
		try {
			output.write(e + sysReturnStrOutput);
			output.flush();
		} catch (Exception e2) {
		}
		if ( spool ) {
			try {
				spoolBuffer.write(e + sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e3) {
			}
		}
		return;
	}

	/**
	 * Frames the exception's toString text. As with the String overload, the length includes the
	 * output line ending.
	 */
	public void println(String msgDest, String msgType, Exception e) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			strbody = e.toString();
			String strlen = Integer.toString(strbody.length() + sysReturnStrOutput.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + strbody + sysReturnStrOutput;
			output.write(strMsg);
			output.flush();
		} catch (Exception e1) {
		}
		if ( spool && msgDest.equals(MsgDestCon) ) {
			try {
				spoolBuffer.write(e + sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e2) {
			}
		}
		return;
	}

	/**
	 * Unframed write with no line ending, copied to the spool when spooling is on.
	 */
	public void print(String outStr) {
		if (suppressOutput) return;
		try {
			output.write(outStr);
			output.flush();
		} catch (Exception e) {
		}
		if (spool) {
			try {
				spoolBuffer.write(outStr);
				spoolBuffer.flush();
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * No line ending is appended, so the length field counts only outStr: "abc" gives "00000003".
	 */
	public void print(String msgDest, String msgType, String outStr) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			String strlen = Integer.toString(outStr.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + outStr;
			output.write(strMsg);
			output.flush();
		} catch (Exception e) {
		}
		if ( spool && msgDest.equals(MsgDestCon) ) {
			try {
				spoolBuffer.write(outStr);
				spoolBuffer.flush();
			} catch (Exception e2) {
			}
		}
		return;
	}

	/**
	 * Writer.write(int) emits the single character, not its numeric value.
	 */
	public void print(char outStr) {
		if (suppressOutput) return;
		try {
			output.write(outStr);
			output.flush();
		} catch (Exception e) {
		}
		if (spool) {
			try {
				spoolBuffer.write(outStr);
				spoolBuffer.flush();
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * Same framing as the framed print, but it never spools.
	 */
	public void printNs(String msgDest, String msgType, String outStr) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			String strlen = Integer.toString(outStr.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + outStr;
			output.write(strMsg);
			output.flush();

		} catch (Exception e) {
		}
		return;
	}

	/**
	 * Uses the caller's mode and writer instead of the fields; the parameter output hides the
	 * field of the same name.
	 */
	public void printNs(String msgDest, String msgType, String outStr, int execMode, BufferedWriter output) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			String strlen = Integer.toString(outStr.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (execMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + outStr;
			output.write(strMsg);
			output.flush();
		} catch (Exception e) {
		}
		return;
	}

	public void printNs(String outStr) {
		if (suppressOutput) return;
		try {
			output.write(outStr);
			output.flush();
		} catch (Exception e) {
		}
		return;
	}


	/**
	 * Goes straight to System.out and bypasses both output and the spool.
	 */
	public void print(Exception e) {
		if (suppressOutput) return;
		System.out.print(e);
		return;
	}

	/**
	 * Bare line ending: sysReturnStrOutput on the output, sysReturnStr on the spool.
	 */
	public void println() {
		if (suppressOutput) return;
		try {
			output.write(sysReturnStrOutput);
			output.flush();
		} catch (Exception e) {
		}
		if ( spool ) {
			try {
				spoolBuffer.write(sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * The body is only the line ending, so with "\n" the length field is "00000001".
	 */
	public void println(String msgDest, String msgType) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			String strlen = Integer.toString(sysReturnStrOutput.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + sysReturnStrOutput;
			output.write(strMsg);
			output.flush();
		} catch (Exception e) {
		}
		if ( spool && msgDest.equals(MsgDestCon) ) {
			try {
				spoolBuffer.write(sysReturnStr);
				spoolBuffer.flush();
			} catch (Exception e2) {
			}
		}
		return;
	}

	/**
	 * Framed like the three-argument println but never spooled.
	 */
	public void printlnNs(String msgDest, String msgType, String outStr) {
		if (suppressOutput) return;
		String strMsg = "";
		String strbody = "";
		String strSize = "";
		int iSize = 0;
		try {
			String strlen = Integer.toString(outStr.length() + sysReturnStrOutput.length());
			for (iSize = (LengthMsgSize  - strlen.length()); iSize > 0; iSize--) {
				strSize = strSize + "0";
			}
			if (executionMode >= 2) {
				strMsg = NetSvHead + strServID + msgDest + msgType + ":" + strSize + strlen + ":";
			}
			strMsg = strMsg + outStr + sysReturnStrOutput;
			output.write(strMsg);
			output.flush();

		} catch (Exception e) {
		}
		return;
	}

	/**
	 * Uses sysReturnStr, not sysReturnStrOutput, and does not spool.
	 */
	public void printlnNs() {
		if (suppressOutput) return;
		try {
			output.write(sysReturnStr);
			output.flush();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes whether or not spooling is on or output is suppressed.
	 */
	public void spoolwriteln(String outStr) {
		try {
			spoolBuffer.write(outStr + sysReturnStr);
			spoolBuffer.flush();
		} catch (Exception e) {
		}
		return;
	}

	public void spoolwrite(String outStr) {
		try {
			spoolBuffer.write(outStr);
			spoolBuffer.flush();
		} catch (Exception e) {
		}
		return;
	}

	/**
	 * Until setLogfileStream succeeds, buffer is null and every log write is dropped.
	 */
	public void logwriteln (String logStr) {
		try {
			buffer.write(logStr + sysReturnStr);
			buffer.flush();
		} catch (Exception e) {
		}
		return;
	}

	public void logwriteln (Exception e) {
		try {
			buffer.write(e + sysReturnStr);
			buffer.flush();
		} catch (Exception e2) {
		}
		return;
	}

	public void logwriteln () {
		try {
			buffer.write(sysReturnStr);
			buffer.flush();
		} catch (Exception e) {
		}
		return;
	}

	/**
	 * No line ending; callers finish the line with logwriteln().
	 */
	public void logwrite (String logStr) {
		try {
			buffer.write(logStr);
			buffer.flush();
		} catch (Exception e) {
		}
		return;
	}
}
