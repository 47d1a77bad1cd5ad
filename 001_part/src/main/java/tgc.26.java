import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public
class tgc {

  static Shell shell;

  static
  String[] JDBCDrivers;

  static
  String[] JDBCDrvName;

  static
  CTabFolder tabFolder1;

  static
  int configTGCurrentTabIndex =0;
  static
  int configTGSCurrentTabIndex =0;

  /**
   * Row of the server being configured in paramSystem, paramDatabase and tmpParamVariables.
   */
  static
  int TgServerIndex=1;
  static
  String[][] paramSystem;
  static
  String[][] paramDatabase;

  static
  String[][][] tmpParamVariables;
  static
  Font ftf;

  /**
   * Enabled states for the agent widgets. The createTabConfDB methods compute them before applying
   * them.
   */
  static boolean flagDriverType = true;
  static boolean flagAgentsTNSNames = true;
  static boolean flagAgentsHostName = true;
  static boolean flagAgentsPortNum = true;
  static boolean flagAgentsSIDName = true;
  static boolean flagAgentsConURL = true;
//===== SystemVariables

  static Text   sysvariableIdentifier;

//==== AgentsTab 

  static Label  lbJDBCdriver;
  static Text   txJDBCDriver;
  static Label  lbAgentsDrvType;
  static Label  label2;
  static Label  label3;
  static Label  label4;
  static Label  lbAgentsTNSNames;
  static Combo  agentsDriverClass;
  static Label  lbNoUseJDBCDrvSet;
  static Label  lbNoUseDBLocation;
  static int EditValIndex = 0;

  static  Combo  agentsDrvType;
  static  Text   agentsTNSNames;
  static  Text   agentsHostName;
  static  Text   agentsPortNum;
  static  Text   agentsSIDName;
  static  Text   agentsSessions;
  static  Button  agentsEditConURL;
  static  Text   agentsConURL;

  static  Text   valsValName;
  static  Combo  valsValType;
  static  Text   valsValMin;
  static  Text   valsValMax;
  static  Text   valsValList;

  /**
   * Column indexes into the per-server rows. PointSysVariableIdentifier and PointDriverClass are
   * both 10 but index different tables (paramSystem and paramDatabase).
   */
  static int PointSysVariableIdentifier=10;
  static int PointDriverClass=10;

  static int PointDriverType=11;
  static int PointTNSNames=17;
  static int PointHostName=12;
  static int PointPortNumber=13;
  static int PointSIDName=14;
  static int PointEditConnectURL=30;
  static int PointConnectURL=31;

  static int PointVariableName=1;   
  static int PointVariableType=2;
  static int PointVariableMin=3;
  static int PointVariableMax=4;
  static int PointVariableList=5;

/**
 * Copies the agent host name into every job row whose UseAgParam is "1", stopping at the first row
 * without a name. Only the host name is copied, whichever field fired.
 */
class checkUpdateJobs implements Listener{
    public void handleEvent(Event e) {
       for (int i=1; i <= MaxJobs; i++) {
          if (tmpParamJobs[TgServerIndex][i][PointJobName] == null) {
             break; 
          } else {
             if (tmpParamJobs[TgServerIndex][i][PointJobUseAgParam].equalsIgnoreCase("1")) {
                tmpParamJobs[TgServerIndex][i][PointJobHostName] =
                        agentsHostName.getText();    
             }
          }
       }
       // EditJobIndex 0 means no job is open, so the visible job host field is left alone.
       if (EditJobIndex != 0) {
          if (tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam].equalsIgnoreCase("1")) {
             jobsHostName.setText(agentsHostName.getText());
          }
       }

    }
 }


public
void  createTabConfDatabase(String s){
 // The name must match one of the first four JDBCDrvName entries; any other name leaves the
 // widgets as they are.
 if (s.equals(JDBCDrvName[0]))  createTabConfDBMysql(); 
 if (s.equals(JDBCDrvName[1]))  createTabConfDBPostgres(); 
 if (s.equals(JDBCDrvName[2]))  createTabConfDBOracle(); 
 if (s.equals(JDBCDrvName[3]))  createTabConfDBOthers(); 
}

