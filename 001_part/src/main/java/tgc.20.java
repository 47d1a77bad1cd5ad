import java.util.BitSet;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class tgc {
static String currentTGCInputEncoding = "";
static String currentTGCOutputEncoding = "";

static int debugFlag = 0;

static String sysReturnStrInput;
static String sysReturnStrOutput;

static Shell shell;

static String connectAddress = "127.0.0.1";
static int connectPort = 11111;
static ManageConnectAddress manageConnectAddress;

static StyledText mntrConsole;
static StyledText mntrTPS;
static StyledText mntrAgent;

static TgTalker tgTalker;
static boolean flagLoggedInTG = false;

static Color colorConsoleForeground;
static Color colorConsoleBackground;

static Color colorTGCbackground;
static Color colorTGCforeground;

static MenuItem mbVerboseFormat;
static boolean TGCConnectionTarget = false;

static FormLayout defaultLayout;

static Font ftf;

static String tmpVerboseFormat = "11111";
/**
 * VF_* are the bit positions 0 to 4 in the verbose-format BitSet, one per check box.
 */
static int VF_MESG = 0;
static int VF_STMT = 1;
static int VF_RSLT = 2;
static int VF_TIME = 3;
static int VF_EROR = 4;

static Toolkit toolkit;

/**
 * Verify listener that vetoes inserted text containing any character outside the set chosen by the
 * mode.
 */
class EvaluateInputValue implements Listener {
	String validValues = "0123456789";
	boolean enableUnlimited = false;
	/**
	 * Modes are compared ignoring case. An unknown mode keeps the digits-only default.
	 */
	EvaluateInputValue(String in_mode) {
	   if (in_mode.equalsIgnoreCase("NUMBER")) validValues = "0123456789";
	   if (in_mode.equalsIgnoreCase("-NUMBER")) validValues = "-0123456789";
	   if (in_mode.equalsIgnoreCase("YYYY/MM/DD")) validValues = "0123456789/";
	   if (in_mode.equalsIgnoreCase("NUMBERwU")) {
		   validValues = "0123456789/";
		   enableUnlimited = true;
	   }
	}

	public void handleEvent(Event event) {
	  String string = event.text;
	  char [] chars = new char [string.length ()];
	  string.getChars (0, chars.length, chars, 0);
	  // One disallowed character vetoes the whole insertion. A deletion carries empty text, so the
	  // loop never runs and it always passes.
	  for (int i=0; i<chars.length; i++) {
		if (validValues.indexOf(chars[i]) == -1) {
		  event.doit = false;
		}
	  }
	  // "Unlimited" is only let through when it is the whole inserted text at once, as on paste or
	  // setText. Typed letter by letter, each single letter is rejected on its own.
	  if ((! event.doit) && enableUnlimited && string.equalsIgnoreCase("Unlimited")) {
		  event.doit = true;
	  }
	}
}

/**
 * Names are Java charset names, added in this order and with none selected.
 */
private void addEncodingStrings(Combo c1) {
	  c1.add("US-ASCII");
	  c1.add("Cp1252");
	  c1.add("ISO-8859-1");
	  c1.add("ISO-8859-15");
	  c1.add("UTF-8");
	  c1.add("UTF-16");
	  c1.add("UTF-16BE");
	  c1.add("UTF-16LE");
	  c1.add("ASCII");
	  c1.add("ISO8859_1");
	  c1.add("UnicodeBig");
	  c1.add("UnicodeBigUnmarked");
	  c1.add("UnicodeLittle");
	  c1.add("UnicodeLittleUnmarked");
	  c1.add("Big5");
	  c1.add("Big5_HKSCS");
	  c1.add("Cp037");
	  c1.add("Cp273");
	  c1.add("Cp277");
	  c1.add("Cp278");
	  c1.add("Cp280");
	  c1.add("Cp284");
	  c1.add("Cp285");
	  c1.add("Cp297");
	  c1.add("Cp420");
	  c1.add("Cp424");
	  c1.add("Cp437");
	  c1.add("Cp500");
	  c1.add("Cp737");
	  c1.add("Cp775");
	  c1.add("Cp838");
	  c1.add("Cp850");
	  c1.add("Cp852");
	  c1.add("Cp855");
	  c1.add("Cp856");
	  c1.add("Cp857");
	  c1.add("Cp858");
	  c1.add("Cp860");
	  c1.add("Cp861");
	  c1.add("Cp862");
	  c1.add("Cp863");
	  c1.add("Cp864");
	  c1.add("Cp865");
	  c1.add("Cp866");
	  c1.add("Cp868");
	  c1.add("Cp869");
	  c1.add("Cp870");
	  c1.add("Cp871");
	  c1.add("Cp874");
	  c1.add("Cp875");
	  c1.add("Cp918");
	  c1.add("Cp921");
	  c1.add("Cp922");
	  c1.add("Cp930");
	  c1.add("Cp933");
	  c1.add("Cp935");
	  c1.add("Cp937");
	  c1.add("Cp939");
	  c1.add("Cp942");
	  c1.add("Cp942C");
	  c1.add("Cp943");
	  c1.add("Cp943C");
	  c1.add("Cp948");
	  c1.add("Cp949");
	  c1.add("Cp950");
	  c1.add("Cp964");
	  c1.add("Cp970");
	  c1.add("Cp1006");
	  c1.add("Cp1025");
	  c1.add("Cp1026");
	  c1.add("Cp1046");
	  c1.add("Cp1097");
	  c1.add("Cp1098");
	  c1.add("Cp1112");
	  c1.add("Cp1122");
	  c1.add("Cp1123");
	  c1.add("Cp1124");
	  c1.add("Cp1140");
	  c1.add("Cp1141");
	  c1.add("Cp1142");
	  c1.add("Cp1143");
	  c1.add("Cp1144");
	  c1.add("Cp1145");
	  c1.add("Cp1146");
	  c1.add("Cp1147");
	  c1.add("Cp1148");
	  c1.add("Cp1149");
	  c1.add("Cp1250");
	  c1.add("Cp1251");
	  c1.add("Cp1253");
	  c1.add("Cp1254");
	  c1.add("Cp1255");
	  c1.add("Cp1256");
	  c1.add("Cp1257");
	  c1.add("Cp1258");
	  c1.add("Cp1381");
	  c1.add("Cp1383");
	  c1.add("Cp33722");
	  c1.add("EUC_CN");
	  c1.add("EUC_JP");
	  c1.add("EUC_KR");
	  c1.add("EUC_TW");
	  c1.add("GB18030");
	  c1.add("GBK");
	  c1.add("ISCII91");
	  c1.add("ISO2022CN");
	  c1.add("ISO2022CN_CNS");
	  c1.add("ISO2022CN_GB");
	  c1.add("ISO2022JP");
	  c1.add("ISO2022KR");
	  c1.add("ISO8859_2");
	  c1.add("ISO8859_3");
	  c1.add("ISO8859_4");
	  c1.add("ISO8859_5");
	  c1.add("ISO8859_6");
	  c1.add("ISO8859_7");
	  c1.add("ISO8859_8");
	  c1.add("ISO8859_9");
	  c1.add("ISO8859_13");
	  c1.add("ISO8859_15_FDIS");
	  c1.add("JIS0201");
	  c1.add("JIS0208");
	  c1.add("JIS0212");
	  c1.add("JISAutoDetect");
	  c1.add("Johab");
	  c1.add("KOI8_R");
	  c1.add("MS874");
	  c1.add("MS932");
	  c1.add("MS936");
	  c1.add("MS949");
	  c1.add("MS950");
	  c1.add("MacArabic");
	  c1.add("MacCentralEurope");
	  c1.add("MacCroatian");
	  c1.add("MacCyrillic");
	  c1.add("MacDingbat");
	  c1.add("MacGreek");
	  c1.add("MacIceland");
	  c1.add("MacRoman");
	  c1.add("MacRomania");
	  c1.add("MacSymbol");
	  c1.add("MacThai");
	  c1.add("MacTurkish");
	  c1.add("MacUkraine ");
	  c1.add("SJIS");
	  c1.add("TIS620");
}

class test implements Listener {
	public void handleEvent(Event event) {
		System.out.println(event.widget);
	}
}

/**
 * true applies the console palette, false the TGC palette, always to all three monitors alike.
 */
private void setConsoleColor(boolean in_flag) {
	if (in_flag) {
		mntrConsole.setForeground(colorConsoleForeground);
		mntrConsole.setBackground(colorConsoleBackground);
		mntrTPS.setForeground(colorConsoleForeground);
		mntrTPS.setBackground(colorConsoleBackground);
		mntrAgent.setForeground(colorConsoleForeground);
		mntrAgent.setBackground(colorConsoleBackground);
	} else {
		mntrConsole.setForeground(colorTGCforeground);
		mntrConsole.setBackground(colorTGCbackground);
		mntrTPS.setForeground(colorTGCforeground);
		mntrTPS.setBackground(colorTGCbackground);
		mntrAgent.setForeground(colorTGCforeground);
		mntrAgent.setBackground(colorTGCbackground);
	}

}


private void W_SetupTGServer() {
	// PRIMARY_MODAL blocks the main shell while this is open. TITLE without CLOSE leaves OK and
	// CANCEL as the only ways out.
	final Shell sts = new Shell(shell,SWT.PRIMARY_MODAL | SWT.TITLE);
	sts.setText("Specify and connect to TG...");
	
	int width = 360+36;
	int height = 80 * 2;
	
	RowLayout rl = new RowLayout();
	rl.marginLeft = 15; rl.marginRight = 0; rl.marginTop = 10; rl.marginBottom = 0;
	rl.spacing = 5;
	sts.setLayout(rl);
	
	// Address
	Label sts_LabelAddress = new Label(sts,SWT.NONE);
	sts_LabelAddress.setFont(ftf);
	sts_LabelAddress.setText("Hostname (IP Address) : ");
	sts_LabelAddress.setLayoutData(new RowData(150,16));
	
	final Combo sts_CA = new Combo(sts,SWT.CENTER);
	sts_CA.setFont(ftf);
	sts_CA.setText(connectAddress);
	sts_CA.setLayoutData(new RowData(180,SWT.DEFAULT));
	
	// Restore history to combobox :
	int in_showHistory = manageConnectAddress.getCount();
	// History entries are added after setText, so the field shows the current address, not the
	// first history entry.
	for (int i=0; i<in_showHistory; i++) sts_CA.add(manageConnectAddress.getAddress(i));
	
	// Port
	Label sts_LabelPort = new Label(sts,SWT.NONE);
	sts_LabelPort.setFont(ftf);
	sts_LabelPort.setText("Port Number : ");
	sts_LabelPort.setLayoutData(new RowData(150,16));
	final Text sts_PN = new Text(sts,SWT.BORDER);
	sts_PN.setFont(ftf);
	// The listener is added before setText, so the initial port text goes through the same check.
	sts_PN.addListener(SWT.Verify,new EvaluateInputValue("NUMBER"));
	sts_PN.setText(Integer.toString(connectPort));
	sts_PN.setLayoutData(new RowData(180+16,16));
	
	// Spacer labels :
	Label sts_sp = new Label(sts,SWT.NONE);
	sts_sp.setText(" "); sts_sp.setLayoutData(new RowData(300,16));
	sts_sp = new Label(sts,SWT.NONE);
	// Layout arithmetic: the 300-wide spacer plus the 106-wide one would need 411 pixels, more
	// than the 396 shell width, so the 300 spacer sits alone on its row. The 106 spacer, three
	// 80-wide buttons and three 5-pixel gaps come to 361, so the buttons share the next row,
	// pushed to the right.
	sts_sp.setText(" "); sts_sp.setLayoutData(new RowData(180-74,16));
	
	// Try :
	Button sts_ButtonTry = new Button(sts,SWT.PUSH);
	sts_ButtonTry.setFont(ftf);
	sts_ButtonTry.setText("TRY");
	sts_ButtonTry.setLayoutData(new RowData(80,32));
	sts_ButtonTry.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int result;
			connectAddress = sts_CA.getText();
			connectPort = Integer.parseInt(sts_PN.getText());
			TGCConnectionTarget = false;
			// TRY is only a probe. The current session is told to exit before connectTg replaces
			// the connection, and TGCConnectionTarget stays false, unlike OK.
			tgTalker.sendMessage("exit");
			// connect to server :
			result = tgTalker.connectTg(connectAddress,connectPort);
			if (result == 0) {
				// Connected successfully.
				tgTalker.sendIAC_DONT_ECHO();
				// Do logout once.
				tgTalker.sendMessage("exit");
			}
			if (result == 0) {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_INFORMATION);
				newDialog.setText("try to connect to TG Server.");
				newDialog.setMessage("Succeeded to connect TG Server \n" + 
						             "using following parameters.\n\n" + 
						             "Address : " + connectAddress + "\n" +
						             "Port Number : " + connectPort);
				newDialog.open();
			} else {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_ERROR);
				newDialog.setText("try to connect to TG Server.");
				newDialog.setMessage("Failed to connect TG Server \n" + 
			                         "using following parameters.\n\n" + 
			                         "Address : " + connectAddress + "\n" +
			                         "Port Number : " + connectPort);
				newDialog.open();
			}
		}
	});

	// OK :
	Button sts_ButtonOK = new Button(sts,SWT.PUSH);
	sts_ButtonOK.setFont(ftf);
	sts_ButtonOK.setText("OK");
	sts_ButtonOK.setLayoutData(new RowData(80,32));
	sts_ButtonOK.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			int result;
			connectAddress = sts_CA.getText();
			connectPort = Integer.parseInt(sts_PN.getText());
			if (debugFlag > 0) System.out.println("ADDRESS : " + connectAddress);
			if (debugFlag > 0) System.out.println("PORT    : " + connectPort); 
			// A new connection starts with no login, and this target, unlike TRY, is the one kept.
			flagLoggedInTG = false;
			TGCConnectionTarget = true;
			// connect to server :
			result = tgTalker.connectTg(connectAddress,connectPort);
			if (result != 0) {
				MessageBox newDialog = new MessageBox(shell,SWT.ICON_ERROR);
				newDialog.setText("TG Controller.");
				newDialog.setMessage("Failed to connect TG Server \n" + 
			                         "using following parameters.\n\n" + 
			                         "Address : " + connectAddress + "\n" +
			                         "Port Number : " + connectPort);
				newDialog.open();
			} 
			if (result == 0) {
				// TG Controller connected TG Server.
				// Save history :
				manageConnectAddress.set(connectAddress,Integer.toString(connectPort));
				// Telnet IAC DONT ECHO asks the peer not to echo. It goes out before any command
				// on the new connection.
				tgTalker.sendIAC_DONT_ECHO();
				String tmp = "";
				// Field order is the output string, then the input string, then the literal 2,
				// joined with ':'.
				tmp = toolkit.string2HexString(sysReturnStrOutput) + ":" + toolkit.string2HexString(sysReturnStrInput) + ":2";
				tgTalker.sendMessage("net initialize " + tmp);
				// The client's output encoding is what the server reads as input, and the other
				// way round, so the two values are sent crosswise on purpose.
				tgTalker.sendMessage("net input_encoding " + currentTGCOutputEncoding);
				tgTalker.sendMessage("net output_encoding " + currentTGCInputEncoding);
				tgTalker.sendMessage("net getstatus");
				tgTalker.sendMessage("net tpsmonitor true");
			}
			// The dialog closes whether or not the connect worked. On failure the error box is
			// shown first.
			sts.close();
		}
	});
	
	// CANCEL :
	Button sts_ButtonCancel = new Button(sts,SWT.PUSH);
	sts_ButtonCancel.setFont(ftf);
	sts_ButtonCancel.setText("CANCEL");
	sts_ButtonCancel.setLayoutData(new RowData(80,32));
	sts_ButtonCancel.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			sts.close();
		}
	});
	
	sts.setSize(width,height);
	sts.open();
}

