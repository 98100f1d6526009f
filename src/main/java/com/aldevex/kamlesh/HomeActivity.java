/*
 * Estimates construction costs from a built-up area and a per-unit rate, shows the breakdown, and
 * hosts the screen's banner and interstitial ads. The calculate button reads both fields,
 * multiplies them into a total, and scales that total by fixed fractions: three summary shares go
 * into text views and twelve material items go into a list shown by a RecyclerView. That list is
 * owned here and shared with ListAdapter, so each calculation clears it, refills it and notifies
 * the adapter. The interstitial is loaded during onCreate and offered after each successful
 * calculation.
 */
package com.aldevex.kamlesh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.aldevex.kamlesh.adapter.ListAdapter;
import com.aldevex.kamlesh.model.ListItem;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    EditText et_rate, et_area;
    Button btn_cal;
    /**
     * Each of these twelve item fractions is applied to the total cost; together they add up to
     * 0.65, the same as material_rate, so the item rows split the material cost between them.
     */
    double cement_rate =0.11;
    double steel_rate =0.15;
    double sand_rate =0.04;
    double gravel_rate =0.05;
    double baricks_rate =0.07;
    double tiles_rate =0.04;
    double plumbing_rate =0.03;
    double electrical_rate =0.03;
    double sanitary_rate =0.025;
    double window_door_rate =0.03;
    double paiting_rate =0.045;
    double others_rate =0.03;

    /**
     * These three shares add up to 1.0, so material, labour and engineers figures together split
     * the whole total cost.
     */
    double material_rate =0.65;
    double labour_rate =0.25;
    double enginers_rate =0.10;
    ListAdapter listAdapter;
    String datashare="";

    /**
     * The adapter holds this same list object, so it must be mutated in place rather than
     * replaced, or the RecyclerView would keep showing the old rows.
     */
    ArrayList<ListItem> listItemArrayList = new ArrayList<>();
    /**
     * Written only after both inputs parse, so a rejected entry leaves the previous values in
     * place.
     */
    double area, rate;
    RecyclerView rv;
    LinearLayout data;
    TextView  tvMaterialCost, TvLabourCost,tvEngineersarchitect, tvTotalConstructionCost;
    ScrollView scroll;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException when
     * the width or height is zero.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        et_rate = findViewById(R.id.et_rate);
        et_area = findViewById(R.id.et_area);
        btn_cal = findViewById(R.id.btn_cal);
        scroll = findViewById(R.id.scroll);

        rv = findViewById(R.id.rv);
        data = findViewById(R.id.data);
        tvMaterialCost = findViewById(R.id.tvMaterialCost);
        TvLabourCost = findViewById(R.id.TvLabourCost);
        tvEngineersarchitect = findViewById(R.id.tvEngineersarchitect);
        tvTotalConstructionCost = findViewById(R.id.tvTotalConstructionCost);

        MobileAds.initialize(HomeActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starting the interstitial load here gives it time to finish before the first calculation
        // calls googleadsshow.
        googleadsinti();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        rv.setLayoutManager(layoutManager);
        // The adapter reads listItemArrayList directly, so rows appear only after the click
        // handler fills it and calls notifyDataSetChanged.
        listAdapter = new ListAdapter(HomeActivity.this, listItemArrayList);
        rv.setAdapter(listAdapter);
        btn_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the double fields of the same names, which is why the fields
                // are reached below through HomeActivity.this.
                String area = et_area.getText().toString().trim();
                String rate = et_rate.getText().toString().trim();
                // Area is checked first, so with both fields empty only the area toast appears.
                if (area.isEmpty()) {
                    Toast.makeText(HomeActivity.this, "Area Required!", Toast.LENGTH_SHORT).show();
                }
                else if (rate.isEmpty()) {
                    Toast.makeText(HomeActivity.this, "Rate Required!", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Input is already trimmed; text that Double.parseDouble cannot parse shows a
                    // toast and returns before the previous results are cleared.
                    try {
                        HomeActivity.this.area = Double.parseDouble(area);
                        HomeActivity.this.rate = Double.parseDouble(rate);
                    } catch (NumberFormatException e) {
                        Toast.makeText(HomeActivity.this, "Invalid Number!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Clearing first keeps repeated clicks from appending a second set of twelve
                    // rows.
                    listItemArrayList.clear();
                    data.setVisibility(View.VISIBLE);

                    // Example: area 1000 and rate 1500 give a total of 1,500,000, so labour is
                    // about 375,000, engineers about 150,000 and sanitary about 37,500.
                    double totalcost = HomeActivity.this.area * HomeActivity.this.rate;
                    Log.d("TAG", "onClick: "+totalcost);
                    double cement_cost = cement_rate*totalcost;
                    double steel_cost = steel_rate*totalcost;
                    double sand_cost = sand_rate*totalcost;
                    double gravel_cost = gravel_rate*totalcost;
                    double baricks_cost = baricks_rate*totalcost;
                    double tiles_cost = tiles_rate*totalcost;
                    double plumbing_cost = plumbing_rate*totalcost;
                    double electrical_cost = electrical_rate*totalcost;
                    double sanitary_cost = sanitary_rate*totalcost;
                    double window_door_cost = window_door_rate*totalcost;
                    double paiting_cost = paiting_rate*totalcost;
                    double others_cost = others_rate*totalcost;
                    double material_cost = material_rate*totalcost;
                    double labour_cost = labour_rate*totalcost;
                    double enginers_cost = enginers_rate*totalcost;

                    // The (int) cast drops the fraction, so 1234.9 shows as 1234; totals above
                    // Integer.MAX_VALUE are clamped to 2147483647.
                    tvEngineersarchitect.setText(getString(R.string.Rs)+" "+(int)enginers_cost);
                    tvMaterialCost.setText(getString(R.string.Rs)+" "+(int)material_cost);
                    TvLabourCost.setText(getString(R.string.Rs)+" "+(int)labour_cost);
                    tvTotalConstructionCost.setText(getString(R.string.Rs)+" "+(int)totalcost);

                    // The first argument is the serial-number text for the row's first column; the
                    // order of these adds is the order of the rows on screen.
                    listItemArrayList.add(new ListItem("1","Cement", getString(R.string.Rs)+" "+(int)cement_cost));
                    listItemArrayList.add(new ListItem("2","Steel", getString(R.string.Rs)+" "+(int)steel_cost));
                    listItemArrayList.add(new ListItem("3","Sand", getString(R.string.Rs)+" "+(int)sand_cost));
                    listItemArrayList.add(new ListItem("4","Gravel", getString(R.string.Rs)+" "+(int)gravel_cost));
                    listItemArrayList.add(new ListItem("5","Bricks", getString(R.string.Rs)+" "+(int)baricks_cost));
                    listItemArrayList.add(new ListItem("6","Tiles", getString(R.string.Rs)+" "+(int)tiles_cost));
                    listItemArrayList.add(new ListItem("7","Plumbing", getString(R.string.Rs)+" "+(int)plumbing_cost));
                    listItemArrayList.add(new ListItem("8","Electrical", getString(R.string.Rs)+" "+(int)electrical_cost));
                    listItemArrayList.add(new ListItem("9","Sanitary", getString(R.string.Rs)+" "+(int)sanitary_cost));
                    listItemArrayList.add(new ListItem("10","Windows & Doors",getString(R.string.Rs)+" "+ (int)window_door_cost));
                    listItemArrayList.add(new ListItem("11","Painting", getString(R.string.Rs)+" "+(int)paiting_cost));
                    listItemArrayList.add(new ListItem("12","Others", getString(R.string.Rs)+" "+(int)others_cost));
                    // The list changed in place, so without this call the RecyclerView would not
                    // rebind its rows.
                    listAdapter.notifyDataSetChanged();
                    // Shown after the results are filled in, and only when the interstitial has
                    // finished loading.
                    googleadsshow();
                }
            }
        });
    }

    /**
     * The View parameter matches the signature the android:onClick layout attribute expects; any
     * exception while starting the chooser is caught and ignored, so the user sees nothing.
     */
    public void sharedata(View view){
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"+"https://play.google.com/store/apps/details?id=" + "com.aldevex.app"+"\n\n");
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {

        }
    }

    /**
     * Opens WebMy as a new activity on top of this one.
     */
    public void openweb(View view) {
        Intent intent = new Intent(HomeActivity.this, WebMy.class);
        startActivity(intent);
    }

    /**
     * Must run before googleadsshow, which dereferences mInterstitialAd without a null check.
     */
    public void googleadsinti() {
        MobileAds.initialize(HomeActivity.this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
        mInterstitialAd = new InterstitialAd(HomeActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing when the ad has not finished loading, so a calculation made before then shows
     * no interstitial.
     */
    public void googleadsshow() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
