/*
 * Shows the available themes in a two-column grid together with a banner ad. onCreate sets up the
 * toolbar with an up button, looks up the RecyclerView, attaches a ThemeAdapter filled from
 * AssetRepository.getThemes, and then loads the ad only when online. The ad view follows the
 * activity's pause, resume and destroy, and the up button behaves like Back.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import unnamed.AssetRepository;
import unnamed.NetworkUtil;
import unnamed.ThemeAdapter;

public class ImageThemeActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ThemeAdapter themeAdapter;
    public Activity activity = this;
    public AdView adView;

    @Override
    public void onPause() {
        // adView stays null until setupAds runs, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_theme);

        setupToolbar();
        // initRecyclerView must run before setupAdapter, which sets the layout manager and adapter
        // on the view found here.
        initRecyclerView();
        setupAdapter();
        setupAds();
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar used here is the toolbar installed on the line above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ImageThemeActivity));
    }

    public final void setupAdapter() {
        themeAdapter = new ThemeAdapter(activity, AssetRepository.getThemes());
        // A span count of 2 lays out items two per row, so five themes fill three rows with the
        // last one half full.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(themeAdapter);
    }

    public final void setupAds() {
        adView = findViewById(R.id.mAdView);
        // Offline, the ad view is removed from the layout and no ad is requested.
        if (NetworkUtil.isOnline(this.activity)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home and is handled as Back. The call still
        // goes on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