public
void createTabConfDBMysql(){

    int intEditConURL;

    // These flags are static and an earlier call (free mode or Oracle) may have cleared them, so
    // they are set again before the mode is read.
    flagAgentsHostName = true;
    flagAgentsPortNum = true;
    flagAgentsSIDName = true;

    // A nonzero value means free mode: the connect URL is typed by hand and the structured fields
    // are disabled.
    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);
    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    txJDBCDriver.setText("MySQL");

    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.select(0);
    agentsDrvType.setEnabled(flagDriverType);

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    // An empty stored port falls back to the MySQL default 3306.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("3306");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());

    label4.setText("Database name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[0]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);
    label2.setVisible(true);
    agentsHostName.setVisible(true);
    label3.setVisible(true);
    agentsPortNum.setVisible(true);
    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //==== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBPostgres(){
    
    int intEditConURL;

    flagAgentsHostName = true;
    flagAgentsPortNum = true;
    flagAgentsSIDName = true;

    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);
    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    txJDBCDriver.setText("PostgreSQL");

    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.select(0);
    agentsDrvType.setEnabled(flagDriverType);

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    // An empty stored port falls back to the PostgreSQL default 5432.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("5432");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());

    label4.setText("Database name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsTNSNames.setText(paramDatabase[TgServerIndex][PointTNSNames]);
    agentsTNSNames.setEnabled(flagAgentsTNSNames);
    agentsTNSNames.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[1]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);

    label2.setVisible(true);
    agentsHostName.setVisible(true);

    label3.setVisible(true);
    agentsPortNum.setVisible(true);

    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //==== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBOracle(){

    int parsedDriverType;
    int intEditConURL;

    // Driver type 0 (Thin) connects by host, port and SID; types 1 and 2 (OCI, OCI8) use only the
    // TNS name. Any other value leaves the flags as earlier calls set them, and a non-numeric
    // value throws NumberFormatException.
    parsedDriverType = Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType]);

    if (parsedDriverType == 0) {
      flagAgentsTNSNames = false;
      flagAgentsHostName = true;
      flagAgentsPortNum = true;
      flagAgentsSIDName = true;
    } else {
      if (parsedDriverType == 1) {
        flagAgentsTNSNames = true;
        flagAgentsHostName = false;
        flagAgentsPortNum = false;
        flagAgentsSIDName = false;
      } else {
        if (parsedDriverType == 2) {
           flagAgentsTNSNames = true;
           flagAgentsHostName = false;
           flagAgentsPortNum = false;
           flagAgentsSIDName = false;
        }
      }
    }

    intEditConURL = Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]);

    if (intEditConURL == 0){
       // normal mode 
       flagAgentsConURL = false;
    } else {
       // free mode 
       flagAgentsConURL = true ;
       flagDriverType = false ;
       flagAgentsTNSNames = false ;
       flagAgentsHostName = false;
       flagAgentsPortNum = false;
       flagAgentsSIDName = false;
    }

    //===== TYPE : ORACLE
    txJDBCDriver.setText("ORACLE");

    // The item order must match the stored driver type, since select() uses it as an index: 0
    // Thin, 1 OCI, 2 OCI8. genAgentConnectURL relies on the same numbering.
    agentsDrvType.removeAll();
    agentsDrvType.add("Type 4 (Thin)");
    agentsDrvType.add("Type 2 (OCI) ");
    agentsDrvType.add("Type 2 (OCI8)");
    agentsDrvType.select(Integer.parseInt(paramDatabase[TgServerIndex][PointDriverType]));
    agentsDrvType.setEnabled(flagDriverType);
    agentsDrvType.addListener(SWT.Modify, new checkUpdateJobs());

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());

    agentsHostName.setText(paramDatabase[TgServerIndex][PointHostName]);
    agentsHostName.setEnabled(flagAgentsHostName);
    agentsHostName.addListener(SWT.Modify, new checkUpdateJobs());
    // An empty stored port falls back to the Oracle default 1521.
    if (paramDatabase[TgServerIndex][PointPortNumber].length() < 1) 
      agentsPortNum.setText("1521");
    else
      agentsPortNum.setText(paramDatabase[TgServerIndex][PointPortNumber]);
    agentsPortNum.setEnabled(flagAgentsPortNum);
    agentsPortNum.addListener(SWT.Modify, new checkUpdateJobs());
    label4.setText("SID name : ");
    agentsSIDName.setText(paramDatabase[TgServerIndex][PointSIDName]);
    agentsSIDName.setEnabled(flagAgentsSIDName);
    agentsSIDName.addListener(SWT.Modify, new checkUpdateJobs());

    lbAgentsTNSNames.setFont(ftf);
    lbAgentsTNSNames.setText("TNS Names : ");
    agentsTNSNames.setText(paramDatabase[TgServerIndex][PointTNSNames]);
    agentsTNSNames.setEnabled(flagAgentsTNSNames);
    agentsTNSNames.addListener(SWT.Modify, new checkUpdateJobs());

    agentsDriverClass.setEnabled(false);
    agentsDriverClass.setText(JDBCDrivers[2]);

    agentsEditConURL.setSelection(false);
    agentsEditConURL.setVisible(true);
    if (Integer.parseInt(paramDatabase[TgServerIndex][PointEditConnectURL]) == 0) {
      agentsEditConURL.setSelection(false);
      agentsConURL.setEditable(false);
    } else {
      agentsEditConURL.setSelection(true);
      agentsConURL.setEditable(true);
    }

    lbJDBCdriver.setVisible(true);
    txJDBCDriver.setVisible(true);
    lbAgentsDrvType.setVisible(true);	
    agentsDrvType.setVisible(true);
    label2.setVisible(true);
    agentsHostName.setVisible(true);
    label3.setVisible(true);
    agentsPortNum.setVisible(true);
    label4.setVisible(true);
    agentsSIDName.setVisible(true);
    //===== ORACLE
    lbAgentsTNSNames.setVisible(true);
    agentsTNSNames.setVisible(true);
    //===== OTHERS
    lbNoUseJDBCDrvSet.setVisible(false);	
    lbNoUseDBLocation.setVisible(false);	

}

