/*
 * Provides a two-tab Swing window for writing multiple-choice questions into the tablequestion
 * table and for taking a ten-question test from it. The Add Question tab checks the question, the
 * four options and the chosen answer letter, then inserts one row through a connection obtained
 * from Connect.ConnectDB. The Test tab reads rows by rowid, starting at 1 and moving one row per
 * Next click. On each click it compares the picked letter with the stored answer and adjusts a
 * running score. Start Test must be pressed before Next is enabled. The question number, expected
 * answer and score live in static fields shared by the test handlers, and every database call
 * reuses the connection, statement and result-set fields.
 */
package connect;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every widget is a private field, and initComponents wires each button and the Test pane to a
 * private handler. The only public members are the constructor and main.
 */
public class online_test extends javax.swing.JFrame {

    /**
     * Each handler assigns a fresh connection here at the start of its database work and closes it
     * at the end of its try block. No handler reads a connection left over from an earlier click.
     */
    Connection conn = null;
    /**
     * Assigned only by the two test handlers, each time to the result of a lookup of a single row
     * by rowid.
     */
    ResultSet rs = null;
    /**
     * Overwritten by each handler with a statement prepared on the connection that same handler
     * just opened.
     */
    PreparedStatement pst = null;

    /**
     * Only builds the widget tree. No database access happens until a button is clicked.
     */
    public online_test() {
        initComponents();

    }

