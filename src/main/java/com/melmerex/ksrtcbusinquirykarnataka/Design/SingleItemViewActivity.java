/*
 * Detail screen for one depot: it reads the name and number sent as the depot_name and
 * depot_contact extras by the list screen's row click and shows them in two text views.
 */
package com.melmerex.ksrtcbusinquirykarnataka.Design;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmerex.ksrtcbusinquirykarnataka.R;

public class SingleItemViewActivity extends AppCompatActivity {
    String depot_name,depot_contact;
    TextView tvDepotName,tvDepotContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_item_view);

        Intent intent=getIntent();
        // getStringExtra returns null if an extra is absent, and setText then shows an empty
        // field.
        depot_name=intent.getStringExtra("depot_name");
        depot_contact=intent.getStringExtra("depot_contact");

        tvDepotName=findViewById(R.id.list_tv_cityname);
        tvDepotContact=findViewById(R.id.list_tv_contactno);

        tvDepotName.setText(depot_name);
        tvDepotContact.setText(depot_contact);


    }
}
