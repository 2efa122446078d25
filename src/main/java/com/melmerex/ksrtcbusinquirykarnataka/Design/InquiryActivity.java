/*
 * Main screen: it loads a banner ad, builds the depot list from two parallel string-array
 * resources and shows it through CustomAdapter. Each edit in the search box passes the upper-cased
 * text to the adapter's filter, which rewrites the same list the ListView shows. Tapping a row
 * sends that depot's name and number to SingleItemViewActivity, and the options menu opens one of
 * two web pages.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmerex.ksrtcbusinquirykarnataka.Adapter.CustomAdapter;
import com.melmerex.ksrtcbusinquirykarnataka.Bean.Bean_depot;
import com.melmerex.ksrtcbusinquirykarnataka.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Locale;

public class InquiryActivity extends AppCompatActivity {
    private AdView adView;
    String[] depot_name, depot_contact;
    CustomAdapter customAdapter;
    /**
     * Handed to the adapter, which filters it in place, so after a search it holds only the
     * matching depots.
     */
    ArrayList<Bean_depot> arrayListBeanDepot = new ArrayList<>();
    EditText etDashboardSearch;
    ListView listviewDashboard;
    SingleItemViewActivity singleItemViewActivity;
    TextView tvContactListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);

        // Starts the Mobile Ads SDK. The completion callback does nothing, and the banner request
        // below is made without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView_booking);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Names and numbers are paired by index, so the contact array must be at least as long as
        // the name array, or the loop below throws ArrayIndexOutOfBoundsException.
        depot_name = getResources().getStringArray(R.array.depot_name);
        depot_contact = getResources().getStringArray(R.array.contact_no);

        etDashboardSearch = findViewById(R.id.dashboard_et_Searchbox);
        listviewDashboard = findViewById(R.id.dashboard_lv);

        singleItemViewActivity = new SingleItemViewActivity();
        tvContactListview = findViewById(R.id.list_tv_contactno);

        listviewDashboard = findViewById(R.id.dashboard_lv);
        for (int i = 0; i < depot_name.length; i++) {
            Bean_depot bean_depot = new Bean_depot(depot_name[i], depot_contact[i]);
            arrayListBeanDepot.add(bean_depot);

        }
        customAdapter = new CustomAdapter(this, arrayListBeanDepot);
        listviewDashboard.setAdapter(customAdapter);
        listviewDashboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InquiryActivity.this, SingleItemViewActivity.class);
                // The position indexes the currently filtered list, and getItem reads that same
                // list, so the extras describe the depot the user actually tapped, even after a
                // search.
                intent.putExtra("depot_name", customAdapter.getItem(position).getDepotName());
                intent.putExtra("depot_contact", customAdapter.getItem(position).getDepotContact());
                startActivity(intent);
            }
        });

        etDashboardSearch = findViewById(R.id.dashboard_et_Searchbox);
        etDashboardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included. Clearing the box yields an empty
                // string, which filter treats as showing every depot, and filter upper-cases the
                // text again itself.
                String searchEnquiredText = etDashboardSearch.getText().toString().toUpperCase(Locale.getDefault());
                customAdapter.filter(searchEnquiredText);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Each handled item returns true to mark the selection consumed, and any other id falls
        // through to the superclass.
        if(id==R.id.more_apps){
            Intent moreAppsIntent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en"));
            startActivity(moreAppsIntent);
            return true;
        }

        if(id==R.id.privacy_policy){
            Intent privacyPolicyIntent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://policy.example/privacy"));
            startActivity(privacyPolicyIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
