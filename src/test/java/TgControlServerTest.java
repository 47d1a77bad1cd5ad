import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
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
			this(mode, server.listenPort);
		}

		Client(int mode, int port) throws Exception {
			talker.initialize();
			talker.setSysReturnStrOutput("\r\n");
			messenger.initialize();
			messenger.setProperty(talker, null, 5);
			new Thread(messenger).start();
			assertEquals(0, talker.connectTg("127.0.0.1", port));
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

		/** Like waitFor, for a regular expression; only what comes after the last call counts. */
		void waitForPattern(String regex) throws Exception {
			java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regex);
			for (int i = 0; i < 1000 && !pattern.matcher(received).find(); i++) {
				received.append(messenger.getMessage());
				Thread.sleep(10);
			}
			assertTrue(pattern.matcher(received).find(), "no " + regex + " in: " + received);
			received.setLength(0);
		}

		void sendConfiguration(String text) throws Exception {
			talker.sendMessage("net sendconfig");
			talker.sendMessage(":TGCltMsgBgn");
			talker.sendMessage(text);
			talker.sendMessage(":TGCltMsgEnd");
			talker.sendMessage("");
			waitForPattern(":CMND:SYNC:");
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
		client.waitFor(":CMND:LSAD:00000009:127.0.0.1");
		client.waitFor(":CMND:VBDA:");
		assertTrue(client.received.indexOf(":CMND:TDBT:") >= 0 && client.received.indexOf(":CMND:TDBI:") >= 0, client.received.toString());
		client.talker.sendMessage("net tpsmonitor true");
		String monitor = client.waitFor(":CONS:MNTR:");
		int at = monitor.indexOf(":CONS:MNTR:");
		String body = monitor.substring(at + 20, at + 20 + Integer.parseInt(monitor.substring(at + 11, at + 19)));
		String[] tokens = body.split(" ");
		assertTrue(tokens.length >= 10, body);
		assertTrue(tokens[0].matches("\\d\\d:\\d\\d:\\d\\d"), body);
		assertTrue(tokens[4].matches("TRGT:(KILL|TERM|WAIT|ACTV)"), body);
		assertTrue(tokens[9].matches("TPS:\\d+"), body);
		client.talker.sendMessage("frobnicate");
		client.waitFor("ERROR : Unknown command \"frobnicate\".\r\n");
		// Setup TGC's line end and encoding for what the server writes.
		client.talker.sendMessage("net output_linefeed_string 0a");
		client.talker.sendMessage("net output_encoding UTF-16");
		client.talker.sendMessage("net output_encoding UTF-8");
		client.talker.sendMessage("frobnicate again");
		client.waitFor(":CONS:EROR:00000044:ERROR : Unknown command \"frobnicate again\".\n");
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
		// The arrow key brings the last line back.
		client.received.setLength(0);
		client.talker.sendArrowUp();
		client.talker.sendCharacters("\r");
		client.waitFor("ERROR : Unknown command \"bogus\".");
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
		// The controller clears Configure TG's environment and the TG Status table when it loads a file.
		assertTrue(client.waitFor(":CMND:STCF:").contains(":CMND:MASA:00000003:off"));
		assertTrue(client.received.toString().matches("[\\s\\S]*:CMND:STCF:000000\\d\\d:\\(sent by terminal \\d+\\)[\\s\\S]*"));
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

	static String agentConfiguration = String.join("\r\n",
			"<SYSTEM", "   VARIABLE_IDENTIFIER = :", ">",
			"<DATABASE", "   DRIVER_CLASS = org.h2.Driver", "   JDBC_URL = jdbc:h2:mem:tg;DB_CLOSE_DELAY=-1", ">",
			"<AGENT", "   AGENT_USERNAME = sa", "   AGENT_PASSWORD = ", "   AGENT_LOGON_OPTION = normal", "   SESSIONS = 3",
			"   THINKTIME = 10", "   MAX_CONCURRENT_CONNECTIONS = 2", "   EXECUTION_COUNT = -1", "   RECONNECT_WAIT = 100",
			"   DELAY_START = FALSE", "   ERROR_RETRY_COUNT = 0", "   ERROR_RETRY_WAIT = 100", "   ERROR_RECONNECT_COUNT = 0",
			"   ERROR_RECONNECT_WAIT = 100", "   AUTO_COMMIT = TRUE", "   ISOLATION_LEVEL = DEFAULT", "   SHOW_RESULTSET_ROWS = 5",
			"   SHOW_STMT_BEFORE_EXEC = FALSE", ">",
			"<VARIABLE", "   VARIABLE_NAME = :n", "   VARIABLE_TYPE = NUMBER", "   VARIABLE_PROP = 1..100", ">",
			"<VARIABLE", "   VARIABLE_NAME = :s", "   VARIABLE_TYPE = CHARACTER", "   VARIABLE_PROP = 2..5", ">",
			"<TRANSACTION", "   TRANS_NAME = make", "   TRANS_TYPE = PRE", "   AVERAGE = 1",
			"   STATEMENT = create table if not exists items (n int, s varchar(10));", ">",
			"<TRANSACTION", "   TRANS_NAME = add", "   TRANS_TYPE = NORMAL", "   AVERAGE = 1",
			"   STATEMENT = insert into items", "values (:n, :s);", ">",
			"<TRANSACTION", "   TRANS_NAME = done", "   TRANS_TYPE = POST", "   AVERAGE = 1",
			"   STATEMENT = insert into items values (-1, 'post');", ">", "");

	static long count(String where) throws Exception {
		try (java.sql.Connection connection = java.sql.DriverManager.getConnection("jdbc:h2:mem:tg;DB_CLOSE_DELAY=-1", "sa", "");
				java.sql.ResultSet rows = connection.createStatement().executeQuery("select count(*) from items " + where)) {
			rows.next();
			return rows.getLong(1);
		}
	}

	static void waitForAgentsToEnd() throws Exception {
		for (Thread thread : server.agentThreads) thread.join(10000);
		assertFalse(server.agentsRunning());
	}

	@org.junit.jupiter.api.AfterEach
	void disconnectAgents() throws Exception {
		for (Agent agent : server.agents) agent.setStatus(-1);
		waitForAgentsToEnd();
	}

	@Test
	void agentsRunTheConfiguredTransactions() throws Exception {
		Client client = new Client(2);
		client.sendConfiguration(agentConfiguration);
		client.talker.sendMessage("net tpsmonitor true");
		client.talker.sendMessage("connect");
		client.waitForPattern("TRGT:WAIT CONN:3/3");
		client.talker.sendMessage("connect");
		client.waitForPattern("ERROR : Agents are already connected.");
		client.talker.sendMessage("start");
		client.waitForPattern("TRGT:ACTV CONN:3/3 DISC:0/3 TERM:0/3 ERR:0 TPS:[1-9]");
		assertTrue(count("where n > 0") > 0);

		client.talker.sendMessage("monitor 2");
		client.waitForPattern(":CMND:MNTS:[\\s\\S]*:CONS:INFO:\\d+:\\d\\d:\\d\\d:\\d\\d TRGT:ACTV[\\s\\S]*:CMND:MNTE:");
		client.talker.sendMessage("show throughput summary");
		client.waitForPattern("ALL      add +[1-9]");
		client.talker.sendMessage("stop");
		client.waitForPattern("TRGT:WAIT CONN:3/3");
		long posts = count("where n = -1");
		client.talker.sendMessage("disconnect");
		waitForAgentsToEnd();
		assertEquals(posts + 3, count("where n = -1"));
		client.waitForPattern("TRGT:TERM CONN:0/3");
		client.talker.sendMessage("start");
		client.waitForPattern("ERROR : No agents are connected.");

		client.talker.sendMessage("connect");
		client.talker.sendMessage("kill agent all");
		waitForAgentsToEnd();
		client.waitForPattern("TRGT:KILL CONN:0/3");

		// As many variables as a configuration holds.
		StringBuilder twenty = new StringBuilder(agentConfiguration);
		for (int v = 3; v <= 20; v++) twenty.append("<VARIABLE\r\n   VARIABLE_NAME = :v" + v + "\r\n   VARIABLE_TYPE = NUMBER\r\n   VARIABLE_PROP = 1..9\r\n>\r\n");
		client.sendConfiguration(twenty.toString());
		client.talker.sendMessage("connect");
		client.talker.sendMessage("start");
		client.waitForPattern("TRGT:ACTV CONN:3/3 DISC:0/3 TERM:0/3 ERR:0 TPS:[1-9]");
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void verboseAgentsAnswerTheTerminalThatAsked() throws Exception {
		Client client = new Client(2);
		client.sendConfiguration(agentConfiguration);
		client.talker.sendMessage("connect");
		client.talker.sendMessage("verbose format 0100");
		client.waitForPattern(":CMND:VBFM:00000005:01000");
		client.talker.sendMessage("verbose agent 1 on");
		client.waitForPattern(":CMND:VBEI:00000001:1[\\s\\S]*:CMND:VBEN:");
		client.talker.sendMessage("start");
		client.waitForPattern(":CONS:VERB:\\d+:[^\\r\\n]*AgentID:1 [^\\r\\n]*STMT:");
		client.talker.sendMessage("verbose agent off");
		client.waitForPattern(":CMND:VBDA:");
		client.talker.sendMessage("disconnect");
		waitForAgentsToEnd();
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void connectNeedsAConfiguration() throws Exception {
		server.configuration = new ArrayList<TgControlServer.Block>();
		Client client = new Client(2);
		client.talker.sendMessage("connect");
		client.waitForPattern("ERROR : No configuration has been sent to TG.");
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void statementsBecomeAgentCells() {
		ArrayList<TgControlServer.Block> variables = TgControlServer.parseConfiguration(
				"<VARIABLE\nVARIABLE_NAME = $id\nVARIABLE_TYPE = NUMBER\n>\n<VARIABLE\nVARIABLE_NAME = $name\nVARIABLE_TYPE = LIST_STRING\nVARIABLE_PROP = a\n>\n");
		assertEquals("[update t set name = ?, x = $idx where id = ? and c::text = 'y', SETSTR=2, SETINT=1, EXECSTMT]",
				TgControlServer.statementCells("update t set name = $name, x = $idx where id = $id and c::text = 'y';", "$", variables).toString());
		assertEquals("[COMMIT]", TgControlServer.statementCells("COMMIT;", ":", variables).toString());
	}

	@Test
	void databaseSettingsGiveDriverAndURL() {
		ArrayList<TgControlServer.Block> blocks = TgControlServer.parseConfiguration(String.join("\n",
				"<DATABASE", "JDBC_DRIVER = PostgreSQL", "DRIVER_TYPE = THIN", "HOSTNAME = db", "PORT = 5432", "DATABASE_NAME = tg", ">",
				"<DATABASE", "JDBC_DRIVER = ORACLE", "DRIVER_TYPE = THIN", "HOSTNAME = ora", "PORT = 1521", "SID_NAME = orcl", ">",
				"<DATABASE", "JDBC_DRIVER = ORACLE", "DRIVER_TYPE = OCI8", "TNSNAMES = prod", ">",
				"<DATABASE", "JDBC_DRIVER = MySQL", "JDBC_URL = jdbc:mysql://h:1/x?ssl=false", ">",
				"<DATABASE", "DRIVER_CLASS = org.h2.Driver", "JDBC_URL = jdbc:h2:mem:x", ">"));
		assertEquals("jdbc:postgresql://db:5432/tg", TgControlServer.connectURL(blocks.get(0)));
		assertEquals("org.postgresql.Driver", TgControlServer.driverClass(blocks.get(0)));
		assertEquals("jdbc:oracle:thin:@ora:1521:orcl", TgControlServer.connectURL(blocks.get(1)));
		assertEquals("jdbc:oracle:oci8:@prod", TgControlServer.connectURL(blocks.get(2)));
		assertEquals("jdbc:mysql://h:1/x?ssl=false", TgControlServer.connectURL(blocks.get(3)));
		assertEquals("com.mysql.jdbc.Driver", TgControlServer.driverClass(blocks.get(3)));
		assertEquals("org.h2.Driver", TgControlServer.driverClass(blocks.get(4)));
	}

	static String jobConfiguration(int telnetPort) {
		return agentConfiguration.replace("   SESSIONS = 3", "   SESSIONS = 1") + String.join("\r\n",
				"<JOB", "   JOB_NAME = hello", "   JOB_TYPE = COMMAND", "   TRIGGER = ", "   EXECFILE = echo hello-job", ">",
				"<JOB", "   JOB_NAME = fill", "   JOB_TYPE = SQL", "   TRIGGER = ON_AGENTS_CONNECTING", "   DRIVER_CLASS = org.h2.Driver",
				"   JDBC_URL = jdbc:h2:mem:tg;DB_CLOSE_DELAY=-1", "   JOB_USERNAME = sa", "   JOB_PASSWORD = ", "   JOB_LOGON_OPTION = normal",
				"   EXECFILE = $TGSCRIPT0.tgs", "   _CONTENT = create table if not exists items (n int, s varchar(10));",
				"insert into items values (-7, 'job');", "commit;", "[_CONTENT_END]", ">",
				"<JOB", "   JOB_NAME = remote", "   JOB_TYPE = TELNET", "   TRIGGER = ", "   HOSTNAME = 127.0.0.1", "   PORT = " + telnetPort,
				"   JOB_USERNAME = scott", "   JOB_PASSWORD = tiger", "   EXECFILE = $TGSCRIPT1.tgs", "   _CONTENT = ls -l", "date", "[_CONTENT_END]", ">",
				"<JOB", "   JOB_NAME = broken", "   JOB_TYPE = PROCEDURE", "   TRIGGER = ", "   DRIVER_CLASS = org.h2.Driver",
				"   JDBC_URL = jdbc:h2:mem:tg;DB_CLOSE_DELAY=-1", "   JOB_USERNAME = sa", "   JOB_PASSWORD = ", "   JOB_LOGON_OPTION = normal",
				"   EXECFILE = $TGSCRIPT2.tgs", "   _CONTENT = call no_such_procedure()", "[_CONTENT_END]", ">",
				"<JOB", "   JOB_NAME = proc", "   JOB_TYPE = PROCEDURE", "   TRIGGER = ", "   DRIVER_CLASS = org.h2.Driver",
				"   JDBC_URL = jdbc:h2:mem:tg;DB_CLOSE_DELAY=-1", "   JOB_USERNAME = sa", "   JOB_PASSWORD = ", "   JOB_LOGON_OPTION = normal",
				"   EXECFILE = $TGSCRIPT3.tgs", "   _CONTENT = insert into items values (-8, 'proc')", "[_CONTENT_END]", ">",
				"<JOB", "   JOB_NAME = missing", "   JOB_TYPE = COMMAND", "   TRIGGER = ", "   EXECFILE = ls /no/such/folder", ">", "");
	}

	@Test
	void configuredJobsRunOnTheTerminalThatAsked() throws Exception {
		try (ServerSocket telnetPeer = new ServerSocket(0)) {
			Client client = new Client(2);
			client.sendConfiguration(jobConfiguration(telnetPeer.getLocalPort()));
			client.talker.sendMessage("execute job 1");
			client.waitForPattern(":CMND:TGJS:[\\s\\S]*hello-job[\\s\\S]*Specified job successfully executed.[\\s\\S]*:CMND:TGJE:");
			// A command that fails is no success.
			client.talker.sendMessage("execute job 6");
			client.waitForPattern("^(?![\\s\\S]*successfully)[\\s\\S]*Command exited with status 2[\\s\\S]*:CMND:TGJE:");
			client.talker.sendMessage("execute job 99");
			client.waitForPattern("ERROR : Job 99 does not exist.");
			client.talker.sendMessage("execute job 2");
			client.waitForPattern("Specified job successfully executed.[\\s\\S]*:CMND:TGJE:");
			assertEquals(1, count("where n = -7"));

			// A telnet service that asks for a user and a password, then takes the lines; its
			// greeting and prompt come apart or in one piece.
			for (String[] greeting : new String[][] {{"Last login: never\r\n", "$ "}, {"Last login: never\r\n$ ", ""}}) {
				client.talker.sendMessage("execute job 3");
				Socket peer = telnetPeer.accept();
				peer.setSoTimeout(5000);
				java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(peer.getInputStream()));
				java.io.OutputStream out = peer.getOutputStream();
				out.write("login:".getBytes());
				assertEquals("scott", in.readLine());
				out.write("Password:".getBytes());
				assertEquals("tiger", in.readLine());
				out.write(greeting[0].getBytes());
				Thread.sleep(200);
				out.write(greeting[1].getBytes());
				assertEquals("ls -l", in.readLine());
				assertEquals("date", in.readLine());
				assertEquals("exit", in.readLine());
				peer.close();
				client.waitForPattern("COMPLETED[\\s\\S]*:CMND:TGJE:");
			}

			// A procedure that fails reports its error and not a success.
			client.talker.sendMessage("execute job 4");
			client.waitForPattern("^(?![\\s\\S]*successfully)[\\s\\S]*NO_SUCH_PROCEDURE[\\s\\S]*:CMND:TGJE:");
			// One that works keeps its work.
			long procedures = count("where n = -8");
			client.talker.sendMessage("execute job 5");
			client.waitForPattern("Specified job successfully executed.[\\s\\S]*:CMND:TGJE:");
			assertEquals(procedures + 1, count("where n = -8"));
			client.talker.sendMessage("exit");
			client.close();
		}
	}

	@Test
	void ctrlCCancelsTheTerminalsJob() throws Exception {
		try (ServerSocket silentPeer = new ServerSocket(0)) {
			Client client = new Client(2);
			client.sendConfiguration(jobConfiguration(silentPeer.getLocalPort()));
			client.talker.sendMessage("execute job 3");
			Socket peer = silentPeer.accept();
			client.talker.sendCharacters("\u0003");
			// The job passes the interrupt on to the remote side, which then ends the session.
			assertEquals(3, peer.getInputStream().read());
			peer.close();
			client.waitForPattern(":EVNT:WARN:\\d+:Job \\[remote\\] has been canceled.[\\s\\S]*:CMND:TGJE:");
			client.talker.sendMessage("exit");
			client.close();
		}
	}

	@Test
	void autoExecutedJobRunsWhenAgentsConnect() throws Exception {
		Client client = new Client(2);
		client.sendConfiguration(jobConfiguration(1));
		long before = count("where n = -7");
		client.talker.sendMessage("autoexec on");
		client.waitForPattern(":CMND:STAE:00000001:1");
		client.talker.sendMessage("connect");
		client.waitForPattern("Job \\[fill\\] |JOB_NAME  : fill[\\s\\S]*:CMND:TGJE:");
		assertEquals(before + 1, count("where n = -7"));
		client.talker.sendMessage("autoexec off");
		client.waitForPattern(":CMND:STAE:00000001:0");
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void checksPrintTheirResult() throws Exception {
		Client client = new Client(2);
		client.sendConfiguration(agentConfiguration);
		client.talker.sendMessage("check driver");
		client.waitForPattern("Loading JDBC driver \"org.h2.Driver\" ... [\\s\\S]*OK.");
		client.talker.sendMessage("check driver MySQL");
		client.waitForPattern("com.mysql.jdbc.Driver[\\s\\S]*Failed.");
		client.talker.sendMessage("check config agent");
		client.waitForPattern(":CMND:CFGS:[\\s\\S]*USERNAME *: sa[\\s\\S]*OK.[\\s\\S]*Product name *: H2[\\s\\S]*:CMND:CFGE:");
		client.talker.sendMessage("check isolation");
		client.waitForPattern("read_committed *\\* *\\*[\\s\\S]*:CMND:CFGE:");
		client.talker.sendMessage("exit");
		client.close();
	}

	@Test
	void spoolAndSqlModeOfATerminal() throws Exception {
		File spool = File.createTempFile("tg-", ".spool");
		Client client = new Client(2);
		client.sendConfiguration(agentConfiguration.replace("<SYSTEM", "<SYSTEM\r\n   OPERATOR_USERNAME = sa\r\n   OPERATOR_PASSWORD = "));
		client.talker.sendMessage("spool " + spool);
		client.waitForPattern(":CMND:SPON:");
		client.talker.sendMessage("switch");
		client.waitForPattern(":CMND:TGSQ:00000001:1[\\s\\S]*SQL> ");
		client.talker.sendMessage("select 40 + 2 as answer;");
		client.waitForPattern("ANSWER[\\s\\S]*42[\\s\\S]*1 row selected.[\\s\\S]*SQL> ");
		client.talker.sendMessage("selec nothing;");
		client.waitForPattern("ERROR : Invalid SQL statement : selec nothing[\\s\\S]*SQL> ");
		// The controller sends each command after "net echo" of it; neither is a statement.
		client.talker.sendMessage("net echo switch");
		client.talker.sendMessage("switch");
		client.waitForPattern("^(?![\\s\\S]*incomplete)[\\s\\S]*:CMND:TGSQ:00000001:0[\\s\\S]*TG> ");
		client.talker.sendMessage("spool off");
		client.waitForPattern(":CMND:SPOF:");
		client.talker.sendMessage("check driver");
		client.waitForPattern("OK.");
		// Turned on again, it goes on in the same file.
		client.talker.sendMessage("spool on");
		client.waitForPattern(":CMND:SPON:");
		client.talker.sendMessage("net echo spooled again");
		client.waitForPattern("spooled again");
		String spooled = java.nio.file.Files.readString(spool.toPath());
		assertTrue(spooled.contains("42"), spooled);
		assertFalse(spooled.contains("Loading JDBC driver"), spooled);
		assertTrue(spooled.contains("spooled again"), spooled);
		client.talker.sendMessage("exit");
		client.close();
	}

	static int freePort() throws Exception {
		try (ServerSocket probe = new ServerSocket(0)) {
			return probe.getLocalPort();
		}
	}

	@Test
	void masterServerCommandsItsSlaves() throws Exception {
		int slavePort = freePort();
		File slaveDir = java.nio.file.Files.createTempDirectory("tg-slave").toFile();
		Process slave = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "TgControlServer",
				"-server_for_tgc", "-address", "127.0.0.1", "-port", Integer.toString(slavePort)).directory(slaveDir).start();
		try {
			byte[] started = new byte[200];
			assertTrue(new String(started, 0, slave.getInputStream().read(started)).contains(":CMND:"));
			Client slaveClient = new Client(2, slavePort);
			slaveClient.sendConfiguration(agentConfiguration);

			Client client = new Client(2);
			client.sendConfiguration(agentConfiguration.replace("<SYSTEM", "<SYSTEM\r\n   SLAVE_SERVERS = 127.0.0.1:" + slavePort
					+ ",127.0.0.1:" + freePort() + ","));
			client.talker.sendMessage("masterserver on");
			client.waitForPattern("ERROR : Slave server 127.0.0.1:\\d+ is not running.[\\s\\S]*:CMND:MASA:00000002:on[\\s\\S]*:CMND:SERC:00000001:2");
			client.talker.sendMessage("net tpsmonitor true");
			client.talker.sendMessage("connect");
			client.talker.sendMessage("start");
			client.waitForPattern("STAT:RUN TRGT:ACTV CONN:6/6 DISC:0/6 TERM:0/6 ERR:0 TPS:\\d+ HOST:127.0.0.1 PORT:" + slavePort
					+ " STAT:RUN TRGT:ACTV CONN:3/3 DISC:0/3 TERM:0/3 ERR:0 TPS:[1-9]\\d* HOST:127.0.0.1 PORT:\\d+ STAT:FAIL TRGT:TERM");
			// The console's monitor line counts the slaves' agents too.
			client.talker.sendMessage("monitor 1");
			client.waitForPattern(":CONS:INFO:\\d+:\\d\\d:\\d\\d:\\d\\d TRGT:ACTV CONN:6/6 [^\\r\\n]* HOST:127.0.0.1 PORT:" + slavePort);
			client.talker.sendMessage("disconnect");
			client.waitForPattern("TRGT:TERM CONN:0/6 DISC:6/6 TERM:0/6 ERR:0 TPS:\\d+ HOST:127.0.0.1 PORT:" + slavePort + " STAT:RUN TRGT:TERM CONN:0/3");
			client.talker.sendMessage("masterserver off");
			client.waitForPattern(":CMND:MASA:00000003:off");
			client.waitForPattern("STAT:RUN TRGT:TERM CONN:0/3 DISC:3/3 TERM:0/3 ERR:0 TPS:\\d+:TGSrvMsgBgn");
			// A slave without a port is not reached, and the monitor goes on.
			client.sendConfiguration(agentConfiguration.replace("<SYSTEM", "<SYSTEM\r\n   SLAVE_SERVERS = 127.0.0.1"));
			client.talker.sendMessage("masterserver on");
			client.waitForPattern("HOST:127.0.0.1 PORT: STAT:");
			client.talker.sendMessage("masterserver off");
			client.waitForPattern(":CMND:MASA:00000003:off");
			client.talker.sendMessage("exit");
			client.close();
			slaveClient.talker.sendMessage("terminate");
			assertTrue(slave.waitFor(10, java.util.concurrent.TimeUnit.SECONDS));
			slaveClient.close();
		} finally {
			slave.destroy();
		}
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