public
void createTabConfDBOthers(){

    txJDBCDriver.setText("Other databases");

    agentsDrvType.removeAll();

    agentsDriverClass.setEnabled(true);
    agentsDriverClass.setText(paramDatabase[TgServerIndex][PointDriverClass]);

    // Other databases can only be reached through a hand-typed URL, so the edit box is forced on
    // and then hidden.
    agentsEditConURL.setSelection(true);
    agentsEditConURL.setVisible(false);
    agentsConURL.setEditable(true);

    lbJDBCdriver.setVisible(false);
    txJDBCDriver.setVisible(false);
    lbAgentsDrvType.setVisible(false);	
    agentsDrvType.setVisible(false);
    label2.setVisible(false);
    agentsHostName.setVisible(false);
    label3.setVisible(false);
    agentsPortNum.setVisible(false);
    label4.setVisible(false);
    agentsSIDName.setVisible(false);
    //===== ORACLE
    lbAgentsTNSNames.setVisible(false);
    agentsTNSNames.setVisible(false);
    //==== OTHERS
    lbNoUseJDBCDrvSet.setVisible(true);	
    lbNoUseDBLocation.setVisible(true);	

}

public
void genAgentConnectURL(int intDriverType, int intEditConconURL, String drvName){

   if (intEditConconURL ==0) {
      if (drvName.equals(JDBCDrvName[0])) {
          paramDatabase[TgServerIndex][PointConnectURL] =
        "jdbc:mysql://"+paramDatabase[TgServerIndex][PointHostName]+":"+
          paramDatabase[TgServerIndex][PointPortNumber]+"/"+
          paramDatabase[TgServerIndex][PointSIDName] ;
      }

     if(drvName.equals(JDBCDrvName[1])) {
          paramDatabase[TgServerIndex][PointConnectURL] =
        "jdbc:postgresql://"+paramDatabase[TgServerIndex][PointHostName]+":"+
          paramDatabase[TgServerIndex][PointPortNumber]+"/"+
          paramDatabase[TgServerIndex][PointSIDName] ;
      }

      if(drvName.equals(JDBCDrvName[2])) {

         // Thin separates the SID with ':' rather than '/', e.g.
         // "jdbc:oracle:thin:@db1:1521:ORCL". The OCI forms append only the TNS name.
         if (intDriverType == 0) {
            paramDatabase[TgServerIndex][PointConnectURL] =
              "jdbc:oracle:thin:@" +
              paramDatabase[TgServerIndex][PointHostName]+":"+
              paramDatabase[TgServerIndex][PointPortNumber]+":"+
              paramDatabase[TgServerIndex][PointSIDName] ;
         } else if (intDriverType == 1) {
                   paramDatabase[TgServerIndex][PointConnectURL] =
                   "jdbc:oracle:oci:@" +
                   paramDatabase[TgServerIndex][PointTNSNames];
         } else if (intDriverType == 2) {
                     paramDatabase[TgServerIndex][PointConnectURL] =
                     "jdbc:oracle:oci8:@" +
                     paramDatabase[TgServerIndex][PointTNSNames];
         }
      }
    }
}

