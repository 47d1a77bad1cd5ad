import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The TG server, started by tg.sh: it listens for terminals (telnet users, the TG Controller and
 * master servers) through TerminalServer and runs the command lines they send. Started by hand it
 * also takes commands typed on its own console (execution mode 0); started by the controller
 * (-server_for_tgc) it reports its start on its standard output instead.
 */
class TgControlServer implements Runnable {
	/**
	 * The tags passed to Tgout: :CONS lines are text for a person; :CMND lines are the command
	 * messages that command() sends only in modes 2 and 3.
	 */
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
	/**
	 * Per-terminal arrays get maxTerminals + 1 entries, so ids 1..20 index them directly and index
	 * 0 is this server's console.
	 */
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
	/**
	 * Filled by the console reader thread and polled by run(), so handing lines over needs no
	 * other locking.
	 */
	LinkedBlockingQueue<String> consoleLines = new LinkedBlockingQueue<String>();

	// Per terminal: monitor lines wanted, server id for the frames, configuration being received.
	boolean[] tpsMonitor;
	int[] serverID;
	StringBuilder[] receivingConfig;

	/** The configuration's blocks in their order: SYSTEM, DATABASE, AGENT, VARIABLE, TRANSACTION, JOB. */
	ArrayList<Block> configuration = new ArrayList<Block>();

	// The agents of the last "connect", one thread each, and what the monitor last counted.
	Agent[] agents = new Agent[0];
	Thread[] agentThreads = new Thread[0];
	boolean agentsKilled = false;
	BitSet verboseFormat;
	String agentState = "TRGT:TERM CONN:0/0 DISC:0/0 TERM:0/0 ERR:0 TPS:0";
	// The same with the slaves counted in, followed by one group a slave for the controller.
	String serverState = agentState;
	/**
	 * Indexed by a slave's showTGStatus + 4: -4 NONE, -3 FAIL, -2 and -1 WAIT, 0 RUN, 1 DISC.
	 */
	static String[] slaveStates = {"NONE", "FAIL", "WAIT", "WAIT", "RUN", "DISC"};
	// Per terminal: when its "monitor N" ends (0: none running) and whether it shows each agent.
	long[] monitorUntil;
	boolean[] monitorDetails;
	/**
	 * Indexed by an agent status + 2: -2 KILL, -1 TERM, 0 WAIT, 1 ACTV, matching setStatus(-1),
	 * setStatus(0) and setStatus(1) in driveAgents.
	 */
	static String[] stateWords = {"KILL", "TERM", "WAIT", "ACTV"};

	// Jobs: the terminal each busy slot answers with :TGJE when its job ends (-1: none), whether
	// the command being run started a job (its Labor unlocks the terminal), auto-execution, and
	// each terminal's spool file and state and the Tgout that answers it.
	LaborManager laborManager;
	int[] jobTerminal;
	boolean jobStarted = false;
	boolean autoexec = false;
	String[] spoolFile;
	boolean[] spooling;
	Tgout[] replies;

	// Master server: one InterAgent per slave of SLAVE_SERVERS (ids 1..8) while on.
	AcsInterAgent acsInterAgent;
	boolean masterServer = false;
	ArrayList<String[]> slaves = new ArrayList<String[]>();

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

