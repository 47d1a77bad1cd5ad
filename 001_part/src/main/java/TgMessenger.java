/**
 * Reads a TgTalker on its own thread and keeps what came until getMessage() takes it. It polls
 * quietly while the talker has no connection, and follows the talker's connection when it is
 * replaced.
 */
class TgMessenger implements Runnable {
	TgTalker tgTalker;
	String logFile;
	int sleepTime = 5;
	/**
	 * A StringBuffer, because run() appends on its own thread while callers read and empty it.
	 */
	StringBuffer messageBuffer = new StringBuffer();
	/**
	 * Volatile, so the loop sees a terminateMessenger() made on another thread.
	 */
	volatile boolean messengerAlive = true;

	public void initialize() {
		messengerAlive = true;
		messageBuffer.setLength(0);
	}

	public void setProperty(TgTalker talker, String logName, int sleepTimeMillis) {
		tgTalker = talker;
		logFile = logName;
		sleepTime = sleepTimeMillis;
	}

	public void run() {
		while (messengerAlive) {
			String received = tgTalker.receiveMessage();
			if (received.length() > 0) {
				messageBuffer.append(received);
			}
			try {
				// Five milliseconds unless setProperty gave another pause.
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	public boolean checkMessage() {
		return messageBuffer.length() > 0;
	}

	/**
	 * Returns all that was read so far and empties the buffer; it may end inside a message.
	 */
	public String getMessage() {
		// Holding the buffer's own lock keeps an append from landing between toString and
		// setLength, where it would be lost.
		synchronized (messageBuffer) {
			String message = messageBuffer.toString();
			messageBuffer.setLength(0);
			return message;
		}
	}

	public int getMessageBufferLength() {
		return messageBuffer.length();
	}

	public void terminateMessenger() {
		messengerAlive = false;
	}
}
