/*
 * Draws a scrolling SWT strip chart of session, TPS and error counts against time. The chart is
 * built from seven canvases placed by FormData, and its text comes from preloaded glyph images
 * rather than fonts. The constructor loads the images and creates five empty lists. buildEqualizer
 * must run next: it fills the lists with one placeholder per pixel column and creates the
 * canvases, which setValue, rebuildEqualizer and sendDisconnectSignal all use. Each setValue call
 * appends one sample, drops the oldest, scrolls the plot left by one pixel and repaints only the
 * edges.
 */
import java.io.File;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

//////////////////////////////////////////////////////////////////////

class Equalizer {
	Display dp;
	Shell sh;
	/**
	 * Indexed as [point size][style: 0 smooth, 1 strong][orientation: 0 horizontal, 1
	 * vertical][ASCII code]. Only four combinations are loaded (11/smooth/horizontal,
	 * 11/strong/horizontal, 9/strong/horizontal, 11/smooth/vertical), and each holds codes
	 * 32..126. Any other size, style, orientation or character code reaches a null entry or runs
	 * past the array in putAscii.
	 */
	Image charAscii[][][][];
	/**
	 * Holds digit glyphs 0..9 at the index of the digit; putChar draws index 10 for every
	 * non-digit character.
	 */
	Image numChar[];
	Image sampleTPS, sampleERR, sampleSES;
	Canvas cv, cvB, cvR, cvL, cvT, cvBB, cvTT, cvBBB;
	Color errColorFlag, errColor, sesColorFlag, sesColor, tpsColorFlag, tpsColor;
	/**
	 * These five lists run in parallel and all keep exactly eqSheetSizeWidth entries, one per
	 * pixel column. Index 0 is the oldest, leftmost column and the last index is the newest. A
	 * value of -1 means no sample, and a time of "--:--:--" means no timestamp.
	 */
	LinkedList plotTPSBuffer, plotTimeBuffer, plotSESBuffer, plotERRBuffer, flagMonitoring;
	/**
	 * Selects white plot stripes when true and light gray stripes when false; setValue compares
	 * against it to detect a change.
	 */
	boolean connectionStatusTG = false;
	/**
	 * Pixel height of one grid division.
	 */
	int eqBlockSize = 30;
	int eqWingWidth = 48;
	int eqHeaderHeight = 18;
	int eqFooterHeight = 18;
	int eqMaxValue = 200;
	int eqMaxSessions = 50;
	int eqDivisions = 10;
	int eqTimeRange = 8;
	/**
	 * One pixel per sample, sixty per minute of range: 8 minutes gives 480 columns.
	 */
	int eqSheetSizeWidth = eqTimeRange * 60;
	/**
	 * For example, 10 divisions of 30 pixels make a 300-pixel-high plot.
	 */
	int eqSheetSizeHeight = eqDivisions * eqBlockSize;
	/**
	 * Set from the width of the first digit glyph; putChar assumes every glyph in numChar has this
	 * width.
	 */
	int numCharWidth = 0;
	/**
	 * Length of the short scale ticks drawn at the left and right edges of the plot; the
	 * horizontal gridlines stop this far from each edge.
	 */
	int rulerWidth = 3;
	int eqSampleWidth = 300;
	String title = "Graph";

	////////////////////////////////////////////////////////////////////

	Equalizer(Display dp, final Shell sh) {
		String fs, ap, bp, imgsDir;

		this.dp = dp;
		this.sh = sh;
		errColorFlag = new Color(dp, 162, 110, 160);
		errColor = new Color(dp, 213, 161, 211);
		sesColorFlag = new Color(dp, 255, 97, 149);
		sesColor = new Color(dp, 255, 178, 203);
		tpsColorFlag = new Color(dp, 45, 116, 237);
		tpsColor = new Color(dp, 122, 164, 236);
		fs = System.getProperty("file.separator");
		// The base directory is the current working directory: the File is only resolved, never
		// opened. For example, /app yields /app/tgc.class, and cutting at the name leaves /app/
		// with its trailing separator, so images load from /app/imgs/.
		ap = new File("tgc.class").getAbsolutePath();
		bp = ap.substring(0, ap.indexOf("tgc.class"));
		imgsDir = bp + "imgs" + fs;

		//// LOAD IMAGES OF NUMBER ////
		numChar = new Image[11];
		for (int i = 0; i <= 10; i++) {
			// Creating an SWT Image from a file that is missing or unreadable throws, which aborts
			// construction.
			numChar[i] = new Image(dp, imgsDir + "num" + i + ".gif");
		}
		numCharWidth = numChar[0].getBounds().width; // Number of fixed-width

		//// LOAD IMAGES OF ASCII CHARACTERS ////
		charAscii = new Image[12][2][2][127];
		// Each loop fills one style set for the printable ASCII codes 32 through 126; each set
		// uses its own file naming pattern.
		for (int i = 32; i <= 126; i++) {
			charAscii[11][0][0][i] = new Image(
					dp,
					imgsDir + "smooth_11pt" + fs + "char_ascii_smooth_11pt_"
							+ i + ".gif");
		}
		for (int i = 32; i <= 126; i++) {
			charAscii[11][1][0][i] = new Image(dp, imgsDir + "strong_11pt" + fs
					+ "char_ascii" + i + ".gif");
		}
		for (int i = 32; i <= 126; i++) {
			charAscii[9][1][0][i] = new Image(
					dp,
					imgsDir + "strong_9pt" + fs + "char_ascii_strong_9pt_" + i
							+ ".gif");
		}
		for (int i = 32; i <= 126; i++) {
			charAscii[11][0][1][i] = new Image(
					dp,
					imgsDir + "smooth_11pt_v" + fs + "char_ascii_smooth_11pt_v_"
							+ i + ".gif");
		}

		//// LOAD IMAGES OF COLOR SAMPLE ////
		sampleTPS = new Image(dp, imgsDir + "color_sample_tps.gif");
		// These swatches are drawn beside the legend labels by the cvBBB painter.
		sampleERR = new Image(dp, imgsDir + "color_sample_err.gif");
		sampleSES = new Image(dp, imgsDir + "color_sample_ses.gif");

		//// INSTANTIATE LINKEDLISTS ////
		plotTimeBuffer = new LinkedList();
		// The lists start empty; buildEqualizer gives them their full length.
		plotTPSBuffer = new LinkedList();
		plotSESBuffer = new LinkedList();
		plotERRBuffer = new LinkedList();
		flagMonitoring = new LinkedList();

	}/*Equalizer()*/

