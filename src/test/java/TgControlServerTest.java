import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The TG server on a loopback port, driven as the controller drives it: a TgTalker sending lines
 * and a TgMessenger reading the frames back.
 */
class TgControlServerTest {
	static TgControlServer server;
	static Thread serverThread;

	static class Client {
		TgTalker talker = new TgTalker();
		TgMessenger messenger = new TgMessenger();
		StringBuilder received = new StringBuilder();

		Client(int mode) throws Exception {
			talker.initialize();
			talker.setSysReturnStrOutput("\r\n");
			messenger.initialize();
			messenger.setProperty(talker, null, 5);
			new Thread(messenger).start();
			assertEquals(0, talker.connectTg("127.0.0.1", server.listenPort));
			talker.sendIAC_DONT_ECHO();
			if (mode >= 2) talker.sendMessage("net initialize 0d0a:0d0a:" + mode);
		}

		/** Everything received until text appears (at most five seconds). */
		String waitFor(String text) throws Exception {
			for (int i = 0; i < 500 && received.indexOf(text) < 0; i++) {
				received.append(messenger.getMessage());
				Thread.sleep(10);
			}
			assertTrue(received.indexOf(text) >= 0, "no \"" + text + "\" in: " + received);
			return received.toString();
		}

		void close() {
			messenger.terminateMessenger();
		}
	}

	@BeforeAll
	static void startServer() throws Exception {
		server = new TgControlServer();
		try (ServerSocket probe = new ServerSocket(0)) { server.listenPort = probe.getLocalPort(); }
		server.listenAddress = "127.0.0.1";
		server.serverForTgc = true;
		assertEquals(0, server.initialize());
		assertTrue(new File("tg.lock").exists());
		serverThread = new Thread(server);
		serverThread.start();
	}

	@Test
	void controllerSessionIsSetUpAndMonitored() throws Exception {
		Client client = new Client(2);
		client.waitFor(":CMND:TGCN:");
		client.talker.sendMessage("net getstatus");
		client.waitFor(":CMND:LSPT:" + String.format("%08d", Integer.toString(server.listenPort).length()) + ":" + server.listenPort);
		client.waitFor(":CMND:VBDA:");
		client.talker.sendMessage("net tpsmonitor true");
		String monitor = client.waitFor(":CONS:MNTR:");
		int at = monitor.indexOf(":CONS:MNTR:");
		String body = monitor.substring(at + 20, at + 20 + Integer.parseInt(monitor.substring(at + 11, at + 19)));
		String[] tokens = body.split(" ");
		assertTrue(tokens.length >= 10, body);
		assertTrue(tokens[0].matches("\\d\\d:\\d\\d:\\d\\d"), body);
		assertEquals("TRGT:TERM", tokens[4]);
		assertEquals("TPS:0", tokens[9]);
		client.talker.sendMessage("frobnicate");
		client.waitFor("ERROR : Unknown command \"frobnicate\".");
		client.talker.sendMessage("exit");
		client.waitFor(":CMND:TGDC:");
		for (int i = 0; i < 300 && client.talker.checkStatus() >= 0; i++) Thread.sleep(10);
		assertTrue(client.talker.checkStatus() < 0);
		client.close();
	}

	@Test
	void telnetUserGetsPlainTextAndPrompts() throws Exception {
		Client client = new Client(1);
		// What the server's Terminal queues when a telnet client takes the binary option.
		client.talker.sendMessage("net initialize 0d0a:0d0a:1");
		client.waitFor("TG> ");
		client.talker.sendMessage("bogus");
		String text = client.waitFor("ERROR : Unknown command \"bogus\".\r\nTG> ");
		assertFalse(text.contains(":TGSrvMsgBgn"), text);
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void configurationIsReceived() throws Exception {
		Client client = new Client(2);
		client.talker.sendMessage("net sendconfig");
		client.talker.sendMessage(":TGCltMsgBgn");
		client.talker.sendMessage("<SYSTEM\r\n   PROMPT = LOAD\r\n>\r\n<AGENT\r\n   SESSIONS = 3\r\n>\r\n");
		client.talker.sendMessage(":TGCltMsgEnd");
		client.talker.sendMessage("");
		client.waitFor(":CMND:SYNC:");
		assertTrue(client.received.indexOf(":CMND:RLCF:") >= 0);
		assertEquals("3", server.block("AGENT").get("SESSIONS"));
		client.waitFor("LOAD> ");
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void configurationRules() {
		ArrayList<TgControlServer.Block> blocks = TgControlServer.parseConfiguration(String.join("\n",
				"######## TG CONFIGURATION FILE", "<VARIABLE", "   VARIABLE_NAME = color", "   VARIABLE_TYPE = LIST_STRING",
				"   VARIABLE_PROP = red", "green", "#blue", ">", "<TRANSACTION", "   TRANS_NAME = t1",
				"   STATEMENT      = update t set a = 1", "where b = 2;", "   STATEMENT      = commit;", ">",
				"<JOB", "   JOB_NAME = j1", "   _CONTENT = line 1", "<not a block>", "[_CONTENT_END]", "   JOB_TYPE = SQL", ">"));
		assertEquals(3, blocks.size());
		assertEquals("red\ngreen\n#blue", blocks.get(0).get("VARIABLE_PROP"));
		assertEquals(2, blocks.get(1).statements.size());
		assertEquals("update t set a = 1\nwhere b = 2;", blocks.get(1).statements.get(0));
		assertEquals("line 1\n<not a block>", blocks.get(2).get("_CONTENT"));
		assertEquals("SQL", blocks.get(2).get("JOB_TYPE"));
	}

	@AfterAll
	static void terminate() throws Exception {
		Client client = new Client(2);
		client.talker.sendMessage("terminate");
		client.waitFor(":CMND:TGSD:");
		serverThread.join(5000);
		assertFalse(serverThread.isAlive());
		assertFalse(new File("tg.lock").exists());
		client.close();
	}
}
