import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The TG server, started by tg.sh: it listens for terminals (telnet users, the TG Controller and
 * master servers) through TerminalServer and runs the command lines they send. Started by hand it
 * also takes commands typed on its own console (execution mode 0); started by the controller
 * (-server_for_tgc) it reports its start on its standard output instead.
 */
class TgControlServer implements Runnable {
	static String sysReturnStr = System.getProperty("line.separator");
	static String MsgDestCon = ":CONS";
	static String MsgDestCmd = ":CMND";
	static String MsgTypeInf = ":INFO";
	static String MsgTypeErr = ":EROR";
	static String MsgTypeMnt = ":MNTR";
	static DateTimeFormatter monitorTime = DateTimeFormatter.ofPattern("HH:mm:ss");

	String listenAddress = "0.0.0.0";
	int listenPort = 11111;
	boolean serverForTgc = false;
	int maxTerminals = 20;
	String execDir;
	String logFile;
	String lockFile;
	String jobDir;
	String configFile = "";
	TerminalServer terminalServer;
	Tgout tgout;
	LogTime logTime;
	Toolkit toolkit;
	volatile boolean serverAlive = false;
	BufferedWriter consoleOutput = new BufferedWriter(new OutputStreamWriter(System.out));
	LinkedBlockingQueue<String> consoleLines = new LinkedBlockingQueue<String>();

	// Per terminal: monitor lines wanted, server id for the frames, configuration being received.
	boolean[] tpsMonitor;
	int[] serverID;
	StringBuilder[] receivingConfig;

	/** The configuration's blocks in their order: SYSTEM, DATABASE, AGENT, VARIABLE, TRANSACTION, JOB. */
	ArrayList<Block> configuration = new ArrayList<Block>();

	/**
	 * One block of the configuration: its keys in upper case with their values, and, for a
	 * TRANSACTION, its statements in order.
	 */
	static class Block {
		String name;
		LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();
		ArrayList<String> statements = new ArrayList<String>();

		Block(String blockName) {
			name = blockName;
		}

		String get(String key) {
			String value = values.get(key);
			return value == null ? "" : value;
		}
	}

