/*
 * Lists the logged-in user's GR numbers with payment details. Unless the session's TeacherStatus
 * is "1", onCreate starts GetGRData, which reads the uid from the session, posts it to the GR data
 * endpoint, turns each record into a GrNumberCls and binds the list to a GRNOListAdepter. While
 * parsing, any record with PaymentStatus "1" writes "1" into the session payment status, which
 * other screens read to unlock gated menu items. A server error message is shown as a toast
 * instead. The popup menu matches the events screen and gates three entries on the payment status
 * read at creation.
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolGRL extends Activity implements PopupMenu.OnMenuItemClickListener {
    // Progress Dialog
    private ProgressDialog pDialog;
    SessionManager session;
    /**
     * Read in onCreate before the task runs, so a payment status stored by this load does not
     * change this instance's menu gating.
     */
    String st;
    private ListView lv;
    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();
    JSONArray grNumberList = null;
    private List<GrNumberCls> GrList;
    /**
     * uidT is set in onPreExecute on the UI thread and read in doInBackground; TeacherStatusT
     * comes from the session in onCreate.
     */
    String uidT,TeacherStatusT;
    // url to get the GR number list
    private static String url_Data = "http://www.school.example/mobilefiles/grdata.php";
    // JSON Node names
    private static final String TAG_SUCCESS = "error";
    private static final String TAG_PRODUCTS = "products";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_grl);
        session = new SessionManager(getApplicationContext());
        st=session.getPaymentStatus();
        GrList = new ArrayList<>();
        lv = (ListView) findViewById(R.id.listGRNNOView);
        HashMap<String, String> user = session.getUserDetails();
        TeacherStatusT = user.get("TeacherStatus");
        // For TeacherStatus "1" no request is made and the list view never gets an adapter.
        if(!TeacherStatusT.equals("1")) {
            new  GetGRData().execute();
        }
    }

    @Override
    protected void onDestroy() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    class  GetGRData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            HashMap<String, String> user = session.getUserDetails();
            uidT = user.get("uid");
            pDialog = new ProgressDialog(SchoolGRL.this);
            pDialog.setMessage("Loading Please Wait ...");
            pDialog.setIndeterminate(false);
            // Cancelable, so back can dismiss the dialog, but the task keeps running and still
            // binds the list.
            pDialog.setCancelable(true);
            pDialog.show();
        }
        @Override
        protected String doInBackground(String... args) {
          HashMap<String, String> params = new HashMap<String, String>();
            try {
                // The session uid is posted as txtUid.
                params.put("txtUid", uidT);
                Log.d("request!", "starting1");
                JSONObject json = jParser.makeHttpRequest(url_Data,"POST", params);
                pDialog.dismiss();
                int success = json.getInt(TAG_SUCCESS);
                if (success == 0) {
                    grNumberList = json.getJSONArray(TAG_PRODUCTS);
                    for (int i = 0; i < grNumberList.length(); i++) {
                        JSONObject c = grNumberList.getJSONObject(i);
                        // Storing each json item in variable
                        String GrId = c.getString("GrId");
                        String GrNumber = c.getString("GrNumber");
                        String PaymentStatus = c.getString("PaymentStatus");
                        // Only ever raises the stored status to "1"; records with other values
                        // never clear it, so one paid record is enough.
                        if(PaymentStatus.equals("1")){
                            session.setPaymentStatus("1");
                        }
                        String PaymentDate = c.getString("PaymentDate");
                        // The record is then built with the uid from the top-level response rather
                        // than from the record, so every entry gets the same uid.
                        String ExpDate = c.getString("ExpDate");
                        // creating new GRNumber
                        GrNumberCls grnObject = new GrNumberCls(GrId, GrNumber, PaymentStatus,
                                PaymentDate, ExpDate,json.getString("uid"));
                        // adding to GR number list
                        GrList.add(grnObject);
                    }
                } else  {
                    // doInBackground runs off the UI thread, so the toast is posted to the UI
                    // thread.
                    final String errorMsg = json.getString("error_msg");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),errorMsg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                // A JSON error stops parsing; records added before it stay in GrList and are
                // shown.
                e.printStackTrace();
            }
            return null;

        }
        protected void onPostExecute(String file_url) {
            // The adapter is set in every outcome, including the error branch, in which case the
            // list shows no rows.
            pDialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lv.setAdapter(new GRNOListAdepter(SchoolGRL.this,GrList));
                }
            });

        }

    }

    /**
     * Opens the popup menu anchored at the given view; item clicks come back to onMenuItemClick.
     */
    public void showPopup(View v) {

        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popupmenu);
        popupMenu.show();

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Same six entries as the events screen; returns false for any other id.
        boolean isSelected = false;
        switch (item.getItemId()) {
            case R.id.home:
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                isSelected = true;
                break;
            case R.id.about_school:
                // Gated on st being "1"; otherwise a toast asks for payment, and the click still
                // counts as handled.
                if(st.equals("1")){
                    Intent i = new Intent(getApplicationContext(), SchoolInfo.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }
                isSelected = true;
                break;

            case R.id.principal_desk:
                if(st.equals("1")){
                    Intent i = new Intent(getApplicationContext(), SchoolNotify_Alert.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }

                isSelected = true;
                break;
            case R.id.video_lnk:
                if(st.equals("1")){
                    Intent i = new Intent(getApplicationContext(), VideoList.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button", Toast.LENGTH_LONG).show();
                }
                isSelected = true;
                break;
            // Not gated, so it stays reachable before payment.
            case R.id.add_new_gr_no:
                Intent i = new Intent(getApplicationContext(), AddNewGRNumber.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                isSelected = true;
                break;
            case R.id.payment_status:
                // Starts this same screen again, with the same flags as the other entries.
                Intent i1 = new Intent(getApplicationContext(), SchoolGRL.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i1);
                isSelected = true;
                break;

        }
        return isSelected;

    }

}
