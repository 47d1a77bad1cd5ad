import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Holds shared static state for the wizard window and builds its how-to pages 6, 7 and 8. Each
 * builder assumes shell, shWizard, wizardSepline1, wizardSeplineBottom, defaultLayout, ftf and the
 * title font name and height are already set, and that the two separator labels are children of
 * shWizard.
 */
public class tgc {

	/**
	 * "EN" selects the English texts. Any other value, including a different case, selects the
	 * Japanese texts.
	 */
	static String RegionID = "EN";
	
	static Shell shell;				// main shell
	static Shell shWizard;			// wizard subwindow's shell

	static String stateFontNameFor;
	static int stateFontHeightFor;

	static Image imgTgMonitor;
	static Image imgTgMonitorEnabled;
	static Image TIImageCheckConfig_E ;
	static Image TIImageConnect_E ;
	static Image TIImageStart_E ;
	static FormLayout defaultLayout;
	static Font ftf;
	
	static ScrolledComposite wizardSCompositeHowToTrans_6;
	static ScrolledComposite wizardSCompositeHowToTrans_7;
	static ScrolledComposite wizardSCompositeHowToTrans_8;

	/**
	 * Line break inserted between sentences of the page texts. If it is still null when a page is
	 * built, Java string concatenation puts the word "null" into the label text.
	 */
	static String sysReturnStr;

	/**
	 * While true, every action button on these pages shows an information box instead of acting.
	 */
	static boolean statusOpenConfigureAgents = false; 

	//--------------------------------------------------------
	// wizard
	//--------------------------------------------------------

	static Label wizardSepline1;
	static Label wizardSeplineBottom;
	
	/**
	 * Builds page 6 (connection test). The page is a hidden ScrolledComposite directly under
	 * shWizard.
	 */
	public void wizardContentHowToTrans_6(){
		String LB1;
		String LB2;
		String LB3;
		
		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="2. Testing if agents can connect to the target database";
			LB2="You can test if agents can connect to the target database using the current configuration.";
			LB3="See \"TG Console\". When agents connect to the target database successfully," + sysReturnStr +
				"JDBC URL and JDBC driver information will be displayed in it." + sysReturnStr + 
				"If you recieved error messages, correct the parameters which leads to the problem.";
		}else{
			LB1="2. データベースへ接続テストを行う";
			LB2="各パラメータに情報が正しく設定されているか、接続テストを行うことが可能です。";
			LB3="エージェントが正しくデータベースに接続できた場合には、\"TG Console\"画面に「JDBC URL」とJDBCドライバに関連する情報が表示されます。" + sysReturnStr
			+ "もしエラーが発生した場合には、再度「Configure agents...」画面を開き、問題の原因となったパラメータ値を修正してください。" + sysReturnStr
			+ "";
		}
 
