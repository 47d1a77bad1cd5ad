import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A messenger whose text comes from the command lines it runs on its own thread: the local TG
 * server, the browser and the editor. A command of wait type "stream" passes all that the program
 * writes to getMessage(), as it comes; a "process" command only runs. Unless no-wait was set,
 * checkBusy() is true until a "process" command has ended. A new command starts at once, even
 * while others still run, and the programs it started go on after terminateMessenger().
 */
class CommandMessenger extends TgMessenger {
	String sysReturnStr;
	boolean debugMode = false;
	boolean noWait = false;
	String waitType = "process";
	LinkedList<Object[]> commandQueue = new LinkedList<Object[]>();
	ArrayList<InputStreamReader> streams = new ArrayList<InputStreamReader>();
	ArrayList<Process> waitedProcesses = new ArrayList<Process>();

	public void initialize(String returnStr) {
		sysReturnStr = returnStr;
		initialize();
	}

	public void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public void setNoWait(boolean flag) {
		noWait = flag;
	}

	public void setWaitType(String type) {
		waitType = type;
	}

	/**
	 * Hands the command to the messenger's thread with the wait settings given before it.
	 */
	public synchronized void setCommandLine(String[] commandLine) {
		// The wait type and no-wait flag are copied into the entry now, so a later setWaitType or
		// setNoWait leaves a command already queued as it was.
		commandQueue.add(new Object[] {commandLine, waitType, noWait});
	}

	public synchronized boolean checkBusy() {
		// A process that has ended is dropped only when this runs, so checkBusy() itself is what
		// notices that a "process" command has finished.
		waitedProcesses.removeIf(process -> !process.isAlive());
		return !commandQueue.isEmpty() || !waitedProcesses.isEmpty();
	}

	public void run() {
		char[] readBuffer = new char[4096];
		while (messengerAlive) {
			Object[] command;
			synchronized (this) {
				// The entry is only peeked here and polled after the process starts, so
				// checkBusy() stays true while a command is between the queue and waitedProcesses.
				command = commandQueue.peek();
			}
			if (command != null) {
				startCommand((String[]) command[0], (String) command[1], (Boolean) command[2]);
				synchronized (this) {
					commandQueue.poll();
				}
			}
			// Loops over a copy because a reader that fails is removed from streams inside the
			// loop.
			for (InputStreamReader stream : new ArrayList<InputStreamReader>(streams)) {
				try {
					// ready() keeps read() from blocking, so one quiet program does not hold up
					// the queue or the other streams.
					while (stream.ready()) {
						int length = stream.read(readBuffer);
						if (length < 0) break;
						messageBuffer.append(readBuffer, 0, length);
					}
				} catch (Exception e) {
					streams.remove(stream);
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	void startCommand(String[] commandLine, String type, boolean noWaitCommand) {
		if (debugMode) System.out.println("CommandMessenger: " + String.join(" ", commandLine));
		try {
			ProcessBuilder builder = new ProcessBuilder(commandLine);
			// Error output is merged, so a "stream" command's errors reach getMessage() too.
			builder.redirectErrorStream(true);
			if (!type.equals("stream")) {
				// Nothing reads a "process" command's output, and discarding it keeps the program
				// from stalling on a full pipe.
				builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
			}
			Process process = builder.start();
			if (type.equals("stream")) {
				streams.add(new InputStreamReader(process.getInputStream()));
			} else if (!noWaitCommand) {
				synchronized (this) {
					waitedProcesses.add(process);
				}
			}
		} catch (Exception e) {
			// A start failure reaches the reader of getMessage() like program output, ended with
			// the line end given to initialize().
			messageBuffer.append("ERROR : Failed to run " + commandLine[0] + " (" + e.getMessage() + ")" + sysReturnStr);
		}
	}
}
