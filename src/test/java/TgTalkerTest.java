/*
 * Tests a terminal client against a terminal server and against a raw socket that stands in for
 * one. The first test gets a free port by binding port 0 and releasing it, then starts a
 * TerminalServer on it. It connects a TgTalker, checks that a command line arrives, then closes
 * the terminal and waits for the talker to see it. The second test writes telnet negotiation bytes
 * and then Tgout frames, split inside a UTF-8 character, and checks that TgMessenger hands back
 * whole frames with no telnet bytes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class TgTalkerTest {

	/**
	 * Polls up to 500 times, 10 ms apart (about 5 seconds), and returns the line only when the
	 * event belongs to the given terminal. Events for other terminals are passed over, and null
	 * means no line arrived in time.
	 */
	static String waitLine(TerminalServer server, int terminalID) throws Exception {
		for (int i = 0; i < 500; i++) {
			if (server.checkTerminalEvent() == terminalID) return server.getLine(terminalID);
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	void commandLineReachesTheTerminalServer() throws Exception {
		TerminalServer server = new TerminalServer();
		int port;
		try (ServerSocket probe = new ServerSocket(0)) { port = probe.getLocalPort(); }
		assertEquals(0, server.initialize("127.0.0.1", port, 2));
		server.setProperties(1, System.getProperty("java.io.tmpdir") + "/tg-test.log");
		new Thread(server).start();

		TgTalker talker = new TgTalker();
		talker.initialize();
		// Before connecting, the status is negative and a send returns -1, so the unconnected path
		// is checked first.
		assertTrue(talker.checkStatus() < 0);
		assertEquals(-1, talker.sendMessage("lost"));
		talker.setSysReturnStrOutput("\r\n");
		assertEquals(0, talker.connectTg("127.0.0.1", port));
		talker.sendIAC_DONT_ECHO();
		assertEquals(0, talker.sendMessage("net getstatus"));
		// The first connection is expected to get terminal ID 1, which closeTerminal uses below.
		assertEquals("net getstatus", waitLine(server, 1));
		assertTrue(server.checkLoginFirst(1));
		assertTrue(talker.checkStatus() >= 0);

		server.closeTerminal(1);
		// receiveMessage is called in the loop so the talker can notice the closed connection; it
		// gets about 3 seconds (300 × 10 ms).
		for (int i = 0; i < 300 && talker.checkStatus() >= 0; i++) {
			talker.receiveMessage();
			Thread.sleep(10);
		}
		assertTrue(talker.checkStatus() < 0);
		server.terminate();
		// A throwaway connection follows terminate, so a server thread blocked in accept gets a
		// connection to return with.
		new Socket("127.0.0.1", port).close();
	}

	@Test
	void messengerReadsTgoutFramesWithoutTelnetBytes() throws Exception {
		try (ServerSocket serverSocket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			TgTalker talker = new TgTalker();
			talker.initialize();
			talker.setInputEncoding("UTF-8");
			TgMessenger messenger = new TgMessenger();
			messenger.initialize();
			messenger.setProperty(talker, null, 5);
			new Thread(messenger).start();
			// The connection completes in the backlog of 1, so the accept that follows returns the
			// talker's socket.
			assertEquals(0, talker.connectTg("127.0.0.1", serverSocket.getLocalPort()));
			Socket peer = serverSocket.accept();

			ByteArrayOutputStream frameBytes = new ByteArrayOutputStream();
			Tgout tgout = new Tgout();
			tgout.initialize();
			tgout.setExecutionMode(2);
			tgout.setReturnStrOutput("\r\n");
			// Tgout writes UTF-8 into memory, so the exact frame bytes can be sent over the socket
			// in chosen pieces.
			tgout.setOutputStream(new BufferedWriter(new OutputStreamWriter(frameBytes, StandardCharsets.UTF_8)));
			tgout.println(":CONS", ":INFO", "日本");
			tgout.print(":CMND", ":TGCN", "0");
			byte[] frames = frameBytes.toByteArray();

			OutputStream out = peer.getOutputStream();
			// Telnet IAC WILL ECHO followed by IAC DO NAWS; the messenger must drop these before
			// the frames.
			out.write(new byte[] {(byte)0xff, (byte)0xfb, 0x01, (byte)0xff, (byte)0xfd, 0x1f});
			out.write(frames, 0, 36);   // ends inside the first Japanese character
			out.flush();
			// The pause makes the first piece arrive on its own, so the messenger must hold the
			// partial character until the rest comes.
			Thread.sleep(100);
			out.write(frames, 36, frames.length - 36);
			out.flush();

			StringBuilder received = new StringBuilder();
			for (int i = 0; i < 300 && received.length() < 75; i++) {
				if (messenger.checkMessage()) received.append(messenger.getMessage());
				Thread.sleep(10);
			}
			assertEquals(":TGSrvMsgBgn:0:CONS:INFO:00000004:日本\r\n:TGSrvMsgBgn:0:CMND:TGCN:00000001:0",
					received.toString());
			// An empty buffer shows nothing was left over after the two frames, telnet bytes
			// included.
			assertEquals(0, messenger.getMessageBufferLength());
			messenger.terminateMessenger();
			peer.close();
		}
	}
}
