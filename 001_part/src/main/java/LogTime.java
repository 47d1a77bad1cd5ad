import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Time stamps for the log files and the agents' messages. Each user keeps its own instance; no
 * text returned here ends in a line separator.
 */
class LogTime {
	/**
	 * Shared by every instance: a DateTimeFormatter is immutable and can be used from any thread.
	 */
	static DateTimeFormatter formatFull = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss.SSS");
	static DateTimeFormatter formatTGC = DateTimeFormatter.ofPattern("MM/dd HH:mm:ss");

	/**
	 * One log line such as "Sat Dec 12 17:01:49 JST 2026": the time zone stands as a token of its
	 * own, which the controller reads to choose its language.
	 */
	public String GetTime() {
		return new Date().toString();
	}

	/**
	 * The prefix of the agents' verbose lines, to the millisecond.
	 */
	public String GetFormattedTime() {
		return LocalDateTime.now().format(formatFull);
	}

	public long GetTimeInMillis() {
		// Milliseconds since the epoch, meant for differences between two calls.
		return System.currentTimeMillis();
	}

	/**
	 * The "Time" column of the controller's event monitor: month, day, hour, minute and second.
	 */
	public String GetTimeMMDDHHMISS_TGC() {
		// No year, unlike GetFormattedTime().
		return LocalDateTime.now().format(formatTGC);
	}
}
