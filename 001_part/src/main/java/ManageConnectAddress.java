import java.util.ArrayList;

/**
 * The history of the TG servers the controller connected to, kept in tgc.init by the controller.
 * Entries stay in the order they were first set, so a history loaded from the file is saved back
 * the same; entry 0 is the default connection target. While the history is empty, entry 0 gives
 * the controller's default address and port.
 */
class ManageConnectAddress {
	ArrayList<String[]> history = new ArrayList<String[]>();

	public void init() {
		// Once the history is empty, entry 0 falls back to the default address and port again.
		history.clear();
	}

	/**
	 * An address and port already in the history are not added again.
	 */
	public void set(String address, String port) {
		for (String[] entry : history) {
			if (entry[0].equals(address) && entry[1].equals(port)) return;
		}
		history.add(new String[] {address, port});
	}

	public int getCount() {
		return history.size();
	}

	public String getAddress(int index) {
		// The index is ignored while the history is empty; otherwise one outside 0..getCount()-1
		// throws IndexOutOfBoundsException.
		return history.isEmpty() ? tgc.connectAddress : history.get(index)[0];
	}

	public String getPort(int index) {
		return history.isEmpty() ? Integer.toString(tgc.connectPort) : history.get(index)[1];
	}
}