	////////////////////////////////////////////////////////////////////

	public int validateValues(int tpsMax, int sessionMax, int gridEvery,
			int timeRange) {
		// Returns 0 when every argument is in range, otherwise minus the number of arguments out
		// of range. For example, timeRange 25 and tpsMax 0 give -2. The ranges are timeRange
		// 1..20, gridEvery 1..30, sessionMax 1..16000 and tpsMax 1..100000, and they must match
		// getError.
		int errors;

		errors = 0;

		if (timeRange > 20 || timeRange <= 0)
			errors--;

		if (gridEvery > 30 || gridEvery <= 0)
			errors--;

		if (sessionMax > 16000 || sessionMax <= 0)
			errors--;

		if (tpsMax > 100000 || tpsMax <= 0)
			errors--;

		return errors;
	}

	////////////////////////////////////////////////////////////////////
	public String getError(int tpsMax, int sessionMax, int gridEvery,
			int timeRange) {
		// Each failing check overwrites the message, so only the last failure in the order
		// timeRange, gridEvery, sessionMax, tpsMax is reported. For example, a bad timeRange
		// together with a bad tpsMax yields only the TPS message. All arguments valid yields the
		// empty string.
		String message = "";

		if (timeRange > 20 || timeRange <= 0)
			message = "Time range must be specified between \"1\" and \"20\" minutes.";
		if (gridEvery > 30 || gridEvery <= 0)
			message = "Gridline every must be specified \"1\" and \"30\".";
		if (sessionMax > 16000 || sessionMax <= 0)
			message = "Session maximum value must be specified between \"1\" and \"16000\".";
		if (tpsMax > 100000 || tpsMax <= 0)
			message = "TPS maximum value must be specified between \"1\" and \"100000\".";
		return message;
	}

	////////////////////////////////////////////////////////////////////

	public void rebuildEqualizer(Composite cp, Font lf, int tpsMax,
			int sessionMax, int gridEvery, int timeRange) {
		int eqSheetSizeWidthOld;

		// The old width is kept so the lists can be grown or trimmed by the difference instead of
		// being rebuilt, which keeps the existing samples.
		eqSheetSizeWidthOld = eqSheetSizeWidth;

		eqMaxValue = tpsMax;
		eqMaxSessions = sessionMax;
		eqDivisions = gridEvery;
		eqTimeRange = timeRange;
		// Block size is fixed, so the sheet height changes only with the number of divisions.
		eqBlockSize = 30;
		eqSheetSizeWidth = eqTimeRange * 60;
		eqSheetSizeHeight = eqDivisions * eqBlockSize;
		// rebuild linked lists

		if (eqSheetSizeWidthOld < eqSheetSizeWidth) {
			// time range enlarged
			int addTimeLength;
			// Placeholders go on the front, the oldest end, so the newest samples stay at the
			// right edge. For example, going from 8 to 10 minutes adds 600 - 480 = 120 empty
			// columns.
			addTimeLength = eqSheetSizeWidth - eqSheetSizeWidthOld;
			for (int i = 0; i < addTimeLength; i++) {

				plotTimeBuffer.addFirst("--:--:--");
				plotTPSBuffer.addFirst(new Integer(-1));
				plotSESBuffer.addFirst(new Integer(-1));
				plotERRBuffer.addFirst(new Integer(-1));
				flagMonitoring.addFirst(new Boolean(false));
			}
		} else if (eqSheetSizeWidthOld > eqSheetSizeWidth) {
			// time range reduced
			int removeTimeLength;
			// Trimming from the front discards the oldest samples first.
			removeTimeLength = eqSheetSizeWidthOld - eqSheetSizeWidth;
			for (int i = 0; i < removeTimeLength; i++) {
				plotTimeBuffer.removeFirst();
				plotTPSBuffer.removeFirst();
				plotSESBuffer.removeFirst();
				plotERRBuffer.removeFirst();
				flagMonitoring.removeFirst();
			}
		}
		// delete old canvas
		cvR.dispose();
		// The old canvases are disposed before createEqualizer makes new ones in the same
		// composite, because their painters draw with the old sizes.
		cvB.dispose();
		cv.dispose();
		cvL.dispose();
		cvT.dispose();
		cvBB.dispose();
		cvBBB.dispose();

		// create new canvas

		createEqualizer(cp, lf);

		// createEqualizer sets no layout data, so the new canvases are positioned here and then
		// laid out. buildEqualizer leaves positioning to the composite's Resize event.
		allocateObjects(cp);
		cp.layout(true); // apply the new layout data

	}/* rebuildEqualizer() */