		/**
		 * An absent key reads as "", so callers test length() or equalsIgnoreCase without null
		 * checks; getOrDefault is used where the default is not "".
		 */
		String get(String key) {
			String value = values.get(key);
			return value == null ? "" : value;
		}
	}

	public static void main(String[] args) throws Exception {
		TgControlServer server = new TgControlServer();
		// An option whose value is missing is ignored; a -port that is not a number throws out of
		// main.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-server_for_tgc")) server.serverForTgc = true;
			if (args[i].equals("-address") && i + 1 < args.length) server.listenAddress = args[++i];
			if (args[i].equals("-port") && i + 1 < args.length) server.listenPort = Integer.parseInt(args[++i]);
		}
		if (server.initialize() != 0) {
			System.exit(1);
		}
		server.run();
		// Exits explicitly, because the listener and agent threads are not daemons and would keep
		// the JVM running.
		System.exit(0);
	}

	/**
	 * Opens the listener and the lock file in the working directory. Returns 0, or -1 when the
	 * address cannot be bound.
	 */
	public int initialize() throws Exception {
		// The empty path resolves to the working directory, where the log, lock file and job
		// folder go.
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
		monitorUntil = new long[maxTerminals + 1];
		monitorDetails = new boolean[maxTerminals + 1];
		verboseFormat = toolkit.transString2BitSet("11111", 4);
		spoolFile = new String[maxTerminals + 1];
		spooling = new boolean[maxTerminals + 1];
		replies = new Tgout[maxTerminals + 1];
		laborManager = new LaborManager();
		// Eight job slots; jobTerminal is indexed by slot 1..8, with index 0 unused.
		laborManager.initialize(8);
		jobTerminal = new int[9];
		java.util.Arrays.fill(jobTerminal, -1);
		acsInterAgent = new AcsInterAgent();
		acsInterAgent.initialize();
		acsInterAgent.setProperties(logFile);

		terminalServer = new TerminalServer();
		if (terminalServer.initialize(listenAddress, listenPort, maxTerminals) != 0) {
			tgout.println(MsgDestCon, MsgTypeErr, "ERROR : TG can't listen on " + listenAddress + ":" + listenPort + ".");
			return -1;
		}
		terminalServer.setProperties(1, logFile);
		new Thread(terminalServer).start();
		// The lock file marks a running server; deleteOnExit removes it on a normal JVM exit, and
		// shutdown() removes it as well.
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
			// readLine() blocks, so the console is read on its own thread; as a daemon it does not
			// hold the JVM open.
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
	 * The loop that serves every terminal until "terminate": a fresh state for each new session,
	 * Ctrl-C, each line to the interpreter with the terminal locked, the end of each job, and one
	 * monitor line a second.
	 */
	public void run() {
		// nextMonitor is advanced by 1000 rather than reset to now, so the one-second cadence
		// holds; after a long command, the missed lines follow back to back.
		long nextMonitor = System.currentTimeMillis() + 1000;
		while (serverAlive) {
			boolean idle = true;
			for (int id = 1; id <= maxTerminals; id++) {
				// A terminal id is reused by later sessions, so everything kept per id is cleared
				// when a new session logs in on it.
				if (terminalServer.checkLoginFirst(id)) {
					tpsMonitor[id] = false;
					serverID[id] = 0;
					receivingConfig[id] = null;
					monitorUntil[id] = 0;
					spooling[id] = false;
					spoolFile[id] = null;
					replies[id] = null;
					terminalServer.setPromptStrings(id, prompt(), "> ");
				}
				if (terminalServer.getTerminalEvent(id) < 0) {
					// Ctrl-C cancels the terminal's SQL and telnet jobs.
					try {
						laborManager.killJob(id);
					} catch (Exception e) {
					}
				}
			}
			for (int slot = 1; slot < jobTerminal.length; slot++) {
				// A slot answers :TGJE once when its job is no longer active, and is then freed so
				// it does not answer again.
				if (jobTerminal[slot] >= 0 && laborManager.checkActiveLabor(slot) <= 0) {
					command(reply(jobTerminal[slot]), ":TGJE", "0");
					jobTerminal[slot] = -1;
				}
			}
			int id = terminalServer.checkTerminalEvent();
			if (id > 0) {
				idle = false;
				String line = terminalServer.getLine(id);
				// Locked before the line runs, so the terminal takes no more input until this line
				// or the job it starts is done.
				terminalServer.lockTerminal(id);
				// The arrow keys browse what was typed; the session's own "net" and "set" lines stay out.
				if (!line.trim().matches("(?i)((net|set)\\b.*)?") && receivingConfig[id] == null) terminalServer.pushValidCommand(id, line.trim());
				// Reset per line, so only a job started by this very line keeps the terminal
				// locked.
				jobStarted = false;
				boolean showPrompt = execute(id, line);
				if (showPrompt) terminalServer.setPrompt(id);
				if (!jobStarted && terminalServer.getTerminalStatus(id) > 0) terminalServer.unlockTerminal(id);
			}
			String consoleLine = consoleLines.poll();
			if (consoleLine != null) {
				idle = false;
				// No new console prompt after "exit" or "terminate", which stop the server.
				if (execute(0, consoleLine) && serverAlive) tgout.print(MsgDestCon, MsgTypeInf, "TG> ");
			}
			if (System.currentTimeMillis() >= nextMonitor) {
				nextMonitor += 1000;
				sendMonitorLines();
			}
			// Sleeps only when nothing was done, so a burst of lines is served without a 10 ms
			// pause per line.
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
	 * The Tgout that answers terminal id (0: this server's console) in its execution mode, line
	 * end and server id, and spools what it shows.
	 */
	Tgout reply(int id) {
		// The console answers through the server's own Tgout, which also writes the log.
		if (id == 0) return tgout;
		if (replies[id] == null) {
			replies[id] = new Tgout();
			replies[id].initialize();
		}
		// Configured on every call, because "net" commands change the terminal's mode, line end
		// and server id after the Tgout is made.
		return configure(replies[id], id);
	}

	Tgout configure(Tgout out, int id) {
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
		// While a configuration is being received, every line is part of it, "exit" included, and
		// no prompt follows.
		if (receivingConfig[id] != null) {
			receiveConfigLine(id, line, out);
			return false;
		}
		String[] words = line.trim().split("\\s+");
		String word = words[0].toLowerCase();
		// A blank line splits to one empty word and only gets the prompt again.
		if (word.length() == 0) return true;
		try {
			// In SQL mode every line is a statement but for the session's own commands.
			boolean sqlMode = id > 0 && terminalServer.getTerminalMode(id) == 1 && !word.matches("switch|net|exit|terminate");
			// Sent to the slaves as typed, and only to those whose status is 0, before this server
			// runs the line itself.
			if (masterServer && !sqlMode && word.matches("connect|start|stop|disconnect|kill|monitor|initialize")) {
				for (int i = 1; i <= slaves.size(); i++) {
					if (acsInterAgent.showTGStatus(i) == 0) acsInterAgent.sendMessage(i, line.trim());
				}
			}
			if (sqlMode) {
				// SQL mode: the line is one statement, run as the SYSTEM block's operator.
				Block system = block("SYSTEM");
				Block database = block("DATABASE");
				startJob(id, out, false, "SQL", "", "", line.trim(), "SINGLE_SQL", "", "", system.get("OPERATOR_USERNAME"),
						system.get("OPERATOR_PASSWORD"), "", "", "", driverClass(database), connectURL(database),
						system.values.getOrDefault("OPERATOR_LOGON_OPTION", "normal"));
			} else if (word.equals("net") || word.equals("set")) {
				executeNet(id, words, line, out);
				// A person (mode 1) gets the prompt again, but not after the session's own set-up.
				return out.executionMode < 2 && !line.matches("(?i)\\s*net\\s+(echo|initialize)\\b.*");
			} else if (word.equals("exit")) {
				command(out, ":TGDC", "0");
				if (id == 0) {
					// "exit" on the console stops the whole server; on a terminal it ends only
					// that session.
					serverAlive = false;
				} else {
					terminalServer.unlockTerminal(id);
					terminalServer.closeTerminal(id);
				}
				return false;
			} else if (word.equals("masterserver") && words.length > 1) {
				// Any word but "on" turns master mode off.
				masterServer(words[1].equalsIgnoreCase("on"), out);
			} else if (word.equals("connect")) {
				connectAgents(id, out);
			} else if (word.matches("start|stop|disconnect|kill|freeze|unfreeze")) {
				driveAgents(id, word, out);
			} else if (word.matches("show|initialize") && words.length > 1 && words[1].toLowerCase().matches("status|throughput")) {
				showAgents(line.toLowerCase(), out);
			} else if (word.equals("verbose") || word.equals("normal")) {
				verbose(id, words, out);
			} else if (word.equals("monitor")) {
				monitor(id, words, out);
			} else if (word.equals("execute") && words.length > 2 && words[1].equalsIgnoreCase("job")) {
				// A job number that is not a number throws, and the catch below reports it.
				int number = Integer.parseInt(words[2]);
				// Jobs are numbered from 1, in the order of the JOB blocks in the configuration.
				if (number < 1 || number > blocks("JOB").size()) {
					out.println(MsgDestCon, MsgTypeErr, "ERROR : Job " + words[2] + " does not exist.");
				} else {
					runJob(id, blocks("JOB").get(number - 1), out);
				}
			} else if (word.equals("autoexec") && words.length > 1) {
				autoexec = words[1].equalsIgnoreCase("on");
				command(out, ":STAE", autoexec ? "1" : "0");
				out.println(MsgDestCon, MsgTypeInf, "Auto-execution of jobs is " + (autoexec ? "on." : "off."));
			} else if (word.equals("check")) {
				check(id, words, out);
			} else if (word.equals("spool")) {
				spool(id, words.length > 1 ? words[1] : "on", out);
			} else if (word.equals("switch") && id > 0) {
				terminalServer.switchTerminalMode(id);
				command(out, ":TGSQ", Integer.toString(terminalServer.getTerminalMode(id)));
			} else if (word.equals("terminate")) {
				command(out, ":TGSD", "0");
				serverAlive = false;
				return false;
			} else {
				out.println(MsgDestCon, MsgTypeErr, "ERROR : Unknown command \"" + line.trim() + "\".");
			}
		} catch (Exception e) {
			// Any exception of a command (a bad number, a missing word or index) is reported to
			// that terminal, and the server goes on.
			out.println(MsgDestCon, MsgTypeErr, "ERROR : \"" + line.trim() + "\" failed. (" + e + ")");
		}
		return true;
	}

	void executeNet(int id, String[] words, String line, Tgout out) throws Exception {
		// A missing word reads as "", which matches no option.
		String option = words.length > 1 ? words[1].toLowerCase() : "";
		String value = words.length > 2 ? words[2] : "";
		if (option.equals("echo")) {
			// Echoes whatever follows the option word: "net echo  a  b" shows "a  b", with its
			// inner spaces kept.
			out.println(MsgDestCon, MsgTypeInf, line.trim().substring(line.trim().indexOf(words[1]) + words[1].length()).trim());
		} else if (option.equals("initialize")) {
			// The client's output line end is this server's input line end, and the other way.
			String[] fields = value.split(":");
			// The value has three ':'-separated fields: input line end and output line end as hex
			// strings, then the execution mode; fewer fields throw, and execute() reports it.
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
			// Any value but "true" or "on" turns the frames off.
			tpsMonitor[id] = value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on");
		} else if (option.equals("id")) {
			// This number becomes the "S" slot in the frames sent to a master server.
			serverID[id] = Integer.parseInt(value);
		} else if (option.equals("sendconfig")) {
			// From here on, every line of this terminal goes to receiveConfigLine until the footer
			// line.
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
		// The address this session reached, which is the listen address unless that is 0.0.0.0.
		command(out, ":LSAD", id == 0 ? listenAddress : TerminalServer.clntSock[id].getLocalAddress().getHostAddress());
		command(out, ":LSPT", Integer.toString(listenPort));
		sendEnvironment(out);
		command(out, ":STAE", autoexec ? "1" : "0");
		command(out, ":SERC", Integer.toString(masterServer ? slaves.size() : 0));
		command(out, ":TGSQ", id == 0 ? "0" : Integer.toString(terminalServer.getTerminalMode(id)));
		command(out, ":VBDA", "0");
		// A person or the console gets readable text instead of the command messages.
		if (out.executionMode < 2) {
			out.println(MsgDestCon, MsgTypeInf, "Listening on " + listenAddress + ":" + listenPort
					+ ", configuration \"" + configFile + "\", log file " + logFile + ".");
		}
	}

	/**
	 * The platform, configuration, log file and job folder that Configure TG shows, and the
	 * target database's type, URL and master state that the TG Status table shows.
	 */
	void sendEnvironment(Tgout out) {
		Block database = block("DATABASE");
		// 0: none named, then MySQL, PostgreSQL and ORACLE; -1: another database.
		command(out, ":TDBT", Integer.toString(java.util.Arrays.asList("", "MySQL", "PostgreSQL", "ORACLE").indexOf(database.get("JDBC_DRIVER"))));
		command(out, ":TDBI", connectURL(database));
		command(out, ":MASA", masterServer ? "on" : "off");
		command(out, ":STPF", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
		command(out, ":STCF", configFile);
		command(out, ":STLF", logFile);
		command(out, ":STJD", jobDir);
	}

	/**
	 * The lines that follow "net sendconfig": the configuration between :TGCltMsgBgn and
	 * :TGCltMsgEnd, answered with :RLCF, :SYNC and the environment, which the controller clears
	 * when it loads a file.
	 */
	void receiveConfigLine(int id, String line, Tgout out) {
		// The header line is skipped and not kept as configuration.
		if (line.trim().equals(Tgout.NetClHead)) return;
		if (!line.trim().equals(Tgout.NetClFoot)) {
			receivingConfig[id].append(line).append('\n');
			return;
		}
		String text = receivingConfig[id].toString();
		// Cleared before parsing, so even a failed parse ends the transfer and the next line is a
		// command again.
		receivingConfig[id] = null;
		try {
			// Replaced only when parsing returns; if it throws, the earlier configuration stays in
			// place.
			configuration = parseConfiguration(text);
			configFile = "(sent by terminal " + id + ")";
			for (int i = 1; i <= maxTerminals; i++) {
				// Every open session's prompt follows the new configuration's PROMPT.
				if (terminalServer.getTerminalStatus(i) >= 0) terminalServer.setPromptStrings(i, prompt(), "> ");
			}
			command(out, ":RLCF", "Configuration has been reloaded.");
			command(out, ":SYNC", "0");
			sendEnvironment(out);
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
		// CRLF, CR and LF all end a line, whatever line end the text arrived with.
		for (String line : text.split("\r\n|\r|\n")) {
			if (multiLineKey != null) {
				// Any "[_..._END]" line closes whichever multi-line key is open and is not kept.
				boolean endLine = line.startsWith("[_") && line.endsWith("_END]");
				// A ">" line also ends a LIST variable's items, and then falls through to close
				// the block as well.
				if (!endLine && !(multiLineKey.equals("VARIABLE_PROP") && line.startsWith(">"))) {
					// Lines are joined with "\n" after the text that followed "=": "VARIABLE_PROP
					// = 1" followed by "2" gives "1\n2".
					current.values.put(multiLineKey, current.values.get(multiLineKey) + "\n" + line);
					continue;
				}
				multiLineKey = null;
				if (endLine) continue;
			}
			// While the last STATEMENT lacks its ";", every following line but ">" joins it
			// trimmed, even "#" and "KEY = value" lines: "STATEMENT = SELECT *" followed by "FROM
			// t;" gives "SELECT *\nFROM t;".
			if (current != null && !current.statements.isEmpty() && !line.startsWith(">")) {
				int last = current.statements.size() - 1;
				if (!current.statements.get(last).endsWith(";")) {
					current.statements.set(last, current.statements.get(last) + "\n" + line.trim());
					continue;
				}
			}
			// "#" lines are skipped only outside a multi-line value or an open statement.
			if (line.startsWith("#")) continue;
			if (line.startsWith("<")) {
				// "<agent" opens a block named "AGENT".
				current = new Block(line.substring(1).trim().toUpperCase());
				blocks.add(current);
				continue;
			}
			if (line.startsWith(">")) {
				current = null;
				continue;
			}
			int equal = line.indexOf('=');
			// Lines outside a block, or without "=", are ignored.
			if (current == null || equal < 0) continue;
			// Splits at the first "=", so a value may contain "=" itself.
			String key = line.substring(0, equal).trim().toUpperCase();
			String value = line.substring(equal + 1).trim();
			if (key.equals("STATEMENT")) {
				current.statements.add(value);
				continue;
			}
			// A repeated key keeps its first position but takes the later value.
			current.values.put(key, value);
			if (key.equals("_CONTENT") || key.equals("_ALL_STATEMENT")
					|| (key.equals("VARIABLE_PROP") && current.get("VARIABLE_TYPE").toUpperCase().startsWith("LIST"))) {
				multiLineKey = key;
			}
		}
		return blocks;
	}

	ArrayList<Block> blocks(String name) {
		ArrayList<Block> named = new ArrayList<Block>();
		// Keeps the file's order, which gives jobs and transactions their numbers.
		for (Block each : configuration) {
			if (each.name.equals(name)) named.add(each);
		}
		return named;
	}

	/** The SYSTEM block's PROMPT, TG by default. */
	String prompt() {
		return block("SYSTEM").values.getOrDefault("PROMPT", "TG");
	}

	/** The first block of that name, or an empty one. */
	Block block(String name) {
		for (Block each : configuration) {
			if (each.name.equals(name)) return each;
		}
		// The empty block is not added to the configuration, and every get on it returns "".
		return new Block(name);
	}

	/**
	 * One monitor line to each terminal that asked for them, in the controller's layout: time,
	 * host, port and server state, then the agents' state, counts, errors and TPS.
	 */
	void sendMonitorLines() {
		// Refreshes agentState and serverState before any line is built from them.
		countAgents();
		String time = LocalTime.now().format(monitorTime);
		String line = time + " HOST:" + listenAddress + " PORT:" + listenPort + " STAT:RUN " + serverState;
		for (int id = 0; id <= maxTerminals; id++) {
			// 0 means no "monitor" is running; a closed terminal is skipped, and the console (id
			// 0) never is.
			if (monitorUntil[id] == 0 || (id > 0 && terminalServer.getTerminalStatus(id) < 0)) continue;
			Tgout out = reply(id);
			out.println(MsgDestCon, MsgTypeInf, time + " " + serverState);
			for (int i = 0; monitorDetails[id] && i < agents.length; i++) {
				// stateWords is indexed by getStatus() + 2, so a status outside -2..1 would throw
				// here.
				out.println(MsgDestCon, MsgTypeInf, "    Agent-" + i + " " + stateWords[agents[i].getStatus() + 2]
						+ " status:" + agents[i].getAGStatCurrent() + " transaction:" + agents[i].getAGexecTransaction());
			}
			// The last line is shown before the finish; "monitor off" sets the end to now, so one
			// more line comes on the next tick.
			if (System.currentTimeMillis() >= monitorUntil[id]) {
				monitorUntil[id] = 0;
				command(out, ":MNTE", "Monitoring has finished.");
				out.println(MsgDestCon, MsgTypeInf, "Monitoring has finished.");
				runTriggers(id, "ON_MONITOR_FINISHING", out);
			}
		}
		for (int id = 1; id <= maxTerminals; id++) {
			if (tpsMonitor[id] && terminalServer.getTerminalStatus(id) >= 0) {
				// A Tgout of its own, so that these lines are not spooled.
				Tgout out = new Tgout();
				out.initialize();
				configure(out, id);
				if (out.executionMode == 3) {
					// A master's InterAgent reads seven tokens: its slot, then the agents' state.
					out.print(MsgDestCon, MsgTypeMnt, "S" + serverID[id] + " " + agentState);
				} else if (out.executionMode == 2) {
					// The controller gets the full line, with the slaves' groups, and no line end;
					// a person gets it as a line.
					out.print(MsgDestCon, MsgTypeMnt, line);
				} else {
					out.println(MsgDestCon, MsgTypeMnt, line);
				}
			}
		}
	}

	/**
	 * The agents' state for the monitor line: the most active target of the agents still
	 * running, how many are connected, disconnected and terminated, and the errors and
	 * transactions since the last count.
	 */
	void countAgents() {
		// Starts at TERM, or at KILL after a "kill"; any agent whose thread still runs raises it
		// to its own status.
		int target = agentsKilled ? -2 : -1;
		int connected = 0, disconnected = 0, terminated = 0, errors = 0, tps = 0;
		for (int i = 0; i < agents.length; i++) {
			int current = agents[i].getAGStatCurrent();
			if (agentThreads[i].isAlive()) target = Math.max(target, agents[i].getStatus());
			// Status 2..10 counts as connected, -2 and below as terminated, and -1..1 or above 10
			// as disconnected.
			if (current >= 2 && current <= 10) connected++;
			if (current <= -2) terminated++;
			if (current < 2 && current > -2 || current > 10) disconnected++;
			errors += agents[i].getAGStatError();
			tps += agents[i].getAGStatTPS();
		}
		agentState = stateLine(target, connected, agents.length - connected - terminated, terminated, errors, tps);
		String groups = "";
		for (int i = 1; masterServer && i <= slaves.size(); i++) {
			int status = acsInterAgent.showTGStatus(i);
			int slaveTarget = acsInterAgent.showAgentStatus(i);
			// A slave whose status is not 0 adds nothing to the totals.
			int[] counts = new int[5];
			if (status == 0) {
				counts = new int[] {acsInterAgent.getAGStatConnected(i), acsInterAgent.getAGStatDisconnected(i),
						acsInterAgent.getAGStatTerminated(i), acsInterAgent.getAGStatError(i), acsInterAgent.getAGStatTPS(i)};
			}
			// A slave not heard from counts as terminated.
			if (slaveTarget < -2) slaveTarget = -1;
			target = Math.max(target, slaveTarget);
			connected += counts[0];
			disconnected += counts[1];
			terminated += counts[2];
			errors += counts[3];
			tps += counts[4];
			// A slave given without a port shows an empty PORT.
			groups += " HOST:" + slaves.get(i - 1)[0] + " PORT:" + (slaves.get(i - 1).length > 1 ? slaves.get(i - 1)[1] : "") + " STAT:" + slaveStates[status + 4] + " "
					+ stateLine(slaveTarget, counts[0], counts[1], counts[2], counts[3], counts[4]);
		}
		// agentState stays this server's own, being what a master reads, while serverState adds
		// the slaves for this server's terminals.
		serverState = stateLine(target, connected, disconnected, terminated, errors, tps) + groups;
	}

	static String stateLine(int target, int connected, int disconnected, int terminated, int errors, int tps) {
		// With 3 connected, 1 disconnected and 0 terminated: "CONN:3/4 DISC:1/4 TERM:0/4".
		int n = connected + disconnected + terminated;
		return "TRGT:" + stateWords[target + 2] + " CONN:" + connected + "/" + n + " DISC:" + disconnected + "/" + n
				+ " TERM:" + terminated + "/" + n + " ERR:" + errors + " TPS:" + tps;
	}

	/**
	 * "masterserver on" connects to each slave of SLAVE_SERVERS (empty entries skipped) and waits
	 * until each has answered or failed; "masterserver off" lets them go.
	 */
	void masterServer(boolean on, Tgout out) throws Exception {
		// The earlier slaves are let go even for "on", so a changed SLAVE_SERVERS list takes
		// effect.
		for (int i = 1; i <= slaves.size(); i++) acsInterAgent.disconnect(i);
		slaves.clear();
		masterServer = on;
		if (on) {
			for (String entry : block("SYSTEM").get("SLAVE_SERVERS").split(",")) {
				// "a:11111,b:11112" gives two slaves; entries past MaxInterAgents are dropped.
				if (entry.trim().length() > 0 && slaves.size() < AcsInterAgent.MaxInterAgents) slaves.add(entry.trim().split(":"));
			}
			for (int i = 1; i <= slaves.size(); i++) {
				while (acsInterAgent.showTGThreadStatus(i)) Thread.sleep(50);
				// A slave given without ":port" throws here on index 1, and execute() reports it.
				acsInterAgent.connect(i, slaves.get(i - 1)[0], slaves.get(i - 1)[1], sysReturnStr, sysReturnStr,
						System.getProperty("file.encoding"), System.getProperty("file.encoding"), 10);
			}
			for (int i = 1; i <= slaves.size(); i++) {
				// Waits up to 120 × 50 ms = 6 s per slave while its status is negative, stopping
				// early at -3.
				for (int wait = 0; wait < 120 && acsInterAgent.showTGStatus(i) < 0 && acsInterAgent.showTGStatus(i) != -3; wait++) Thread.sleep(50);
				// A slave that did not answer stays in the list and is still counted.
				if (acsInterAgent.showTGStatus(i) != 0) {
					out.println(MsgDestCon, MsgTypeErr, "ERROR : Slave server " + slaves.get(i - 1)[0] + ":" + slaves.get(i - 1)[1] + " is not running.");
				}
			}
		}
		command(out, ":MASA", on ? "on" : "off");
		command(out, ":SERC", Integer.toString(slaves.size()));
		out.println(MsgDestCon, MsgTypeInf, "Master server mode is " + (on ? "on with " + slaves.size() + " slave servers." : "off."));
	}

	boolean agentsRunning() {
		// False before the first "connect", when the array is empty.
		for (Thread thread : agentThreads) {
			if (thread.isAlive()) return true;
		}
		return false;
	}

	/**
	 * "connect": SESSIONS agents built from the configuration, connecting on their own threads
	 * and answering to terminal id.
	 */
	void connectAgents(int id, Tgout out) throws Exception {
		Block agent = block("AGENT");
		if (agent.get("SESSIONS").length() == 0) {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : No configuration has been sent to TG.");
			return;
		}
		if (agentsRunning()) {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : Agents are already connected.");
			return;
		}
		Block database = block("DATABASE");
		String identifier = block("SYSTEM").values.getOrDefault("VARIABLE_IDENTIFIER", ":");
		ArrayList<Block> variableBlocks = blocks("VARIABLE");
		ArrayList<Block> transactionBlocks = blocks("TRANSACTION");
		// Indexes start at 1: at most 30 transactions with 19 cells each, and 20 variables with
		// 195 list items each; more transactions or variables throw.
		String[][] trans = new String[31][21];
		String[][] ptrans = new String[31][11];
		String[][] variables = new String[21][201];
		int average = 0;
		for (int t = 1; t <= transactionBlocks.size(); t++) {
			Block transaction = transactionBlocks.get(t - 1);
			ArrayList<String> cells = new ArrayList<String>();
			for (String statement : transaction.statements) cells.addAll(statementCells(statement, identifier, variableBlocks));
			// Cells past the 19th of a transaction are dropped.
			for (int c = 0; c < cells.size() && c < 19; c++) trans[t][c + 1] = cells.get(c);
			// Only NORMAL transactions are drawn by weight; PRE and POST run once, OFFLINE not at all.
			String type = transaction.get("TRANS_TYPE").toLowerCase();
			// A NORMAL transaction without AVERAGE throws on the parseInt below.
			ptrans[t][0] = type.equals("normal") ? transaction.get("AVERAGE") : "0";
			ptrans[t][1] = type;
			// The sum of the NORMAL weights, handed to every agent with the table.
			average += Integer.parseInt(ptrans[t][0]);
		}
		for (int v = 1; v <= variableBlocks.size(); v++) {
			Block variable = variableBlocks.get(v - 1);
			String type = variable.get("VARIABLE_TYPE").toLowerCase();
			String property = variable.get("VARIABLE_PROP");
			variables[v][1] = variable.get("VARIABLE_NAME");
			variables[v][2] = type;
			// Lists keep their count in [5] and their items from [6]; a "low..high" property keeps
			// low in [3], high in [4] and "yyyy/MM/dd" in [5].
			if (type.startsWith("list")) {
				String[] items = property.split("\n");
				variables[v][5] = Integer.toString(items.length);
				for (int i = 0; i < items.length; i++) variables[v][6 + i] = items[i].trim();
			} else if (property.contains("..")) {
				variables[v][3] = property.substring(0, property.indexOf("..")).trim();
				variables[v][4] = property.substring(property.indexOf("..") + 2).trim();
				variables[v][5] = "yyyy/MM/dd";
			}
		}
		Latch latch = new Latch();
		latch.init();
		// A missing or non-numeric MAX_CONCURRENT_CONNECTIONS or SESSIONS throws before any agent
		// is made.
		latch.setMaxDepth(Integer.parseInt(agent.get("MAX_CONCURRENT_CONNECTIONS")));
		int sessions = Integer.parseInt(agent.get("SESSIONS"));
		agents = new Agent[sessions];
		agentThreads = new Thread[sessions];
		agentsKilled = false;
		long seed = System.currentTimeMillis();
		for (int i = 0; i < sessions; i++) {
			agents[i] = new Agent(i);
			agents[i].initialize();
			agents[i].setProperties(seed, driverClass(database), connectURL(database),
					agent.get("AGENT_USERNAME"), agent.get("AGENT_PASSWORD"), agent.values.getOrDefault("AGENT_LOGON_OPTION", "normal"),
					Integer.parseInt(agent.get("THINKTIME")), transactionBlocks.size(), average,
					Integer.parseInt(agent.get("RECONNECT_WAIT")), Integer.parseInt(agent.get("EXECUTION_COUNT")),
					agent.get("DELAY_START").equalsIgnoreCase("TRUE") ? 10000 : 1,
					Integer.parseInt(agent.get("ERROR_RETRY_COUNT")), Integer.parseInt(agent.get("ERROR_RETRY_WAIT")),
					Integer.parseInt(agent.get("ERROR_RECONNECT_COUNT")), Integer.parseInt(agent.get("ERROR_RECONNECT_WAIT")),
					agent.get("AUTO_COMMIT").equalsIgnoreCase("TRUE"),
					java.util.Arrays.asList("NONE", "READ_UNCOMMITTED", "READ_COMMITTED", "REPEATABLE_READ", "SERIALIZABLE").indexOf(agent.get("ISOLATION_LEVEL")),
					Integer.parseInt(agent.get("SHOW_RESULTSET_ROWS")), agent.get("SHOW_STMT_BEFORE_EXEC").equalsIgnoreCase("TRUE"),
					trans, ptrans, variableBlocks.size(), variables,
					out.output, logFile, out.tgServerID, out.executionMode, out.sysReturnStrOutput,
					false, execDir, "", verboseFormat);
			// The agents of a spooling terminal spool to its file from the start.
			if (spooling[id]) {
				agents[i].setSpoolFileStream(spoolFile[id]);
				agents[i].spoolOn();
			}
			// Status 0: the agent connects and then waits for "start".
			agents[i].setStatus(0);
			agentThreads[i] = new Thread(agents[i]);
			agentThreads[i].start();
		}
		out.println(MsgDestCon, MsgTypeInf, sessions + " agents are connecting to the target database.");
		runTriggers(id, "ON_AGENTS_CONNECTING", out);
	}

	/**
	 * The driver class: DRIVER_CLASS, or the one of the JDBC_DRIVER named.
	 */
	static String driverClass(Block database) {
		String driver = database.get("JDBC_DRIVER");
		// DRIVER_CLASS wins when set; with no JDBC_DRIVER, DRIVER_CLASS is returned even when
		// empty; any name but MySQL or PostgreSQL gets the Oracle class.
		if (database.get("DRIVER_CLASS").length() > 0 || driver.length() == 0) return database.get("DRIVER_CLASS");
		if (driver.equalsIgnoreCase("MySQL")) return "com.mysql.jdbc.Driver";
		if (driver.equalsIgnoreCase("PostgreSQL")) return "org.postgresql.Driver";
		return "oracle.jdbc.driver.OracleDriver";
	}

	/**
	 * The JDBC URL: JDBC_URL, or built from the host, port and database as the controller builds
	 * it.
	 */
	static String connectURL(Block database) {
		String driver = database.get("JDBC_DRIVER").toLowerCase();
		String hostPort = database.get("HOSTNAME") + ":" + database.get("PORT");
		if (database.get("JDBC_URL").length() > 0 || driver.length() == 0) return database.get("JDBC_URL");
		if (!driver.equals("oracle")) return "jdbc:" + driver + "://" + hostPort + "/" + database.get("DATABASE_NAME");
		// HOSTNAME h, PORT 1521 and SID_NAME S give "jdbc:oracle:thin:@h:1521:S".
		if (database.get("DRIVER_TYPE").equalsIgnoreCase("THIN")) return "jdbc:oracle:thin:@" + hostPort + ":" + database.get("SID_NAME");
		// Any other DRIVER_TYPE names a TNSNAMES entry: "OCI" gives "jdbc:oracle:oci:@" followed
		// by TNSNAMES.
		return "jdbc:oracle:" + database.get("DRIVER_TYPE").toLowerCase() + ":@" + database.get("TNSNAMES");
	}

	/**
	 * The cells Agent runs for one statement: the SQL with each variable reference (its
	 * VARIABLE_NAME, which starts with the identifier as the controller writes it) made a "?",
	 * its trailing ";" dropped, a SETINT=n (numbers, agent ids, integer lists) or SETSTR=n per
	 * reference, and EXECSTMT; a COMMIT or ROLLBACK stands alone.
	 */
	static ArrayList<String> statementCells(String statement, String identifier, ArrayList<Block> variableBlocks) {
		ArrayList<String> cells = new ArrayList<String>();
		ArrayList<String> binds = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		// The identifier is quoted so that characters such as "$" match literally; the reference
		// goes on over letters, digits and "_".
		Matcher reference = Pattern.compile(Pattern.quote(identifier) + "\\w+").matcher(statement.trim().replaceAll(";$", ""));
		while (reference.find()) {
			for (int v = 1; v <= variableBlocks.size(); v++) {
				// Names are compared exactly, with the identifier; a reference that names no
				// variable stays in the SQL as written.
				if (variableBlocks.get(v - 1).get("VARIABLE_NAME").equals(reference.group())) {
					String type = variableBlocks.get(v - 1).get("VARIABLE_TYPE").toUpperCase();
					// Binds follow the order of the references: "SELECT * FROM t WHERE id = :ID;"
					// with variable 2 ":ID" of type NUMBER gives "SELECT * FROM t WHERE id = ?",
					// "SETINT=2" and "EXECSTMT".
					binds.add((type.matches("NUMBER|AGENTID|LIST_INTEGER") ? "SETINT=" : "SETSTR=") + v);
					reference.appendReplacement(sql, "?");
				}
			}
		}
		reference.appendTail(sql);
		cells.add(sql.toString());
		// Case-insensitive, and "." also matches line ends, so a COMMIT spread over lines is still
		// caught.
		if (sql.toString().matches("(?is)(commit|rollback)\\b.*")) return cells;
		cells.addAll(binds);
		cells.add("EXECSTMT");
		return cells;
	}

	void driveAgents(int id, String word, Tgout out) {
		// Agents whose threads have all ended count as none, even right after "kill".
		if (!agentsRunning()) {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : No agents are connected.");
			return;
		}
		for (Agent agent : agents) {
			if (word.equals("start")) agent.setStatus(1);
			if (word.equals("stop")) agent.setStatus(0);
			if (word.equals("disconnect")) agent.setStatus(-1);
			if (word.equals("kill")) agent.kill();
			// Covers both "freeze" and "unfreeze".
			if (word.endsWith("freeze")) agent.freezeActivity(word.equals("freeze"));
		}
		// Any later drive word clears it, so the base target shows KILL only until the next one.
		agentsKilled = word.equals("kill");
		out.println(MsgDestCon, MsgTypeInf, "Agents have been told to " + word + ".");
		if (word.equals("disconnect")) runTriggers(id, "ON_AGENTS_DISCONNECTING", out);
	}

	/**
	 * "show status agent", "show throughput summary|details" and "initialize throughput".
	 */
	void showAgents(String line, Tgout out) {
		ArrayList<Block> transactionBlocks = blocks("TRANSACTION");
		// Any "initialize status" or "initialize throughput" line resets the statistics.
		if (line.startsWith("initialize")) {
			for (Agent agent : agents) agent.resetThroughput();
			out.println(MsgDestCon, MsgTypeInf, "Throughput statistics have been initialized.");
			return;
		}
		if (line.contains("status")) {
			for (int i = 0; i < agents.length; i++) {
				out.println(MsgDestCon, MsgTypeInf, "Agent-" + i + " " + stateWords[agents[i].getStatus() + 2] + " status:" + agents[i].getAGStatCurrent()
						+ " transaction:" + agents[i].getAGexecTransaction() + " retries:" + agents[i].getAGcountErrorRetry()
						+ " reconnects:" + agents[i].getAGCountErrorReconnect());
			}
			out.println(MsgDestCon, MsgTypeInf, agents.length + " agents. " + agentState);
			return;
		}
		boolean details = line.contains("details");
		out.println(MsgDestCon, MsgTypeInf, String.format("%-8s %-20s %10s %10s %10s %10s", "AGENT", "TRANSACTION", "COUNT", "MIN(ms)", "MAX(ms)", "AVG(ms)"));
		for (int t = 1; t <= transactionBlocks.size(); t++) {
			long min = Long.MAX_VALUE, max = 0, total = 0, count = 0;
			for (int i = 0; i < agents.length; i++) {
				// Item 4 is used as the run count, 1 as the minimum, 2 as the maximum and 3 as the
				// total time.
				long agentCount = agents[i].getThroughput(t, 4);
				if (details && agentCount > 0) {
					out.println(MsgDestCon, MsgTypeInf, String.format("%-8s %-20s %10d %10d %10d %10d", "Agent-" + i, transactionBlocks.get(t - 1).get("TRANS_NAME"),
							agentCount, agents[i].getThroughput(t, 1), agents[i].getThroughput(t, 2), agents[i].getThroughput(t, 3) / agentCount));
				}
				// Agents that never ran t take no part in MIN, MAX or AVG.
				if (agentCount == 0) continue;
				min = Math.min(min, agents[i].getThroughput(t, 1));
				max = Math.max(max, agents[i].getThroughput(t, 2));
				total += agents[i].getThroughput(t, 3);
				count += agentCount;
			}
			out.println(MsgDestCon, MsgTypeInf, String.format("%-8s %-20s %10d %10d %10d %10d", "ALL", transactionBlocks.get(t - 1).get("TRANS_NAME"),
					count, count == 0 ? 0 : min, max, count == 0 ? 0 : total / count));
		}
	}

	/**
	 * "verbose agent N on", "verbose agent off", "verbose N", "normal" and "verbose format B":
	 * the agents' verbose output goes to the terminal that asked for it.
	 */
	void verbose(int id, String[] words, Tgout out) {
		// "verbose agent 3 on" and "verbose 3" both leave "3" first; the "on" is not checked.
		String[] rest = java.util.Arrays.copyOfRange(words, 1, words.length);
		if (rest.length > 0 && rest[0].equalsIgnoreCase("agent")) rest = java.util.Arrays.copyOfRange(rest, 1, rest.length);
		if (rest.length > 1 && rest[0].equalsIgnoreCase("format")) {
			verboseFormat = toolkit.transString2BitSet(rest[1] + "00000", 4);
			for (Agent agent : agents) agent.setAGStatVerboseFormat(verboseFormat);
			command(out, ":VBFM", toolkit.transBitSet2String(verboseFormat, 4));
			out.println(MsgDestCon, MsgTypeInf, "Verbose format is " + toolkit.transBitSet2String(verboseFormat, 4) + ".");
		} else if (words[0].equalsIgnoreCase("normal") || (rest.length > 0 && rest[0].equalsIgnoreCase("off"))) {
			// "off" silences every agent, not only one.
			for (Agent agent : agents) agent.setAGStatVerbose(0);
			command(out, ":VBDI", "-1");
			command(out, ":VBDA", "0");
			out.println(MsgDestCon, MsgTypeInf, "Verbose mode is off.");
		} else {
			// A missing, non-numeric or out-of-range agent number throws, and execute() reports
			// it.
			int agentID = Integer.parseInt(rest[0]);
			// That agent's verbose lines go to the terminal that asked.
			agents[agentID].setOutputStream(out.output);
			agents[agentID].setAGStatVerbose(1);
			command(out, ":VBEI", Integer.toString(agentID));
			command(out, ":VBEN", "0");
			out.println(MsgDestCon, MsgTypeInf, "Agent-" + agentID + " is verbose.");
		}
	}

	/**
	 * "monitor [details] N" shows the agents each second for N seconds; "monitor off" ends it.
	 */
	void monitor(int id, String[] words, Tgout out) {
		if (words.length > 1 && words[1].equalsIgnoreCase("off")) {
			monitorUntil[id] = System.currentTimeMillis();
			return;
		}
		// "monitor details 10" shows each agent, "monitor 10" only the totals; the last word is
		// always the seconds, so "monitor" alone throws.
		monitorDetails[id] = words.length > 2 && words[1].equalsIgnoreCase("details");
		monitorUntil[id] = System.currentTimeMillis() + 1000L * Long.parseLong(words[words.length - 1]);
		command(out, ":MNTS", "Monitoring has started.");
		out.println(MsgDestCon, MsgTypeInf, "Monitoring has started.");
		runTriggers(id, "ON_MONITOR_STARTING", out);
	}

	/**
	 * Starts a Labor job for terminal id, its 15 settings in Labor.setProperties' order; the
	 * terminal stays locked until the job ends. Returns the job's slot, or -1 when all are busy.
	 */
	int startJob(int id, Tgout out, boolean announce, String... job) {
		// The 15 strings go by position; fewer than 15 throw.
		int slot = laborManager.setProperties(job[0], job[1], job[2], job[3], job[4], job[5], job[6], job[7], job[8], job[9],
				job[10], job[11], job[12], job[13], job[14], out.output, logFile, out.executionMode, out.sysReturnStrOutput, 0, id);
		if (slot < 0) {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : Every job slot is busy.");
			return -1;
		}
		QueueColumns columns = new QueueColumns();
		// The console has no column lists of its own, so a fresh QueueColumns gives the defaults.
		laborManager.setColumnsList(slot, id == 0 ? columns.getColumnNameList() : terminalServer.getColumnNameList(id),
				id == 0 ? columns.getColumnLengthList() : terminalServer.getColumnLengthList(id));
		if (spooling[id]) {
			laborManager.setSpoolFileStream(slot, spoolFile[id]);
			laborManager.spoolOn(slot);
		} else {
			laborManager.spoolOff(slot);
		}
		// The console is never locked.
		if (id > 0) {
			terminalServer.lockTerminal(id);
			jobStarted = true;
		}
		// Only announced jobs (runJob) send :TGJS and get :TGJE when they end; SQL lines and
		// checks do not.
		if (announce) {
			command(out, ":TGJS", "0");
			jobTerminal[slot] = id;
		}
		// Started last, once its columns and spooling are set.
		laborManager.startLabor(slot);
		return slot;
	}

	/**
	 * A JOB of the configuration: a command line, or a script (its _CONTENT written as the file
	 * its EXECFILE names, "$" standing for the job folder).
	 */
	void runJob(int id, Block job, Tgout out) throws Exception {
		String type = job.get("JOB_TYPE").toUpperCase();
		String execFile = job.get("EXECFILE");
		if (!type.equals("COMMAND")) {
			// "$run.sh" becomes the job folder plus "run.sh"; a COMMAND job writes no file and
			// EXECFILE is its command line.
			execFile = execFile.startsWith("$") ? jobDir + execFile.substring(1) : execFile;
			new File(jobDir).mkdirs();
			// Overwrites any file already there, ending it with a newline, in UTF-8.
			java.nio.file.Files.writeString(new File(execFile).toPath(), job.get("_CONTENT") + "\n");
		}
		Block database = block("DATABASE");
		// A job's own DRIVER_CLASS and JDBC_URL override the DATABASE block's.
		startJob(id, out, true, job.get("JOB_NAME"), "", job.get("TRIGGER"), execFile, type, job.get("HOSTNAME"), job.get("PORT"),
				job.get("JOB_USERNAME"), job.get("JOB_PASSWORD"), job.get("DRIVER_TYPE"), job.get("SID_NAME"), job.get("TNSNAMES"),
				job.get("DRIVER_CLASS").length() > 0 ? job.get("DRIVER_CLASS") : driverClass(database),
				job.get("JDBC_URL").length() > 0 ? job.get("JDBC_URL") : connectURL(database),
				job.values.getOrDefault("JOB_LOGON_OPTION", "normal"));
	}

	/**
	 * While auto-execution is on, the jobs whose TRIGGER names the event.
	 */
	void runTriggers(int id, String event, Tgout out) {
		for (Block job : blocks("JOB")) {
			try {
				// TRIGGER is matched by containment in any case, so one job may name several
				// events; a failing job does not stop the others.
				if (autoexec && job.get("TRIGGER").toUpperCase().contains(event)) runJob(id, job, out);
			} catch (Exception e) {
				out.println(MsgDestCon, MsgTypeErr, "ERROR : Job [" + job.get("JOB_NAME") + "] failed. (" + e + ")");
			}
		}
	}

	/**
	 * "check driver [MySQL|PostgreSQL|ORACLE]", "check config agent|operator" and "check
	 * isolation", as Labor's check jobs.
	 */
	void check(int id, String[] words, Tgout out) {
		Block database = block("DATABASE");
		// "check config operator" uses the SYSTEM block's OPERATOR_ keys; any other third word
		// uses the AGENT block's AGENT_ keys.
		Block user = words.length > 2 && words[2].equalsIgnoreCase("operator") ? block("SYSTEM") : block("AGENT");
		String prefix = user.name.equals("SYSTEM") ? "OPERATOR_" : "AGENT_";
		String what = words.length > 1 ? words[1].toLowerCase() : "";
		if (what.equals("driver")) {
			Block named = new Block("DATABASE");
			// "check driver mysql" matches in any case; "check driver" alone uses the DATABASE
			// block.
			named.values.put("JDBC_DRIVER", words.length > 2 ? words[2] : "");
			startJob(id, out, false, "CHECK_DRIVER", "", "", "", "CHECK_DRIVER", "", "", "", "", "", "", "",
					driverClass(words.length > 2 ? named : database), "", "normal");
		} else if (what.equals("config") || what.equals("isolation")) {
			startJob(id, out, false, "CHECK_" + what.toUpperCase(), "", "", "", "CHECK_" + what.toUpperCase(), "", "",
					user.get(prefix + "USERNAME"), user.get(prefix + "PASSWORD"), "", "", "", driverClass(database),
					connectURL(database), user.values.getOrDefault(prefix + "LOGON_OPTION", "normal"));
		} else {
			out.println(MsgDestCon, MsgTypeErr, "ERROR : Unknown command \"check " + what + "\".");
		}
	}

	/**
	 * "spool FILE" spools to FILE, "spool on" to the file given before (tg.spool at first),
	 * "spool off" stops: the terminal's own output, its jobs and its agents.
	 */
	void spool(int id, String argument, Tgout out) {
		boolean on = !argument.equalsIgnoreCase("off");
		if (on) {
			// "spool on" keeps an earlier file, tg.spool in the working directory at first; "spool
			// FILE" replaces it.
			if (!argument.equalsIgnoreCase("on") || spoolFile[id] == null) {
				spoolFile[id] = argument.equalsIgnoreCase("on") ? execDir + "tg.spool" : argument;
			}
			// Tgout.spoolOff closes the file, so each "spool on" opens it again.
			out.setSpoolfileStream(spoolFile[id]);
			if (id > 0) terminalServer.setSpoolFileStream(id, spoolFile[id]);
			for (Agent agent : agents) agent.setSpoolFileStream(spoolFile[id]);
		}
		// Later agents and jobs of this terminal read this flag to spool from their start.
		spooling[id] = on;
		if (on) out.spoolOn(); else out.spoolOff();
		if (id > 0 && on) terminalServer.spoolOn(id);
		if (id > 0 && !on) terminalServer.spoolOff(id);
		for (Agent agent : agents) {
			if (on) agent.spoolOn(); else agent.spoolOff();
		}
		command(out, on ? ":SPON" : ":SPOF", "0");
		out.println(MsgDestCon, MsgTypeInf, on ? "Spooling to " + spoolFile[id] + "." : "Spooling is off.");
	}

	/**
	 * Closes every session and the listener, and removes the lock file.
	 */
	void shutdown() {
		terminalServer.terminate();
		// Agents are told to disconnect but not waited for; the exit in main ends them.
		for (Agent agent : agents) agent.setStatus(-1);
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
