package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the products screen (layout activity_atp_products), written by hand: u is the
 * toolbar, v the product list.
 */
public final class Ct {
    public final ConstraintLayout root;
    public final Toolbar u;
    public final RecyclerView v;

    public Ct(ConstraintLayout root, Toolbar u, RecyclerView v) {
        this.root = root;
        this.u = u;
        this.v = v;
    }
}
