/*
 * Persists the signed-in user's data and a few app settings in one private SharedPreferences file
 * named by StatusUtil.USER, with a static get/put pair per value. Every method first makes sure
 * the shared handle `sp` exists, then reads or writes under a key from StatusUtil. Lists are
 * stored as JSON text through Gson and parsed back with a TypeToken. Writes use commit(), so each
 * put blocks until the value is on disk.
 */
package com.example.kirin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.kirin.bean.LoginResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SharedPreferencesUtil {

    /**
     * Lazily opened from whichever Context reaches a method first, then reused by every later
     * call, so all values land in the one file named by StatusUtil.USER.
     */
    private static SharedPreferences sp;

    /**
     * Serialises the whole list to one JSON string; the USER key inside the USER file holds it,
     * and each call replaces the previous list.
     */
    public static void putLoginResultBean(Context context, List<LoginResultBean> loginResultBean){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(loginResultBean);
        editor.putString(StatusUtil.USER,json);
        // commit() is synchronous and its boolean result is ignored, so a failed write goes
        // unnoticed by callers.
        editor.commit();
    }
    public static List<LoginResultBean> getLoginResultBean(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        // With nothing stored the lookup yields null and Gson returns null for null input, so
        // callers get null rather than an empty list before the first put or after removeLogin.
        return gson.fromJson(sp.getString(StatusUtil.USER, null),new TypeToken<List<LoginResultBean>>(){}.getType());
    }
    public static void putLogin(Context context, boolean login){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(StatusUtil.LOGIN,login);
        editor.commit();
    }

    public static boolean getLogin(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // Defaults to false, so a fresh install or a cleared login reads as logged out.
        return sp.getBoolean(StatusUtil.LOGIN,false);
    }

    /**
     * Drops the stored login (the USER list and the LOGIN flag), as logout and re-login need.
     */
    public static void removeLogin(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // Both keys go in one editor and one commit, so the list and the flag are dropped
        // together.
        sp.edit().remove(StatusUtil.USER).remove(StatusUtil.LOGIN).commit();
    }

    public static void putWifiMac(Context context,String wifiMac){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StatusUtil.WIFIMAC,wifiMac);
        editor.commit();
    }
    public static String getWifiMac(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // An unset value reads as "" rather than null.
        return sp.getString(StatusUtil.WIFIMAC,"");
    }

    public static void putWarpWeft(Context context,String warpWeft){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StatusUtil.WARPWEFT,warpWeft);
        editor.commit();
    }
    public static String getWarpWeft(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        return sp.getString(StatusUtil.WARPWEFT,"");
    }
    public static void putShopType(Context context,int shopType){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StatusUtil.SHOPTYPE,shopType);
        editor.commit();
    }
    public static int getShopType(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // An unset shop type reads as StatusUtil.SELECT, which is 1, not 0.
        return sp.getInt(StatusUtil.SHOPTYPE,StatusUtil.SELECT);
    }
    public static void putBrand(Context context,int brand){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StatusUtil.BRAND,brand);
        editor.commit();
    }
    public static int getBrand(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // Brand and shop check status default to 0 when never stored.
        return sp.getInt(StatusUtil.BRAND,0);
    }
    public static void putShopCheckStatus(Context context,int shopCheckStatus){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StatusUtil.ShopCheckStatus,shopCheckStatus);
        editor.commit();
    }
    public static int getShopCheckStatus(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        return sp.getInt(StatusUtil.ShopCheckStatus,0);
    }

    public static void putImageString(Context context, String string){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StatusUtil.imgString,string);
        editor.commit();
    }
    public static String getImageString(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // Unlike the other string getters, this one returns null when nothing is stored.
        return sp.getString(StatusUtil.imgString,null);
    }
    public static void putPermission(Context context,int permission){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StatusUtil.Permission,permission);
        editor.commit();
    }
    public static int getPermission(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        // -1 marks a permission that was never saved, apart from any real value a caller stores.
        return sp.getInt(StatusUtil.Permission,-1);
    }
    public static void putListString(Context context,List<String> stringList){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        // A null list becomes the text "null", which getStringList parses back to null.
        String json = gson.toJson(stringList);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StatusUtil.stringList,json);
        editor.commit();
    }
    public static List<String> getStringList(Context context){
        if (sp == null) {
            sp = context.getSharedPreferences(StatusUtil.USER, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String json = sp.getString(StatusUtil.stringList,"");
        // Only a missing or empty entry short-circuits to null; an empty list is stored as "[]",
        // which is not empty text, so it comes back as an empty list.
        return !TextUtils.isEmpty(json) ? gson.fromJson(json,new TypeToken<List<String>>(){}.getType()) : null;
    }

}
