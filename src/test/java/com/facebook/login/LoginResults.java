package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

/** Plays Facebook's sign-in server: the answer that the SDK's FacebookActivity returns after a web login. */
public class LoginResults {

    public static Intent success(AccessToken token) {
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(null, token));
    }
}