    /**
     * Creates both tabs and puts each tab's radio buttons in their own group. It then attaches the
     * handlers and lays everything out with GroupLayout. The closing pack call sizes the frame
     * from the preferred sizes set here, so this must run before the frame is made visible.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Two separate groups keep the tabs independent, so choosing a letter on the Add Question
        // tab never clears the choice on the Test tab, or the other way round.
        btngrp_add_question = new javax.swing.ButtonGroup();
        btngrp_test = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jDesktopPane1 = new javax.swing.JDesktopPane();
        lbl_add_question_question = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtarea_add_question = new javax.swing.JTextArea();
        btn_add_question_save = new javax.swing.JButton();
        rbtn_add_question_a = new javax.swing.JRadioButton();
        rbtn_add_question_b = new javax.swing.JRadioButton();
        rbtn_add_question_c = new javax.swing.JRadioButton();
        rbtn_add_question_d = new javax.swing.JRadioButton();
        txt_add_question_b = new javax.swing.JTextField();
        txt_add_question_a = new javax.swing.JTextField();
        txt_add_question_c = new javax.swing.JTextField();
        txt_add_question_d = new javax.swing.JTextField();
        jDesktopPane2 = new javax.swing.JDesktopPane();
        lbl_test_question = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txt_test_question = new javax.swing.JTextArea();
        btn_test_start_test = new javax.swing.JButton();
        rbtn_test_a = new javax.swing.JRadioButton();
        rbtn_test_b = new javax.swing.JRadioButton();
        rbtn_test_c = new javax.swing.JRadioButton();
        rbtn_test_d = new javax.swing.JRadioButton();
        txt_test_b = new javax.swing.JTextField();
        txt_test_d = new javax.swing.JTextField();
        txt_test_c = new javax.swing.JTextField();
        txt_test_a = new javax.swing.JTextField();
        btn_test_next = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        lbl_test_score = new javax.swing.JLabel();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // Both tabs use this same green background, which is set again on the Test pane further
        // down.
        jDesktopPane1.setBackground(new java.awt.Color(172, 208, 154));

        lbl_add_question_question.setText("Question:");

        txtarea_add_question.setColumns(20);
        txtarea_add_question.setRows(5);
        jScrollPane1.setViewportView(txtarea_add_question);

        btn_add_question_save.setText("Save");
        // A Save click runs the insert handler on the event dispatch thread.
        btn_add_question_save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_question_saveActionPerformed(evt);
            }
        });

        // Because all four letters belong to one group, at most one can be selected at a time. The
        // save handler relies on this when it checks them one after another.
        btngrp_add_question.add(rbtn_add_question_a);
        rbtn_add_question_a.setText("A");

        btngrp_add_question.add(rbtn_add_question_b);
        rbtn_add_question_b.setText("B");

        btngrp_add_question.add(rbtn_add_question_c);
        rbtn_add_question_c.setText("C");

        btngrp_add_question.add(rbtn_add_question_d);
        rbtn_add_question_d.setText("D");

        javax.swing.GroupLayout jDesktopPane1Layout = new javax.swing.GroupLayout(jDesktopPane1);
        jDesktopPane1.setLayout(jDesktopPane1Layout);
        // Across the pane, the label sits to the left of a column that holds the question text
        // area above a two-by-two grid. In that grid, A and C with their fields are on the left
        // and B and D are on the right. Save is pinned to the trailing side with a fixed 200 px
        // gap after it.
        jDesktopPane1Layout.setHorizontalGroup(
            jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDesktopPane1Layout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addComponent(lbl_add_question_question)
                .addGap(43, 43, 43)
                .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jDesktopPane1Layout.createSequentialGroup()
                        .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(jDesktopPane1Layout.createSequentialGroup()
                                .addComponent(rbtn_add_question_c)
                                .addGap(18, 18, 18)
                                .addComponent(txt_add_question_c))
                            .addGroup(jDesktopPane1Layout.createSequentialGroup()
                                .addComponent(rbtn_add_question_a)
                                .addGap(18, 18, 18)
                                .addComponent(txt_add_question_a, javax.swing.GroupLayout.PREFERRED_SIZE, 143, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rbtn_add_question_b)
                            .addComponent(rbtn_add_question_d))
                        .addGap(18, 18, 18)
                        .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txt_add_question_d, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                            .addComponent(txt_add_question_b)))
                    .addComponent(jScrollPane1))
                .addGap(22, 22, 22))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jDesktopPane1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btn_add_question_save)
                .addGap(200, 200, 200))
        );
        // Down the pane come the text area, then the A/B row, then the C/D row. The related gap
        // before Save prefers 51 px and may grow without limit, so extra window height goes there
        // rather than into the fields.
        jDesktopPane1Layout.setVerticalGroup(
            jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDesktopPane1Layout.createSequentialGroup()
                .addGap(47, 47, 47)
                .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbl_add_question_question)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(41, 41, 41)
                .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rbtn_add_question_a)
                    .addComponent(txt_add_question_a, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbtn_add_question_b)
                    .addComponent(txt_add_question_b, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addGroup(jDesktopPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rbtn_add_question_c)
                    .addComponent(txt_add_question_c, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbtn_add_question_d)
                    .addComponent(txt_add_question_d, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 51, Short.MAX_VALUE)
                .addComponent(btn_add_question_save)
                .addGap(65, 65, 65))
        );

        // Every child is placed on the desktop pane's default layer, so all of them share one
        // z-order layer.
        jDesktopPane1.setLayer(lbl_add_question_question, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(jScrollPane1, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(btn_add_question_save, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(rbtn_add_question_a, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(rbtn_add_question_b, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(rbtn_add_question_c, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(rbtn_add_question_d, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(txt_add_question_b, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(txt_add_question_a, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(txt_add_question_c, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane1.setLayer(txt_add_question_d, javax.swing.JLayeredPane.DEFAULT_LAYER);

        // Added first, so the Add Question tab is at index 0 and is the one shown when the window
        // opens.
        jTabbedPane1.addTab("Add Question", jDesktopPane1);

        jDesktopPane2.setBackground(new java.awt.Color(172, 208, 154));
        // When the mouse enters the Test pane, the score label is refreshed from total_score.
        // Until that happens, or until the first answer is scored, the label shows its placeholder
        // text.
        jDesktopPane2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jDesktopPane2MouseEntered(evt);
            }
        });

        lbl_test_question.setText("Question:");

        txt_test_question.setColumns(20);
        txt_test_question.setRows(5);
        jScrollPane2.setViewportView(txt_test_question);

        // Start Test loads question 1 and switches the buttons into test mode.
        btn_test_start_test.setText("Start Test");
        btn_test_start_test.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_test_start_testActionPerformed(evt);
            }
        });

        btngrp_test.add(rbtn_test_a);
        rbtn_test_a.setText("A");

        btngrp_test.add(rbtn_test_b);
        rbtn_test_b.setText("B");

        btngrp_test.add(rbtn_test_c);
        rbtn_test_c.setText("C");

        btngrp_test.add(rbtn_test_d);
        rbtn_test_d.setText("D");

        btn_test_next.setText("Next");
        // Next starts disabled, so the first thing a user can do on the Test tab is press Start
        // Test. That click loads row 1 and fills correct_answer before any answer can be scored.
        btn_test_next.setEnabled(false);
        btn_test_next.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_test_nextActionPerformed(evt);
            }
        });

        jLabel1.setText("Total Score: ");

        // Placeholder text. The mouse-enter handler or the first scored answer replaces it with
        // the numeric score.
        lbl_test_score.setText("jLabel2");

        javax.swing.GroupLayout jDesktopPane2Layout = new javax.swing.GroupLayout(jDesktopPane2);
        jDesktopPane2.setLayout(jDesktopPane2Layout);
        // Across the pane, the top row holds Start Test, the Total Score caption and the score
        // value. The question area is below it, then the A/C column on the left and the B/D column
        // on the right. Next is trailing, with a 155 px gap after it.
        jDesktopPane2Layout.setHorizontalGroup(
            jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDesktopPane2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_test_question)
                .addGap(61, 61, 61)
                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jDesktopPane2Layout.createSequentialGroup()
                        .addComponent(btn_test_start_test)
                        .addGap(92, 92, 92)
                        .addComponent(jLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(lbl_test_score)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jDesktopPane2Layout.createSequentialGroup()
                        .addComponent(jScrollPane2)
                        .addGap(43, 43, 43))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jDesktopPane2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                        .addComponent(rbtn_test_a)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(txt_test_a, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                        .addComponent(rbtn_test_c)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(txt_test_c, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(12, 12, 12)
                                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                        .addComponent(rbtn_test_b)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(txt_test_b, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                        .addGap(1, 1, 1)
                                        .addComponent(rbtn_test_d)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(txt_test_d, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jDesktopPane2Layout.createSequentialGroup()
                                .addComponent(btn_test_next)
                                .addGap(155, 155, 155)))
                        .addGap(46, 46, 46))))
        );
        // Down the pane come the Start/score row, the question area, the A/B row and the C/D row,
        // then Next. The final container gap prefers 61 px and can stretch.
        jDesktopPane2Layout.setVerticalGroup(
            jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDesktopPane2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_test_start_test)
                    .addComponent(jLabel1)
                    .addComponent(lbl_test_score))
                .addGap(12, 12, 12)
                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_test_question))
                .addGap(48, 48, 48)
                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rbtn_test_b)
                    .addComponent(txt_test_b, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_test_a, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbtn_test_a))
                .addGap(41, 41, 41)
                .addGroup(jDesktopPane2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_test_d, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txt_test_c, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbtn_test_c)
                    .addComponent(rbtn_test_d))
                .addGap(38, 38, 38)
                .addComponent(btn_test_next)
                .addContainerGap(61, Short.MAX_VALUE))
        );

        jDesktopPane2.setLayer(lbl_test_question, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(jScrollPane2, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(btn_test_start_test, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(rbtn_test_a, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(rbtn_test_b, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(rbtn_test_c, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(rbtn_test_d, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(txt_test_b, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(txt_test_d, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(txt_test_c, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(txt_test_a, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(btn_test_next, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(jLabel1, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jDesktopPane2.setLayer(lbl_test_score, javax.swing.JLayeredPane.DEFAULT_LAYER);

        // Added second, so Test is at tab index 1.
        jTabbedPane1.addTab("Test", jDesktopPane2);

        // The content pane holds only the tabbed pane, at a fixed preferred size of 558 by 447.
        // Each axis is followed by a gap that prefers 15 px and may grow.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 558, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 15, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 447, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 15, Short.MAX_VALUE))
        );

        // Sizes the frame to the layouts' preferred sizes. It has to come after every component
        // and group has been added.
        pack();
    }

    /**
     * Checks the question, then options A, B, C and D in that order, and stops at the first empty
     * one with a message naming it. The check is an exact comparison with the empty string, so
     * text made only of spaces passes. For example, a form with every field filled but no letter
     * picked passes all five text checks and then fails on the answer.
     */
    private void btn_add_question_saveActionPerformed(java.awt.event.ActionEvent evt) {
        String question = txtarea_add_question.getText();
        if (question.equals("")) {
            JOptionPane.showMessageDialog(null, "Question cannot be Empty");
            return;
        }
        String opta = txt_add_question_a.getText();
        if (opta.equals("")) {
            JOptionPane.showMessageDialog(null, "Option A cannot be Empty");
            return;
        }
        String optb = txt_add_question_b.getText();
        if (optb.equals("")) {
            JOptionPane.showMessageDialog(null, "Option B cannot be Empty");
            return;
        }
        String optc = txt_add_question_c.getText();
        if (optc.equals("")) {
            JOptionPane.showMessageDialog(null, "Option C cannot be Empty");
            return;
        }
        String optd = txt_add_question_d.getText();
        if (optd.equals("")) {
            JOptionPane.showMessageDialog(null, "Option D cannot be Empty");
            return;
        }
        // If no radio button is selected, the answer stays empty. At most one of the four
        // conditions can hold because the buttons share one group, so the order of the checks does
        // not change the result.
        String answer = "";
        if (rbtn_add_question_a.isSelected()) {
            answer = "A";
        }
        if (rbtn_add_question_b.isSelected()) {
            answer = "B";
        }
        if (rbtn_add_question_c.isSelected()) {
            answer = "C";
        }
        if (rbtn_add_question_d.isSelected()) {
            answer = "D";
        }

        if (answer.equals("")) {
            JOptionPane.showMessageDialog(null, "Please selct An Answer");
            return;
        }
        // The six placeholders are bound by position in the column order listed. The answer column
        // receives a single letter A to D, the same form the Next handler later compares the
        // picked letter against.
        String sql = "Insert into tablequestion (question,option_a,option_b,option_c,option_d,answer) values (?,?,?,?,?,?)";
        try {
            // Each save opens its own connection and does not depend on any earlier click.
            conn = Connect.ConnectDB();
            pst = conn.prepareStatement(sql);
            pst.setString(1, question);
            pst.setString(2, opta);
            pst.setString(3, optb);
            pst.setString(4, optc);
            pst.setString(5, optd);
            pst.setString(6, answer);
            pst.executeUpdate();
            // Clearing happens only after executeUpdate returns. If the insert throws, the typed
            // text stays in the fields. The selected answer letter is not cleared, so the next
            // question starts with the same letter picked unless the user changes it.
            txtarea_add_question.setText("");
            txt_add_question_a.setText("");
            txt_add_question_b.setText("");
            txt_add_question_c.setText("");
            txt_add_question_d.setText("");
            // Closed only after the row is written and the form is cleared.
            conn.close();
        } catch (SQLException | HeadlessException e) {
            // A failed connect, prepare or insert is reported as a dialog showing the exception
            // text. Nothing else is changed in that case.
            JOptionPane.showMessageDialog(null, e);
        }

    }
    /**
     * Static, so one value is shared by every instance of the frame. During a test it holds the
     * rowid of the question on screen, from 1 to 10.
     */
    static int question_no = 1;
    /**
     * The letter read from the answer column of the row on screen. It is empty before the first
     * Start Test and again after a test ends.
     */
    static String correct_answer = "";
    /**
     * Running score: plus 10 for each right answer and minus 5 for each wrong one, so a
     * ten-question test ends between -50 and 100. It is reset to 0 only when a test finishes, not
     * by Start Test.
     */
    static int total_score = 0;

