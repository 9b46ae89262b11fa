/*
 * Holds the products screen's three views, which the constructor sets once in the order root,
 * toolbar, list, so the screen reads them as fields.
 */
package com.selsaria.reversi.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the products screen (layout activity_atp_products), written by hand. */
public final class ProductsBinding {
    public final ConstraintLayout root;
    public final Toolbar productsToolbar;
    public final RecyclerView recyclerView;

    /**
     * Stores the given references as they are, without checking them.
     */
    public ProductsBinding(ConstraintLayout root, Toolbar productsToolbar, RecyclerView recyclerView) {
        this.root = root;
        this.productsToolbar = productsToolbar;
        this.recyclerView = recyclerView;
    }
}