	public static void main(String[] args) throws Exception {
		TgControlServer server = new TgControlServer();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-server_for_tgc")) server.serverForTgc = true;
			if (args[i].equals("-address") && i + 1 < args.length) server.listenAddress = args[++i];
			if (args[i].equals("-port") && i + 1 < args.length) server.listenPort = Integer.parseInt(args[++i]);
		}
		if (server.initialize() != 0) {
			System.exit(1);
		}
		server.run();
		System.exit(0);
	}

	/**
	 * Opens the listener and the lock file in the working directory. Returns 0, or -1 when the
	 * address cannot be bound.
	 */
	public int initialize() throws Exception {
		execDir = new File("").getAbsolutePath() + File.separator;
		logFile = execDir + "tg.log";
		lockFile = execDir + "tg.lock";
		jobDir = execDir + "jobs" + File.separator;
		toolkit = new Toolkit();
		logTime = new LogTime();
		tgout = new Tgout();
		tgout.initialize();
		tgout.setLogfileStream(logFile);
		tgout.setOutputStream(consoleOutput);
		tpsMonitor = new boolean[maxTerminals + 1];
		serverID = new int[maxTerminals + 1];
		receivingConfig = new StringBuilder[maxTerminals + 1];

		terminalServer = new TerminalServer();
		if (terminalServer.initialize(listenAddress, listenPort, maxTerminals) != 0) {
			tgout.println(MsgDestCon, MsgTypeErr, "ERROR : TG can't listen on " + listenAddress + ":" + listenPort + ".");
			return -1;
		}
		terminalServer.setProperties(1, logFile);
		new Thread(terminalServer).start();
		new File(lockFile).createNewFile();
		new File(lockFile).deleteOnExit();
		serverAlive = true;
		tgout.logwriteln(logTime.GetTime());
		tgout.logwriteln("    TG server has started on " + listenAddress + ":" + listenPort + ".");

		if (serverForTgc) {
			// The controller reads this from the started program's output and then connects.
			Tgout started = new Tgout();
			started.initialize();
			started.setExecutionMode(2);
			started.setOutputStream(consoleOutput);
			command(started, ":LSPT", Integer.toString(listenPort));
			command(started, ":TGSS", "0");
		} else {
			Thread consoleReader = new Thread(() -> {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					String line;
					while ((line = in.readLine()) != null) consoleLines.add(line);
				} catch (Exception e) {
				}
			});
			consoleReader.setDaemon(true);
			consoleReader.start();
			tgout.println(MsgDestCon, MsgTypeInf, "TG server is listening on " + listenAddress + ":" + listenPort + ".");
			tgout.print(MsgDestCon, MsgTypeInf, "TG> ");
		}
		return 0;
	}

	/**
	 * The loop that serves every terminal until "terminate": a prompt for each new session, each
	 * line to the interpreter with the terminal locked, and one monitor line a second.
	 */
	public void run() {
		long nextMonitor = System.currentTimeMillis() + 1000;
		while (serverAlive) {
			boolean idle = true;
			for (int id = 1; id <= maxTerminals; id++) {
				if (terminalServer.checkLoginFirst(id)) {
					tpsMonitor[id] = false;
					serverID[id] = 0;
					receivingConfig[id] = null;
					terminalServer.setPromptStrings(id, block("SYSTEM").values.getOrDefault("PROMPT", "TG"), "> ");
				}
				terminalServer.getTerminalEvent(id);
			}
			int id = terminalServer.checkTerminalEvent();
			if (id > 0) {
				idle = false;
				String line = terminalServer.getLine(id);
				terminalServer.lockTerminal(id);
				boolean prompt = execute(id, line);
				if (prompt) terminalServer.setPrompt(id);
				if (terminalServer.getTerminalStatus(id) > 0) terminalServer.unlockTerminal(id);
			}
			String consoleLine = consoleLines.poll();
			if (consoleLine != null) {
				idle = false;
				if (execute(0, consoleLine) && serverAlive) tgout.print(MsgDestCon, MsgTypeInf, "TG> ");
			}
			if (System.currentTimeMillis() >= nextMonitor) {
				nextMonitor += 1000;
				sendMonitorLines();
			}
			if (idle) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		shutdown();
	}

	/**
	 * A Tgout that answers terminal id (0: this server's console) in its execution mode, line end
	 * and server id.
	 */
	Tgout reply(int id) {
		if (id == 0) return tgout;
		Tgout out = new Tgout();
		out.initialize();
		out.setOutputStream(terminalServer.getOutput(id));
		out.setExecutionMode(terminalServer.getExecutionMode(id));
		out.setReturnStrOutput(terminalServer.getReturnStrOutputRaw(id));
		out.setTGServerID(serverID[id]);
		return out;
	}

	/**
	 * Runs one command line of terminal id. Returns whether the prompt follows: the "net" and
	 * "set" commands that set up a session answer without one.
	 */
	boolean execute(int id, String line) {
		Tgout out = reply(id);
		if (receivingConfig[id] != null) {
			receiveConfigLine(id, line, out);
			return false;
		}
		String[] words = line.trim().split("\\s+");
		String word = words[0].toLowerCase();
		if (word.length() == 0) return true;
		try {
			if (word.equals("net") || word.equals("set")) {
				executeNet(id, words, line, out);
				// A person (mode 1) gets the prompt again, but not after the session's own set-up.
				return out.executionMode < 2 && !line.matches("(?i)\\s*net\\s+(echo|initialize)\\b.*");
			} else if (word.equals("exit")) {
				command(out, ":TGDC", "0");
				if (id == 0) {
					serverAlive = false;
				} else {
					terminalServer.unlockTerminal(id);
					terminalServer.closeTerminal(id);
				}
				return false;
			} else if (word.equals("terminate")) {
				command(out, ":TGSD", "0");
				serverAlive = false;
				return false;
			} else {
				out.println(MsgDestCon, MsgTypeErr, "ERROR : Unknown command \"" + line.trim() + "\".");
			}
		} catch (Exception e) {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : \"" + line.trim() + "\" failed. (" + e + ")");
		}
		return true;
	}

	void executeNet(int id, String[] words, String line, Tgout out) throws Exception {
		String option = words.length > 1 ? words[1].toLowerCase() : "";
		String value = words.length > 2 ? words[2] : "";
		if (option.equals("echo")) {
			out.println(MsgDestCon, MsgTypeInf, line.trim().substring(line.trim().indexOf(words[1]) + words[1].length()).trim());
		} else if (option.equals("initialize")) {
			// The client's output line end is this server's input line end, and the other way.
			String[] fields = value.split(":");
			terminalServer.setReturnStrInput(id, toolkit.hexString2String(fields[0]));
			terminalServer.setReturnStrOutput(id, toolkit.hexString2String(fields[1]));
			terminalServer.setExecutionMode(id, Integer.parseInt(fields[2]));
			// A telnet client's answer to the binary option comes as "net initialize ...:1" and
			// gets the first prompt; a controller or master server gets :TGCN instead.
			if (Integer.parseInt(fields[2]) >= 2) command(reply(id), ":TGCN", "0"); else terminalServer.setPrompt(id);
		} else if (option.equals("input_encoding") || option.equals("output_encoding")) {
			if (toolkit.validateEncoding(value) != 0) {
				out.println(MsgDestCon, MsgTypeErr, "ERROR : Unknown encoding \"" + value + "\".");
			} else if (option.equals("input_encoding")) {
				terminalServer.setInputEncoding(id, value);
			} else {
				terminalServer.setOutputEncoding(id, value);
			}
		} else if (option.equals("input_linefeed_string")) {
			terminalServer.setReturnStrInput(id, toolkit.hexString2String(value));
		} else if (option.equals("output_linefeed_string")) {
			terminalServer.setReturnStrOutput(id, toolkit.hexString2String(value));
		} else if (option.equals("getstatus")) {
			sendStatus(id, out);
		} else if (option.equals("tpsmonitor")) {
			tpsMonitor[id] = value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on");
		} else if (option.equals("id")) {
			serverID[id] = Integer.parseInt(value);
		} else if (option.equals("sendconfig")) {
			receivingConfig[id] = new StringBuilder();
		} else {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : Unknown command \"" + line.trim() + "\".");
		}
	}

	/**
	 * A command message, which only the controller and a master server (modes 2 and 3) take.
	 */
	void command(Tgout out, String type, String body) {
		if (out.executionMode >= 2) out.print(MsgDestCmd, type, body);
	}

	void sendStatus(int id, Tgout out) {
		command(out, ":LSAD", listenAddress);
		command(out, ":LSPT", Integer.toString(listenPort));
		command(out, ":STPF", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
		command(out, ":STCF", configFile);
		command(out, ":STLF", logFile);
		command(out, ":STJD", jobDir);
		command(out, ":STAE", "0");
		command(out, ":MASA", "off");
		command(out, ":SERC", "0");
		command(out, ":TGSQ", id == 0 ? "0" : Integer.toString(terminalServer.getTerminalMode(id)));
		command(out, ":VBDA", "0");
		if (out.executionMode < 2) {
			out.println(MsgDestCon, MsgTypeInf, "Listening on " + listenAddress + ":" + listenPort
					+ ", configuration \"" + configFile + "\", log file " + logFile + ".");
		}
	}

	/**
	 * The lines that follow "net sendconfig": the configuration between :TGCltMsgBgn and
	 * :TGCltMsgEnd, answered with :RLCF and :SYNC.
	 */
	void receiveConfigLine(int id, String line, Tgout out) {
		if (line.trim().equals(Tgout.NetClHead)) return;
		if (!line.trim().equals(Tgout.NetClFoot)) {
			receivingConfig[id].append(line).append('\n');
			return;
		}
		String text = receivingConfig[id].toString();
		receivingConfig[id] = null;
		try {
			configuration = parseConfiguration(text);
			configFile = "(sent by terminal " + id + ")";
			for (int i = 1; i <= maxTerminals; i++) {
				if (terminalServer.getTerminalStatus(i) >= 0) terminalServer.setPromptStrings(i, block("SYSTEM").values.getOrDefault("PROMPT", "TG"), "> ");
			}
			command(out, ":RLCF", "Configuration has been reloaded.");
			command(out, ":SYNC", "0");
			out.println(MsgDestCon, MsgTypeInf, "Configuration has been reloaded.");
		} catch (Exception e) {
			command(out, ":RLCF", "-1");
			out.println(MsgDestCon, MsgTypeErr, "ERROR : Configuration was not accepted. (" + e + ")");
		}
	}

	/**
	 * Reads the TG configuration: "KEY = value" lines in blocks from "&lt;NAME" to a line
	 * starting with "&gt;", "#" lines skipped. A STATEMENT goes on over bare lines until one ends
	 * in ";"; _CONTENT and _ALL_STATEMENT go on until their "[_..._END]" line; the list of a
	 * LIST_INTEGER or LIST_STRING variable goes on, one item a line, until its end line or "&gt;".
	 */
	static ArrayList<Block> parseConfiguration(String text) {
		ArrayList<Block> blocks = new ArrayList<Block>();
		Block current = null;
		String multiLineKey = null;
		for (String line : text.split("\r\n|\r|\n")) {
			if (multiLineKey != null) {
				boolean endLine = line.startsWith("[_") && line.endsWith("_END]");
				if (!endLine && !(multiLineKey.equals("VARIABLE_PROP") && line.startsWith(">"))) {
					current.values.put(multiLineKey, current.values.get(multiLineKey) + "\n" + line);
					continue;
				}
				multiLineKey = null;
				if (endLine) continue;
			}
			if (current != null && !current.statements.isEmpty() && !line.startsWith(">")) {
				int last = current.statements.size() - 1;
				if (!current.statements.get(last).endsWith(";")) {
					current.statements.set(last, current.statements.get(last) + "\n" + line.trim());
					continue;
				}
			}
			if (line.startsWith("#")) continue;
			if (line.startsWith("<")) {
				current = new Block(line.substring(1).trim().toUpperCase());
				blocks.add(current);
				continue;
			}
			if (line.startsWith(">")) {
				current = null;
				continue;
			}
			int equal = line.indexOf('=');
			if (current == null || equal < 0) continue;
			String key = line.substring(0, equal).trim().toUpperCase();
			String value = line.substring(equal + 1).trim();
			if (key.equals("STATEMENT")) {
				current.statements.add(value);
				continue;
			}
			current.values.put(key, value);
			if (key.equals("_CONTENT") || key.equals("_ALL_STATEMENT")
					|| (key.equals("VARIABLE_PROP") && current.get("VARIABLE_TYPE").toUpperCase().startsWith("LIST"))) {
				multiLineKey = key;
			}
		}
		return blocks;
	}

	/** The first block of that name, or an empty one. */
	Block block(String name) {
		for (Block each : configuration) {
			if (each.name.equals(name)) return each;
		}
		return new Block(name);
	}

	/**
	 * One monitor line to each terminal that asked for them, in the controller's layout: time,
	 * host, port and server state, then the agents' state, counts, errors and TPS.
	 */
	void sendMonitorLines() {
		String line = LocalTime.now().format(monitorTime) + " HOST:" + listenAddress + " PORT:" + listenPort
				+ " STAT:RUN TRGT:TERM CONN:0/0 DISC:0/0 TERM:0/0 ERR:0 TPS:0";
		for (int id = 1; id <= maxTerminals; id++) {
			if (tpsMonitor[id] && terminalServer.getTerminalStatus(id) >= 0) {
				Tgout out = reply(id);
				if (out.executionMode >= 2) {
					out.print(MsgDestCon, MsgTypeMnt, line);
				} else {
					out.println(MsgDestCon, MsgTypeMnt, line);
				}
			}
		}
	}

	/**
	 * Closes every session and the listener, and removes the lock file.
	 */
	void shutdown() {
		terminalServer.terminate();
		for (int id = 1; id <= maxTerminals; id++) {
			if (terminalServer.getTerminalStatus(id) >= 0) terminalServer.closeTerminal(id);
		}
		// accept() returns only when one more connection comes.
		try {
			new Socket(listenAddress.equals("0.0.0.0") ? "127.0.0.1" : listenAddress, listenPort).close();
		} catch (Exception e) {
		}
		new File(lockFile).delete();
		tgout.logwriteln(logTime.GetTime());
		tgout.logwriteln("    TG server has terminated.");
	}
}
