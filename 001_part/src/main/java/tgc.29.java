import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class tgc {
	
	static Shell	shell0;
	static Image	iconJobOnline;

	/**
	 * Limits on entry counts. The tmp arrays are cleared through index Max+1, so their entry
	 * dimension must hold at least Max+2 slots.
	 */
	static int 		MaxTransactions = 30;
	static int 		MaxVariables    = 20;
	static int 		MaxJobs         = 20;


	static int		TgServerIndex  =  1;
	// The parameters on the Controller window are stored as below.
	// 1st index : server
	// 2nd index : entry number
	// 3rd index : parts of the parameters
	static String[][][] paramVariables;
	static String[][][] paramTransactions;
	static String[][][] paramJobs;

	/**
	 * Working copies that the job methods here edit. copyReal2Tmp loads them from the param
	 * arrays.
	 */
	static String[][][] tmpParamVariables;
	static String[][][] tmpParamTransactions;
	static String[][][] tmpParamJobs;

	/**
	 * Indexed like the job entries, so item i shows the name of job i. Slot 0 is unused.
	 */
	static TreeItem[]	jobsTreeItemBuffer;
	static Tree			jobsJobTree;
	static TreeItem		jobsJobTreeTopItem;

	static Font 	ftf ;

	static Group	gpjobsSQL;
	static Group	gpjobsScriptSQL;
	static Group    gpjobTelnet;
	static Group    gpjobsScript;
	static Group	gpjobCommand;
	
	static Button	jobsTrgPGST;
	static Button	jobsTrgPGED;

	static Button	jobsTrgMTST;
	static Button	jobsTrgMTED;

	
	static int		EditValIndex = 0;
	static int		EditTransIndex = 0;

	static int		jobCount = 0;
	static int		EditJobIndex = 0;
	
	static Text		jobsJobname;
	static Combo	jobsJobType;
	static Combo	jobsTrigger;
	static Button	jobsUseAgentParam;
	static Button	jobsUseAgentParam2;
	static Combo	jobsDrvType;
	static Text		jobsTNSNames;
	static Text		jobsSIDName;
	static Text		jobsHostName;
	static Text		jobsPortNumber;
	static Text		jobsUserName;
	static Text		jobsUserNameSQL;
	static Text		jobsPassword;
	static Text		jobsPasswordSQL;
	static Combo	jobsLogonOpt;
	static Text		jobsScriptText;
	static Text		jobsScriptTextSQL;
	static Text		jobsCommandPath;

	/**
	 * Indexes into the third dimension of the parameter arrays. Index 0 is unused, and copy loops
	 * run inclusively from the Name index to the last index.
	 */
	static int		PointVariableName = 1;
	static int		PointVariableList = 5;


	static int		PointTransName    = 1;
	static int		PointTransSQL     = 4;

	// for Jobs 

	static int		PointJobName         = 1;
	static int		PointJobType         = 2;
	
	static int		PointJobHostName     = 4;
	static int		PointJobPortNumber   = 5;
	static int		PointJobUserName     = 6;
	static int		PointJobPassword     = 7;
	static int		PointJobScriptText   = 8;
	static int		PointJobUseAgParam   = 9;
	static int		PointJobDriverType   = 10;
	static int		PointJobTNSNames     = 11;
	static int		PointJobSIDName      = 12;
	static int		PointJobDriverClass  = 13;
	static int		PointJobJDBCURL      = 14;
	static int		PointJobTrgAgConn    = 15;
	static int		PointJobTrgAgDisc    = 16;
	static int		PointJobTrgMnStrt    = 17;
	static int		PointJobTrgMnFnsh    = 18;
	static int		PointJobLogonOpt     = 19;

	/**
	 * Highest job part index, used as the inclusive loop bound. Index 3 has no name but is still
	 * copied by the loops.
	 */
	static int		PointJobPrmTotal     = 19;

	
	/**
	 * Enables fields and shows the groups for job type idx: 0 shows gpjobCommand, 1 shows
	 * gpjobTelnet and gpjobsScript, and 2 and 3 show the two SQL groups. Any other idx changes
	 * nothing. Widgets a case does not touch keep their previous state.
	 */
	public void switchJobType(int idx) {

		switch (idx) {
		
		case 0:

			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(false);
			jobsUseAgentParam2.setEnabled(false);
			jobsDrvType.setEnabled(false);
			jobsTNSNames.setEnabled(false);
			jobsSIDName.setEnabled(false);
			jobsHostName.setEnabled(false);
			jobsPortNumber.setEnabled(false);
			jobsUserName.setEnabled(false);
			jobsPassword.setEnabled(false);
			jobsUserNameSQL.setEnabled(false);
			jobsPasswordSQL.setEnabled(false);
			jobsLogonOpt.setEnabled(false);
			jobsCommandPath.setEnabled(true);
			jobsScriptText.setEnabled(false);
			jobsScriptTextSQL.setEnabled(false);
			
			gpjobCommand.setVisible(true);
			gpjobTelnet.setVisible(false);
			gpjobsScript.setVisible(false);
			gpjobsSQL.setVisible(false);
			gpjobsScriptSQL.setVisible(false);
			break;
		case 1:
			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(false);
			jobsUseAgentParam2.setEnabled(true);
			jobsDrvType.setEnabled(false);
			jobsTNSNames.setEnabled(false);
			jobsSIDName.setEnabled(false);
			jobsHostName.setEnabled(true);
			jobsPortNumber.setEnabled(true);
			jobsUserName.setEnabled(true);
			jobsPassword.setEnabled(true);
			jobsUserNameSQL.setEnabled(true);
			jobsPasswordSQL.setEnabled(true);
			jobsLogonOpt.setEnabled(false);
			jobsCommandPath.setEnabled(false);
			jobsScriptText.setEnabled(true);
			
			// The host name follows the jobsUseAgentParam checkbox and overrides the enable state
			// set above.
			if (jobsUseAgentParam.getSelection() == false) {
				jobsHostName.setEnabled(true);
			} else {
				jobsHostName.setEnabled(false);
			}
			gpjobCommand.setVisible(false);
			gpjobTelnet.setVisible(true);
			gpjobsScript.setVisible(true);
			gpjobsSQL.setVisible(false);
			gpjobsScriptSQL.setVisible(false);
			break;
			
		case 2:
		case 3:
			jobsJobname.setEnabled(true);
			jobsJobType.setEnabled(true);
			jobsTrigger.setEnabled(true);
			jobsTrgPGST.setEnabled(true);
			jobsTrgPGED.setEnabled(true);
			jobsTrgMTST.setEnabled(true);
			jobsTrgMTED.setEnabled(true);
			jobsUseAgentParam.setEnabled(true);
			jobsUseAgentParam2.setEnabled(false);

			jobsUserName.setEnabled(true);
			jobsPassword.setEnabled(true);
			jobsUserNameSQL.setEnabled(true);
			jobsPasswordSQL.setEnabled(true);
			jobsLogonOpt.setEnabled(true);
			jobsCommandPath.setEnabled(false);
			jobsScriptTextSQL.setEnabled(true);

			// The host name is enabled only when jobsUseAgentParam is unchecked.
			if (jobsUseAgentParam.getSelection() == false) {				
				jobsHostName.setEnabled(true);
			} else {
				jobsJobname.setEnabled(true);
				jobsJobType.setEnabled(true);
				jobsTrigger.setEnabled(true);
				jobsTrgPGST.setEnabled(true);
				jobsTrgPGED.setEnabled(true);
				jobsTrgMTST.setEnabled(true);
				jobsTrgMTED.setEnabled(true);
				jobsHostName.setEnabled(false);
			}

			gpjobCommand.setVisible(false);
			gpjobTelnet.setVisible(false);
			gpjobsScript.setVisible(false);
			gpjobsSQL.setVisible(true);
			gpjobsScriptSQL.setVisible(true);
			break;
		}
	}

	public void menuAddJob() {
		int ins_idx = 0;
		String src_name;


		// This guard keeps the shift in insertSpecifiedJob within the slots cleared by
		// copyReal2Tmp.
		if (jobCount >= MaxJobs) {
			MessageBox 		dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("The maximum number of Jobs \n that can be registered : \""
														+ MaxJobs + "\"");
			dialog.open();
			return;
		}	

		src_name = getSelectedJobName();

		// Selecting the top entry inserts at position 1. Otherwise the new job goes right after
		// the selected one.
		if (src_name.equals("Jobs")) {
			ins_idx = 0;
		} else {
			ins_idx = getSelectedJobIndex(src_name);
		}

		// A new job gets its name from genJobName, "0" for the type and flags, port "23" and empty
		// texts, in insertSpecifiedJob's parameter order.
		insertSpecifiedJob(ins_idx+1, genJobName(), "0", "0", "0", "0", "0", "", "23", "", "", "0", "", "0", "0", "", "", "", "");

		return;
	}
	
	public void menuDuplicateJob() {
		int src_idx = 0;
		String src_name;

		if (jobCount >= MaxJobs) {
			MessageBox 		dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("The maximum number of Jobs \n that can be registered : \""
														+ MaxJobs + "\"");
			dialog.open();
			return;
		}	

		src_name = getSelectedJobName();

		if (src_name.equals("Jobs")) {
			src_idx = 0;
		} else {
			src_idx = getSelectedJobIndex(src_name);
		}
		// The source is src_idx itself, and the copy is inserted right after it.
		duplicateSpecifiedJob(src_idx+1-1, src_idx+1);
		return;
	}
	
	public void menuRemoveJob() {
		int src_idx = 0;
		String src_name;

		src_name = getSelectedJobName();

		// The top entry is not a job and cannot be removed.
		if (src_name.equals("Jobs")) {
			MessageBox dialog = new MessageBox(shell0, SWT.ICON_INFORMATION);
			dialog.setText("TG Controller.");
			dialog.setMessage("Can't remove top of the tree.");
			dialog.open();
		} else {
			src_idx = getSelectedJobIndex(src_name);
			deleteSpecifiedJob(src_idx);
		}
		return;
	}
	
	/**
	 * Moves a job by deleting it and then reinserting it at the target index read before the
	 * delete, so where it lands depends on direction. With A,B,C,D, moving A onto C gives B,C,A,D,
	 * and moving D onto B gives A,D,B,C.
	 */
	public void moveSpecifiedJob(String SourceItem, String TargetItem) {
		int		SrcIndex;
		int		TrgIndex;
	    String[] MoveBuffer;

	    SrcIndex = getSelectedJobIndex(SourceItem);
	    TrgIndex = getSelectedJobIndex(TargetItem);

	    // Index 0 means the top entry or a name not found, and nothing is moved then.
	    if (SrcIndex == 0 || TrgIndex == 0) {
	    	return;
	    }

	    // Sized PrmTotal+1 so part indexes can be used directly. Slot 0 stays unused.
	    MoveBuffer = new String[PointJobPrmTotal+1];

	    for (int parts = PointJobName; parts <= PointJobPrmTotal; parts++) {
	    	MoveBuffer[parts] = tmpParamJobs[TgServerIndex][SrcIndex][parts];
	    }

	    deleteSpecifiedJob(SrcIndex);

	    // Arguments follow insertSpecifiedJob's parameter order, not the part index order.
	    insertSpecifiedJob(TrgIndex, MoveBuffer[PointJobName],
					MoveBuffer[PointJobType],
					MoveBuffer[PointJobTrgAgConn],
					MoveBuffer[PointJobTrgAgDisc],
					MoveBuffer[PointJobTrgMnStrt],
					MoveBuffer[PointJobTrgMnFnsh],
					MoveBuffer[PointJobHostName],
					MoveBuffer[PointJobPortNumber],
					MoveBuffer[PointJobUserName],
					MoveBuffer[PointJobPassword],
					MoveBuffer[PointJobLogonOpt],
					MoveBuffer[PointJobScriptText],
					MoveBuffer[PointJobUseAgParam],
					MoveBuffer[PointJobDriverType],
					MoveBuffer[PointJobTNSNames],
					MoveBuffer[PointJobSIDName],
					MoveBuffer[PointJobDriverClass],
					MoveBuffer[PointJobJDBCURL]
		);
	}

	public void insertSpecifiedJob(int spec_idx, String ins_Jobname,
								String		dst_JobType,
								String		dst_TrgAgcon,
								String		dst_TrgAgdsc,
								String		dst_TrgMnstr,
								String		dst_TrgMnfsh,
								String		dst_HostName,
								String		dst_PortNumb,
								String		dst_UserName,
								String		dst_Password,
								String		dst_LogonOpt,
								String		dst_ScriptText,
								String		dst_UseAgParam,
								String		dst_ODBCDriver,
								String		dst_TNSNames,
								String		dst_SIDName,
								String		dst_DriverClass,
								String		dst_jdbcURL
	) {
		int		i,j;

		// shift the following jobs down by one to make room
		for(i=jobCount; i>= spec_idx; i--) {
			// Copying runs from the end so no entry is overwritten before it moves. Slot jobCount
			// goes to jobCount+1, and slot jobCount+2 must already hold a null name to end the
			// list. The MaxJobs check in the menu callers keeps jobCount+2 within the slots
			// copyReal2Tmp clears, which run up to MaxJobs+1.
			for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
		    	tmpParamJobs[TgServerIndex][i+1][j] = tmpParamJobs[TgServerIndex][i][j];
			}
		}


		tmpParamJobs[TgServerIndex][spec_idx][PointJobName] 		= ins_Jobname;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobType] 		= dst_JobType;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgAgConn] 	= dst_TrgAgcon;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgAgDisc] 	= dst_TrgAgdsc;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgMnStrt] 	= dst_TrgMnstr;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTrgMnFnsh] 	= dst_TrgMnfsh;        
		tmpParamJobs[TgServerIndex][spec_idx][PointJobHostName] 	= dst_HostName;      
		tmpParamJobs[TgServerIndex][spec_idx][PointJobPortNumber] 	= dst_PortNumb; 
		tmpParamJobs[TgServerIndex][spec_idx][PointJobUserName] 	= dst_UserName;       
		tmpParamJobs[TgServerIndex][spec_idx][PointJobPassword] 	= dst_Password;    
		tmpParamJobs[TgServerIndex][spec_idx][PointJobLogonOpt] 	= dst_LogonOpt;      
		tmpParamJobs[TgServerIndex][spec_idx][PointJobScriptText] 	= dst_ScriptText; 
		tmpParamJobs[TgServerIndex][spec_idx][PointJobUseAgParam] 	= dst_UseAgParam;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobDriverType] 	= dst_ODBCDriver;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobTNSNames] 	= dst_TNSNames;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobSIDName] 		= dst_SIDName;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobDriverClass] 	= dst_DriverClass;
		tmpParamJobs[TgServerIndex][spec_idx][PointJobJDBCURL] 		= dst_jdbcURL;


    	jobCount = jobCount + 1;

		// Tree items are never reordered. A new item is always appended at the end, and the labels
		// from spec_idx on are rewritten so item i always shows job i.
		jobsTreeItemBuffer[jobCount] = new TreeItem(jobsJobTreeTopItem,SWT.NONE);
		jobsTreeItemBuffer[jobCount].setImage(iconJobOnline);
		jobsTreeItemBuffer[jobCount].setFont(ftf);
		jobsTreeItemBuffer[jobCount].setText(tmpParamJobs[TgServerIndex][jobCount][PointJobName]);

		for (i=spec_idx; i<=jobCount; i++) {
			jobsTreeItemBuffer[i].setFont(ftf);
			jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
		}

		setJob(spec_idx);

		drawJobsWindow(TgServerIndex, spec_idx);
	}

	public void duplicateSpecifiedJob(int src_idx, int	dst_idx) {
		int		i, j;

		// shift the following jobs down by one to make room
		for(i=jobCount; i>= dst_idx; i--) {
			for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
		    	tmpParamJobs[TgServerIndex][i+1][j] = tmpParamJobs[TgServerIndex][i][j];
			}
		}

		// Job names act as keys: getSelectedJobIndex returns the first entry with a matching name,
		// so two jobs with one name map to the same index.
		tmpParamJobs[TgServerIndex][dst_idx][PointJobName] 		= tmpParamJobs[TgServerIndex][src_idx][PointJobName] + "_";        

		tmpParamJobs[TgServerIndex][dst_idx][PointJobType] 		= tmpParamJobs[TgServerIndex][src_idx][PointJobType];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgAgConn] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgAgConn];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgAgDisc] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgAgDisc];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgMnStrt] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgMnStrt];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTrgMnFnsh] = tmpParamJobs[TgServerIndex][src_idx][PointJobTrgMnFnsh];        
		tmpParamJobs[TgServerIndex][dst_idx][PointJobHostName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobHostName];      
		tmpParamJobs[TgServerIndex][dst_idx][PointJobPortNumber]= tmpParamJobs[TgServerIndex][src_idx][PointJobPortNumber]; 
		tmpParamJobs[TgServerIndex][dst_idx][PointJobUserName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobUserName];       
		tmpParamJobs[TgServerIndex][dst_idx][PointJobPassword] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobPassword];    
		tmpParamJobs[TgServerIndex][dst_idx][PointJobLogonOpt] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobLogonOpt];      
		tmpParamJobs[TgServerIndex][dst_idx][PointJobScriptText]= tmpParamJobs[TgServerIndex][src_idx][PointJobScriptText]; 
		tmpParamJobs[TgServerIndex][dst_idx][PointJobUseAgParam]= tmpParamJobs[TgServerIndex][src_idx][PointJobUseAgParam];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobDriverType]= tmpParamJobs[TgServerIndex][src_idx][PointJobDriverType];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobTNSNames] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobTNSNames];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobSIDName] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobSIDName];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobDriverClass]= tmpParamJobs[TgServerIndex][src_idx][PointJobDriverClass];
		tmpParamJobs[TgServerIndex][dst_idx][PointJobJDBCURL] 	= tmpParamJobs[TgServerIndex][src_idx][PointJobJDBCURL];
       
    	jobCount = jobCount + 1;

		jobsTreeItemBuffer[jobCount] = new TreeItem(jobsJobTreeTopItem,SWT.NONE);
		jobsTreeItemBuffer[jobCount].setImage(iconJobOnline);
		jobsTreeItemBuffer[jobCount].setFont(ftf);
		jobsTreeItemBuffer[jobCount].setText(tmpParamJobs[TgServerIndex][jobCount][PointJobName]);

		for (i=dst_idx; i<=jobCount; i++) {
			jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
		}

		setJob(dst_idx);

		drawJobsWindow(TgServerIndex,dst_idx);
	}

	public void deleteSpecifiedJob(int del_idx) {
		int i, j;
		String src_val;

		// When the last entry is deleted and it is not the only one, clearing its name is enough
		// to end the list, and selection moves to the previous job. The other parts of that slot
		// are left as they were.
		if (del_idx == jobCount && del_idx > 1) {
				tmpParamJobs[TgServerIndex][jobCount][PointJobName]=null;
				jobsJobTree.setSelection(jobsTreeItemBuffer[del_idx-1]);
				drawJobsWindow(TgServerIndex,del_idx-1);
				EditJobIndex -= 1;
		} else if (jobCount == 1) {
				tmpParamJobs[TgServerIndex][jobCount][PointJobName]=null;
				jobsJobTree.setSelection(jobsJobTreeTopItem);
				hideJobsWindow(TgServerIndex);
				EditJobIndex = 0;
		} else {
			// Shifting up through jobCount also copies the null-named slot jobCount+1, which
			// becomes the new end of the list.
			for(i=del_idx; i<=jobCount; i++) {
				for(j=PointJobName; j<=PointJobPrmTotal ;j++) {
					tmpParamJobs[TgServerIndex][i][j] = tmpParamJobs[TgServerIndex][i+1][j];
				}
			}

			for(i=del_idx; ;i++) {
				src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
				if (src_val == null) {
					break;
				}
				jobsTreeItemBuffer[i].setText(tmpParamJobs[TgServerIndex][i][PointJobName]);
			}

			drawJobsWindow(TgServerIndex,del_idx);
		}

		// The last tree item is always the one removed. Labels were already shifted, so the item
		// count matches jobCount after the decrement.
		jobsTreeItemBuffer[jobCount].dispose();
    	jobCount = jobCount - 1;
	}

	public String getSelectedJobName() {
		TreeItem[] itemparent = null;
		String		names = "Jobs";
		
		// With nothing selected, "Jobs" is returned, which callers treat as the top entry of the
		// tree.
		itemparent = jobsJobTree.getSelection();
		if (itemparent.length != 0) {
			names = itemparent[0].getText();
		}	
		return names;
	}

	public int getSelectedJobIndex(String TargetItem) {
		int		i;
		int		rtn = 1;
		String	src_val;

		// Entries start at 1 and end at the first null name. Returns 0 when the name is not in the
		// list.
		for(i=1; ;i++) {
			src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
			if (src_val == null) {
				rtn = 0;
				break;
			}
			if (src_val.equals(TargetItem)) {
				rtn = i;
				break;
			}
		}
		return rtn;
	}

	/**
	 * Selects tree item idx and makes that entry the one being edited.
	 */
	public void setJob(int idx) {	
		TreeItem[] treeItem = new TreeItem[1];
		treeItem[0] = jobsTreeItemBuffer[idx];
		jobsJobTree.setSelection(treeItem);
		EditJobIndex = idx;
		return ;
	}

	public String genJobName() {
		int		i;
		String	names = "";
		String	src_val;
		String	plus_string;
		boolean sameflag;

		// With 2 jobs the first candidate is "New-job.3". If that is taken, "New-job.3_" is tried,
		// then "New-job.3__", until no entry matches.
		names = "New-job." + Integer.toString(jobCount+1);
		plus_string = "_";

	    do {
	    	sameflag = false;
	    	for (i=1; ;i++) {
	    		src_val = tmpParamJobs[TgServerIndex][i][PointJobName];
	    		if (src_val == null) {
	    			break;
	    		}
	    		if (src_val.equals(names)) {
	    			sameflag = true;
	    			break;
	    		}
	    	}
	    	if (sameflag == true) {
	    		names = names + plus_string;
	    	}
	    } while (sameflag == true) ;
		return names;
	}

	/**
	 * Loads the tmp arrays from the param arrays for the current server. Each list is copied up to
	 * its first null name. Names from there through Max+1 are then cleared, so stale tmp entries
	 * cannot extend the list. The entry dimension therefore needs at least Max+2 slots. Edit
	 * indexes reset to 0.
	 */
	public void copyReal2Tmp() {
		int		i,j;
		int		max_idx;

		// Variables

		for (i=1; ;i++) {
			if (paramVariables[TgServerIndex][i][PointVariableName] == null) {
				break;
			}
			for (j=PointVariableName; j<=PointVariableList; j++) {
				tmpParamVariables[TgServerIndex][i][j] = paramVariables[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxVariables+1; i++) {
			tmpParamVariables[TgServerIndex][i][PointVariableName] = null;
		}
		
		EditValIndex = 0;

		// Transactions

		for (i=1; ;i++) {
			if (paramTransactions[TgServerIndex][i][PointTransName] == null) {
				break;
			}
			for (j=PointTransName; j<=PointTransSQL; j++) {
				tmpParamTransactions[TgServerIndex][i][j] = paramTransactions[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxTransactions+1; i++) {
			tmpParamTransactions[TgServerIndex][i][PointTransName] = null;
		}
		
		EditTransIndex = 0;

		// JOBS

		for (i=1; ;i++) {
			if (paramJobs[TgServerIndex][i][PointJobName] == null) {
				break;
			}
			for (j=PointJobName; j<=PointJobPrmTotal; j++) {
				tmpParamJobs[TgServerIndex][i][j] = paramJobs[TgServerIndex][i][j];
			}
		}

		max_idx = i;

		for (i = max_idx; i<= MaxJobs+1; i++) {
			tmpParamJobs[TgServerIndex][i][PointJobName] = null;
		}
		
		EditJobIndex = 0;
	}
}
