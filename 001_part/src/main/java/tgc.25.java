import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class tgc {
    static Shell shell;
    static Shell shell0;
    static Display display;
    static boolean configUpdatedFlag = false;

    static String[] JDBCDrvName;

    static Rectangle rectConfigureAgent;

    static String stateFontName;
    static String stateFontNameFor;
    static int stateFontStyle;
    static int stateFontStyleFor;
    static int stateFontHeight;
    static int stateFontHeightFor;
    
    static FormLayout defaultLayout;
    static CTabFolder tabFolder1;
    static int configTGCurrentTabIndex;
    static int configTGPastTabIndex;

    static int selectedTabIndexAgent = 0;
    static CTabItem tabConfig;

    static MenuItem mbConfigureTG;
    static MenuItem mbConfigureJobs;
    static MenuItem mbConfigureTGC;
    static MenuItem mbConfigureTGServ;
    static MenuItem mbNew;
    static MenuItem mbOpen;
    static ToolItem tiConfigureTGServ;
    static ToolItem tiConfigureTG;
    static ToolItem tiNew;
    static ToolItem tiOpen;

    static ToolItem tiSyncConfig;

    static boolean TGConnectionStatus = false;



    static MenuItem valsTreeMenuDupVal;
    static MenuItem transTreeMenuDupVal;
    static MenuItem jobsTreeMenuDupVal;
    static MenuItem valsTreeMenuRemoveVal;
    static MenuItem transTreeMenuRemoveVal;
    static MenuItem jobsTreeMenuRemoveVal;

    static Image iconVariableOnline;
    static Image iconVariableRoot;
    static Image iconTransaction;
    static Image iconTransactionOnline;
    static Image iconTransactionRoot;
    static Image iconTransactionPre;
    static Image iconJobOnline;
    static Image iconJobRoot;
    static Image icTabConf;

    static Image imgTG;
    static Image imgTGSyncRedEnabled;
    static Image imgTGSyncRedDisabled;

    static int TgServerIndex = 1;

    static String[][] paramDatabase;

    static String[][][] tmpParamVariables;

    static String[][][] tmpParamTransactions;

    static String[][][] tmpParamJobs;

    static TreeItem[] valsTreeItemBuffer;

    static TreeItem[] transTreeItemBuffer;

    static TreeItem[] jobsTreeItemBuffer;

    static TreeItem[] dbTreeJDBCDrivers;

    static Tree valsValTree;
    static Tree transTransTree;
    static Tree jobsJobTree;
    static Tree dbJDBCdrvTree;

    static TreeItem valsValTreeTopItem;
    static TreeItem transTransTreeTopItem;
    static TreeItem jobsJobTreeTopItem;

    static Composite comp0, comp1, comp2, comp3, comp4;

    static FormLayout margin8Layout;
    static FontData fd, fdf;
    static Font ft, ftf;

    static boolean flagDriverType = true;

    static boolean flagAgentsTNSNames = true;
    static boolean flagAgentsHostName = true;
    static boolean flagAgentsPortNum = true;
    static boolean flagAgentsSIDName = true;

    static boolean flagAgentsConURL = true;

    static boolean flagAgentsMaxConcurrentConnections = true;
    static boolean flagAgentsExecCount = true;
    static boolean flagAgentsRecnWait = true;
    static boolean flagAgentsDelaySt = true;

    static boolean flagAgentsErrRetCnt = true;
    static boolean flagAgentsErrRetWait = true;

    static boolean flagAgentsErrRecCnt = true;
    static boolean flagAgentsErrRecWait = true;

    static boolean flagAgentsCommitMode = true;
    static boolean flagAgentsIsoLevel = true;

    static boolean flagAgentsShowResultsetRows = true;
    static boolean flagAgentsShowStmtBeforeExec = true;

    static Label lbJDBCdriver;

    static Label lbAgentsDrvType;
    static Label label2, label3, label4, lbAgentsTNSNames;
    static Text txJDBCDriver;

    static Combo agentsDriverClass;

    static Group g1;

    static Group gpDatabaseLocation;

    static Label lbNoUseJDBCDrvSet;

    static Label lbNoUseDBLocation;

    static Group gpjobsSQL;
    static Group gpjobsScriptSQL;

    static Group gpjobTelnet;

    static Group gpjobsScript;

    static Group gpjobCommand;

    static Button jobsTrgPGST;
    static Button jobsTrgPGED;
    static Button jobsTrgMTST;
    static Button jobsTrgMTED;

    static Text jobstxDriverClass, jobstxJDBCURL;

    static int variableCount = 0;
    static int EditValIndex = 0;

    static int transCount = 0;
    static int EditTransIndex = 0;

    static int jobCount = 0;
    static int EditJobIndex = 0;

    static Combo agentsDrvType;

    static Text agentsTNSNames;

    static Text agentsHostName;

    static Text agentsPortNum;

    static Text agentsSIDName;

    static Text agentsUserName;

    static Text valsValName;

    /**
     * Builds and opens the "Configure agents" dialog with the given tab selected. The menu and
     * tool items that open other configuration windows, or start a new or opened configuration,
     * stay disabled until OK or Cancel. Apply and Check leave them disabled. All editing goes to
     * the tmp arrays and reaches paramDatabase and the real tables only through copyTmp2Real.
     */
    private void W_ConfigureTG(int configTGCurrentTabIndex) {


        // Both indexes start equal, so the first tab switch validates the tab that was shown at
        // opening.
        tgc.configTGCurrentTabIndex = configTGCurrentTabIndex;
        tgc.configTGPastTabIndex = configTGCurrentTabIndex;

        // Cleared by OK and Cancel only. Apply and Check keep the dialog open and the flag set.
        statusOpenConfigureAgents = true;



        tiConfigureTG.setEnabled(false);
        mbConfigureTG.setEnabled(false);
        mbConfigureJobs.setEnabled(false);
        mbNew.setEnabled(false);
        mbOpen.setEnabled(false);
        mbConfigureTGC.setEnabled(false);

        mbConfigureTGServ.setEnabled(false);
        tiNew.setEnabled(false);
        tiOpen.setEnabled(false);
        tiConfigureTGServ.setEnabled(false);

        // Recreated by createDND in the OK and Cancel handlers.
        disposeDND();

        variableCount = 0;
        transCount = 0;
        jobCount = 0;

        flagDriverType = true;

        flagAgentsTNSNames = true;
        flagAgentsHostName = true;
        flagAgentsPortNum = true;
        flagAgentsSIDName = true;

        flagAgentsConURL = true;

        flagAgentsMaxConcurrentConnections = true;
        flagAgentsExecCount = true;
        flagAgentsRecnWait = true;
        flagAgentsDelaySt = true;

        flagAgentsErrRetCnt = true;
        flagAgentsErrRetWait = true;

        flagAgentsErrRecCnt = true;
        flagAgentsErrRecWait = true;

        flagAgentsCommitMode = true;
        flagAgentsIsoLevel = true;

        flagAgentsShowResultsetRows = true;
        flagAgentsShowStmtBeforeExec = true;

        // The tmp arrays must be filled before the tree loops below, because those loops read only
        // the tmp copies. OK, Apply and Check write them back with copyTmp2Real; Cancel does not.
        copyReal2Tmp();

        // Advanced parameter widgets are editable only when advanced parameters are in use
        if (Integer.parseInt(paramDatabase[1][PointUseAdvancedParam]) == 0) {
            flagAgentsMaxConcurrentConnections = false;
            flagAgentsExecCount = false;
            flagAgentsRecnWait = false;
            flagAgentsDelaySt = false;

            flagAgentsErrRetCnt = false;
            flagAgentsErrRetWait = false;

            flagAgentsErrRecCnt = false;
            flagAgentsErrRecWait = false;

            flagAgentsCommitMode = false;
            flagAgentsIsoLevel = false;

            flagAgentsShowResultsetRows = false;
            flagAgentsShowStmtBeforeExec = false;
        } else {
            flagAgentsMaxConcurrentConnections = true;
            flagAgentsExecCount = true;
            flagAgentsRecnWait = true;
            flagAgentsDelaySt = true;

            flagAgentsErrRetCnt = true;
            flagAgentsErrRetWait = true;

            flagAgentsErrRecCnt = true;
            flagAgentsErrRecWait = true;

            flagAgentsCommitMode = true;
            flagAgentsIsoLevel = true;

            flagAgentsShowResultsetRows = true;
            flagAgentsShowStmtBeforeExec = true;
        }

        // No SWT.CLOSE style is given. OK and Cancel are the paths here that save the bounds and
        // re-enable the main window items.
        shell0 = new Shell(display, SWT.TITLE | SWT.RESIZE);
        shell0.setText("Configure agents...");
        shell0.setImage(tgc.imgTG);
        int winDbWidth = 722;
        int winDbHeight = 624;


        shell0.setLayout(defaultLayout);
        // ftf is used for labels, buttons and short fields, and ft for the multi-line text bodies
        // such as the URL, SQL and scripts.
        fdf = new FontData(tgc.stateFontNameFor, tgc.stateFontHeightFor, tgc.stateFontStyleFor);
        ftf = new Font(shell.getDisplay(), fdf);
        fd = new FontData(tgc.stateFontName, tgc.stateFontHeight, tgc.stateFontStyle);
        ft = new Font(shell.getDisplay(), fd);

        // Tab indexes used throughout: 0 Database, 1 Agents, 2 Variables, 3 Transactions, 4 Jobs.
        // checkEachConfigration and the saved tab indexes depend on this order.
        tabFolder1 = new CTabFolder(shell0, SWT.BORDER);
        tabFolder1.setLayout(defaultLayout);
        tabFolder1.setTabHeight(24);

        CTabItem tabDatabase = new CTabItem(tabFolder1, SWT.NULL);
        tabDatabase.setText("Database ");
        tabDatabase.setImage(icTabConf);
        comp0 = new Composite(tabFolder1, SWT.NONE);
        comp0.setLayout(defaultLayout);
        tabDatabase.setControl(comp0);

        tabConfig = new CTabItem(tabFolder1, SWT.NULL);
        tabConfig.setText("Agents ");
        tabConfig.setImage(icTabConf);
        comp1 = new Composite(tabFolder1, SWT.NONE);
        comp1.setLayout(defaultLayout);
        tabConfig.setControl(comp1);

        CTabItem tabVariables = new CTabItem(tabFolder1, SWT.NULL);
        tabVariables.setText("Variables ");
        tabVariables.setImage(icTabConf);
        comp2 = new Composite(tabFolder1, SWT.NONE);
        comp2.setLayout(defaultLayout);
        tabVariables.setControl(comp2);

        CTabItem tabTrains = new CTabItem(tabFolder1, SWT.NULL);
        tabTrains.setText("Transactions ");
        tabTrains.setImage(icTabConf);
        comp3 = new Composite(tabFolder1, SWT.NONE);
        comp3.setLayout(defaultLayout);
        tabTrains.setControl(comp3);

        CTabItem tabJobs = new CTabItem(tabFolder1, SWT.NULL);
        tabJobs.setText("Jobs ");
        tabJobs.setImage(icTabConf);
        comp4 = new Composite(tabFolder1, SWT.NONE);
        comp4.setLayout(defaultLayout);
        tabJobs.setControl(comp4);

        tabFolder1.setSelection(configTGCurrentTabIndex);

        Button btnApply = new Button(shell0, SWT.PUSH);
        btnApply.setFont(ftf);
        btnApply.setText("APPLY");

        Button btnCancel = new Button(shell0, SWT.PUSH);
        btnCancel.setFont(ftf);
        btnCancel.setText("CANCEL");

        Button btnOK = new Button(shell0, SWT.PUSH);
        btnOK.setFont(ftf);
        btnOK.setText("OK");

        Button btnCheck = new Button(shell0, SWT.PUSH);
        btnCheck.setFont(ftf);
        btnCheck.setText("CHECK");

        // The tab folder fills everything above the button row, ending 8 px above APPLY.
        FormData lyTC = new FormData(80, 0);
        lyTC.top = new FormAttachment(0, 0);
        lyTC.left = new FormAttachment(0, 0);
        lyTC.right = new FormAttachment(100, 0);
        lyTC.bottom = new FormAttachment(btnApply, -8);
        tabFolder1.setLayoutData(lyTC);

        // Buttons are chained from the right edge: APPLY, then CANCEL, OK and CHECK, each 8 px
        // left of the one before. Go by the setLayoutData target, not the FormData variable name.
        FormData lyBtnOK = new FormData(80, 32);
        lyBtnOK.right = new FormAttachment(100, 0);
        lyBtnOK.bottom = new FormAttachment(100, 0);
        btnApply.setLayoutData(lyBtnOK);

        FormData lyBtnCancel = new FormData(80, 32);
        lyBtnCancel.right = new FormAttachment(btnApply, -8);
        lyBtnCancel.bottom = new FormAttachment(100, 0);
        btnCancel.setLayoutData(lyBtnCancel);

        FormData lyBtnApply = new FormData(80, 32);
        lyBtnApply.right = new FormAttachment(btnCancel, -8);
        lyBtnApply.bottom = new FormAttachment(100, 0);
        btnOK.setLayoutData(lyBtnApply);

        FormData lyBtnCheck = new FormData(80, 32);
        lyBtnCheck.right = new FormAttachment(btnOK, -8);
        lyBtnCheck.bottom = new FormAttachment(100, 0);
        btnCheck.setLayoutData(lyBtnCheck);

        dbJDBCdrvTree = new Tree(comp0, SWT.BORDER | SWT.MULTI);
        dbJDBCdrvTree.setLayout(defaultLayout);
        dbJDBCdrvTree.setFont(ftf);

        // Exactly four driver entries are built, so JDBCDrvName and dbTreeJDBCDrivers need at
        // least four elements. The array index is the driver code used at the end of this method.
        for (int i = 0; i <= 3; i++) {
            dbTreeJDBCDrivers[i] = new TreeItem(dbJDBCdrvTree, SWT.NULL);
            dbTreeJDBCDrivers[i].setText(JDBCDrvName[i]);
        }

        g1 = new Group(comp0, SWT.SHADOW_NONE);
        g1.setLayout(margin8Layout);
        g1.setFont(ftf);
        g1.setText("JDBC Driver setting");

        lbJDBCdriver = new Label(g1, SWT.NULL);
        lbJDBCdriver.setFont(ftf);
        lbJDBCdriver.setText("JDBC Driver : ");
        lbJDBCdriver.setVisible(false);

        txJDBCDriver = new Text(g1, SWT.BORDER);
        txJDBCDriver.setFont(ftf);
        txJDBCDriver.setEditable(false);
        txJDBCDriver.setVisible(false);

        lbAgentsDrvType = new Label(g1, SWT.NULL);
        lbAgentsDrvType.setFont(ftf);
        lbAgentsDrvType.setText("Driver Type : ");
        lbAgentsDrvType.setVisible(false);

        agentsDrvType = new Combo(g1, SWT.READ_ONLY | SWT.CENTER);
        agentsDrvType.add("Type 4 (Thin)");
        agentsDrvType.setEnabled(flagDriverType);
        agentsDrvType.setFont(ftf);
        agentsDrvType.setVisible(false);

        gpDatabaseLocation = new Group(comp0, SWT.SHADOW_NONE);
        gpDatabaseLocation.setLayout(margin8Layout);
        gpDatabaseLocation.setFont(ftf);
        gpDatabaseLocation.setText("Database location");
        Group g2 = new Group(comp0, SWT.SHADOW_NONE);
        g2.setLayout(margin8Layout);
        g2.setFont(ftf);
        g2.setText("Driver class");
        Group g3 = new Group(comp0, SWT.SHADOW_NONE);
        g3.setLayout(margin8Layout);
        g3.setFont(ftf);
        g3.setText("JDBC URL");

        label2 = new Label(gpDatabaseLocation, SWT.NULL);
        label2.setFont(ftf);
        label2.setText("Hostname (IP Address) : ");
        label2.setVisible(false);

        agentsHostName = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsHostName.setFont(ftf);
        agentsHostName.setVisible(false);

        label3 = new Label(gpDatabaseLocation, SWT.NULL);
        label3.setFont(ftf);
        label3.setText("Port Number: ");
        label3.setVisible(false);

        agentsPortNum = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsPortNum.setFont(ftf);
        agentsPortNum.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsPortNum.setVisible(false);

        label4 = new Label(gpDatabaseLocation, SWT.NULL);
        label4.setFont(ftf);
        label4.setVisible(false);

        agentsSIDName = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsSIDName.setFont(ftf);
        agentsSIDName.setVisible(false);

        lbAgentsTNSNames = new Label(gpDatabaseLocation, SWT.NULL);
        lbAgentsTNSNames.setFont(ftf);
        lbAgentsTNSNames.setVisible(false);

        agentsTNSNames = new Text(gpDatabaseLocation, SWT.BORDER);
        agentsTNSNames.setFont(ftf);
        agentsTNSNames.setVisible(false);

        agentsDriverClass = new Combo(g2, SWT.CENTER);

        // The combo is not read-only, so any class name can be entered. The list only offers
        // choices, and the combo starts disabled.
        agentsDriverClass.add("sun.jdbc.odbc.JdbcOdbcDriver");

        agentsDriverClass.add("com.mysql.jdbc.Driver");
        agentsDriverClass.add("org.postgresql.Driver");
        agentsDriverClass.add("oracle.jdbc.driver.OracleDriver");
        agentsDriverClass.add("com.timesten.jdbc.TimesTenClientDriver");
        agentsDriverClass.add("com.microsoft.jdbc.sqlserver.SQLServerDriver");
        agentsDriverClass.add("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        agentsDriverClass.add("com.sybase.jdbc.SybDriver");
        agentsDriverClass.add("COM.ibm.db2.jdbc.app.DB2Driver");
        agentsDriverClass.add("com.ibm.db2.jcc.DB2Driver");
        agentsDriverClass.add("COM.ibm.db2.jdbc.net.DB2Driver");
        agentsDriverClass.add("com.ibm.db2.jcc.DB2Driver");

        agentsDriverClass.setFont(ftf);
        agentsDriverClass.setEnabled(false);

        agentsEditConURL = new Button(g3, SWT.CHECK);
        agentsEditConURL.setFont(ftf);
        agentsEditConURL.setText("Edit \"JDBC URL\" Manually");
        agentsEditConURL.setVisible(false);

        agentsConURL = new Text(g3, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL);
        agentsConURL.setFont(ft);
        // SWT Text.setText rejects null. Every paramDatabase value read into a widget here must
        // therefore be non-null.
        agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);
        agentsConURL.setEditable(flagAgentsConURL);

        lbNoUseJDBCDrvSet = new Label(g1, SWT.NULL);
        lbNoUseJDBCDrvSet.setForeground(display.getSystemColor(SWT.COLOR_DARK_GRAY));
        lbNoUseJDBCDrvSet.setFont(ftf);
        lbNoUseJDBCDrvSet.setText("Edit \"Driver class\" and \"JDBC URL\" manually.");

        lbNoUseDBLocation = new Label(gpDatabaseLocation, SWT.NULL);
        lbNoUseDBLocation.setForeground(display.getSystemColor(SWT.COLOR_DARK_GRAY));
        lbNoUseDBLocation.setFont(ftf);
        lbNoUseDBLocation.setText("Edit \"Driver class\" and \"JDBC URL\" manually.");

        FormData lyDbJDBCdrvTree = new FormData(160, 32);
        lyDbJDBCdrvTree.top = new FormAttachment(0, 0);
        lyDbJDBCdrvTree.left = new FormAttachment(0, 0);
        lyDbJDBCdrvTree.bottom = new FormAttachment(100, 0);
        dbJDBCdrvTree.setLayoutData(lyDbJDBCdrvTree);

        FormData lyGrpDatabase = new FormData(0, 72);
        lyGrpDatabase.top = new FormAttachment(0, 0);
        lyGrpDatabase.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDatabase.right = new FormAttachment(100, 0);
        g1.setLayoutData(lyGrpDatabase);

        FormData lyLbDBdriver = new FormData(150, 16);
        lbJDBCdriver.setLayoutData(lyLbDBdriver);

        FormData lyTxJDBCDriver = new FormData(128, 16);
        lyTxJDBCDriver.left = new FormAttachment(lbJDBCdriver, 0);
        txJDBCDriver.setLayoutData(lyTxJDBCDriver);

        FormData lyLbAgentsDrvType = new FormData(150, 16);
        lyLbAgentsDrvType.top = new FormAttachment(txJDBCDriver, 4);
        lbAgentsDrvType.setLayoutData(lyLbAgentsDrvType);

        FormData lyAgentsDrvType = new FormData();
        lyAgentsDrvType.top = new FormAttachment(txJDBCDriver, 4);
        lyAgentsDrvType.left = new FormAttachment(lbAgentsDrvType, 0);
        agentsDrvType.setLayoutData(lyAgentsDrvType);

        FormData lyGrpDBLoc = new FormData(0, 120);
        lyGrpDBLoc.top = new FormAttachment(g1, 8);
        lyGrpDBLoc.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDBLoc.right = new FormAttachment(100, 0);
        gpDatabaseLocation.setLayoutData(lyGrpDBLoc);

        FormData lyLbAgentsHostName = new FormData(150, 16);
        label2.setLayoutData(lyLbAgentsHostName);

        FormData lyAgentsHostName = new FormData(128, 16);
        lyAgentsHostName.left = new FormAttachment(label2, 0);
        agentsHostName.setLayoutData(lyAgentsHostName);

        FormData lyLbAgentsPortNum = new FormData(150, 16);
        lyLbAgentsPortNum.top = new FormAttachment(agentsHostName, 4);
        label3.setLayoutData(lyLbAgentsPortNum);

        FormData lyAgentsPortNum = new FormData(128, 16);
        lyAgentsPortNum.top = new FormAttachment(agentsHostName, 4);
        lyAgentsPortNum.left = new FormAttachment(label3, 0);
        agentsPortNum.setLayoutData(lyAgentsPortNum);

        FormData lyLbAgentsSIDName = new FormData(150, 16);
        lyLbAgentsSIDName.top = new FormAttachment(agentsPortNum, 4);
        label4.setLayoutData(lyLbAgentsSIDName);

        FormData lyAgentsSIDName = new FormData(128, 16);
        lyAgentsSIDName.top = new FormAttachment(agentsPortNum, 4);
        lyAgentsSIDName.left = new FormAttachment(label4, 0);
        agentsSIDName.setLayoutData(lyAgentsSIDName);

        FormData lyLbAgentsTNSNames = new FormData(150, 16);
        lyLbAgentsTNSNames.top = new FormAttachment(agentsSIDName, 4);
        lbAgentsTNSNames.setLayoutData(lyLbAgentsTNSNames);

        FormData lyAgentsTNSNames = new FormData(128, 16);
        lyAgentsTNSNames.top = new FormAttachment(agentsSIDName, 4);
        lyAgentsTNSNames.left = new FormAttachment(lbAgentsTNSNames, 0);
        agentsTNSNames.setLayoutData(lyAgentsTNSNames);

        FormData lyGrpDriverClass = new FormData(0, 40);
        lyGrpDriverClass.top = new FormAttachment(gpDatabaseLocation, 8);
        lyGrpDriverClass.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpDriverClass.right = new FormAttachment(100, 0);
        g2.setLayoutData(lyGrpDriverClass);

        FormData lyAgentsDriverClass = new FormData(300, 16);
        lyAgentsDriverClass.left = new FormAttachment(0, 0);
        lyAgentsDriverClass.right = new FormAttachment(100, 0);
        agentsDriverClass.setLayoutData(lyAgentsDriverClass);

        FormData lyGrpJDBCURL = new FormData(0, 32);
        lyGrpJDBCURL.top = new FormAttachment(g2, 8);
        lyGrpJDBCURL.left = new FormAttachment(dbJDBCdrvTree, 8);
        lyGrpJDBCURL.right = new FormAttachment(100, 0);
        lyGrpJDBCURL.bottom = new FormAttachment(100, 0);
        g3.setLayoutData(lyGrpJDBCURL);

        FormData lyAgentsEditConURL = new FormData(180, 16);
        agentsEditConURL.setLayoutData(lyAgentsEditConURL);

        FormData lyAgentsConURL = new FormData(0, 0);
        lyAgentsConURL.top = new FormAttachment(agentsEditConURL, 8);
        lyAgentsConURL.left = new FormAttachment(0, 0);
        lyAgentsConURL.right = new FormAttachment(100, 0);
        lyAgentsConURL.bottom = new FormAttachment(100, 0);
        agentsConURL.setLayoutData(lyAgentsConURL);

        Group g4 = new Group(comp1, SWT.SHADOW_NONE);
        g4.setLayout(margin8Layout);
        g4.setFont(ftf);
        g4.setText("Agent control parameters");

        Label agentsUserNameLabel = new Label(g4, SWT.NULL);
        agentsUserNameLabel.setFont(ftf);
        agentsUserNameLabel.setText("Username : ");

        agentsUserName = new Text(g4, SWT.BORDER);
        agentsUserName.setFont(ftf);
        agentsUserName.setText(paramDatabase[TgServerIndex][PointUserName]);

        Label agentsPasswordLabel = new Label(g4, SWT.NULL);
        agentsPasswordLabel.setFont(ftf);
        agentsPasswordLabel.setText("Password : ");

        agentsPassword = new Text(g4, SWT.BORDER);
        agentsPassword.setFont(ftf);
        agentsPassword.setEchoChar('*');
        agentsPassword.setText(paramDatabase[TgServerIndex][PointPassword]);

        Label agentLogonOptLabel = new Label(g4, SWT.NULL);
        agentLogonOptLabel.setFont(ftf);
        agentLogonOptLabel.setText("Logon option : ");

        agentLogonOpt = new Combo(g4, SWT.READ_ONLY | SWT.CENTER);
        agentLogonOpt.add("Normal");
        agentLogonOpt.add("Sysdba");
        agentLogonOpt.add("Sysoper");
        // The stored value is the combo index: 0 Normal, 1 Sysdba, 2 Sysoper. SWT ignores an
        // out-of-range index, which leaves the combo with no selection.
        agentLogonOpt.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAgentLogonOpt]));
        agentLogonOpt.setFont(ftf);

        Label agentsSessionsLabel = new Label(g4, SWT.NULL);
        agentsSessionsLabel.setFont(ftf);
        agentsSessionsLabel.setText("Sessions : ");

        agentsSessions = new Text(g4, SWT.BORDER);
        agentsSessions.setFont(ftf);
        agentsSessions.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsSessions.setText(paramDatabase[TgServerIndex][PointSessions]);

        Label agentsThinktimeLabel = new Label(g4, SWT.NULL);
        agentsThinktimeLabel.setFont(ftf);
        agentsThinktimeLabel.setText("Thinktime (ms) : ");

        agentsThinktime = new Text(g4, SWT.BORDER);
        agentsThinktime.setFont(ftf);
        agentsThinktime.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsThinktime.setText(paramDatabase[TgServerIndex][PointThinktime]);

        Group g5 = new Group(comp1, SWT.SHADOW_NONE);
        g5.setLayout(margin8Layout);
        g5.setFont(ftf);
        g5.setText("Advanced parameters");

        agentsUseAdvPrm = new Button(g5, SWT.CHECK);
        agentsUseAdvPrm.setFont(ftf);
        agentsUseAdvPrm.setText("Edit advanced parameters");

        if (Integer.parseInt(paramDatabase[TgServerIndex][PointUseAdvancedParam]) == 0) {
            agentsUseAdvPrm.setSelection(false);
        } else {
            agentsUseAdvPrm.setSelection(true);
        }


        Label lbCreateSessions = new Label(g5, SWT.NULL);
        lbCreateSessions.setFont(ftf);
        lbCreateSessions.setText("* Control agent's creating session at a time when agents connect to the target database.");

        Label agentsMaxConcurrentConnectionsLabel = new Label(g5, SWT.NULL);
        agentsMaxConcurrentConnectionsLabel.setFont(ftf);
        agentsMaxConcurrentConnectionsLabel.setText("Max concurrent connections : ");

        agentsMaxConcurrentConnections = new Combo(g5, SWT.CENTER);
        agentsMaxConcurrentConnections.setFont(ftf);
        agentsMaxConcurrentConnections.add("Unlimited");

        // Unlike the Text fields, this combo has a separate verify mode, "NUMBERwU", because its
        // list also offers the word "Unlimited".
        agentsMaxConcurrentConnections.addListener(SWT.Verify, new EvaluateInputValue("NUMBERwU"));

        agentsMaxConcurrentConnections.setEnabled(flagAgentsMaxConcurrentConnections);
        // A stored "-1" stands for no limit and is shown as the word "Unlimited". Any other value
        // is shown as is.
        if (paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections].equalsIgnoreCase("-1")) {
            agentsMaxConcurrentConnections.setText("Unlimited");
        } else {
            agentsMaxConcurrentConnections.setText(paramDatabase[TgServerIndex][PointAgentMaxConcurrentConnections]);
        }

        agentsMaxConcurrentConnections.setEnabled(flagAgentsMaxConcurrentConnections);

        Label lbDisconnectSession = new Label(g5, SWT.NULL);
        lbDisconnectSession.setFont(ftf);
        lbDisconnectSession.setText("* Make agents repeatedly disconnect from and re-connect to the target database.");

        Label agentsExecCountLabel = new Label(g5, SWT.NULL);
        agentsExecCountLabel.setFont(ftf);
        agentsExecCountLabel.setText("Execution count : ");

        agentsExecCount = new Combo(g5, SWT.CENTER);
        agentsExecCount.setFont(ftf);
        agentsExecCount.add("Unlimited");

        agentsExecCount.addListener(SWT.Verify, new EvaluateInputValue("NUMBERwU"));

        // Same mapping as for max concurrent connections: "-1" is shown as "Unlimited".
        if (paramDatabase[TgServerIndex][PointExecutionCount].equalsIgnoreCase("-1")) {
            agentsExecCount.setText("Unlimited");
        } else {
            agentsExecCount.setText(paramDatabase[TgServerIndex][PointExecutionCount]);
        }
        agentsExecCount.setEnabled(flagAgentsExecCount);

        Label agentsRecnWaitLabel = new Label(g5, SWT.NULL);
        agentsRecnWaitLabel.setFont(ftf);
        agentsRecnWaitLabel.setText("Reconnect wait : ");

        agentsRecnWait = new Text(g5, SWT.BORDER);
        agentsRecnWait.setFont(ftf);
        agentsRecnWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsRecnWait.setText(paramDatabase[TgServerIndex][PointReconnectWait]);
        agentsRecnWait.setEnabled(flagAgentsRecnWait);

        Label lbDelayStart = new Label(g5, SWT.NULL);
        lbDelayStart.setFont(ftf);
        lbDelayStart.setText("* Stagger agents to start transactions from the other agents.");

        Label agentsDelayStLabel = new Label(g5, SWT.NULL);
        agentsDelayStLabel.setFont(ftf);
        agentsDelayStLabel.setText("Delay start : ");

        agentsDelaySt = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsDelaySt.add("False");
        agentsDelaySt.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsDelaySt.select(Integer.parseInt(paramDatabase[TgServerIndex][PointDelayStart]));
        agentsDelaySt.setFont(ftf);
        agentsDelaySt.setEnabled(flagAgentsDelaySt);


        Label lbErrRetry = new Label(g5, SWT.NULL);
        lbErrRetry.setFont(ftf);
        lbErrRetry.setText("* Retry SQL query when SQL error occured.");

        Label agentsErrRetCntLabel = new Label(g5, SWT.NULL);
        agentsErrRetCntLabel.setFont(ftf);
        agentsErrRetCntLabel.setText("Error retry count : ");

        agentsErrRetCnt = new Text(g5, SWT.BORDER);
        agentsErrRetCnt.setFont(ftf);
        agentsErrRetCnt.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRetCnt.setText(paramDatabase[TgServerIndex][PointErrorRetryCount]);
        agentsErrRetCnt.setEnabled(flagAgentsErrRetCnt);

        Label agentsErrRetWaitLabel = new Label(g5, SWT.NULL);
        agentsErrRetWaitLabel.setFont(ftf);
        agentsErrRetWaitLabel.setText("Error retry wait (ms) : ");

        agentsErrRetWait = new Text(g5, SWT.BORDER);
        agentsErrRetWait.setFont(ftf);
        agentsErrRetWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRetWait.setText(paramDatabase[TgServerIndex][PointErrorRetryWait]);
        agentsErrRetWait.setEnabled(flagAgentsErrRetWait);

        Label lbErrReconn = new Label(g5, SWT.NULL);
        lbErrReconn.setFont(ftf);
        lbErrReconn.setText("* Reconnect to the  target database When agent's connection was broken.");

        Label agentsErrRecCntLabel = new Label(g5, SWT.NULL);
        agentsErrRecCntLabel.setFont(ftf);
        agentsErrRecCntLabel.setText("Error reconnect count : ");

        agentsErrRecCnt = new Text(g5, SWT.BORDER);
        agentsErrRecCnt.setFont(ftf);
        agentsErrRecCnt.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRecCnt.setText(paramDatabase[TgServerIndex][PointErrorReconnectCount]);
        agentsErrRecCnt.setEnabled(flagAgentsErrRecCnt);

        Label agentsErrRecWaitLabel = new Label(g5, SWT.NULL);
        agentsErrRecWaitLabel.setFont(ftf);
        agentsErrRecWaitLabel.setText("Error reconnect wait (ms) : ");

        agentsErrRecWait = new Text(g5, SWT.BORDER);
        agentsErrRecWait.setFont(ftf);
        agentsErrRecWait.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsErrRecWait.setText(paramDatabase[TgServerIndex][PointErrorReconnectWait]);
        agentsErrRecWait.setEnabled(flagAgentsErrRetWait);

        Label lbTransactionMode = new Label(g5, SWT.NULL);
        lbTransactionMode.setFont(ftf);
        lbTransactionMode.setText("* Control Auto-commit mode and isolation level in all agent's sessions.");

        Label agentsCommitModeLabel = new Label(g5, SWT.NULL);
        agentsCommitModeLabel.setFont(ftf);
        agentsCommitModeLabel.setText("Auto commit  : ");

        agentsCommitMode = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsCommitMode.add("False");
        agentsCommitMode.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsCommitMode.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAutoCommit]));
        agentsCommitMode.setFont(ftf);
        agentsCommitMode.setEnabled(flagAgentsCommitMode);

        Label agentsIsoLevelLabel = new Label(g5, SWT.NULL);
        agentsIsoLevelLabel.setFont(ftf);
        agentsIsoLevelLabel.setText("Isolation level  : ");

        agentsIsoLevel = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsIsoLevel.add("Default");
        agentsIsoLevel.add("None");
        agentsIsoLevel.add("Read UnCommitted");
        agentsIsoLevel.add("Read Committed");
        agentsIsoLevel.add("Repeatble Read");
        agentsIsoLevel.add("Serializable");
        // Stored value is the index into the six entries, from 0 "Default" to 5 "Serializable".
        agentsIsoLevel.select(Integer.parseInt(paramDatabase[TgServerIndex][PointIsolationLevel]));
        agentsIsoLevel.setFont(ftf);
        agentsIsoLevel.setEnabled(flagAgentsIsoLevel);

        Label lbVerbose = new Label(g5, SWT.NULL);
        lbVerbose.setFont(ftf);
        lbVerbose.setText("* Control agent's behavior in verbose mode.");

        Label agentsShowResultsetRowsLabel = new Label(g5, SWT.NULL);
        agentsShowResultsetRowsLabel.setFont(ftf);
        agentsShowResultsetRowsLabel.setText("Show resultset rows  : ");

        agentsShowResultsetRows = new Text(g5, SWT.BORDER);
        agentsShowResultsetRows.setFont(ftf);
        agentsShowResultsetRows.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));
        agentsShowResultsetRows.setText(paramDatabase[TgServerIndex][PointAgentShowResultsetRows]);
        agentsShowResultsetRows.setEnabled(flagAgentsShowResultsetRows);

        Label agentsShowStmtBeforeExecLabel = new Label(g5, SWT.NULL);
        agentsShowStmtBeforeExecLabel.setFont(ftf);
        agentsShowStmtBeforeExecLabel.setText("Show stmt before exec  : ");

        agentsShowStmtBeforeExec = new Combo(g5, SWT.READ_ONLY | SWT.CENTER);
        agentsShowStmtBeforeExec.add("False");
        agentsShowStmtBeforeExec.add("True ");
        // Stored value is the index: 0 False, 1 True.
        agentsShowStmtBeforeExec.select(Integer.parseInt(paramDatabase[TgServerIndex][PointAgentShowStmtBeforeExec]));
        agentsShowStmtBeforeExec.setFont(ftf);
        agentsShowStmtBeforeExec.setEnabled(flagAgentsShowStmtBeforeExec);

        FormData lyGrpAgentParam = new FormData(0, 108);
        lyGrpAgentParam.top = new FormAttachment(0, 0);
        lyGrpAgentParam.left = new FormAttachment(0, 0);
        lyGrpAgentParam.right = new FormAttachment(100, 0);
        g4.setLayoutData(lyGrpAgentParam);

        // Shared label width on the Agents tab, so all value columns start at the same x.
        int agentControlParams_S4col_GRWidth = 164;

        agentsUserNameLabel.setLayoutData(new FormData(agentControlParams_S4col_GRWidth, 16));

        FormData lyAgentsUserName = new FormData(128, 16);
        lyAgentsUserName.left = new FormAttachment(agentsUserNameLabel, 0);
        agentsUserName.setLayoutData(lyAgentsUserName);

        FormData lyLbPassword = new FormData(agentControlParams_S4col_GRWidth, 16);
        // The second column of a row starts 16 px after the first value field.
        lyLbPassword.left = new FormAttachment(agentsUserName, 16);
        agentsPasswordLabel.setLayoutData(lyLbPassword);

        FormData lyAgentsPassword = new FormData(128, 16);
        lyAgentsPassword.left = new FormAttachment(agentsPasswordLabel, 0);
        agentsPassword.setLayoutData(lyAgentsPassword);

        FormData lyLbLogonOpt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbLogonOpt.top = new FormAttachment(agentsUserName, 8);
        lyLbLogonOpt.left = new FormAttachment(0, 0);
        agentLogonOptLabel.setLayoutData(lyLbLogonOpt);

        FormData lyAgentLogonOpt = new FormData();
        lyAgentLogonOpt.top = new FormAttachment(agentsUserName, 8);
        lyAgentLogonOpt.left = new FormAttachment(agentLogonOptLabel, 0);
        agentLogonOpt.setLayoutData(lyAgentLogonOpt);

        FormData lyLbSessions = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbSessions.top = new FormAttachment(agentLogonOpt, 8);
        lyLbSessions.left = new FormAttachment(0, 0);
        agentsSessionsLabel.setLayoutData(lyLbSessions);

        FormData lyAgentsSessions = new FormData(128, 16);
        lyAgentsSessions.top = new FormAttachment(agentLogonOpt, 8);
        lyAgentsSessions.left = new FormAttachment(agentsSessionsLabel, 0);
        agentsSessions.setLayoutData(lyAgentsSessions);

        FormData lyLbThinktime = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbThinktime.top = new FormAttachment(agentLogonOpt, 8);
        lyLbThinktime.left = new FormAttachment(agentsSessions, 16);
        agentsThinktimeLabel.setLayoutData(lyLbThinktime);

        FormData lyAgentsThinktime = new FormData(128, 16);
        lyAgentsThinktime.top = new FormAttachment(agentLogonOpt, 8);
        lyAgentsThinktime.left = new FormAttachment(agentsThinktimeLabel, 0);
        agentsThinktime.setLayoutData(lyAgentsThinktime);

        FormData lyGrpAdvancedParam = new FormData(0, 0);
        lyGrpAdvancedParam.top = new FormAttachment(g4, 8);
        lyGrpAdvancedParam.left = new FormAttachment(0, 0);
        lyGrpAdvancedParam.right = new FormAttachment(100, 0);
        lyGrpAdvancedParam.bottom = new FormAttachment(100, 0);
        g5.setLayoutData(lyGrpAdvancedParam);

        FormData lyAgentsUseAdvPrm = new FormData(180, 16);
        agentsUseAdvPrm.setLayoutData(lyAgentsUseAdvPrm);

        FormData lyLbCreateSession = new FormData();
        lyLbCreateSession.top = new FormAttachment(agentsUseAdvPrm, 12);
        lbCreateSessions.setLayoutData(lyLbCreateSession);

        FormData lyLbMaxConCon = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbMaxConCon.top = new FormAttachment(lbCreateSessions, 4);
        agentsMaxConcurrentConnectionsLabel.setLayoutData(lyLbMaxConCon);

        FormData lyAgentsMaxConCon = new FormData(112, 16);
        lyAgentsMaxConCon.top = new FormAttachment(lbCreateSessions, 4);
        lyAgentsMaxConCon.left = new FormAttachment(agentsMaxConcurrentConnectionsLabel, 0);
        agentsMaxConcurrentConnections.setLayoutData(lyAgentsMaxConCon);

        FormData lyLbDisconn = new FormData();
        lyLbDisconn.top = new FormAttachment(agentsMaxConcurrentConnections, 12);
        lbDisconnectSession.setLayoutData(lyLbDisconn);

        FormData lyLbExecCount = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbExecCount.top = new FormAttachment(lbDisconnectSession, 4);
        agentsExecCountLabel.setLayoutData(lyLbExecCount);

        FormData lyAgentsExecCount = new FormData(112, 16);
        lyAgentsExecCount.top = new FormAttachment(lbDisconnectSession, 4);
        lyAgentsExecCount.left = new FormAttachment(agentsExecCountLabel, 0);
        agentsExecCount.setLayoutData(lyAgentsExecCount);

        FormData lyLbReconnWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbReconnWait.top = new FormAttachment(lbDisconnectSession, 4);
        lyLbReconnWait.left = new FormAttachment(agentsExecCount, 16);
        agentsRecnWaitLabel.setLayoutData(lyLbReconnWait);

        FormData lyAgentsReconnWait = new FormData(128, 16);
        lyAgentsReconnWait.top = new FormAttachment(lbDisconnectSession, 4);
        lyAgentsReconnWait.left = new FormAttachment(agentsRecnWaitLabel, 0);
        agentsRecnWait.setLayoutData(lyAgentsReconnWait);

        FormData lyLbDelayStart = new FormData();
        lyLbDelayStart.top = new FormAttachment(agentsExecCount, 12);
        lbDelayStart.setLayoutData(lyLbDelayStart);

        FormData lyLbDelaySt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbDelaySt.top = new FormAttachment(lbDelayStart, 4);
        agentsDelayStLabel.setLayoutData(lyLbDelaySt);

        FormData lyAgentsDelaySt = new FormData(112, 16);
        lyAgentsDelaySt.top = new FormAttachment(lbDelayStart, 4);
        lyAgentsDelaySt.left = new FormAttachment(agentsDelayStLabel, 0);
        agentsDelaySt.setLayoutData(lyAgentsDelaySt);

        FormData lyLbErrRet = new FormData();
        lyLbErrRet.top = new FormAttachment(agentsDelaySt, 12);
        lbErrRetry.setLayoutData(lyLbErrRet);

        FormData lyLbErrRetCnt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRetCnt.top = new FormAttachment(lbErrRetry, 4);
        agentsErrRetCntLabel.setLayoutData(lyLbErrRetCnt);

        FormData lyAgentsErrRetCnt = new FormData(128, 16);
        lyAgentsErrRetCnt.top = new FormAttachment(lbErrRetry, 4);
        lyAgentsErrRetCnt.left = new FormAttachment(agentsErrRetCntLabel, 0);
        agentsErrRetCnt.setLayoutData(lyAgentsErrRetCnt);

        FormData lyLbErrRetWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRetWait.top = new FormAttachment(lbErrRetry, 4);
        lyLbErrRetWait.left = new FormAttachment(agentsErrRetCnt, 16);
        agentsErrRetWaitLabel.setLayoutData(lyLbErrRetWait);

        FormData lyAgentsErrRetWait = new FormData(128, 16);
        lyAgentsErrRetWait.top = new FormAttachment(lbErrRetry, 4);
        lyAgentsErrRetWait.left = new FormAttachment(agentsErrRetWaitLabel, 0);
        agentsErrRetWait.setLayoutData(lyAgentsErrRetWait);

        FormData lyLbErrRec = new FormData();
        lyLbErrRec.top = new FormAttachment(agentsErrRetCnt, 12);
        lbErrReconn.setLayoutData(lyLbErrRec);

        FormData lyLbErrRecCnt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRecCnt.top = new FormAttachment(lbErrReconn, 4);
        agentsErrRecCntLabel.setLayoutData(lyLbErrRecCnt);

        FormData lyAgentsErrRecCnt = new FormData(128, 16);
        lyAgentsErrRecCnt.top = new FormAttachment(lbErrReconn, 4);
        lyAgentsErrRecCnt.left = new FormAttachment(agentsErrRecCntLabel, 0);
        agentsErrRecCnt.setLayoutData(lyAgentsErrRecCnt);

        FormData lyLbErrRecWait = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbErrRecWait.top = new FormAttachment(lbErrReconn, 4);
        lyLbErrRecWait.left = new FormAttachment(agentsErrRecCnt, 16);
        agentsErrRecWaitLabel.setLayoutData(lyLbErrRecWait);

        FormData lyAgentsErrRecWait = new FormData(128, 16);
        lyAgentsErrRecWait.top = new FormAttachment(lbErrReconn, 4);
        lyAgentsErrRecWait.left = new FormAttachment(agentsErrRecWaitLabel, 0);
        agentsErrRecWait.setLayoutData(lyAgentsErrRecWait);

        FormData lyLbTransactionMode = new FormData();
        lyLbTransactionMode.top = new FormAttachment(agentsErrRecCnt, 12);
        lbTransactionMode.setLayoutData(lyLbTransactionMode);

        FormData lyLbCommitMode = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbCommitMode.top = new FormAttachment(lbTransactionMode, 4);
        agentsCommitModeLabel.setLayoutData(lyLbCommitMode);

        FormData lyAgentsCommitMode = new FormData(112, 16);
        lyAgentsCommitMode.top = new FormAttachment(lbTransactionMode, 4);
        lyAgentsCommitMode.left = new FormAttachment(agentsCommitModeLabel, 0);
        agentsCommitMode.setLayoutData(lyAgentsCommitMode);

        FormData lyLbIsoLevel = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbIsoLevel.top = new FormAttachment(lbTransactionMode, 4);
        // Attached to agentsErrRecCnt so that the isolation level lines up with the right-hand
        // column of the rows above.
        lyLbIsoLevel.left = new FormAttachment(agentsErrRecCnt, 16);
        agentsIsoLevelLabel.setLayoutData(lyLbIsoLevel);

        FormData lyAgentsIsoLevel = new FormData(112, 16);
        lyAgentsIsoLevel.top = new FormAttachment(lbTransactionMode, 4);
        lyAgentsIsoLevel.left = new FormAttachment(agentsIsoLevelLabel, 0);
        agentsIsoLevel.setLayoutData(lyAgentsIsoLevel);

        FormData lyLbVerbose = new FormData();
        lyLbVerbose.top = new FormAttachment(agentsCommitMode, 12);
        lbVerbose.setLayoutData(lyLbVerbose);

        FormData lyLbShowRSRows = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbShowRSRows.top = new FormAttachment(lbVerbose, 4);
        agentsShowResultsetRowsLabel.setLayoutData(lyLbShowRSRows);

        FormData lyAgentsShowRSRows = new FormData(128, 16);
        lyAgentsShowRSRows.top = new FormAttachment(lbVerbose, 4);
        lyAgentsShowRSRows.left = new FormAttachment(agentsShowResultsetRowsLabel, 0);
        agentsShowResultsetRows.setLayoutData(lyAgentsShowRSRows);

        FormData lyLbShowStmt = new FormData(agentControlParams_S4col_GRWidth, 16);
        lyLbShowStmt.top = new FormAttachment(lbVerbose, 4);
        lyLbShowStmt.left = new FormAttachment(agentsShowResultsetRows, 16);
        agentsShowStmtBeforeExecLabel.setLayoutData(lyLbShowStmt);

        FormData lyAgentsShowStmt = new FormData(112, 16);
        lyAgentsShowStmt.top = new FormAttachment(lbVerbose, 4);
        lyAgentsShowStmt.left = new FormAttachment(agentsShowStmtBeforeExecLabel, 0);
        agentsShowStmtBeforeExec.setLayoutData(lyAgentsShowStmt);

        valsValTree = new Tree(comp2, SWT.BORDER | SWT.MULTI);

        valsValTreeTopItem = new TreeItem(valsValTree, SWT.NULL);
        valsValTreeTopItem.setFont(ftf);
        valsValTreeTopItem.setText("Variables");
        valsValTreeTopItem.setImage(tgc.iconVariableRoot);

        // Entries start at index 1 and end at the first empty name
        int i;
        // Each slot must be allocated, and the names must be followed by a null entry before the
        // array ends; otherwise the loop runs past the last row.
        for (i = 1; tmpParamVariables[TgServerIndex][i][PointVariableName] != null; i++) {
            // Tree items share the tmp index, so EditValIndex locates both the data row and its
            // tree item.
            valsTreeItemBuffer[i] = new TreeItem(valsValTreeTopItem, SWT.NULL);
            valsTreeItemBuffer[i].setImage(tgc.iconVariableOnline);
            valsTreeItemBuffer[i].setFont(ftf);
            valsTreeItemBuffer[i].setText(tmpParamVariables[TgServerIndex][i][PointVariableName]);
        }
        // Example: names in slots 1, 2 and 3 stop the loop at i = 4, giving variableCount = 3.
        variableCount = i - 1;
        valsValTreeTopItem.setExpanded(true);
        valsValTree.setSelection(valsValTreeTopItem);

        Menu popupTree = new Menu(shell0, SWT.POP_UP);
        valsValTree.setMenu(popupTree);

        MenuItem valsTreeMenuAddVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuAddVal.setText("Add new variable");

        valsTreeMenuDupVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuDupVal.setText("Duplicate variable");
        // Duplicate and Remove stay disabled until the tree listener sees a non-root entry
        // selected.
        valsTreeMenuDupVal.setEnabled(false);

        valsTreeMenuRemoveVal = new MenuItem(popupTree, SWT.PUSH);
        valsTreeMenuRemoveVal.setText("Remove variable");
        valsTreeMenuRemoveVal.setEnabled(false);

        Group valsValModify = new Group(comp2, SWT.SHADOW_NONE);
        valsValModify.setLayout(margin8Layout);
        valsValModify.setFont(ftf);
        valsValModify.setText("Variable Configuration");

        Label valsValNameLabel = new Label(valsValModify, SWT.NULL);
        valsValNameLabel.setFont(ftf);
        valsValNameLabel.setText("Variable Name : ");

        valsValName = new Text(valsValModify, SWT.BORDER);
        valsValName.setFont(ftf);

        Label valsValTypeLabel = new Label(valsValModify, SWT.NULL);
        valsValTypeLabel.setFont(ftf);
        valsValTypeLabel.setText("Variable Type : ");

        valsValType = new Combo(valsValModify, SWT.READ_ONLY | SWT.CENTER);
        valsValType.add("Number");
        valsValType.add("Character");
        valsValType.add("Date");
        valsValType.add("List(integer)");
        valsValType.add("List(string)");
        valsValType.add("AgentID");
        valsValType.setFont(ftf);

        Label valsValMinLabel = new Label(valsValModify, SWT.NULL);
        valsValMinLabel.setFont(ftf);
        valsValMinLabel.setText("Minimum Value : ");

        valsValMin = new Text(valsValModify, SWT.BORDER);
        // Both limit fields start with the date verifier. Changing the type calls
        // switchVariableType.
        valsValMin.addListener(SWT.Verify, new EvaluateInputValue("YYYY/MM/DD"));
        valsValMin.setFont(ftf);

        Label valsValMaxLabel = new Label(valsValModify, SWT.NULL);
        valsValMaxLabel.setFont(ftf);
        valsValMaxLabel.setText("Maximum Value : ");

        valsValMax = new Text(valsValModify, SWT.BORDER);
        valsValMax.addListener(SWT.Verify, new EvaluateInputValue("YYYY/MM/DD"));
        valsValMax.setFont(ftf);

        Label valsValListLabel = new Label(valsValModify, SWT.NULL);
        valsValListLabel.setFont(ftf);
        valsValListLabel.setText("Values : ");

        valsValList = new Text(valsValModify, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        valsValList.setFont(ft);

        int w_valsValTree = 160;
        FormData lyValsValTree = new FormData(w_valsValTree, 0);
        lyValsValTree.top = new FormAttachment(0, 0);
        lyValsValTree.left = new FormAttachment(0, 0);
        lyValsValTree.bottom = new FormAttachment(100, 0);
        valsValTree.setLayoutData(lyValsValTree);

        // The group takes all space right of the tree. The width of 10 applies only when no
        // attachments constrain it.
        FormData lyValsValGrp = new FormData(10, 0);
        lyValsValGrp.top = new FormAttachment(0, 0);
        lyValsValGrp.left = new FormAttachment(valsValTree, 8);
        lyValsValGrp.right = new FormAttachment(100, 0);
        lyValsValGrp.bottom = new FormAttachment(100, 0);
        valsValModify.setLayoutData(lyValsValGrp);

        int valsValGrp_SecondCol = 128;
        int valsValGrp_TxCol = 324;
        FormData lyValsValNameLabel = new FormData(valsValGrp_SecondCol, 16);
        valsValNameLabel.setLayoutData(lyValsValNameLabel);

        FormData lyValsValName = new FormData(valsValGrp_TxCol, 16);
        lyValsValName.left = new FormAttachment(valsValNameLabel, 16);
        valsValName.setLayoutData(lyValsValName);

        FormData lyValsValTypeLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValTypeLabel.top = new FormAttachment(valsValName, 8);
        valsValTypeLabel.setLayoutData(lyValsValTypeLabel);

        FormData lyValsValType = new FormData();
        lyValsValType.top = new FormAttachment(valsValName, 8);
        lyValsValType.left = new FormAttachment(valsValTypeLabel, 16);
        valsValType.setLayoutData(lyValsValType);

        FormData lyValsValMinLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValMinLabel.top = new FormAttachment(valsValType, 8);
        valsValMinLabel.setLayoutData(lyValsValMinLabel);

        FormData lyValsValMin = new FormData(240, 16);
        lyValsValMin.top = new FormAttachment(valsValType, 8);
        lyValsValMin.left = new FormAttachment(valsValMinLabel, 16);
        valsValMin.setLayoutData(lyValsValMin);

        FormData lyValsValMaxLabel = new FormData(valsValGrp_SecondCol, 16);
        lyValsValMaxLabel.top = new FormAttachment(valsValMin, 8);
        valsValMaxLabel.setLayoutData(lyValsValMaxLabel);

        FormData lyValsValMax = new FormData(240, 16);
        lyValsValMax.top = new FormAttachment(valsValMin, 8);
        lyValsValMax.left = new FormAttachment(valsValMaxLabel, 16);
        valsValMax.setLayoutData(lyValsValMax);

        FormData lyValsValList = new FormData(valsValGrp_SecondCol, 16);
        lyValsValList.top = new FormAttachment(valsValMax, 8);
        valsValListLabel.setLayoutData(lyValsValList);

        FormData lyValsValListData = new FormData(0, 0);
        lyValsValListData.top = new FormAttachment(valsValListLabel, 4);
        lyValsValListData.left = new FormAttachment(0, 0);
        lyValsValListData.right = new FormAttachment(100, 0);
        lyValsValListData.bottom = new FormAttachment(100, 0);
        valsValList.setLayoutData(lyValsValListData);

        transTransTree = new Tree(comp3, SWT.BORDER | SWT.MULTI);

        transTransTreeTopItem = new TreeItem(transTransTree, SWT.NULL);

        transTransTreeTopItem.setImage(tgc.iconTransactionRoot);
        transTransTreeTopItem.setFont(ftf);
        transTransTreeTopItem.setText("Transactions");

        for (i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++) {
            transTreeItemBuffer[i] = new TreeItem(transTransTreeTopItem, SWT.NULL);
            // Type codes follow the combo at transTransTyp: 0 Normal uses the online icon, 3
            // Offline the plain icon, and 1 Pre and 2 Post the pre icon. The listener on
            // transTransTyp repeats this mapping; keep both the same.
            switch (Integer.parseInt(tmpParamTransactions[TgServerIndex][i][PointTransType])) {
            case 0:
                transTreeItemBuffer[i].setImage(tgc.iconTransactionOnline);
                break;
            case 3:
                transTreeItemBuffer[i].setImage(tgc.iconTransaction);
                break;
            default:
                transTreeItemBuffer[i].setImage(tgc.iconTransactionPre);
            }
            transTreeItemBuffer[i].setFont(ftf);
            transTreeItemBuffer[i].setText(tmpParamTransactions[TgServerIndex][i][PointTransName]);
        }
        // Same count rule as for variables: the number of names before the first null.
        transCount = i - 1;
        transTransTreeTopItem.setExpanded(true);
        transTransTree.setSelection(transTransTreeTopItem);

        Menu popupTree2 = new Menu(shell0, SWT.POP_UP);
        transTransTree.setMenu(popupTree2);

        MenuItem transTreeMenuAddTrans = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuAddTrans.setText("Add new transaction");

        transTreeMenuDupVal = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuDupVal.setText("Duplicate transaction");
        transTreeMenuDupVal.setEnabled(false);

        transTreeMenuRemoveVal = new MenuItem(popupTree2, SWT.PUSH);
        transTreeMenuRemoveVal.setText("Remove transaction");
        transTreeMenuRemoveVal.setEnabled(false);

        Group transTransModify = new Group(comp3, SWT.SHADOW_NONE);
        transTransModify.setLayout(margin8Layout);
        transTransModify.setFont(ftf);
        transTransModify.setText("Transaction Configuration");

        Label transTransNameLabel = new Label(transTransModify, SWT.NULL);
        transTransNameLabel.setFont(ftf);
        transTransNameLabel.setText("Transaction Name : ");

        transTransName = new Text(transTransModify, SWT.BORDER);
        transTransName.setFont(ftf);

        Label transTransTypLabel = new Label(transTransModify, SWT.NULL);
        transTransTypLabel.setFont(ftf);
        transTransTypLabel.setText("Transaction Type : ");

        transTransTyp = new Combo(transTransModify, SWT.READ_ONLY | SWT.CENTER);
        transTransTyp.add("Normal");
        transTransTyp.add("Pre");
        transTransTyp.add("Post");
        transTransTyp.add("Offline");
        transTransTyp.setFont(ftf);

        Label transTransAveLabel = new Label(transTransModify, SWT.NULL);
        transTransAveLabel.setFont(ftf);
        transTransAveLabel.setText("Average of Execution : ");

        transTransAve = new Text(transTransModify, SWT.BORDER);
        transTransAve.setFont(ftf);
        transTransAve.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

        Label transTransSQLLabel = new Label(transTransModify, SWT.NULL);
        transTransSQLLabel.setFont(ftf);
        transTransSQLLabel.setText("SQL Statement : ");

        transTransSQL = new Text(transTransModify, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        transTransSQL.setFont(ft);

        int w_transTransTree = 160;
        FormData lyTransTransTree = new FormData(w_transTransTree, 0);
        lyTransTransTree.top = new FormAttachment(0, 0);
        lyTransTransTree.left = new FormAttachment(0, 0);
        lyTransTransTree.bottom = new FormAttachment(100, 0);
        transTransTree.setLayoutData(lyTransTransTree);

        FormData lyTransTransGrp = new FormData(0, 0);
        lyTransTransGrp.top = new FormAttachment(0, 0);
        lyTransTransGrp.left = new FormAttachment(transTransTree, 8);
        lyTransTransGrp.right = new FormAttachment(100, 0);
        lyTransTransGrp.bottom = new FormAttachment(100, 0);
        transTransModify.setLayoutData(lyTransTransGrp);

        int txTransGrp_SecondCol = 128;
        int txTransGrp_TxCol = 324;
        FormData lyTransTransNameLabel = new FormData(txTransGrp_SecondCol, 16);
        transTransNameLabel.setLayoutData(lyTransTransNameLabel);

        FormData lyTransTransName = new FormData(txTransGrp_TxCol, 16);
        lyTransTransName.left = new FormAttachment(transTransNameLabel, 16);
        transTransName.setLayoutData(lyTransTransName);

        FormData lyTransTransTypLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransTypLabel.top = new FormAttachment(transTransName, 8);
        transTransTypLabel.setLayoutData(lyTransTransTypLabel);

        FormData lyTransTransTyp = new FormData();
        lyTransTransTyp.top = new FormAttachment(transTransName, 8);
        lyTransTransTyp.left = new FormAttachment(transTransTypLabel, 16);
        transTransTyp.setLayoutData(lyTransTransTyp);

        FormData lyTransTransAveLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransAveLabel.top = new FormAttachment(transTransTyp, 8);
        transTransAveLabel.setLayoutData(lyTransTransAveLabel);

        FormData lyTransTransAve = new FormData(240, 16);
        lyTransTransAve.top = new FormAttachment(transTransTyp, 8);
        lyTransTransAve.left = new FormAttachment(transTransAveLabel, 16);
        transTransAve.setLayoutData(lyTransTransAve);

        FormData lyTransTransSQLLabel = new FormData(txTransGrp_SecondCol, 16);
        lyTransTransSQLLabel.top = new FormAttachment(transTransAve, 8);
        transTransSQLLabel.setLayoutData(lyTransTransSQLLabel);

        FormData lyTransTransSQLData = new FormData(0, 0);
        lyTransTransSQLData.top = new FormAttachment(transTransSQLLabel, 8);
        lyTransTransSQLData.left = new FormAttachment(transTransTree, 0);
        lyTransTransSQLData.right = new FormAttachment(100, 0);
        lyTransTransSQLData.bottom = new FormAttachment(100, 0);
        transTransSQL.setLayoutData(lyTransTransSQLData);

        jobsJobTree = new Tree(comp4, SWT.BORDER | SWT.MULTI);

        jobsJobTreeTopItem = new TreeItem(jobsJobTree, SWT.NULL);

        jobsJobTreeTopItem.setImage(tgc.iconJobRoot);
        jobsJobTreeTopItem.setFont(ftf);
        jobsJobTreeTopItem.setText("Jobs");

        for (i = 1; tmpParamJobs[TgServerIndex][i][PointJobName] != null; i++) {
            jobsTreeItemBuffer[i] = new TreeItem(jobsJobTreeTopItem, SWT.NULL);
            jobsTreeItemBuffer[i].setImage(tgc.iconJobOnline);
            jobsTreeItemBuffer[i].setFont(ftf);
            jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
        }
        // Same count rule as for variables: the number of names before the first null.
        jobCount = i - 1;
        jobsJobTreeTopItem.setExpanded(true);
        jobsJobTree.setSelection(jobsJobTreeTopItem);

        Menu popupTree3 = new Menu(shell0, SWT.POP_UP);
        jobsJobTree.setMenu(popupTree3);

        MenuItem jobsTreeMenuAddJob = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuAddJob.setText("Add new job");

        jobsTreeMenuDupVal = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuDupVal.setText("Duplicate job");
        jobsTreeMenuDupVal.setEnabled(false);

        jobsTreeMenuRemoveVal = new MenuItem(popupTree3, SWT.PUSH);
        jobsTreeMenuRemoveVal.setText("Remove job");
        jobsTreeMenuRemoveVal.setEnabled(false);

        Group jobsJobModify = new Group(comp4, SWT.SHADOW_NONE);
        jobsJobModify.setLayout(margin8Layout);
        jobsJobModify.setFont(ftf);
        jobsJobModify.setText("Job name and type");

        Label jobsJobnameLabel = new Label(jobsJobModify, SWT.NULL);
        jobsJobnameLabel.setFont(ftf);
        jobsJobnameLabel.setText("Job Name : ");

        jobsJobname = new Text(jobsJobModify, SWT.BORDER);
        jobsJobname.setFont(ftf);

        Label jobsJobTypeLabel = new Label(jobsJobModify, SWT.NULL);
        jobsJobTypeLabel.setFont(ftf);
        jobsJobTypeLabel.setText("Job Type : ");

        jobsJobType = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);

        jobsJobType.add("Command");
        jobsJobType.add("Telnet");
        jobsJobType.add("SQL");
        jobsJobType.add("Procedure");
        jobsJobType.setFont(ftf);

        Group jobsTriggerGroup = new Group(comp4, SWT.SHADOW_NONE);
        jobsTriggerGroup.setLayout(margin8Layout);
        jobsTriggerGroup.setFont(ftf);
        jobsTriggerGroup.setText("Trigger");

        jobsTrgPGST = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgPGST.setFont(ftf);
        jobsTrgPGST.setText("on Agents connecting");

        jobsTrgPGED = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgPGED.setFont(ftf);
        jobsTrgPGED.setText("on Agents disconnecting");

        jobsTrgMTST = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgMTST.setFont(ftf);
        jobsTrgMTST.setText("on Monitor starting");

        jobsTrgMTED = new Button(jobsTriggerGroup, SWT.CHECK);
        jobsTrgMTED.setFont(ftf);
        jobsTrgMTED.setText("on Monitor finishing");


        // Kept hidden; the four trigger checkboxes above are what the job entry stores.
        jobsTrigger = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);
        jobsTrigger.add("Program Start");
        jobsTrigger.add("Program End");
        jobsTrigger.add("Monitor Start");
        jobsTrigger.add("Monitor End");
        jobsTrigger.add("User request");
        jobsTrigger.setFont(ftf);
        jobsTrigger.setVisible(false);

        gpjobsSQL = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsSQL.setLayout(margin8Layout);
        gpjobsSQL.setFont(ftf);
        gpjobsSQL.setText("Target database");

        Label jobsUserNameSQLLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsUserNameSQLLabel.setFont(ftf);
        jobsUserNameSQLLabel.setText("Username : ");

        jobsUserNameSQL = new Text(gpjobsSQL, SWT.BORDER);
        jobsUserNameSQL.setFont(ftf);

        Label jobsPasswordLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsPasswordLabel.setFont(ftf);
        jobsPasswordLabel.setText("Password : ");

        jobsPasswordSQL = new Text(gpjobsSQL, SWT.BORDER);
        jobsPasswordSQL.setFont(ftf);
        jobsPasswordSQL.setEchoChar('*');

        Label jobsLogonOptLabel = new Label(gpjobsSQL, SWT.NULL);
        jobsLogonOptLabel.setFont(ftf);
        jobsLogonOptLabel.setText("Logon option : ");

        jobsLogonOpt = new Combo(gpjobsSQL, SWT.READ_ONLY | SWT.CENTER);
        jobsLogonOpt.add("Normal");
        jobsLogonOpt.add("Sysdba");
        jobsLogonOpt.add("Sysoper");
        jobsLogonOpt.setFont(ftf);

        jobsUseAgentParam = new Button(gpjobsSQL, SWT.CHECK);
        jobsUseAgentParam.setFont(ftf);
        jobsUseAgentParam.setText("Import category \"databasae\" parameters");

        // Hidden, like the two Text fields below, yet still saved with each job.
        jobsDrvType = new Combo(jobsJobModify, SWT.READ_ONLY | SWT.CENTER);
        jobsDrvType.add("Type 4 (Thin)");
        jobsDrvType.add("Type 2 (OCI) ");
        jobsDrvType.add("Type 2 (OCI8)");
        jobsDrvType.setFont(ftf);
        jobsDrvType.setVisible(false);


        jobsTNSNames = new Text(jobsJobModify, SWT.BORDER);
        jobsTNSNames.setFont(ftf);
        jobsTNSNames.setVisible(false);


        jobsSIDName = new Text(jobsJobModify, SWT.BORDER);
        jobsSIDName.setFont(ftf);
        jobsSIDName.setVisible(false);


        Label jobstxDriverClassLabel = new Label(gpjobsSQL, SWT.NULL);
        jobstxDriverClassLabel.setFont(ftf);
        jobstxDriverClassLabel.setText("Driver class : ");

        jobstxDriverClass = new Text(gpjobsSQL, SWT.BORDER);
        jobstxDriverClass.setFont(ftf);

        Label jobstxJDBCURLLabel = new Label(gpjobsSQL, SWT.NULL);
        jobstxJDBCURLLabel.setFont(ftf);
        jobstxJDBCURLLabel.setText("JDBC URL : ");

        jobstxJDBCURL = new Text(gpjobsSQL, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobstxJDBCURL.setFont(ft);

        gpjobsScriptSQL = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsScriptSQL.setLayout(margin8Layout);
        gpjobsScriptSQL.setFont(ftf);
        gpjobsScriptSQL.setText("Script");

        jobsScriptTextSQL = new Text(gpjobsScriptSQL, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobsScriptTextSQL.setFont(ft);

        // Every job detail group starts hidden. Which one appears depends on the job type through
        // switchJobType.
        gpjobsSQL.setVisible(false);
        gpjobsScriptSQL.setVisible(false);

        gpjobTelnet = new Group(comp4, SWT.SHADOW_NONE);
        gpjobTelnet.setLayout(margin8Layout);
        gpjobTelnet.setFont(ftf);
        gpjobTelnet.setText("Host location");

        jobsUseAgentParam2 = new Button(gpjobTelnet, SWT.CHECK);
        jobsUseAgentParam2.setFont(ftf);
        jobsUseAgentParam2.setText("Import category \"databasae\" parameters");

        Label jobsHostNameLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsHostNameLabel.setFont(ftf);
        jobsHostNameLabel.setText("Hostname : ");

        jobsHostName = new Text(gpjobTelnet, SWT.BORDER);
        jobsHostName.setFont(ftf);

        Label jobsPortNumberLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsPortNumberLabel.setFont(ftf);
        jobsPortNumberLabel.setText("Port : ");

        jobsPortNumber = new Text(gpjobTelnet, SWT.BORDER);
        jobsPortNumber.setFont(ftf);
        jobsPortNumber.addListener(SWT.Verify, new EvaluateInputValue("NUMBER"));

        Label jobsUserNameLabel = new Label(gpjobTelnet, SWT.NULL);
        jobsUserNameLabel.setFont(ftf);
        jobsUserNameLabel.setText("Username : ");

        jobsUserName = new Text(gpjobTelnet, SWT.BORDER);
        jobsUserName.setFont(ftf);

        Label jobsPasswordLabel2 = new Label(gpjobTelnet, SWT.NULL);
        jobsPasswordLabel2.setFont(ftf);
        jobsPasswordLabel2.setText("Password : ");

        jobsPassword = new Text(gpjobTelnet, SWT.BORDER);
        jobsPassword.setFont(ftf);
        jobsPassword.setEchoChar('*');

        gpjobsScript = new Group(comp4, SWT.SHADOW_NONE);
        gpjobsScript.setLayout(margin8Layout);
        gpjobsScript.setFont(ftf);
        gpjobsScript.setText("Script");

        jobsScriptText = new Text(gpjobsScript, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        jobsScriptText.setFont(ft);

        gpjobTelnet.setVisible(false);
        gpjobsScript.setVisible(false);

        gpjobCommand = new Group(comp4, SWT.SHADOW_NONE);
        gpjobCommand.setLayout(margin8Layout);
        gpjobCommand.setFont(ftf);
        gpjobCommand.setText("Command");

        jobsCommandPath = new Text(gpjobCommand, SWT.BORDER);
        jobsCommandPath.setFont(ftf);

        gpjobCommand.setVisible(false);

        int jobsJobModify_SecondCol = 128;
        // Label and field widths on the Jobs tab repeat those on the Variables and Transactions
        // tabs, so the forms line up.
        int jobsJobModify_TxCol = 324;

        FormData lyJobsJobTree = new FormData(160, 0);
        lyJobsJobTree.top = new FormAttachment(0, 0);
        lyJobsJobTree.left = new FormAttachment(0, 0);
        lyJobsJobTree.bottom = new FormAttachment(100, 0);
        jobsJobTree.setLayoutData(lyJobsJobTree);

        FormData lyJobsJobGrp = new FormData(0, 72);
        lyJobsJobGrp.top = new FormAttachment(0, 0);
        lyJobsJobGrp.left = new FormAttachment(jobsJobTree, 8);
        lyJobsJobGrp.right = new FormAttachment(100, 0);
        jobsJobModify.setLayoutData(lyJobsJobGrp);

        FormData lyJobsJobnameLabel = new FormData(jobsJobModify_SecondCol, 16);
        jobsJobnameLabel.setLayoutData(lyJobsJobnameLabel);

        FormData lyJobsJobname = new FormData(jobsJobModify_TxCol, 16);
        lyJobsJobname.left = new FormAttachment(jobsJobnameLabel, 16);
        jobsJobname.setLayoutData(lyJobsJobname);

        FormData lyJobsJobTypeLabel = new FormData(jobsJobModify_SecondCol, 16);
        lyJobsJobTypeLabel.top = new FormAttachment(jobsJobname, 8);
        jobsJobTypeLabel.setLayoutData(lyJobsJobTypeLabel);

        FormData lyJobsJobType = new FormData();
        lyJobsJobType.top = new FormAttachment(jobsJobname, 8);
        lyJobsJobType.left = new FormAttachment(jobsJobTypeLabel, 16);
        jobsJobType.setLayoutData(lyJobsJobType);

        FormData lyJobsTrigger = new FormData(0, 64);
        lyJobsTrigger.top = new FormAttachment(jobsJobModify, 8);
        lyJobsTrigger.left = new FormAttachment(jobsJobTree, 8);
        lyJobsTrigger.right = new FormAttachment(100, 0);
        jobsTriggerGroup.setLayoutData(lyJobsTrigger);

        FormData lyJobsTrgPGST = new FormData(148, 16);
        jobsTrgPGST.setLayoutData(lyJobsTrgPGST);

        FormData lyJobsTrgPGED = new FormData(160, 16);
        lyJobsTrgPGED.left = new FormAttachment(jobsTrgPGST, 40);
        jobsTrgPGED.setLayoutData(lyJobsTrgPGED);

        FormData lyJobsTrgMTST = new FormData(148, 16);
        lyJobsTrgMTST.top = new FormAttachment(jobsTrgPGST, 16);
        jobsTrgMTST.setLayoutData(lyJobsTrgMTST);

        FormData lyJobsTrgMTED = new FormData(160, 16);
        lyJobsTrgMTED.top = new FormAttachment(jobsTrgPGST, 16);
        lyJobsTrgMTED.left = new FormAttachment(jobsTrgMTST, 40);
        jobsTrgMTED.setLayoutData(lyJobsTrgMTED);

        // The Command, Telnet and SQL groups are all attached 8 px below the trigger group and
        // cover the same area. Visibility decides which one shows.
        FormData lyJobsCommandSQL = new FormData(0, 40);
        lyJobsCommandSQL.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsCommandSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsCommandSQL.right = new FormAttachment(100, 0);
        gpjobCommand.setLayoutData(lyJobsCommandSQL);

        FormData lyJobsCommandPath = new FormData(0, 16);
        lyJobsCommandPath.left = new FormAttachment(0, 0);
        lyJobsCommandPath.right = new FormAttachment(100, 0);
        jobsCommandPath.setLayoutData(lyJobsCommandPath);

        FormData lyJobsTelnet = new FormData(0, 96);
        lyJobsTelnet.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsTelnet.left = new FormAttachment(jobsJobTree, 8);
        lyJobsTelnet.right = new FormAttachment(100, 0);
        gpjobTelnet.setLayoutData(lyJobsTelnet);

        FormData lyJobsUseAgentParam2 = new FormData(256, 16);

        jobsUseAgentParam2.setLayoutData(lyJobsUseAgentParam2);

        FormData lyJobsHostnameLabel = new FormData(70, 16);
        lyJobsHostnameLabel.top = new FormAttachment(jobsUseAgentParam2, 8);
        jobsHostNameLabel.setLayoutData(lyJobsHostnameLabel);

        FormData lyJobsHostname = new FormData(126, 16);
        lyJobsHostname.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsHostname.left = new FormAttachment(jobsHostNameLabel, 16);
        jobsHostName.setLayoutData(lyJobsHostname);

        FormData lyJobsPortNumberLabel = new FormData(70, 16);
        lyJobsPortNumberLabel.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsPortNumberLabel.left = new FormAttachment(jobsHostName, 16);
        jobsPortNumberLabel.setLayoutData(lyJobsPortNumberLabel);

        FormData lyJobsPortNumber = new FormData(126, 16);
        lyJobsPortNumber.top = new FormAttachment(jobsUseAgentParam2, 8);
        lyJobsPortNumber.left = new FormAttachment(jobsPortNumberLabel, 16);
        jobsPortNumber.setLayoutData(lyJobsPortNumber);

        FormData lyJobsUserNameLabel = new FormData(70, 16);
        lyJobsUserNameLabel.top = new FormAttachment(jobsHostName, 8);
        lyJobsUserNameLabel.left = new FormAttachment(0, 0);
        jobsUserNameLabel.setLayoutData(lyJobsUserNameLabel);

        FormData lyJobsUserName = new FormData(126, 16);
        lyJobsUserName.top = new FormAttachment(jobsHostName, 8);
        lyJobsUserName.left = new FormAttachment(jobsUserNameLabel, 16);
        jobsUserName.setLayoutData(lyJobsUserName);

        FormData lyJobsPasswordLabel = new FormData(70, 16);
        lyJobsPasswordLabel.top = new FormAttachment(jobsHostName, 8);
        lyJobsPasswordLabel.left = new FormAttachment(jobsUserName, 16);
        jobsPasswordLabel2.setLayoutData(lyJobsPasswordLabel);

        FormData lyJobsPassword = new FormData(126, 16);
        lyJobsPassword.top = new FormAttachment(jobsHostName, 8);
        lyJobsPassword.left = new FormAttachment(jobsPasswordLabel2, 16);
        jobsPassword.setLayoutData(lyJobsPassword);

        FormData lyJobsScript = new FormData(0, 0);
        // The Telnet script sits directly under the host group, with no gap.
        lyJobsScript.top = new FormAttachment(gpjobTelnet, 0);
        lyJobsScript.left = new FormAttachment(jobsJobTree, 8);
        lyJobsScript.right = new FormAttachment(100, 0);
        lyJobsScript.bottom = new FormAttachment(100, 0);
        gpjobsScript.setLayoutData(lyJobsScript);

        FormData lyD_jobsScriptText = new FormData(0, 0);
        lyD_jobsScriptText.top = new FormAttachment(0, 0);
        lyD_jobsScriptText.left = new FormAttachment(0, 0);
        lyD_jobsScriptText.right = new FormAttachment(100, 0);
        lyD_jobsScriptText.bottom = new FormAttachment(100, 0);
        jobsScriptText.setLayoutData(lyD_jobsScriptText);

        FormData lyJobsSQL = new FormData(0, 180);
        lyJobsSQL.top = new FormAttachment(jobsTriggerGroup, 8);
        lyJobsSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsSQL.right = new FormAttachment(100, 0);
        gpjobsSQL.setLayoutData(lyJobsSQL);

        FormData jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabel.setLayoutData(jobsUserNameSQLLabelData);

        // One FormData variable is reused, but each assignment creates a new instance, so every
        // widget keeps its own layout data.
        jobsUserNameSQLLabelData = new FormData(126, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsUserNameSQLLabel, 16);
        jobsUserNameSQL.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsUserNameSQL, 16);
        jobsPasswordLabel.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(126, 16);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsPasswordLabel, 16);
        jobsPasswordSQL.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData(85, 16);
        jobsUserNameSQLLabelData.top = new FormAttachment(jobsUserNameSQL, 8);
        jobsUserNameSQLLabelData.left = new FormAttachment(0, 0);
        jobsLogonOptLabel.setLayoutData(jobsUserNameSQLLabelData);

        jobsUserNameSQLLabelData = new FormData();
        jobsUserNameSQLLabelData.top = new FormAttachment(jobsUserNameSQL, 8);
        jobsUserNameSQLLabelData.left = new FormAttachment(jobsLogonOptLabel, 16);
        jobsLogonOpt.setLayoutData(jobsUserNameSQLLabelData);

        FormData jobsUserNameSQLLabelData2 = new FormData(256, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsLogonOpt, 8);
        jobsUseAgentParam.setLayoutData(jobsUserNameSQLLabelData2);

        jobsUserNameSQLLabelData2 = new FormData(70, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsUseAgentParam, 8);
        jobstxDriverClassLabel.setLayoutData(jobsUserNameSQLLabelData2);

        jobsUserNameSQLLabelData2 = new FormData(0, 16);
        jobsUserNameSQLLabelData2.top = new FormAttachment(jobsUseAgentParam, 8);
        jobsUserNameSQLLabelData2.left = new FormAttachment(jobstxDriverClassLabel, 16);
        jobsUserNameSQLLabelData2.right = new FormAttachment(100, 0);
        jobstxDriverClass.setLayoutData(jobsUserNameSQLLabelData2);

        FormData jobstxJDBCConnectUrlData = new FormData(70, 16);
        jobstxJDBCConnectUrlData.top = new FormAttachment(jobstxDriverClassLabel, 8);
        jobstxJDBCURLLabel.setLayoutData(jobstxJDBCConnectUrlData);

        jobstxJDBCConnectUrlData = new FormData(0, 0);
        jobstxJDBCConnectUrlData.top = new FormAttachment(jobstxDriverClassLabel, 8);
        jobstxJDBCConnectUrlData.left = new FormAttachment(jobstxJDBCURLLabel, 16);
        jobstxJDBCConnectUrlData.right = new FormAttachment(100, 0);
        jobstxJDBCConnectUrlData.bottom = new FormAttachment(100, 0);
        jobstxJDBCURL.setLayoutData(jobstxJDBCConnectUrlData);

        FormData lyJobsScriptSQL = new FormData(0, 0);
        // The SQL script fills the space from 8 px below the SQL target group to the bottom.
        lyJobsScriptSQL.top = new FormAttachment(gpjobsSQL, 8);
        lyJobsScriptSQL.left = new FormAttachment(jobsJobTree, 8);
        lyJobsScriptSQL.right = new FormAttachment(100, 0);
        lyJobsScriptSQL.bottom = new FormAttachment(100, 0);
        gpjobsScriptSQL.setLayoutData(lyJobsScriptSQL);

        FormData lyD_jobsScriptTextSQL = new FormData(0, 0);
        lyD_jobsScriptTextSQL.top = new FormAttachment(0, 0);
        lyD_jobsScriptTextSQL.left = new FormAttachment(0, 0);
        lyD_jobsScriptTextSQL.right = new FormAttachment(100, 0);
        lyD_jobsScriptTextSQL.bottom = new FormAttachment(100, 0);
        jobsScriptTextSQL.setLayoutData(lyD_jobsScriptTextSQL);

        btnOK.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Only the tab currently shown is validated before everything is committed.
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    // Indexes 0 to 3 are remembered in selectedTabIndexAgent. With the Jobs tab
                    // (index 4) selected, the previous value is kept.
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }

                    copyTmp2Real();
                    // Refreshed from paramDatabase after the copy, so the field shows the URL as
                    // stored.
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    // Bounds are read before close(), because close() disposes the shell and any
                    // later getBounds() would throw. The saved rectangle is what the next opening
                    // passes to setBounds.
                    rectConfigureAgent = shell0.getBounds();
                    shell0.close();

                    // The configuration is pushed only while a connection is up. Either way the
                    // sync icon switches to its red images below.
                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    statusOpenConfigureAgents = false;

                    mbConfigureTGServ.setEnabled(true);
                    tiConfigureTGServ.setEnabled(true);

                    tiConfigureTG.setEnabled(true);
                    mbConfigureTG.setEnabled(true);
                    mbConfigureJobs.setEnabled(true);
                    mbNew.setEnabled(true);
                    mbOpen.setEnabled(true);

                    tiNew.setEnabled(true);
                    tiOpen.setEnabled(true);

                    mbConfigureTGC.setEnabled(true);

                    // Marks the configuration as changed, both in the flag and in the window
                    // title.
                    configUpdatedFlag = true;

                    setTitleUpdated(true);



                    // Drag and drop on the main window was removed when the dialog opened, and is
                    // restored here and on Cancel.
                    createDND();
                }
            }
        });

        btnCancel.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Cancel never calls copyTmp2Real, so every edit made in the dialog stays in the
                // tmp arrays and is dropped. The next opening refills those arrays from the real
                // parameters.
                rectConfigureAgent = shell0.getBounds();
                shell0.close();
                statusOpenConfigureAgents = false;

                mbConfigureTGServ.setEnabled(true);
                tiConfigureTGServ.setEnabled(true);
                tiConfigureTG.setEnabled(true);
                mbConfigureTG.setEnabled(true);
                mbConfigureJobs.setEnabled(true);
                mbNew.setEnabled(true);
                mbOpen.setEnabled(true);

                tiNew.setEnabled(true);
                tiOpen.setEnabled(true);

                mbConfigureTGC.setEnabled(true);

                createDND();

            }
        });

        // Apply does what OK does but keeps the dialog open. It does not re-enable the main window
        // items or restore drag and drop.
        btnApply.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }
                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    copyTmp2Real();
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    configUpdatedFlag = true;

                    setTitleUpdated(true);
                }
            }
        });

        // Check applies the same way as Apply, then runs W_CheckConfigration on the stored
        // configuration.
        btnCheck.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (checkEachConfigration(tgc.configTGCurrentTabIndex)) {
                    int tabIndex = tabFolder1.getSelectionIndex();
                    if (tabIndex < 4) {
                        selectedTabIndexAgent = tabIndex;
                    }

                    tiSyncConfig.setImage(imgTGSyncRedEnabled);
                    tiSyncConfig.setDisabledImage(imgTGSyncRedDisabled);

                    copyTmp2Real();
                    agentsConURL.setText(paramDatabase[TgServerIndex][PointConnectURL]);

                    if (TGConnectionStatus) {
                        W_SynchronizeConfigTG();
                    }

                    configUpdatedFlag = true;

                    setTitleUpdated(true);
                    W_CheckConfigration(0);
                }
            }
        });

        // configTGPastTabIndex takes the tab being left and configTGCurrentTabIndex the new one.
        // The result of the check is not used, so the tab switch goes ahead even when validation
        // fails.
        tabFolder1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                tgc.configTGPastTabIndex = tgc.configTGCurrentTabIndex;
                tgc.configTGCurrentTabIndex = tabFolder1.getSelectionIndex();

                // Validate the tab that was just left
                checkEachConfigration(tgc.configTGPastTabIndex);
            }
        });

        // Drag data is the item's display text only, so moveSpecifiedVariable and the other move
        // methods receive two names. Entries are therefore identified by name, not by position.
        Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
        int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;

        // Tree items can be reordered by dragging one name onto another
        DragSource source = new DragSource(valsValTree, operations);
        source.setTransfer(types);
        source.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = valsValTree.getSelection()[0].getText();
            }
        });

        DropTarget target = new DropTarget(valsValTree, operations);
        target.setTransfer(types);
        target.addDropListener(new DropTargetAdapter() {

            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                // event.item is null when the drop lands on empty tree space. item.getText() then
                // throws NullPointerException, which the catch below logs instead of moving
                // anything.
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedVariable(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop variables.");
                }
            }
        });

        DragSource source2 = new DragSource(transTransTree, operations);
        source2.setTransfer(types);
        source2.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = transTransTree.getSelection()[0].getText();
            }
        });

        DropTarget target2 = new DropTarget(transTransTree, operations);
        target2.setTransfer(types);
        target2.addDropListener(new DropTargetAdapter() {
            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedTransaction(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop transactions.");
                }
            }
        });

        DragSource source3 = new DragSource(jobsJobTree, operations);
        source3.setTransfer(types);
        source3.addDragListener(new DragSourceAdapter() {
            @Override
            public void dragSetData(DragSourceEvent event) {
                event.data = jobsJobTree.getSelection()[0].getText();
            }
        });

        DropTarget target3 = new DropTarget(jobsJobTree, operations);
        target3.setTransfer(types);
        target3.addDropListener(new DropTargetAdapter() {
            @Override
            public void drop(DropTargetEvent event) {
                String text = (String) event.data;
                TreeItem item = (TreeItem) event.item;
                try {
                    String targ = item.getText();

                    moveSpecifiedJob(text, targ);
                } catch (Exception e) {
                    tgcWriter.logPrintln(logTime.GetTime());
                    tgcWriter.logPrintln("    Error occured at Drag & Drop jobs.");
                }
            }
        });

        dbJDBCdrvTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Nothing selected: the Database tab is left as it is.
                TreeItem[] selection = dbJDBCdrvTree.getSelection();
                if (selection.length == 0) {
                    return;
                }

                String searchText = selection[0].getText();
                createTabConfDatabase(searchText);
            }
        });

        agentsDrvType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Index 0 enables host, port and SID and disables the TNS field. Indexes 1 and 2
                // do the reverse.
                if (agentsDrvType.getSelectionIndex() == 0) {
                    agentsTNSNames.setEnabled(false);

                    agentsHostName.setEnabled(true);
                    agentsPortNum.setEnabled(true);
                    agentsSIDName.setEnabled(true);
                } else if (agentsDrvType.getSelectionIndex() == 1) {
                    agentsTNSNames.setEnabled(true);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                } else if (agentsDrvType.getSelectionIndex() == 2) {
                    agentsTNSNames.setEnabled(true);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                }
            }
        });

        agentsUseAdvPrm.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Toggles every advanced field together, matching the flags set from
                // PointUseAdvancedParam when the dialog opens.
                if (agentsUseAdvPrm.getSelection() == false) {
                    agentsShowResultsetRows.setEnabled(false);
                    agentsMaxConcurrentConnections.setEnabled(false);
                    agentsExecCount.setEnabled(false);
                    agentsRecnWait.setEnabled(false);
                    agentsDelaySt.setEnabled(false);

                    agentsErrRetCnt.setEnabled(false);
                    agentsErrRetWait.setEnabled(false);

                    agentsErrRecCnt.setEnabled(false);
                    agentsErrRecWait.setEnabled(false);

                    agentsCommitMode.setEnabled(false);
                    agentsIsoLevel.setEnabled(false);

                    agentsShowResultsetRows.setEnabled(false);
                    agentsShowStmtBeforeExec.setEnabled(false);

                } else {
                    agentsShowResultsetRows.setEnabled(true);
                    agentsMaxConcurrentConnections.setEnabled(true);
                    agentsExecCount.setEnabled(true);
                    agentsRecnWait.setEnabled(true);
                    agentsDelaySt.setEnabled(true);

                    agentsErrRetCnt.setEnabled(true);
                    agentsErrRetWait.setEnabled(true);

                    agentsErrRecCnt.setEnabled(true);
                    agentsErrRecWait.setEnabled(true);

                    agentsCommitMode.setEnabled(true);
                    agentsIsoLevel.setEnabled(true);

                    agentsShowResultsetRows.setEnabled(true);
                    agentsShowStmtBeforeExec.setEnabled(true);
                }
            }
        });

        agentsEditConURL.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Unchecked, the URL becomes read-only and the location fields follow the driver
                // type again. Checked, only the URL is editable.
                if (agentsEditConURL.getSelection() == false) {
                    agentsConURL.setEditable(false);
                    agentsDrvType.setEnabled(true);

                    if (agentsDrvType.getSelectionIndex() == 0) {
                        agentsTNSNames.setEnabled(false);

                        agentsHostName.setEnabled(true);
                        agentsPortNum.setEnabled(true);
                        agentsSIDName.setEnabled(true);
                    } else if (agentsDrvType.getSelectionIndex() == 1) {
                        agentsTNSNames.setEnabled(true);

                        agentsHostName.setEnabled(false);
                        agentsPortNum.setEnabled(false);
                        agentsSIDName.setEnabled(false);
                    } else if (agentsDrvType.getSelectionIndex() == 2) {
                        agentsTNSNames.setEnabled(true);

                        agentsHostName.setEnabled(false);
                        agentsPortNum.setEnabled(false);
                        agentsSIDName.setEnabled(false);
                    }
                } else {
                    agentsConURL.setEditable(true);
                    agentsDrvType.setEnabled(false);

                    agentsTNSNames.setEnabled(false);

                    agentsHostName.setEnabled(false);
                    agentsPortNum.setEnabled(false);
                    agentsSIDName.setEnabled(false);
                }
            }
        });

        valsValType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                switchVariableType(valsValType.getSelectionIndex());
            }
        });

        valsValTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeVariable = false;
                boolean changeWindow = false;
                int index = 0;

                // The form for the entry being left is validated first. On failure nothing is
                // stored and the form keeps showing that entry, though the tree selection has
                // already moved.
                boolean dataCorrectness = checkVariableConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown variable
                if (EditValIndex != 0) {
                    // Edits to the entry shown until now go back into its tmp slot before another
                    // entry is drawn. The tree label is refreshed too, because the name may have
                    // changed.
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName] = valsValName.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableType] = Integer.toString(valsValType
                            .getSelectionIndex());
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMax] = valsValMax.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableMin] = valsValMin.getText();
                    tmpParamVariables[TgServerIndex][EditValIndex][PointVariableList] = valsValList.getText();

                    valsTreeItemBuffer[EditValIndex].setText(tmpParamVariables[TgServerIndex][EditValIndex][PointVariableName]);
                }

                TreeItem[] selection = valsValTree.getSelection();

                if (selection.length == 0) {
                    return;
                }

                String selectedVar = selection[0].getText();

                // The root is recognised by its label, so an entry named exactly "Variables" is
                // handled as the root: the form is hidden and nothing is edited.
                if (selectedVar.equals("Variables")) {
                    hideVariablesWindow(TgServerIndex);
                    valsTreeMenuDupVal.setEnabled(false);
                    valsTreeMenuRemoveVal.setEnabled(false);

                    EditValIndex = 0;
                    return;
                }

                int i;
                // The lookup is by name, and the first entry with a matching name wins. If nothing
                // matches, i stops at the first empty slot, EditValIndex is set to that slot, and
                // the form is not redrawn.
                for (i = 1; tmpParamVariables[TgServerIndex][i][PointVariableName] != null; i++) {

                    if (tmpParamVariables[TgServerIndex][i][PointVariableName].equals(selectedVar)) {
                        changeVariable = true;
                        break;
                    }
                }
                index = i;
                valsTreeMenuDupVal.setEnabled(true);
                valsTreeMenuRemoveVal.setEnabled(true);

                EditValIndex = index;

                if (changeVariable) {
                    drawVariablesWindow(TgServerIndex, index);
                }
            }
        });

        valsTreeMenuAddVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddVariable();
            }
        });

        valsTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateVariable();
            }
        });

        valsTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveVariable();
            }
        });

        transTransTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeVariable = false;
                boolean changeWindow = false;
                int index = 0;

                boolean dataCorrectness = checkTransactionConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown transaction
                if (EditTransIndex != 0) {
                    // Same write-back as for variables: the current form goes into the tmp slot at
                    // EditTransIndex, and the label is refreshed.
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName] = transTransName.getText();
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransType] = Integer.toString(transTransTyp
                            .getSelectionIndex());
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransAverage] = transTransAve.getText();
                    tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransSQL] = transTransSQL.getText();

                    transTreeItemBuffer[EditTransIndex].setText(tmpParamTransactions[TgServerIndex][EditTransIndex][PointTransName]);
                }

                TreeItem[] selection = transTransTree.getSelection();
                if (selection.length == 0) {
                    return;
                }
                String selectedVar = selection[0].getText();

                // As with variables, an entry named exactly "Transactions" is treated as the root.
                if (selectedVar.equals("Transactions")) {
                    hideTransactionsWindow(TgServerIndex);
                    transTreeMenuDupVal.setEnabled(false);
                    transTreeMenuRemoveVal.setEnabled(false);

                    EditTransIndex = 0;
                    return;
                }

                int i;
                for (i = 1; tmpParamTransactions[TgServerIndex][i][PointTransName] != null; i++) {

                    if (tmpParamTransactions[TgServerIndex][i][PointTransName].equals(selectedVar)) {
                        changeVariable = true;
                        break;
                    }
                }
                index = i;
                transTreeMenuDupVal.setEnabled(true);
                transTreeMenuRemoveVal.setEnabled(true);

                EditTransIndex = index;

                if (changeVariable) {
                    drawTransactionsWindow(TgServerIndex, index);
                }
            }
        });

        transTreeMenuAddTrans.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddTransaction();
            }
        });

        transTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateTransaction();
            }
        });

        transTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveTransaction();
            }
        });

        transTransTyp.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Uses the entry selected in the tree, which the tree listener has already made
                // the one shown in the form.
                TreeItem[] curent = transTransTree.getSelection();
                switch (transTransTyp.getSelectionIndex()) {
                case 0:
                    curent[0].setImage(iconTransactionOnline);
                    break;
                case 3:
                    curent[0].setImage(iconTransaction);
                    break;
                default:
                    curent[0].setImage(iconTransactionPre);
                }
            }
        });


        jobsDrvType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Same enabling rule as agentsDrvType, applied to the job fields.
                if (jobsDrvType.getSelectionIndex() == 0) {
                    jobsTNSNames.setEnabled(false);

                    jobsHostName.setEnabled(true);
                    jobsPortNumber.setEnabled(true);
                    jobsSIDName.setEnabled(true);
                } else if (jobsDrvType.getSelectionIndex() == 1) {
                    jobsTNSNames.setEnabled(true);

                    jobsHostName.setEnabled(false);
                    jobsPortNumber.setEnabled(false);
                    jobsSIDName.setEnabled(false);
                } else if (jobsDrvType.getSelectionIndex() == 2) {
                    jobsTNSNames.setEnabled(true);

                    jobsHostName.setEnabled(false);
                    jobsPortNumber.setEnabled(false);
                    jobsSIDName.setEnabled(false);
                }
            }
        });

        jobsUseAgentParam.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The two import checkboxes mirror each other. SWT does not fire a selection event
                // for setSelection, so the mirroring cannot loop.
                switchJobUseDatabaseParam(jobsUseAgentParam.getSelection());
                jobsUseAgentParam2.setSelection(jobsUseAgentParam.getSelection());
            }
        });

        jobsUseAgentParam2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                switchJobUseDatabaseParam(jobsUseAgentParam2.getSelection());
                jobsUseAgentParam.setSelection(jobsUseAgentParam2.getSelection());
            }
        });

        jobsJobType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                switchJobType(jobsJobType.getSelectionIndex());
            }
        });

        jobsJobTree.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                boolean changeJob = false;
                boolean changeWindow = false;
                int index = 0;

                boolean dataCorrectness = checkJobConfigration();

                if (!dataCorrectness) {
                    return;
                }

                // Store the edits of the previously shown job
                if (EditJobIndex != 0) {
                    // Writes the form of the job shown until now back into its tmp slot. Triggers
                    // are stored as the strings "0" and "1", and type and logon option as combo
                    // indexes.
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName] = jobsJobname.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobType] = Integer.toString(jobsJobType.getSelectionIndex());


                    if (!jobsTrgPGST.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgConn] = "1";
                    }

                    if (!jobsTrgPGED.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgAgDisc] = "1";
                    }

                    if (!jobsTrgMTST.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnStrt] = "1";
                    }

                    if (!jobsTrgMTED.getSelection()) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "0";
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTrgMnFnsh] = "1";
                    }

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobHostName] = jobsHostName.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPortNumber] = jobsPortNumber.getText();

                    // Only the Telnet type (index 1) takes user and password from the Telnet
                    // group. Every other type takes them from the SQL group and also stores the
                    // logon option.
                    if (jobsJobType.getSelectionIndex() == 1) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserName.getText();
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPassword.getText();
                    }
                    else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUserName] = jobsUserNameSQL.getText();
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobPassword] = jobsPasswordSQL.getText();

                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobLogonOpt] = Integer.toString(jobsLogonOpt
                                .getSelectionIndex());
                    }

                    // Script text comes from a different widget per type: 0 uses the command path,
                    // 1 the Telnet script, 2 and 3 the SQL script.
                    if (jobsJobType.getSelectionIndex() == 0) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsCommandPath.getText();
                    } else if (jobsJobType.getSelectionIndex() == 1) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptText.getText();
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobScriptText] = jobsScriptTextSQL.getText();
                    }

                    // With the box unchecked, the job's driver class and URL fields are first
                    // overwritten with the Database tab values. Those copied values are what gets
                    // stored a few lines below.
                    if (jobsUseAgentParam.getSelection() == false) {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "0";
                        jobstxDriverClass.setText(agentsDriverClass.getText());
                        jobstxJDBCURL.setText(agentsConURL.getText());
                    } else {
                        tmpParamJobs[TgServerIndex][EditJobIndex][PointJobUseAgParam] = "1";
                    }

                    // These three widgets are never shown, but their current contents are still
                    // written into the job entry.
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverType] = Integer.toString(jobsDrvType
                            .getSelectionIndex());

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobTNSNames] = jobsTNSNames.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobSIDName] = jobsSIDName.getText();

                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobDriverClass] = jobstxDriverClass.getText();
                    tmpParamJobs[TgServerIndex][EditJobIndex][PointJobJDBCURL] = jobstxJDBCURL.getText();

                    jobsTreeItemBuffer[EditJobIndex].setText(tmpParamJobs[TgServerIndex][EditJobIndex][PointJobName]);
                }

                TreeItem[] selection = jobsJobTree.getSelection();
                if (selection.length == 0) {
                    return;
                }
                String selectedVar = selection[0].getText();

                // As with variables, an entry named exactly "Jobs" is treated as the root.
                if (selectedVar.equals("Jobs")) {
                    hideJobsWindow(TgServerIndex);
                    jobsTreeMenuDupVal.setEnabled(false);
                    jobsTreeMenuRemoveVal.setEnabled(false);

                    EditJobIndex = 0;
                    return;
                }

                int i;
                for (i = 1; tmpParamJobs[TgServerIndex][i][PointJobName] != null; i++) {
                    if (tmpParamJobs[TgServerIndex][i][PointJobName].equals(selectedVar)) {
                        changeJob = true;
                        break;
                    }
                }
                index = i;
                jobsTreeMenuDupVal.setEnabled(true);
                jobsTreeMenuRemoveVal.setEnabled(true);

                EditJobIndex = index;

                if (changeJob) {
                    drawJobsWindow(TgServerIndex, index);
                }
            }
        });

        jobsTreeMenuAddJob.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuAddJob();
            }
        });

        jobsTreeMenuDupVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuDuplicateJob();
            }
        });

        jobsTreeMenuRemoveVal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                menuRemoveJob();
            }
        });


        // getJDBCDriverCode gives an index into JDBCDrvName and dbTreeJDBCDrivers, or a negative
        // value for an unknown driver. When it is negative, no driver is selected and the location
        // fields created hidden above stay hidden.
        int mm = getJDBCDriverCode(paramDatabase[TgServerIndex][PointJDBCDriver]);
        if (mm > -1) {
            // Selecting the item programmatically does not fire the tree listener, so the Database
            // tab is built by the explicit call below.
            dbJDBCdrvTree.setSelection(dbTreeJDBCDrivers[mm]);

            createTabConfDatabase(JDBCDrvName[mm]);
        }

        // Bounds must be set before open, so the window appears at the size and place saved when
        // it was last closed.
        shell0.setBounds(rectConfigureAgent);
        shell0.open();

        // Each tree starts with its root selected, which has no form. The detail forms are hidden
        // to match until an entry is picked.
        hideVariablesWindow(TgServerIndex);
        hideTransactionsWindow(TgServerIndex);
        hideJobsWindow(TgServerIndex);
    }

}
