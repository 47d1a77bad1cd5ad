import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Static state shared by the wizard pages; every field a page reads must be set before that page's
 * builder runs.
 */
public class tgc {
	
	/**
	 * Only the exact, case-sensitive value "EN" selects English text; any other value selects
	 * Japanese.
	 */
	static String RegionID = "EN";

	static Shell shell;
	static Font ftf;
	
	static CTabFolder tabFolder1;
	
	static FormLayout defaultLayout;
	static Shell shWizard;

	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	
	static Image TIImageConfigureAgents_E;
	/**
	 * Read by the page buttons to choose between opening the Configure agents window and only
	 * switching its tab.
	 */
	static boolean statusOpenConfigureAgents = false;
	
	static String stateFontNameFor;
	static int stateFontHeightFor;
	
	static ScrolledComposite wizardSCompositeHowToTrans_2;
	static ScrolledComposite wizardSCompositeHowToTrans_3;

	/**
	 * Line break placed between text lines; if it is null, Java concatenation puts the word "null"
	 * into every text.
	 */
	static String sysReturnStr;

	//////////////////////////////////////////////////
	// : Wizard content @ How to configure transactions (Database) :
	//////////////////////////////////////////////////	
	public void wizardContentHowToTrans_2() {
		//////////////////////////////////////////////////
		// : Set text strings :
		//////////////////////////////////////////////////
		String strHead = "";
		String strExp1 = "";
		String strExp2 = "";
		
		// Both text variants must keep the same three parts, since each one fills the same header,
		// explanation and second label.
		if (RegionID.equals("EN")) {
			strHead = 
				"1-1. Configuring transactions - Define target database -";
			strExp1 = 
				"To begin with, What you have to do is defining the target database information." + sysReturnStr +
				"Open the \"Database\" tab of "+
				"\"Configure agents...\" window using the following button.";
			// The lines holding only spaces act as blank spacer lines inside the label.
			strExp2 =
				  "select your target database type(\"MySQL\", \"PostgreSQL\" and \"ORACLE\") " +
				  "on the left side of this window " + sysReturnStr +
				  "and specify parameters as follows :" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "* It assumes that you have chosen \"Type.4\" as a JDBC driver type." + sysReturnStr +
				  "- Hostname : the nodename or IP address of your target database operating" + sysReturnStr +
				  "- Port number : the port number of your target database listening" + sysReturnStr +
				  "- Database(SID) name : the name of your target database" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "According to these parameters, TG generates \"JDBC URL\" which indicates your target database." + sysReturnStr +
				  "Incidentally, when you have chosen \"Other databases\" database type, you must set \"Driver class\" and \"JDBC URL\" " +
				  "manually.";
		} else {
			strHead =
				"1-1. トランザクションを構成する - Databaseの設定 -";
			strExp1 =
				"まずはじめに負荷がけ対象となるデータベースの情報を設定します。" + sysReturnStr +
				"\"Configure agents...\"ウィンドウの\"Database\"タブを開き、画面左側のリストからデータベースのタイプを選択してください。";
			strExp2 =
				  "選択可能なデータベース・タイプは\"MySQL\"、\"PostgreSQL\"、\"ORACLE\"の3タイプです。" +
				  "選択後、以下のパラメータを指定してください。" + sysReturnStr +
				  "なお「Driver Type」パラメータの値に\"Type.4\"が選択されていることを前提とします。" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "- Hostname : 負荷がけ対象となるデータベースが稼動しているホスト名もしくはIPアドレス" + sysReturnStr +
				  "- Port number : 負荷がけ対象となるデータベースがリスンしているポート番号" + sysReturnStr +
				  "- Database(SID) name : 負荷がけ対象となるデータベース名（ORACLEの場合はSID名）" + sysReturnStr +
				  "                            " + sysReturnStr +
				  "これらのパラメータに設定された値により、TGは負荷がけ対象となるデータベースを示す「JDBC URL」を生成します。" + sysReturnStr +
				  "なお、データベース・タイプに\"Other databases\"を選択した場合には、「Driver class」および「JDBC URL」パラメータを" +
				  "手動で直接指定してください。";		
		}	
		
		//////////////////////////////////////////////////	
		// : Content composite :
		//////////////////////////////////////////////////
		wizardSCompositeHowToTrans_2 = new ScrolledComposite( shWizard, SWT.H_SCROLL | SWT.V_SCROLL );
		
		Composite content = new Composite( wizardSCompositeHowToTrans_2, SWT.NULL );
		content.setLayout( defaultLayout );
		// Created hidden because both pages are attached to the same separators in shWizard and
		// would cover each other if shown together.
		wizardSCompositeHowToTrans_2.setVisible( false );
		
		// A bold copy of the state font for the header; FontData rejects a null stateFontNameFor,
		// so it must be set first.
		final FontData FDFor = new FontData( stateFontNameFor, stateFontHeightFor, SWT.BOLD );
		final Font stateFont = new Font( shell.getDisplay(), FDFor );
		
		Label strHeadLabel = new Label( content, SWT.NULL );
		strHeadLabel.setText( strHead );
		strHeadLabel.setFont( stateFont );
		
		Label explainLabel1 = new Label( content, SWT.NULL );
		explainLabel1.setFont( ftf );
		explainLabel1.setText( strExp1 );
		
		Label expLabel2 = new Label( content, SWT.NULL );
		expLabel2.setFont( ftf );
		expLabel2.setText( strExp2 );
				
		Button button1 = new Button( content, SWT.PUSH );
		button1.setFont( ftf );
		button1.setImage( TIImageConfigureAgents_E );
		// The button caption stays English in both regions.
		button1.setText( " Configure agents... (\"Database\" tab) " );
		button1.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				// Tab index 0 must be the "Database" tab in the Configure agents window; if the
				// window is already open, only that tab is brought forward.
				if (!statusOpenConfigureAgents) {
		    		W_ConfigureTG(0); // Open ConfigureTG window
				} else {
					tabFolder1.setSelection( 0 );
				}
			}
		} );
		
		//////////////////////////////////////////////////	
		// : Content composite (Data layout) :
		//////////////////////////////////////////////////
		final FormData pLData = new FormData();
		// The page fills the band from 4 px below wizardSepline1 to 8 px above
		// wizardSeplineBottom, with 8 px side margins. These attachments take effect only if
		// shWizard uses a FormLayout, and both separators must already exist.
		pLData.top = new FormAttachment( wizardSepline1, 4 );
		pLData.left = new FormAttachment( 0, 8 );
		pLData.right = new FormAttachment( 100, -8 );
		pLData.bottom = new FormAttachment( wizardSeplineBottom, -8 );
		wizardSCompositeHowToTrans_2.setLayoutData( pLData );
		
		final FormData LabelData0 = new FormData();
		// The header is pinned to the top, and each later control sits 8 px under the one before
		// it: header, explanation, button, then the second text.
		LabelData0.top = new FormAttachment( 0, 0 );
		LabelData0.left = new FormAttachment( 0, 0 );
		LabelData0.right = new FormAttachment( 100, 0 );
		strHeadLabel.setLayoutData( LabelData0 );
		
		final FormData LabelData1 = new FormData();
		LabelData1.top = new FormAttachment( strHeadLabel, 8 );
		LabelData1.left = new FormAttachment( 0, 0 );
		LabelData1.right = new FormAttachment( 100, 0 );
		explainLabel1.setLayoutData( LabelData1 );
		
		final FormData BtnData1 = new FormData();
		// With only a top attachment, the button keeps its preferred size at the left edge.
		BtnData1.top = new FormAttachment( explainLabel1, 8 );
		button1.setLayoutData( BtnData1 );
	
		final FormData LabelData2 = new FormData();
		LabelData2.top = new FormAttachment( button1, 8 );
		LabelData2.left = new FormAttachment( 0, 0 );
		LabelData2.right = new FormAttachment( 100, 0 );
		expLabel2.setLayoutData( LabelData2 );
		
		// The content stretches to fill the viewport and scrolls only when the viewport is smaller
		// than the minimum size set below.
		wizardSCompositeHowToTrans_2.setExpandHorizontal( true );
		wizardSCompositeHowToTrans_2.setExpandVertical( true );
		wizardSCompositeHowToTrans_2.setContent( content );
		// Runs after all children and layout data exist so the minimum size covers them; later
		// text changes leave it stale until it is set again.
		wizardSCompositeHowToTrans_2.setMinSize( content.computeSize( SWT.DEFAULT, SWT.DEFAULT ) );
		
	}
	
	//////////////////////////////////////////////////
	// : Wizard content @ How to configure transactions (Agents) :
	//////////////////////////////////////////////////	
	public void wizardContentHowToTrans_3() {
		//////////////////////////////////////////////////
		// : Set text strings :
		//////////////////////////////////////////////////
		String strHead = "";
		String strExp1 = "";
		String strExp2 = "";
		
		if (RegionID.equals("EN")) {
			strHead = 
				"1-2. Configuring transactions - Define agents -";
			strExp1 = 
				"To controlling agents(virtual clients)'s activities, you must set the following parameters in the \"Agents\" tab as follows :";
			strExp2 =
				  "- Username : username which is used by agents when they are connecting to the target database." + sysReturnStr +
				  "- Password : password which is used by agents as above stated." + sysReturnStr +
				  "- Sessions : the number of agents which connect to the target database." + sysReturnStr +
				  "- Thinktime : the waiting time(in milliseconds) before the next transaction is executed." + sysReturnStr +
				  "                                                                                              " + sysReturnStr +
				  "You can manage the degree of multiplexing and frequency of transactions using \"Sessions\",\"Thinktime\" parameter. " + sysReturnStr +
				  "Incidentally, you can specify the detailed actions of agents using \"Edit advanced parameters\" check box.";
		} else {
			strHead =
				"1-2. トランザクションを構成する - Agentの設定 -";
			strExp1 =
				"エージェント（仮想クライアント）の制御を行うために、\"Agents\"タブの以下のパラメータを指定してください。";
			strExp2 =
				  "- Username : エージェントが負荷がけ対象となるデータベースに接続する際に使用するユーザ名" + sysReturnStr +
				  "- Password : 上記と同様にエージェントが使用するパスワード" + sysReturnStr +
				  "- Sessions : 負荷がけ対象となるデータベースに接続するエージェントの数" + sysReturnStr +
				  "- Thinktime : ひとつのトランザクションが実行されてから次のトランザクションが実行されるまでの待ち時間（ミリ秒）" + sysReturnStr +
				  "                                                                                              " + sysReturnStr +
				  "「Sessions」パラメータと「Thinktime」パラメータにより、トランザクションの多重度と実行頻度が決定されます。" + sysReturnStr +	
				  "なお、「Edit advanced parameteres」チェックボックスをチェックすることにより、より詳細なエージェントの制御を行うことが可能です。";			  	
		}	
		
		//////////////////////////////////////////////////	
		// : Content composite :
		//////////////////////////////////////////////////
		wizardSCompositeHowToTrans_3 = new ScrolledComposite( shWizard, SWT.H_SCROLL | SWT.V_SCROLL );
		
		Composite content = new Composite( wizardSCompositeHowToTrans_3, SWT.NULL );
		content.setLayout( defaultLayout );
		// Hidden for the same reason as the Database page, which shares its position.
		wizardSCompositeHowToTrans_3.setVisible( false );
		
		final FontData FDFor = new FontData( stateFontNameFor, stateFontHeightFor, SWT.BOLD );
		final Font stateFont = new Font( shell.getDisplay(), FDFor );
		
		Label strHeadLabel = new Label( content, SWT.NULL );
		strHeadLabel.setText( strHead );
		strHeadLabel.setFont( stateFont );
		
		Label explainLabel1 = new Label( content, SWT.NULL );
		explainLabel1.setFont( ftf );
		explainLabel1.setText( strExp1 );
		
		Label expLabel2 = new Label( content, SWT.NULL );
		expLabel2.setFont( ftf );
		expLabel2.setText( strExp2 );
				
		Button button1 = new Button( content, SWT.PUSH );
		button1.setFont( ftf );
		button1.setImage( TIImageConfigureAgents_E );
		button1.setText( " Configure agents... (\"Agents\" tab) " );
		button1.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				if (!statusOpenConfigureAgents) {
		    		// Tab index 1 must be the "Agents" tab in the Configure agents window; if the
		    		// window is already open, only that tab is brought forward.
		    		W_ConfigureTG(1); // Open ConfigureTG window
				} else {
					tabFolder1.setSelection( 1 );
				}
			}
		} );
		
		//////////////////////////////////////////////////	
		// : Content composite (Data layout) :
		//////////////////////////////////////////////////
		final FormData pLData = new FormData();
		// Same band and margins as the Database page, so only one of the two pages may be visible
		// at a time.
		pLData.top = new FormAttachment( wizardSepline1, 4 );
		pLData.left = new FormAttachment( 0, 8 );
		pLData.right = new FormAttachment( 100, -8 );
		pLData.bottom = new FormAttachment( wizardSeplineBottom, -8 );
		wizardSCompositeHowToTrans_3.setLayoutData( pLData );
		
		final FormData LabelData0 = new FormData();
		LabelData0.top = new FormAttachment( 0, 0 );
		LabelData0.left = new FormAttachment( 0, 0 );
		LabelData0.right = new FormAttachment( 100, 0 );
		strHeadLabel.setLayoutData( LabelData0 );
		
		final FormData LabelData1 = new FormData();
		LabelData1.top = new FormAttachment( strHeadLabel, 8 );
		LabelData1.left = new FormAttachment( 0, 0 );
		LabelData1.right = new FormAttachment( 100, 0 );
		explainLabel1.setLayoutData( LabelData1 );
		
		final FormData BtnData1 = new FormData();
		BtnData1.top = new FormAttachment( explainLabel1, 8 );
		button1.setLayoutData( BtnData1 );
	
		final FormData LabelData2 = new FormData();
		LabelData2.top = new FormAttachment( button1, 8 );
		LabelData2.left = new FormAttachment( 0, 0 );
		LabelData2.right = new FormAttachment( 100, 0 );
		expLabel2.setLayoutData( LabelData2 );
		
		wizardSCompositeHowToTrans_3.setExpandHorizontal( true );
		wizardSCompositeHowToTrans_3.setExpandVertical( true );
		wizardSCompositeHowToTrans_3.setContent( content );
		wizardSCompositeHowToTrans_3.setMinSize( content.computeSize( SWT.DEFAULT, SWT.DEFAULT ) );
		
	}
}
