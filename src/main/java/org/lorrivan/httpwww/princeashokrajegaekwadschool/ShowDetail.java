/*
 * Shows one notice passed in by the launching activity: its title, its date and time joined on one
 * line, and a detail text parsed as HTML. The payment status is read from SessionManager once in
 * onCreate and used by the popup menu. Three entries in that menu open only when the status is "1"
 * and otherwise show a fee reminder.
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

public class ShowDetail extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{
    SessionManager session;
    String st;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        session = new SessionManager(getApplicationContext());
        st = session.getPaymentStatus();
        // All four extras are read without checks; a missing date or time is concatenated into the
        // line as the text "null".
        Intent mIntent = getIntent();
        String  notifyTitle = mIntent.getStringExtra("notifyTitle");
        String  notifyDate = mIntent.getStringExtra("notifyDate");
        String  notifyTime = mIntent.getStringExtra("notifyTime");
        String  notifyDetail = mIntent.getStringExtra("notifyDetail");

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(notifyTitle);

        TextView postedDate = (TextView) findViewById(R.id.postedDate);
        postedDate.setText("Date :"+notifyDate+" "+notifyTime);

        TextView details = (TextView) findViewById(R.id.details);
        // The detail text is rendered as HTML, so tags in it format the text rather than appearing
        // literally.
        details.setText(Html.fromHtml(notifyDetail));
    }
    /**
     * Builds a fresh menu on each call, anchored to the tapped view v, with this activity
     * receiving the item clicks.
     */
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
     * Returns true for each listed item, even the gated ones that only show a toast; unknown ids
     * return false so the click is not consumed. Home starts MainActivity without flags, while the
     * other targets are started with CLEAR_TOP and NEW_TASK.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menu) {
        switch (menu.getItemId()) {
            case R.id.home:
//handle click
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                return true;
            // st comes from onCreate, so a payment made while this screen is open takes effect
            // only after it is created again; the stored default "0" keeps the gated items closed.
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
            // Adding a GR number and checking payment status are reachable whatever st holds, so
            // an unpaid user can still reach the payment screen.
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

}
