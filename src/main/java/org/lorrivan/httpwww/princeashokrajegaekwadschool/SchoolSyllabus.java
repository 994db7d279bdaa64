/*
 * Lists the syllabus subjects of one class and downloads a chosen subject's PDF for viewing.
 * onCreate reads the class id from the launching intent and starts LoadAllSyllabus, which posts
 * that id to the syllabus endpoint on a background thread. Each JSON entry in the reply becomes a
 * SubjectCls in subjectList, and the list is then bound to the ListView through
 * SchoolSyllabusAdepter. A tap on a row comes back through downloadSylPDF, which starts
 * DownloadSyllabusPdfFile to save the file to external storage and hand it to a PDF viewer. The
 * popup menu offers navigation, and three of its entries open only when the payment status read
 * from SessionManager at creation is "1".
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolSyllabus extends Activity implements SchoolSyllabusAdepter.SyllabusDwnListener, PopupMenu.OnMenuItemClickListener {

    private ListView lv;

    /**
     * Endpoint queried with a POST carrying ClassId; the reply must hold an integer "success" and,
     * when that is 1, a "products" array.
     */
    private static String url_all_syllabus = "http://www.school.example/mobilefiles/showSyllabus.php";

    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "products";
    /**
     * Keys read from each object in the products array; a missing key throws inside the parse loop
     * and stops it there.
     */
    static final String TAG_SID = "syllId";
    static final String TAG_SUBJECTNAME = "subjectName";
    static final String TAG_SUBJECTFILENAME = "subjectFilename";
    private ProgressDialog pDialog;
    private ProgressDialog fDialog;
    JSONParser jParser = new JSONParser();
    JSONArray SyllabusLt = null;
    /**
     * Filled by the background task and handed to the adapter as the same list object, so entries
     * added before a parse failure are still shown.
     */
    private List<SubjectCls> subjectList;
    private String clsId;

    SessionManager session;
    /**
     * Payment status captured once in onCreate; getPaymentStatus yields "0" when nothing is
     * stored, and a changed status is seen only when the activity is created again.
     */
    String st;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_syllabus);
        session = new SessionManager(getApplicationContext());
        st = session.getPaymentStatus();
        subjectList = new ArrayList<>();
        Intent mIntent = getIntent();
        clsId = mIntent.getStringExtra("ClassId");
        // The task starts before lv is looked up, which works because onPostExecute runs on the
        // main thread only after onCreate has returned, by which time lv is assigned.
        new LoadAllSyllabus().execute();
        lv = (ListView) findViewById(R.id.listSyllabusView);
    }

    @Override
    protected void onDestroy() {
        // Dismissing any dialog still showing keeps its window from outliving the activity.
        if (pDialog != null) {
            pDialog.dismiss();
        }
        if (fDialog != null) {
            fDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Called by the adapter when a row is tapped; only the subject's file name is passed on, and
     * the download task appends it to the fixed syllabus base address.
     */
    @Override
    public void downloadSylPDF(SubjectCls sobject) {

        new DownloadSyllabusPdfFile().execute(sobject.getSubjectFileName());
    }
    public void showPopup(View v) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(this, v);
        //inflating menu from xml resource
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popupmenu);
        //displaying the popup
        popup.show();
    }
    /**
     * Returns true for every listed item, including the locked ones that only show a toast, so the
     * click counts as handled; unknown ids fall through to false. Home starts MainActivity with no
     * flags, while the other entries add CLEAR_TOP and NEW_TASK.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menu) {
        switch (menu.getItemId()) {
            case R.id.home:
//handle click
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                return true;
            // The about, principal and video entries are gated: st must equal "1" exactly, and any
            // other value, including the default "0", shows the fee reminder instead.
            case R.id.about_school:
//handle click
                if (st.equals("1")) {
                    Intent i = new Intent(getApplicationContext(), SchoolInfo.class);
                    i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                    return true;
                }
            case R.id.principal_desk:
//handle click
                if(st.equals("1")){
                    Intent i = new Intent(getApplicationContext(), SchoolNotify_Alert.class);
                    i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return true;
                }else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                    return true;
                }
            case R.id.video_lnk:
//handle click
                if (st.equals("1")) {
                    Intent i = new Intent(getApplicationContext(), VideoList.class);
                    i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                    return true;
                }
            case R.id.add_new_gr_no:
//handle click
                Intent i1 = new Intent(getApplicationContext(), AddNewGRNumber.class);
                i1.addFlags(i1.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i1);
                return true;
            case R.id.payment_status:
//handle click
                Intent i = new Intent(getApplicationContext(), SchoolGRL.class);
                i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
        }
        return false;
    }

    /**
     * Loads the subject list for clsId: onPreExecute shows a non-cancelable dialog, doInBackground
     * does the network call and parsing off the main thread, and onPostExecute closes the dialog
     * and installs the adapter.
     */
    class LoadAllSyllabus extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pDialog != null) {
                pDialog = null;
            }
            pDialog = new ProgressDialog(SchoolSyllabus.this);
            pDialog.setMessage("Loading Syllabus. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * getting All products from url
         * */
        protected String doInBackground(String... args) {

            // Building Parameters
            HashMap<String, String> params = new HashMap<>();
            params.put("ClassId", clsId);

            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(url_all_syllabus, "POST", params);

            // Checking for SUCCESS TAG
            try {
                // If makeHttpRequest yields null or a reply without "success", this throws and the
                // catch below ends the load; the adapter is then built from whatever subjectList
                // already holds, possibly nothing.
                int success = json.getInt(TAG_SUCCESS);

                // Any success value other than 1 skips parsing and leaves the list unchanged.
                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    SyllabusLt = json.getJSONArray(TAG_PRODUCTS);

                        // looping through All Products
                        for (int i = 0; i < SyllabusLt.length(); i++) {
                            JSONObject c = SyllabusLt.getJSONObject(i);

                            // Storing each json item in variable
                            String id = c.getString(TAG_SID);
                            String subjectName = c.getString(TAG_SUBJECTNAME);
                            String subjectFileName = c.getString(TAG_SUBJECTFILENAME);

                            // creating new subject
                            SubjectCls p = new SubjectCls(id, subjectName, subjectFileName);
                            // adding subject to list
                            subjectList.add(p);
                        }
                    }

                } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute receives null either way.
            return null;
        }

        /**
         * After completing background task **
         */
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after getting all products
            pDialog.dismiss();
            // updating UI from Background Thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onPostExecute already runs on the main thread, so runOnUiThread runs this at
                    // once rather than queuing it.
                    lv.setAdapter(new SchoolSyllabusAdepter(
                            SchoolSyllabus.this, subjectList
                            , SchoolSyllabus.this));
                }
            });

        }
    }

    /**
     * Downloads one syllabus PDF, reports percentage progress to a horizontal dialog, and then
     * opens the saved file; doInBackground returns null on success or the exception text on an
     * IOException.
     */
    class DownloadSyllabusPdfFile extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fDialog = new ProgressDialog(SchoolSyllabus.this);
            fDialog.setMessage("Downloading file. Please wait...");
            fDialog.setIndeterminate(false);
            fDialog.setMax(100);
            fDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            fDialog.setCancelable(true);
            fDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                URL url = new URL("http://www.school.example/Syllabus/" + f_url[0]);
                HttpURLConnection conection = (HttpURLConnection) url.openConnection();
                conection.setRequestMethod("GET");
                conection.setDoOutput(false);
                conection.connect();

                // Every download is written to example.pdf at the root of external storage, so
                // each new download replaces the last one; onPostExecute rebuilds this same path
                // to open it.
                String PATH = Environment.getExternalStorageDirectory() +"";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, "example.pdf");
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = conection.getInputStream();
                int lenghtOfFile = conection.getContentLength();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    fos.write(buffer, 0, len1);
                    // Content length is -1 when the server doesn't send it; progress is then
                    // skipped and the bar stays at 0. The long total keeps total * 100 from
                    // overflowing; for example, 51200 of 204800 bytes gives 5120000 / 204800 = 25
                    // percent.
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                }
                fos.flush();
                fos.close();
                is.close();



            } catch (IOException e) {
                Log.e("Error: ", e.toString());
                return e.toString();
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {
            // Receives the percentage string built in doInBackground from an int, so parseInt gets
            // integer text here.
            fDialog.setProgress(Integer.parseInt(progress[0]));

        }


        @Override
        protected void onPostExecute(String s) {
            fDialog.dismiss();
            String targetPdf = Environment.getExternalStorageDirectory()+"/example.pdf";
            File file = new File(targetPdf);
            // The viewer opens only when the download ended without an IOException and the file is
            // present; otherwise the dialog just closes with no message.
            if (s == null && file.exists()) {
                Uri path = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // If no installed app handles application/pdf, startActivity throws
                // ActivityNotFoundException and a short toast is shown instead.
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(SchoolSyllabus.this,
                            "No Application Available to View PDF",
                            Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