	    // The three pages use the same attachments to the separator lines, so they occupy the same
	    // area. Each one starts hidden so that only the page made visible is drawn there.
	    wizardSCompositeHowToTrans_6 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_6, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_6.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    // Title font in bold, built from the configured name and height. All other texts use the
	    // shared ftf.
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);
		
	    //
		// 【 接続テスト 】
		//
		
        final Button b12 = new Button(container, SWT.PUSH);
		b12.setFont(ftf);
		b12.setImage(TIImageCheckConfig_E);
		b12.setText(" Check configuration ");
		// The check runs only while the "Configure agents..." window is closed. Otherwise the box,
		// whose only button is YES, explains why nothing happened.
		b12.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	if (!statusOpenConfigureAgents){	
		    	W_CheckConfigration(0);
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before testing the current configuration.");
			        msgb.open();
		    	}
		    }
		});

		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		// The page fills the space between the two separators: 4 px below the top line, 8 px above
		// the bottom line and 8 px in from each side.
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_6.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);
		
		//////////////////////////////// 
		// 接続テスト
		
		FormData formDatab12 = new FormData();
		// FormLayout stacks the controls by attachment, not by creation order. Here the order is
		// title, l2, button, l3, with an 8 px gap between each. The button has no left or right
		// attachment, so it keeps its natural width at the left edge.
		formDatab12.top = new FormAttachment(l2 , 8);
		b12.setLayoutData(formDatab12);

		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		formDataDescription2.top = new FormAttachment(b12 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		// With both expand flags set, the content stretches to fill the viewport. Scrollbars
		// appear only when the viewport is smaller than the minimum size.
		wizardSCompositeHowToTrans_6.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_6.setExpandVertical(true);
		wizardSCompositeHowToTrans_6.setContent(container);
		// This must come after all layout data is assigned. The natural size is computed now and
		// is not recomputed if texts or fonts change later.
		wizardSCompositeHowToTrans_6.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}

	/**
	 * Builds page 7 (starting transactions). It has two buttons, one to connect the agents and one
	 * to activate them, each followed by its explanation.
	 */
	public void wizardContentHowToTrans_7(){
		
		String LB1;
		String LB2;
		String LB3;
		String LB4;
		String LB5;
		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="3. Starting transactions";
			LB2="Using the following button, agents are connecting to the target database server.";
			LB3="See \"TG Status\" sub window on the left side of the main window of TGC. \"Target agent status\" value changes from"+sysReturnStr
				+"\"TERMINATED\" to \"WAITING\", and \"CONNECTED\" value begins to increase.";
			LB4="When \"CONNECTED\" value stop at the maximum, now you can start transactions. Press the following button.";
			LB5="\"Target agent Status\" value changes from \"WAITING\" to \"ACTIVE\", and \"TPS\" value begins to change." + sysReturnStr 
				+"The value of \"TPS\" shows the number of execution of the transaction for one second.";
		}else{
			LB1="3. 負荷がけを開始する";
			LB2="以下のボタンを使用して、エージェントを負荷がけ対象となるデータベースに接続させます。";
			LB3="TGCのメインウィンドウ左部の\"TG Status\"サブウィンドウを確認してください。「Target agent status」の値が\"TERMINATED\"から、"+sysReturnStr
				+"\"WAITING\"に変わり、「CONNECTED」の値が増加してゆきます。";
			LB4="「CONNECTED」の値が最大値に達したことを確認し、以下のボタンを使用してトランザクションを開始してください。";
			LB5="「Target agent status」の値が\"WAITING\"から\"ACTIVE\"に変わり、「TPS」値が変動します。この値は1秒間あたりの" + sysReturnStr
				+"トランザクション実行数を示しています。";
		}
		 
	    wizardSCompositeHowToTrans_7 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_7, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_7.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);

		//【 説明 】
		Label l4=new Label(container, SWT.NONE);
		l4.setFont(ftf);
		l4.setText(LB4);
		
		//【 説明 】
		Label l5=new Label(container, SWT.NONE);
		l5.setFont(ftf);
		l5.setText(LB5);
		
	    //
		// 【 接続・負荷かけスタート 】
		//
		
        final Button b11 = new Button(container, SWT.PUSH);
		b11.setFont(ftf);
		b11.setImage(TIImageConnect_E);
		b11.setText(" Make agents connect to the target database ");
		b11.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	// Like the other buttons, this acts only when the "Configure agents..." window is
		    	// closed.
		    	if (!statusOpenConfigureAgents){	
			    	W_ConnectTG();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before connecting the target database.");
			        msgb.open();
		    	}
		    }
		});

		
        final Button b12 = new Button(container, SWT.PUSH);
		b12.setFont(ftf);
		b12.setImage(TIImageStart_E);
		b12.setText(" Activate agents ");
		b12.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	if (!statusOpenConfigureAgents){	
			    	W_StartTG();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before starting the transaction.");
			        msgb.open();
		    	}
		    }
		});

		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_7.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);
		
		//////////////////////////////// 
		// データベース接続
		
		FormData formDatab11 = new FormData();
		// Vertical chain: title, l2, connect button, l3, l4, activate button, l5, each 8 px below
		// the previous control. Inserting a control means re-pointing the top attachment of the
		// control below it.
		formDatab11.top = new FormAttachment(l2 , 8);
		b11.setLayoutData(formDatab11);
	
		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		formDataDescription2.top = new FormAttachment(b11 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription3 = new FormData();
		formDataDescription3.top = new FormAttachment(l3 , 8);
		formDataDescription3.left = new FormAttachment(0, 0);
		formDataDescription3.right = new FormAttachment(100, 0);
		l4.setLayoutData(formDataDescription3);

		//////////////////////////////// 
		// 負荷かけスタート
		
		FormData formDatab12 = new FormData();
		formDatab12.top = new FormAttachment(l4 , 8);
		b12.setLayoutData(formDatab12);
	
		//////////////////////////////// 
		// 説明
		FormData formDataDescription4 = new FormData();
		formDataDescription4.top = new FormAttachment(b12 , 8);
		formDataDescription4.left = new FormAttachment(0, 0);
		formDataDescription4.right = new FormAttachment(100, 0);
		l5.setLayoutData(formDataDescription4);

		wizardSCompositeHowToTrans_7.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_7.setExpandVertical(true);
		wizardSCompositeHowToTrans_7.setContent(container);
		wizardSCompositeHowToTrans_7.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}

	/**
	 * Builds page 8 (TPS monitoring). It has a start button and a stop button on one row, followed
	 * by the legend text.
	 */
	public void wizardContentHowToTrans_8(){
		String LB1;
		String LB2;
		String LB3;

		FontData fontDataTitle;
		
		if (RegionID.equals("EN")){
			LB1="4. Monitoring TPS";
			LB2="You can confirm the transaction statistics. Click \"Monitoring start\" button.";
			// The blank-padded lines are spacer lines around the column legend in the console
			// description.
			LB3="See \"TG Console\". The status of executing transactions is displayed in it every 1 second. Each parameter means :"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"- TRGT : Shows the status which is treated as a target by virtual clients(Agents). "+sysReturnStr
				+"- CONN : Shows the number of agents which have been connected to the database."+sysReturnStr
				+"- DISC : Shows the number of agents which have been temporally disconnected from the database."+sysReturnStr
				+"- TERM : Shows the number of agents which are inactive and have been disconnected from the database."+sysReturnStr
				+"- ERR  : Shows the number of errors every 1 second."+sysReturnStr
				+"- TPS  : Shows the number of transactions every 1 second."+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"The monitoring will end after 10 minutes by default. The value of \"Average TPS\" is average of TPS in 10 minutes."; 
			
		}else{
			LB1="4. TPS値を計測する";
			LB2="\"Monitoring start\"ボタンを使用して、トランザクションの統計情報を取得することが可能です。";
			LB3="\"TG Console\"画面にトランザクションの実行状況が1秒間隔で出力されます。各パラメータの値の意味は以下のとおりです。"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"- TRGT : エージェントが目標とするステータス（\"TERM\"、\"WAIT\"、\"DISC\"、\"ACTV\"）"+sysReturnStr
				+"- CONN : データベースに接続しているエージェントの数"+sysReturnStr
				+"- DISC : データベースから一時的に切断しているエージェントの数"+sysReturnStr
				+"- TERM : データベースから切断し、非活動状態であるエージェントの数"+sysReturnStr
				+"- ERR  : 1秒間あたりのエラー発生数"+sysReturnStr
				+"- TPS  : 1秒間あたりのトランザクション実行数"+sysReturnStr
				+"                                                                        "+sysReturnStr
				+"デフォルトの状態であれば、モニタリングは10分間で終了します。\"Average TPS\"に示されている値は、10分間あたりのトランザクション平均実行数です。"; 
		
		}
 
	    wizardSCompositeHowToTrans_8 = new ScrolledComposite(shWizard, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container = new Composite(wizardSCompositeHowToTrans_8, SWT.NONE);
		container.setLayout(defaultLayout);
		wizardSCompositeHowToTrans_8.setVisible(false);
		
		//【 タイトル 】
		fontDataTitle = new FontData(stateFontNameFor, stateFontHeightFor, SWT.BOLD);
	    // Each call creates a new bold Font for the title. It is not shared with the other pages.
	    Font ftfTitle = new Font(shell.getDisplay(), fontDataTitle);
		Label l1=new Label(container, SWT.NONE);
		l1.setText(LB1);
		l1.setFont(ftfTitle);
		
		//【 説明 】
		Label l2=new Label(container, SWT.NONE);
		l2.setFont(ftf);
		l2.setText(LB2);

		//【 説明 】
		Label l3=new Label(container, SWT.NONE);
		l3.setFont(ftf);
		l3.setText(LB3);
		
	    //
		// 【 モニタリング開始・停止 】
		//
		
        final Button b13 = new Button(container, SWT.PUSH);
		b13.setFont(ftf);
		b13.setImage(imgTgMonitorEnabled);
		b13.setText(" Monitoring start ( summary ) ");
		b13.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	
		
		    	// The start and stop buttons share the same guard and the same message text.
		    	if (!statusOpenConfigureAgents){	
		    		P_MonitoringStart();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before monitoring TPS.");
			        msgb.open();
		    	}

		    }
		});
		
        final Button b14 = new Button(container, SWT.PUSH);
		b14.setFont(ftf);
		b14.setImage(imgTgMonitor);
		b14.setText(" Monitoring stop forcely ");
		b14.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {	

		    	if (!statusOpenConfigureAgents){	
		    		P_MonitoringStop();
		    	}else{
			        MessageBox msgb=new MessageBox(shell, SWT.ICON_INFORMATION|SWT.YES);
			        msgb.setText("Information");
			        msgb.setMessage("You must close \"Configure agents...\" window before monitoring TPS.");
			        msgb.open();
		    	}

		    }
		});
		
		//////////////////////////////// 
		// Layout
		////////////////////////////////
		
		//【 container 】
		FormData fd = new FormData();
		fd.top = new FormAttachment(wizardSepline1 , 4);
		fd.left = new FormAttachment(0, 8);
		fd.right = new FormAttachment(100, -8);
		fd.bottom = new FormAttachment(wizardSeplineBottom , -8);
		wizardSCompositeHowToTrans_8.setLayoutData(fd);

		//////////////////////////////// 
		// タイトル
		FormData formDataTitle = new FormData();
		formDataTitle.top = new FormAttachment(0, 0);
		formDataTitle.left = new FormAttachment(0, 0);
		formDataTitle.right = new FormAttachment(100, 0);
		l1.setLayoutData(formDataTitle);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription1 = new FormData();
		formDataDescription1.top = new FormAttachment(l1 , 8);
		formDataDescription1.left = new FormAttachment(0, 0);
		formDataDescription1.right = new FormAttachment(100, 0);
		l2.setLayoutData(formDataDescription1);

		
		//////////////////////////////// 
		// モニタリング開始・停止（横並び）

		FormData formDatab13 = new FormData();
		formDatab13.top = new FormAttachment(l2, 8);
		b13.setLayoutData(formDatab13);
	
		// b14 shares b13's top and sits 8 px to its right, so the two buttons form one row.
		FormData formDatab14 = new FormData();
		formDatab14.top = new FormAttachment(l2, 8);
		formDatab14.left = new FormAttachment(b13, 8);
		b14.setLayoutData(formDatab14);
		
		//////////////////////////////// 
		// 説明
		FormData formDataDescription2 = new FormData();
		// l3 hangs below b13 only. If b14 ever grows taller than b13, l3 would overlap it, so
		// b13's height sets the row's height.
		formDataDescription2.top = new FormAttachment(b13 , 8);
		formDataDescription2.left = new FormAttachment(0, 0);
		formDataDescription2.right = new FormAttachment(100, 0);
		l3.setLayoutData(formDataDescription2);
		
		wizardSCompositeHowToTrans_8.setExpandHorizontal(true);
		wizardSCompositeHowToTrans_8.setExpandVertical(true);
		wizardSCompositeHowToTrans_8.setContent(container);
		wizardSCompositeHowToTrans_8.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 
		
	}
	
}
