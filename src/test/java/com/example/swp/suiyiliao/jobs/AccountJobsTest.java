package com.example.swp.suiyiliao.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.swp.suiyiliao.AppTest;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.LoginActivity;
import com.example.swp.suiyiliao.view.activity.SplashActivity;

import org.junit.Test;

/**
 * Account jobs (log-in, registration, password reset, social log-in, nickname, role, log-out), from the launcher.
 */
public class AccountJobsTest extends AppTest {

    private LoginActivity loginScreen() {
        return next(show(SplashActivity.class));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginActivity login = loginScreen();
        type(login, R.id.cet_phone, phone);
        type(login, R.id.cet_password, "secret1");
        click(login, R.id.tv_login);
        Activity next = next(login);
        assertEquals("SetNicknameActivity", next.getClass().getSimpleName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginActivity login = loginScreen();
        type(login, R.id.cet_phone, phone);
        type(login, R.id.cet_password, "wrong99");
        click(login, R.id.tv_login);
        assertTrue(texts(login), texts(login).contains("密码错误"));
    }
}
