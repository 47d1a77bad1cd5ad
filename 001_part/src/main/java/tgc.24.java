import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class tgc
{
	// Font
	static Font ftf;

	static Shell shell;

	static Shell shell0;

	// ConnectAddress (combo)
	static Combo startupTGListenAddress;

	// ListenPort
	static Text startupTGListenPort;

	// useDefaultSetting
	static Button startupTGuseDefaultSetting;

	static String startupAddress = "0.0.0.0";

	static String startupPort = "11111";

	/**
	 * Manage connect-address
	 */
	static ManageConnectAddress manageConnectAddress = null;

	/**
	 * Flag that would be used as default setting in 'TG Startup Dialog'
	 */
	static boolean flagStartupTGuseDefaultSetting = true;

	/**
	 * This is an inner class, so it needs an enclosing tgc instance. A format string it does not
	 * recognise keeps the digits-only default, and a null format throws.
	 */
	class EvaluateInputValue implements Listener
	{
		String validValues = "0123456789";
		boolean enableUnlimited = false;
		EvaluateInputValue(String validFormat)
		{
			if(validFormat.equalsIgnoreCase("NUMBER")) validValues = "0123456789";
			if(validFormat.equalsIgnoreCase("-NUMBER")) validValues = "-0123456789";
			if(validFormat.equalsIgnoreCase("YYYY/MM/DD")) validValues = "0123456789/";
			if(validFormat.equalsIgnoreCase("NUMBERwU"))
			{
				validValues = "0123456789/";
				enableUnlimited = true;
			}
		}

		public void handleEvent(Event e)
		{
			String txt = e.text;
			// Any single character outside validValues cancels the whole insertion. Empty text,
			// such as a deletion, skips the loop and is always allowed.
			for(int i=0; i<txt.length(); i++)
				if(validValues.indexOf(txt.charAt(i)) == -1) e.doit = false;
			// The word is accepted only when the whole inserted text matches, as in a paste.
			// Typing "U" alone is still rejected.
			if(!e.doit && enableUnlimited)
			{
				if(txt.equalsIgnoreCase("Unlimited")) e.doit = true;
			}
		}
	}  // EvaluateInputValue() -- end

	static CommandMessenger commandMessenger = null;

	static FormLayout defaultLayout;

	/**
	 * Name of TG-Execution-File
	 */
	static String tgExecutionFile = "";

	/**
	 * Directory stored files that IMASY-TG uses
	 */
	static String execDir = null;

	/**
	 * Messages type of TGC
	 */
	static String MsgTypeInf = ":INFO";

	private void W_StartupTG()
	{
		// Create new dialog
		shell0 = new Shell(shell,(SWT.TITLE | SWT.PRIMARY_MODAL));
		shell0.setText("Startup TG...");
		final int DialogWidth = 396;
		final int DialogHeight = 176;

		shell0.setLayout(defaultLayout);

		// Label (For ListenAddress)
		Label startupTGaddr = new Label(shell0,SWT.NONE);
		startupTGaddr.setFont(ftf);
		startupTGaddr.setText("Listening address(Hostname) : ");

		// Combo (For ListenAddress)
		startupTGListenAddress = new Combo(shell0,SWT.CENTER);
		startupTGListenAddress.setFont(ftf);
		// The saved address is shown first. Items added below only fill the drop-down and do not
		// replace this text.
		startupTGListenAddress.setText(startupAddress);
		{
			// manageConnectAddress starts as null and must be assigned before this dialog is
			// built.
			int countConnectAddress = manageConnectAddress.getCount();
			for(int i=0; i<countConnectAddress; i++)
				startupTGListenAddress.add(manageConnectAddress.getAddress(i));
		}  //-- end

		// Label (For ListenPort)
		Label startupTGport = new Label(shell0,SWT.NONE);
		startupTGport.setFont(ftf);
		startupTGport.setText("Listening port : ");

		// Text (For ListenPort)
		startupTGListenPort = new Text(shell0,SWT.BORDER);
		startupTGListenPort.setFont(ftf);
		startupTGListenPort.setText(startupPort);

		// Button (For UseDefaultSetting)
		startupTGuseDefaultSetting = new Button(shell0,SWT.CHECK);
		startupTGuseDefaultSetting.setFont(ftf);
		startupTGuseDefaultSetting.setText("Use default setting");
		// In default mode the fields are disabled but still show the last saved values, which OK
		// reads back.
		if(flagStartupTGuseDefaultSetting)
		{
			startupTGuseDefaultSetting.setSelection(true);
			startupTGListenAddress.setEnabled(false);
			startupTGListenPort.setEnabled(false);
		} else
		{
			startupTGuseDefaultSetting.setSelection(false);
		}  // end

		// Button -- cancel
		Button cancel = new Button(shell0,SWT.PUSH);
			cancel.setFont(ftf);
			cancel.setText("CANCEL");
		// Button -- OK
		Button okay = new Button(shell0,SWT.PUSH);
			okay.setFont(ftf);
			okay.setText("OK");

		FormData startupTGaddrFormData = new FormData(180,16);
		startupTGaddrFormData.top = new FormAttachment(0,0);
		startupTGaddrFormData.left = new FormAttachment(0,0);
		startupTGaddr.setLayoutData(startupTGaddrFormData);

		FormData startupTGListenAddressFormData = new FormData(150,SWT.DEFAULT);
		startupTGListenAddressFormData.top = new FormAttachment(0,0);
		startupTGListenAddressFormData.left = new FormAttachment(startupTGaddr,8);
		startupTGListenAddress.setLayoutData(startupTGListenAddressFormData);

		FormData startupTGportFormData = new FormData(180,16);
		startupTGportFormData.top = new FormAttachment(startupTGListenAddress,8);
		startupTGportFormData.left = new FormAttachment(0,0);
		startupTGport.setLayoutData(startupTGportFormData);

		FormData startupTGListenPortFormData = new FormData(166,16);
		startupTGListenPortFormData.top = new FormAttachment(startupTGListenAddress,8);
		startupTGListenPortFormData.left = new FormAttachment(startupTGport,8);
		startupTGListenPort.setLayoutData(startupTGListenPortFormData);

		FormData startupTGuseDefaultSettingFormData = new FormData();
		startupTGuseDefaultSettingFormData.top = new FormAttachment(startupTGport,16);
		startupTGuseDefaultSettingFormData.left = new FormAttachment(0,0);
		startupTGuseDefaultSetting.setLayoutData(startupTGuseDefaultSettingFormData);

		FormData cancelFormData = new FormData(80,32);
		cancelFormData.right = new FormAttachment(100,0);
		cancelFormData.bottom = new FormAttachment(100,0);
		 cancel.setLayoutData(cancelFormData);
		 FormData okayFormData = new FormData(80,32);
		// OK sits 8 pixels to the left of CANCEL, and both are pinned to the bottom-right corner.
		okayFormData.right = new FormAttachment(cancel,-8);
		okayFormData.bottom = new FormAttachment(100,0);
		okay.setLayoutData(okayFormData);

		// Add actions on objects
		startupTGuseDefaultSetting.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if(startupTGuseDefaultSetting.getSelection() == false)
					{
						startupTGListenAddress.setEnabled(true);
						startupTGListenPort.setEnabled(true);
					}  // if -- end
					else
					{
						startupTGListenAddress.setEnabled(false);
						startupTGListenPort.setEnabled(false);
						// These literals must match the initial startupAddress and startupPort.
						// Unchecking leaves whatever text the fields hold.
						startupTGListenAddress.setText("0.0.0.0");
						startupTGListenPort.setText("11111");
					}  // else -- end
				}  // widgetSelected(SelectionEvent) -- end
			}
		);

		okay.addSelectionListener(new SelectionAdapter()  // Being clicked 'okay'...
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Set values
					startupAddress = startupTGListenAddress.getText();
					// The port text goes into the command line unchanged, and no verify listener
					// is attached to this field.
					startupPort = startupTGListenPort.getText();
					if(startupTGuseDefaultSetting.getSelection())
						flagStartupTGuseDefaultSetting = true;
					else
						flagStartupTGuseDefaultSetting = false;
					//-- end

					String cmdLine[] =
					{
						execDir + tgExecutionFile,
						"-server_for_tgc",
						"-address",
						startupAddress,
						"-port",
						startupPort
					};

					// Add log info.
					tgcout(MsgTypeInf,
						"TGC",
						"Now starting up local TG server..."
						);

					// commandMessenger starts as null and must be assigned before OK is pressed.
					commandMessenger.setNoWait(false);
					commandMessenger.setWaitType("stream");
					commandMessenger.setCommandLine(cmdLine);
					shell0.close();
				}  // widgetSelected(SelectionEvent)
			}
		);

		cancel.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					shell0.close();  // Do nothing. Only close 'shell0'.
				}  // widgetSelected(SelectionEvent)
			}
		);

		shell0.setSize(DialogWidth,DialogHeight);
		// open() returns immediately. This method runs no event loop, so the values are applied
		// only in the OK handler.
		shell0.open();
	}  // W_StartupTG()

}
