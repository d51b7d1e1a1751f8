/*
 * Drives the quiz window end to end: start() runs online_test.main once, finds the shown frame and
 * shares it with every test, whose helpers reach its private Swing fields by name through
 * reflection on the event dispatch thread. A daemon thread records and disposes each message
 * dialog, so tests assert on the texts shown instead of blocking. Each test starts by deleting the
 * database file, and rows() reopens it through Connect.ConnectDB, which recreates the empty table,
 * to read stored questions back in insertion order.
 */
package connect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the real window that online_test.main shows, under Xvfb, against target/test.db. */
class QuizWindowTest {

    /**
     * Filled on the event dispatch thread by the closer and read by the test thread, so a
     * concurrent list is used.
     */
    static final List<String> messages = new CopyOnWriteArrayList<>();
    static online_test frame;

    @BeforeAll
    static void start() throws Exception {
        // Set before main runs so that any Connect.ConnectDB call, including the one in rows(),
        // opens the test file.
        System.setProperty("connect.db", "target/test.db");
        // Reads and closes every message dialog, as a user clicking OK would.
        Thread closer = new Thread(() -> {
            // Polls roughly every 20 ms for the whole run; nothing stops it except an exception.
            while (true) {
                try {
                    // A modal dialog runs its own event loop, so this runnable still executes
                    // while the dialog blocks a click, and the caller's invokeAndWait returns only
                    // after the dialog is disposed.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
                                w.dispose();
                            }
                        }
                    });
                    Thread.sleep(20);
                } catch (Exception e) {
                    // Any failure, such as an interruption or a showing dialog whose first content
                    // component is not a JOptionPane, ends the thread.
                    return;
                }
            }
        });
        // Daemon, so the endless loop does not keep the JVM alive after the tests finish.
        closer.setDaemon(true);
        closer.start();
        online_test.main(new String[0]);
        // main may return before the frame is showing, so this rescans the open frames until one
        // appears.
        while (frame == null) {
            SwingUtilities.invokeAndWait(() -> {
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof online_test && f.isShowing()) {
                        frame = (online_test) f;
                    }
                }
            });
        }
    }

    @BeforeEach
    void emptyDatabase() {
        // The return value is ignored, so a missing file is fine; the next ConnectDB call
        // recreates an empty table.
        new File("target/test.db").delete();
        messages.clear();
    }

    /**
     * Looks up a declared field of online_test by name; a renamed field surfaces as
     * IllegalStateException, and a wrong type fails as a ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    static <T> T get(String name) {
        try {
            Field f = online_test.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(frame);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void click(String button) throws Exception {
        // doClick runs the listeners synchronously, so any dialog they open has been recorded in
        // messages by the time this returns.
        onEdt(() -> ((AbstractButton) get(button)).doClick());
    }

    static String text(String field) {
        return ((JTextComponent) get(field)).getText();
    }

    static void type(String field, String value) throws Exception {
        onEdt(() -> ((JTextComponent) get(field)).setText(value));
    }

    /** Fills the Add Question tab, marks the answer (none when null) and presses Save. */
    static void save(String question, String a, String b, String c, String d, String answer) throws Exception {
        onEdt(() -> ((JTabbedPane) get("jTabbedPane1")).setSelectedIndex(0));
        type("txtarea_add_question", question);
        type("txt_add_question_a", a);
        type("txt_add_question_b", b);
        type("txt_add_question_c", c);
        type("txt_add_question_d", d);
        // A null answer leaves whatever radio button is already selected untouched.
        if (answer != null) {
            click("rbtn_add_question_" + answer.toLowerCase());
        }
        click("btn_add_question_save");
    }

    /**
     * Rows come back in rowid order, which is insertion order; each row is joined with "|", e.g.
     * "Capital of France?|Rome|Paris|Oslo|Bern|B".
     */
    static List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = Connect.ConnectDB();
             ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM tablequestion ORDER BY rowid")) {
            while (rs.next()) {
                rows.add(rs.getString("question") + "|" + rs.getString("option_a") + "|" + rs.getString("option_b") + "|"
                        + rs.getString("option_c") + "|" + rs.getString("option_d") + "|" + rs.getString("answer"));
            }
        }
        return rows;
    }

    @Test
    void mainShowsBothTabs() {
        JTabbedPane tabs = get("jTabbedPane1");
        assertTrue(frame.isShowing());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Add Question", tabs.getTitleAt(0));
        assertEquals("Test", tabs.getTitleAt(1));
    }

    @Test
    void saveStoresOneRowAndEmptiesTheFields() throws Exception {
        save("Capital of France?", "Rome", "Paris", "Oslo", "Bern", "B");
        assertEquals(List.of("Capital of France?|Rome|Paris|Oslo|Bern|B"), rows());
        // A successful save must show no dialog at all.
        assertEquals(List.of(), messages);
        for (String field : List.of("txtarea_add_question", "txt_add_question_a", "txt_add_question_b", "txt_add_question_c", "txt_add_question_d")) {
            assertEquals("", text(field));
        }
    }

    @Test
    void saveRefusesAnEmptyOptionOrNoAnswer() throws Exception {
        save("Q", "a", "", "c", "d", "A");
        assertEquals(List.of("Option B cannot be Empty"), messages);
        // Radio A from the first call may still be selected, so it is cleared to reach the
        // no-answer check.
        onEdt(() -> ((ButtonGroup) get("btngrp_add_question")).clearSelection());
        save("Q", "a", "b", "c", "d", null);
        assertEquals(List.of("Option B cannot be Empty", "Please selct An Answer"), messages);
        assertEquals(List.of(), rows());
    }
    @Test
    void roundOfTenScoresEachAnswerAndEndsAfterQuestionTen() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Odd questions are stored with answer A and even ones with B; the clicks below rely
            // on this.
            save("Q" + i, "a" + i, "b" + i, "c" + i, "d" + i, i % 2 == 0 ? "B" : "A");
        }
        onEdt(() -> ((JTabbedPane) get("jTabbedPane1")).setSelectedIndex(1));
        click("btn_test_start_test");
        assertEquals(List.of("Q1", "a1", "b1", "c1", "d1"), List.of(text("txt_test_question"), text("txt_test_a"), text("txt_test_b"), text("txt_test_c"), text("txt_test_d")));
        assertTrue(((AbstractButton) get("btn_test_next")).isEnabled());
        assertFalse(((AbstractButton) get("btn_test_start_test")).isEnabled());
        JLabel score = get("lbl_test_score");
        // The label keeps its design-time text until the mouse enters the desktop pane.
        assertEquals("jLabel2", score.getText());
        onEdt(() -> {
            JDesktopPane pane = get("jDesktopPane2");
            // A synthetic MOUSE_ENTERED event at (5,5) triggers the pane's listener, which shows
            // the starting score.
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
        });
        assertEquals("0", score.getText());

        click("rbtn_test_a");
        click("btn_test_next");
        assertEquals(List.of("Right Answer"), messages);
        // A right answer adds 10.
        assertEquals("10", score.getText());
        assertEquals("Q2", text("txt_test_question"));

        click("btn_test_next");
        // Next with no answer only shows the prompt; neither the question nor the score changes.
        assertEquals(List.of("Right Answer", "Please selct An Answer"), messages);
        assertEquals("10", score.getText());
        assertEquals("Q2", text("txt_test_question"));

        click("rbtn_test_a");
        click("btn_test_next");
        assertEquals("Wrong Answer", messages.get(2));
        // A wrong answer subtracts 5, so 10 becomes 5.
        assertEquals("5", score.getText());
        assertEquals("Q3", text("txt_test_question"));

        // Answers Q3 to Q10 correctly, which would take the score from 5 to 85 before the test
        // ends.
        for (int i = 3; i <= 10; i++) {
            click(i % 2 == 0 ? "rbtn_test_b" : "rbtn_test_a");
            click("btn_test_next");
        }
        assertEquals("Test Over : 10 Questions Complete", messages.get(messages.size() - 1));
        // After question ten the score resets to 0, the fields are emptied and the buttons return
        // to their starting state.
        assertEquals("0", score.getText());
        for (String field : List.of("txt_test_question", "txt_test_a", "txt_test_b", "txt_test_c", "txt_test_d")) {
            assertEquals("", text(field));
        }
        assertTrue(((AbstractButton) get("btn_test_start_test")).isEnabled());
        assertFalse(((AbstractButton) get("btn_test_next")).isEnabled());
    }
}