public
boolean checkEachConfigration(int i) {

   boolean checkOK = true;

   // Tabs 1 to 4 each have a check; any other index passes.
   if (i==1) checkOK = checkAgentsConfigration();
 
  if (i==2) checkOK = checkVariableConfigration();

  if (i==3) checkOK = checkTransactionConfigration();

  if (i==4) checkOK = checkJobConfigration();
  return checkOK;

}

public
boolean checkAgentsConfigration() {

  int   intCheckRet=0 ; // 0:OK
                        // 3:sessions not a number in 1..2000
  int   intNumAgentsSessions;
  boolean  checkOK;

  checkOK=true;
  try {
    // Sessions must parse as an integer from 1 to 2000; parse errors and out-of-range values share
    // code 3.
    intNumAgentsSessions=Integer.parseInt(agentsSessions.getText());
    if (intNumAgentsSessions <=0 || intNumAgentsSessions > 2000)
       intCheckRet=3;
    } catch (Exception e) { intCheckRet=3; }

  if (intCheckRet != 0) {

    checkOK=false;
    // The tab index is updated together with the folder selection, so the shown tab and the stored
    // index stay in step.
    configTGCurrentTabIndex = 1 ;
    tabFolder1.setSelection(1) ;
    MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
    confErr.setText("ERROR." );
    switch(intCheckRet) {
       case  3:
       confErr.setMessage(
       "Specify integral number (1..2000) at \"Sessions\" parameter.");
       break;
    }
    confErr.open();
  }
 return checkOK;
}

public
boolean checkVariableConfigration() {

  int   intCheckRet=0 ;  // 0:OK
                         // 1:same variable name exists
                         // 2:variable name is empty
                         // 3:variable name lacks the identifier prefix
                         // 4:minimum is not an integer
                         // 5:maximum is not an integer
  int   selType;
  String valName;
  boolean  checkOK;

  checkOK=true;

  // Validation runs only while a variable row is being edited; index 0 means none, and then the
  // result is always true.
  if (EditValIndex != 0) {

    // Each later check overwrites the code, so on several errors the message shown follows this
    // priority: duplicate (1), empty (2), prefix (3), minimum (4), maximum (5).
    selType = valsValType.getSelectionIndex();
    // Types 0 and 1 take integer bounds; other types skip this check.
    if (selType >= 0 && selType <= 1) {
      try { Integer.parseInt(valsValMax.getText()); } catch (Exception e) { intCheckRet=5; }
      try { Integer.parseInt(valsValMin.getText()); } catch (Exception e) { intCheckRet=4; }
    }

    try {
      valName = valsValName.getText();
      if (EditValIndex != 0 && valName.indexOf(paramSystem[TgServerIndex][PointSysVariableIdentifier]) != 0)
         intCheckRet=3;
      // An empty name also fails the prefix test, since indexOf returns -1 unless the identifier
      // is itself empty. This check runs later, so "must be specified" is shown instead.
      if (EditValIndex != 0 && valName.length() == 0)
         intCheckRet=2;
      // Rows are scanned from 1 up to the first null name. The row being edited is skipped so it
      // does not match itself.
      for (int j=1; tmpParamVariables[TgServerIndex][j][PointVariableName] != null; j++) {
         if (j != EditValIndex && tmpParamVariables[TgServerIndex][j][PointVariableName].equals(valName)) {
            intCheckRet=1;
            break;
         }
      }
    } catch (Exception e) { intCheckRet=2; }

    if (intCheckRet != 0) {

      checkOK=false;
      // The form is reloaded from the stored row before the tab switches back to the variables
      // page.
      setVariable(EditValIndex);
      configTGCurrentTabIndex = 2 ;
      tabFolder1.setSelection(2) ;
      MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
      confErr.setText("ERROR." );
      switch(intCheckRet) {
         case  1:
         confErr.setMessage(
         "The same variable name exists.");
         break;
         case  2:
         confErr.setMessage(
         "The variable name must be specified.");
         break;
         case  3:
         confErr.setMessage(
         "The variable name must be start with \""
         + paramSystem[TgServerIndex][PointSysVariableIdentifier] + "\".");
         break;
         case  4:
         confErr.setMessage(
         "The Minimum value must be specified by the integer.");
         break;
         case  5:
         confErr.setMessage(
         "The Maximum value must be specified by the integer.");
         break;
      }
      confErr.open();
    }
  }
 return checkOK;
}

