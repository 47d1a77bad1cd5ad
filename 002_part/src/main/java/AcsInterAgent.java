/**
 * Keeps a pool of InterAgent workers in static arrays shared by all instances, indexed by agent ID
 * from 1 to MaxInterAgents, with slot 0 left null. Each per-agent call is forwarded to the agent
 * in that slot. initialize must run first: it creates the log writer and builds every agent with a
 * matching, unstarted Thread. setProperties stores the log file, which connect hands to the agent
 * before starting a new thread on it. disconnect only clears the agent's alive flag, and the
 * status, monitor and statistics getters return what that agent's thread has recorded.
 */
class AcsInterAgent {

  //=====   変数定義(Variable Definition)  =======
  //---------------------------------------------

  static int MaxInterAgents = 8;
  /**
   * Sized one larger so IDs 1 to 8 index directly; an ID of 0 reaches a null slot, and an ID above
   * 8 throws ArrayIndexOutOfBoundsException.
   */
  static Thread[] threadBuffers = new Thread[MaxInterAgents + 1];
  static InterAgent[] interAgents = new InterAgent[MaxInterAgents + 1];

  Tgout tgout;
  LogTime logTime;

  String logFile = "";

//====  public メソッド(Public Method)  ====
//-----------------------------------------
  public void initialize() {

    tgout = new Tgout();
    tgout.initialize();
    logTime = new LogTime();

    // container の生成
    for (int i=1; i <= MaxInterAgents; i++) {
      interAgents[i] = new InterAgent(i);
      // Never started here, so showTGThreadStatus reports false until connect replaces it with a
      // started thread.
      threadBuffers[i] = new Thread(interAgents[i]);
      interAgents[i].initialize();
    }

  }

  public void setProperties(String logName) {
    logFile = logName;
    tgout.setLogfileStream(logFile);

  }

  public int connect(
      int agentID,
      String tgAddress, String tgPort,
      String mySysReturnStrInput, String mySysReturnStrOutput,
      String myEncode, String otherEncode,
      int tpsIntervalCycle) {

    // new agent started
    interAgents[agentID].setProperties(
        tgAddress, tgPort,
        mySysReturnStrInput, mySysReturnStrOutput,
        myEncode, otherEncode, logFile,
        tpsIntervalCycle);
    // A fresh Thread is needed on every connect because a Thread object can be started only once.
    threadBuffers[agentID] = new Thread(interAgents[agentID]);
    threadBuffers[agentID].start();

    // Always 0; whether the connection succeeded is reported later through showTGStatus.
    return 0;
  }
  public int disconnect (int agentID) {
    interAgents[agentID].disconnect();
    return 0;
  }

  public int sendMessage(int agentID, String string) {
    return interAgents[agentID].sendMessage(string);
  }

  public boolean showTGThreadStatus(int agentID) {
    return (threadBuffers[agentID].isAlive());
  }

  public int showTGStatus(int agentID) {
    return interAgents[agentID].checkTGStatus();
  }

  public int showAgentStatus(int agentID) {
    return interAgents[agentID].showAgentStatus();
  }

  public int getAGStatConnected(int agentID) {
    return (interAgents[agentID].getAGStatConnected());
  }

  public int getAGStatDisconnected(int agentID) {
    return (interAgents[agentID].getAGStatDisconnected());
  }

  public int getAGStatTerminated(int agentID) {
    return (interAgents[agentID].getAGStatTerminated());
  }

  public int getAGStatError(int agentID) {
    return (interAgents[agentID].getAGStatError());
  }

  public int getAGStatTPS(int agentID) {
    return (interAgents[agentID].getAGStatTPS());
  }

  public boolean getMonitorUpdated(int agentID) {
    return interAgents[agentID].getMonitorUpdated();
  }

  public void resetMonitorUpdated (int agentID) {
    interAgents[agentID].resetMonitorUpdated();
  }

  public void resetThroughputStrings (int agentID) {
    interAgents[agentID].resetThroughputStrings();
  }

  public String getThroughputStrings(int agentID) {
    return interAgents[agentID].getThroughputStrings();
  }

  public boolean checkThroughputUpdated(int agentID) {
    return interAgents[agentID].checkThroughputUpdated();
  }

  public void resetAgentStatusStrings (int agentID) {
    interAgents[agentID].resetAgentStatusStrings();
  }

  public String getAgentStatusStrings(int agentID) {
    return interAgents[agentID].getAgentStatusStrings();
  }

  public boolean checkAgentStatusUpdated(int agentID) {
    return interAgents[agentID].checkAgentStatusUpdated();
  }

}
