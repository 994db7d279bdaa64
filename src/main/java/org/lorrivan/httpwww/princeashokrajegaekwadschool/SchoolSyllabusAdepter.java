/*
 * Turns a list of subjects into rows showing the name, the file name and a colored initial badge,
 * and reports row taps back through SyllabusDwnListener. The constructor copies the androidcolors
 * array into colors once, and getView cycles through those colors by position. Each row keeps its
 * own view type, so a recycled view is handed back only to the position that built it.
 */
package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SchoolSyllabusAdepter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    private List<SubjectCls> data;
    private SyllabusDwnListener listener;
    ArrayList<Integer> colors;

    public SchoolSyllabusAdepter(Activity a, List<SubjectCls> SubjectItems,SyllabusDwnListener listener) {
        activity = a;
        this.listener = listener;
        data= SubjectItems;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colors= new ArrayList<>();
        // The array must hold at least one color, since getView takes the position modulo its size
        // and a size of zero would throw ArithmeticException.
        int rescolors[] = a.getResources().getIntArray(R.array.androidcolors);
        for(int re:rescolors){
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
        return position;
    }

    // one view type per row; a list view needs at least one
    public int getViewTypeCount() {
        // With three subjects the types are 0, 1 and 2 and the count is 3; with none, the count is
        // still 1.
        return Math.max(1, getCount());
    }

    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Colors repeat by position: with five colors, row 7 uses index 7 % 5 = 2, the same as row
        // 2.
        int colorIndex = position % colors.size();
        if(convertView == null) {
            vi = inflater.inflate(R.layout.holiday_list_view, null);
        }
        TextView title = (TextView) vi.findViewById(R.id.title);

        TextView artist = (TextView) vi.findViewById(R.id.artist);
        RoundedLetterView mRoundedLetterView = (RoundedLetterView) vi.findViewById(R.id.rlv_name_view);
        // getting Subject  data for the row
        final SubjectCls product = data.get(position);
        // product name
        title.setText(product.getSubjectName());
        artist.setText("File Name : "+product.getSubjectFileName());
        // An empty name gets the badge letter "A"; otherwise the first character is upper-cased,
        // so "maths" shows "M".
        if(product.getSubjectName().length() == 0) {
            mRoundedLetterView.setTitleText("A");
        } else {
            mRoundedLetterView.setTitleText(product.getSubjectName().substring(0, 1).toUpperCase());
        }
        mRoundedLetterView.setBackgroundColor(colors.get(colorIndex));
        title.setTextColor(colors.get(colorIndex));

        // The listener is set again on every bind with the product captured in this call, so a tap
        // reports the subject at this row's current position.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             listener.downloadSylPDF(product);
            }
        });
        return vi;
    }

    public interface SyllabusDwnListener{
        void downloadSylPDF(SubjectCls subjectCls);
    }
}
