import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Settings here are static and shared by the controller's windows. The setup dialog edits tmp
 * copies and writes them back only when OK or APPLY passes every check.
 */
public class tgc {

	// Current TGC Input/Output encoding
	static String currentTGCInputEncoding = "" ;
	static String currentTGCOutputEncoding = "" ;

	// Current Region ID configuration
    // default "EN"
	static String RegionID = "EN" ;

	static Shell shell;
	static Display display;
	
	// TG Console
	static StyledText mntrConsole ;
	// TPS Monitor
	static StyledText mntrTPS ;
	// Agent activity
	static StyledText mntrAgent ;

	static Composite compTPS ;
	static Equalizer equalizer ;
	static TgTalker tgTalker ;

	// Font ( for TG Console / TPS / Agent activity ) :
	static String stateFontName ;   // e.g. "Times New Roman"
	/**
	 * System font the running windows were built with. nextStateFont*For holds the one chosen for
	 * the next start, and OK shows a restart notice when the two differ.
	 */
	static String stateFontNameFor ;   // e.g. "Times New Roman"
	static String nextStateFontNameFor ;   // e.g. "Times New Roman"
	static int stateFontStyle ;     // e.g.   0 : normal
		 					//        1 : bold
		 					//        2 : italic
	static int stateFontStyleFor ;     // e.g.   0 : normal
		 					//        1 : bold
		 					//        2 : italic
	static int nextStateFontStyleFor ;     // e.g.   0 : normal
											//        1 : bold
											//        2 : italic
	static int stateFontHeight ;    // e.g. 9 / 10 / 11 / ...
	static int stateFontHeightFor ;    // e.g. 9 / 10 / 11 / ...
	static int nextStateFontHeightFor ;    // e.g. 9 / 10 / 11 / ...

	/**
	 * Working copies edited by the setup dialog. They are copied back only on a successful OK or
	 * APPLY, so CANCEL just drops them.
	 */
	static String tmpStateFontName ;   // e.g. "Times New Roman"
	static String tmpStateFontNameFor ;   // e.g. "Times New Roman"
	static int tmpStateFontStyle ;     // e.g.   0 : normal
								  		//        1 : bold
								  		//        2 : italic
	static int tmpStateFontStyleFor ;     // e.g.   0 : normal
								  		//        1 : bold
								  		//        2 : italic
	static int tmpStateFontHeight ;    // e.g. 9 / 10 / 11 / ...
	static int tmpStateFontHeightFor ;    // e.g. 9 / 10 / 11 / ...


	// Color ( for TG Console / TPS / Agent activity ) :
	static Color	colorConsoleForeground ;
	static Color	colorConsoleBackground ;

	/**
	 * Colors picked in the setup dialog wait here until OK or APPLY commits them.
	 */
	static Color	tmpColorConsoleForeground ;
	static Color	tmpColorConsoleBackground ;

	// Scroll buffers and graph settings
	static int consoleMaxLines = 1000 ;
	static int graphTPSMaxValue = 200 ;
	static int graphSesMaxValue = 50 ;
	static int graphGridlineEvery = 5 ;
	static int graphTimeRange = 8 ;
	static int messageWindowMaxLines = 20 ;
	 
