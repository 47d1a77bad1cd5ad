/*
 * Stateless helpers grouped by task: loading a JDBC driver class, splitting text into uppercase
 * tokens, hex and MD5 string conversion, and regex escaping. They also lay out text tables and
 * wrapped columns, compute terminal widths of decoded byte buffers, and convert between bit
 * strings and BitSets. Width-aware methods share one rule: chars up to '~', the yen sign, the
 * overline and halfwidth katakana count as 1, and every other char counts as 2. The methods keep
 * no state, so calls can be made in any order.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

class Toolkit {
	/**
	 * The argument goes to Class.forName, so it must be a fully qualified class name. Loading it
	 * runs the driver's static initializer.
	 */
	public boolean checkJDBCDriver(String urlJDBC) {
		Class cl = null;
		int iDebugMode = 0;
		boolean JDBCDriverCheckFlag = false;
		try {
			cl = Class.forName(urlJDBC);
			JDBCDriverCheckFlag = true;
		} catch (Exception | Error e) {
			JDBCDriverCheckFlag = false;
		}
		return JDBCDriverCheckFlag;
	}

	/**
	 * Splits on any char of regData and uppercases each token. Example: "a,b;;c" with ",;" gives
	 * [A, B, C].
	 */
	public List genListfromString (String strInputData , String regData) {
		// The false flag drops the delimiters, and runs of delimiters yield no empty tokens.
		StringTokenizer tokenizer = new StringTokenizer(strInputData, regData, false);
		int datacnt = tokenizer.countTokens();
		int Idx = 0;
		List han = Collections.synchronizedList(new LinkedList());
		for(Idx = 1; Idx <= datacnt; Idx++) {
			String token = tokenizer.nextToken();
			char[] carr = token.toCharArray();
			StringBuffer sbufInstr = new StringBuffer();
			for(int i = 0; i < carr.length; ++i) {
				sbufInstr.append(Character.toUpperCase(carr[i]));
			}
			han.add(sbufInstr.toString());
		}
		return han;
	}

	/**
	 * Lowercase hex per char. Example: "A\n" gives "410a".
	 */
	public String string2HexString(String s) {
		String outStr = "";
		String strLin = "";
		char[] carr = s.toCharArray();
		for(int i = 0; i < carr.length; ++i) {
			strLin = Integer.toHexString(carr[i]);
			// Only one-digit values are padded. Chars above 0xFF give three or four digits, which
			// hexString2String cannot read back.
			if (strLin.length() < 2) {
				strLin = "0" + strLin;
			}

			if (i == 0){
				outStr = strLin;
			} else {
				outStr = outStr + strLin;
			}
		}
		return outStr;
	}

	/**
	 * Reads two hex digits per char. Example: "410a" gives "A\n".
	 */
	public String hexString2String(String s) {
		String outStr = "";
		int m = 0, n = 0;
		int goStr = 0;
		char[] carr = s.toCharArray();
		// Integer division, so a trailing odd digit is ignored.
		int lenBuf = s.length() / 2;
		for (int i = 0; i < lenBuf; i++) {
			m = carr[i*2];
			n = carr[i*2 + 1];
			m = Character.digit((char) m,16);
			n = Character.digit((char) n,16);
			goStr = m * 16 + n;
			outStr = outStr + (char) goStr;
		}
		return outStr;
	}

	/**
	 * Returns the 32-char lowercase hex MD5 of the data. If the digest fails, the exception is
	 * printed and an empty string is returned.
	 */
	public String genMD5string (String data) {
		// Uses the platform default charset, so non-ASCII input can hash differently on different
		// platforms.
		byte[] md5KeyData = data.getBytes();
		MessageDigest md = null;
		StringBuffer sb = new StringBuffer();
		try {
			md = MessageDigest.getInstance("MD5");
			byte[] hash = md.digest(md5KeyData);
			for ( int i = 0; i < hash.length; i++ ) {
				// Negative bytes give "ffffffXX"; keeping only the last two digits yields the
				// byte's own hex value.
				String s = Integer.toHexString(hash[i]);
				if ( s.length() == 1 ) {
					sb.append('0');
					sb.append(s.charAt(s.length() - 1));
				} else {
					sb.append(s.substring(s.length() - 2));
				}
			}
		} catch ( Exception e ) {
			System.out.println(e);
		}
		return ( sb.toString() );
	}

	/**
	 * Reads rows 0 to row inclusive and columns 1 to col. Row 0 is a header followed by a line of
	 * '=' as wide as each column. Every row starts with Leftdeco, every cell ends with
	 * SeparatorStr and every line ends with Line_feed.
	 */
	public String tableFormatter (int row, int col, String[][] text2dMatrix,String Leftdeco, String SeparatorStr, String Line_feed) {
		String outStr = "";
		int icol = 1, irow1 = 0;
		int[] colmx = new int[col + 1];  // [0] don't use
		int nomalStr = 0;
		for (icol = 1; icol <= col; icol++) {   // maximum width of each column, 1 <= icol <= col
			irow1 = 0;
			nomalStr = 0;
			for (int irow2 = 0; irow2 <= row; irow2++) {  // row1 check Character length  0 <= irow2 <= row
				// Widths come from String.length, so double-width chars are counted as 1 here.
				irow1 = text2dMatrix[irow2][icol].length();
				if (nomalStr < irow1) {
					nomalStr = irow1;
				}
			}
			colmx[icol] = nomalStr;
		}
		for (int irow2 = 0; irow2 <= row; irow2++) {
			irow1 = 0;
			nomalStr = 0;
			for (icol = 1; icol <= col; icol++) {   // col length 1 <= col
				// Cells are right-aligned: "Al" in a column whose widest cell is "Name" gets two
				// leading blanks.
				irow1 = (text2dMatrix[irow2][icol].length());                 // Character length row1 >= 0; row1 <= row  icol >= 1; col >= icol
				nomalStr = colmx[icol] - irow1;
				String blankSt = "";
				for(int base = 1; base <= nomalStr; base++) {
					blankSt = blankSt + " ";
				}
				if (icol == 1) {
					outStr = outStr + Leftdeco;
				}
				outStr = outStr + blankSt + text2dMatrix[irow2][icol] + SeparatorStr;
			}
			// Only after the header row, the '=' rule reuses the column widths from the first
			// pass.
			if (irow2 == 0) {
				outStr = outStr + Line_feed;
				for ( icol = 1; icol <= col; icol++) {   // separator 1 <=  icol  <= col [0] don't use
					String blankSt = "";
					irow1 = colmx[icol];
					for(int base = 1; base <= irow1; base++) {
						blankSt = blankSt + "=";
					}
					if (icol == 1) {
						outStr = outStr + Leftdeco;
					}
					outStr = outStr + blankSt + SeparatorStr;
				}
			}
			outStr = outStr + Line_feed;
		}
		return (outStr);
	}

	/**
	 * Example: "a.b*" gives "a\.b\*", which a regex then matches literally.
	 */
	public String escapeRegularExpression(String inputbuf) {
		String outbuf = "";
		String outbuf1 = "";
			for (int iCounter = 1; iCounter <= inputbuf.length(); iCounter++) {
				outbuf = inputbuf.substring(iCounter - 1, iCounter);
				// Every metacharacter of a regular expression is escaped.
				if (outbuf.equals(".") || outbuf.equals("^") || outbuf.equals("$") || outbuf.equals("[") || outbuf.equals("]") || outbuf.equals("*") || outbuf.equals("+") || outbuf.equals("?") || outbuf.equals("|") || outbuf.equals("(") || outbuf.equals(")") || outbuf.equals("\\") || outbuf.equals("{") || outbuf.equals("}")){
					outbuf = "\\" + outbuf;
				}
				outbuf1 = outbuf1 + outbuf;
			}
			return (outbuf1);
	}

	/**
	 * Data and colLen are used from index 1 up to Data.length-1, and Data is changed in place:
	 * nulls become "" and consumed text is removed. Each pass writes one width-limited slice per
	 * column plus a space. If any text remains, debugMode is appended as a line break and another
	 * pass runs.
	 */
	public String rowFormatter (String[] Data, int[] colLen, String debugMode) {
		String oneData = "";
		int debug = 0;
		int colcnt = Data.length;
		int[] colsw = new int[colcnt +1];
		int icol = 0, firstMat = 1;
		// Example: colLen[1]=3 and Data[1]="abcde" give "abc " + debugMode + "de  ".
		while (firstMat != 0) {
			for (icol = 1; icol < colcnt; icol++) {
				if (debug != 0) {
					System.out.print("TARGET DATA:\"" + Data[icol] + "\"/");
				}
				if (Data[icol] == null) {
					Data[icol] = "";
				}
				// Positive means the text fits with room to spare, negative means it must wrap,
				// and zero is an exact fit.
				colsw[icol] = colLen[icol] - countOneByteCharacters(Data[icol]);
				if (colsw[icol] > 0) {
					if (debug != 0) {
						System.out.println("(SHORT)");
					}
					oneData = oneData + Data[icol];
					for (int base = 1; base <= colsw[icol]; base++) {
						oneData = oneData + " ";
					}
					Data[icol] = "";
				}
				if (colsw[icol] < 0) {
					if (debug != 0) {
						System.out.println("(LONG)");
					}
					String t1 = substringOneByteCharacters(Data[icol],colLen[icol]);
					oneData = oneData + t1;
					if (countOneByteCharacters(t1) < colLen[icol]) { // a two-byte character did not fit at the end, fill in a space
						oneData = oneData + " ";
					}
					// The remainder carries over to the next pass in the same column.
					Data[icol] = Data[icol].substring(t1.length());
				}
				if (colsw[icol] == 0) {
					if (debug != 0) {
						System.out.println("(EQUAL)");
					}
					oneData = oneData + Data[icol];
					Data[icol] = "";
				}
				oneData = oneData + " ";
			}
			// Looping stops only when every column's text has been consumed.
			firstMat = 0;
			for (icol = 1; icol < colcnt; icol++) {
				if (Data[icol].length() > 0) {
					firstMat = 1;
					break;
				}
			}
			if (firstMat != 0) {
				oneData = oneData + debugMode;
			}
		}
		return (oneData);
	}

	/**
	 * Repeats debugMode colLen[i] times per column from index 1, with one space after each, which
	 * matches rowFormatter's column layout. Example: {0,3,2} with "-" gives "--- -- ".
	 */
	public String showSeparator (int[] colLen, String debugMode) {
		String oneData = "";
		for (int icol = 1; icol < colLen.length; icol++) {
			for (int base = 1; base <= colLen[icol]; base++) {
				oneData = oneData + debugMode;
			}
			oneData = oneData + " ";
		}
		return (oneData);
	}

	/**
	 * A null string gives 0. Example: "aあ" gives 3.
	 */
	public int countOneByteCharacters(String str) {
		int retVal = 0;
		if (str != null) {
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
			// One-byte width: ASCII up to '~', YEN SIGN and OVERLINE (JIS X 0201 Roman),
			// and halfwidth katakana U+FF61 - U+FF9F.
				if (c <= '~' || c == '\u00a5' || c == '\u203e' || c >= '\uff61' && c <= '\uff9f') {
					retVal += 1; // one-byte char.
				} else {
					retVal += 2; // we assume that all other chars count as 2 one-byte letters tall. this is not always true with JIS X-0208.
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the longest prefix whose width fits colLen and stops at the first char that does not
	 * fit. Example: "aあb" with 2 gives "a", because あ needs 2 and only 1 is left.
	 */
	public String substringOneByteCharacters(String instr, int colLen) {
		String retVal = "";
		if (instr != null) {
			for (int i = 0; i < instr.length(); i++) {
				char c = instr.charAt(i);
				if (c <= '~' || c == '\u00a5' || c == '\u203e' || c >= '\uff61' && c <= '\uff9f') {
					colLen = colLen - 1;// one-byte char.
					// Going below zero means this char would overflow, so the prefix so far is
					// returned.
					if (colLen < 0) {
						return retVal;
					} else {
						retVal = retVal + String.valueOf(c);
					}
				} else {
					colLen = colLen - 2; // we assume that all other chars count as 2 one-byte letters tall. this is not always true with JIS X-0208.
					if (colLen < 0) {
						return retVal;
					} else {
						retVal = retVal + String.valueOf(c);
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Writes the three bytes in one call without flushing; returns 0, or -1 if the write throws.
	 */
	public int sendTermCmd(OutputStream cmdstr, byte cmd1, byte cmd2, byte cmd3) {
		int retDat = 0;
		byte[] tmpCmd = new byte[3];
		tmpCmd[0] = cmd1;
		tmpCmd[1] = cmd2;
		tmpCmd[2] = cmd3;
		try {
			cmdstr.write(tmpCmd, 0, 3);
		} catch (Exception e) {
			retDat = -1;
		}
		return retDat;
	}

	/**
	 * An unknown charset name makes the InputStreamReader constructor throw, which gives -1. The
	 * reader is never used or closed.
	 */
	public int validateEncoding(String encodeCharacterSet){
		int retDat = 0;
		// A null name throws here, outside the try.
		encodeCharacterSet = encodeCharacterSet.trim();
		BufferedReader bufo = null;
		try {
			bufo = new BufferedReader(new InputStreamReader(System.in,encodeCharacterSet));
		} catch (Exception e) {
			retDat = -1;
		}
		return retDat;
	}

	/**
	 * Decodes the first length bytes and returns the char count. It returns -1 if length exceeds
	 * the array or the charset is unknown.
	 */
	public int getCountBackspaceAllbyChar(byte[] strByte,int length, String charset){
		int retDat = 0;
		try {
			byte[] readByte = new byte[length];
			System.arraycopy (strByte,0,readByte,0,length);
			String strbyte = new String(readByte,charset);
			retDat=strbyte.length();
			return retDat;
		} catch (Exception e) {
			retDat = -1;
		}
		return retDat;
	}

	/**
	 * Same decoding as above, but sums display widths with the 1-or-2 rule.
	 */
	public int getCountBackspaceAll(byte[] strByte, int length, String charset) {
		int retDat = 0;
		try {
			byte[] readByte = new byte[length];
			System.arraycopy (strByte,0,readByte,0,length);
			String strbyte = new String(readByte,charset);
			for (int i = 0; i < strbyte.length(); i++) {
				char c = strbyte.charAt(i);
				if (c <= '~' || c == '\u00a5' || c == '\u203e' || c >= '\uff61' && c <= '\uff9f') {
					retDat += 1; // one-byte char.
				} else {
					retDat += 2; // we assume that all other chars count as 2 one-byte letters tall. this is not always true with JIS X-0208.
				}
			}
			return retDat;
		} catch (Exception e) {
			retDat = -1;
		}
		return retDat;
	}

	/**
	 * Gives the display width of the last decoded char, 1 or 2, or -1 on error.
	 */
	public int getCountToBackSpace(byte[] strByte, int length, String charset) {
		int chackDoubleByte = 1, retDat = 0;
		try {
			byte[] readByte = new byte[length];
			System.arraycopy (strByte,0,readByte,0,length);
			String strbyte = new String(readByte,charset);
			// With length 0 the decoded string is empty, charAt(-1) throws, and the result is -1.
			chackDoubleByte = strbyte.charAt(strbyte.length()-1);
			retDat = 0;
			if (chackDoubleByte <= '~' || chackDoubleByte == '\u00a5' || chackDoubleByte == '\u203e' || chackDoubleByte >= '\uff61' && chackDoubleByte <= '\uff9f'){
				retDat = 1;
			} else {
				retDat = 2;
			}
			// A width-2 char decoded from a single byte reports -1.
			if (retDat > length) {
				retDat = -1;
			}
			return retDat;
		} catch (Exception e) {
			retDat = -1;
		}
		return retDat;
	}

	/**
	 * Re-encodes the last decoded char to count its bytes. Example: in UTF-8, "あ" gives 3. It
	 * returns -1 on any error.
	 */
	public int getLengthLastCharacter(byte[] strByte, int length, String charset) {
		int retDat = -1;
		try {
			byte[] readByte = new byte[length];
			System.arraycopy (strByte,0,readByte,0,length);
			String strbyte = new String(readByte,charset);
			// Takes one char, so for a surrogate pair only the low half is re-encoded.
			strbyte = strbyte.substring(strbyte.length()-1);
			byte[] strbyte2 = strbyte.getBytes(charset);
			retDat = strbyte2.length;
		} catch (Exception e) {
			return retDat;
		}
		return retDat;
	}

	/**
	 * Compares the three bytes at point with the ints truncated to bytes. Fewer than three bytes
	 * after point throws, uncaught.
	 */
	public boolean checkByteStream(byte[] checkData, int point, int leftK, int middleK, int rightK) {
		boolean retDat = false;
		byte[] bufChechData = new byte[3];
		System.arraycopy (checkData,point,bufChechData,0,3);
		byte[] checkKey = {(byte)leftK, (byte)middleK, (byte)rightK};
		if (Arrays.equals(bufChechData,checkKey)) {
			retDat = true;
		}
		return retDat;
	}

	/**
	 * Checks positions 0 to Length inclusive, which is Length+1 chars, and returns -1 at the first
	 * char that is not 0 or 1.
	 */
	public int checkBitSetString(String bitString, int Length) {
		int retVal = 0;
		String presetString = "";
		String postString = "";
		// A string shorter than Length+1 throws StringIndexOutOfBoundsException to the caller.
		for (int i = 0; i <= Length; i++) {
			presetString = bitString.substring(i,i+1);
			if(presetString.equalsIgnoreCase("1") ||  presetString.equalsIgnoreCase("0")) {
			} else {
				retVal = -1;
				break;
			}
		}
		return retVal;
	}

	/**
	 * Sets bit i for each '1' in positions 0 to Length. Example: "101x1" with Length 4 gives bits
	 * {0, 2}.
	 */
	public BitSet transString2BitSet(String bitString, int Length) {
		BitSet bset = new BitSet();
		int retVal = 0;
		String presetString = "";
		String postString = "";
		for (int i = 0; i <= Length; i++) {
			presetString = bitString.substring(i,i+1);
			if(presetString.equalsIgnoreCase("1")) {
				bset.set(i);
			} else {
				if(presetString.equalsIgnoreCase("0")) {
					bset.clear(i);
				} else {
					// Parsing stops at the first invalid char, and later bits stay clear.
					break;
				}
			}
		}
		return bset;
	}

	/**
	 * Always writes Length+1 chars. Example: bits {0, 2} with Length 3 give "1010".
	 */
	public String transBitSet2String(BitSet binSet, int Length) {
		String retStr = "";
		for (int i = 0; i <= Length; i++) {
			if(binSet.get(i)) {
				retStr = retStr + "1";
			} else {
				retStr = retStr + "0";
			}
		}
		return retStr;
	}
};
