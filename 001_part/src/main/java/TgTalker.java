import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * TCP client of a TG server's terminal port, used by the controller and by a master server's
 * InterAgent. Lines go out with the output line end and encoding; what comes back is decoded with
 * the input encoding, with the telnet option bytes of the server's Terminal taken out.
 */
class TgTalker {
	/**
	 * Telnet command bytes: IAC starts a command, SB opens a subnegotiation and IAC SE closes it.
	 */
	static final int _IAC = 0xff;
	static final int _SB = 0xfa;
	static final int _SE = 0xf0;
	/**
	 * Milliseconds allowed for the TCP connect before connectTg gives up.
	 */
	static final int connectTimeout = 5000;

	Socket socket;
	InputStream stInput;
	OutputStream stOutput;
	boolean connected = false;
	boolean debugMode = false;
	String sysReturnStrInput;
	String sysReturnStrOutput;
	String currentInputEncoding;
	String currentOutputEncoding;
	CharsetDecoder decoder;
	/**
	 * Where the telnet filter stands between reads: 0 text, 1 after IAC, 2 after IAC and a verb
	 * that takes an option byte, 3 inside a subnegotiation, 4 after IAC inside it.
	 */
	int iacState = 0;
	byte[] readBuffer = new byte[8192];
	ByteBuffer undecoded = ByteBuffer.allocate(0);

	/**
	 * No connection; the line ends and encodings are the platform's, as the server's Terminal
	 * starts with, so that a caller that sets none (InterAgent) agrees with what it announces.
	 */
	public synchronized void initialize() {
		closeSocket();
		// Output uses the same line end as input until a setter changes it.
		sysReturnStrInput = System.getProperty("line.separator");
		sysReturnStrOutput = sysReturnStrInput;
		currentOutputEncoding = System.getProperty("file.encoding");
		setInputEncoding(currentOutputEncoding);
	}

	public void setSysReturnStrInput(String rtInput) {
		sysReturnStrInput = rtInput;
	}

	public void setSysReturnStrOutput(String rtOutput) {
		sysReturnStrOutput = rtOutput;
	}

	/**
	 * A name that no charset answers to leaves the encoding as it was.
	 */
	public synchronized void setInputEncoding(String encoding) {
		try {
			// Bad or unmappable bytes become the replacement character instead of throwing, so a
			// receive never fails on the text itself.
			decoder = Charset.forName(encoding).newDecoder()
					.onMalformedInput(CodingErrorAction.REPLACE)
					.onUnmappableCharacter(CodingErrorAction.REPLACE);
			// The name changes only after a decoder was built, so name and decoder always agree.
			currentInputEncoding = encoding;
		} catch (Exception e) {
		}
	}

	public synchronized void setOutputEncoding(String encoding) {
		if (Charset.isSupported(encoding)) {
			currentOutputEncoding = encoding;
		}
	}

	public void setDebugMode() {
		debugMode = true;
	}