	/**
	 * Opens the modeless-to-the-app setup window. Fields are staged in tmp copies, checked on OK
	 * or APPLY, then committed, pushed to tgTalker and saved.
	 */
	private void W_ConfigureTGC() {

		// The flag and the disabled menu item keep a second setup window from opening. OK and
		// CANCEL undo both; APPLY leaves the window open.
		statusOpenConfigureTGC = true ;		

		mbConfigureTGC.setEnabled(false);

		int sWidth = 738 ;
		int sHeight = 464 ;
		final int xWidth = 40 ;

		final Shell configShell = new Shell(shell, 32800);
        configShell.setText("Setup TGC...");
        configShell.setLayout(defaultLayout);

        // Seed the working copies from the committed values so CANCEL or a failed check changes
        // nothing.
        tmpColorConsoleForeground = colorConsoleForeground ;
        tmpColorConsoleBackground = colorConsoleBackground ;
		tmpStateFontName = stateFontName ;
		tmpStateFontHeight = stateFontHeight ;
		tmpStateFontStyle = stateFontStyle ;		

		// Seeded from the pending next-start font, not the running one, so a choice made earlier
		// in this session is shown again.
		tmpStateFontNameFor   = nextStateFontNameFor ;
		tmpStateFontHeightFor = nextStateFontHeightFor ;
		tmpStateFontStyleFor  = nextStateFontStyleFor ;		

		// ftf uses the font the UI is running with, so the dialog matches the other windows. ft is
		// the console font used by the sample area.
		fdf = new FontData( stateFontNameFor , stateFontHeightFor , stateFontStyleFor ) ;
		ftf = new Font(shell.getDisplay(), fdf);

		fd = new FontData( stateFontName , stateFontHeight , stateFontStyle ) ;
		ft = new Font(shell.getDisplay(), fd);

// System
		Group grpSystem = new Group(configShell, SWT.NONE);
		grpSystem.setLayout(defaultLayout);
		grpSystem.setFont(ftf);
        grpSystem.setText("System") ;
		
			Label labelFont = new Label(grpSystem, SWT.NONE);
			labelFont.setFont(ftf);
			labelFont.setText("Font: ");			
		
			final Button buttonSelectFont = new Button(grpSystem, SWT.PUSH);
			buttonSelectFont.setFont(ftf);
			buttonSelectFont.setText("select font");			

			// TGC Input/Output Encoding
			Label labelInputEncoding = new Label(grpSystem, SWT.NONE);
			labelInputEncoding.setFont(ftf);
			labelInputEncoding.setText("Input Encoding: ");

			final Combo tgcInputEncoding = new Combo(grpSystem, 16777224);
			addEncodingStrings(tgcInputEncoding) ;
			tgcInputEncoding.setFont(ftf);
			tgcInputEncoding.setText(currentTGCInputEncoding);

			Label labelOutputEncoding = new Label(grpSystem, SWT.NONE);
			labelOutputEncoding.setFont(ftf);
			labelOutputEncoding.setText("Output Encoding: ");

			final Combo tgcOutputEncoding = new Combo(grpSystem, 16777224);
			addEncodingStrings(tgcOutputEncoding);
			tgcOutputEncoding.setFont(ftf);
			tgcOutputEncoding.setText(currentTGCOutputEncoding);

			// Input Linefeed String
			Label lInputLfString = new Label(grpSystem, SWT.NONE);
			lInputLfString.setFont(ftf);
			lInputLfString.setText("Input Linefeed string: ");

			final Combo tgcInputLinefeedString = new Combo(grpSystem, 16777224);
			tgcInputLinefeedString.setFont(ftf);
			tgcInputLinefeedString.add("CR");
			tgcInputLinefeedString.add("CR+LF");
			tgcInputLinefeedString.add("LF");			
			// The stored linefeed is matched by its hex form. Any value other than CR ("0d") or
			// CR+LF ("0d0a") shows as LF.
			String tmpHexStr = toolkit.string2HexString(sysReturnStrInput);
			if ( tmpHexStr.equals("0d"))  tgcInputLinefeedString.select(0);
            else if ( tmpHexStr.equals("0d0a"))    tgcInputLinefeedString.select(1);
            else    tgcInputLinefeedString.select(2);

			// Output Linefeed String
			Label lOutputLfString = new Label(grpSystem, SWT.NONE);
			lOutputLfString.setFont(ftf);
			lOutputLfString.setText("Output Linefeed string: ");

			final Combo tgcOutputLinefeedString = new Combo(grpSystem, 16777224);
			tgcOutputLinefeedString.setFont(ftf);
			tgcOutputLinefeedString.add("CR");
			tgcOutputLinefeedString.add("CR+LF");
			tgcOutputLinefeedString.add("LF");
			tmpHexStr = toolkit.string2HexString(sysReturnStrOutput);
			if ( tmpHexStr.equals("0d"))  tgcOutputLinefeedString.select(0);
            else if ( tmpHexStr.equals("0d0a"))    tgcOutputLinefeedString.select(1);
            else    tgcOutputLinefeedString.select(2);
			
			
		Group grpHelpTG = new Group(configShell, SWT.NONE);
		grpHelpTG.setLayout(defaultLayout);
		grpHelpTG.setFont(ftf);
        grpHelpTG.setText("Help, TG website URL");

			Label labelRegionID = new Label(grpHelpTG, SWT.NONE) ;
			labelRegionID.setFont(ftf);
	        labelRegionID.setText("Language : ");

			final Combo tgcLanguage = new Combo(grpHelpTG, 16777224) ;
			tgcLanguage.setFont(ftf);
			tgcLanguage.add("English");
			tgcLanguage.add("Japanese") ;
			
			// Any RegionID other than "EN" is shown as Japanese.
			if ( RegionID.equals("EN"))  tgcLanguage.select(0);
            else    tgcLanguage.select(1);

		Group grpSys = new Group(configShell, SWT.NONE);
		grpSys.setLayout(defaultLayout);
		grpSys.setFont(ftf);
        grpSys.setText("System Event Monitor");

			Label labelScrollBufferSysEve = new Label(grpSys, SWT.NONE) ;
			labelScrollBufferSysEve.setFont(ftf);
	        labelScrollBufferSysEve.setText("Scroll buffer ( lines ): ");

			final Text scrollBufferSysEve = new Text(grpSys, SWT.BORDER);
			scrollBufferSysEve.setFont(ftf);
			// The Verify filter admits digits only, so no sign can be typed; the field can still
			// be left empty.
			scrollBufferSysEve.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
			scrollBufferSysEve.setText(Integer.toString(messageWindowMaxLines));
			

       // Options-TG Console, TPS Monitor, Agent activity...
        Group grp = new Group(configShell, SWT.NONE);
		grp.setLayout(defaultLayout);
		grp.setFont(ftf);
        grp.setText("TG Console, TPS Monitor, Agent activity") ;
        
			Label labelScrollBuffer = new Label(grp, SWT.NONE);
			labelScrollBuffer.setFont(ftf);
			labelScrollBuffer.setText("Scroll buffer ( lines ): ");
			
			final Text scrollBufferConsole = new Text(grp, SWT.BORDER);
			scrollBufferConsole.setFont(ftf);
			scrollBufferConsole.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
			scrollBufferConsole.setText(Integer.toString(consoleMaxLines));
			
			
			Label labelTextColor = new Label(grp, SWT.NONE);
			labelTextColor.setFont(ftf);
			labelTextColor.setText("Text color : ");
	
			final Button buttonSelectFrColor = new Button(grp, SWT.PUSH);
			buttonSelectFrColor.setFont(ftf);
			buttonSelectFrColor.setText("select color");			
			
						
			Label labelBackgroundColor = new Label(grp, SWT.NONE);
			labelBackgroundColor.setFont(ftf);
			labelBackgroundColor.setText("Background color : ");
	
			final Button buttonSelectBKColor = new Button(grp, SWT.PUSH);
			buttonSelectBKColor.setFont(ftf);
			buttonSelectBKColor.setText("select color");			
	
			
			Label labelTextFont = new Label(grp, SWT.NONE);
			labelTextFont.setFont(ftf);
			labelTextFont.setText("Font : ");
	
			final Button buttonSelectTextFont = new Button(grp, SWT.PUSH);
			buttonSelectTextFont.setFont(ftf);
			buttonSelectTextFont.setText("select font");			
	

			Label labelSample = new Label(grp, SWT.NONE);
			labelSample.setFont(ftf);
			labelSample.setText("Sample : ");

	        final Text sampleArea = new Text(grp,  SWT.MULTI | 2048);
	        // Lines are joined with sysReturnStr, not the input or output linefeed chosen below.
	        sampleArea.setText(" Current Configuration ... " + sysReturnStr +
	        				   "      1234567890" + sysReturnStr + 
	        				   "      ABCDEFGHIJKLMNOPQRSTUVWXYZ" + sysReturnStr + 
	        				   "      abcdefghijklmnopqrstuvwxyz");
	        sampleArea.setEditable(false);
	        // The sample starts with the committed colors and font and then follows each pick,
	        // before anything is committed.
	        sampleArea.setForeground(colorConsoleForeground);
	        sampleArea.setBackground(colorConsoleBackground);
	        sampleArea.setFont(ft);

	        // Graph in TPS Monitor
	        Group grpGraph = new Group(configShell, SWT.NONE);
			grpGraph.setLayout(defaultLayout);
			grpGraph.setFont(ftf);
	        grpGraph.setText("Graph on TPS Monitor");

				Label labelTPSMax = new Label(grpGraph, SWT.NONE) ;
				labelTPSMax.setFont(ftf);
				labelTPSMax.setText("TPS Maximum value : ");
				
				final Text tpsMaxValue = new Text(grpGraph, SWT.BORDER);
				tpsMaxValue.setFont(ftf);
				tpsMaxValue.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				tpsMaxValue.setText(Integer.toString(graphTPSMaxValue));

				
				Label labelSesMax = new Label(grpGraph, SWT.NONE) ;
				labelSesMax.setFont(ftf);
				labelSesMax.setText("Sessions Maximum value : ");
				
				final Text sesMaxValue = new Text(grpGraph, SWT.BORDER);
				sesMaxValue.setFont(ftf);
				sesMaxValue.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				sesMaxValue.setText(Integer.toString(graphSesMaxValue));

				
				Label labelGridLineEvery = new Label(grpGraph, SWT.NONE);
				labelGridLineEvery.setFont(ftf);
				labelGridLineEvery.setText("Gridline every : ");
				
				final Text gridLineEvery = new Text(grpGraph, SWT.BORDER);
				gridLineEvery.setFont(ftf);
				gridLineEvery.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				gridLineEvery.setText(Integer.toString(graphGridlineEvery));

				
				Label labelTimeRange = new Label(grpGraph, SWT.NONE);
				labelTimeRange.setFont(ftf);
				labelTimeRange.setText("Time range (minutes) : ");
				
				final Text timeRange = new Text(grpGraph, SWT.BORDER);
				timeRange.setFont(ftf);
				timeRange.addListener(SWT.Verify, new EvaluateInputValue( "NUMBER" ) );
				timeRange.setText(Integer.toString(graphTimeRange));


			buttonSelectFont.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
			        FontData[] curList = new FontData[1];
			        FontData dlgReturnFD ;

		        	// The font dialog opens on the pending system font.
		        	curList[0] = new FontData(tmpStateFontNameFor, tmpStateFontHeightFor, tmpStateFontStyleFor);

					FontDialog dlg = new FontDialog(configShell);
					dlg.setFontList(curList);
						
					dlgReturnFD = dlg.open();
					
					// null means the dialog was cancelled; the previous pick stays.
					if (dlgReturnFD == null) {
						return ;
					}

					tmpStateFontNameFor 	= dlgReturnFD.getName() ;
					tmpStateFontHeightFor 	= dlgReturnFD.getHeight() ;
					tmpStateFontStyleFor 	= dlgReturnFD.getStyle() ;
				}
			});

			buttonSelectFrColor.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ColorDialog dlg = new ColorDialog(configShell);
					dlg.setText("Select text color");

					RGB rgb = dlg.open();
					if (rgb != null) {
						// Only the sample and the working copy change here. The console colors
						// change on OK or APPLY.
						tmpColorConsoleForeground = new Color(display, rgb);
						sampleArea.setForeground( tmpColorConsoleForeground ) ;
					}
				}
			});
	
			buttonSelectBKColor.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ColorDialog dlg = new ColorDialog(configShell);
					dlg.setText("Select background color");

					RGB rgb = dlg.open();
					if (rgb != null) {
						tmpColorConsoleBackground = new Color(display, rgb);
						sampleArea.setBackground(tmpColorConsoleBackground);						
					}
				}
			});

			buttonSelectTextFont.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
			        FontData[] curList = new FontData[1];
			        FontData dlgReturnFD ;

		        	curList[0] = new FontData( tmpStateFontName, tmpStateFontHeight , tmpStateFontStyle );

					FontDialog dlg = new FontDialog(configShell);
					dlg.setFontList( curList );
						
					dlgReturnFD = dlg.open();
					
					if (dlgReturnFD == null) {
						return ;
					}

					tmpStateFontName    = dlgReturnFD.getName() ;
					tmpStateFontHeight = dlgReturnFD.getHeight() ;
					tmpStateFontStyle   = dlgReturnFD.getStyle() ;					

					// A new Font is built for each pick so the sample shows it at once.
					Font nFt = new Font(shell.getDisplay(), dlgReturnFD );
					sampleArea.setFont(nFt);
				}
			});
	

		Button buttonTGCOK = new Button(configShell, SWT.PUSH);
		buttonTGCOK.setFont(ftf);
		buttonTGCOK.setText("OK");	
		buttonTGCOK.addSelectionListener(new SelectionAdapter() {
		
			public void widgetSelected(SelectionEvent e) {
	            // OK runs the same checks and commits as APPLY. It also commits the next-start
	            // system font, closes the window and may show the restart notice.
	            boolean ERROR         = false ;
				int nTPSMax = 0 ;
				int nSesMax = 0 ;
				int nGridLineEvery = 0 ;
				int nTimeRange = 0 ;
				
				int nSysEveBuffer=0 ;
				int nConsoleBuffer=0 ;
				
				// All six fields are parsed before any check. One failure stops the rest.
				try {
					nTPSMax	            = Integer.parseInt( tpsMaxValue.getText() ) ;
					nSesMax	            = Integer.parseInt( sesMaxValue.getText() ) ;
					nGridLineEvery 		= Integer.parseInt( gridLineEvery.getText() ) ;
					nTimeRange	        = Integer.parseInt( timeRange.getText() ) ;
					nSysEveBuffer       = Integer.parseInt( scrollBufferSysEve.getText() );
					nConsoleBuffer      = Integer.parseInt( scrollBufferConsole.getText() );
				}
				catch ( Exception e1 ) {
					// This covers an empty field and digit strings beyond int range, e.g.
					// "3000000000". Nothing is committed and the window stays open.
					ERROR = true ;      // Error occured.
					MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
	                dlgError1.setText( "ERROR." );
					dlgError1.setMessage( "NULL value exists." ) ;
					dlgError1.open();
				}

				if ( ERROR  == false ) {
					// Checks run in order and only the first failing one is reported. getError
					// gets the same four values to build its message.
					int nErrorCode = equalizer.validateValues( nTPSMax , 
															  nSesMax ,
															  nGridLineEvery , 
															  nTimeRange );
					if ( nErrorCode != 0 ) {
						ERROR = true ;      // Error occured.
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
		                dlgError1.setText( "ERROR." );
						dlgError1.setMessage( equalizer.getError( nTPSMax , 
																  nSesMax ,
																  nGridLineEvery , 
																  nTimeRange ) ) ;
						dlgError1.open();
					}
					else if (nSysEveBuffer < 1 || nSysEveBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in System Event Monitor must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}
					else if (nConsoleBuffer < 1 || nConsoleBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in TG Console must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}							 
				}


				if ( ERROR == false ) {
					// Graph values are committed before rebuildEqualizer, which takes them with
					// the dialog font ftf.
					graphTPSMaxValue	= nTPSMax ;
					graphSesMaxValue	= nSesMax ;
					graphGridlineEvery  = nGridLineEvery ;
					graphTimeRange	    = nTimeRange ;					

					equalizer.rebuildEqualizer( compTPS , ftf , graphTPSMaxValue , graphSesMaxValue ,
										    	graphGridlineEvery , graphTimeRange ) ;

					colorConsoleForeground  = tmpColorConsoleForeground ;
					colorConsoleBackground  = tmpColorConsoleBackground ;

					stateFontName 			= tmpStateFontName ;
					stateFontHeight 		= tmpStateFontHeight ;
					stateFontStyle 			= tmpStateFontStyle ;

					nextStateFontNameFor 	= tmpStateFontNameFor ;
					nextStateFontHeightFor 	= tmpStateFontHeightFor ;
					nextStateFontStyleFor 	= tmpStateFontStyleFor ;

					messageWindowMaxLines	    = nSysEveBuffer;
					consoleMaxLines 			= nConsoleBuffer;

					// Console colors are reapplied only while connected.
					if ( TGConnectionStatus == true ) 
						setConsoleColor( true ) ;

					// The three monitors take the new console font at once. The system font takes
					// effect only after a restart.
					FontData fdNew =  new FontData( stateFontName, stateFontHeight , stateFontStyle );
					Font ftNew = new Font(shell.getDisplay(), fdNew );
					mntrConsole.setFont(ftNew);
					mntrTPS.setFont(ftNew);
					mntrAgent.setFont(ftNew);						

					String tmpInputLinefeed = "";
					// Selection index maps back to bytes: 0 is CR "0d", 1 is CR+LF "0d0a",
					// anything else is LF "0a".
					switch(tgcInputLinefeedString.getSelectionIndex()){
						case 0:{tmpInputLinefeed = toolkit.hexString2String("0d");break;}
						case 1:{tmpInputLinefeed = toolkit.hexString2String("0d0a");break;}
						default:{tmpInputLinefeed = toolkit.hexString2String("0a");break;}
					}
					// Compare before sysReturnStrInput is overwritten. A changed input linefeed
					// clears all three monitors.
					if (! sysReturnStrInput.equals(tmpInputLinefeed) ){
						mntrConsole.setText("");
						mntrTPS.setText("");
						mntrAgent.setText("");
					}
					sysReturnStrInput = tmpInputLinefeed;

					switch(tgcOutputLinefeedString.getSelectionIndex()){
						case 0:{sysReturnStrOutput = toolkit.hexString2String("0d");break;}
						case 1:{sysReturnStrOutput = toolkit.hexString2String("0d0a");break;}
						default:{sysReturnStrOutput = toolkit.hexString2String("0a");break;}
					}

					// tgTalker gets the new linefeeds before the net commands below are sent
					// through it.
					tgTalker.setSysReturnStrInput(sysReturnStrInput);
					tgTalker.setSysReturnStrOutput(sysReturnStrOutput);

					// An encoding is applied only when validateEncoding returns 0. Otherwise the
					// old one stays, no command is sent, and the log line below still prints the
					// old value.
					if (toolkit.validateEncoding( tgcOutputEncoding.getText().toString() ) == 0) {
						currentTGCOutputEncoding = tgcOutputEncoding.getText().toString() ;
						tgTalker.setOutputEncoding(currentTGCOutputEncoding);
						// The TGC output encoding goes out as "net input_encoding", and the input
						// encoding as "net output_encoding".
						tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					}

					if (toolkit.validateEncoding( tgcInputEncoding.getText().toString() ) == 0) {
						currentTGCInputEncoding = tgcInputEncoding.getText().toString() ;
						tgTalker.setInputEncoding(currentTGCInputEncoding);
						tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					}

					// The same crossing applies to linefeeds, sent as hex, e.g. CR+LF goes out as
					// "0d0a".
					tgTalker.sendMessage( "net input_linefeed_string " + toolkit.string2HexString(sysReturnStrOutput));
					tgTalker.sendMessage( "net output_linefeed_string " + toolkit.string2HexString(sysReturnStrInput));

					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Input  linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrInput) + "\"");
					tgcWriter.logPrintln("    Output linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrOutput) + "\"");
					tgcWriter.logPrintln("    Input  encoding is set to \"" + currentTGCInputEncoding + "\"");
					tgcWriter.logPrintln("    Output encoding is set to \"" + currentTGCOutputEncoding + "\"");

					// Region configuration...
					if ( tgcLanguage.getSelectionIndex() == 0 ) 
						RegionID = "EN" ;
					else
						RegionID = "JP" ;				

					// Saved after RegionID and every other field is set, so the stored
					// configuration holds the values just committed.
					P_saveTgcConfiguration() ;


					// The window closes before the restart notice, which is parented to the main
					// shell.
					mbConfigureTGC.setEnabled(true);
					configShell.close() ;
					statusOpenConfigureTGC = false ;

					// The notice appears when the pending system font differs from the one the UI
					// was built with. A change made by an earlier OK also counts.
					if ( nextStateFontNameFor.equals(stateFontNameFor) == false 
					|| nextStateFontStyleFor 	!= stateFontStyleFor 		
					|| nextStateFontHeightFor != stateFontHeightFor ) {
						MessageBox dlgInfo = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES );
						dlgInfo.setText("System font changed");
						dlgInfo.setMessage("Restart TG Controller for the changes to take effect.") ;
						dlgInfo.open();	
					}
				}
			}
		});

		Button buttonTGCCancel = new Button(configShell, SWT.PUSH);
		buttonTGCCancel.setFont(ftf);
		buttonTGCCancel.setText("CANCEL");	
		// CANCEL commits nothing; the working copies are reseeded the next time the window opens.
		buttonTGCCancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {


				mbConfigureTGC.setEnabled(true);
				configShell.close() ;	
				statusOpenConfigureTGC = false ;
			}
		});	


        
		Button buttonTGCApply = new Button(configShell, SWT.PUSH);
		buttonTGCApply.setFont(ftf);
		buttonTGCApply.setText("APPLY");	
		// APPLY commits everything OK does except the next-start system font. It keeps the window
		// open and shows no restart notice.
		buttonTGCApply.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
	            boolean ERROR         = false ;
				int nTPSMax = 0 ;
				int nSesMax = 0 ;
				int nGridLineEvery = 0 ;
				int nTimeRange = 0 ;
				
				int nSysEveBuffer=0 ;
				int nConsoleBuffer=0 ;
				
				try {
					nTPSMax	            = Integer.parseInt( tpsMaxValue.getText() ) ;
					nSesMax	            = Integer.parseInt( sesMaxValue.getText() ) ;
					nGridLineEvery 		= Integer.parseInt( gridLineEvery.getText() ) ;
					nTimeRange	        = Integer.parseInt( timeRange.getText() ) ;
					nSysEveBuffer         =  Integer.parseInt( scrollBufferSysEve.getText() );
					nConsoleBuffer       =  Integer.parseInt( scrollBufferConsole.getText() );
				}
				catch ( Exception e1 ) {
					ERROR = true ;      // Error occured.
					MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
	                dlgError1.setText( "ERROR." );
					dlgError1.setMessage( "NULL value exists." ) ;
					dlgError1.open();		
				}

				if ( ERROR  == false ) {
					int nErrorCode = equalizer.validateValues( nTPSMax , 
															  nSesMax ,
															  nGridLineEvery , 
															  nTimeRange );
					if ( nErrorCode != 0 ) {
						ERROR = true ;      // Error occured.
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION );
		                dlgError1.setText( "ERROR." );
						dlgError1.setMessage( equalizer.getError(  nTPSMax , 
																  nSesMax ,
																  nGridLineEvery , 
																  nTimeRange  ) ) ;
						dlgError1.open();		
					}
					else if (nSysEveBuffer < 1 || nSysEveBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in System Event Monitor must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}
					else if (nConsoleBuffer < 1 || nConsoleBuffer > 100000) {
						ERROR = true;
						MessageBox dlgError1 = new MessageBox(shell, SWT.ICON_INFORMATION);
						dlgError1.setText("ERROR.");
						dlgError1.setMessage("Scroll buffer in TG Console must be specified between \"1\" and \"100000\".");
						dlgError1.open();
					}												 
				}


				if ( ERROR == false ) {
					graphTPSMaxValue	= nTPSMax ;
					graphSesMaxValue	= nSesMax ;
					graphGridlineEvery  = nGridLineEvery ;
					graphTimeRange	    = nTimeRange ;					

					equalizer.rebuildEqualizer( compTPS , ftf , graphTPSMaxValue , graphSesMaxValue ,
												graphGridlineEvery , graphTimeRange ) ;							

					colorConsoleForeground  = tmpColorConsoleForeground ;
					colorConsoleBackground  = tmpColorConsoleBackground ;

					stateFontName 	      = tmpStateFontName ;
					stateFontHeight      = tmpStateFontHeight ;
					stateFontStyle 		  = tmpStateFontStyle ;

					messageWindowMaxLines	     = nSysEveBuffer;
					consoleMaxLines    			= nConsoleBuffer;

					if ( TGConnectionStatus == true ) 
						setConsoleColor( true ) ;

					FontData fdNew =  new FontData( stateFontName, stateFontHeight , stateFontStyle );
					Font ftNew = new Font(shell.getDisplay(), fdNew );
					mntrConsole.setFont(ftNew);
					mntrTPS.setFont(ftNew);
					mntrAgent.setFont(ftNew);						

					String tmpInputLinefeed = "";
					switch(tgcInputLinefeedString.getSelectionIndex()){
						case 0:{tmpInputLinefeed = toolkit.hexString2String("0d");break;}
						case 1:{tmpInputLinefeed = toolkit.hexString2String("0d0a");break;}
						default:{tmpInputLinefeed = toolkit.hexString2String("0a");break;}
					}
					if (! sysReturnStrInput.equals(tmpInputLinefeed) ){
						mntrConsole.setText("");
						mntrTPS.setText("");
						mntrAgent.setText("");
					}
					sysReturnStrInput = tmpInputLinefeed;

					switch(tgcOutputLinefeedString.getSelectionIndex()){
						case 0:{sysReturnStrOutput = toolkit.hexString2String("0d");break;}
						case 1:{sysReturnStrOutput = toolkit.hexString2String("0d0a");break;}
						default:{sysReturnStrOutput = toolkit.hexString2String("0a");break;}
					}

					tgTalker.setSysReturnStrInput(sysReturnStrInput);
					tgTalker.setSysReturnStrOutput(sysReturnStrOutput);

					if (toolkit.validateEncoding( tgcOutputEncoding.getText().toString() ) == 0) {
						currentTGCOutputEncoding = tgcOutputEncoding.getText().toString() ;
						tgTalker.setOutputEncoding(currentTGCOutputEncoding);
						tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
					}

					if (toolkit.validateEncoding( tgcInputEncoding.getText().toString() ) == 0) {
						currentTGCInputEncoding = tgcInputEncoding.getText().toString() ;
						tgTalker.setInputEncoding(currentTGCInputEncoding);
						tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
					}

					tgTalker.sendMessage( "net input_linefeed_string " + toolkit.string2HexString(sysReturnStrOutput));
					tgTalker.sendMessage( "net output_linefeed_string " + toolkit.string2HexString(sysReturnStrInput));

					tgcWriter.logPrintln(logTime.GetTime());
					tgcWriter.logPrintln("    Input  linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrInput) + "\"");
					tgcWriter.logPrintln("    Output linefeed string is set to \"" + toolkit.string2HexString(sysReturnStrOutput) + "\"");
					tgcWriter.logPrintln("    Input  encoding is set to \"" + currentTGCInputEncoding + "\"");
					tgcWriter.logPrintln("    Output encoding is set to \"" + currentTGCOutputEncoding + "\"");

					// Region configuration...
					if ( tgcLanguage.getSelectionIndex() == 0 ) 
						RegionID = "EN" ;
					else
						RegionID = "JP" ;				
				
					P_saveTgcConfiguration() ;
				}
			}
		});	


			// Left column: System at the top, Help below it, System Event Monitor stretched down
			// to 8 px above the buttons.
			FormData fdGrpSys =  new FormData( 340 , 144 );
			fdGrpSys.top =  new FormAttachment(0,0);
			fdGrpSys.left =  new FormAttachment(0,0);

			grpSystem.setLayoutData(fdGrpSys);
			
			FormData fdGrpHelpTG =  new FormData( 340 , 46 );
			fdGrpHelpTG.top =  new FormAttachment(grpSystem,8);
			fdGrpHelpTG.left =  new FormAttachment(0,0);

			grpHelpTG.setLayoutData(fdGrpHelpTG);
			
			// Right column starts 16 px right of the System group and stretches to the right edge.
			FormData fdGrpConsole =  new FormData( 340 , 216 );
			fdGrpConsole.top =  new FormAttachment(0,0) ;
			fdGrpConsole.left =  new FormAttachment( grpSystem, 16);
			fdGrpConsole.right =  new FormAttachment(100,0);

			grp.setLayoutData(fdGrpConsole);

			// Height -1 sets no fixed height. The bottom attachment to the APPLY button sets it
			// instead.
			FormData fdGrpGraph =  new FormData( 340 , -1 );
			fdGrpGraph.top =  new FormAttachment( grp, 8) ;
			fdGrpGraph.left =  new FormAttachment( grpSystem, 16);
			fdGrpGraph.right =  new FormAttachment(100,0);
			fdGrpGraph.bottom =  new FormAttachment( buttonTGCApply, -8 );

			grpGraph.setLayoutData(fdGrpGraph);
				
			// Labels are xWidth*4 = 160 px wide. The number fields are xWidth*4-30 = 130 px.
			FormData fdLabelFont =  new FormData(xWidth*4, 16);
			fdLabelFont.top =  new FormAttachment(0,0);
			fdLabelFont.left =  new FormAttachment(0,0);

			labelFont.setLayoutData(fdLabelFont);

			FormData fdSelectFont =  new FormData(140, 23);
			fdSelectFont.top =  new FormAttachment(0,0);
			fdSelectFont.left =  new FormAttachment(labelFont,8);

			buttonSelectFont.setLayoutData(fdSelectFont);

			FormData fdLabelInputEncoding =  new FormData(xWidth*4, 16);
			fdLabelInputEncoding.top =  new FormAttachment(labelFont,8);
			fdLabelInputEncoding.left =  new FormAttachment(0,0);

			labelInputEncoding.setLayoutData(fdLabelInputEncoding);

			FormData fdInputEncoding =  new FormData( 114 , 16 );
			fdInputEncoding.top =  new FormAttachment(labelFont,8);
			fdInputEncoding.left =  new FormAttachment( labelInputEncoding, 8 );

			tgcInputEncoding.setLayoutData(fdInputEncoding);

			FormData fdlInputLfString =  new FormData(xWidth*4, 16);
			fdlInputLfString.top =  new FormAttachment(labelInputEncoding,8);
			fdlInputLfString.left =  new FormAttachment(0,0);

			lInputLfString.setLayoutData(fdlInputLfString);

			FormData fdInputLinefeedString =  new FormData( 114 , 16 );
			fdInputLinefeedString.top =  new FormAttachment( labelInputEncoding ,8);
			fdInputLinefeedString.left =  new FormAttachment( lInputLfString, 8 );

			tgcInputLinefeedString.setLayoutData(fdInputLinefeedString);

			FormData fdLabelOutputEncoding =  new FormData(xWidth*4, 16);
			fdLabelOutputEncoding.top =  new FormAttachment(lInputLfString,8);
			fdLabelOutputEncoding.left =  new FormAttachment(0,0);

			labelOutputEncoding.setLayoutData(fdLabelOutputEncoding);

			FormData fdOutputEncoding =  new FormData( 114 , 16 );
			fdOutputEncoding.top =  new FormAttachment( lInputLfString,8);
			fdOutputEncoding.left =  new FormAttachment( labelOutputEncoding, 8 );

			tgcOutputEncoding.setLayoutData(fdOutputEncoding);

			FormData fdlOutputLfString =  new FormData(xWidth*4, 16);
			fdlOutputLfString.top =  new FormAttachment(labelOutputEncoding,8);
			fdlOutputLfString.left =  new FormAttachment(0,0);

			lOutputLfString.setLayoutData(fdlOutputLfString);

			FormData fdInputLineString =  new FormData( 114 , 16);
			fdInputLineString.top =  new FormAttachment( labelOutputEncoding ,8);
			fdInputLineString.left =  new FormAttachment( lOutputLfString , 8);

			tgcOutputLinefeedString.setLayoutData(fdInputLineString);

			FormData fdLabelLanguage =  new FormData(xWidth*4, 16);
			fdLabelLanguage.top =  new FormAttachment(0,0);
			fdLabelLanguage.left =  new FormAttachment(0,0);

			labelRegionID.setLayoutData(fdLabelLanguage);

			FormData fdRegionID =  new FormData(114 , 16);
			fdRegionID.top =  new FormAttachment(0,0);
			fdRegionID.left =  new FormAttachment( labelRegionID , 8);

			tgcLanguage.setLayoutData(fdRegionID);

			FormData fdGrpSysEve =  new FormData( 340 , -1 );
			fdGrpSysEve.top =  new FormAttachment( grpHelpTG, 8) ;
			fdGrpSysEve.left =  new FormAttachment(0,0);
			fdGrpSysEve.bottom =  new FormAttachment( buttonTGCApply, -8 );

			grpSys.setLayoutData(fdGrpSysEve);

			FormData fdlabelScrollBufferSysEve =  new FormData(xWidth*4, 16);
			fdlabelScrollBufferSysEve.top =  new FormAttachment(0,0);
			fdlabelScrollBufferSysEve.left =  new FormAttachment(0,0);

			labelScrollBufferSysEve.setLayoutData(fdlabelScrollBufferSysEve);

			FormData fdScrollBufferSysEve =  new FormData(xWidth*4-30, 16);
			fdScrollBufferSysEve.top =  new FormAttachment(0,0);
			fdScrollBufferSysEve.left =  new FormAttachment(labelScrollBufferSysEve,8);

			scrollBufferSysEve.setLayoutData(fdScrollBufferSysEve);
			
			FormData fdLabelScrollBuffer =  new FormData(xWidth*4, 16);
			fdLabelScrollBuffer.top =  new FormAttachment(0,0);
			fdLabelScrollBuffer.left =  new FormAttachment(0,0);

			labelScrollBuffer.setLayoutData(fdLabelScrollBuffer);

			FormData fdScrollBuffer =  new FormData(xWidth*4-30, 16);
			fdScrollBuffer.top =  new FormAttachment(0,0);
			fdScrollBuffer.left =  new FormAttachment(labelScrollBuffer,8);

			scrollBufferConsole.setLayoutData(fdScrollBuffer);

			FormData fdLabelTextColor =  new FormData(xWidth*4, 16);
			fdLabelTextColor.top =  new FormAttachment(labelScrollBuffer,8);
			fdLabelTextColor.left =  new FormAttachment(0,0);

			labelTextColor.setLayoutData(fdLabelTextColor);

			FormData fdSelectFrColor =  new FormData(140, 23);
			fdSelectFrColor.top =  new FormAttachment(labelScrollBuffer,8);
			fdSelectFrColor.left =  new FormAttachment(labelTextColor,8);

			buttonSelectFrColor.setLayoutData(fdSelectFrColor);

			FormData fdLabelBackgroundColor =  new FormData(xWidth*4, 16);
			fdLabelBackgroundColor.top =  new FormAttachment(labelTextColor,8);
			fdLabelBackgroundColor.left =  new FormAttachment(0,0);

			labelBackgroundColor.setLayoutData(fdLabelBackgroundColor);

			FormData fdSelectBKColor =  new FormData(140, 23);
			fdSelectBKColor.top =  new FormAttachment(labelTextColor,8);
			fdSelectBKColor.left =  new FormAttachment(labelBackgroundColor,8);

			buttonSelectBKColor.setLayoutData(fdSelectBKColor);

			FormData fdLabelTextFont =  new FormData(xWidth*4, 16);
			fdLabelTextFont.top =  new FormAttachment(labelBackgroundColor,8);
			fdLabelTextFont.left =  new FormAttachment(0,0);

			labelTextFont.setLayoutData(fdLabelTextFont);

			FormData fdSelectTextFont =  new FormData(140, 23);
			fdSelectTextFont.top =  new FormAttachment(labelBackgroundColor ,8);
			fdSelectTextFont.left =  new FormAttachment(labelTextFont,8);

			buttonSelectTextFont.setLayoutData(fdSelectTextFont);
			
			FormData fdLabelSample =  new FormData(xWidth*4, 16);
			fdLabelSample.top =  new FormAttachment(labelTextFont,16);
			fdLabelSample.left =  new FormAttachment(0,0);

			labelSample.setLayoutData(fdLabelSample);

			// Sample area is 40*4*2-24 = 296 px wide and 64 px tall.
			FormData fdSampleArea =  new FormData(xWidth*4*2-24, 64);
			fdSampleArea.top =  new FormAttachment(labelSample,8);
			fdSampleArea.left =  new FormAttachment(0,0);

			sampleArea.setLayoutData(fdSampleArea);

			FormData fdLabelTPSMaxValue =  new FormData( xWidth*4 , 16 );
			fdLabelTPSMaxValue.top =  new FormAttachment( 0,0 );
			fdLabelTPSMaxValue.left =  new FormAttachment( 0,0 );
			
			labelTPSMax.setLayoutData(fdLabelTPSMaxValue);

			FormData fdTPSMaxValue =  new FormData(xWidth*4-30, 16);
			fdTPSMaxValue.top =  new FormAttachment(0,0);
			fdTPSMaxValue.left =  new FormAttachment(labelTPSMax,8);

			tpsMaxValue.setLayoutData(fdTPSMaxValue);			
			
			FormData fdLabelSesMaxValue =  new FormData( xWidth*4 , 16 );
			fdLabelSesMaxValue.top =  new FormAttachment( labelTPSMax , 8 );
			fdLabelSesMaxValue.left =  new FormAttachment( 0,0 );
			
			labelSesMax.setLayoutData(fdLabelSesMaxValue);

			FormData fdSesMaxValue =  new FormData(xWidth*4-30, 16);
			fdSesMaxValue.top =  new FormAttachment( labelTPSMax , 8);
			fdSesMaxValue.left =  new FormAttachment(labelSesMax,8);

			sesMaxValue.setLayoutData(fdSesMaxValue);			
			
			FormData fdLabelGridLineEvery =  new FormData( xWidth*4, 16 );
			fdLabelGridLineEvery.top =  new FormAttachment( labelSesMax ,8);
			fdLabelGridLineEvery.left =  new FormAttachment( 0,0 );
			
			labelGridLineEvery.setLayoutData(fdLabelGridLineEvery);

			FormData fdGridLineEvery =  new FormData( xWidth*4-30, 16);
			fdGridLineEvery.top =  new FormAttachment(labelSesMax,8);
			fdGridLineEvery.left =  new FormAttachment(labelGridLineEvery,8);

			gridLineEvery.setLayoutData(fdGridLineEvery);			

			FormData fdLabelTimeRange =  new FormData( xWidth*4, 16);
			fdLabelTimeRange.top =  new FormAttachment( labelGridLineEvery ,8);
			fdLabelTimeRange.left =  new FormAttachment( 0,0 );

			labelTimeRange.setLayoutData(fdLabelTimeRange);

			FormData fdTimeRange =  new FormData(xWidth*4-30, 16);
			fdTimeRange.top =  new FormAttachment(labelGridLineEvery,8);
			fdTimeRange.left =  new FormAttachment(labelTimeRange,8);

			timeRange.setLayoutData(fdTimeRange);			

			// Buttons chain right to left: APPLY at the right edge, CANCEL 8 px left of it, OK 8
			// px left of CANCEL.
			FormData fdTGCOK =  new FormData( 80 , 32 );
			fdTGCOK.right =  new FormAttachment( buttonTGCCancel, -8 );
			fdTGCOK.bottom =  new FormAttachment( 100,0 );
			
			buttonTGCOK.setLayoutData(fdTGCOK);

			FormData fdTGCCancel =  new FormData( 80 , 32 );
			fdTGCCancel.right =  new FormAttachment( buttonTGCApply, -8) ;
			fdTGCCancel.bottom =  new FormAttachment( 100,0 );

			buttonTGCCancel.setLayoutData(fdTGCCancel);

			FormData fdTGCApply =  new FormData( 80 , 32 );
			fdTGCApply.right =  new FormAttachment( 100,0 );
			fdTGCApply.bottom =  new FormAttachment( 100,0 );

			buttonTGCApply.setLayoutData(fdTGCApply);

	
        // Fixed size 738 x 464. The groups above are sized to fit it.
        configShell.setSize(sWidth, sHeight);

        configShell.open();  
	}
	
	
	/**
	 * True while the setup window is open.
	 */
	static boolean statusOpenConfigureTGC = false;

	static MenuItem mbConfigureTGC ;
	
	/**
	 * false means DISCONNECTED; console colors are reapplied from the setup dialog only when true.
	 */
	static boolean TGConnectionStatus = false ;		// false means DISCONNECTED

	static FormLayout defaultLayout ;

	static FontData fd, fdf;
	static Font ft, ftf ;

	static String sysReturnStr;

	/**
	 * Raw linefeed characters. The setup dialog shows and sends them in hex form.
	 */
	static String sysReturnStrInput;
	static String sysReturnStrOutput;

	static Toolkit toolkit;

	static TgcWriter tgcWriter;

	static LogTime logTime;

	/**
	 * Evaluates input value entered on Edit control.
	 * Values are limited as follows:
	 *   NUMBER      : 0-9
	 *   -NUMBER     : 0-9 and '-'
	 *   YYYY/MM/DD  : 0-9 and '/'
	 *   NUMBERwU    : 0-9 and '/', or the text "Unlimited"
	 */
	class EvaluateInputValue implements Listener {
		
	   	/**
	   	 * Digits are the default, so an unknown rule behaves like "NUMBER".
	   	 */
	   	String validValues = "0123456789" ;
	   	boolean enableUnlimited = false ;

		EvaluateInputValue( String RULE ) {
			if ( RULE.equalsIgnoreCase( "NUMBER" ) ) {
		        validValues = "0123456789" ;
		    }
			if (RULE.equalsIgnoreCase("-NUMBER")) {
				validValues = "-0123456789";
			}
			if ( RULE.equalsIgnoreCase( "YYYY/MM/DD" ) ) {
		        validValues = "0123456789/" ;
		    }        	
			// "NUMBERwU" admits digits, '/' and the single word "Unlimited".
			if ( RULE.equalsIgnoreCase( "NUMBERwU" ) ) {
		        validValues = "0123456789/" ;
				enableUnlimited = true ;
		    }
		}

		/**
		 * Filters text before it enters the field. One bad character rejects the whole insertion,
		 * so pasting "12a" inserts nothing. Deletions carry empty text and always pass.
		 */
		public void handleEvent(Event event) {

			String string = event.text;

			for (int i = 0; i < string.length(); i++) {
				if (validValues.indexOf(string.charAt(i)) == -1) {
					event.doit = false;
				}
			}

			// "Unlimited" passes only when the whole word arrives in one event. Typing it letter
			// by letter is rejected.
			if ( event.doit == false &&
				 enableUnlimited	== true &&
				 string.equalsIgnoreCase("Unlimited") == true) {
				event.doit      = true ;
			}
		}
	}	
	
}