// <<Start - Configure verbose format>>
// Reads tmpVerboseFormat to preset the check boxes.
private void W_verboseFormat() {
	BitSet vf_Set = new BitSet();
	vf_Set = toolkit.transString2BitSet(tmpVerboseFormat,4);
	// The menu item stays disabled while this dialog is open, so it cannot be opened twice. Only
	// OK and CANCEL enable it again, and SWT.TITLE alone gives the window no close box.
	mbVerboseFormat.setEnabled(false);
	
	final Shell vf = new Shell(shell,SWT.TITLE);
	vf.setText("Configure verbose message format...");
	
	int width = 320;
	int height = 240+24;
	
	vf.setLayout(defaultLayout);
	
	Group verbIndent = new Group(vf,SWT.NONE);
	verbIndent.setLayout(defaultLayout);
	verbIndent.setFont(ftf);
	verbIndent.setText("Specify verbose message items.");
	
	final Button m2;
	m2 = new Button(verbIndent,SWT.CHECK);
	m2.setFont(ftf);
	m2.setText("display \"Message(MESG)\"");
	if (vf_Set.get(VF_MESG)) m2.setSelection(true);

	final Button m3;
	m3 = new Button(verbIndent,SWT.CHECK);
	m3.setFont(ftf);
	m3.setText("display \"Statement(STMT)\"");
	if (vf_Set.get(VF_STMT)) m3.setSelection(true);
	
	final Button m4;
	m4 = new Button(verbIndent,SWT.CHECK);
	m4.setFont(ftf);
	m4.setText("display \"ResultSet(RSLT)\"");
	if (vf_Set.get(VF_RSLT)) m4.setSelection(true);
	final Button m5;
	
	m5 = new Button(verbIndent,SWT.CHECK);
	m5.setFont(ftf);
	m5.setText("display \"ElapsedTime(TIME)\"");
	if (vf_Set.get(VF_TIME)) m5.setSelection(true);
	final Button m6;
	m6 = new Button(verbIndent,SWT.CHECK);
	// The Error box cannot be changed by the user. It only mirrors the VF_EROR bit, yet it is
	// still read back into the format that is sent.
	m6.setEnabled(false);
	m6.setFont(ftf);
	m6.setText("display \"Error(EROR)\"");
	if (vf_Set.get(VF_EROR)) m6.setSelection(true);
	
	
	Button vf_OK = new Button(vf,SWT.PUSH);
	vf_OK.setFont(ftf);
	vf_OK.setText("OK");
	
	Button vf_Cancel = new Button(vf,SWT.PUSH);
	vf_Cancel.setFont(ftf);
	vf_Cancel.setText("CANCEL");
	
	Button vf_Apply = new Button(vf,SWT.PUSH);
	vf_Apply.setFont(ftf);
	vf_Apply.setText("APPLY");
	
	FormData rowData00;
	
	// The buttons chain leftward from the bottom-right corner, each 8 pixels apart: APPLY, then
	// CANCEL, then OK.
	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(100,0);
	rowData00.bottom = new FormAttachment(100,0);
	vf_Apply.setLayoutData(rowData00);

	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(vf_Apply,-8);
	rowData00.bottom = new FormAttachment(100,0);
	vf_Cancel.setLayoutData(rowData00);
	
	rowData00 = new FormData(80,32);
	rowData00.right = new FormAttachment(vf_Cancel,-8);
	rowData00.bottom = new FormAttachment(100,0);
	vf_OK.setLayoutData(rowData00);
	
	FormData rowData01;
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(0,0);
	rowData01.left = new FormAttachment(0,0);
	rowData01.right = new FormAttachment(100,0);
	// The group fills everything above the button row, ending 8 pixels above OK.
	rowData01.bottom = new FormAttachment(vf_OK,-8);
	verbIndent.setLayoutData(rowData01);

	rowData01 = new FormData();
	rowData01.top = new FormAttachment(0,0);
	rowData01.left = new FormAttachment(0,0);
	m2.setLayoutData(rowData01);

	rowData01 = new FormData();
	// Each check box hangs 8 pixels below the one before, so their order on screen follows this
	// chain.
	rowData01.top = new FormAttachment(m2,8);
	rowData01.left = new FormAttachment(0,0);
	m3.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m3,8);
	rowData01.left = new FormAttachment(0,0);
	m4.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m4,8);
	rowData01.left = new FormAttachment(0,0);
	m5.setLayoutData(rowData01);
	
	rowData01 = new FormData();
	rowData01.top = new FormAttachment(m5,8);
	rowData01.left = new FormAttachment(0,0);
	m6.setLayoutData(rowData01);
	
	vf_OK.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			BitSet tmp_vf_Set = new BitSet();
			if (m2.getSelection()) tmp_vf_Set.set(VF_MESG);
			if (m3.getSelection()) tmp_vf_Set.set(VF_STMT);
			if (m4.getSelection()) tmp_vf_Set.set(VF_RSLT);
			if (m5.getSelection()) tmp_vf_Set.set(VF_TIME);
			if (m6.getSelection()) tmp_vf_Set.set(VF_EROR);
			// This dialog never writes tmpVerboseFormat, so the next opening presets the boxes
			// from that field, not from what was last sent.
			String tmp = toolkit.transBitSet2String(tmp_vf_Set,3);
			tgTalker.sendMessage("net echo verbose format " + tmp);
			tgTalker.sendMessage("verbose format " + tmp);
			mbVerboseFormat.setEnabled(true);
			vf.close();
		}
	});

	vf_Cancel.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			mbVerboseFormat.setEnabled(true);
			vf.close();
		}
	});

	// APPLY sends the same commands as OK but keeps the dialog open and the menu item disabled.
	vf_Apply.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			BitSet tmp_vf_Set = new BitSet();
			if (m2.getSelection()) tmp_vf_Set.set(VF_MESG);
			if (m3.getSelection()) tmp_vf_Set.set(VF_STMT);
			if (m4.getSelection()) tmp_vf_Set.set(VF_RSLT);
			if (m5.getSelection()) tmp_vf_Set.set(VF_TIME);
			if (m6.getSelection()) tmp_vf_Set.set(VF_EROR);
			String tmp = toolkit.transBitSet2String(tmp_vf_Set,3);
			tgTalker.sendMessage("net echo verbose format " + tmp);
			tgTalker.sendMessage("verbose format " + tmp);
		}
	});
	
	vf.setSize(width,height);
	vf.open();
	
}
// <<End - Configure verbose format>>
}
