/*
 * Shows one student's report card for one exam. It reads a grNumber extra shaped like number-exam
 * and posts both parts to one of three server scripts, chosen by the exam name. The reply is drawn
 * as a table. onCreate wires the views and starts LoadMarkes, whose background step fills the
 * T-suffixed string fields and marksList; onPostExecute then copies those into the TextViews and
 * calls one matching pair of header and row builders. The builders share the tr and label fields
 * as scratch and append to the TableLayout tl, so the header must be added before the rows. A
 * popup menu opens other screens, three of them only when the stored payment status is "1".
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that also receives popup menu clicks; every field below is filled either in onCreate or
 * by LoadMarkes, and savedInstanceState is only handed to the superclass, so nothing is restored
 * from it.
 */
public class SchoolReportDisplay extends Activity implements PopupMenu.OnMenuItemClickListener {
    /**
     * Non-cancelable progress dialog created in onPreExecute; onPostExecute dismisses it on
     * success or error, and onDestroy dismisses it if the activity goes away first.
     */
    private ProgressDialog pDialog;
    /**
     * Helper whose makeHttpRequest is called from doInBackground; one instance serves the
     * activity's whole lifetime.
     */
    JSONParser jParser = new JSONParser();
    /**
     * Rows parsed from the reply's products array, one FaCls per element in server order; written
     * only on the background thread and read only in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private ArrayList<FaCls> marksList;
    /**
     * Endpoint used for the exam names QT, FA2, FA3 and FA4; TR1 and TR2 each get their own
     * endpoint on the next two lines.
     */
    private static String url_report = "https://reports.example/mobilefiles/showReportF1N.php";
    private static String url_tr1_result = "https://reports.example/mobilefiles/ta1_result.php";
    private static String url_tr2_result = "https://reports.example/mobilefiles/ta2_result.php";
    /**
     * Keys read from each products element and passed to FaCls as its subject name, Fa and Gp
     * values.
     */
    static final String TAG_FA = "Fa";
    static final String TAG_GP = "Gp";
    static final String TAG_SUBJECTNAME = "subjectName";
    /**
     * Despite the constant's name, it names the reply's "error" key, read as an int: 0 means the
     * products array is parsed, any other value leaves marksList empty so only the header row is
     * drawn.
     */
    private static final String TAG_SUCCESS = "error";
    private static final String TAG_PRODUCTS = "products";
    /**
     * Holds the last products array parsed; only doInBackground reads or writes it.
     */
    JSONArray marksLt = null;
    /**
     * First dash-separated part of the grNumber extra; sent under the key grNumber and shown in
     * brackets after the student name.
     */
    public String grNo;
    /**
     * Second part of the extra; it picks the endpoint, is sent as ExamName, heads the title and
     * decides which table layout onPostExecute builds.
     */
    public String ExamNmNew;
    /**
     * Each TextView below pairs with a String ending in T: the String is filled on the background
     * thread and copied into its view in onPostExecute.
     */
    public TextView studentName;
    public String studentNameT;
    public String admissionNoT;

    public TextView weightTxt;
    public String weightTxtT;
    public TextView heightTxt;
    public String heightTxtT;
    public TextView bloodGrp;
    public String bloodGrpT;
    public TextView dateofBirth;
    public String dateofBirthT;

    public TextView totalAtt;
    public String totalAttT;
    public TextView TotalWk;
    public String TotalWkT;

    public TextView clsName;
    public String clsNameT;
    public TextView CGPA;
    public String CGPAT;

