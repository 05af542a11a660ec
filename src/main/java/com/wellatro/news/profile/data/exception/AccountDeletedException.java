package com.wellatro.news.profile.data.exception;

/**
 * The profile's account has been deleted (server error 258).
 */
public class AccountDeletedException extends RuntimeException {
}