	////////////////////////////////////////////////////////////////////

	public void buildEqualizer(Composite cp, Font lf, int tpsMax,
			int sessionMax, int gridEvery, int timeRange) {

		// The arguments are not checked here. Zero for eqMaxValue, eqMaxSessions or gridEvery
		// leads to integer division by zero when the wings or the plot are painted.
		eqMaxValue = tpsMax;
		eqMaxSessions = sessionMax;
		eqDivisions = gridEvery;
		eqTimeRange = timeRange;
		eqBlockSize = 30;
		eqSheetSizeWidth = eqTimeRange * 60;
		eqSheetSizeHeight = eqDivisions * eqBlockSize;

		// The number of entries added equals the full width, not a shortfall, so the lists must be
		// empty on entry for their length to match eqSheetSizeWidth.
		for (int i = 0; i < eqSheetSizeWidth; i++) {
			plotTimeBuffer.addFirst("--:--:--");
			plotTPSBuffer.addFirst(new Integer(-1));
			plotSESBuffer.addFirst(new Integer(-1));
			plotERRBuffer.addFirst(new Integer(-1));
			flagMonitoring.addFirst(new Boolean(false));
		}
		createEqualizer(cp, lf);

	}/* buildEqualizer() */
	////////////////////////////////////////////////////////////////////