    /**
     * All widget fields below are created and laid out in initComponents.
     */
    private JButton btn_add_question_save;
    private JButton btn_test_next;
    private JButton btn_test_start_test;
    private ButtonGroup btngrp_add_question;
    private ButtonGroup btngrp_test;
    private JDesktopPane jDesktopPane1;
    private JDesktopPane jDesktopPane2;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JLabel lbl_add_question_question;
    private JLabel lbl_test_question;
    private JLabel lbl_test_score;
    private JRadioButton rbtn_add_question_a;
    private JRadioButton rbtn_add_question_b;
    private JRadioButton rbtn_add_question_c;
    private JRadioButton rbtn_add_question_d;
    private JRadioButton rbtn_test_a;
    private JRadioButton rbtn_test_b;
    private JRadioButton rbtn_test_c;
    private JRadioButton rbtn_test_d;
    private JTextField txt_add_question_a;
    private JTextField txt_add_question_b;
    private JTextField txt_add_question_c;
    private JTextField txt_add_question_d;
    private JTextField txt_test_a;
    private JTextField txt_test_b;
    private JTextField txt_test_c;
    private JTextField txt_test_d;
    private JTextArea txt_test_question;
    private JTextArea txtarea_add_question;


    /**
     * Resets the question number to 1, shows it in the label, and looks up the row whose rowid is
     * 1. The number is written into the SQL text as a quoted literal.
     */
    private void btn_test_start_testActionPerformed(java.awt.event.ActionEvent evt) {
        question_no = 1;
        lbl_test_question.setText("Question No: " + question_no);
        String sql = "SELECT * FROM tablequestion WHERE rowid='" + question_no + "'";
        try {
            conn = Connect.ConnectDB();
            pst = conn.prepareStatement(sql);
            rs = pst.executeQuery();
            // If no row has that rowid, the question area, the option fields and correct_answer
            // keep whatever they held before. The buttons below still switch, so the test proceeds
            // anyway.
            if (rs.next()) {
                txt_test_question.setText(rs.getString("question"));
                txt_test_a.setText(rs.getString("option_a"));
                txt_test_b.setText(rs.getString("option_b"));
                txt_test_c.setText(rs.getString("option_c"));
                txt_test_d.setText(rs.getString("option_d"));
                correct_answer = rs.getString("answer");
            }
            // Enabling Next and disabling Start stops a second Start mid-test. Start comes back
            // only when the tenth answer has been scored.
            btn_test_next.setEnabled(true);
            btn_test_start_test.setEnabled(false);
            conn.close();
        } catch (SQLException | HeadlessException e) {
            JOptionPane.showMessageDialog(null, e);
        }
    }

