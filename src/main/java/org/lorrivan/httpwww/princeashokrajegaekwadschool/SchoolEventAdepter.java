/*
 * Binds each Events object to a list_events row. The row shows the event name, a round letter
 * badge with the name's uppercased first letter ("A" for an empty name), and a colour from the
 * androidcolors resource array used for both badge and title. Tapping a row opens ShowDetail with
 * the event's fields as extras.
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SchoolEventAdepter extends BaseAdapter {
    private Activity activity;
    private List<Events> data;
    private LayoutInflater inflater=null;
    /**
     * Copied once from the resource array in the constructor; it must not be empty, since getView
     * takes the position modulo its size.
     */
    ArrayList<Integer> colors;
    public SchoolEventAdepter(Activity a,List<Events> feedItems) {
        activity = a;
        data=feedItems;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colors = new ArrayList<Integer>();
        int [] retrieve = activity.getResources().getIntArray(R.array.androidcolors);
        for (int re : retrieve){
            colors.add(re);
        }
    }
    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Colours cycle by position: with 5 colours, position 7 gives index 2, so the pattern
        // repeats every 5 rows.
        int colorIndex = position % colors.size();

        // A recycled row is reused, and a new one is inflated only when none is given.
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_events, null);
        TextView title= (TextView) vi.findViewById(R.id.title);
        final RoundedLetterView mRoundedLetterView = (RoundedLetterView) vi.findViewById(R.id.rlv_name_view);
        final Events product=data.get(position);
        title.setText(product.getEventName());
        if(product.getEventName().length() == 0){
            mRoundedLetterView.setTitleText("A");
        } else {
            mRoundedLetterView.setTitleText(product.getEventName().substring(0, 1).toUpperCase());
        }
        mRoundedLetterView.setBackgroundColor(colors.get(colorIndex));
        title.setTextColor(colors.get(colorIndex));
        // The listener is replaced on every bind, so a recycled row opens the event now at its
        // position.
        vi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes name, date, time and description under the notify keys, plus the event
                // id.
                Intent myIntent = new Intent(parent.getContext(), ShowDetail.class);
                myIntent.putExtra("notifyTitle",product.getEventName());
                myIntent.putExtra("notifyDate",product.getEventDate());
                myIntent.putExtra("notifyTime",product.getEventTime());
                myIntent.putExtra("notifyDetail",product.getEventDesc());
                myIntent.putExtra("eventId",product.getEventId());
                parent.getContext().startActivity(myIntent);
            }
        });
       return vi;
    }
}
