/*
 * Username and password typed on the login screen; each text watcher copies every change into its
 * matching field.
 */
package com.lanbero.operator.login;

import com.lanbero.base.databinding.BaseTextWatcher;

public class LoginVO {

    public String username;

    public String password;

    public BaseTextWatcher usernameWatcher = new BaseTextWatcher() {
        @Override
        public void onTextChange(String content) {
            username = content;
        }
    };

    public BaseTextWatcher passwordWatcher = new BaseTextWatcher() {
        @Override
        public void onTextChange(String content) {
            password = content;
        }
    };

}