    /**
     * Only updates the display of the static score and changes no state, so repeated mouse entries
     * are harmless.
     */
    private void jDesktopPane2MouseEntered(java.awt.event.MouseEvent evt) {
        lbl_test_score.setText(Integer.toString(total_score));
    }

    /**
     * Scores the answer to the question on screen, then either ends the test after question 10 or
     * loads the next row.
     */
    private void btn_test_nextActionPerformed(java.awt.event.ActionEvent evt) {
        // Reads the picked letter the same way the save handler does. The shared group allows at
        // most one selected button, so the result is a single letter or empty.
        String answer = "";
        if (rbtn_test_a.isSelected()) {
            answer = "A";
        }
        if (rbtn_test_b.isSelected()) {
            answer = "B";
        }
        if (rbtn_test_c.isSelected()) {
            answer = "C";
        }
        if (rbtn_test_d.isSelected()) {
            answer = "D";
        }

        // With no letter picked, nothing is scored, question_no does not move, and the same
        // question stays on screen.
        if (answer.equals("")) {
            JOptionPane.showMessageDialog(null, "Please selct An Answer");
            return;
        }
        // Worked example: if correct_answer is "B", picking B adds 10 and picking C subtracts 5. A
        // test with 7 right and 3 wrong answers ends at 7*10 - 3*5 = 55.
        if (correct_answer.equals(answer)) {
            JOptionPane.showMessageDialog(null, "Right Answer");
            total_score += 10;
            lbl_test_score.setText(Integer.toString(total_score));
        } else {
            JOptionPane.showMessageDialog(null, "Wrong Answer");
            total_score -= 5;
            lbl_test_score.setText(Integer.toString(total_score));
        }
        // Clearing the selection means the next question starts with no letter picked. Otherwise
        // the previous letter would be submitted again on the next click.
        btngrp_test.clearSelection();
        // The limit is checked after scoring, so question 10 is still scored. Trace: Start sets
        // question_no to 1, nine Next clicks raise it to 10, and the tenth Next scores question 10
        // and ends here.
        if (question_no >= 10) {
            // This dialog is modal, so the label still shows the final score while the dialog is
            // open. The score is reset only after the dialog is dismissed.
            JOptionPane.showMessageDialog(null, "Test Over : 10 Questions Complete");
            // Restores the state that existed before Start Test: Next off, Start on, all fields
            // empty, score 0, number 1 and expected answer empty. The return skips the lookup
            // below.
            btn_test_next.setEnabled(false);
            btngrp_test.clearSelection();
            btn_test_start_test.setEnabled(true);
            txt_test_question.setText("");
            txt_test_a.setText("");
            txt_test_b.setText("");
            txt_test_c.setText("");
            txt_test_d.setText("");
            total_score = 0;
            lbl_test_score.setText(Integer.toString(total_score));
            question_no = 1;
            correct_answer = "";
            return;
        }
        // Moves to the next rowid and runs the same single-row lookup as Start Test.
        question_no++;
        lbl_test_question.setText("Question No: " + question_no);
        String sql = "SELECT * FROM tablequestion WHERE rowid='" + question_no + "'";
        try {
            conn = Connect.ConnectDB();
            pst = conn.prepareStatement(sql);
            rs = pst.executeQuery();
            // As in Start Test, a missing row leaves the previous question and correct_answer in
            // place. The next click is then scored against that earlier answer.
            if (rs.next()) {
                txt_test_question.setText(rs.getString("question"));
                txt_test_a.setText(rs.getString("option_a"));
                txt_test_b.setText(rs.getString("option_b"));
                txt_test_c.setText(rs.getString("option_c"));
                txt_test_d.setText(rs.getString("option_d"));
                correct_answer = rs.getString("answer");
            }
            conn.close();
        } catch (SQLException | HeadlessException e) {
            JOptionPane.showMessageDialog(null, e);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the Nimbus look and feel if it is installed, stopping at the first match. If
        // it is not found, the default look and feel stays. Each of the four possible failures is
        // logged at SEVERE level and startup continues.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(online_test.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(online_test.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(online_test.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(online_test.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is built and shown on the event dispatch thread, so every handler above also
        // runs on that thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new online_test().setVisible(true);
            }
        });
    }

}
