/*
 * Shows the shopping cart on its own screen by adding a new ShoppingCartFragment into the frame
 * with the fragment's built-in title hidden, and closes when the tv_address view is clicked.
 */
package com.example.kirin.page.shoppingCartPage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.util.PublicUtils;

/**
 * 展示单独的购物车页面
 */
public class ShoppingCartTwoActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.fl_shopping_cart)
    FrameLayout flShoppingCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_cart_two);
        PublicUtils.setCorlor(this,getResources().getColor(R.color.white));
        titleSetting();
        init();
    }

    private void init(){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        ShoppingCartFragment shoppingCartFragment=new ShoppingCartFragment();
        // Must be set before the transaction is committed, since the fragment reads it while
        // building its view.
        shoppingCartFragment.setTitleShow(false);
        transaction.add(R.id.fl_shopping_cart,shoppingCartFragment).commit();
    }

    private void titleSetting(){
        findViewById(R.id.tv_address).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_address gets this listener, so every click that reaches this method closes the
        // screen.
        finish();
    }
}
