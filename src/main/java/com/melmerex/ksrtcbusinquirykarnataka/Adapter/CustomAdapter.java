/*
 * Backs the depot ListView: each row shows a depot name and contact number from a list of
 * Bean_depot, with a call button that dials the number shown. The list passed to the constructor
 * is used directly as the displayed list and is rewritten in place by filter, while a copy taken
 * at construction keeps the full set to filter from. getCount, getItem and getView all read the
 * displayed list, so after a search a position refers to the filtered contents.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Adapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.melmerex.ksrtcbusinquirykarnataka.Bean.Bean_depot;
import com.melmerex.ksrtcbusinquirykarnataka.Design.InquiryActivity;
import com.melmerex.ksrtcbusinquirykarnataka.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so when filter clears and refills it the
     * caller sees the filtered contents too.
     */
    private List<Bean_depot> list_bean_depot;
    /**
     * Holds every depot as of construction, and filter always rebuilds from it, so a depot added
     * to the caller's list later is dropped by the next filter call.
     */
    private ArrayList<Bean_depot>arrayList_bean_depot;

    public CustomAdapter(Context mContext, List<Bean_depot> list_bean_depot) {
        this.list_bean_depot = list_bean_depot;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        this.arrayList_bean_depot = new ArrayList<Bean_depot>();
        this.arrayList_bean_depot.addAll(list_bean_depot);
    }

    /**
     * Caches a row's child views on the row via setTag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        TextView tvDepotName;
        TextView tvContactNo;
        TextView tvDepotID;
        ImageView ivLogo;
        ImageButton ibtnCall;
    }


    @Override
    public int getCount() {
        return list_bean_depot.size();
    }

    @Override
    public Bean_depot getItem(int position) {
        return list_bean_depot.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position in the current, possibly filtered, list doubles as the id, so ids change
        // when filtering changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and given a
        // holder; otherwise the holder stored earlier is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_layout, null);

            holder.tvDepotName = view.findViewById(R.id.list_tv_cityname);
            holder.tvContactNo = view.findViewById(R.id.list_tv_contactno);
            holder.tvDepotID=view.findViewById(R.id.list_tv_depotID);
            holder.ivLogo=view.findViewById(R.id.list_imageview_logo);
            holder.ibtnCall=view.findViewById(R.id.list_ibtn_call);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvDepotName.setText(list_bean_depot.get(position).getDepotName());
        holder.tvContactNo.setText(list_bean_depot.get(position).getDepotContact());

        // The listener is attached again on every bind because recycled rows move to new
        // positions; it reads the number from this row's text view, so it dials whatever is
        // currently shown.
        holder.ibtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + holder.tvContactNo.getText()));
                // Ask for the call permission first; the call is not placed on this tap
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // The cast requires mContext to be an InquiryActivity. It asks with request
                    // code 10, and once permission is granted a second tap gets past this check to
                    // startActivity.
                    ActivityCompat.requestPermissions((InquiryActivity)mContext ,new String[]{Manifest.permission.CALL_PHONE},10);
                    return;
                }
                try {
                    mContext.startActivity(callIntent);
                } catch (ActivityNotFoundException ex) { Toast.makeText(mContext,
                        "yourActivity is not founded", Toast.LENGTH_SHORT).show(); }
            }});

        // Tints the button grey while it is pressed and clears the tint on release or cancel.
        // Returning false leaves the event unconsumed, so the click listener still fires.
        holder.ibtnCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0xFFA9A9A9, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Matches a case-insensitive substring of the depot name, upper-casing both sides in the
     * default locale; for example 'mys' becomes 'MYS' and matches a name that upper-cases to
     * 'MYSURU'. An empty query restores every depot, and notifyDataSetChanged makes the ListView
     * redraw from the refilled list.
     */
    public void filter(String charText){
        charText=charText.toUpperCase(Locale.getDefault());
        list_bean_depot.clear();
        if (charText.length() ==0){
            list_bean_depot.addAll(arrayList_bean_depot);
        }else{
            for(Bean_depot bean_depot:arrayList_bean_depot){
                if(bean_depot.getDepotName().toUpperCase(Locale.getDefault()).contains(charText)){
                    list_bean_depot.add(bean_depot);
                }
            }
        }
        notifyDataSetChanged();
    }



}