	/**
	 * Closes any earlier connection first. Returns 0 when connected, -1 otherwise.
	 */
	public synchronized int connectTg(String address, int port) {
		closeSocket();
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(address, port), connectTimeout);
			// With a 1 ms read timeout, receiveMessage() returns at once when nothing came, and
			// holds this object's lock only briefly.
			socket.setSoTimeout(1);
			stInput = socket.getInputStream();
			stOutput = socket.getOutputStream();
			// A new connection starts outside any telnet command and with no partial character, or
			// bytes of the old server would join the new one's first read.
			iacState = 0;
			undecoded = ByteBuffer.allocate(0);
			decoder.reset();
			connected = true;
			return 0;
		} catch (Exception e) {
			if (debugMode) System.out.println("TgTalker: " + e);
			closeSocket();
			return -1;
		}
	}

	void closeSocket() {
		connected = false;
		try {
			if (socket != null) socket.close();
		} catch (Exception e) {
		}
		socket = null;
	}

	/**
	 * IAC DONT ECHO, the three bytes the server's Terminal takes to stop echoing.
	 */
	public int sendIAC_DONT_ECHO() {
		return sendBytes(new byte[] {(byte)0xff, (byte)0xfe, (byte)0x01});
	}

	/**
	 * Sends the line and the output line end. Returns 0 when sent, -1 when not connected.
	 */
	public int sendMessage(String message) {
		return sendCharacters(message + sysReturnStrOutput);
	}

	/**
	 * Sends the text as it is, with no line end.
	 */
	public int sendCharacters(String characters) {
		try {
			return sendBytes(characters.getBytes(currentOutputEncoding));
		} catch (Exception e) {
			return -1;
		}
	}

	public int sendArrowUp() {
		// ESC [ A, the ANSI cursor-up sequence; B, C and D below are down, right and left.
		return sendBytes(new byte[] {0x1b, '[', 'A'});
	}

	public int sendArrowDown() {
		return sendBytes(new byte[] {0x1b, '[', 'B'});
	}

	public int sendArrowRight() {
		return sendBytes(new byte[] {0x1b, '[', 'C'});
	}

	public int sendArrowLeft() {
		return sendBytes(new byte[] {0x1b, '[', 'D'});
	}

	/**
	 * One write, so that a key's sequence reaches the server in one read.
	 */
	synchronized int sendBytes(byte[] data) {
		if (!connected) {
			return -1;
		}
		try {
			stOutput.write(data);
			stOutput.flush();
			if (debugMode) System.out.println("TgTalker sent " + data.length + " bytes.");
			return 0;
		} catch (Exception e) {
			// After a failed write the socket is closed, so checkStatus() turns -1 and later sends
			// return -1 without trying.
			closeSocket();
			return -1;
		}
	}

	/**
	 * Returns what came since the last call, decoded, or "" when nothing came; it waits at most
	 * one millisecond. A character split between two reads is kept until its rest arrives.
	 */
	public synchronized String receiveMessage() {
		if (!connected) {
			return "";
		}
		int length;
		try {
			// read() returns -1 when the server has closed the connection; a timeout only means
			// nothing came yet.
			length = stInput.read(readBuffer);
		} catch (SocketTimeoutException e) {
			return "";
		} catch (Exception e) {
			// Any other read error is handled like a closed connection.
			length = -1;
		}
		if (length < 0) {
			closeSocket();
			return "";
		}
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// The bytes left undecoded last time were already filtered, so they go straight ahead of
		// the new ones.
		text.write(undecoded.array(), 0, undecoded.remaining());
		for (int i = 0; i < length; i++) {
			int c = readBuffer[i] & 0xff;
			switch (iacState) {
				case 0:
					if (c == _IAC) iacState = 1; else text.write(c);
					break;
				case 1:
					// IAC IAC is one data byte 0xff.
					if (c == _IAC) {
						text.write(c);
						iacState = 0;
					} else if (c == _SB) {
						iacState = 3;
					} else if (c >= 0xfb) {
						iacState = 2;
					} else {
						// Any other command is just the two bytes.
						iacState = 0;
					}
					break;
				case 2:
					iacState = 0;
					break;
				case 3:
					// Everything inside a subnegotiation is dropped until IAC SE.
					if (c == _IAC) iacState = 4;
					break;
				default:
					// After IAC inside a subnegotiation, only SE ends it; IAC IAC and other bytes
					// stay inside.
					iacState = (c == _SE) ? 0 : 3;
			}
		}
		ByteBuffer in = ByteBuffer.wrap(text.toByteArray());
		// Should the output ever run short, the bytes left in "in" are carried to the next call
		// below, not lost.
		CharBuffer out = CharBuffer.allocate(in.remaining() + 1);
		// endOfInput false leaves an incomplete multi-byte sequence at the end in "in" instead of
		// replacing it.
		decoder.decode(in, out, false);
		byte[] rest = new byte[in.remaining()];
		in.get(rest);
		// In UTF-8, a read ending after the first byte of a two-byte character keeps that byte
		// here and decodes it with the second byte from the next read.
		undecoded = ByteBuffer.wrap(rest);
		out.flip();
		if (debugMode && out.length() > 0) System.out.println("TgTalker received: " + out);
		// A read that held only telnet bytes returns "".
		return out.toString();
	}

	/**
	 * 0 while connected, -1 when the connection was never made, was closed or broke.
	 */
	public int checkStatus() {
		return connected ? 0 : -1;
	}
}