	public void createEqualizer(final Composite cp, final Font lf) {

		// create canvas parts
		cvR = new Canvas(cp, SWT.NO_BACKGROUND);
		cvB = new Canvas(cp, SWT.NO_BACKGROUND);
		cv = new Canvas(cp, SWT.NO_BACKGROUND);
		cvL = new Canvas(cp, SWT.NO_BACKGROUND);
		cvT = new Canvas(cp, SWT.NO_BACKGROUND);
		cvBB = new Canvas(cp, SWT.NO_BACKGROUND);
		cvBBB = new Canvas(cp, SWT.NO_BACKGROUND);

		// Recomputes the centring offsets and attachments whenever the composite's size changes.
		cp.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				allocateObjects(cp);
			}
		});

		// The header strip draws the title centred above the plot in 11-point strong glyphs.
		cvT.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;

				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);

				gc.fillRectangle(0, 0, eqSheetSizeWidth, eqHeaderHeight);// backgd

				putAscii(gc, title, eqSheetSizeWidth / 2, 0, "CENTER", "UPPER",
						11, "STRONG", "HORIZONTAL");
			}/* paintControl() */
		});

		// The left wing shows a vertical "SESSIONS" caption and the session scale. Label i reads i
		// * eqMaxSessions / eqDivisions with integer division and sits 5 pixels above gridline i,
		// counted up from the bottom. For example, a maximum of 50 with 10 divisions gives 0, 5,
		// ..., 50, while 50 with 3 divisions gives 0, 16, 33, 50.
		cvL.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;

				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);

				gc.fillRectangle(0, 0, eqWingWidth, eqSheetSizeHeight
						+ eqHeaderHeight + eqFooterHeight + 1);// backgd

				putAscii(gc, "SESSIONS", 0, (eqSheetSizeHeight + eqHeaderHeight + eqFooterHeight) / 2,
						"LEFT", "CENTER", 11, "SMOOTH", "VERTICAL");

				// vertical gray line
				gc.setForeground(new Color(dp, 85, 85, 85));
				gc.setLineWidth(1);
				gc.setAntialias(SWT.OFF);

				gc.drawLine(eqWingWidth - 1, eqHeaderHeight, eqWingWidth - 1,
						eqHeaderHeight + eqSheetSizeHeight);

				// number indexes on left wing
				for (int i = 0; i <= eqDivisions; i++)
					putAscii(
							gc,
							Integer.toString(i * eqMaxSessions / eqDivisions),
							eqWingWidth - 5,
							eqSheetSizeHeight + eqHeaderHeight - i* eqBlockSize
									- 5, "RIGHT", "UPPER", 9, "STRONG",
							"HORIZONTAL");

			}/* paintControl() */
		});

		// The right wing works like the left one but uses the eqMaxValue scale, which the TPS line
		// and the error line share.
		cvR.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;

				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);

				gc.fillRectangle(0, 0, eqWingWidth, eqSheetSizeHeight
						+ eqHeaderHeight + eqFooterHeight + 1);// backgd

				putAscii(gc, "TPS & ERRORS", eqWingWidth,
						(eqSheetSizeHeight + eqHeaderHeight + eqFooterHeight) / 2, 
						"RIGHT", "CENTER", 11, "SMOOTH", "VERTICAL");

				// vertical gray line
				gc.setForeground(new Color(dp, 85, 85, 85));
				gc.setLineWidth(1);
				gc.setAntialias(SWT.OFF);

				gc.drawLine(0, eqHeaderHeight, 0, eqHeaderHeight
						+ eqSheetSizeHeight);

				// number indexes on right wing
				for (int i = 0; i <= eqDivisions; i++)
					putAscii(
							gc,
							Integer.toString(i * eqMaxValue / eqDivisions),
							4,
							eqSheetSizeHeight + eqHeaderHeight- i * eqBlockSize
									- 5, "LEFT", "UPPER", 9, "STRONG",
							"HORIZONTAL");
			
			}/* paintControl() */
		});

		cvB.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;

				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);

				gc.fillRectangle(0, 0, eqSheetSizeWidth + 1, eqFooterHeight);

				// horizontal gray line
				gc.setForeground(new Color(dp, 85, 85, 85));
				gc.setLineWidth(1);
				gc.setAntialias(SWT.OFF);
				gc.drawLine(0, 0, eqSheetSizeWidth, 0);

				for (int i = 0; i < eqSheetSizeWidth; i++) {
					// Only whole-minute timestamps get a label. In "hh:mm:ss" the last ":00"
					// begins at index 5 only when the seconds are 00: "12:34:00" matches, but
					// "12:00:05" (last ":00" at index 2) does not. The label "hh:mm" is centred on
					// that column. Placeholder times never match.
					String w = plotTimeBuffer.get(i).toString();
					if (w.lastIndexOf(":00") == 5)
						putAscii(gc, w.substring(0, 5), i, 4, "CENTER", "UPPER",
								9, "STRONG", "HORIZONTAL");
				}// for
				
			}/* paintControl() */
		});

		// Draws the "TIME" caption centred across the full width of both wings and the plot,
		// aligned to the strip's bottom.
		cvBB.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;
				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);
				gc.fillRectangle(0, 0, eqSheetSizeWidth + eqWingWidth
						+ eqWingWidth, eqFooterHeight);

				putAscii(
						gc,
						"TIME",
						(eqSheetSizeWidth + eqWingWidth + eqWingWidth) / 2,
						eqFooterHeight - 1, "CENTER", "LOWER", 11, "SMOOTH",
						"HORIZONTAL");

			}/* paintControl() */
		});

		cvBBB.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;
				Rectangle rTPS, rERR, rSES, rtext, rtext1;

				gc.setBackground(dp.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				gc.setAntialias(SWT.OFF);

				gc.fillRectangle(0, 0, eqSheetSizeWidth + eqWingWidth
						+ eqWingWidth, eqFooterHeight);

				rTPS = sampleTPS.getBounds();
				rERR = sampleERR.getBounds();
				rSES = sampleSES.getBounds();

				gc.drawImage(sampleTPS, 0, 0);
				// Each legend piece starts where the previous one ended, using the glyph width
				// that putAscii returns for horizontal text and the width of the swatch image.
				rtext = putAscii(gc, " TPS    ", rTPS.width, 0, "LEFT",
						"LOWER", 11, "SMOOTH", "HORIZONTAL");

				gc.drawImage(sampleERR, rTPS.width + rtext.width, 0);
				rtext1 = putAscii(gc, " ERRORS    ", rTPS.width + rtext.width
						+ rERR.width, 0, "LEFT", "LOWER", 11, "SMOOTH",
						"HORIZONTAL");

				gc.drawImage(sampleSES, rTPS.width + rtext.width + rERR.width
						+ rtext1.width, 0);
				putAscii(
						gc,
						" SESSIONS",
						rTPS.width + rtext.width + rERR.width + rtext1.width
								+ rSES.width, 0, "LEFT", "LOWER", 11, "SMOOTH",
						"HORIZONTAL");

			}/* paintControl() */
		});

		// The main plot is painted in a fixed order: stripes, gridlines, gap markers, then the
		// error, session and TPS lines, so later lines cover earlier ones, and finally the edge
		// ticks.
		cv.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent pe) {
				GC gc = pe.gc;

				gc.setLineStyle(SWT.LINE_SOLID);

				if (connectionStatusTG) {
					/* white stripes *//* connected */
					gc.setBackground(dp.getSystemColor(SWT.COLOR_WHITE));
				}/* Connected */
				else {
					/* gray stripes *//* disconnected */
					gc.setBackground(new Color(dp, 238, 238, 238));
				}/* Disconnected */
				gc.setAntialias(SWT.OFF);

				for (int i = 0; i <= eqDivisions; i++) {
					// Each stripe starts one pixel below a block boundary and is one pixel shorter
					// than the block, leaving the boundary rows for the horizontal gridlines.
					gc.fillRectangle(0, i* eqBlockSize + 1, eqSheetSizeWidth + 1,
							eqBlockSize - 1);
				}

				gc.setForeground(new Color(dp, 204, 204, 204));
				gc.setLineWidth(1);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setAntialias(SWT.OFF);
				for (int i = 0; i < eqSheetSizeWidth - 1; i++) {
					// Vertical gridlines fall on every half minute: a timestamp whose seconds are
					// 00 or 30 ends with ":00" or ":30" at index 5.
					if (plotTimeBuffer.get(i).toString().lastIndexOf(":00") == 5)
						gc.drawLine(i, 0, i, eqSheetSizeHeight);// vertical
																// gridline
					if (plotTimeBuffer.get(i).toString().lastIndexOf(":30") == 5)
						gc.drawLine(i, 0, i, eqSheetSizeHeight);// vertical
																// gridline
				}/* for */

				for (int i = 0; i <= eqDivisions; i++) {
					gc.drawLine(rulerWidth + 1, i* eqBlockSize, eqSheetSizeWidth
							- (rulerWidth + 1), i* eqBlockSize);// horizontal
																// gridline
				}

				// vertical line for disconnected mode
				gc.setLineWidth(1);
				gc.setAntialias(SWT.ON);
				gc.setLineStyle(SWT.LINE_DASH);
				gc.setForeground(new Color(dp, 250, 119, 83)); // orange

				{
					// Marks gaps in the data. Each timestamp is converted to seconds of the day.
					// When two adjacent columns both hold real times more than 1 second apart, a
					// dashed orange line is drawn at the later column. For example, 10:00:05
					// followed by 10:00:09 differs by 4, so a line is drawn. A placeholder sets
					// the previous value to -1, so the column after it is never compared. Every
					// time string must be at least 8 characters long for the substrings.
					int updats = 0, current = 0;
					for (int i = 0; i < eqSheetSizeWidth; i++) {
						// hh:mm:ss converted to seconds
						String hh = plotTimeBuffer.get(i).toString().substring(0, 2);
						String mm = plotTimeBuffer.get(i).toString().substring(3, 5);
						String ss = plotTimeBuffer.get(i).toString().substring(6, 8);

						if (ss.equals("--")) {
							current = -1;
						} else {
							// Across midnight the difference is negative, for example 23:59:59
							// followed by 00:00:00, so no gap line is drawn there.
							current = Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60 + Integer.parseInt(ss);
							if ((i != 0) && (updats != -1)) {
								if (current - updats > 1) {
									/* draw vertical line */
									gc.drawLine(i, 1, i, eqSheetSizeHeight);
								}/* if */
							}/* if */
						}/* if */
						updats = current;
					}/* for */
				}

				// line for err count
				gc.setLineWidth(2);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setAntialias(SWT.ON);

				for (int i = 0; i < eqSheetSizeWidth - 1; i++) {
					// A segment joins column i to column i+1 and is drawn only when the sample at
					// i is real. The value is scaled so that the maximum reaches the top: y =
					// height - value * block * divisions / max. For example, with max 200 and a
					// 300-pixel sheet, 50 maps to 300 - 75 = 225. A -1 end point maps just below
					// the bottom edge: -300 / 200 truncates to -1, giving y = 301.
					if (((Integer) plotERRBuffer.get(i)).intValue() >= 0) {
						int a = eqSheetSizeHeight
								- ((Integer) plotERRBuffer.get(i)).intValue()
								* eqBlockSize * eqDivisions / eqMaxValue;
						int b = eqSheetSizeHeight
								- ((Integer) plotERRBuffer.get(i + 1)).intValue()
								* eqBlockSize * eqDivisions / eqMaxValue;
						// The colour comes from the monitoring flag of the segment's newer end
						// point, i+1.
						if (((Boolean) flagMonitoring.get(i + 1)).booleanValue()) {
							// color that is result of current error monitoring
							// state
							gc.setForeground(errColorFlag);
						} else {
							// color by default
							gc.setForeground(errColor);
						}
						gc.drawLine(i, a, i + 1, b);
					}
				}/* for */

				// line for SESS count
				gc.setLineWidth(2);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setAntialias(SWT.ON);

				for (int i = 0; i < eqSheetSizeWidth - 1; i++) {
					// Session values are scaled against eqMaxSessions, the left-wing scale, not
					// eqMaxValue.
					if (((Integer) plotSESBuffer.get(i)).intValue() >= 0) {
						int a = eqSheetSizeHeight
								- ((Integer) plotSESBuffer.get(i)).intValue()
								* eqBlockSize * eqDivisions / eqMaxSessions;
						int b = eqSheetSizeHeight
								- ((Integer) plotSESBuffer.get(i + 1)).intValue()
								* eqBlockSize * eqDivisions / eqMaxSessions;
						if (((Boolean) flagMonitoring.get(i + 1)).booleanValue()) {
							// color that is result of current session
							// monitoring state
							gc.setForeground(sesColorFlag);
						} else {
							// color by default
							gc.setForeground(sesColor);
						}
						gc.drawLine(i, a, i + 1, b);
					}
				}/* for */

				// line for TPS count
				gc.setLineWidth(2);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setAntialias(SWT.ON);
				for (int i = 0; i < eqSheetSizeWidth - 1; i++) {
					if (((Integer) plotTPSBuffer.get(i)).intValue() >= 0) {
						int a = eqSheetSizeHeight
								- ((Integer) plotTPSBuffer.get(i)).intValue()
								* eqBlockSize * eqDivisions / eqMaxValue;
						int b = eqSheetSizeHeight
								- ((Integer) plotTPSBuffer.get(i + 1)).intValue()
								* eqBlockSize * eqDivisions / eqMaxValue;
						if (((Boolean) flagMonitoring.get(i + 1)).booleanValue()) {
							// color that is result of current tps monitoring
							// state
							gc.setForeground(tpsColorFlag);
						} else {
							// color by default
							gc.setForeground(tpsColor);
						}
						gc.drawLine(i, a, i + 1, b);
					}
				}/* for */

				gc.setForeground(new Color(dp, 85, 85, 85));
				gc.setLineWidth(1);
				gc.setLineStyle(SWT.LINE_SOLID);
				gc.setAntialias(SWT.OFF);
				// Along the bottom edge, minute marks get 4-pixel ticks and half-minute marks get
				// 2-pixel ticks.
				for (int i = 0; i < eqSheetSizeWidth; i++) {
					/* vertical ticks */
					if (plotTimeBuffer.get(i).toString().lastIndexOf(":00") == 5)
						gc.drawLine(i, eqSheetSizeHeight - 4, i, eqSheetSizeHeight);
					if (plotTimeBuffer.get(i).toString().lastIndexOf(":30") == 5)
						gc.drawLine(i, eqSheetSizeHeight - 2, i, eqSheetSizeHeight);
				}/* for */

				{
					{
						gc.setForeground(new Color(dp, 85, 85, 85));
						gc.setLineWidth(1);

						// left wing line
						gc.setAntialias(SWT.OFF);
						// The loop bound equals eqDivisions, so each division boundary, including
						// both the top and the bottom, gets a short tick at both edges of the
						// plot.
						for (int i = 0; i <= eqSheetSizeHeight / eqBlockSize; i++)
							gc.drawLine(0, i* eqBlockSize, rulerWidth,
									i* eqBlockSize);// horizontal
													// gridline

						gc.setForeground(new Color(dp, 85, 85, 85));
						gc.setLineWidth(1);
						// right wing line
						gc.setAntialias(SWT.OFF);
						for (int i = 0; i <= eqSheetSizeHeight / eqBlockSize; i++)
							gc.drawLine(eqSheetSizeWidth - rulerWidth, i
									* eqBlockSize, eqSheetSizeWidth, i
									* eqBlockSize);// horizontal
													// gridline
					}
				}

			}/* paintControl() */
		});

	}/* createEqualizer() */

	////////////////////////////////////////////////////////////////////

	public void allocateObjects(Composite cp) {
		Rectangle cb;
		int xoffset, yoffset;

		// Any surplus size over the chart's footprint is split evenly to centre the chart; a
		// smaller composite gives zero offsets. The footprint is two wings plus the sheet wide,
		// and header, sheet and two footers high. For example, a width of 700 against 48 + 480 +
		// 48 = 576 gives an x offset of 62.
		cb = cp.getBounds();
		xoffset = 0;
		yoffset = 0;
		if (cb.width > eqWingWidth + eqSheetSizeWidth + eqWingWidth) {
			xoffset = (cb.width - (eqWingWidth + eqSheetSizeWidth + eqWingWidth)) / 2;
		}
		if (cb.height > eqHeaderHeight * 1
				+ eqSheetSizeHeight + eqFooterHeight * 2) {
			yoffset = (cb.height - (eqHeaderHeight * 1
					+ eqSheetSizeHeight + eqFooterHeight * 2)) / 2;
		}

		// cvBB is the anchor: its bottom-right corner is pinned inside the composite's
		// bottom-right by the offsets. Every other canvas chains from it: cvR sits above it at the
		// right, the time strip sits left of cvR, the plot sits above the time strip, cvL sits
		// left of the plot and the header sits above the plot. These attachments only take effect
		// while the composite uses a FormLayout.
		FormData fd0 = new FormData(eqWingWidth + eqWingWidth
				+ eqSheetSizeWidth, eqFooterHeight);
		fd0.right = new FormAttachment(100, -xoffset);
		fd0.bottom = new FormAttachment(100, -yoffset);
		cvBB.setLayoutData(fd0);

		FormData fd1 = new FormData(eqWingWidth, eqSheetSizeHeight
				+ eqHeaderHeight + eqFooterHeight);
		fd1.right = new FormAttachment(100, -xoffset);
		fd1.bottom = new FormAttachment(cvBB, 0);
		cvR.setLayoutData(fd1);

		FormData fd2 = new FormData(eqSheetSizeWidth, eqFooterHeight);
		fd2.right = new FormAttachment(cvR, 0);
		fd2.bottom = new FormAttachment(cvBB, 0);
		cvB.setLayoutData(fd2);

		FormData fd3 = new FormData(eqSheetSizeWidth,eqSheetSizeHeight);
		fd3.right = new FormAttachment(cvR, 0);
		fd3.bottom = new FormAttachment(cvB, 0);
		cv.setLayoutData(fd3);

		FormData fd4 = new FormData(eqWingWidth, eqSheetSizeHeight	+ eqHeaderHeight + eqFooterHeight);
		fd4.right = new FormAttachment(cv, 0);
		fd4.bottom = new FormAttachment(cvBB, 0);
		cvL.setLayoutData(fd4);

		FormData fd5 = new FormData(eqSheetSizeWidth, eqHeaderHeight);
		fd5.left = new FormAttachment(cvL, 0);
		fd5.bottom = new FormAttachment(cv, 0);
		cvT.setLayoutData(fd5);

		FormData fd6 = new FormData(eqSampleWidth, eqFooterHeight);
		// The legend hangs below cvBB, starting at cvL's right edge so it lines up with the plot,
		// in the margin that yoffset leaves under the chart.
		fd6.top = new FormAttachment(cvBB, 0);
		fd6.left = new FormAttachment(cvL, 0);
		cvBBB.setLayoutData(fd6);

	}

	////////////////////////////////////////////////////////////////////

	public void setValue(String time, int sessions,
			int tps, int err,
			boolean flagMonitoring,
			boolean connectionStatusTG) {

		// foward plot time
		plotTimeBuffer.addLast(time);
		// Appending the newest value and removing the first keeps every list at exactly
		// eqSheetSizeWidth entries, so each column index stays aligned across all five lists.
		plotTimeBuffer.removeFirst();
		// foward plot tps
		plotTPSBuffer.addLast(new Integer(tps));
		plotTPSBuffer.removeFirst();
		// foward plot sessions
		plotSESBuffer.addLast(new Integer(sessions));
		plotSESBuffer.removeFirst();
		// foward plot err
		plotERRBuffer.addLast(new Integer(err));
		plotERRBuffer.removeFirst();
		// foward monitoring flag
		this.flagMonitoring.addLast(new Boolean(flagMonitoring));
		this.flagMonitoring.removeFirst();

		// left shift canvas
		cv.scroll(-1, 0, 0, 0, eqSheetSizeWidth + 1, eqSheetSizeHeight, false);
		cvB.scroll(-1, 0, 0, 0, eqSheetSizeWidth + 1, eqFooterHeight, false);

		// The thin strip at each edge is repainted because scrolling shifted the edge ruler ticks
		// and the gridline ends. The right strip also holds the newest column, so this is where
		// the new segment appears.
		cv.redraw(0, 0, rulerWidth + 1, eqSheetSizeHeight, true);
		cv.redraw(eqSheetSizeWidth - (rulerWidth + 1), 0, eqSheetSizeWidth + 1,
				eqSheetSizeHeight, true);
		// Repaints a strip about three digit glyphs wide at the right of the time axis, where a
		// new minute label centred on the newest column can appear.
		cvB.redraw(eqSheetSizeWidth - numCharWidth * 3, 0, eqSheetSizeWidth + 1,
				eqFooterHeight, true);
		// The whole plot is repainted only when the connection state flips, since the stripe
		// colour depends on it. The old field value must still be in place for this comparison,
		// which is why it is updated afterwards.
		if (connectionStatusTG != this.connectionStatusTG) {
			cv.redraw();
			/* change color of backgroud stripes */
		}

		this.connectionStatusTG = connectionStatusTG;

	}/* setValue() */

	////////////////////////////////////////////////////////////////////

	public void sendDisconnectSignal() { // send signal for disconnection
		// change color of background stripes
		connectionStatusTG = false;
		// A full repaint turns the stripes gray; the next setValue with a true status sees the
		// change and repaints them white again.
		cv.redraw();
	}

	////////////////////////////////////////////////////////////////////

	public void putChar(GC gc, String str, int px, int py, int lr) {
		// Draws the string with the fixed-width digit images. With lr equal to 1 the text is
		// right-aligned so it ends at px: "120" with 7-pixel glyphs starts at px - 21.
		char[] ach = str.toCharArray();
		int lengthOfString;

		lengthOfString = 0;

		if (lr == 1) { // align right
			lengthOfString = str.length() * numCharWidth;
		}
		int d;
		for (int i = 0; i < str.length(); i++) {
			if (ach[i] >= '0' && ach[i] <= '9')
				d = ach[i] - '0';
			else
				d = 10;
			gc.drawImage(numChar[d], px + numCharWidth * i - lengthOfString, py);
		}

	}

	////////////////////////////////////////////////////////////////////

	// pX pY:point on this control
	// hAlign:"LEFT|CENTER|RIGHT"
	// vAlign:"UPPER|CENTER|LOWER"
	// style"SMOOTH|STRONG"
	// orientantion"HORIZONTAL|VERTICAL"
	// gc should be disposed outside
	// returns the area covered by the drawn text

	public Rectangle putAscii(GC gc, String str, int pX, int pY, String hAlign, String vAlign, int fontSize, String style, String orientation) {
		
		// The alignment, style and orientation strings are matched case-insensitively. An
		// unrecognised value leaves the code at 0, which means LEFT, UPPER, SMOOTH or HORIZONTAL.
		int sX, sY, eX, eY;
		int ha, va, st, o;

		sX = sY = eX = eY = 0;
		ha = va = st = o = 0;

		if (hAlign.equalsIgnoreCase("LEFT")) {
			ha = 0;
		}
		if (hAlign.equalsIgnoreCase("CENTER")) {
			ha = 1;
		}
		if (hAlign.equalsIgnoreCase("RIGHT")) {
			ha = 2;
		}
		if (vAlign.equalsIgnoreCase("UPPER")) {
			va = 0;
		}
		if (vAlign.equalsIgnoreCase("CENTER")) {
			va = 1;
		}
		if (vAlign.equalsIgnoreCase("LOWER")) {
			va = 2;
		}
		if (style.equalsIgnoreCase("SMOOTH")) {
			st = 0;
		}
		if (style.equalsIgnoreCase("STRONG")) {
			st = 1;
		}
		if (orientation.equalsIgnoreCase("HORIZONTAL")) {
			o = 0;
		}
		if (orientation.equalsIgnoreCase("VERTICAL")) {
			o = 1;
		}

		// For horizontal text, a first pass sums the glyph widths and takes the tallest glyph
		// height; alignment then shifts the start point by these. The start point is clamped to 0,
		// so text never begins above or left of the control. For example, "TIME" centred at 288
		// with 8-pixel glyphs starts at 272. The returned rectangle holds the start point, the
		// total width and the maximum height.
		if (o == 0) {
			char[] ach = str.toCharArray();
			int charWidth, maxCharHeight;
			charWidth = maxCharHeight = 0;

			for (int i = 0; i < str.length(); i++) {
				char c = ach[i];
				Rectangle r = charAscii[fontSize][st][o][c].getBounds();
				charWidth += r.width;
				if (r.height > maxCharHeight) {
					maxCharHeight = r.height;
				}
			}

			switch (ha) {
			case 1/* CENTER */:
				pX -= charWidth / 2;
				break;
			case 2/* RIGHT */:
				pX -= charWidth;
				break;
			}
			if (pX < 0) {
				pX = 0;
			}
			switch (va) {
			case 1/* CENTER */:
				pY -= maxCharHeight / 2;
				break;
			case 2/* LOWER */:
				pY -= maxCharHeight;
				break;
			}
			if (pY < 0) {
				pY = 0;
			}

			sX = pX;
			sY = pY;

			for (int i = 0; i < str.length(); i++) {
				char c = ach[i];
				gc.drawImage(charAscii[fontSize][st][o][c], pX, pY);
				pX += charAscii[fontSize][st][o][c].getBounds().width;
			}

			eX = pX - sX;
			eY = maxCharHeight;
		}// if
		// For vertical text, glyphs are stacked from the bottom up, so the string reads upward.
		// CENTER and LOWER push the starting bottom edge down by half or all of the summed height.
		// Each glyph is then drawn directly above the previous one.
		if (o == 1) {
			char[] ach = str.toCharArray();
			int maxCharWidth, charHeight;
			maxCharWidth = charHeight = 0;

			for (int i = 0; i < str.length(); i++) {
				char c = ach[i];
				Rectangle r = charAscii[fontSize][st][o][c].getBounds();
				if (r.width > maxCharWidth) {
					maxCharWidth = r.width;
				}
				charHeight += r.height;
			}

			switch (ha) {
			case 1/* CENTER */:
				pX -= maxCharWidth / 2;
				break;
			case 2/* RIGHT */:
				pX -= maxCharWidth;
				break;
			}
			if (pX < 0) {
				pX = 0;
			}
			switch (va) {
			case 1/* CENTER */:
				pY += charHeight / 2;
				break;
			case 2/* LOWER */:
				pY += charHeight;
				break;
			}
			if (pY < 0) {
				pY = 0;
			}

			sX = pX;
			sY = pY;

			for (int i = 0; i < str.length(); i++) {
				char c = ach[i];
				pY -= charAscii[fontSize][st][o][c].getBounds().height;
				gc.drawImage(charAscii[fontSize][st][o][c], pX, pY);
			}

			eX = maxCharWidth;
			// In this branch the rectangle's fourth value is the final y, the top of the last
			// glyph, rather than a height.
			eY = pY;
		}// if

		return new Rectangle(sX, sY, eX, eY);
	}/* putAscii() */

	////////////////////////////////////////////////////////////////////

	public void eqMenu(Composite cp, Canvas cvBB) {

		// The shell's bounds are in display coordinates, so copying from a display GC at r.x, r.y
		// captures the screen area the shell covers. The result is saved as test.bmp in the
		// working directory, and both the image and the GC are disposed afterwards.
		Rectangle r = sh.getBounds();
		System.out.println(r);

		GC gc = new GC(sh.getDisplay(), SWT.NONE);
		Image image = new Image(sh.getDisplay(), r.width, r.height);
		
		gc.copyArea(image, r.x, r.y);
		
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		loader.save("test.bmp", SWT.IMAGE_BMP);

		image.dispose();
		gc.dispose();
		
	}/* eqMenu() */

	public void eqMenuTest() {
		// Opens a modal child dialog whose three buttons are chained right to left along the
		// bottom: APPLY at the corner, CANCEL 8 pixels to its left, then OK.
		Shell popop = new Shell(sh, SWT.TITLE | SWT.PRIMARY_MODAL);
		popop.setText("Graph Property");
		popop.setSize(512, 512);
		FormLayout fl = new FormLayout();
		fl.marginWidth = 12;
		fl.marginHeight = 12;
		popop.setLayout(fl);

		Button bnMin = new Button(popop, SWT.PUSH);
		bnMin.setText("APPLY");
		Button bnMax = new Button(popop, SWT.PUSH);
		bnMax.setText("CANCEL");
		Button bnClose = new Button(popop, SWT.PUSH);
		bnClose.setText("OK");

		FormData fdMin = new FormData(80, 32);
		fdMin.right = new FormAttachment(100, 0);
		fdMin.bottom = new FormAttachment(100, 0);
		bnMin.setLayoutData(fdMin);

		FormData fdMax = new FormData(80, 32);
		fdMax.right = new FormAttachment(bnMin, -8);
		fdMax.bottom = new FormAttachment(100, 0);
		bnMax.setLayoutData(fdMax);

		FormData fdClose = new FormData(80, 32);
		fdClose.right = new FormAttachment(bnMax, -8);
		fdClose.bottom = new FormAttachment(100, 0);
		bnClose.setLayoutData(fdClose);

		popop.open();
	}

}// Equalizer

//////////////////////////////////////////////////////////////////////
