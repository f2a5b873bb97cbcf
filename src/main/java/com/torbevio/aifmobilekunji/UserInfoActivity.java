/*
 * Reads the stored login details from the LoginPref shared preferences and shows name, phone,
 * email and gender. Its change-user button opens the login activity with a changeFL flag and
 * closes this screen.
 */
package com.torbevio.aifmobilekunji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class UserInfoActivity extends PopMenuActivity {
    String userName, regFlag, phone, aifNo, ID, email, gender;
    Button btn, btnChangeUser;
    TextView lbl, lblPhone, lblEmail, lblGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.acivity_user_info);

        setMenu();

        lbl = (TextView) findViewById(R.id.txtUserName);
        lblPhone = (TextView) findViewById(R.id.txtUserPhone);
        lblEmail = (TextView) findViewById(R.id.txtUserEmail);
        lblGender = (TextView) findViewById(R.id.lblGender);
        btnChangeUser = (Button) findViewById(R.id.btnChangeUser);

        // Private mode keeps the file to this app; each getString falls back to null when its key
        // was never written.
        SharedPreferences ShareLogin = getSharedPreferences("LoginPref", Context.MODE_PRIVATE);

        userName = ShareLogin.getString("UserName", null);
        phone = ShareLogin.getString("Phone", null);
        email = ShareLogin.getString("Email", null);
        // Keys are case-sensitive and must match those used when the preferences were saved;
        // gender is the only lowercase one here.
        gender = ShareLogin.getString("gender", null);

        lbl.setText(userName);
        lblPhone.setText(phone);
        lblEmail.setText(email);
        lblGender.setText(gender);

        btnChangeUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openMainActivity = new Intent("com.torbevio.aifmobilekunji.LognActivity");
                // The flag is a String extra, so the receiving activity must read changeFL with
                // getStringExtra and compare against "1".
                openMainActivity.putExtra("changeFL", "1");
                startActivity(openMainActivity);
                // Finishing drops this screen from the back stack, so after changing user, Back
                // does not show the old details.
                UserInfoActivity.this.finish();
            }
        });
    }

}
