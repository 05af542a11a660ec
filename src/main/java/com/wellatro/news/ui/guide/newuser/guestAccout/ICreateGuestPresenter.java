/*
 * Defines the contract for guest-account creation. A presenter takes a view and a LoginRequest.
 * The view gets start, success and failure callbacks. A listener gets matching callbacks that also
 * carry the request. The failure callbacks may receive a null response.
 */
package com.wellatro.news.ui.guide.newuser.guestAccout;

import androidx.annotation.Nullable;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;

public interface ICreateGuestPresenter extends IPresenter {
    void setView(@Nullable ICreateGuestView iCreateGuestView);

    void createGuestAccount(LoginRequest loginRequest);

    /**
     * Implements CreateGuestListener with empty bodies, so a caller can subclass it and override
     * only the callbacks it needs.
     */
    class CreateGuestListenerWrapper implements CreateGuestListener {

        @Override
        public void onCreateGuestStart() {

        }

        @Override
        public void onCreateGuestSuccess(LoginRequest request, LoginResponse response) {

        }

        @Override
        public void onCreateGuestFailed(LoginRequest request, LoginResponse response) {

        }
    }

    interface ICreateGuestView extends IView {
        void createGuestStartView();

        void createGuestSuccessView(LoginResponse loginResponse);

        void createGuestFailedView(@Nullable LoginResponse loginResponse);
    }

    interface CreateGuestListener {

        void onCreateGuestStart();

        void onCreateGuestSuccess(LoginRequest request, LoginResponse response);

        void onCreateGuestFailed(LoginRequest request, @Nullable LoginResponse response);
    }
}
