/*
 * Drives the Swing main window from the JUnit thread. start launches the program through
 * MainFrame.main and polls until its window shows. named and find walk the component tree, and the
 * remaining helpers post clicks, typed text and dialog answers to the event dispatch thread.
 * Actions that may open a modal dialog are posted with invokeLater, so the test thread is never
 * blocked; the dialog is then answered through inDialog and press, which poll for it. idle is the
 * point callers wait on before they read what a handler wrote.
 */
package de.prirelor.uni.sfs.germanet.relatedness.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the main window from the test thread as a user would: the window's own handlers run on
 * the event dispatch thread, and the dialogs they open are answered from here.
 */
class Gui {

    /**
     * Starts the program with its two arguments and returns its window.
     */
    static MainFrame start(String germaNetDirectory, String frequencyDirectory) throws Exception {
        MainFrame.main(new String[] {germaNetDirectory, frequencyDirectory});
        // The window is polled for rather than read once, since it need not be showing when main
        // returns; a MainFrame that exists but is not yet showing is passed over.
        final MainFrame frame = await(new Callable<MainFrame>() {
            public MainFrame call() {
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof MainFrame && frame.isShowing()) {
                        return (MainFrame) frame;
                    }
                }
                return null;
            }
        });
        // Focus rests on the output area, so that no word field's focusLost handler runs when a
        // dialog takes the focus.
        onEdt(new Runnable() {
            public void run() {
                named(frame, "outputTextArea").requestFocusInWindow();
            }
        });
        return frame;
    }

    /**
     * The component with this name, menu items included.
     */
    @SuppressWarnings("unchecked")
    static <T extends Component> T named(Container root, String name) {
        // A JMenu keeps its items in its popup menu, not among its child components, so
        // getMenuComponents is asked instead; otherwise menu items could never be found by name.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component child : children) {
            // The search is depth-first in child order and the first match wins, so with duplicate
            // names the earliest in the tree is returned; a child without a name has a null name
            // and never matches.
            if (name.equals(child.getName())) {
                return (T) child;
            }
            if (child instanceof Container) {
                T found = named((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first component of this type (or, with a text, with that text) below root.
     */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        // Unlike named, this looks only at getComponents, so it does not reach the items of a
        // JMenu.
        for (Component child : root.getComponents()) {
            // The match is cast to AbstractButton only when a text is given, so a text may only be
            // passed with a button type; with a null text any component of the type matches.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks without waiting, as the click may open a modal dialog.
     */
    static void click(final AbstractButton button) {
        // Because nothing waits here, callers follow with idle or dialog before checking what the
        // click did.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Types the text into the field and presses Enter.
     */
    static void enter(final JTextField field, final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                field.setText(text);
                // postActionEvent fires the field's action listeners as Enter would, so the same
                // lookup handler runs.
                field.postActionEvent();
            }
        });
        idle();
    }

    /**
     * Waits until the events posted so far have run, or a modal dialog waits for an answer.
     */
    static void idle() {
        // The empty task runs only after every event queued before it. A modal dialog's own event
        // loop also dispatches it, so the wait ends even while a handler is blocked on a dialog.
        onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * The first component of this type in a showing dialog, once one shows.
     */
    static <T extends Component> T inDialog(final Class<T> type) throws Exception {
        return await(new Callable<T>() {
            public T call() {
                for (Window window : Window.getWindows()) {
                    // Window.getWindows also lists dialogs that are hidden but not yet disposed,
                    // hence the isShowing test.
                    if (window instanceof JDialog && window.isShowing()) {
                        T found = find((JDialog) window, type, null);
                        if (found != null) {
                            return found;
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * The option pane of whichever dialog shows next, waited for as inDialog does.
     */
    static JOptionPane dialog() throws Exception {
        return inDialog(JOptionPane.class);
    }

    /**
     * Types into an input dialog and presses OK.
     */
    static void answer(String text) throws Exception {
        final JOptionPane pane = dialog();
        // The text field of an input dialog lies inside the pane and is found while the pane still
        // shows; a message dialog has none, so this is only for input dialogs.
        final JTextField field = find(pane, JTextField.class, null);
        onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
        // press waits for the click, so the dialog is closed and its handler has moved on when
        // answer returns.
        press(pane, "OK");
    }

    /**
     * Clicks a dialog button by its text and waits for it, unlike click. The button closes the
     * dialog, so the handler that opened it resumes, and the idle afterwards lets that handler
     * finish or reach its next dialog.
     */
    static void press(JOptionPane pane, String buttonText) {
        final AbstractButton button = find(pane, AbstractButton.class, buttonText);
        onEdt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        idle();
    }

    static boolean dialogShowing() {
        // idle comes first, so a dialog closed by an earlier click is already hidden when the
        // windows are counted.
        idle();
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                return true;
            }
        }
        return false;
    }

    static void onEdt(Runnable runnable) {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (Exception ex) {
            // Wrapped unchecked so Runnables and tests need not declare it; an exception thrown by
            // the task arrives here as an InvocationTargetException.
            throw new RuntimeException(ex);
        }
    }

    private static <T> T await(Callable<T> condition) throws Exception {
        // 200 tries 50 ms apart make the ten seconds of the message; a null result from the
        // condition means not yet.
        for (int i = 0; i < 200; i++) {
            T result = condition.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing showed within ten seconds");
    }
}
