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

public class GRNOListAdepter extends BaseAdapter {
    private Activity activity;
    private List<GrNumberCls> data;
    private LayoutInflater inflater = null;
    ArrayList<Integer> colors;

    public GRNOListAdepter(Activity a, List<GrNumberCls> grItems) {
        activity = a;
        data = grItems;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colors = new ArrayList<Integer>();
        for (int re : activity.getResources().getIntArray(R.array.androidcolors)) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        int colorIndex = position % colors.size();
        if (convertView == null)
            vi = inflater.inflate(R.layout.holiday_list_view, null);
        TextView title = (TextView) vi.findViewById(R.id.title);
        TextView artist = (TextView) vi.findViewById(R.id.artist);
        RoundedLetterView mRoundedLetterView = (RoundedLetterView) vi.findViewById(R.id.rlv_name_view);
        GrNumberCls gr = data.get(position);
        title.setText("GR No : " + gr.getGrNumber());
        artist.setText("Payment Status : " + (gr.getPaymentStatus().equals("1") ? "Paid" : "Not Paid")
                + "\nPayment Date : " + gr.getPaymentDate() + "\nExpiry Date : " + gr.getExpDate());
        if (gr.getGrNumber().length() == 0) {
            mRoundedLetterView.setTitleText("A");
        } else {
            mRoundedLetterView.setTitleText(gr.getGrNumber().substring(0, 1));
        }
        mRoundedLetterView.setBackgroundColor(colors.get(colorIndex));
        title.setTextColor(colors.get(colorIndex));
        return vi;
    }
}
