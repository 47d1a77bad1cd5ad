/*
 * Forwards every SWT selection event on the attached widget to menuRemoveJob on the held tgc
 * object.
 */
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class RemoveJobListener extends SelectionAdapter {
	final tgc parent ;
	RemoveJobListener(tgc dashParent) {
		this.parent = dashParent;
	}

	public void widgetSelected(SelectionEvent e) {
		parent.menuRemoveJob ();
	}
}
