package com.wellatro.news.ui.guide.newuser.guestAccout.domain.exception;

import com.wellatro.news.data.LoginResponse;

/**
 * A failed guest account creation, with the response that tells why.
 */
public class CreateGuestException extends Exception {
    public final LoginResponse loginResponse;

    public CreateGuestException(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
