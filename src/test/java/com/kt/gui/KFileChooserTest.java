/*
 * Tests the file-chooser factory and both chooser implementations. The factory's choice follows
 * the global KEnv installed through KEnvManager. The FileDialog case opens a real modal dialog and
 * drives it from a second thread with Robot keystrokes, so it needs a non-headless display.
 */
package com.kt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kt.util.KEnv;
import com.kt.util.KEnvManager;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KFileChooserTest {
	static {
		// JDK自身のAWTダイアログを使う(Robotでキー入力できる)
		System.setProperty("sun.awt.disableGtkFileDialogs", "true");
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void useJFileChooser(final boolean use) {
		// Replaces the process-wide environment, so the setting carries over into later tests.
		KEnvManager.setEnv(new KEnv() {
			public boolean isUseJFileChooser() {
				return use;
			}
		});
	}

	@Test
	public void factoryFollowsTheEnv() {
		useJFileChooser(true);
		assertTrue(KFileChooserFactory.create() instanceof KFileChooserImplementedByJFileChooser);
		useJFileChooser(false);
		assertTrue(KFileChooserFactory.create() instanceof KFileChooserImplementedByFileDialog);
	}

	@Test
	public void jFileChooserSaveAppendsTheExtension() {
		KFileChooserImplementedByJFileChooser chooser = new KFileChooserImplementedByJFileChooser();
		chooser.setDialogType(KFileChooser.SAVE_DIALOG);
		KFileFilters.ExtFileFilter filter = new KFileFilters.ExtFileFilter(".XML", "XML");
		chooser.setFileFilter(filter);
		chooser.setSelectedFile(new File(tmp.getRoot(), "out"));
		// Saving "out" with the filter set adds ".xml". The next case shows that a name already
		// ending in ".XML" is kept unchanged, because the match ignores case.
		chooser.approveSelection();
		assertEquals(new File(tmp.getRoot(), "out.xml"), chooser.getSelectedFile());

		chooser.setSelectedFile(new File(tmp.getRoot(), "b.XML"));
		chooser.approveSelection();
		assertEquals(new File(tmp.getRoot(), "b.XML"), chooser.getSelectedFile());

		assertEquals(".xml", filter.getExtension());
		assertTrue(filter.accept(tmp.getRoot()));
		assertTrue(filter.accept(new File("a.Xml")));
		assertFalse(filter.accept(new File("a.txt")));
	}

	private static void type(Robot robot, int... keys) {
		for (int key : keys) {
			robot.keyPress(key);
			robot.keyRelease(key);
		}
	}

	@Test(timeout = 60000)
	public void fileDialogShowsFromGetSelectedFileAndAddsTheExtension() throws Exception {
		final Frame frame = new Frame("owner");
		frame.setSize(200, 100);
		frame.setVisible(true);
		try {
			KFileChooserImplementedByFileDialog chooser = new KFileChooserImplementedByFileDialog();
			chooser.setDialogTitle("save");
			chooser.setFileFilter(new KFileFilters.ExtFileFilter("xml", "XML"));
			// The test expects showSaveDialog to return ERROR_OPTION here and the dialog to open
			// later, from getSelectedFile.
			assertEquals(KFileChooser.ERROR_OPTION, chooser.showSaveDialog(frame));

			Thread keys = new Thread() {
				public void run() {
					try {
						// Polls every 100 ms until a FileDialog is showing, then waits a further
						// second before typing.
						while (!dialogShowing()) {
							Thread.sleep(100);
						}
						Thread.sleep(1000);
						Robot robot = new Robot();
						robot.setAutoDelay(20);
						// End followed by twenty backspaces clears up to twenty characters of any
						// prefilled name, before "chosen" and Enter are typed.
						type(robot, KeyEvent.VK_END);
						for (int i = 0; i < 20; i++) {
							type(robot, KeyEvent.VK_BACK_SPACE);
						}
						type(robot, KeyEvent.VK_C, KeyEvent.VK_H, KeyEvent.VK_O, KeyEvent.VK_S, KeyEvent.VK_E, KeyEvent.VK_N);
						type(robot, KeyEvent.VK_ENTER);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			keys.start();
			// Blocks until the dialog closes. The typed "chosen" comes back as "chosen.xml"
			// because the filter's extension is appended.
			File file = chooser.getSelectedFile();
			assertEquals("chosen.xml", file.getName());
			chooser.dispose();
		} finally {
			frame.dispose();
		}
	}

	private static boolean dialogShowing() {
		for (Window w : Window.getWindows()) {
			if (w instanceof FileDialog && w.isShowing()) {
				return true;
			}
		}
		return false;
	}
}
