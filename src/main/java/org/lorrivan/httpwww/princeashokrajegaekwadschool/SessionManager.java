package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

    // Sharedpref file name
    private static final String PREFER_NAME = "VSchool";

    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    // User data keys (public to access from outside)
    public static final String KEY_FULLNAME = "FullName";
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_DEVICEID = "DeviceId";
    public static final String KEY_PAYMENTSTATUS = "0";
    public static final String KEY_TEACHERSTATUS = "TeacherStatus";
    public static final String KEY_EMAILID = "EmailId";
    public static final String KEY_PAYMENTSTATUSM = "0";
    public static final String KEY_PAYMENTDATE = "PaymentDate";
    public static final String KEY_EXDATE = "ExpDate";
    public static final String KEY_UID = "uid";
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     * */
    public void createUserLoginSession(String EmailId, String uid, String FullName, String UserName, String DeviceId, String PaymentStatus, String PaymentDate, String ExpDate, String TeacherStatus){
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        // Storing email, uid and name in pref
        editor.putString(KEY_EMAILID, EmailId);
        editor.putString(KEY_UID, uid);
        editor.putString(KEY_FULLNAME, FullName);
        // Storing user name in pref
        editor.putString(KEY_USERNAME, UserName);
        // Storing device id in pref
        editor.putString(KEY_DEVICEID, DeviceId);
        // Storing payment data in pref
        editor.putString(KEY_PAYMENTSTATUS, PaymentStatus);
        editor.putString(KEY_PAYMENTDATE, PaymentDate);
        editor.putString(KEY_EXDATE, ExpDate);
        editor.putString(KEY_TEACHERSTATUS, TeacherStatus);
        // commit changes
        editor.commit();
    }

    public void setPaymentStatus(String PaymentStatus){
        // Storing payment status
        editor.putString(KEY_PAYMENTSTATUS, PaymentStatus);
        // commit changes
        editor.commit();
    }

    public String getPaymentStatus(){
        return pref.getString(KEY_PAYMENTSTATUS, KEY_PAYMENTSTATUSM);
    }

    public void createUserLoginSession(String EmailId, String uid, String FullName, String UserName, String DeviceId, String TeacherStatus){
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        // Storing email, uid and name in pref
        editor.putString(KEY_EMAILID, EmailId);
        editor.putString(KEY_UID, uid);
        editor.putString(KEY_FULLNAME, FullName);
        // Storing user name in pref
        editor.putString(KEY_USERNAME, UserName);
        // Storing device id in pref
        editor.putString(KEY_DEVICEID, DeviceId);
        // Storing teacher status in pref
        editor.putString(KEY_TEACHERSTATUS, TeacherStatus);
        // commit changes
        editor.commit();
    }
    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        // user email id
        user.put(KEY_EMAILID, pref.getString(KEY_EMAILID, null));
        user.put(KEY_UID, pref.getString(KEY_UID, null));
        // name
        user.put(KEY_FULLNAME, pref.getString(KEY_FULLNAME, null));
        // user name
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));

        user.put(KEY_DEVICEID, pref.getString(KEY_DEVICEID, null));
        // payment status
        user.put(KEY_PAYMENTSTATUS, pref.getString(KEY_PAYMENTSTATUS, null));

        user.put(KEY_PAYMENTDATE, pref.getString(KEY_PAYMENTDATE, null));
        // expiry date
        user.put(KEY_EXDATE, pref.getString(KEY_EXDATE, null));

        // teacher status
        user.put(KEY_TEACHERSTATUS, pref.getString(KEY_TEACHERSTATUS, null));

        return user;
    }

    public boolean isUserLoggedIn(){
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    /**
     * Check for login
     * */
    public boolean checkLogin(){


        // user is not logged in redirect him to Login Activity
        if(!this.isUserLoggedIn()){
            // Starting Login Activity
            Intent i = new Intent(_context, WelcomeScreen.class);
            // Closing all the Activities from stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            _context.startActivity(i);
            return true;
        }

        return false;
    }


}
