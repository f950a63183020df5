/*
 * Binds ShoppingCartTwoActivity's flShoppingCart frame to its view and releases it on unbind. The
 * one-argument form searches the activity window's decor view, so the content view must already be
 * set, and binding fails at once if fl_shopping_cart is missing or not a FrameLayout.
 */
package com.example.kirin.page.shoppingCartPage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class ShoppingCartTwoActivity_ViewBinding implements Unbinder {
    private ShoppingCartTwoActivity target;

    public ShoppingCartTwoActivity_ViewBinding(ShoppingCartTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartTwoActivity_ViewBinding(ShoppingCartTwoActivity target, View source) {
        this.target = target;

        target.flShoppingCart = Utils.findRequiredViewAsType(source, R.id.fl_shopping_cart, "field 'flShoppingCart'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingCartTwoActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field frees the activity's reference to the view tree.
        target.flShoppingCart = null;
    }
}
