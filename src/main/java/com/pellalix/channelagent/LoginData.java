/*
 * What a successful login hands to the game's onLogin.
 */
package com.pellalix.channelagent;

public class LoginData {

    private String token = "";
    private String accountId = "";

    public String GetToken() {
        return token;
    }

    public void SetToken(String token) {
        this.token = token;
    }

    public String GetAccountId() {
        return accountId;
    }

    public void SetAccountId(String accountId) {
        this.accountId = accountId;
    }
}
