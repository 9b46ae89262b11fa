/*
 * Shows a list of apps, read from string-array resources and topped by a developer-page entry, in
 * a RecyclerView under a toolbar with an up button. onCreate inflates and checks the layout and
 * reads an optional skip_video_poker flag from the intent. It then builds one ProductItem per
 * array index, asking PackageManager whether each package is installed. The list and this activity
 * go to a ProductAdapter. Tapping a row opens that row's link with an ACTION_VIEW intent, and the
 * up button finishes the activity.
 */
package com.selsaria.atpproducts;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.reversi.R;
import com.selsaria.reversi.databinding.ProductsBinding;

import products.ProductAdapter;
import products.ProductClickListener;
import products.ProductItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AtpProductsActivity extends AppCompatActivity implements ProductClickListener {
    public ProductsBinding binding;
    public RecyclerView recyclerView;
    /**
     * Rows in display order: the developer entry first, then each product that is not skipped. The
     * adapter receives this same list instance.
     */
    public final ArrayList products = new ArrayList();
    /**
     * Comes from the skip_video_poker extra. When it is true, the one video poker package checked
     * in the loop is left out. It stays false when the intent has no extras.
     */
    public boolean skipVideoPoker;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is later cast to ConstraintLayout, so the layout's
        // root element must be one or the cast throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_atp_products, null, false);
        // Bind the required child views; a missing one is reported by its resource name
        Toolbar toolbarView = root.findViewById(R.id.products_toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.products_toolbar)));
        }
        RecyclerView listView = root.findViewById(R.id.recycler_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        // The title view is only checked for presence and is not kept in the binding.
        if (root.findViewById(R.id.toolbar_title) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar_title)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        this.binding = new ProductsBinding(rootLayout, toolbarView, listView);
        setContentView(rootLayout);
        // getExtras returns null when the intent carries none, and then the flag keeps its default
        // of false. A missing key inside the extras also reads as false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.skipVideoPoker = extras.getBoolean("skip_video_poker");
        }
        ProductsBinding bindingForToolbar = this.binding;
        if (bindingForToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbar = bindingForToolbar.productsToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "productsToolbar");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran first.
        // checkNotNull throws if there is no action bar.
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // Hides the action bar title and shows the home button as up with the arrow icon. Pressing
        // it calls onSupportNavigateUp.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        ProductsBinding bindingForList = this.binding;
        if (bindingForList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = bindingForList.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView listForLayout = this.recyclerView;
        if (listForLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        listForLayout.setLayoutManager(linearLayoutManager);
        // The products, descriptions, packages and app_icons arrays are read by the same index i,
        // so they must line up entry for entry. The loop runs to products.length, so a shorter
        // descriptions or packages array throws ArrayIndexOutOfBoundsException, while a shorter
        // icon array yields the default 0.
        String[] products = getResources().getStringArray(R.array.products);
        Intrinsics.checkNotNullExpressionValue(products, "getStringArray(...)");
        String[] descriptions = getResources().getStringArray(R.array.descriptions);
        Intrinsics.checkNotNullExpressionValue(descriptions, "getStringArray(...)");
        String[] packages = getResources().getStringArray(R.array.packages);
        Intrinsics.checkNotNullExpressionValue(packages, "getStringArray(...)");
        // A TypedArray has to be recycled after use, which happens once the loop has read every
        // icon id.
        TypedArray iconResources = getResources().obtainTypedArray(R.array.app_icons);
        Intrinsics.checkNotNullExpressionValue(iconResources, "obtainTypedArray(...)");
        ArrayList items = this.products;
        String developerPageLink = getResources().getString(R.string.developer_page_link);
        Intrinsics.checkNotNullExpressionValue(developerPageLink, "getString(...)");
        // The developer entry has an empty package id and status, and its link is the developer
        // page string, so tapping it opens that page.
        items.add(new ProductItem(R.drawable.ic_developer, "Developer Page", "My developer page on Google Play", "", developerPageLink, ""));
        PackageManager packageManager = getPackageManager();
        int length = products.length;
        for (int i = 0; i < length; i++) {
            // An index is dropped only when the flag is set and its package matches. With the flag
            // false every index is kept, and with it true only that one package is left out.
            if (!this.skipVideoPoker || !Intrinsics.areEqual(packages[i], "com.sampledev.videopoker")) {
                String packageName = packages[i];
                Intrinsics.checkNotNullExpressionValue(packageName, "get(...)");
                Intrinsics.checkNotNull(packageManager);
                // Starts as Not Installed and becomes Installed only if getPackageInfo returns
                // without throwing NameNotFoundException.
                String status = "Not Installed";
                try {
                    // API 33 and later use the PackageInfoFlags overload, while older versions
                    // take the int flags form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageManager.getPackageInfo(packageName, 0);
                    }
                    status = "Installed";
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The store link is the market details prefix followed by this row's package id.
                String marketLink = "market://details?id=" + packages[i];
                // Icon resource for the same index, or 0 when the entry is absent or not a
                // resource.
                int resourceId = iconResources.getResourceId(i, 0);
                String title = products[i];
                Intrinsics.checkNotNullExpressionValue(title, "get(...)");
                String description = descriptions[i];
                Intrinsics.checkNotNullExpressionValue(description, "get(...)");
                String packageId = packages[i];
                Intrinsics.checkNotNullExpressionValue(packageId, "get(...)");
                // Items keep array order after the developer entry, and skipped indexes leave no
                // gap.
                this.products.add(new ProductItem(resourceId, title, description, packageId, marketLink, status));
            }
        }
        iconResources.recycle();
        // This activity is passed first and as the ProductClickListener, and the adapter gets the
        // same products list.
        ProductAdapter productAdapter = new ProductAdapter(this, this.products, this);
        RecyclerView listForAdapter = this.recyclerView;
        if (listForAdapter != null) {
            listForAdapter.setAdapter(productAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * Opens the row's link: the developer page, or the product's store page.
     */
    @Override
    public final void onProductClick(ProductItem item) {
        // ACTION_VIEW lets the system choose a handler by the link's scheme, such as a store app
        // for the market links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Closes this screen. Returning true reports the up navigation as handled.
        finish();
        return true;
    }
}
