/*
 * Shows the school's event list. After a session login check, an AsyncTask posts to the events
 * endpoint, turns each returned record into an Events object in eventList, and when it finishes
 * hands that list to a SchoolEventAdepter on the ListView. A popup menu navigates to other screens
 * and gates three of them on the payment status string, which is read from the session once in
 * onCreate. The progress dialog is created in onPreExecute and dismissed in onPostExecute, and
 * onDestroy also dismisses it if the activity goes away during a load.
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own popup-menu listener, so showPopup can register this as the listener for
 * item clicks.
 */
public class SchoolEvent extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
   // Progress Dialog
    private ProgressDialog pDialog;
    SessionManager session;
    /**
     * Payment status as read at creation; onMenuItemClick compares it to "1" and does not re-read
     * the session.
     */
    String st;
    private ListView lv;
    /**
     * Filled on the background thread and handed to the adapter only after the task finishes.
     */
    private List<Events> eventList;
    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();
    JSONArray eventLt = null;
    // url to get all events
    private static String url_all_events = "http://www.school.example/mobilefiles/showEvent.php";
    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    /**
     * Key of the event array in the response; the five keys below must all be present in each
     * record, or getString throws and parsing stops at that record.
     */
    private static final String TAG_PRODUCTS = "products";

    static final String TAG_EID = "sevId";
    static final String TAG_EVENTNAME = "eventTitle";
    static final String TAG_EVENTDATE = "eventDate";
    static final String TAG_EVENTDESC = "eventTxt";
    static final String TAG_EVENTTIME = "eventTime";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_event);
        session = new SessionManager(getApplicationContext());
        st=session.getPaymentStatus();
        // When checkLogin returns true the activity finishes and returns at once, so no load
        // starts and no list view is looked up.
        if (session.checkLogin()) {
            finish();
            return;
        }

        // The list must exist before the task starts, because doInBackground appends to it.
        eventList = new ArrayList<>();
        // The task starts before lv is assigned; lv is only used in onPostExecute, which runs on
        // the UI thread after onCreate has returned.
        new LoadAllEvents().execute();
        lv = (ListView) findViewById(R.id.listEview);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive the activity's window.
        if (pDialog != null) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    class  LoadAllEvents extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pDialog != null) {
                pDialog = null;
            }
            pDialog = new ProgressDialog(SchoolEvent.this);
            pDialog.setMessage("Loading Events. Please wait...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user waits until the load ends.
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            // A fixed tpid value is sent with every request.
            params.put("tpid", "PAGS001");
            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(url_all_events, "POST", params);

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // Records are read only when success is 1; any other value leaves eventList empty,
                // and the adapter is still set, showing no rows.
                if (success == 1) {
                    // events found
                    // Getting Array of Products
                    eventLt = json.getJSONArray(TAG_PRODUCTS);
                    // looping through All Products
                    for (int i = 0; i < eventLt.length(); i++) {
                        JSONObject c = eventLt.getJSONObject(i);
                        String id = c.getString(TAG_EID);
                        String eventName = c.getString(TAG_EVENTNAME);
                        String eventDate = c.getString(TAG_EVENTDATE);
                        String eventDesc = c.getString(TAG_EVENTDESC);
                        String eventTime = c.getString(TAG_EVENTTIME);
                        // The constructor takes id, name, description, date, then time, which is
                        // not the order the fields are read in.
                        Events p = new Events(id, eventName,eventDesc,eventDate,eventTime);
                        // adding event to event list
                        eventList.add(p);
                    }

                }
            } catch (Exception e) {
                // Any exception stops parsing; events added before the failure stay in the list
                // and are shown.
                e.printStackTrace();
            }
            return null;
        }
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter wraps the same list instance that doInBackground filled.
                    lv.setAdapter(new SchoolEventAdepter(SchoolEvent.this,eventList));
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

        // Returns true for the six handled ids and false for any other, so unhandled items fall
        // through to other handlers.
        boolean isSelected = false;
        switch (item.getItemId()) {
            case R.id.home:
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                isSelected = true;
                break;
            case R.id.about_school:
                // This entry and the next two open only when st is "1"; otherwise a toast asks for
                // payment, and the click still counts as handled.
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
            // This entry and payment status are not gated, so they stay reachable when st is not
            // "1".
            case R.id.add_new_gr_no:
                Intent i = new Intent(getApplicationContext(), AddNewGRNumber.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                isSelected = true;
                break;
            case R.id.payment_status:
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