    public String addressTitleT;
    public TextView fA1Title;
    private ListView lv;
    /**
     * Target table; every builder appends to it, so rows appear in the order the builders run.
     */
    TableLayout tl;
    /**
     * tr and label are shared scratch references reused by every builder; after a builder returns
     * they point at the last row and cell it made.
     */
    TableRow tr;
    /**
     * Payment status read from SessionManager once in onCreate; onMenuItemClick unlocks three
     * entries only when it equals "1".
     */
    String st;
    TextView label;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_report_display);
        session = new SessionManager(getApplicationContext());
        // Assigned through this. before the local tokenizer, also named st, is declared below;
        // after that declaration the bare name st in onCreate means the tokenizer. Because the
        // status is read only here, a change made while this screen stays open is not seen by the
        // menu.
        this.st = session.getPaymentStatus();
        studentName = (TextView) findViewById(R.id.studentName);
        weightTxt = (TextView) findViewById(R.id.weightTxt);
        heightTxt = (TextView) findViewById(R.id.heightTxt);
        bloodGrp = (TextView) findViewById(R.id.bloodGrp);
        dateofBirth = (TextView) findViewById(R.id.dateofBirth);
        totalAtt = (TextView) findViewById(R.id.totalAtt);
        TotalWk = (TextView) findViewById(R.id.TotalWk);
        CGPA = (TextView) findViewById(R.id.CGPA);
        clsName = (TextView) findViewById(R.id.clsName);

        fA1Title = (TextView) findViewById(R.id.fA1Title);
        // The extra must hold at least two dash-separated tokens, or nextToken throws
        // NoSuchElementException. For "1234-TR1" grNo becomes "1234" and ExamNmNew "TR1"; for
        // "12-34-TR1" they become "12" and "34", since only the first two tokens are read.
        String grNo_tokan = getIntent().getStringExtra("grNumber");
        StringTokenizer st = new StringTokenizer(grNo_tokan, "-");
        grNo = st.nextToken();
        ExamNmNew = st.nextToken();
        // The title is set from the extra alone, before any network reply arrives, so it shows
        // even if loading fails.
        fA1Title.setText(ExamNmNew + " of Session : 2017-2018");
        tl = (TableLayout) findViewById(R.id.maintable);
        // The list must exist before the task starts, because doInBackground appends to it.
        marksList = new ArrayList<FaCls>();
        // Started once per onCreate; a recreated activity runs a fresh task into a fresh, empty
        // table.
        new LoadMarkes().execute();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity when it is
        // destroyed while the report is still loading.
        if (pDialog != null)
            pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Header for QT, FA2, FA3 and FA4: four columns at 13sp, white text on a black row. Its column
     * order must match addData, which puts the subject, getfa, getgp and getFA1GD values under
     * Subject, PT, NS and SEA in that order.
     */
    public void addHeader() {
        tr = new TableRow(this);

        label = new TextView(this);
        label.setText("Subject");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(5, 2, 5, 2);
        // Each cell is a TextView wrapped in its own LinearLayout; the params passed to addView
        // replace the WRAP_CONTENT params set on the label just above, so the label takes its
        // wrapper's full width.
        LinearLayout Ll = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(5, 2, 5, 2);
        Ll.addView(label, params);
        tr.addView(Ll);

        // The next three cells repeat the same styling and differ only in text; unlike Subject,
        // they are centred.
        label = new TextView(this);
        label.setText("PT");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(5, 2, 5, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll1 = new LinearLayout(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(5, 2, 5, 2);
        Ll1.addView(label, params1);
        tr.addView(Ll1);

        label = new TextView(this);
        label.setText("NS");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(5, 2, 5, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll2 = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(5, 2, 5, 2);
        Ll2.addView(label, params2);
        tr.addView(Ll2);

        label = new TextView(this);
        label.setText("SEA");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(5, 2, 5, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll3 = new LinearLayout(this);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(5, 2, 5, 2);
        Ll3.addView(label, params3);
        tr.addView(Ll3);

        // The colour goes on the TableRow and shows behind the cell wrappers, which set no
        // background of their own.
        tr.setBackgroundColor(Color.parseColor("#000000"));
        // FILL_PARENT is the older name of MATCH_PARENT, so the row spans the table's width.
        tl.addView(tr, new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Header for TR1: six columns at 11sp with 2-pixel padding. addData_TR1 fills them in order
     * with the subject, getFA1GD, getFA2GD, getSA1GD, getfa and getgp values, so WR shows getfa
     * and *GP shows getgp.
     */
    public void addHeader_TR1() {
        tr = new TableRow(this);
        label = new TextView(this);
        label.setText("Subject");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        LinearLayout Ll = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll.addView(label, params);
        tr.addView(Ll);

        label = new TextView(this);
        label.setText("PT");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll1 = new LinearLayout(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll1.addView(label, params1);
        tr.addView(Ll1);

        label = new TextView(this);
        label.setText("NS");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll2 = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll2.addView(label, params2);
        tr.addView(Ll2);

        label = new TextView(this);
        label.setText("SEA");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll3 = new LinearLayout(this);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll3.addView(label, params3);
        tr.addView(Ll3);
        // WR and *GP exist only in the TR1 and TR2 headers; the QT group's table stops at SEA.
        label = new TextView(this);
        label.setText("WR");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll4 = new LinearLayout(this);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll4.addView(label, params4);
        tr.addView(Ll4);

        label = new TextView(this);
        label.setText("*GP");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll5 = new LinearLayout(this);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll5.addView(label, params5);
        tr.addView(Ll5);

        tr.setBackgroundColor(Color.parseColor("#000000"));
        tl.addView(tr, new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Header for TR2: the same six-column shape and sizes as addHeader_TR1 but with other titles;
     * addData_TR2 fills them with the subject, getFA3GD, getFA4GD, getSA2GD, getfa and getgp
     * values, so Total (50%) shows getfa.
     */
    public void addHeader_TR2() {
        tr = new TableRow(this);
        label = new TextView(this);
        label.setText("Subject");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        LinearLayout Ll = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll.addView(label, params);
        tr.addView(Ll);

        label = new TextView(this);
        // The percentages are header text only; no value in this class is scaled or summed by
        // them.
        label.setText("FA3 (10%)");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll1 = new LinearLayout(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll1.addView(label, params1);
        tr.addView(Ll1);

        label = new TextView(this);
        label.setText("FA4 (10%)");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll2 = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll2.addView(label, params2);
        tr.addView(Ll2);

        label = new TextView(this);
        label.setText("SA2 (30%)");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll3 = new LinearLayout(this);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll3.addView(label, params3);
        tr.addView(Ll3);
        label = new TextView(this);
        label.setText("Total (50%)");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll4 = new LinearLayout(this);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll4.addView(label, params4);
        tr.addView(Ll4);

        label = new TextView(this);
        label.setText("*GP");
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTypeface(Typeface.SANS_SERIF);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setPadding(2, 2, 2, 2);
        label.setGravity(Gravity.CENTER);
        LinearLayout Ll5 = new LinearLayout(this);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        label.setPadding(2, 2, 2, 2);
        Ll5.addView(label, params5);
        tr.addView(Ll5);

        tr.setBackgroundColor(Color.parseColor("#000000"));
        tl.addView(tr, new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends one row per FaCls in list order for the QT, FA2, FA3 and FA4 layout; an empty list
     * appends nothing, leaving only the header.
     */
    public void addData(ArrayList<FaCls> marksListTemp) {
        // k counts data rows from 1 and sets the stripe: row 1 (k=1, odd) gets #bdd6ee, row 2 gets
        // #deeaf6, row 3 gets #bdd6ee again.
        int k = 1;
        for (Iterator<FaCls> i = marksListTemp.iterator(); i.hasNext(); ) {
            FaCls p = i.next();
            tr = new TableRow(this);

            label = new TextView(this);
            // The strings from FaCls are shown as the server sent them; nothing here parses,
            // rounds or formats the marks.
            label.setText(p.getsubjectTxt());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setPadding(5, 5, 5, 5);
            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#000000"));
            LinearLayout Ll = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            label.setPadding(5, 5, 5, 5);
            Ll.addView(label, params);
            tr.addView(Ll);

            label = new TextView(this);
            // Second column, under the PT header, shows getfa.
            label.setText(p.getfa());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll1 = new LinearLayout(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll1.addView(label, params1);
            tr.addView(Ll1);

            label = new TextView(this);
            // Third column, under NS, shows getgp.
            label.setText(p.getgp());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll2 = new LinearLayout(this);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll2.addView(label, params2);
            tr.addView(Ll2);

            label = new TextView(this);
            // Fourth column, under SEA, shows getFA1GD for every exam in this group, FA2, FA3 and
            // FA4 included, since this method does not branch on ExamNmNew.
            label.setText(p.getFA1GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll3 = new LinearLayout(this);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll3.addView(label, params3);
            tr.addView(Ll3);
            if (k % 2 == 0) {
                tr.setBackgroundColor(Color.parseColor("#deeaf6"));
            } else {
                tr.setBackgroundColor(Color.parseColor("#bdd6ee"));
            }
            k = k + 1;
            // The row is attached only after all four cells and its colour are set.
            tl.addView(tr, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds one TR1 row per subject with six cells in header order; stripes alternate by k as in
     * addData but with two grey shades, the first, odd row getting #FFBFBFBF.
     */
    public void addData_TR1(ArrayList<FaCls> marksListTemp) {
        int k = 1;
        for (Iterator<FaCls> i = marksListTemp.iterator(); i.hasNext(); ) {
            FaCls p = i.next();
            tr = new TableRow(this);

            label = new TextView(this);
            label.setText(p.getsubjectTxt());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setPadding(5, 5, 5, 5);
            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            LinearLayout Ll = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            label.setPadding(5, 5, 5, 5);
            Ll.addView(label, params);
            tr.addView(Ll);

            label = new TextView(this);
            // Here getFA1GD, getFA2GD and getSA1GD fill the PT, NS and SEA columns, whereas in
            // addData those same headers hold getfa, getgp and getFA1GD.
            label.setText(p.getFA1GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll1 = new LinearLayout(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll1.addView(label, params1);
            tr.addView(Ll1);

            label = new TextView(this);
            label.setText(p.getFA2GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll2 = new LinearLayout(this);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll2.addView(label, params2);
            tr.addView(Ll2);

            label = new TextView(this);
            label.setText(p.getSA1GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll3 = new LinearLayout(this);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll3.addView(label, params3);
            tr.addView(Ll3);

            label = new TextView(this);
            // getfa goes under WR and getgp under *GP, the last two columns.
            label.setText(p.getfa());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll4 = new LinearLayout(this);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll4.addView(label, params4);
            tr.addView(Ll4);

            label = new TextView(this);
            label.setText(p.getgp());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll5 = new LinearLayout(this);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll5.addView(label, params5);
            tr.addView(Ll5);
            // ARGB form with an FF alpha: k=2 gives #FF9C9A9A, while k=1 and k=3 give #FFBFBFBF.
            if (k % 2 == 0) {
                tr.setBackgroundColor(Color.parseColor("#FF9C9A9A"));
            } else {
                tr.setBackgroundColor(Color.parseColor("#FFBFBFBF"));
            }
            k = k + 1;
            tl.addView(tr, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds the TR2 rows: subject, getFA3GD, getFA4GD, getSA2GD, getfa and getgp, matching
     * addHeader_TR2's six headers in order, with the same grey striping as addData_TR1.
     */
    public void addData_TR2(ArrayList<FaCls> marksListTemp) {
        int k = 1;
        for (Iterator<FaCls> i = marksListTemp.iterator(); i.hasNext(); ) {
            FaCls p = i.next();
            tr = new TableRow(this);

            label = new TextView(this);
            label.setText(p.getsubjectTxt());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label.setPadding(5, 5, 5, 5);
            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            LinearLayout Ll = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            label.setPadding(5, 5, 5, 5);
            Ll.addView(label, params);
            tr.addView(Ll);

            label = new TextView(this);
            label.setText(p.getFA3GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll1 = new LinearLayout(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll1.addView(label, params1);
            tr.addView(Ll1);

            label = new TextView(this);
            label.setText(p.getFA4GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll2 = new LinearLayout(this);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll2.addView(label, params2);
            tr.addView(Ll2);

            label = new TextView(this);
            label.setText(p.getSA2GD());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll3 = new LinearLayout(this);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll3.addView(label, params3);
            tr.addView(Ll3);

            label = new TextView(this);
            // getfa sits under Total (50%); the value comes from the server and is not computed
            // from the three cells to its left.
            label.setText(p.getfa());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll4 = new LinearLayout(this);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll4.addView(label, params4);
            tr.addView(Ll4);

            label = new TextView(this);
            label.setText(p.getgp());
            label.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            label.setTypeface(Typeface.SANS_SERIF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(Color.parseColor("#000000"));
            label.setPadding(5, 5, 5, 5);
            label.setGravity(Gravity.CENTER);
            LinearLayout Ll5 = new LinearLayout(this);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            label.setPadding(5, 5, 5, 5);
            Ll5.addView(label, params5);
            tr.addView(Ll5);
            if (k % 2 == 0) {
                tr.setBackgroundColor(Color.parseColor("#FF9C9A9A"));
            } else {
                tr.setBackgroundColor(Color.parseColor("#FFBFBFBF"));
            }
            k = k + 1;
            tl.addView(tr, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Loader: onPreExecute shows the dialog on the main thread, doInBackground posts the request
     * and parses into the activity's fields, and onPostExecute draws the result back on the main
     * thread. execute is called with no arguments and doInBackground returns null, so the result
     * passed on carries nothing; errorMsg is the only failure signal.
     */
    class LoadMarkes extends AsyncTask<String, String, String> {
        /**
         * Set only in the catch block; a non-null value makes onPostExecute show it as a toast and
         * skip drawing.
         */
        String errorMsg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This only drops the old reference; a new dialog is created in every case.
            if (pDialog != null)
                pDialog = null;

            pDialog = new ProgressDialog(SchoolReportDisplay.this);

            pDialog.setMessage("Loading Report Card. Please wait...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user waits until onPostExecute or onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * Runs off the main thread, so it writes only plain fields and marksList and leaves every
         * view to onPostExecute.
         */
        @Override
        protected String doInBackground(String... args) {

            // Both values go to makeHttpRequest under the keys grNumber and ExamName, with the
            // method "POST".
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("grNumber", grNo);
            params.put("ExamName", ExamNmNew);
            // Stays empty for any exam name other than the six matched below and is then still
            // passed to makeHttpRequest; matching is case-sensitive, so "tr1" matches nothing.
            String urlTemp = "";
            if (ExamNmNew.equals("QT") || ExamNmNew.equals("FA2") || ExamNmNew.equals("FA3") || ExamNmNew.equals("FA4")) {
                urlTemp = url_report;
            }
            if (ExamNmNew.equals("TR1")) {
                urlTemp = url_tr1_result;
            }
            if (ExamNmNew.equals("TR2")) {
                urlTemp = url_tr2_result;
            }
            JSONObject json = jParser.makeHttpRequest(urlTemp,
                    "POST", params);
            try {
                // A missing key or wrong type anywhere in this try throws, including the student
                // fields read before the success check, and the catch then sets errorMsg.
                int success = json.getInt(TAG_SUCCESS);
                // Student details are read whatever the error value is, so a reply with a non-zero
                // value still fills them and onPostExecute shows them above a header-only table.
                studentNameT = json.getString("StudentName");
                admissionNoT = grNo;
                heightTxtT = json.getString("Height");
                weightTxtT = json.getString("Weight");
                bloodGrpT = json.getString("BloodGroup");
                totalAttT = json.getString("TotalAttendance");
                TotalWkT = json.getString("WorkingDay");
                addressTitleT = json.getString("StudentAddress");
                dateofBirthT = json.getString("DataOfBirth");
                CGPAT = json.getString("totalgp");
                // Joined as class-division: ClassName "7" and DivName "B" give "7-B".
                clsNameT = json.getString("ClassName") + "-" + json.getString("DivName");
                if (success == 0) {
                    marksLt = json.getJSONArray(TAG_PRODUCTS);
                    // Each array element becomes one FaCls; a key missing from any element stops
                    // the loop with earlier rows already in marksList, but errorMsg then keeps
                    // onPostExecute from drawing them.
                    for (int i = 0; i < marksLt.length(); i++) {
                        JSONObject c = marksLt.getJSONObject(i);

                        String subjectName = c.getString(TAG_SUBJECTNAME);
                        String subjectFA = c.getString(TAG_FA);
                        String subjectGP = c.getString(TAG_GP);
                        String FA1GD = c.getString("FA1GD");
                        String FA2GD = c.getString("FA2GD");
                        String FA3GD = c.getString("FA3GD");
                        String FA4GD = c.getString("FA4GD");
                        String SA1GD = c.getString("SA1GD");
                        String SA2GD = c.getString("SA2GD");

                        // Arguments go in the order subject name, Fa, Gp, FA1GD, FA2GD, FA3GD,
                        // FA4GD, SA1GD, SA2GD; this order must stay in step with the FaCls
                        // constructor.
                        FaCls p = new FaCls(subjectName, subjectFA, subjectGP, FA1GD, FA2GD, FA3GD, FA4GD, SA1GD, SA2GD);
                        marksList.add(p);
                    }

                }
            } catch (Exception e) {
                // optString returns the fixed fallback text when the reply has no error_msg key.
                e.printStackTrace();
                errorMsg = json.optString("error_msg", "Report Card could not be loaded");
            }
            // Success or failure reaches onPostExecute through errorMsg and the shared fields, not
            // through this return value.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground has finished, so the fields written there
         * are visible here.
         */
        protected void onPostExecute(String file_url) {
            // Dismissed first so the dialog closes on both the error path and the success path.
            pDialog.dismiss();
            if (errorMsg != null) {
                // On error the views keep their layout defaults and no table rows are added.
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                return;
            }
            // admissionNoT is grNo copied in doInBackground, so for grNo "1234" the line ends with
            // "(1234)".
            studentName.setText("Student Name: " + studentNameT + "(" + admissionNoT + ")");
            heightTxt.setText("Height: " + heightTxtT);
            weightTxt.setText("Weight: " + weightTxtT);
            bloodGrp.setText("Blood Group: " + bloodGrpT);
            totalAtt.setText("Attendance of Student: " + totalAttT);
            TotalWk.setText("Working Days: " + TotalWkT);
            dateofBirth.setText("Date of Birth: " + dateofBirthT);
            CGPA.setText(" ");
            clsName.setText(" ");
            // These checks repeat the endpoint choice in doInBackground; each exam name matches at
            // most one branch, so at most one header and row builder pair runs, and none for an
            // unmatched name.
            if (ExamNmNew.equals("QT") || ExamNmNew.equals("FA2") || ExamNmNew.equals("FA3") || ExamNmNew.equals("FA4")) {
                addHeader();
                addData(marksList);
            }
            if (ExamNmNew.equals("TR1")) {
                addHeader_TR1();
                addData_TR1(marksList);
            }
            if (ExamNmNew.equals("TR2")) {
                addHeader_TR2();
                addData_TR2(marksList);
            }

        }
    }

    /**
     * Builds a new PopupMenu on each call, anchored to v and inflated from R.menu.popupmenu; its
     * clicks go to onMenuItemClick of this activity.
     */
    public void showPopup(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popupmenu);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                break;
            case R.id.about_school:
                // Only the exact string "1" opens this screen; any other status shows the payment
                // toast. The same check guards principal_desk and video_lnk.
                if (st.equals("1")) {
                    Intent i = new Intent(getApplicationContext(), SchoolInfo.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.principal_desk:
                if (st.equals("1")) {
                    Intent i = new Intent(getApplicationContext(), SchoolNotify_Alert.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.video_lnk:
                if (st.equals("1")) {
                    Intent i = new Intent(getApplicationContext(), VideoList.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }
                break;
            // Adding a GR number and the payment status screen are not gated by st, so they open
            // whatever the stored status is.
            case R.id.add_new_gr_no:
                Intent n = new Intent(getApplicationContext(), AddNewGRNumber.class);
                n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(n);
                break;
            case R.id.payment_status:
                Intent l = new Intent(getApplicationContext(), SchoolGRL.class);
                l.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                l.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(l);
                break;
            default:
                // Unknown ids are reported as unhandled, so the popup's default handling applies.
                return false;
        }
        return true;
    }
}