public
void hideVariablesWindow(int i) {
      // Clears and disables every variable field, so nothing can be edited until a row is drawn
      // again.
      valsValName.setText("");
      valsValType.deselectAll();
      valsValMin.setText(""); 
      valsValMax.setText(""); 
      valsValList.setText("");
      valsValName.setEnabled(false);
      valsValType.setEnabled(false);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(false);
}

public
void drawVariablesWindow(int i,int j) {
      // Fields are filled before switchVariableType, so its defaults only fill bounds that are
      // stored empty.
      valsValName.setText(tmpParamVariables[i][j][PointVariableName]);
      valsValType.select(Integer.parseInt(tmpParamVariables[i][j][PointVariableType]));
      valsValMin.setText(tmpParamVariables[i][j][PointVariableMin]) ; 
      valsValMax.setText(tmpParamVariables[i][j][PointVariableMax]) ; 
      valsValList.setText(tmpParamVariables[i][j][PointVariableList]);
      switchVariableType(Integer.parseInt(tmpParamVariables[i][j][PointVariableType]));
}

public
void switchVariableType(int t) {

   // Types 0 and 1 use integer bounds that default to "0", and type 2 uses date bounds. Types 3
   // and 4 use the value list, and type 5 has only a name and a type. Any other value leaves the
   // enabled states unchanged.
   switch(t) {
     case  0:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("0");
      if (valsValMax.getText().length() == 0) valsValMax.setText("0");
      break;
     case  1:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("0");
      if (valsValMax.getText().length() == 0) valsValMax.setText("0");
      break;
     case  2: //  date range

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(true);
      valsValMax.setEnabled(true);
      valsValList.setEnabled(false);
      if (valsValMin.getText().length() == 0) valsValMin.setText("YYYY/MM/DD");
      if (valsValMax.getText().length() == 0) valsValMax.setText("YYYY/MM/DD");
      break;
     case  3: //  value list
     case  4:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(true);
      break;
     case  5:

      valsValName.setEnabled(true);
      valsValType.setEnabled(true);
      valsValMin.setEnabled(false);
      valsValMax.setEnabled(false);
      valsValList.setEnabled(false);
      break;
   }
}

public
boolean checkEachConfigrationTG(int i) {

   boolean checkOK = true;

   // Index 0 is the general tab and 1 the server tab; any other index passes.
   if (i==0) checkOK = checkTGGeneralConfigration();
   if (i==1) checkOK = checkTGRServerConfigration();

  return checkOK;

}

public
boolean checkTGGeneralConfigration() {

  int   intCehckRet=0 ;  // 0:OK
                         // 3:sysvariableIdentifier is empty

  boolean  checkOK;

  checkOK=true;

  // An identifier of only whitespace counts as empty.
  if ( sysvariableIdentifier.getText().trim().length() == 0 )
       intCehckRet=3; 

  if (intCehckRet != 0) {

    checkOK=false;
    configTGSCurrentTabIndex = 0;
    tabFolder1.setSelection(0) ;
    MessageBox confErr = new MessageBox( shell, SWT.ICON_INFORMATION);
    confErr.setText("ERROR." );
    switch(intCehckRet) {
       case  3:
       confErr.setMessage(
       "Specify variable identifer string.");
       break;
    }
    confErr.open();
  }
 return checkOK;
}


}
