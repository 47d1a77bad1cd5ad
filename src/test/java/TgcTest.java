/*
 * Drives the SWT controller tgc from tests. It runs tgc.main on a daemon thread in the working
 * directory, with an init file that turns off the local server autostart and the wizard. It waits
 * for the shell and then calls private methods by reflection on the display thread. All tests
 * share tgc's static state, so each one reloads sample.tgp first. The tests cover a configuration
 * round trip, parsing by TgControlServer, a live server session and the configure trees. The class
 * ends by setting the exit flag and waiting for the GUI thread to finish.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The controller started by its own main() in the working directory target/work, under the
 * display that .ci/run gives it (Xvfb).
 */
class TgcTest {
	static tgc controller;
	static Thread gui;
	/**
	 * The default of two levels up goes from the working directory target/work to the project
	 * root.
	 */
	static Path root = Paths.get(System.getProperty("basedir", "../..")).toAbsolutePath();

	@BeforeAll
	static void startController() throws Exception {
		Path work = Paths.get("").toAbsolutePath();
		// The link lets a relative imgs path from the working directory reach the project's imgs
		// folder.
		if (!Files.exists(work.resolve("imgs"))) Files.createSymbolicLink(work.resolve("imgs"), root.resolve("imgs"));
		Files.writeString(work.resolve("tgc.init"),
				"AUTOSTART_LOCAL_TG_SERVER = FALSE\nAUTOMATIC_OPEN_TG_WIZARD = FALSE\n");
		gui = new Thread(() -> {
			try {
				tgc.main(new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// As a daemon, a GUI thread that never exits cannot keep the JVM alive.
		gui.setDaemon(true);
		gui.start();
		// Waits up to 30 seconds (300 × 100 ms). The display must exist before onGui can use it,
		// and visibility is read on the UI thread because SWT widgets may only be touched there.
		for (int i = 0; i < 300 && (tgc.display == null || !onGui(() -> tgc.shell != null && tgc.shell.isVisible())); i++) {
			Thread.sleep(100);
		}
		// All of tgc's state is static, so an instance made without its constructor (which runs
		// the event loop) serves to call its methods.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		// allocateInstance makes the object without running any constructor, and reflection avoids
		// a compile-time reference to sun.misc.Unsafe.
		controller = (tgc) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, tgc.class);
	}

	/**
	 * syncExec blocks until the callable has run on the UI thread. The AtomicReference carries
	 * back its value or the exception it threw, which is rethrown wrapped in a RuntimeException. A
	 * callable that returns an Exception as its value is thrown the same way.
	 */
	static <T> T onGui(Callable<T> call) {
		AtomicReference<Object> result = new AtomicReference<Object>();
		tgc.display.syncExec(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				result.set(e);
			}
		});
		if (result.get() instanceof Exception) throw new RuntimeException((Exception) result.get());
		@SuppressWarnings("unchecked") T value = (T) result.get();
		return value;
	}

	/**
	 * Takes the first declared method with a matching name and argument count, private ones
	 * included. Boxed int arguments are unboxed by invoke, and a failure inside the method comes
	 * back wrapped by onGui.
	 */
	static Object call(String name, Object... args) throws Exception {
		for (Method method : tgc.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return onGui(() -> method.invoke(controller, args));
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	void configurationIsSavedAndReadBackTheSame() throws Exception {
		call("W_LoadConfig", root.resolve("sample.tgp").toString());
		String saved = (String) call("makeConfigText", 0);
		// Both sides are trimmed, so trailing newlines do not count.
		assertEquals(Files.readString(root.resolve("sample.tgp")).trim(), saved.trim());

		// A job's driver type and SID name, written as DRIVER_TYPE and SID_NAME, come back too.
		String edited = saved.replace("DRIVER_TYPE          = THIN", "DRIVER_TYPE          = OCI")
				.replace("SID_NAME             = ", "SID_NAME             = orcl");
		Path file = Files.createTempFile("tg", ".tgp");
		Files.writeString(file, edited);
		call("W_LoadConfig", file.toString());
		assertEquals(edited, call("makeConfigText", 0));
		// Loading a file also records it as the current configuration file.
		assertEquals(file.toString(), tgc.currentConfigFile);
	}

	@Test
	void configurationSentToTheServerIsParsed() throws Exception {
		call("W_LoadConfig", root.resolve("sample.tgp").toString());
		java.util.ArrayList<TgControlServer.Block> blocks = TgControlServer.parseConfiguration((String) call("makeConfigText", 1));
		StringBuilder names = new StringBuilder();
		for (TgControlServer.Block block : blocks) names.append(block.name).append(' ');
		// With this order, index 0 is SYSTEM, 2 AGENT, 3 to 5 the three VARIABLE blocks, 7 the
		// second TRANSACTION and 9 the JOB.
		assertEquals("SYSTEM DATABASE AGENT VARIABLE VARIABLE VARIABLE TRANSACTION TRANSACTION TRANSACTION JOB ", names.toString());
		// A value given on several lines is kept joined by newlines.
		assertEquals("red\ngreen\nblue", blocks.get(5).get("VARIABLE_PROP"));
		// The statement keeps its $ names; statementCells below turns them into ? placeholders
		// with SETINT or SETSTR bindings numbered 1 to 3 in order, using the three VARIABLE
		// blocks.
		assertEquals("[insert into tg_items values ($item_id, $item_name, $color);]", blocks.get(7).statements.toString());
		// The server binds each variable as the controller names it.
		assertEquals("[insert into tg_items values (?, ?, ?), SETINT=1, SETSTR=2, SETSTR=3, EXECSTMT]", TgControlServer.statementCells(
				blocks.get(7).statements.get(0), blocks.get(0).get("VARIABLE_IDENTIFIER"), new java.util.ArrayList<>(blocks.subList(3, 6))).toString());
		assertEquals("select count(*) from tg_items;", blocks.get(9).get("_CONTENT"));
		assertEquals("4", blocks.get(2).get("SESSIONS"));
	}

	/**
	 * Checks the condition on the UI thread up to 100 times, 100 ms apart (10 seconds). The final
	 * assert checks once more, so a timeout fails the test.
	 */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !onGui(condition); i++) Thread.sleep(100);
		assertTrue(onGui(condition));
	}

	@Test
	void controllerDrivesARunningServer() throws Exception {
		TgControlServer server = new TgControlServer();
		server.listenAddress = "127.0.0.1";
		server.listenPort = TgControlServerTest.freePort();
		server.serverForTgc = true;
		assertEquals(0, server.initialize());
		Thread serverThread = new Thread(server);
		serverThread.start();
		try {
			// What the controller does on the local server's start message.
			Object writer = Class.forName("tgc$messageWriter").getDeclaredConstructor(tgc.class).newInstance(controller);
			Method started = writer.getClass().getMethod("executeTGServerCommand", String.class, String.class);
			// The address and port are set on the UI thread first, so handling the start message
			// connects to this test's server.
			onGui(() -> {
				tgc.connectAddress = "127.0.0.1";
				tgc.connectPort = server.listenPort;
				return started.invoke(writer, ":TGSS", "0");
			});
			waitUntil(() -> tgc.TGConnectionStatus);
			call("W_LoadConfig", root.resolve("sample.tgp").toString());
			call("W_SynchronizeConfigTG");
			waitUntil(() -> server.block("AGENT").get("SESSIONS").equals("4"));
			// The target database is shown as the reloaded configuration names it.
			waitUntil(() -> tgc.leftWindow.getItem(2).getText(2).equals("PostgreSQL")
					&& tgc.leftWindow.getItem(3).getText(2).equals("jdbc:postgresql://127.0.0.1:5432/tg"));
			// The monitor lines fill the status table.
			waitUntil(() -> tgc.leftWindow.getItem(4).getText(2).equals("TERMINATED") && tgc.leftWindow.getItem(5).getText(2).equals("0/0"));
			call("W_StatusAgents");
			// The console shows the command, then the controller's line ending, then the server's
			// reply.
			waitUntil(() -> tgc.mntrConsole.getText().contains("show status agent" + tgc.sysReturnStr + "0 agents."));
			// Sending exit ends the session, and the wait below expects the connection flag to
			// fall.
			onGui(() -> tgc.tgTalker.sendMessage("exit"));
			waitUntil(() -> !tgc.TGConnectionStatus);
		} finally {
			// Runs even when an assertion fails; clearing serverAlive stops the server loop, with
			// a join of up to 5 seconds.
			server.serverAlive = false;
			serverThread.join(5000);
		}
	}

	/**
	 * Depth first: each item's text, then its children's, each followed by a space.
	 */
	static void collect(org.eclipse.swt.widgets.TreeItem[] items, StringBuilder names) {
		for (org.eclipse.swt.widgets.TreeItem item : items) {
			names.append(item.getText()).append(' ');
			collect(item.getItems(), names);
		}
	}

	@Test
	void configureAgentsShowsTheLoadedConfiguration() throws Exception {
		call("W_LoadConfig", root.resolve("sample.tgp").toString());
		call("W_ConfigureTG", 0);
		String names = onGui(() -> {
			StringBuilder all = new StringBuilder();
			collect(tgc.valsValTree.getItems(), all);
			collect(tgc.transTransTree.getItems(), all);
			collect(tgc.jobsJobTree.getItems(), all);
			// The trees' window is disposed in the same UI call, so it does not stay open for
			// later tests.
			tgc.valsValTree.getShell().dispose();
			return all.toString();
		});
		for (String name : new String[] {"$item_id", "$item_name", "$color", "create_table", "insert_item", "select_item", "count_items"}) {
			// The collected names serve as the failure message, so a miss shows everything that
			// was found.
			assertTrue(names.contains(name), names);
		}
	}

	@AfterAll
	static void exitController() throws Exception {
		// What File > Exit's YES sets while no server is connected; the controller's timer then
		// closes the window.
		tgc.terminatingTG = true;
		// The controller's timer must close the window and end main within 10 seconds, or the
		// check below fails.
		gui.join(10000);
		assertFalse(gui.isAlive());
	}
}
